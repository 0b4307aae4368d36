package app.extensions

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour int of a colour resource, for callers that pass the context. */
fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
