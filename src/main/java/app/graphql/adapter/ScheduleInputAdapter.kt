package app.graphql.adapter

import app.graphql.SelectTaskMutation
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import l2.Optional
import p2.JsonReader
import p2.JsonWriter

object ScheduleInputAdapter : Adapter<SelectTaskMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectTaskMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectTaskMutation) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Absent fields are left out of the request. Present ones are written even when their
        // value is null.
        if (value.taskIds is Optional.Present) {
            writer.name("taskIds")
            // The list itself may be null, but its items use the non-null string adapter.
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.taskIds)
        }
        if (value.challengeDays is Optional.Present) {
            writer.name("challengeDays")
            Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.challengeDays)
        }
        if (value.fastingStartTime is Optional.Present) {
            writer.name("fastingStartTime")
            Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.fastingStartTime)
        }
    }
}
