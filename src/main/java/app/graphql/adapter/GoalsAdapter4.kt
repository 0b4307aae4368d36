/*
 * Converts the improvement-area object of GetActiveValsaRioListQuery, holding one optional goals
 * list whose entries are handled by CategorySummaryAdapter. fromJson reads until the reader
 * reports no more names. toJson writes the single goals key with the same adapter chain, so a list
 * survives a round trip unchanged.
 */
package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object GoalsAdapter4 : Adapter<GetActiveValsaRioListQuery.ImprovementArea> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetActiveValsaRioListQuery.ImprovementArea {
      var goals: List<GetActiveValsaRioListQuery.Goal?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // Both the list and each entry are nullable, and null entries are kept in the resulting
          // List<Goal?>. A missing key leaves goals null.
          0 -> goals =
              CategorySummaryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetActiveValsaRioListQuery.ImprovementArea(
        goals = goals
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetActiveValsaRioListQuery.ImprovementArea
    ) {
      writer.name("goals")
      CategorySummaryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.goals)
    }

	private val RESPONSE_KEYS = listOf("goals")
}
