@file:JvmName("CallEnqueuer")

package network

import app.network.ResponseCallback
import l.i.Utils
import retrofit2.Call

/**
 * Other names of the Call-enqueue helper (l.i.Utils.enqueue): network.enqueue, CallEnqueuer.enqueue in Java.
 */
fun <T> Call<T>.enqueue(block: ResponseCallback<T>.() -> Unit) = Utils.enqueue(this, block)
