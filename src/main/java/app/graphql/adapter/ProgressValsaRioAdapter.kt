/*
 * Converts the data returned by the progress mutation, a single optional object delegated to
 * ProductStatusAdapter wrapped with obj() and nullable(). Reading stops as soon as selectName
 * returns a value other than 0, so only progressValsaRio is kept from the response. Writing emits
 * just that one key.
 */
package app.graphql.adapter

import app.graphql.ProgressValsaRioMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ProgressValsaRioAdapter : Adapter<ProgressValsaRioMutation.Data> {
  /**
   * The key must be spelled exactly as the response spells it, because selectName matches names
   * literally.
   */
  public val RESPONSE_NAMES: List<String> = listOf("progressValsaRio")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressValsaRioMutation.Data {
    var progressValsaRio: ProgressValsaRioMutation.ProgressValsaRio? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the position of "progressValsaRio" in RESPONSE_NAMES, so reordering that
        // list changes which branch runs.
        0 -> progressValsaRio =
            ProductStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent field yields null progressValsaRio, because nothing here asserts presence.
    return ProgressValsaRioMutation.Data(
      progressValsaRio = progressValsaRio
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressValsaRioMutation.Data,
  ) {
    writer.name("progressValsaRio")
    // Uses the same wrapper chain as reading, so a null value is written as JSON null under the
    // key written just before it.
    ProductStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.progressValsaRio)

  }
}
