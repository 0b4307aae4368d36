/*
 * Converts the User of GetNotificationsQuery, with a required id and an optional firstName,
 * between JSON and Kotlin.
 */
package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter2 : Adapter<GetNotificationsQuery.User> {
  private val RESPONSE_NAMES = listOf("id", "firstName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationsQuery.User {
    var id: String? = null
    var firstName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read with the non-null StringAdapter, matching the non-null id of the model.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object ends without "id", id!! throws a NullPointerException, so a User is never
    // built with a null id. A missing firstName simply stays null.
    return GetNotificationsQuery.User(id = id!!, firstName = firstName)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNotificationsQuery.User,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
  }
}
