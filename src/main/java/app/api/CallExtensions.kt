package app.api

import app.network.ResponseCallback
import f0.d
import l.i.n

/**
 * Another name of the Call-enqueue helper (l.i.n.a): app.api.enqueue.
 */
fun <T> d<T>.enqueue(block: ResponseCallback<T>.() -> Unit) = n.a(this, block)
