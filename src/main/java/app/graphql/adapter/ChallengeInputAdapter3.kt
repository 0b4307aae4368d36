package app.graphql.adapter

import app.graphql.GetSelectionTaskListQuery
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChallengeInputAdapter3 : b_2<GetSelectionTaskListQuery> {
  /**
   * This type is only ever written, so reading one always throws IllegalStateException.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2): GetSelectionTaskListQuery {
    error("Input type used in output position")
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetSelectionTaskListQuery,
  ) {
    // challengeId is always written, unlike taskIds below.
    writer.q("challengeId")
    d_2.a.b(writer, customScalarAdapters, value.challengeId)
    // taskIds is only written when a value was given
    if (value.taskIds is b0_2.c_2) {

      writer.q("taskIds")
      d_2.e(d_2.b(d_2.a(d_2.a))).d(writer,
          customScalarAdapters, value.taskIds)
    }
  }
}
