/*
 * Builds GetMyDayQuery.Other from an object that is read twice. The first pass takes its
 * __typename; after rewinding, ChallengeDetailsAdapter reads the whole object, and its result
 * becomes tasks. toJson writes __typename and then lets ChallengeDetailsAdapter add its own fields
 * to the same object.
 */
package app.graphql.adapter

import app.api.adapter.ChallengeDetailsAdapter
import app.graphql.GetMyDayQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter4 : Adapter<GetMyDayQuery.Other> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyDayQuery.Other {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // rewind() moves the reader back to the start of the current object, so
    // ChallengeDetailsAdapter sees every field, __typename included.
    val tasks = ChallengeDetailsAdapter.fromJson(reader, customScalarAdapters)

    // __typename is checked only after tasks has been read, so a missing __typename throws
    // NullPointerException here.
    return GetMyDayQuery.Other(
        __typename = typename!!,
        tasks = tasks
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetMyDayQuery.Other) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    app.api.adapter.ChallengeDetailsAdapter.toJson(writer, customScalarAdapters, value.tasks)
  }
}
