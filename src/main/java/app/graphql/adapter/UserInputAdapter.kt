/*
 * Serializes the variables of EditProfileMutation and cannot parse them back. write always emits
 * firstName, but emits goalPriorities only when it is Optional.Present, passing each goal element
 * to GoalInputAdapter.
 */
package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.graphql.EditProfileMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserInputAdapter : Adapter<EditProfileMutation> {
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfileMutation) = write(writer, customScalarAdapters, value)

	/**
	 * Always throws IllegalStateException, so this adapter works only in the writing direction.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfileMutation {
		throw IllegalStateException("Input type used in output position")
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfileMutation) {
		writer.name("firstName") // prop:0
		StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
		// An Absent goalPriorities leaves the key out entirely, which differs from sending an
		// explicit null; Present(null) still writes the key with a null value, because the list
		// adapter chain is nullable.
		if (value.goalPriorities is Optional.Present) {
			writer.name("goalPriorities")
			GoalInputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.goalPriorities)
		}
	}
}
