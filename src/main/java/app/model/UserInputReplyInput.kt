/*
 * Reply input where every field defaults to Optional.Absent, so callers set only what applies;
 * Absent omits a field, while Optional.Present(null) sends an explicit null.
 */
package app.model

import com.apollographql.apollo3.api.Optional
data class UserInputReplyInput(
  val text: Optional<String?> = Optional.Absent,
  val number: Optional<Int?> = Optional.Absent,
  val time: Optional<String?> = Optional.Absent,
  val weightType: Optional<String?> = Optional.Absent,
  val heightType: Optional<String?> = Optional.Absent,
  val weight: Optional<Double?> = Optional.Absent,
  val height: Optional<Double?> = Optional.Absent,
  val timeFrameStart: Optional<String?> = Optional.Absent,
  val timeFrameEnd: Optional<String?> = Optional.Absent,
)
