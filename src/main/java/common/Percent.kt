package common

/** This count as a percentage of [total]: 1 percentOf 4 is 25. */
infix fun Number.percentOf(total: Number): Float = app.common.percentOf(this, total)
