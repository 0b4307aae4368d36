/*
 * Turns the data block of the register-user mutation into RegisterUserMutation.Data and back. Its
 * only key, register, holds a nested object whose fields are read and written by
 * SignUpPayloadAdapter; this adapter only supplies the key and the wrapping around it.
 */
package app.graphql.adapter

import app.graphql.RegisterUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RegisterAdapter : Adapter<RegisterUserMutation.Data> {
  private val RESPONSE_NAMES = listOf("register")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterUserMutation.Data {
    var register: RegisterUserMutation.Register? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() adds the object braces around SignUpPayloadAdapter's fields, and nullable() maps a
        // JSON null register to null.
        0 -> register = SignUpPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RegisterUserMutation.Data(
        register = register
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterUserMutation.Data
  ) {
    writer.name("register")
    SignUpPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.register)
  }
}
