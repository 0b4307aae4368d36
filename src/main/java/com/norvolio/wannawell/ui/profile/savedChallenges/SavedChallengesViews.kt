package com.norvolio.wannawell.ui.profile.savedChallenges

import app.binding.SavedChallengesBinding

/** The screen's toolbar. */
val SavedChallengesBinding.toolbar get() = savedChallengesToolbar
