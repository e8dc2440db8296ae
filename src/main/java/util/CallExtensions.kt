package util

import app.network.ResponseCallback
import l.i.Utils
import retrofit2.Call

/**
 * Another name of the Call-enqueue helper (l.i.Utils.enqueue): util.enqueue, CallExtensionsKt.enqueue in Java.
 */
fun <T> Call<T>.enqueue(block: ResponseCallback<T>.() -> Unit) = Utils.enqueue(this, block)
