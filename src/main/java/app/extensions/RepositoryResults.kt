package app.extensions

import org.json.JSONObject

/**
 * The result a repository hands on: the call's own result, its failure carrying the error the
 * GraphQL call gave (SafeWebRepository already turned errors into failures).
 */
fun <T> Result<T>.toRepositoryResult(): Result<T> = this

/** The call form of [Any.toJsonObject]; nothing (no progress yet) gives an empty object. */
fun toJsonObject(value: Any?): JSONObject = if (value == null) JSONObject() else value.toJsonObject()
