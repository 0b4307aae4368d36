/*
 * Maps the lowercase GraphQL device strings android and apple to constants; matching is
 * case-sensitive, so "Android" becomes UNKNOWN__.
 */
package app.model

import com.apollographql.apollo3.api.EnumType
enum class UserDevice(
  val rawValue: String,
) {
  android("android"),
  apple("apple"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UserDevice", listOf("android", "apple"))

    fun fromRawValue(rawValue: String): UserDevice = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
