/*
 * Reads and writes the data root of ChangePasswordMutation, whose single changePassword field is a
 * non-null Boolean handled by BooleanAdapter.
 */
package app.graphql.adapter

import app.graphql.ChangePasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChangePasswordAdapter : Adapter<ChangePasswordMutation.Data> {
    private val RESPONSE_NAMES = listOf("changePassword")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangePasswordMutation.Data {
        var changePassword: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> changePassword = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without the changePassword key makes the !! throw NullPointerException, so
        // Data is never built with a missing flag.
        return ChangePasswordMutation.Data(changePassword!!)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangePasswordMutation.Data
    ) {
        // Only the field name and value are written here; opening and closing the enclosing object
        // happens outside this method.
        writer.name("changePassword")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.changePassword)
    }
}
