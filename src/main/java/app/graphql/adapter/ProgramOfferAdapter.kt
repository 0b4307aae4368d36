package app.graphql.adapter

import app.graphql.UsePromoCodeMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ProgramOfferAdapter : b_2<UsePromoCodeMutation.UsePromoCode> {
  private val fieldNames = listOf("corporation", "program", "revCatOffer")

  /**
   * Every field is optional: corporation, program and revCatOffer stay null when their keys are
   * missing, and no `!!` is applied.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      UsePromoCodeMutation.UsePromoCode {
    var corporation: UsePromoCodeMutation.Corporation? = null
    var program: UsePromoCodeMutation.Program? = null
    var revCatOffer: String? = null
    while (true) {
      when (reader.T0(fieldNames)) {
        // corporation is read here and written in writeOffer with UserSummaryAdapter2, so both
        // sides must change together.
        0 -> corporation = d_2.b(d_2.d(UserSummaryAdapter2)).a(reader,
            customScalarAdapters)
        1 -> program = d_2.b(d_2.d(NamedIdAdapter2)).a(reader,
            customScalarAdapters)
        2 -> revCatOffer = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return UsePromoCodeMutation.UsePromoCode(
        corporation = corporation,
        program = program,
        revCatOffer = revCatOffer
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: UsePromoCodeMutation.UsePromoCode
  ) {
    writeOffer(writer, customScalarAdapters, value)
  }

  fun writeOffer(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: UsePromoCodeMutation.UsePromoCode,
  ) {
    // Keys are written in fieldNames order, each one even when its value is null.
    `writer`.q("corporation")
    d_2.b(d_2.d(UserSummaryAdapter2)).b(`writer`, customScalarAdapters, `value`.corporation)
    `writer`.q("program")
    d_2.b(d_2.d(NamedIdAdapter2)).b(`writer`, customScalarAdapters, `value`.program)
    `writer`.q("revCatOffer")
    d_2.i.b(`writer`, customScalarAdapters, `value`.revCatOffer)
  }
}
