package app.adapter

import app.model.NoteType

public object StatusStringAdapter : l2.b_2<NoteType> {
  /**
   * reader.e() must not return null; the !! throws NullPointerException otherwise.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): NoteType =
      NoteType.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: NoteType,
  ) {
    writer.h(value.rawValue)
  }
}
