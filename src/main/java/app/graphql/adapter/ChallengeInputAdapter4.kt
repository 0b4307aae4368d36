/*
 * Writes the ChangeStatusValsaRioMutation variables as JSON input and refuses to read them,
 * because fromJson only throws. toJson passes to writeValue, which writes the required challengeId
 * and adds status only when it was supplied.
 */
package app.graphql.adapter

import app.adapter.StatusAdapter
import app.graphql.ChangeStatusValsaRioMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeInputAdapter4 : Adapter<ChangeStatusValsaRioMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ChangeStatusValsaRioMutation {
        // Any attempt to parse this type from a response fails at once with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeStatusValsaRioMutation
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeStatusValsaRioMutation
    ) {
        writer.name("challengeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
        // An Optional.Absent status leaves the key out entirely, while Optional.Present(null)
        // writes an explicit null. present() unwraps the Present value before the nullable
        // StatusAdapter writes it.
        if (value.status is Optional.Present) {
            writer.name("status")
            StatusAdapter.nullable().present().toJson(writer, customScalarAdapters,
                    value.status)
        }
    }
}
