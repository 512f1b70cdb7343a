/*
 * Converts JSONArray contents to lists and back, reads optional longs, and checks whether one JSON
 * object's entries all appear in another.
 */
package app.webview.rect.util

import app.webview.json.JsonSerializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * A null array gives an empty list; entries that are not objects are dropped.
 */
internal fun toObjectList(jsonArray: JSONArray?): List<JSONObject> {
    if (jsonArray == null) return emptyList()
    return mutableListOf<JSONObject>().apply {
        (0 until jsonArray.length()).forEach { i ->
            jsonArray.optJSONObject(i)?.let { add(it) }
        }
    }
}

internal fun toStringList(jsonArray: JSONArray?): List<String> {
    if (jsonArray == null) return emptyList()
    return mutableListOf<String>().apply {
        (0 until jsonArray.length()).forEach { i ->
            jsonArray.optString(i)?.let { add(it) }
        }
    }
}

/**
 * Elements implementing JsonSerializable are stored as their toJson result; others are put as they
 * are.
 */
internal fun <T> List<T>.toJSONArray(): JSONArray {
    return JSONArray().apply {
        this@toJSONArray.forEach {
            if (it is JsonSerializable) {
                put(it.toJson())
            } else {
                put(it)
            }
        }
    }
}

/**
 * The has check separates a missing key from a stored zero.
 */
internal fun JSONObject.longOrNull(name: String): Long? = if (has(name)) optLong(name) else null

/**
 * True only if every key of the receiver exists in the other object with an equal value. An empty
 * receiver is true, and null is false.
 */
internal fun JSONObject.isIncludedIn(jsonObject: JSONObject?): Boolean {
    if (jsonObject == null) return false
    keys().forEach { key ->
        if (jsonObject.has(key)) {
            if (jsonObject.opt(key) != opt(key)) {
                return false
            }
        } else {
            return false
        }
    }
    return true
}
