/*
 * Converts the data root of EditLanguageMutation, which holds one required editProfile object read
 * and written through LanguageAdapter.
 */
package app.graphql.adapter

import app.graphql.EditLanguageMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object EditProfileAdapter6 : Adapter<EditLanguageMutation.Data> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): EditLanguageMutation.Data {
      var editProfile: EditLanguageMutation.EditProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // There is no nullable() wrapper, so the value is parsed directly as an object; unlike
          // the other single-field roots here, a JSON null is not turned into null.
          0 -> editProfile = LanguageAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing editProfile key leaves the local null, and the !! check then throws
      // NullPointerException.
      return EditLanguageMutation.Data(
        editProfile = editProfile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EditLanguageMutation.Data
    ) {
      writer.name("editProfile")
      LanguageAdapter.obj().toJson(writer, customScalarAdapters, value.editProfile)
    }

	private val RESPONSE_KEYS = listOf("editProfile")
}
