/*
 * Converts the data object of GetChallengeActiveDayQuery to and from JSON. It holds a single
 * nullable field under the key getChallengeProgress, and ActiveDayAdapter handles the inner
 * object, wrapped by obj() for the braces and by nullable() for JSON null.
 */
package app.graphql.adapter

import app.graphql.GetChallengeActiveDayQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeProgressAdapter2 : Adapter<GetChallengeActiveDayQuery.Data> {
    private val RESPONSE_NAMES = listOf("getChallengeProgress")

    /**
     * selectName returns the index of the next known key and skips keys not in RESPONSE_NAMES. It
     * returns -1 at the end of the object, which ends the loop. A missing key and a JSON null both
     * leave challengeProgress null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeActiveDayQuery.Data {
        var challengeProgress: GetChallengeActiveDayQuery.ChallengeProgress? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> challengeProgress = ActiveDayAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetChallengeActiveDayQuery.Data(
            challengeProgress = challengeProgress
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeActiveDayQuery.Data) {
        writer.name("getChallengeProgress")
        ActiveDayAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.challengeProgress)
    }
}
