package app.graphql.adapter

import app.adapter.TimeFrameStatusAdapter
import app.graphql.GetProgramDetailQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.model.OfferType

/**
 * Reads and writes a Product with the keys id, packageId and offerType. Only offerType may be null
 * or missing.
 */
object OfferInputAdapter : Adapter<GetProgramDetailQuery.Product> {
    private val responseNames = listOf<String>("id", "packageId", "offerType")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramDetailQuery.Product {
        var _id: String? = null
        var _packageId: String? = null
        var _offerType: OfferType? = null

        while (true) {
            // selectName gives an index into responseNames. Any other result ends the loop, so
            // fields that were never seen stay null.
            when (reader.selectName(responseNames)) {
                0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _packageId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _offerType = Adapters.nullable(TimeFrameStatusAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and packageId are asserted non-null, so a response lacking either one throws
        // NullPointerException here.
        return GetProgramDetailQuery.Product(
            id = _id!!,
            packageId = _packageId!!,
            offerType = _offerType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramDetailQuery.Product) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("packageId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.packageId)

        writer.name("offerType")
        Adapters.nullable(TimeFrameStatusAdapter).toJson(writer, customScalarAdapters, value.offerType)
    }
}
