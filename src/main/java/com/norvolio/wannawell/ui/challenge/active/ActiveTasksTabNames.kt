package com.norvolio.wannawell.ui.challenge.active

/** The tasks tab of the pager. */
fun app.challenge.tasks.ActiveTasksFragment.Companion.newInstance() = create()
