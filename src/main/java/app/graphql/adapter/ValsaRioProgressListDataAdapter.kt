/*
 * Reads and writes the data of the ValsaRio progress list query. Its single field,
 * getValsaRioProgressList, is typed Any?, so it is held as untyped values rather than a generated
 * model.
 */
package app.graphql.adapter

import app.graphql.GetValsaRioProgressListQuery.Data as GetValsaRioProgressListData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValsaRioProgressListDataAdapter : Adapter<GetValsaRioProgressListData> {
    private val RESPONSE_NAMES = listOf("getValsaRioProgressList")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetValsaRioProgressListData {
        var getValsaRioProgressList: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableAnyAdapter turns whatever JSON value appears into plain Kotlin values
                // such as maps, lists, strings or numbers, or into null. Callers have to inspect
                // and cast the result themselves.
                0 -> getValsaRioProgressList = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetValsaRioProgressListData(
            getValsaRioProgressList = getValsaRioProgressList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetValsaRioProgressListData) {
        writer.name("getValsaRioProgressList")
        // The untyped value is written back as JSON; the key appears even when the value is null.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.getValsaRioProgressList)
    }

}
