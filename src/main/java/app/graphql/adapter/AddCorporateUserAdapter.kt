/*
 * Converts the response data of the corporate-user mutation between JSON and
 * AddCorporateUserMutation.Data, whose only field is the nullable Boolean stored under
 * "addCorporateUser".
 */
package app.graphql.adapter

import app.graphql.AddCorporateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AddCorporateUserAdapter : Adapter<AddCorporateUserMutation.Data> {
  private val RESPONSE_NAMES = listOf("addCorporateUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCorporateUserMutation.Data {
    var addCorporateUser: Boolean? = null
    while (true) {
      // Index 0 is the only listed name, and any other result from selectName ends the loop. A
      // missing key leaves addCorporateUser null, and a repeated key keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> addCorporateUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddCorporateUserMutation.Data(
        addCorporateUser = addCorporateUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddCorporateUserMutation.Data
  ) {
    writer.name("addCorporateUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addCorporateUser)
  }
}
