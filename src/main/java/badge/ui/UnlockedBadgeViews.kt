package badge.ui

import app.binding.UnlockedBadgeDialogBinding

// The badge-unlocked dialog's views under the names the dialog uses.
val UnlockedBadgeDialogBinding.closeButton get() = unlockedBadgeCloseView
val UnlockedBadgeDialogBinding.badgeName get() = unlockedBadgeName
val UnlockedBadgeDialogBinding.description get() = unlockedBadgeDescription
val UnlockedBadgeDialogBinding.shareButton get() = unlockedBadgeShareButton
