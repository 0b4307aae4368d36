package app.graphql.adapter

import app.graphql.GetOneLifeQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object ProgramProgressAdapter2: Adapter<GetOneLifeQuery.Program> {
    private val fieldNames = listOf("program", "progress")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetOneLifeQuery.Program {
        var program: GetOneLifeQuery.ProgramItem? = null
        var progress: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // toJson uses the same obj(TypenameWrapperAdapter2, true) call, so reading and
                // writing treat program alike.
                0 -> program = Adapters.obj(TypenameWrapperAdapter2, true).fromJson(reader, customScalarAdapters)
                1 -> progress = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, and a response without program or progress fails here with a
        // NullPointerException.
        return GetOneLifeQuery.Program(program!!, progress!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetOneLifeQuery.Program
    ) {
        writer.name("program")
        Adapters.obj(TypenameWrapperAdapter2, true).toJson(writer, customScalarAdapters, value.program)
        writer.name("progress")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }
}
