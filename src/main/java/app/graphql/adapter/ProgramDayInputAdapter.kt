/*
 * Writes the variables of the program progress query: a programId string and an integer day, both
 * always present. fromJson throws IllegalStateException, so this adapter can only serialise.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramDayInputAdapter : Adapter<GetProgramProgressQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramProgressQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramProgressQuery) {
        // Both adapters are the non-null kind, so programId is written as a string and day as a
        // number, and neither is ever written as null.
        writer.name("programId")
        StringAdapter.toJson(writer, customScalarAdapters, value.programId)
        writer.name("day")
        IntAdapter.toJson(writer, customScalarAdapters, value.day)
    }
}
