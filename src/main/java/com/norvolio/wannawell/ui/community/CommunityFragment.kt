package com.norvolio.wannawell.ui.community

/** The community tab of the main screen: the boards (CommunityCategoryFragment). */
typealias CommunityFragment = CommunityCategoryFragment
