package com.norvolio.wannawell.ui.onboarding

// A welcome slide as the pager shows it: the onboarding page.
typealias BaseListItemUiData = app.onboarding.OnboardPage
