package app.adapter

import app.model.UserGoalPriorityInput
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object GoalInputAdapter : b_2<UserGoalPriorityInput> {

  override fun a(reader: f_2, customScalarAdapters: k_2): UserGoalPriorityInput {
    // Reading this input type always throws, so this adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both goalId and priority are always emitted, with no presence check.
   */
  override fun b(writer: g_2, customScalarAdapters: k_2, value: UserGoalPriorityInput) {
    writer.q("goalId")
    d_2.a.b(writer, customScalarAdapters, value.goalId)
    writer.q("priority")
    d_2.b.b(writer, customScalarAdapters, value.priority)
  }
}
