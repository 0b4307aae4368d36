package app.graphql.adapter

import app.graphql.SubmitFeedbackMutation
import l2.Adapter
import l2.CustomScalarAdapters
import l2.NullableStringAdapter
import l2.Optional
import l2.StringAdapter
import l2.present
import p2.JsonReader
import p2.JsonWriter

object FeedbackInputAdapter : Adapter<SubmitFeedbackMutation> {
    /**
     * fromJson always throws IllegalStateException, because this adapter only writes the
     * mutation's fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitFeedbackMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitFeedbackMutation) {
        writer.name("feedback")
        StringAdapter.toJson(writer, customScalarAdapters, value.feedback)
        // Optional field is only written when a value was provided
        if (value.title is Optional.Present) {
            writer.name("title")
            // Present(null) sends "title": null, while Absent omits the key.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
        }
    }
}
