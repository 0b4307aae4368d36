package com.norvolio.wannawell.ui.authentication

// The base of the sign-in and sign-up screens: the app's base activity.
typealias BaseFragment = com.norvolio.wannawell.base.BaseActivity
