package app.graphql.adapter

import app.api.adapter.ValsaRioFragmentAdapter
import app.graphql.GetOneLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedResponseAdapter : Adapter<GetOneLifeQuery.ValsaRioItem> {
  private val fieldNames = listOf("__typename")

  /**
   * The object is parsed twice. The first pass keeps only __typename, and
   * ValsaRioFragmentAdapter then reads the whole object again. A missing __typename makes
   * `!!` throw NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOneLifeQuery.ValsaRioItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment reads the same fields
    reader.rewind()
    val valsaRioFragment = ValsaRioFragmentAdapter.fromJson(reader,
        customScalarAdapters)
    return GetOneLifeQuery.ValsaRioItem(
        typename = typename!!,
        valsaRioFragment = valsaRioFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetOneLifeQuery.ValsaRioItem
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOneLifeQuery.ValsaRioItem,
  ) {
    // __typename goes first, then the fragment's keys are written into the same object, in the
    // same order the reader uses.
    `writer`.name("__typename")
    StringAdapter.toJson(`writer`, customScalarAdapters, `value`.typename)
    ValsaRioFragmentAdapter.writeFragment(`writer`, customScalarAdapters,
        `value`.valsaRioFragment)
  }
}
