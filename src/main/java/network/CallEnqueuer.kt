@file:JvmName("CallEnqueuer")

package network

import app.network.ResponseCallback
import f0.d
import l.i.n
import s.x.b.l_2

/**
 * Other names of the Call-enqueue helper (l.i.n.a): network.enqueue, CallEnqueuer.enqueue in Java.
 */
fun <T> d<T>.enqueue(block: ResponseCallback<T>.() -> Unit) = n.a(this, block)

fun <T> enqueue(call: d<T>, block: l_2<*, *>) = n.a(call, block)
