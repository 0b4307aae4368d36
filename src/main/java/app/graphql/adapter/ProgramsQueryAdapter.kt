/*
 * Reads and writes GetGuidedProgramContentsQuery.GetProductContents, whose only field is a list of
 * programs, and ProgramAdapter3 handles each program object. fromJson and toJson use the same
 * adapter chain, so both directions agree on nullability.
 */
package app.graphql.adapter

import app.graphql.GetGuidedProgramContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProgramsQueryAdapter : Adapter<GetGuidedProgramContentsQuery.GetProductContents> {
    private val RESPONSE_NAMES = listOf("programs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGuidedProgramContentsQuery.GetProductContents {
        var programs: List<GetGuidedProgramContentsQuery.Program?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read outward, the chain is a nullable array of nullable program objects:
                // "programs": null gives null, and [{...}, null] gives a two-entry list whose
                // second entry is null.
                0 -> programs = ProgramAdapter3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetGuidedProgramContentsQuery.GetProductContents(programs = programs)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGuidedProgramContentsQuery.GetProductContents) {
        writer.name("programs")
        ProgramAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.programs)
    }
}
