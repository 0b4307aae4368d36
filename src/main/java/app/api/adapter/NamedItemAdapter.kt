/*
 * Converts ArticleFragment.Goal to and from an object with a required id and an optional name and
 * en_name, working inside an object that its caller opens.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NamedItemAdapter: Adapter<ArticleFragment.Goal> {
    private val RESPONSE_NAMES = listOf("id", "name", "en_name")
    /**
     * id is read with the non-null StringAdapter and then forced with id!!, so the object must
     * contain an id key. If that key never appears, building the Goal throws NullPointerException.
     * The JSON key "en_name" feeds the enName property, while name stays optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : ArticleFragment.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ArticleFragment.Goal(
            id = id!!,
            name = name,
            enName = enName
        )
    }
    /**
     * Always writes all three keys, with id first and en_name taken from enName. Null names are
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleFragment.Goal) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    }
}
