package app.graphql.adapter

import app.graphql.UsePromoCodeMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object UsePromoCodeAdapter : b_2<UsePromoCodeMutation.Data> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): UsePromoCodeMutation.Data {
      var usePromoCode: UsePromoCodeMutation.UsePromoCode? = null
      while (true) {
        when (reader.T0(RESPONSE_KEYS)) {
          // An absent "usePromoCode" leaves the field null, which Data accepts.
          0 -> usePromoCode = d_2.b(d_2.d(ProgramOfferAdapter, false, 1, null)).a(reader, customScalarAdapters)
          else -> break
        }
      }
      return UsePromoCodeMutation.Data(
        usePromoCode = usePromoCode
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: UsePromoCodeMutation.Data
    ) {
      writer.q("usePromoCode")
      // This uses the same wrapper chain around ProgramOfferAdapter as a, so both directions agree
      // on the shape.
      d_2.b(d_2.d(ProgramOfferAdapter, false, 1, null)).b(writer, customScalarAdapters, value.usePromoCode)
    }

	private val RESPONSE_KEYS = listOf("usePromoCode")
}
