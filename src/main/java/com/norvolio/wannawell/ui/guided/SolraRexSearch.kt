package com.norvolio.wannawell.ui.guided

import app.core.SearchViewModel
import kotlinx.coroutines.flow.StateFlow
import solrarex.SolraRex
import ui.shared.state.ViewState

/** The search results of the guided list (the pager searches SolraRex items only). */
@Suppress("UNCHECKED_CAST")
internal val SearchViewModel.resultingFlow: StateFlow<ViewState<List<SolraRex>>?>
    get() = results as StateFlow<ViewState<List<SolraRex>>?>

/** True while the search results replace the list. */
internal val SearchViewModel.pagedResults: StateFlow<Boolean> get() = loadingStateFlow

internal fun SearchViewModel.isSearching(): Boolean = isSearching

internal fun SearchViewModel.markAsSearching(searching: Boolean) = setLoading(searching)

internal fun SearchViewModel.onSearchTextChanged(searchText: String) = setSearchText(searchText)

internal fun SearchViewModel.clearSearch() = executeClearCommand()

/** The state is a success. */
internal val ViewState<*>.isSuccess: Boolean get() = this is ViewState.Success<*>
