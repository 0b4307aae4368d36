/*
 * Reads and writes a challenge reference of ArchivedLifeQuery, made of a __typename and a
 * challenge fragment that share one JSON object. Parsing runs in two passes over that object: the
 * loop finds __typename, then after the rewind ChallengeFragmentAdapter.fromJson reads the object
 * again from the start. Writing emits __typename first and then calls
 * ChallengeFragmentAdapter.writeFragment on the same writer.
 */
package app.graphql.adapter

import app.api.adapter.ChallengeFragmentAdapter
import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameWrapperAdapter3 : Adapter<ArchivedLifeQuery.ChallengeRef> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArchivedLifeQuery.ChallengeRef {
    var __typename: String? = null
    while (true) {
      // Only __typename is matched here, and the rest of the object is left to the fragment pass
      // after the rewind.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val challengeFragment = ChallengeFragmentAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required, so an object without it fails at !! with NullPointerException even
    // though the fragment was already parsed.
    return ArchivedLifeQuery.ChallengeRef(
      __typename = __typename!!,
      challengeFragment = challengeFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchivedLifeQuery.ChallengeRef
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ChallengeFragmentAdapter.writeFragment(writer, customScalarAdapters, value.challengeFragment)
  }
}
