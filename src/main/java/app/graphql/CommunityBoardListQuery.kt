package app.graphql

import app.graphql.adapter.CommunityBoardsQueryAdapter
import app.model.CommunityType
import l2.d

class CommunityBoardListQuery : l2.e0_2<CommunityBoardListQuery.Data> {
    override fun c(): String = "c5a9ec4cc1c4de051477c820c4dae406f282edf16119d017c9dde95f033f7885"

    override fun d(): String = Document

    override fun name(): String = "CommunityBoardList"

    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        // The query takes no variables.
    }

    override fun b(): l2.b_2<Data> = CommunityBoardsQueryAdapter.d()

    /**
     * Both the list and its entries may be null.
     */
    data class Data(val getCommunityBoards: List<GetCommunityBoard?>?) : l2.z_2.a_2

    /**
     * joined and board may each be null, as may every field of Board.
     */
    data class GetCommunityBoard(
        val joined: Boolean?,
        val board: Board?
    )

    data class Board(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val communityId: String?,
        val communityType: CommunityType?,
        val published: Boolean?,
        val corporate: Boolean?
    )

    /**
     * The query holds no state, so every instance equals every other.
     */
    override fun equals(other: Any?): Boolean {
        return other is CommunityBoardListQuery
    }

    /**
     * Hashing the class keeps hashCode consistent with equals, since all instances share one hash.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    companion object {
        const val Document: String = "query CommunityBoardList { getCommunityBoards { joined board { id name en_name image communityId communityType published corporate } } }"
    }
}
