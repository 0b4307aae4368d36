package app.model

import l2.o_2

enum class LanguageType(
  val label: String,
) {
  EN("EN"),
  TR("TR"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    val descriptor: o_2 = o_2("LanguageType", listOf("EN", "TR"))

    /**
     * Only exact "EN" or "TR" match; "en" becomes UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): LanguageType = when (rawValue) {
      "EN" -> EN
      "TR" -> TR
      else -> UNKNOWN__
    }
  }
}
