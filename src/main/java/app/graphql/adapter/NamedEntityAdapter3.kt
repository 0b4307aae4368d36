package app.graphql.adapter

import app.graphql.GetArticleListDiscoveryQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * A Goal object with the keys id, name and en_name, where only id is required when reading.
 */
internal object NamedEntityAdapter3 : Adapter<GetArticleListDiscoveryQuery.Goal> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleListDiscoveryQuery.Goal) {
        writer.name("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.i.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        Adapters.i.toJson(writer, customScalarAdapters, value.enName)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleListDiscoveryQuery.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null

        loop@while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES: 0 is id, 1 is name and 2 is
            // en_name.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
                2 -> enName = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id!! throws NullPointerException when "id" is absent or read as null, while name and
        // enName may stay null.
        return GetArticleListDiscoveryQuery.Goal(
                id = id!!,
                name = name,
                enName = enName
        )
    }

    private val RESPONSE_NAMES = listOf(
            "id",
            "name",
            "en_name"
    )
}
