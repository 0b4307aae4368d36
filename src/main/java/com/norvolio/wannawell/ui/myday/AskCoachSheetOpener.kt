/*
 * When invoked, shows the community-selection bottom sheet for the given communities on the
 * fragment's parent FragmentManager. A chosen community goes to CommunityDialogHandler, which
 * sends CreatePost navigation.
 */
package com.norvolio.wannawell.ui.myday

import app.community.Community
import com.norvolio.wannawell.ui.community.askCoach.AskCoachSelectionBottomSheet

class AskCoachSheetOpener(private val communities: List<Community>, private val fragment: MyDayFragment) : () -> Unit {
    override fun invoke() {
        AskCoachSelectionBottomSheet.builder(communities)
            .setOnCommunitySelected(CommunityDialogHandler(fragment))
            .show(fragment.parentFragmentManager)
    }
}
