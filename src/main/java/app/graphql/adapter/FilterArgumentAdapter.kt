package app.graphql.adapter

import app.adapter.MealSearchFilterAdapter
import app.graphql.GetGoalChallengeContentsQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import l2.Optional
import p2.JsonReader
import p2.JsonWriter

object FilterArgumentAdapter: Adapter<GetGoalChallengeContentsQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetGoalChallengeContentsQuery {
        // This type is only ever sent as variables and never read back, so decoding always throws.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGoalChallengeContentsQuery
    ) {
        // An absent filter leaves the key out entirely, while a present null still writes
        // "filter": null.
        if(value.filter is Optional.Present<*>) {
            writer.name("filter")
            Adapters.present(
                Adapters.nullable(Adapters.obj(MealSearchFilterAdapter))
            ).toJson(writer, customScalarAdapters, value.filter)
        }
    }
}
