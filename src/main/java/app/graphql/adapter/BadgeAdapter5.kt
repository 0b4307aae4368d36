/*
 * Maps one GetBadgesQuery.GetBadge between JSON and Kotlin. fromJson collects four optional fields
 * by name, and toJson writes them back under the same keys in list order.
 */
package app.graphql.adapter

import app.graphql.GetBadgesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BadgeAdapter5 : Adapter<GetBadgesQuery.GetBadge> {
    /**
     * Each name's position here is the number matched in the when of fromJson, so reordering this
     * list means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "image",
        "hasBadge"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBadgesQuery.GetBadge {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var hasBadge: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> hasBadge = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Every field is nullable, so a key that is absent from the JSON leaves null in the built
        // badge.
        return GetBadgesQuery.GetBadge(id, name, image, hasBadge)
    }


    /**
     * Only name-value pairs are written here. The enclosing JSON object is opened and closed by
     * the caller, for instance by an obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBadgesQuery.GetBadge) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("hasBadge")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasBadge)
    }

}
