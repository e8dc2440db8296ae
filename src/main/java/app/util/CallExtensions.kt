package app.util

import app.network.ResponseCallback
import l.i.n
import retrofit2.Call
import s.x.b.l_2

/**
 * Another name of the Call-enqueue helper (l.i.n.a), for Java blocks.
 */
object CallExtensions {
    @JvmStatic
    fun <T> enqueue(call: Call<T>, block: ResponseCallback<T>.() -> Unit) = n.a(call, block)

    // Until the merge, for the callers that still pass a block under the short Function1 name
    @JvmStatic
    fun <T> enqueue(call: Call<T>, block: l_2<*, *>) = n.a(call, block)
}
