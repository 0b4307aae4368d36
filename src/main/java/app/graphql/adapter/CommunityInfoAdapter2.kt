package app.graphql.adapter

import app.graphql.GetSurveyRecommendChallengeQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object CommunityInfoAdapter2 : b_2<GetSurveyRecommendChallengeQuery.SurveyChallenge> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): GetSurveyRecommendChallengeQuery.SurveyChallenge {
      var id: String? = null
      var name: String? = null
      var bannerImage: String? = null
      var shortDescription: String? = null
      while (true) {
        // Branches 0 to 3 follow RESPONSE_KEYS order: id, name, bannerImage, shortDescription.
        // Reordering the list without the branches would swap fields.
        when (reader.T0(RESPONSE_KEYS)) {
          0 -> id = d_2.a.a(reader, customScalarAdapters)
          1 -> name = d_2.a.a(reader, customScalarAdapters)
          2 -> bannerImage =
              d_2.i.a(reader, customScalarAdapters)
          3 -> shortDescription =
              d_2.i.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and name have no default. If either key never arrived, the !! throws
      // NullPointerException rather than building a partial SurveyChallenge.
      return GetSurveyRecommendChallengeQuery.SurveyChallenge(
        id = id!!,
        name = name!!,
        bannerImage = bannerImage,
        shortDescription = shortDescription
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: GetSurveyRecommendChallengeQuery.SurveyChallenge
    ) {
      writer.q("id")
      d_2.a.b(writer, customScalarAdapters, value.id)
      writer.q("name")
      d_2.a.b(writer, customScalarAdapters, value.name)
      writer.q("bannerImage")
      d_2.i.b(writer, customScalarAdapters, value.bannerImage)
      writer.q("shortDescription")
      d_2.i.b(writer, customScalarAdapters, value.shortDescription)
    }

	private val RESPONSE_KEYS = listOf("id", "name", "bannerImage", "shortDescription")
}
