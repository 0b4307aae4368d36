/*
 * Maps user badge type strings to constants; the schema name here is UserBadgeEnum, which differs
 * from the Kotlin class name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType
/**
 * The type of a user badge
 *
 */
enum class UserBadgeType(
  val rawValue: String,
) {
  HABIT("HABIT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UserBadgeEnum", listOf("HABIT"))

    fun fromRawValue(rawValue: String): UserBadgeType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
