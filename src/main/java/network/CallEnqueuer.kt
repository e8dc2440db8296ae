@file:JvmName("CallEnqueuer")

package network

import app.network.ResponseCallback
import l.i.n
import retrofit2.Call
import s.x.b.l_2

/**
 * Other names of the Call-enqueue helper (l.i.n.a): network.enqueue, CallEnqueuer.enqueue in Java.
 */
fun <T> Call<T>.enqueue(block: ResponseCallback<T>.() -> Unit) = n.a(this, block)

// Until the merge, for the callers that still pass a block under the short Function1 name
fun <T> enqueue(call: Call<T>, block: l_2<*, *>) = n.a(call, block)
