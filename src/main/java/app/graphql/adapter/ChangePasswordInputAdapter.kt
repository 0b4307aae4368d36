/*
 * Writes a ChangePasswordMutation's three password strings into a JSON object that is already
 * open, and refuses to read one. toJson forwards to writeFields, which writes oldPassword,
 * newPassword1 and newPassword2 in that order, each through the non-null StringAdapter.
 */
package app.graphql.adapter

import app.graphql.ChangePasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangePasswordInputAdapter : Adapter<ChangePasswordMutation> {
    /**
     * Reading is not supported: every call throws IllegalStateException, so this adapter can only
     * be used for writing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePasswordMutation) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangePasswordMutation) {
        writer.name("oldPassword")
        StringAdapter.toJson(writer, customScalarAdapters, value.oldPassword)
        writer.name("newPassword1")
        StringAdapter.toJson(writer, customScalarAdapters, value.newPassword1)
        writer.name("newPassword2")
        StringAdapter.toJson(writer, customScalarAdapters, value.newPassword2)
    }
}
