package app.model

import l2.b0_2

/**
 * id is required; status and currentStep default to b0_2.a_2.b.
 */
data class ValsaRioTaskProgressionInput(
  val id: String,
  val status: b0_2<ValsaRioProgressionStatus?> = b0_2.a_2.b,
  val currentStep: b0_2<Int?> = b0_2.a_2.b,
)
