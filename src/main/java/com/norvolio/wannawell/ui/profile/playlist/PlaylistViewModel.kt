/*
 * Holds the filter list, the selected filter ids and the matching playlists as state flows for the
 * UI. queryFilters loads categories from the repository and maps them to Filter items. addFilter
 * and removeFilter edit the selected ids and then re-run queryPlaylists, which passes the current
 * ids to the repository's save and publishes the returned playlists. Failures are only logged, so
 * each flow keeps its previous value.
 */
package com.norvolio.wannawell.ui.profile.playlist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.Filter
import data.repository.DataRepository
import ui.playlist.Playlist
import data.repository.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlaylistViewModel @Inject constructor(
    private val playlistRepository: DataRepository
    ) : ViewModel() {

    private val _filters = MutableStateFlow<List<Filter>>(emptyList())
    val filters: StateFlow<List<Filter>> get() = _filters

    private val _selectedIds = MutableStateFlow<List<String>>(emptyList())
    val selectedIds: StateFlow<List<String>> get() = _selectedIds

    private val _playlists = MutableStateFlow<List<Playlist>>(emptyList())
    val playlists: StateFlow<List<Playlist>> get() = _playlists


    private fun refresh() {
        queryPlaylists()
    }

    fun addFilter(id: String) {
        viewModelScope.launch {
            // Appends the id even if it is already selected, so a repeated add leaves a duplicate,
            // and List minus in removeFilter then drops only the first occurrence.
            _selectedIds.value += id
            // The id list is updated before the query is launched, so the query reads the new
            // selection.
            refresh()
        }
    }

    fun removeFilter(id: String) {
        viewModelScope.launch {
            if (_selectedIds.value.contains(id)) {
                _selectedIds.value -= id
            }
            refresh()
        }
    }

    fun queryFilters() {
        viewModelScope.launch {
            val result = playlistRepository.load()
            result
                .onSuccess {
                    Log.d("PlaylistViewModel", "queryFilters: $it")
                    _filters.value = it.toUiModels()
                }
                .onFailure {
                    Log.e("PlaylistViewModel", "queryFilters: error  $it")
                }
        }
    }

    fun queryPlaylists() {
        viewModelScope.launch {
            // The ids are sent together, for example ["a","b"], and an empty selection is still
            // sent.
            val result = playlistRepository.save(selectedIds.value)
            result
                .onSuccess {
                    Log.d("PlaylistViewModel", "queryPlaylists: success  $it")
                    _playlists.value = it
                }
                .onFailure {
                    Log.e("PlaylistViewModel", "queryPlaylists: failure  $it")
                }

        }
    }

    private fun List<Category>.toUiModels(): List<Filter> = map { content ->
        Filter(
            id = content.id,
            name = content.name
        )
    }

    fun loadFilters() = queryFilters()

    fun loadPlaylists() = queryPlaylists()

    /**
     * Renamed on the JVM because getFilters would clash with the generated getter of the filters
     * property. The same applies to the two functions below.
     */
    @JvmName("filtersFlow")
    fun getFilters() = filters

    @JvmName("selectedIdsFlow")
    fun getSelectedIds() = selectedIds

    @JvmName("playlistsFlow")
    fun getPlaylists() = playlists
}
