/*
 * Parses and writes the top-level Data of GetSerialProgramDetailQuery, whose only field,
 * getProgram, is handed to CourseDetailAdapter. The obj() wrapper runs that adapter inside its own
 * JSON object, and nullable() lets getProgram be JSON null. toJson forwards to writeFields, which
 * builds the same wrapper chain so both directions agree.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery.Data
import app.graphql.GetSerialProgramDetailQuery.GetProgram
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * This list is declared at file level and is private, so it is visible only in this file and does
 * not clash with the same-named lists in other adapters of the package.
 */
private val RESPONSE_NAMES = listOf("getProgram")

object ProgramAdapter4 : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var program: GetProgram? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> program = CourseDetailAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            getProgram = program
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("getProgram")
        CourseDetailAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.getProgram)
    }
}
