package app.graphql.adapter

import app.graphql.GetSurveyRecommendChallengeQuery

object ChallengeQueryAdapter : l2.b_2<GetSurveyRecommendChallengeQuery.SurveyChallengeData> {

    /**
     * The key "getChallenge" fills the property challenge. Rename this entry and the key in write
     * together.
     */
    private val RESPONSE_NAMES = listOf(
        "getChallenge"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): GetSurveyRecommendChallengeQuery.SurveyChallengeData {
        // Stays null when "getChallenge" is absent; SurveyChallengeData is still built.
        var challenge: GetSurveyRecommendChallengeQuery.SurveyChallenge? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> challenge = l2.d_2.b(l2.d_2.d(CommunityInfoAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSurveyRecommendChallengeQuery.SurveyChallengeData(
            challenge = challenge
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: GetSurveyRecommendChallengeQuery.SurveyChallengeData
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: GetSurveyRecommendChallengeQuery.SurveyChallengeData
    ) {
        writer.q("getChallenge")
        l2.d_2.b(l2.d_2.d(CommunityInfoAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.challenge)
    }
}
