/*
 * Reads and writes the result of StartForgotPasswordMutation, which is a single required boolean
 * named startForgotPassword.
 */
package app.graphql.adapter

import app.graphql.StartForgotPasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StartForgotPasswordAdapter: Adapter<StartForgotPasswordMutation.Data> {
    private val selectionNames = listOf("startForgotPassword")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StartForgotPasswordMutation.Data {
        var startForgotPassword: Boolean? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                // BooleanAdapter is the non-null adapter, so the field is read as a plain true or
                // false.
                0 -> startForgotPassword = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without startForgotPassword makes the !! throw NullPointerException instead
        // of producing Data with a default value.
        return StartForgotPasswordMutation.Data(startForgotPassword!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StartForgotPasswordMutation.Data
    ) {
        writer.name("startForgotPassword")
        // Writing uses the same field name, so JSON produced here parses back through fromJson to
        // an equal value.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.startForgotPassword)
    }
}
