/*
 * Writes the photo edit's optional profilePhoto variable and leaves the key out entirely when no
 * value was given; reading is refused.
 */
package app.graphql.adapter

import app.graphql.EditProfilePhotoMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of EditProfilePhotoMutation; variables are never read back.
 */
object EditProfileInputAdapter : Adapter<EditProfilePhotoMutation> {
  /**
   * Always throws, so the mutation is never built from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfilePhotoMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfilePhotoMutation) {
    // With Optional.Absent nothing is written and the server sees no profilePhoto key, while
    // Optional.Present(null) still writes "profilePhoto": null.
    if (value.profilePhoto is Optional.Present) {
      writer.name("profilePhoto")
      // present() unwraps the Present holder before NullableStringAdapter writes either the string
      // or a null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profilePhoto)
    }
  }
}
