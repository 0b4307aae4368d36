package app.graphql.adapter

import app.adapter.SessionInputAdapter
import app.adapter.StatusAdapter
import app.graphql.ProgressValsaRioMutation
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import l2.Optional
import p2.JsonReader
import p2.JsonWriter

object TaskInputAdapter : Adapter<ProgressValsaRioMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressValsaRioMutation {
        // Only toJson is meant to run. Parsing this input type always throws.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressValsaRioMutation) {
        writer.name("id")
        // The challengeId property is sent under the key "id".
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
        // An Absent value leaves the key out of the request, which differs from a Present null
        // sent as null.
        if (value.task is Optional.Present) {
            writer.name("task")
            Adapters.present(Adapters.nullable(Adapters.obj(SessionInputAdapter))).toJson(writer, customScalarAdapters, value.task)
        }
        if (value.status is Optional.Present) {
            writer.name("status")
            Adapters.present(Adapters.nullable(StatusAdapter))
                .toJson(writer, customScalarAdapters, value.status)
        }
    }
}
