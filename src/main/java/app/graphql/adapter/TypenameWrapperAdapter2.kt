/*
 * Reads a ProgramItem of GetOneLifeQuery by first taking __typename, then rewinding the reader so
 * ProgramFragmentAdapter can parse the same object into the fragment. toJson writes __typename and
 * then hands the fragment to ProgramFragmentAdapter.writeFragment.
 */
package app.graphql.adapter

import app.api.adapter.ProgramFragmentAdapter
import app.graphql.GetOneLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter2 : Adapter<GetOneLifeQuery.ProgramItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetOneLifeQuery.ProgramItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without the rewind, the fragment adapter would start past the fields the loop already
    // consumed.
    reader.rewind()
    val programFragment = ProgramFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The arguments are positional, typename first and then the fragment. A missing __typename
    // makes typename!! throw.
    return GetOneLifeQuery.ProgramItem(typename!!, programFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetOneLifeQuery.ProgramItem
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ProgramFragmentAdapter.writeFragment(writer, customScalarAdapters, value.programFragment)
  }
}
