package app.graphql.adapter

import app.adapter.TimeFrameStatusAdapter
import app.graphql.GetGuidedProgramContentsQuery
import app.graphql.GetGuidedProgramContentsQuery.Product
import app.model.OfferType
import app.network.api.Adapter
import app.network.api.Adapters
import app.network.api.CustomScalarAdapters
import app.network.json.JsonReader
import app.network.json.JsonWriter

/**
 * Reads a Product from the three listed keys. Each key's position in RESPONSE_NAMES selects the
 * when branch.
 */
object OfferAdapter : Adapter<GetGuidedProgramContentsQuery.Product> {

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
                0 -> _id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> _packageId = Adapters.string.fromJson(reader, customScalarAdapters)
                // offerType may be null or absent. A non-null value goes through
                // TimeFrameStatusAdapter to become an OfferType.
                2 -> _offerType =
                    Adapters.nullable(TimeFrameStatusAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id and packageId must both have been read, otherwise !! throws. offerType passes through
        // even when null.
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
        Adapters.string.toJson(writer, customScalarAdapters, value.id)
        writer.name("packageId")
        Adapters.string.toJson(writer, customScalarAdapters, value.packageId)
        writer.name("offerType")
        Adapters.nullable(TimeFrameStatusAdapter)
            .toJson(writer, customScalarAdapters, value.offerType)
    }
}
