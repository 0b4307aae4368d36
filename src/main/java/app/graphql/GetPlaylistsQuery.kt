package app.graphql

import adapter.GetPlaylistsQuery_ResponseAdapter
import app.graphql.adapter.PlaylistFilterAdapter

/**
 * Unlike the other operations, $playlistFilter has no "!" in the query, so the filter variable is
 * optional.
 */
data class GetPlaylistsQuery(
    val playlistFilter: l2.b0_2<PlaylistFilter?>
) : l2.e0_2<GetPlaylistsQuery.Data> {
    override fun c(): String = "2f134e7f6ec10dedf4d633c230c87fb60880ae67dbb1f7d87cde3704baa66aac"

    override fun name(): String = "getPlaylists"

    override fun d(): String = document

    override fun b(): l2.b_2<Data> = l2.d_2.d(GetPlaylistsQuery_ResponseAdapter, false)

    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        PlaylistFilterAdapter.encode(writer, customScalarAdapters, this)
    }

    data class Data(
        val getPlayLists: List<GetPlayList>?
    ) : l2.z_2.a_2

    /**
     * Every field here, including the videos list, is nullable, so callers must handle any of them
     * being absent.
     */
    data class GetPlayList(
        val id: String?,
        val name: String?,
        val videos: List<Video>?,
        val thumbnail: String?,
        val published: Boolean?
    )

    data class Video(
        val id: String?,
        val url: String?,
        val title: String?,
        val description: String?,
        val thumbnail: String?
    )

    companion object {
        /**
         * The selected fields mirror GetPlayList and Video one for one; change them together.
         */
        val document: String
            get() = "query getPlaylists(\$playlistFilter: PlayListFilter) { getPlayLists(filter: \$playlistFilter) { id name videos { id url title description thumbnail } thumbnail published } }"
    }
}
