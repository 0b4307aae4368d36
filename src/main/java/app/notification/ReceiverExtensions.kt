/*
 * Shortcuts that build a ReceiverDelegate on an activity, and a helper that unregisters by the
 * default tag.
 */
package app.notification

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.registerReceiver(
    notificationTag: String,
    onReceive: (Context?, Intent?) -> Unit
) = ReceiverDelegate(this, notificationTag, onReceive)

fun FragmentActivity.registerDefaultReceiver(onReceive: (Context?, Intent?) -> Unit) = registerReceiver(
    "notificationReceived",
    onReceive
)

/**
 * A null context does nothing; otherwise the tag registerDefaultReceiver uses goes to
 * ReceiverRegistry.
 */
fun unregisterReceiver(context: Context?) {
    if (context != null) {
        ReceiverRegistry.unregisterByTag(context, "notificationReceived")
    }
}
