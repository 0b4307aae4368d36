/*
 * Turns each ViewState<MyDay> emission into view visibility changes on the fragment's binding.
 * Loading shows only the loading GIF, Success chooses between the list and the empty state, and
 * Error shows an error on the root view.
 */
package com.norvolio.wannawell.ui.myday

import android.view.View
import androidx.core.view.isVisible
import app.myday.MyDay
import kotlinx.coroutines.flow.FlowCollector
import ui.shared.state.ViewState

internal class UiStateCollector(
    private val fragment: MyDayFragment,
) : FlowCollector<ViewState<MyDay>> {

    override suspend fun emit(value: ViewState<MyDay>) {
        val isLoading = value is ViewState.Loading

        // Loading also hides the empty state and refreshes the coach button, so an earlier empty
        // result does not stay on screen.
        if (isLoading) {
            fragment.binding.emptyStateView.root.visibility = View.GONE
            fragment.setupCoachButtonState()
        }
        fragment.binding.apply {
            rvMyDay.isVisible = !isLoading
            scrollToSectionButton.isVisible = !isLoading
            myDayLoadingGif.isVisible = isLoading
        }

        // Success overrides the visibilities set above; for example, a day with no suggestions
        // shows the empty view and hides the list and scroll button.
        if (value is ViewState.Success) {
            val myDay = value.value
            val isEmpty = myDay.hasNoSuggestions()

            fragment.binding.emptyStateView.root.isVisible = isEmpty
            fragment.binding.rvMyDay.isVisible = !isEmpty
            fragment.binding.scrollToSectionButton.isVisible = !isEmpty
            fragment.binding.askYourCoachButton.isVisible = myDay.suggestions.items.isNotEmpty()

            fragment.showCommunities(myDay.suggestions.items)
        }

        if (value is ViewState.Error) {
            value.message
            fragment.showError(fragment.binding.root)
        }
    }
}
