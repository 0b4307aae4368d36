package com.norvolio.wannawell.ui.profile.settings.editWeight

/** The name the weight screen is tracked under. */
fun EditWeightActivity.getScreenName(): String = screenName
