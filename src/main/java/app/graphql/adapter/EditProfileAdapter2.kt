/*
 * Converts the editProfile field of EditAgreementMutation, which the code treats as required: the
 * object is parsed by IdAdapter3 with no nullable wrapper.
 */
package app.graphql.adapter

import app.graphql.EditAgreementMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Adapter for the EditAgreementMutation data
 */
object EditProfileAdapter2 : Adapter<EditAgreementMutation.Data> {

    private val RESPONSE_KEYS = listOf("editProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditAgreementMutation.Data {
        var editProfile: EditAgreementMutation.EditProfile? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> editProfile = IdAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // editProfile!! throws NullPointerException when the response has no editProfile key,
        // since the variable then keeps its initial null.
        return EditAgreementMutation.Data(editProfile = editProfile!!)


    }

    /**
     * Writes the field unconditionally, matching the non-null value held by Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditAgreementMutation.Data) {
        writer.name("editProfile")
        IdAdapter3.obj().toJson(writer, customScalarAdapters, value.editProfile)
    }
}
