/*
 * Writes the variables of SubmitFeedbackMutation as JSON. feedback is required and always written
 * through StringAdapter, while title is optional and written only when set. Reading these
 * variables back is rejected by fromJson with IllegalStateException.
 */
package app.graphql.adapter

import app.graphql.SubmitFeedbackMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedbackInputAdapter : Adapter<SubmitFeedbackMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitFeedbackMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitFeedbackMutation) {
        writer.name("feedback")
        StringAdapter.toJson(writer, customScalarAdapters, value.feedback)
        // Optional field is only written when a value was provided
        if (value.title is Optional.Present) {
            writer.name("title")
            // present() unwraps the Optional.Present before NullableStringAdapter writes the inner
            // value, so Optional.Present(null) produces "title": null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
        }
    }
}
