/*
 * A fragment shows a horizontal row of filters above a two-column grid of playlists, both fed from
 * PlaylistViewModel flows. onViewCreated binds the view, builds both lists, starts three
 * view-lifecycle collectors and then asks the view model to load filters and playlists. Filter
 * toggles and removals go to the view model by id, and the adapters change only through the
 * collected flows. Tapping a playlist opens VideoActivity with that playlist's videos.
 */
package com.norvolio.wannawell.ui.profile.playlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.extensions.dpToPx as dpToPxFloat
import app.extensions.getScreenSizeDp
import app.extensions.openActivity
import app.extensions.setGridLayout
import app.extensions.setHorizontalLinear
import app.filter.FilterAdapter
import app.filter.PlaylistListener
import app.binding.PlaylistCategoryBinding
import com.norvolio.wannawell.R
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.ui.video.VideoActivity
import kotlinx.coroutines.launch
import ui.playlist.Playlist
import ui.playlist.PlaylistAdapter

@AndroidEntryPoint(BaseFragment::class)
class PlaylistFragment :
    Hilt_PlaylistFragment(R.layout.fragment_playlist),
    PlaylistListener {

    companion object {
        fun create(): PlaylistFragment = PlaylistFragment()

        /** The same as create, as the navigator calls it. */
        fun newInstance() = create()
    }

    override fun getAnalyticsScreenName(): String = "Playlist page"

    private var binding: PlaylistCategoryBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because binding is null outside
     * that span.
     */
    private val viewBinding get() = binding!!

    /**
     * Assigned in setupFilterAdapter, so setupViews must run before observeFlows, whose collectors
     * call this adapter.
     */
    private lateinit var filterAdapter: FilterAdapter

    private val playlistAdapter by lazy { PlaylistAdapter(::onPlaylistClicked) }

    private val viewModel: PlaylistViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PlaylistCategoryBinding.bind(view)
        setupViews()
        // Collectors start before the loads are requested.
        observeFlows()

        viewModel.loadFilters()
        viewModel.loadPlaylists()
    }

    private fun setupViews() {
        viewBinding.playlistCategoryInner.container.setOnClickListener(::onToolbarClicked)

        viewBinding.filterPlaylistCategory.run {
            setHorizontalLinear()
            setupFilterAdapter()
            adapter = filterAdapter
        }

        viewBinding.playlistCategory.run {
            setGridLayout(2)
            adapter = playlistAdapter
        }
    }

    private fun onToolbarClicked(view: View) {
        sendGoBack()
    }

    /**
     * For a second screen value of 360 dp, the item width is 180 - 24 = 156 dp, converted to
     * pixels. Without a context, FilterAdapter receives null.
     */
    private fun setupFilterAdapter() {
        // Item width: half the screen width minus spacing
        val adapterPadding = context
            ?.getScreenSizeDp()
            ?.second
            ?.let { screenWidth ->
                val itemWidth = (screenWidth / 2) - 24 // dp
                itemWidth.dpToPxFloat().toInt()
            }

        filterAdapter = FilterAdapter(adapterPadding).apply {
            setFilterListener(this@PlaylistFragment)
        }
    }

    override fun onPlaylistToggled(id: String, name: String) {
        viewModel.addFilter(id)
    }

    override fun onPlaylistRemove(id: String, name: String) {
        viewModel.removeFilter(id)
    }

    private fun onPlaylistClicked(playlist: Playlist) {
        val context = context ?: return

        context.openActivity(VideoActivity::class.java) {
            // Wrapped in an ArrayList because Intent.putExtra takes Serializable, which a plain
            // List is not.
            putExtra("VIDEO_LIST_EXTRA", ArrayList(playlist.videos))
        }
    }

    private fun observeFlows() {
        // flowWithLifecycle pauses collection while the view is below STARTED and resumes it
        // later. The scope is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .getFilters()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { filters ->
                    filterAdapter.replaceItems(filters)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .getSelectedIds()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { selectedIds ->
                    filterAdapter.setSelectedIds(selectedIds)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .getPlaylists()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { playlists ->
                    playlistAdapter.submitList(playlists)
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept while the fragment lives on.
        binding = null
    }
}
