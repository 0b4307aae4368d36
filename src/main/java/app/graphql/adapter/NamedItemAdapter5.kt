/*
 * Converts Task2 of GetProgramTaskSelectionListQuery between JSON and its Kotlin type, with id,
 * name and shortDescription all nullable strings. fromJson fills locals from matching keys and
 * returns a Task2 from inside the loop as soon as selectName stops matching. toJson writes the
 * three keys in FIELD_NAMES order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetProgramTaskSelectionListQuery

class NamedItemAdapter5 {



    companion object {
        /**
         * Index order must match branches 0, 1 and 2 in fromJson.
         */
        private val FIELD_NAMES : List<String> = listOf<String>(
            "id",
            "name",
            "shortDescription"
        )

        val adapter : com.apollographql.apollo3.api.Adapter<app.graphql.GetProgramTaskSelectionListQuery.Task2> =
            object : com.apollographql.apollo3.api.Adapter<app.graphql.GetProgramTaskSelectionListQuery.Task2> {


                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
                ): app.graphql.GetProgramTaskSelectionListQuery.Task2 {
                    // No field is required, so nothing is asserted: an empty object {} produces
                    // Task2(null, null, null).
                    var id: String? = null
                    var name: String? = null
                    var shortDescription: String? = null
                    // A key seen twice keeps its last value. The else branch returns directly, so
                    // no code runs after the loop.
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // Even id is read with NullableStringAdapter, so {"id":null} is
                            // accepted and gives a null id.
                            0 -> id =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> name =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> shortDescription =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            else -> return app.graphql.GetProgramTaskSelectionListQuery.Task2(
                                id,
                                name,
                                shortDescription
                            )
                        }
                    }
                }
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
                    value: app.graphql.GetProgramTaskSelectionListQuery.Task2
                ) {
                    // Each key is written even when its value is null, so the output always
                    // carries id, name and shortDescription.
                    writer.name("id")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.id
                    )
                    writer.name("name")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.name
                    )
                    writer.name("shortDescription")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.shortDescription
                    )
                }



            }
    }
}
