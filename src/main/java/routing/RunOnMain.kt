package routing

import android.app.Activity

/**
 * Runs block on the main thread: at once when called there, otherwise posted to it.
 */
fun Activity.runOnMain(block: () -> Unit) = runOnUiThread(block)
