package app.common

import android.content.Context

/** The android.resource URI of one of the app's resources, as image loaders take it. */
fun Context.resourceUriString(resId: Int): String = resourceUriString(this, resId)
