package app.adapter

import app.model.GoalType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdStringAdapter : b_2<GoalType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): GoalType {
    // A null from e() throws NullPointerException before fromRawValue.
    val rawValue = reader.e()!!
    return GoalType.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GoalType,
  ) {
    writer.h(value.rawValue)
  }
}
