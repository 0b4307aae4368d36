package receiver

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.notification.registerDefaultReceiver

/**
 * The receiver for the "notification received" broadcast, registered while the activity lives.
 */
fun broadcastReceiver(activity: FragmentActivity, onReceive: (Context?, Intent?) -> Unit) =
    activity.registerDefaultReceiver(onReceive)
