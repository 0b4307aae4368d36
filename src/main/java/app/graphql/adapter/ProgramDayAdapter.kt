/*
 * Converts a program schedule entry of the serial program query between JSON and
 * GetSerialProgramDetailQuery.ProgramSchedule. fromJson walks the keys of the current object,
 * dispatching on their index in RESPONSE_NAMES. toJson writes id, valsaRio, program and day in
 * that order. The nested valsaRio and program objects go through ItemSummaryAdapter and
 * IdOnlyAdapter9, wrapped with obj() and nullable(), so a JSON null gives a null property. No
 * field is forced, so missing keys leave nulls.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramDayAdapter : Adapter<GetSerialProgramDetailQuery.ProgramSchedule> {

    /**
     * The index of each name here is the case number in the when below, so reordering this list
     * without renumbering the cases would route values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("id", "valsaRio", "program", "day")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSerialProgramDetailQuery.ProgramSchedule {
        var id: String? = null
        var valsaRio: GetSerialProgramDetailQuery.ValsaRio? = null
        var program: GetSerialProgramDetailQuery.Program? = null
        var day: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // valsaRio and program use the same wrapped adapters in a and b. Changing one
                // side alone breaks reading back what was written.
                1 -> valsaRio = ItemSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> program = IdOnlyAdapter9.obj().nullable().fromJson(reader, customScalarAdapters)
                // day is an optional integer: "day": 5 gives 5, and an absent key leaves null.
                3 -> day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetSerialProgramDetailQuery.ProgramSchedule(id, valsaRio, program, day)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSerialProgramDetailQuery.ProgramSchedule) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("valsaRio")
        ItemSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.valsaRio)

        writer.name("program")
        IdOnlyAdapter9.obj().nullable().toJson(writer, customScalarAdapters, value.program)

        writer.name("day")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
    }
}
