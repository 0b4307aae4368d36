package app.extensions

import android.content.Context
import android.content.Intent

/** Starts [activity], with the intent set up by [block]. */
fun Context.startActivityWith(activity: Class<*>, block: Intent.() -> Unit) {
    startActivity(Intent(this, activity).apply(block))
}
