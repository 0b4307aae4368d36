package notifications

import android.content.Context
import android.content.Intent

/** Broadcast inside the app after a push message was shown, so open screens can refresh their notification count. */
const val ACTION_PUSH_RECEIVED = "com.norvolio.wannawell.PUSH_RECEIVED"

fun onPushReceived(context: Context) {
    context.sendBroadcast(Intent(ACTION_PUSH_RECEIVED).setPackage(context.packageName))
}
