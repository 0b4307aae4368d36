package com.norvolio.wannawell.ui.profile

import app.preferences.PreferencesRepository

/** The signed-in user's id, which the invite link carries. */
fun PreferencesRepository.getUserId(): String = userId
