package app.graphql.adapter

import app.adapter.ScheduleInputAdapter
import app.graphql.ProgressChallengeMutation
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import l2.Optional
import p2.JsonReader
import p2.JsonWriter

object TaskDayInputAdapter: Adapter<ProgressChallengeMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProgressChallengeMutation {
        // Only the variables side is used, so decoding always throws.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgressChallengeMutation
    ) {
        // The challengeId property is sent under the key "id".
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
        // task is sent only when Present, while activeDay is a plain Int and is always written.
        if(value.task is Optional.Present<*>) {
            writer.name("task")
            Adapters.present(
                Adapters.nullable(
                    Adapters.obj(
                        ScheduleInputAdapter
                    )
                )
            ).toJson(writer, customScalarAdapters, value.task)
        }
        writer.name("activeDay")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.activeDay)
    }
}
