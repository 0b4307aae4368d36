/*
 * Converts raw offer type strings to enum constants; only Program is recognised.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class OfferType(
  val label: String,
) {
  Program("Program"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: EnumType = EnumType("OfferType", listOf("Program"))

    /**
     * Every string other than "Program" maps to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): OfferType = when (rawValue) {
      "Program" -> Program
      else -> UNKNOWN__
    }
  }
}
