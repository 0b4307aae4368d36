/*
 * Defines a GraphQL mutation that sets a program's progression status and reads back only the
 * program id. ProgramJoinInputAdapter writes programId and status as variables, and
 * ProgressProgramAdapter parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.ProgramJoinInputAdapter
import app.graphql.adapter.ProgressProgramAdapter
import app.model.ProgramProgressionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both fields are non-null to match the String! and ProgramProgressionStatus! variables in the
 * document.
 */
data class ProgramProgressMutation(
    val programId: String,
    val status: ProgramProgressionStatus
) : Mutation<ProgramProgressMutation.Data> {
    override fun id(): String = "293cdec1e4bcd6df07ac75f5031230925ad9e2e965765e20a4c107eb8bfb3ac7"

    /**
     * The root type is Mutation rather than Query, matching the mutation keyword in the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "ProgramProgress"

    override fun document(): String = operationDocument

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProgramJoinInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ProgressProgramAdapter.obj()

    /**
     * Progress program
     */
    data class Data(
        val progressProgram: ProgressProgram?
    ) : Mutation.Data

    /**
     * Only id is requested, so it is all a caller learns; reading more fields means changing both
     * the document and ProgressProgramAdapter.
     */
    data class ProgressProgram(
        val id: String?
    )

    companion object {
        val operationDocument: String
            get() = "mutation ProgramProgress(${"$"}programId: String!, ${"$"}status: ProgramProgressionStatus!) { progressProgram(programId: ${"$"}programId, status: ${"$"}status) { id } }"
    }
}
