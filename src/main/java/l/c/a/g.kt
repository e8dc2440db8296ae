package l.c.a

import com.beust.klaxon.JsonArray

/**
 * Stands for Klaxon's com.beust.klaxon.JsonArray; c(key) is its get(key), the key's values of
 * every element.
 */
typealias g<T> = JsonArray<T>

fun <T> JsonArray<T>.c(key: String): JsonArray<Any?> = this[key]
