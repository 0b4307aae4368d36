package app.graphql.adapter

import app.graphql.GetFavoriteChallengeListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Handles one key, "getChallengeList", which is named differently from the class
 * GetFavoriteChallengeListData.
 */
object ChallengeListAdapter : b_2<GetFavoriteChallengeListQuery.GetFavoriteChallengeListData> {
    private val RESPONSE_KEYS: List<String> = listOf("getChallengeList")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetFavoriteChallengeListQuery.GetFavoriteChallengeListData {
        // Stays null unless the key is matched. If the key is matched twice, the later value
        // overwrites the earlier one.
        var _getChallengeList: List<GetFavoriteChallengeListQuery.GetChallengeList?>? = null
        while(true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> _getChallengeList = d_2.b(d_2.a(
                        d_2.b(
                            d_2.d(ChallengeSummaryAdapter, false)))).a(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        return GetFavoriteChallengeListQuery.GetFavoriteChallengeListData(
            getChallengeList = _getChallengeList
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetFavoriteChallengeListQuery.GetFavoriteChallengeListData) {
        writer.q("getChallengeList")
        // Keep this chain in step with the one in a(), or reading and writing treat the list
        // differently.
        d_2.b(d_2.a(d_2.b(d_2.d(ChallengeSummaryAdapter, false)))).b(writer, customScalarAdapters, value.getChallengeList)
    }
}
