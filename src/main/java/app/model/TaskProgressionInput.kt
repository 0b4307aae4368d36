/*
 * Holds the input for updating one task's progression. Only id is required. Every other field
 * defaults to Absent, so only the fields that are set get sent.
 */
package app.model

import com.apollographql.apollo3.api.Optional

data class TaskProgressionInput(
  val id: String,
  val status: Optional<ChallengeProgressionStatus?> = Optional.Absent,
  val directive: Optional<DirectiveInput?> = Optional.Absent,
  val activeTimeFrameStatus: Optional<TimeFrameStatusInput?> = Optional.Absent,
  val startDate: Optional<Any?> = Optional.Absent,
  val duration: Optional<Int?> = Optional.Absent,
  val counting: Optional<Int?> = Optional.Absent
)
