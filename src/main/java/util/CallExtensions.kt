package util

import app.network.ResponseCallback
import l.i.n
import retrofit2.Call

/**
 * Another name of the Call-enqueue helper (l.i.n.a): util.enqueue, CallExtensionsKt.enqueue in Java.
 */
fun <T> Call<T>.enqueue(block: ResponseCallback<T>.() -> Unit) = n.a(this, block)
