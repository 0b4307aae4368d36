/*
 * Reads and writes the Data root of ForgotPasswordMutation, which is a single Boolean named
 * forgotPassword. fromJson fills it through the non-null BooleanAdapter, write emits it under the
 * same key, and toJson forwards to write.
 */
package app.graphql.adapter

import app.graphql.ForgotPasswordMutation
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ForgotPasswordAdapter : Adapter<ForgotPasswordMutation.Data> {

    private val RESPONSE_NAMES = listOf(
        "forgotPassword"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ForgotPasswordMutation.Data {
        var forgotPassword: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter is the non-null variant, so this field is treated as required.
                0 -> forgotPassword = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response lacks forgotPassword, the local stays null and `!!` throws
        // NullPointerException instead of returning a result.
        return ForgotPasswordMutation.Data(
            forgotPassword = forgotPassword!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ForgotPasswordMutation.Data
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ForgotPasswordMutation.Data
    ) {
        writer.name("forgotPassword")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.forgotPassword)
    }
}
