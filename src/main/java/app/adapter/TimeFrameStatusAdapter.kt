package app.adapter

import app.model.OfferType

public object TimeFrameStatusAdapter : l2.b_2<OfferType> {
  /**
   * A null read fails at the !! with NullPointerException.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): OfferType =
      OfferType.safeValueOf(reader.e()!!)

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: OfferType,
  ) {
    writer.h(value.rawValue)
  }
}
