/*
 * Serializes a ForgotPasswordMutation value as the JSON fields code and newPassword, both written
 * through StringAdapter; reading is not supported.
 */
package app.graphql.adapter

import app.graphql.ForgotPasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ResetPasswordInputAdapter : Adapter<ForgotPasswordMutation> {
    /**
     * Any call to fromJson throws IllegalStateException, so this adapter must only be used on the
     * writing side.
     */
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ForgotPasswordMutation =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ForgotPasswordMutation
    ) {
      // Only the field names and values are written here; the caller must open and close the
      // enclosing object.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("newPassword")
      StringAdapter.toJson(writer, customScalarAdapters, value.newPassword)
    }

}
