package app.adapter

import app.model.LanguageType
import l2.b_2
import l2.k_2
import p2.f_2
import p2.g_2

object MealTypeAdapter : b_2<LanguageType> {
  override fun a(reader: f_2, customScalarAdapters: k_2): LanguageType {
    // A null from e() throws NullPointerException before reaching fromRawValue.
    val rawValue = reader.e()!!
    return LanguageType.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: LanguageType,
  ) {
    writer.h(value.rawValue)
  }
}
