/*
 * Serializes the variables of the bought-offer mutation into JSON; reading them from JSON is not
 * supported.
 */
package app.graphql.adapter

import app.adapter.TimeFrameStatusAdapter
import app.graphql.InformBoughtSolraRexMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferInputAdapter2 : Adapter<InformBoughtSolraRexMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InformBoughtSolraRexMutation {
    // Any attempt to read this type throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InformBoughtSolraRexMutation,
  ) {
    writer.name("offerType")
    // The JSON form of offerType is whatever TimeFrameStatusAdapter writes; contentId is written
    // as a plain required string.
    TimeFrameStatusAdapter.toJson(writer, customScalarAdapters, value.offerType)
    writer.name("contentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
  }
}
