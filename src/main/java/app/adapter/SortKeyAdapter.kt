package app.adapter

import app.model.QuestionType

public object SortKeyAdapter : l2.b_2<QuestionType> {
  /**
   * A null from reader.e() fails at !! with NullPointerException.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): QuestionType =
      QuestionType.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: QuestionType,
  ) {
    writer.h(value.rawValue)
  }
}
