/*
 * Gives Java and Kotlin callers one static entry point that forwards a Retrofit call and a
 * receiver-lambda callback block to Utils.enqueue.
 */
package app.util

import app.network.ResponseCallback
import l.i.Utils
import retrofit2.Call

/**
 * The Call-enqueue helper (l.i.Utils.enqueue) for blocks written as Kotlin lambdas with a receiver.
 */
object CallExtensions {
    @JvmStatic
    fun <T> enqueue(call: Call<T>, block: ResponseCallback<T>.() -> Unit) = Utils.enqueue(call, block)
}
