package app.json

/**
 * Another name of l.c.a.g (Klaxon's JsonArray), for lists of any values.
 */
typealias JsonList = l.c.a.g<Any?>
