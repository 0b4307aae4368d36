package app.model

import l2.o_2

enum class OfferType(
  val label: String,
) {
  Program("Program"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: o_2 = o_2("OfferType", listOf("Program"))

    /**
     * Only "Program" matches; every other string yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): OfferType = when (rawValue) {
      "Program" -> Program
      else -> UNKNOWN__
    }
  }
}
