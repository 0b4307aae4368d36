package app.graphql.adapter

import app.adapter.StatusAdapter
import app.graphql.ChangeStatusValsaRioMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.Optional
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Write-only adapter for the mutation's input variables.
 */
object ChallengeInputAdapter4 : Adapter<ChangeStatusValsaRioMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ChangeStatusValsaRioMutation {
        // Reading this type back from a response is not supported, and every call fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeStatusValsaRioMutation
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeStatusValsaRioMutation
    ) {
        writer.name("challengeId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
        // An absent status leaves the key out entirely. A present value, including a present null,
        // writes "status".
        if (value.status is Optional.Present) {
            writer.name("status")
            Adapters.optional(Adapters.nullable(StatusAdapter)).toJson(writer, customScalarAdapters,
                    value.status)
        }
    }
}
