package com.norvolio.wannawell.ui.custom

import app.common.percentOf as percentOfTotal
import app.extensions.withAlpha as colorWithAlpha

/** This count as a percentage of total, as the step rings take it. */
fun Number.percentOf(total: Number): Float = percentOfTotal(this, total)

/** This colour with the given alpha (0 to 1). */
fun Int.withAlpha(alpha: Float): Int = colorWithAlpha(this, alpha)

/** Null counts as false. */
val Boolean?.orFalse: Boolean get() = this == true
