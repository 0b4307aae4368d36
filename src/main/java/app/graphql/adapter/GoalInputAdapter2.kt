package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.graphql.SuggestedValsaRioListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.Optional
import app.json.JsonReader
import app.json.JsonWriter

object GoalInputAdapter2 : Adapter<SuggestedValsaRioListQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SuggestedValsaRioListQuery {
        // This adapter only writes variables, so reading always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SuggestedValsaRioListQuery
    ) {
        // For Optional.Absent neither name nor value is written, so the key is left out instead of
        // being sent as null.
        if (value.goalPriorities is Optional.Present) {
            writer.name("goalPriorities")
            Adapters.present(Adapters.optional(Adapters.list(Adapters.optional(Adapters.nonNull(GoalInputAdapter)))))
                .toJson(writer, customScalarAdapters, value.goalPriorities )
        }
    }
}
