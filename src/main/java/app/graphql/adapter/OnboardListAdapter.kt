package app.graphql.adapter

import app.graphql.GetOnboardListQuery
import app.graphql.GetOnboardListQuery.Data
import app.network.api.Adapter
import app.network.api.Adapters
import app.network.api.CustomScalarAdapters
import app.network.json.JsonReader
import app.network.json.JsonWriter

/**
 * Top-level data holding the optional onboard list.
 */
object OnboardListAdapter : Adapter<Data> {

    val RESPONSE_NAMES = listOf(
        "getOnboardList"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var getOnboardList: List<GetOnboardListQuery.GetOnboardList?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There are two levels of null. The whole list may be null, and single entries may
                // be null. Only non-null entries reach CategoryAdapter5. A missing key leaves the
                // list null.
                0 -> getOnboardList = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(
                                CategoryAdapter5
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            getOnboardList
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("getOnboardList")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        CategoryAdapter5
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.getOnboardList)
    }
}
