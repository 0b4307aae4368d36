/*
 * Wraps the editLanguage GraphQL mutation for the Apollo Kotlin runtime. The instance carries the
 * variables, serializeVariables passes them to LanguageSettingsAdapter, and adapter() reads the
 * reply into Data. The mutation sends a required language and an optional fcmId, and asks back
 * only the saved language. DOCUMENT, OPERATION_NAME and OPERATION_ID are fixed strings that the
 * runtime reads through document(), name() and id(). equals and hashCode use both variables, so
 * two instances with the same values count as the same operation.
 */
package app.graphql

import app.graphql.adapter.EditProfileAdapter6
import app.graphql.adapter.LanguageSettingsAdapter
import app.model.LanguageType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class EditLanguageMutation(
  val `language`: LanguageType,
  val fcmId: Optional<String>
) : Mutation<EditLanguageMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LanguageSettingsAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EditProfileAdapter6.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as EditLanguageMutation

    if (language != other.language) return false
    if (fcmId != other.fcmId) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines both fields with the usual 31 multiplier, so instances that equals treats as equal
    // always give equal hashes.
    var result = language.hashCode()
    result = 31 * result + fcmId.hashCode()
    return result
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "EditLanguageMutation(language=$language, fcmId=$fcmId)"

  data class Data(
    val editProfile: EditProfile
  ) : Mutation.Data

  data class EditProfile(
    val `language`: String?
  )

  companion object OperationDocument {
    val DOCUMENT: String = 
      "mutation editLanguage(\$language: LanguageType!, \$fcmId: String) { editProfile(language: \$language, fcmId: \$fcmId) { language } }"

    private val OPERATION_NAME: String = "editLanguage"

    private val OPERATION_ID: String =
        "9e9698a41e274c06091dcf005996458427a16aa5da67c6774a9100c16a83cdd7"
  }
}
