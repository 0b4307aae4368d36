package app.graphql.adapter

import app.graphql.SetReplyUserInputMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2
import app.adapter.MealFilterAdapter
import app.adapter.ValueInputAdapter

/**
 * Works only in the write direction: this type can be sent but never read back.
 */
object ReplyInputAdapter : b_2<SetReplyUserInputMutation> {
  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): SetReplyUserInputMutation {
    // Reading always throws, so any attempt to decode this type fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: SetReplyUserInputMutation
  ) {
    // Four keys are written in a fixed order: id, inputId, type, reply.
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("inputId")
    d_2.a.b(writer, customScalarAdapters, value.inputId)
    writer.q("type")
    MealFilterAdapter.b(writer, customScalarAdapters, value.type)
    writer.q("reply")
    d_2.d(ValueInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.reply)
  }
}
