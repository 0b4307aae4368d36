package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * The JSON key getValsaRioList is stored as valsaRioList and is written back under the
 * original key.
 */
object ValsaRioListAdapter : Adapter<GetActiveValsaRioListQuery.Data> {
    private val RESPONSE_NAMES = listOf("getValsaRioList")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActiveValsaRioListQuery.Data {
        var valsaRioList: List<GetActiveValsaRioListQuery.ValsaRio?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list and each of its entries may be null, and null entries are kept. Each
                // present entry is read by CourseAdapter2.
                0 -> valsaRioList = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(
                                CourseAdapter2
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key and an explicit null both leave valsaRioList as null.
        return GetActiveValsaRioListQuery.Data(valsaRioList)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActiveValsaRioListQuery.Data
    ) {
        writer.name("getValsaRioList")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(CourseAdapter2)
                )
            )
        ).toJson(writer, customScalarAdapters, value.valsaRioList)
    }
}
