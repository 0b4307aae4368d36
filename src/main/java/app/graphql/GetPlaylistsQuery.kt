package app.graphql

import app.graphql.adapter.PlayListsAdapter
import app.graphql.adapter.PlaylistFilterAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.PlayListFilter

/**
 * Unlike the other operations, $playlistFilter has no "!" in the query, so the filter variable is
 * optional.
 */
data class GetPlaylistsQuery(
    val playlistFilter: Optional<PlaylistFilter?>
) : Query<GetPlaylistsQuery.Data> {
    override fun id(): String = "2f134e7f6ec10dedf4d633c230c87fb60880ae67dbb1f7d87cde3704baa66aac"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getPlaylists"

    override fun document(): String = document

    override fun adapter(): Adapter<Data> = PlayListsAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PlaylistFilterAdapter.adapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val getPlayLists: List<GetPlayList>?
    ) : Query.Data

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
