package challengenavigation

import app.bottomsheet.BaseBottomSheetDialogFragment
import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.createChallengeNavigatorFromDetail as fromDetail

/** The challenge navigator of a detail sheet, for callers that pass the sheet first. */
fun createChallengeNavigatorFromDetail(
    sheet: BaseBottomSheetDialogFragment,
    controller: ChallengeStateController
): ChallengeDetailNavigator = sheet.fromDetail(controller)
