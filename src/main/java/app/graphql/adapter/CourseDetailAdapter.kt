/*
 * Maps the getProgram object of GetSerialProgramDetailQuery between JSON and
 * GetSerialProgramDetailQuery.GetProgram, covering fifteen fields. Scalars use the nullable
 * String, Int and Boolean adapters. benefits, programSchedules, taskGroups, joinStatus and
 * communityBoard are handed to other adapters wrapped in obj(), list() and nullable(). fromJson
 * gathers values into locals until selectName yields no listed index, then builds the object in
 * one constructor call. write emits every key in list order, null or not; toJson only forwards to
 * it, and the caller must open the enclosing object.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object CourseDetailAdapter : Adapter<GetSerialProgramDetailQuery.GetProgram> {

    /**
     * Each name's position is the number its when branch tests, from 0 for "id" to 14 for
     * "communityBoard". Adding a field means appending a name here plus a local, a branch, a
     * constructor argument and a write step, all together.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name",
        "image",
        "description",
        "content",
        "shortDescription",
        "benefits",
        "faqs",
        "totalDays",
        "premium",
        "programSchedules",
        "taskGroups",
        "joinStatus",
        "communityBoard"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSerialProgramDetailQuery.GetProgram {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var description: String? = null
        var content: String? = null
        var shortDescription: String? = null
        var benefits: List<GetSerialProgramDetailQuery.Benefit>? = null
        var faqs: List<Any?>? = null
        var totalDays: Int? = null
        var premium: Boolean? = null
        var programSchedules: List<GetSerialProgramDetailQuery.ProgramSchedule>? = null
        var taskGroups: List<GetSerialProgramDetailQuery.TaskGroup>? = null
        var joinStatus: GetSerialProgramDetailQuery.JoinStatus? = null
        var communityBoard: GetSerialProgramDetailQuery.CommunityBoard? = null

        // No field is required, so nothing after the loop can fail on a missing key. A payload
        // holding just "id" and "totalDays": 30 yields a GetProgram with id and totalDays set and
        // thirteen nulls.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike the other nested adapters, benefits goes through the adapter property of
                // ItemWithImageAdapter rather than the object itself. The wrappers then read an
                // array that may be null, made of non-null element objects.
                7 -> benefits = ItemWithImageAdapter.adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // faqs has no typed model: NullableAnyAdapter keeps each element as an untyped
                // JSON value, and any element may itself be null.
                8 -> faqs = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                9 -> totalDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> programSchedules = ProgramDayAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                12 -> taskGroups = ValsaRioGroupAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // joinStatus and communityBoard are single objects, not arrays, so they take only
                // obj() and nullable().
                13 -> joinStatus = CanJoinMessageAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                14 -> communityBoard = IdNameEnNameImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSerialProgramDetailQuery.GetProgram(
            id = id,
            name = name,
            en_name = enName,
            image = image,
            description = description,
            content = content,
            shortDescription = shortDescription,
            benefits = benefits,
            faqs = faqs,
            totalDays = totalDays,
            premium = premium,
            programSchedules = programSchedules,
            taskGroups = taskGroups,
            joinStatus = joinStatus,
            communityBoard = communityBoard
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSerialProgramDetailQuery.GetProgram
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSerialProgramDetailQuery.GetProgram
    ) {
        // Nulls are written out rather than skipped, so all fifteen keys appear in the output.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("content")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("benefits")
        ItemWithImageAdapter.adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.benefits)
        writer.name("faqs")
        // Writing uses the same wrapper chain as reading, so the untyped values fromJson stored
        // for faqs are handed back to NullableAnyAdapter.
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.faqs)
        writer.name("totalDays")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalDays)
        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("programSchedules")
        ProgramDayAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.programSchedules)
        writer.name("taskGroups")
        ValsaRioGroupAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.taskGroups)
        writer.name("joinStatus")
        CanJoinMessageAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.joinStatus)
        writer.name("communityBoard")
        IdNameEnNameImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.communityBoard)
    }
}
