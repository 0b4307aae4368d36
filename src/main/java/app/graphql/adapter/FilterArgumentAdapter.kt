/*
 * Writes the filter variable of GetGoalChallengeContentsQuery as JSON; the type is only sent, so
 * reading it fails at once.
 */
package app.graphql.adapter

import app.adapter.MealSearchFilterAdapter
import app.graphql.GetGoalChallengeContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object FilterArgumentAdapter: Adapter<GetGoalChallengeContentsQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetGoalChallengeContentsQuery {
        // error throws IllegalStateException with this message, so this adapter can serve writing
        // only.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGoalChallengeContentsQuery
    ) {
        // An absent filter is left out entirely, while Present(null) still passes this check and
        // writes "filter": null through the nullable wrapper.
        if(value.filter is Optional.Present) {
            writer.name("filter")
            MealSearchFilterAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
        }
    }
}
