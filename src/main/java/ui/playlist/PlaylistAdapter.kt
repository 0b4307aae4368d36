/*
 * Lists playlists in a RecyclerView with thumbnail and name, and passes the tapped playlist to the
 * caller. ListAdapter diffs each submitted list through DiffCallback. Rows with the same id are
 * kept and rebound only when the playlists are unequal, which for the Playlist data class covers
 * id, name, thumbnail and videos.
 */
package ui.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlaylistCategoryItemBinding
import app.extensions.ImageLoader

class PlaylistAdapter(
    private val onPlaylistClicked: (Playlist) -> Unit
) : ListAdapter<Playlist, PlaylistAdapter.PlaylistViewHolder>(DiffCallback()) {

    inner class PlaylistViewHolder(
        private val binding: PlaylistCategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(currentItem: Playlist) {
            binding.apply {

                // The listener captures the playlist bound here, and each rebind replaces it, so a
                // recycled card never reports an old item.
                cardView.setOnClickListener {
                    onPlaylistClicked(currentItem)
                }

                ImageLoader.loadImage(imagePlaylistCategory, currentItem.thumbnail)
                playlistName.text = currentItem.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PlaylistCategoryItemBinding.inflate(inflater, parent, false)
        return PlaylistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val currentItem = getItem(position)
        currentItem.let {
            holder.bind(it)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Playlist>() {
        // Compares the whole item
        override fun areContentsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
            // A change in only the video list still triggers a rebind, although the row shows just
            // the thumbnail and name.
            return oldItem == newItem
        }

        // Compares only the playlist ids
        override fun areItemsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
