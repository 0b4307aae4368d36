/*
 * Defines one-off events that the search view model's event flow delivers.
 */
package ui.library.search

sealed class SearchUiEvent {
    data object ScrollToTop : SearchUiEvent()
}
