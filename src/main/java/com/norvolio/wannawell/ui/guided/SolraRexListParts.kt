package com.norvolio.wannawell.ui.guided

import android.view.View
import androidx.core.view.isVisible
import app.content.Target
import app.home.ui.ChallengeDetailNavigator
import app.bottomsheet.NavDestination
import com.norvolio.wannawell.R
import solrarex.SolraRex

/** The guided list adapter, with a plain click callback. */
fun SolraRexAdapter(isTemplate: Boolean, listener: (SolraRex) -> Unit): SolraRexAdapter =
    SolraRexAdapter(useAltLayout = isTemplate, itemClickListener = SolraRexAdapter.OnItemClickListener(listener))

fun SolraRexAdapter.submitItems(items: List<SolraRex>) = submitList(items)

/** The detail page of the content [id] of the given type. */
fun ChallengeDetailNavigator.toDestination(id: String, type: Target): NavDestination = openChallengeOfType(id, type)

/** Shows the list's no-result view. */
fun showEmptyView(root: View) {
    root.findViewById<View>(R.id.no_result_layout)?.isVisible = true
}

/** The search text shown in the toolbar. */
val SolraRexViewModel.pagingState get() = getPagingState()

/** The list, or the search results while searching. */
val SolraRexViewModel.combinedState get() = getCombinedState()

/** True while search results are shown. */
val SolraRexViewModel.pagedContents get() = getPagedContents()

val SolraRexViewModel.avatarFlow get() = getAvatarFlow()
