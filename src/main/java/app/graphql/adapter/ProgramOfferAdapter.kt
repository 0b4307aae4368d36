/*
 * Maps the UsePromoCodeMutation result between JSON and UsePromoCode, which holds an optional
 * corporation, an optional program and an optional revCatOffer string. UserSummaryAdapter2 and
 * NamedIdAdapter2 handle the two nested objects, each wrapped by obj() for the object braces and
 * nullable() for JSON null. fromJson never throws for a missing key, and writeOffer, called from
 * toJson, writes all three keys even when their values are null.
 */
package app.graphql.adapter

import app.graphql.UsePromoCodeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramOfferAdapter : Adapter<UsePromoCodeMutation.UsePromoCode> {
  private val fieldNames = listOf("corporation", "program", "revCatOffer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UsePromoCodeMutation.UsePromoCode {
    var corporation: UsePromoCodeMutation.Corporation? = null
    var program: UsePromoCodeMutation.Program? = null
    var revCatOffer: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // A JSON null here yields a null corporation, and the nested adapter is called only when a
        // real object is present.
        0 -> corporation = UserSummaryAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> program = NamedIdAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> revCatOffer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! is used, so a response with none of the three keys yields an offer whose fields are
    // all null.
    return UsePromoCodeMutation.UsePromoCode(
        corporation = corporation,
        program = program,
        revCatOffer = revCatOffer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UsePromoCodeMutation.UsePromoCode
  ) {
    writeOffer(writer, customScalarAdapters, value)
  }

  fun writeOffer(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UsePromoCodeMutation.UsePromoCode,
  ) {
    `writer`.name("corporation")
    UserSummaryAdapter2.obj().nullable().toJson(`writer`, customScalarAdapters, `value`.corporation)
    `writer`.name("program")
    NamedIdAdapter2.obj().nullable().toJson(`writer`, customScalarAdapters, `value`.program)
    `writer`.name("revCatOffer")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.revCatOffer)
  }
}
