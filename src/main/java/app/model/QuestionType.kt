/*
 * Maps raw question type strings to constants by exact match. A string such as "Text", or a type
 * not listed here, becomes UNKNOWN__ instead of throwing.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class QuestionType(val value: String) {
  text(value="text"),
  image(value="image"),
  video(value="video"),
  UNKNOWN__(value="UNKNOWN__");

  companion object {
    private val descriptor = EnumType("QuestionType", listOf("text", "image", "video"))
    fun fromRawValue(rawValue: String) = values().find { it.value == rawValue } ?: UNKNOWN__
  }
}
