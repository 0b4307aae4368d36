package app.api.adapter

import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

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
                0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
        writer.q("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.q("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * Declared after the methods that read it. The object's initializer sets it before any of them
     * can be called.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "name")
}
