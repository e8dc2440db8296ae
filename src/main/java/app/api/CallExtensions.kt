package app.api

import app.network.ResponseCallback
import l.i.Utils
import retrofit2.Call

/**
 * Another name of the Call-enqueue helper (l.i.Utils.enqueue): app.api.enqueue.
 */
fun <T> Call<T>.enqueue(block: ResponseCallback<T>.() -> Unit) = Utils.enqueue(this, block)
