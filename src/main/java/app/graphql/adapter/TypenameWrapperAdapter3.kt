package app.graphql.adapter

import app.api.adapter.ChallengeFragmentAdapter
import app.graphql.ArchivedLifeQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Reads a ChallengeRef as its __typename plus a challenge fragment parsed from the same JSON
 * object.
 */
public object TypenameWrapperAdapter3 : Adapter<ArchivedLifeQuery.ChallengeRef> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArchivedLifeQuery.ChallengeRef {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.n()
    val challengeFragment = ChallengeFragmentAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! throws a NullPointerException when the object had no __typename key.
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
    writer.q("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written after __typename, with no key of their own here.
    ChallengeFragmentAdapter.writeFragment(writer, customScalarAdapters, value.challengeFragment)
  }
}
