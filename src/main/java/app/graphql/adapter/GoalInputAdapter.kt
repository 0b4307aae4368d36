/*
 * Serialises the variables of the goal contents query. goalId is always written, and filter only
 * when the caller supplied it. Only writing works: fromJson throws IllegalStateException.
 */
package app.graphql.adapter

import app.adapter.MealSearchFilterAdapter
import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object GoalInputAdapter : Adapter<GetGoalContentsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalContentsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalContentsQuery) {
        writer.name("goalId")
        StringAdapter.toJson(writer, customScalarAdapters, value.goalId)
        // Optional.Absent leaves the filter key out entirely. Present(null) writes an explicit
        // JSON null through nullable(). present() unwraps the Present value before
        // MealSearchFilterAdapter writes the object.
        if (value.filter is Optional.Present) {
            writer.name("filter")
            MealSearchFilterAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
        }
    }
}
