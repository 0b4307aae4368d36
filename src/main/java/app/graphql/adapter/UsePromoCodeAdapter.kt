/*
 * Converts the data root of UsePromoCodeMutation, whose single nullable usePromoCode object is
 * parsed and written by ProgramOfferAdapter. fromJson reads until the reader reports no more names
 * and returns Data. toJson writes just the usePromoCode key.
 */
package app.graphql.adapter

import app.graphql.UsePromoCodeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UsePromoCodeAdapter : Adapter<UsePromoCodeMutation.Data> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): UsePromoCodeMutation.Data {
      var usePromoCode: UsePromoCodeMutation.UsePromoCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // A JSON null or an absent usePromoCode key leaves the field null rather than failing;
          // obj() enters and leaves the nested object around ProgramOfferAdapter.
          0 -> usePromoCode = ProgramOfferAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UsePromoCodeMutation.Data(
        usePromoCode = usePromoCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UsePromoCodeMutation.Data
    ) {
      writer.name("usePromoCode")
      ProgramOfferAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.usePromoCode)
    }

	private val RESPONSE_KEYS = listOf("usePromoCode")
}
