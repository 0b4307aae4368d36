package app.network

import app.graphql.GetPlaylistCategoriesQuery
import app.graphql.GetPlaylistsQuery
import app.model.Gender2
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.domain.model.gender.Gender
import data.repository.Category
import ui.playlist.Playlist

/**
 * Turns server values into the app's models.
 */
object GenderConverter {

    /** The reverse of EditGenderViewModel's mapping: the server's Unknown is "prefer not to say". */
    fun toGender(gender: Gender2?): Gender = when (gender) {
        Gender2.Male -> Gender.Male
        Gender2.Female -> Gender.Female
        Gender2.Unknown -> Gender.PreferNotToSay
        else -> Gender.Unknown
    }

    fun toCategories(list: List<GetPlaylistCategoriesQuery.GetPlayListCategory?>): List<Category> =
        list.filterNotNull().map { Category(id = it.id.orEmpty(), name = it.name.orEmpty()) }

    fun toPlaylists(list: List<GetPlaylistsQuery.GetPlayList?>): List<Playlist> =
        list.filterNotNull().map { playlist ->
            Playlist(
                id = playlist.id.orEmpty(),
                name = playlist.name.orEmpty(),
                thumbnail = playlist.thumbnail.orEmpty(),
                // The player reads the app's videos.
                videos = playlist.videos.orEmpty().map { Video(it.url, it.title, it.description, it.thumbnail) }
            )
        }
}
