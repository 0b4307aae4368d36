/*
 * Converts GetArticleContentsQuery.Goal to and from JSON: a required id plus optional name and
 * en_name. fromJson gathers the keys in whatever order the response gives and builds the value
 * once the object ends. toJson emits id, name and en_name in that order, writing JSON null for
 * absent names.
 */
package app.graphql.adapter

import app.graphql.GetArticleContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameIdAdapter2 : Adapter<GetArticleContentsQuery.Goal> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleContentsQuery.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            // A position in RESPONSE_NAMES picks the branch, so the list order and the branch
            // numbers must stay in step; any other result breaks out of the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetArticleContentsQuery.Goal(
            id = id!!,
            name = name,
            en_name = enName,
          )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleContentsQuery.Goal) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
