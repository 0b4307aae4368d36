package app.graphql.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SuggestedProgramsQuery

class ValsaRioWrapperAdapter {



    companion object {
        private val FIELD_NAMES : List<String> = listOf<String>(
            "valsaRio"
        )

        /**
         * Converts ProgramSchedule, whose only field is an optional valsaRio object parsed by
         * IdOnlyAdapter5.
         */
        val adapter : com.apollographql.apollo3.api.Adapter<app.graphql.SuggestedProgramsQuery.ProgramSchedule> =
            object : com.apollographql.apollo3.api.Adapter<app.graphql.SuggestedProgramsQuery.ProgramSchedule> {


                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
                ): app.graphql.SuggestedProgramsQuery.ProgramSchedule {
                    var valsaRio: app.graphql.SuggestedProgramsQuery.ValsaRio? = null
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // A missing or null valsaRio leaves the field null. An empty
                            // object still yields a ProgramSchedule whose field is null.
                            0 -> valsaRio =
                                IdOnlyAdapter5.obj().nullable()
                                    .fromJson(reader, customScalarAdapters)
                            else -> return app.graphql.SuggestedProgramsQuery.ProgramSchedule(
                                valsaRio
                            )
                        }
                    }
                }
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
                    value: app.graphql.SuggestedProgramsQuery.ProgramSchedule
                ) {
                    // The key is always written, with null when valsaRio is unset.
                    writer.name("valsaRio")
                    IdOnlyAdapter5.obj().nullable()
                        .toJson(writer, customScalarAdapters, value.valsaRio)
                }



            }
    }
}
