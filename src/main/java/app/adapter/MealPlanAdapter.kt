package app.adapter

import app.model.MoodType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object MealPlanAdapter : b_2<MoodType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): MoodType {
    // A null from e() throws NullPointerException before fromRawValue.
    val rawValue = reader.e()!!
    return MoodType.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: MoodType) {
    writer.h(value.rawValue)
  }
}
