// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging). The served AAR needs a
// Firebase project and Google Play services for its token, so the members the app calls are stood in:
// the token comes from here, and FirebaseMessagingService / RemoteMessage carry a message built from a
// Bundle (its string entries are the data; "gcm.notification.title" / "body" / "android_channel_id" /
// "sound" make the notification part), so a test can deliver a push to the app's service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forResult(STAND_IN_TOKEN)

    companion object {
        const val STAND_IN_TOKEN = "stand-in-push-token"
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}
}

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().filterNot { it.startsWith(NOTIFICATION_PREFIX) }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()

    val notification: Notification?
        get() = if (bundle.keySet().any { it.startsWith(NOTIFICATION_PREFIX) }) Notification(bundle) else null

    class Notification internal constructor(bundle: Bundle) {
        val title: String? = bundle.getString(NOTIFICATION_PREFIX + "title")
        val body: String? = bundle.getString(NOTIFICATION_PREFIX + "body")
        val channelId: String? = bundle.getString(NOTIFICATION_PREFIX + "android_channel_id")
        val sound: String? = bundle.getString(NOTIFICATION_PREFIX + "sound")
    }

    private companion object {
        const val NOTIFICATION_PREFIX = "gcm.notification."
    }
}
