package app.graphql.adapter

import app.adapter.TimeFrameStatusAdapter
import app.graphql.InformBoughtSolraRexMutation
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object OfferInputAdapter2 : Adapter<InformBoughtSolraRexMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InformBoughtSolraRexMutation {
    // This type is only ever sent, never parsed, so reading one always throws
    // IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InformBoughtSolraRexMutation,
  ) {
    // Both keys are always written because neither field is optional.
    writer.name("offerType")
    TimeFrameStatusAdapter.toJson(writer, customScalarAdapters, value.offerType)
    writer.name("contentId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
  }
}
