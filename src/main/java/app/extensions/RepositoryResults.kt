package app.extensions

import org.json.JSONObject

/**
 * The result a repository hands on: the call's own result, its failure carrying the error the
 * GraphQL call gave (SafeWebRepository already turned errors into failures).
 */
fun <T> Result<T>.toRepositoryResult(): Result<T> = this

/** The call form of [Any.toJsonObject]. */
fun toJsonObject(value: Any?): JSONObject = value.toJsonObject()
