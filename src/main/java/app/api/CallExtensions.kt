package app.api

import app.network.ResponseCallback
import l.i.Utils
import retrofit2.Call

/**
 * The Call-enqueue helper (l.i.Utils.enqueue) as an extension of the Call: app.api.enqueue.
 */
fun <T> Call<T>.enqueue(block: ResponseCallback<T>.() -> Unit) = Utils.enqueue(this, block)
