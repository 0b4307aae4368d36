/*
 * Writes the variables of GetActiveValsaRioListQuery, whose only variable is an optional
 * goalPriorities list; reading them from JSON is refused with IllegalStateException.
 */
package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.graphql.GetActiveValsaRioListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

internal object GoalPrioritiesInputAdapter2 : Adapter<GetActiveValsaRioListQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveValsaRioListQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetActiveValsaRioListQuery
  ) {
    // An Absent value writes nothing at all, while Present(null) still writes goalPriorities:
    // null, so an omitted variable and an explicit null produce different JSON.
    if (value.goalPriorities is Optional.Present) {
      writer.name("goalPriorities")
      // present() unwraps the Optional, and then each non-null entry is written through
      // GoalInputAdapter inside its own object.
      GoalInputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.goalPriorities)
    }
  }
}
