/*
 * Reads and writes the Data root of GetSurveyRecommendChallengeQuery, whose single field
 * getChallenge is delegated to CommunityInfoAdapter2 wrapped by obj() and nullable(). fromJson
 * loops over keys until selectName returns no listed index, and write mirrors it with one
 * name/value pair. toJson just forwards to write.
 */
package app.graphql.adapter

import app.graphql.GetSurveyRecommendChallengeQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ChallengeQueryAdapter : Adapter<GetSurveyRecommendChallengeQuery.Data> {

    private val RESPONSE_NAMES = listOf(
        "getChallenge"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSurveyRecommendChallengeQuery.Data {
        var challenge: GetSurveyRecommendChallengeQuery.GetChallenge? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around CommunityInfoAdapter2, and
                // nullable() lets a JSON null become a null getChallenge instead of an error.
                0 -> challenge = CommunityInfoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If getChallenge is absent, the result simply holds null.
        return GetSurveyRecommendChallengeQuery.Data(
            getChallenge = challenge
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSurveyRecommendChallengeQuery.Data
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSurveyRecommendChallengeQuery.Data
    ) {
        writer.name("getChallenge")
        CommunityInfoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.getChallenge)
    }
}
