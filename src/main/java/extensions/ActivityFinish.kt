package extensions

import android.app.Activity

/** Closes this screen. */
fun Activity.finishActivity() = finish()
