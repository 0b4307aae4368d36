/*
 * Writes the goalPriorities argument of GetSuggestedChallengesQuery as JSON. It only writes:
 * fromJson throws IllegalStateException because this type is used only as input. writeValue checks
 * whether the Optional holds a value and, if it does, writes the list through GoalInputAdapter.
 */
package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.graphql.GetSuggestedChallengesQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalPrioritiesInputAdapter : Adapter<GetSuggestedChallengesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedChallengesQuery  = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedChallengesQuery) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedChallengesQuery) {
        // Only a present value is written; an absent one is left out entirely
        if (value.goalPriorities is Optional.Present) {
            writer.name("goalPriorities")
            // present() unwraps the Optional.Present, the outer nullable() allows an explicit null
            // list, list() writes the array, and the inner nullable() lets single elements be
            // null.
            GoalInputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.goalPriorities)
        }
    }
}
