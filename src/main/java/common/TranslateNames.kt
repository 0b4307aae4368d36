package common

import android.content.Context

/** This text translated, or the text itself when it can't be. */
suspend fun String.translateOrFallback(context: Context): CharSequence = app.common.translateOrFallback(this, context)
