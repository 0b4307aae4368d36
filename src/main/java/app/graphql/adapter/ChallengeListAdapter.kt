/*
 * Reads and writes the top-level data of the favorite challenge list query. Its only field,
 * getChallengeList, is a list of challenge objects handled by ChallengeSummaryAdapter. The reader
 * is expected to sit inside the already opened data object, and a missing field leaves the list
 * null.
 */
package app.graphql.adapter

import app.graphql.GetFavoriteChallengeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeListAdapter : Adapter<GetFavoriteChallengeListQuery.Data> {
    private val RESPONSE_KEYS: List<String> = listOf("getChallengeList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteChallengeListQuery.Data {
        var _getChallengeList: List<GetFavoriteChallengeListQuery.GetChallengeList>? = null
        while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Only the list itself may be null here. There is no nullable() before list(), so
                // a JSON null element would be handed straight to the object adapter, which
                // expects an object.
                0 -> _getChallengeList = ChallengeSummaryAdapter.obj().list().nullable().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        return GetFavoriteChallengeListQuery.Data(
            getChallengeList = _getChallengeList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteChallengeListQuery.Data) {
        writer.name("getChallengeList")
        ChallengeSummaryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.getChallengeList)
    }
}
