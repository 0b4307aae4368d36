/*
 * Reads and writes the two-key id/name object behind Tasks2.Type. fromJson loops on selectName
 * over FIELD_NAMES until an index other than 0 or 1 is returned, then builds the value. toJson and
 * writeFragment emit the same two keys without opening or closing an object, so the caller
 * positions the reader and writer.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps "id" and "name" onto Tasks2.Type. Either stays null when its key is absent.
 */
object NamedRefAdapter : Adapter<Tasks2.Type> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Tasks2.Type {
        var _id: String? = null
        var _name: String? = null
        while (true) {
            // A repeated key overwrites the earlier value, since each branch reassigns.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Tasks2.Type(
            id = _id,
            name = _name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Tasks2.Type,
    ) {
        writeFragment(writer, customScalarAdapters, value)
    }

    /**
     * Both keys are written even when their values are null.
     */
    fun writeFragment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Tasks2.Type,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * This is declared after the methods, but the object is initialized before any of its methods
     * can run, so fromJson always sees the list.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "name")
}
