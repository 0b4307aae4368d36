package app.extensions

/** withAlpha(color, alpha) as an extension on the colour. */
fun Int.withAlpha(alpha: Float): Int = withAlpha(this, alpha)

/** orFalse() read as a property. */
val Boolean?.orFalse: Boolean get() = orFalse()
