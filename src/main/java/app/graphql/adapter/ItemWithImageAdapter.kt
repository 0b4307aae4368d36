/*
 * Converts the Benefit object of GetSerialProgramDetailQuery between JSON and its Kotlin type,
 * with a required id and optional name, description and image strings. fromJson collects the known
 * keys into locals until selectName stops matching, then builds the Benefit. toJson writes all
 * four keys back in the same order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetSerialProgramDetailQuery

class ItemWithImageAdapter {



    companion object {
        /**
         * Positions here are the indices matched by the when branches in fromJson, so reordering
         * this list changes which local each key lands in.
         */
        private val FIELD_NAMES : List<String> = listOf<String>(
            "id",
            "name",
            "description",
            "image"
        )

        val adapter : com.apollographql.apollo3.api.Adapter<app.graphql.GetSerialProgramDetailQuery.Benefit> =
            object : com.apollographql.apollo3.api.Adapter<app.graphql.GetSerialProgramDetailQuery.Benefit> {


                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
                ): app.graphql.GetSerialProgramDetailQuery.Benefit {
                    // Locals start null, so a key absent from the JSON leaves its field null. Only
                    // id is checked afterwards.
                    var id: String? = null
                    var name: String? = null
                    var description: String? = null
                    var image: String? = null
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // id uses the non-nullable StringAdapter, while the other three use
                            // NullableStringAdapter and accept JSON null.
                            0 -> id =
                                StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> name =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> description =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            3 -> image =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Built after the loop exits. id!! throws NullPointerException when no id key
                    // was read: {"name":"x"} fails, while {"id":"a","image":null} yields
                    // Benefit("a", null, null, null).
                    return app.graphql.GetSerialProgramDetailQuery.Benefit(
                        id!!,
                        name,
                        description,
                        image
                    )
                }
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
                    value: app.graphql.GetSerialProgramDetailQuery.Benefit
                ) {
                    // Null name, description or image values are written as JSON null rather than
                    // left out, so the output always has all four keys.
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                    writer.name("name")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.name
                    )
                    writer.name("description")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.description
                    )
                    writer.name("image")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.image
                    )
                }


            }
    }
}
