/*
 * Writes the mini progress query's challengeId variable as a JSON string; parsing the query back
 * is rejected with an exception.
 */
package app.graphql.adapter

import app.graphql.GetChallengeMiniProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetChallengeMiniProgressQuery; variables are never read back.
 */
object GetChallengeMiniProgressQueryAdapter : Adapter<GetChallengeMiniProgressQuery> {
  /**
   * Always throws IllegalStateException without reading anything.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeMiniProgressQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * challengeId is non-null, so StringAdapter writes it as a plain string with no null handling.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeMiniProgressQuery) {
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
  }
}
