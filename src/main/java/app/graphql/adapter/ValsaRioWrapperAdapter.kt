package app.graphql.adapter

import app.graphql.api.Adapters
import app.graphql.io.JsonReader
import app.graphql.io.JsonWriter

class ValsaRioWrapperAdapter {



    companion object {
        private val FIELD_NAMES : List<String> = listOf<String>(
            "valsaRio"
        )

        /**
         * Converts ProgramSchedule, whose only field is an optional valsaRio object parsed by
         * IdOnlyAdapter5.
         */
        val adapter : app.graphql.api.Adapter<app.graphql.SuggestedProgramsQuery.ProgramSchedule> =
            object : app.graphql.api.Adapter<app.graphql.SuggestedProgramsQuery.ProgramSchedule> {


                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: app.graphql.api.CustomScalarAdapters
                ): app.graphql.SuggestedProgramsQuery.ProgramSchedule {
                    var valsaRio: app.graphql.SuggestedProgramsQuery.ValsaRio? = null
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // A missing or null valsaRio leaves the field null. An empty
                            // object still yields a ProgramSchedule whose field is null.
                            0 -> valsaRio =
                                Adapters.nullable(Adapters.obj(IdOnlyAdapter5.adapter))
                                    .fromJson(reader, customScalarAdapters)
                            else -> return app.graphql.SuggestedProgramsQuery.ProgramSchedule(
                                valsaRio
                            )
                        }
                    }
                }
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: app.graphql.api.CustomScalarAdapters,
                    value: app.graphql.SuggestedProgramsQuery.ProgramSchedule
                ) {
                    // The key is always written, with null when valsaRio is unset.
                    writer.name("valsaRio")
                    Adapters.nullable(Adapters.obj(IdOnlyAdapter5.adapter))
                        .toJson(writer, customScalarAdapters, value.valsaRio)
                }



            }
    }
}
