package com.norvolio.wannawell.ui.challenge.challengelist

import com.norvolio.wannawell.GetUnreadNotificationCountQuery

/** The main state's answer names no avatar; the list reloads its homepage for any id. */
val GetUnreadNotificationCountQuery.Data.avatarId: Int? get() = null
