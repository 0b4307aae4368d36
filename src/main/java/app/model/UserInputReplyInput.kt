package app.model

/**
 * Every field defaults to l2.b0_2.a_2.b, so a caller passes only the fields that apply to its
 * reply.
 */
data class UserInputReplyInput(
  val text: l2.b0_2<String?> = l2.b0_2.a_2.b,
  val number: l2.b0_2<Int?> = l2.b0_2.a_2.b,
  val time: l2.b0_2<String?> = l2.b0_2.a_2.b,
  val weightType: l2.b0_2<String?> = l2.b0_2.a_2.b,
  val heightType: l2.b0_2<String?> = l2.b0_2.a_2.b,
  val weight: l2.b0_2<Double?> = l2.b0_2.a_2.b,
  val height: l2.b0_2<Double?> = l2.b0_2.a_2.b,
  val timeFrameStart: l2.b0_2<String?> = l2.b0_2.a_2.b,
  val timeFrameEnd: l2.b0_2<String?> = l2.b0_2.a_2.b,
)
