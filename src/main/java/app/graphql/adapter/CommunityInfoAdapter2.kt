/*
 * Converts the challenge object of GetSurveyRecommendChallengeQuery, whose id and name are
 * required strings and whose bannerImage and shortDescription may be null. fromJson gathers the
 * four keys in whatever order they appear and builds GetChallenge when the object has no more
 * names. toJson writes them back in RESPONSE_KEYS order.
 */
package app.graphql.adapter

import app.graphql.GetSurveyRecommendChallengeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CommunityInfoAdapter2 : Adapter<GetSurveyRecommendChallengeQuery.GetChallenge> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetSurveyRecommendChallengeQuery.GetChallenge {
      var id: String? = null
      var name: String? = null
      var bannerImage: String? = null
      var shortDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing bannerImage or shortDescription simply stays null, unlike id and name.
          2 -> bannerImage =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> shortDescription =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks id or name, the locals stay null and the !! checks throw
      // NullPointerException, so both keys must be present in every object read here.
      return GetSurveyRecommendChallengeQuery.GetChallenge(
        id = id!!,
        name = name!!,
        bannerImage = bannerImage,
        shortDescription = shortDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSurveyRecommendChallengeQuery.GetChallenge
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("bannerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }

	private val RESPONSE_KEYS = listOf("id", "name", "bannerImage", "shortDescription")
}
