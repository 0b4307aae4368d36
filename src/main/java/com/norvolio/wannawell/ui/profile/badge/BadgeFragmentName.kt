package com.norvolio.wannawell.ui.profile.badge

/** The badges screen, as the fragment navigator names it. */
typealias BadgeFragment = BadgesFragment
