/*
 * Serializes SuggestedValsaRioListQuery as GraphQL input, writing only goalPriorities and only
 * when it is set. Reading it back is not supported.
 */
package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.graphql.SuggestedValsaRioListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalInputAdapter2 : Adapter<SuggestedValsaRioListQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SuggestedValsaRioListQuery {
        // Input values only go out, so any attempt to parse one throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SuggestedValsaRioListQuery
    ) {
        if (value.goalPriorities is Optional.Present) {
            writer.name("goalPriorities")
            // The chain unwraps Optional.Present, then allows both a null list and null elements.
            // For example, Present(null) writes null, and Present(listOf(null, g)) writes [null,
            // {...}], with g written by GoalInputAdapter.
            GoalInputAdapter.obj().nullable().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.goalPriorities )
        }
    }
}
