/*
 * Converts the ImprovementArea record of GetGoalContentsQuery, whose only field is a list of goals
 * parsed element by element through NameIdAdapter. fromJson reads the goals key and constructs the
 * record, and write emits the key with the same adapter chain, so its output parses back to the
 * same goals.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalsAdapter : Adapter<GetGoalContentsQuery.ImprovementArea> {
	private val RESPONSE_KEYS = listOf("goals")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalContentsQuery.ImprovementArea) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalContentsQuery.ImprovementArea {
				var goals: List<GetGoalContentsQuery.Goal>? = null

				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						// The list itself may be null, but its elements are not wrapped in
						// nullable(), so each element is typed as a non-null Goal.
						0 -> goals = NameIdAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				return GetGoalContentsQuery.ImprovementArea(
					goals = goals
				)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalContentsQuery.ImprovementArea) {
		writer.name("goals")
		NameIdAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.goals)
	}
}
