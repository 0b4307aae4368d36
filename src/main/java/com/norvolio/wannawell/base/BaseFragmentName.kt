package com.norvolio.wannawell.base

/** The app's base fragment, as the My Day navigators name it. */
typealias BaseFragment = app.bottomsheet.BaseFragment
