/*
 * Parses and writes GetProgramDetailQuery.Product with required id and packageId strings and an
 * optional OfferType. Reading collects each field as it appears in any key order, then builds the
 * Product at the end, failing if either required string never arrived.
 */
package app.graphql.adapter

import app.adapter.TimeFrameStatusAdapter
import app.graphql.GetProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.OfferType

object OfferInputAdapter : Adapter<GetProgramDetailQuery.Product> {
    /**
     * Index order matters: 0 is id, 1 is packageId, 2 is offerType, matching the when branches
     * below.
     */
    private val responseNames = listOf<String>("id", "packageId", "offerType")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramDetailQuery.Product {
        var _id: String? = null
        var _packageId: String? = null
        var _offerType: OfferType? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // The plain StringAdapter is used because id is required. A JSON null here fails
                // inside the adapter rather than being stored.
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _packageId = StringAdapter.fromJson(reader, customScalarAdapters)
                // offerType may be null, so TimeFrameStatusAdapter is wrapped with nullable(). A
                // null value never reaches TimeFrameStatusAdapter.
                2 -> _offerType = TimeFrameStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! on id and packageId throws NullPointerException when either key is absent. A
        // response {"id":"1","offerType":null} fails here on packageId.
        return GetProgramDetailQuery.Product(
            id = _id!!,
            packageId = _packageId!!,
            offerType = _offerType
        )
    }

    /**
     * Keys are written in responseNames order. offerType is always written, as null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramDetailQuery.Product) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("packageId")
        StringAdapter.toJson(writer, customScalarAdapters, value.packageId)

        writer.name("offerType")
        TimeFrameStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.offerType)
    }
}
