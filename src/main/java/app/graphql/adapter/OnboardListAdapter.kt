/*
 * Decodes and encodes the Data of GetOnboardListQuery, which is a single optional list under
 * getOnboardList. Each element is read as an object by CategoryAdapter5. Both the list and its
 * entries may be null, which is why the result type is List<GetOnboardListQuery.GetOnboardList?>?.
 */
package app.graphql.adapter

import app.graphql.GetOnboardListQuery
import app.graphql.GetOnboardListQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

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
                // Reading the chain from left to right: CategoryAdapter5 decodes one object,
                // nullable() allows a null entry, list() reads the JSON array, and the outer
                // nullable() allows the whole field to be null. For example, [{...}, null] yields
                // a two-item list whose second item is null.
                0 -> getOnboardList = CategoryAdapter5.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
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
        CategoryAdapter5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getOnboardList)
    }
}
