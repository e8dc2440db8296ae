package app.json

import com.beust.klaxon.JsonArray

/**
 * Another name of Klaxon's JsonArray, for lists of any values.
 */
typealias JsonList = JsonArray<Any?>
