package app.graphql.adapter

import app.graphql.ChangePasswordMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * The changePassword field is required here. A missing value fails instead of defaulting to false.
 */
object ChangePasswordAdapter : Adapter<ChangePasswordMutation.ChangePasswordData> {
    private val RESPONSE_NAMES = listOf("changePassword")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangePasswordMutation.ChangePasswordData {
        var changePassword: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> changePassword = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response has no changePassword key, this throws NullPointerException, because the
        // non-null adapter cannot leave the field null.
        return ChangePasswordMutation.ChangePasswordData(changePassword!!)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangePasswordMutation.ChangePasswordData
    ) {
        writer.name("changePassword")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.changePassword)
    }
}
