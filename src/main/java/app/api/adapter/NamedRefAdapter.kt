package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps "id" and "name" onto Challenge.Challenge4. Either stays null when its key is absent.
 */
object NamedRefAdapter : Adapter<Challenge.Challenge4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Challenge.Challenge4 {
        var _id: String? = null
        var _name: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Challenge.Challenge4(
            id = _id,
            name = _name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Challenge.Challenge4,
    ) {
        writeFragment(writer, customScalarAdapters, value)
    }

    fun writeFragment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Challenge.Challenge4,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * Declared after the methods that read it. The object's initializer sets it before any of them
     * can be called.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "name")
}
