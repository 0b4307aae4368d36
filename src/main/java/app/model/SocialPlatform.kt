/*
 * Maps raw social platform strings to constants. The descriptor carries the schema name
 * SOCIAL_PLATFORMS and lists only the three known values, not UNKNOWN__.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class SocialPlatform(val value: String) {
  FACEBOOK(value="FACEBOOK"),
  APPLEID(value="APPLEID"),
  GOOGLE(value="GOOGLE"),
  UNKNOWN__(value="UNKNOWN__");

  companion object {
    private
        val descriptor = EnumType("SOCIAL_PLATFORMS", listOf("FACEBOOK", "APPLEID", "GOOGLE"))
    fun fromRawValue(rawValue: String) = values().find { it.value == rawValue } ?: UNKNOWN__
  }
}
