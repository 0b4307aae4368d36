/*
 * Reads and writes the top-level data of GetChallengeProgressListQuery. Its single key,
 * getChallengeProgressList, is kept as an untyped value rather than as a generated class.
 */
package app.graphql.adapter

import app.graphql.GetChallengeProgressListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeProgressListAdapter : Adapter<GetChallengeProgressListQuery.Data> {
  private val RESPONSE_NAMES =
      listOf(
        "getChallengeProgressList"
      )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetChallengeProgressListQuery.Data {
    var challengeProgressList: Any? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // NullableAnyAdapter takes whatever JSON sits here, whether an object, an array or a
        // scalar, as plain Kotlin values, so callers must inspect its shape themselves.
        0 -> challengeProgressList = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetChallengeProgressListQuery.Data(
      challengeProgressList = challengeProgressList
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetChallengeProgressListQuery.Data
  ) {
    // The JSON key differs from the Kotlin property challengeProgressList, so renaming either side
    // must keep this string unchanged.
    writer.name("getChallengeProgressList")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.challengeProgressList)
  }
}
