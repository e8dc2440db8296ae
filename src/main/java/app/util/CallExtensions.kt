package app.util

import app.network.ResponseCallback
import l.i.Utils
import retrofit2.Call

/**
 * Another name of the Call-enqueue helper (l.i.Utils.enqueue), for Kotlin blocks and for Java ones.
 */
object CallExtensions {
    @JvmStatic
    fun <T> enqueue(call: Call<T>, block: ResponseCallback<T>.() -> Unit) = Utils.enqueue(call, block)
}
