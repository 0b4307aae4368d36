/*
 * Converts a suggested Article from the My Day suggestions query, aliased Article2, to and from
 * JSON. Every field is nullable, including id, so fromJson never fails on a missing key; it keeps
 * whatever values appeared and passes them positionally to the constructor. NamedItemAdapter8
 * handles the goals array through a nullable list of nullable objects. toJson writes the seven
 * keys in list order.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery.Article as Article2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetMyDaySuggestionsQuery

object LessonAdapter: Adapter<Article2> {
    /**
     * time is read as a string, not a number, and premium as a boolean; the adapters in the
     * branches below must agree with these types.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "premium", "time", "goals")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Article2 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var premium: Boolean? = null
        var time: String? = null
        var goals: List<GetMyDaySuggestionsQuery.Goal1?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A missing goals key and a JSON null for goals both leave goals null, while an
                // empty array gives an empty list.
                6 -> goals = NamedItemAdapter8.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are positional, so their order must follow Article2's constructor;
        // swapping two string locals here would compile and quietly exchange the fields.
        return Article2(id, name, enName, image, premium, time, goals)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Article2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("time")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
        writer.name("goals")
        NamedItemAdapter8.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
    }
}
