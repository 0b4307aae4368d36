/*
 * Reads and writes the data payload of the account-deactivation mutation, a single nullable
 * Boolean under the deactivateAccount key. fromJson scans the object's keys until selectName
 * yields no match, then wraps whatever was found, and write emits that one key.
 */
package app.graphql.adapter

import app.graphql.DeactiveAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeactivateAccountAdapter : Adapter<DeactiveAccountMutation.Data> {
	private val RESPONSE_KEYS = listOf("deactivateAccount")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeactiveAccountMutation.Data) = write(writer, customScalarAdapters, value)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeactiveAccountMutation.Data {
				// Stays null both when the key is absent and when its value is JSON null; the two
				// cases reach the constructor the same way, so callers cannot tell them apart.
				var deactivateAccount: Boolean? = null

				while (true) {
					when (reader.selectName(RESPONSE_KEYS)) {
						0 -> deactivateAccount = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}

				return DeactiveAccountMutation.Data(
					deactivateAccount = deactivateAccount
				)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeactiveAccountMutation.Data) {
		writer.name("deactivateAccount")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deactivateAccount)
	}
}
