package com.norvolio.wannawell.ui.challenge.challengelist

import androidx.fragment.app.Fragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation as send

/** Sends [destination] to the host, whose navigator decides the stacking; [singleTop] is not read. */
internal fun Fragment.sendNavigation(destination: NavDestination, singleTop: Boolean) = send(destination = destination)
