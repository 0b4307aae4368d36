package app.model

import l2.o_2

enum class ValsaRioProgressionStatus(
  val label: String,
) {
  Active("Active"),
  Passive("Passive"),
  Finished("Finished"),
  Abandon("Abandon"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    /**
     * The list names every constant but UNKNOWN__, which fromRawValue returns for any unmatched
     * string.
     */
    val descriptor: o_2 = o_2("ValsaRioProgressionStatus", listOf("Active", "Passive",
        "Finished", "Abandon"))

    fun fromRawValue(rawValue: String): ValsaRioProgressionStatus = when (rawValue) {
      "Active" -> Active
      "Passive" -> Passive
      "Finished" -> Finished
      "Abandon" -> Abandon
      else -> UNKNOWN__
    }
  }
}
