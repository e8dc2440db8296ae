package app.util

import app.network.ResponseCallback
import l.i.n
import retrofit2.Call

/**
 * Another name of the Call-enqueue helper (l.i.n.a), for Kotlin blocks and for Java ones.
 */
object ViewUtils {
    @JvmStatic
    fun <T> enqueue(call: Call<T>, block: ResponseCallback<T>.() -> Unit) = n.a(call, block)
}
