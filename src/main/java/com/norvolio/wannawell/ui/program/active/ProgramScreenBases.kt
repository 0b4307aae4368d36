package com.norvolio.wannawell.ui.program.active

/** The tasks tab of an active program is a plain app fragment. */
typealias ActiveProgramDetailFragmentBase = app.bottomsheet.BaseFragment
