package app.graphql.adapter

import app.graphql.GetProgramJoinDescriptionQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Top-level data for the program join description query. It holds only getProgram, which is read
 * through ProductInfoAdapter.
 */
object GetProgramQueryAdapter2 : Adapter<GetProgramJoinDescriptionQuery.GetProgramJoinDescriptionData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "getProgram"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProgramJoinDescriptionQuery.GetProgramJoinDescriptionData {
    var getProgram: GetProgramJoinDescriptionQuery.GetProgram? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // getProgram is typed nullable, so it stays null when the key is absent.
        0 -> getProgram = Adapters.b(Adapters.obj(ProductInfoAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetProgramJoinDescriptionQuery.GetProgramJoinDescriptionData(
      getProgram = getProgram
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProgramJoinDescriptionQuery.GetProgramJoinDescriptionData
  ) {
    // Uses the same key that fromJson matches in RESPONSE_NAMES.
    writer.q("getProgram")
    Adapters.b(Adapters.obj(ProductInfoAdapter)).toJson(writer, customScalarAdapters, value.getProgram)
  }
}
