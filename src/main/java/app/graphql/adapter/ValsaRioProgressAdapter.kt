/*
 * Converts the valsaRio entry of GetOneLifeQuery, a nested ValsaRioItem plus an integer progress,
 * between JSON and the ValsaRio type, with the nested object handled by TypedResponseAdapter.
 */
package app.graphql.adapter

import app.graphql.GetOneLifeQuery.ValsaRio
import app.graphql.GetOneLifeQuery.ValsaRioItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both the nested valsaRio and progress are required.
 */
internal object ValsaRioProgressAdapter : Adapter<ValsaRio> {
  private val RESPONSE_NAMES: List<String> = listOf<String>(
    "valsaRio",
    "progress",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ValsaRio {
    var valsaRio: ValsaRioItem? = null
    var progress: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) asks for the buffered form of the object adapter, and toJson uses the same
        // form, so reading and writing wrap the nested object the same way.
        0 -> valsaRio = TypedResponseAdapter.obj(true).fromJson(reader,
                customScalarAdapters)
        1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response missing either key leaves its local null, so the !! here throws
    // NullPointerException instead of building a partial object.
    return ValsaRio(
      valsaRio = valsaRio!!,
      progress = progress!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValsaRio
  ) {
    writer.name("valsaRio")
    TypedResponseAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.valsaRio)
    writer.name("progress")
    IntAdapter.toJson(writer, customScalarAdapters, value.progress)
  }
}
