package app.graphql.adapter

import app.graphql.GetMyDayQuery
import app.graphql.GetMyDayQuery.Data
import app.network.api.Adapter
import app.network.api.Adapters
import app.network.api.CustomScalarAdapters
import app.network.json.JsonReader
import app.network.json.JsonWriter

/**
 * Top-level data holding a single optional getMyDay object.
 */
object MyDayAdapter : Adapter<GetMyDayQuery.Data> {

    val RESPONSE_NAMES = listOf(
        "getMyDay"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var getMyDay: GetMyDayQuery.GetMyDay? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or missing getMyDay leaves the field null. A present object is decoded by
                // DayPeriodsAdapter.
                0 -> getMyDay =
                    Adapters.nullable(Adapters.obj(DayPeriodsAdapter))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            getMyDay
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("getMyDay")
        Adapters.nullable(Adapters.obj(DayPeriodsAdapter)).toJson(writer, customScalarAdapters, value.getMyDay)
    }
}
