package common

import android.content.Context
import app.common.translateOrFallback

/** This HTML text formatted for a text view (plain HTML when the formatter fails). */
suspend fun String.toFormattedText(context: Context): CharSequence = translateOrFallback(this, context)
