/*
 * Maps a Product from GetGuidedProgramContentsQuery to and from JSON. fromJson gathers id,
 * packageId and offerType in whatever order the reader presents them, then requires the two string
 * ids and leaves offerType optional. toJson writes all three names in list order. offerType is
 * converted through TimeFrameStatusAdapter in both directions, made nullable so that a JSON null
 * becomes a null OfferType.
 */
package app.graphql.adapter

import app.adapter.TimeFrameStatusAdapter
import app.graphql.GetGuidedProgramContentsQuery
import app.graphql.GetGuidedProgramContentsQuery.Product
import app.model.OfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferAdapter : Adapter<GetGuidedProgramContentsQuery.Product> {

    /**
     * The indices 0..2 in fromJson refer to positions in this list, so its order must not change
     * without changing them too.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "packageId",
        "offerType"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Product {
        var _id: String? = null
        var _packageId: String? = null
        var _offerType: OfferType? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _packageId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _offerType =
                    TimeFrameStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both id and packageId must have been seen: a missing one makes its !! throw
        // NullPointerException, and no Product is built.
        return Product(
            _id!!,
            _packageId!!,
            _offerType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Product
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("packageId")
        StringAdapter.toJson(writer, customScalarAdapters, value.packageId)
        writer.name("offerType")
        // A null offerType is written as a JSON null rather than omitted, so the offerType name is
        // always present in the output.
        TimeFrameStatusAdapter.nullable()
            .toJson(writer, customScalarAdapters, value.offerType)
    }
}
