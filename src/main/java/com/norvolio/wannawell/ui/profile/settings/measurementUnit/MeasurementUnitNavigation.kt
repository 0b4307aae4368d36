package com.norvolio.wannawell.ui.profile.settings.measurementUnit

import androidx.fragment.app.Fragment
import app.bottomsheet.sendGoBack as goBack

/** Goes back from the given screen, as the back arrow and a saved unit do. */
fun sendGoBack(fragment: Fragment) = fragment.goBack()
