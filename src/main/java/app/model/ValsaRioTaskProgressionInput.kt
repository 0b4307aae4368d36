/*
 * Input for updating one task's progression, identified by id.
 */
package app.model

import com.apollographql.apollo3.api.Optional

/**
 * Only id is required; status and currentStep are omitted unless set.
 */
data class ValsaRioTaskProgressionInput(
  val id: String,
  val status: Optional<ValsaRioProgressionStatus?> = Optional.Absent,
  val currentStep: Optional<Int?> = Optional.Absent,
)
