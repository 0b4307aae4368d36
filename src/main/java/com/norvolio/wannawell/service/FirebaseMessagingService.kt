/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications that open MainActivity.
 * onMessageReceived picks one of two builders: messages with a notification block take their title
 * and body from it, and data-only messages take them from the data map. Both paths build a
 * PendingIntent carrying entity extras, resolve a channel ID and may attach a raw-resource sound.
 * Both then hand off to showNotification, which creates the channel on Android O and later and
 * posts under a fixed ID. After posting, the message is logged and onPushReceived is called.
 */
package com.norvolio.wannawell.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import app.common.runIfReady
import app.extensions.isNotNull
import notifications.onPushReceived

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    companion object

    /**
     * From API 26 on, a notification channel must exist before anything is posted to it. Android
     * ignores sound changes for a channel ID that already exists, so the sound given on the first
     * call for an ID is the one that stays.
     */
    private fun ensureChannel(id: String, sound: String?, manager: NotificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(id, getString(R.string.notification_channel_name), importance)
        if (sound != null) {
            val audio = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()
            channel.setSound(getSoundUri(sound), audio)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Request code 0 is shared by every notification. With FLAG_UPDATE_CURRENT, a new push
     * overwrites the extras of an earlier pending intent instead of creating a second one.
     */
    private fun createPendingIntent(intent: Intent): PendingIntent {
        return PendingIntent.getActivity(this, 0, intent, getPendingIntentFlags() or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * The channel comes from the notification block's channelId first, then the data key
     * channel_id, then the default resource string. For example, a data-only message with
     * channel_id "promo" resolves to "promo".
     */
    private fun resolveChannelId(message: RemoteMessage): String {
        val notification = message.notification?.channelId
        val data = message.data["channel_id"] as String?
        val channel = notification ?: data ?: getString(R.string.default_notification_channel_id)
        Log.e("MyFirebaseMsgService", "getChannelId: $channel")
        return channel
    }

    /**
     * FLAG_ONE_SHOT lets the intent fire only once. FLAG_IMMUTABLE is required for PendingIntents
     * from API 31 on.
     */
    private fun getPendingIntentFlags(): Int {
        var flags = 0
        flags = flags or PendingIntent.FLAG_ONE_SHOT
        flags = flags or PendingIntent.FLAG_IMMUTABLE
        return flags
    }

    private fun getSoundUri(sound: String?): Uri {
        val uri = Uri.parse("android.resource://" + packageName + "/raw/" + sound)
        Log.e("MyFirebaseMsgService", "getUriOfNotificationSound: uri of notification :is sound found  ${uri.isNotNull()}")
        return uri
    }

    private fun logRemoteMessage(message: RemoteMessage) {
        Log.d("MyFirebaseMsgService", "remote notification channelId : ${message.notification?.channelId}")
        Log.d("MyFirebaseMsgService", "remote notification title : ${message.notification?.title}")
        Log.d("MyFirebaseMsgService", "remote notification body : ${message.notification?.body}")
        Log.d("MyFirebaseMsgService", "remote notification sound :${message.notification?.sound}")
        Log.d("MyFirebaseMsgService", "remote message data  : ${message.data}")
    }

    /**
     * Every notification is posted with ID 0, so each new one replaces the one currently shown
     * instead of stacking.
     */
    private fun showNotification(channelId: String, sound: String?, builder: NotificationCompat.Builder) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        ensureChannel(channelId, sound, manager)
        manager.notify(0, builder.build())
    }

    /**
     * On this data-only path, title and body come from the data map, and entityName is passed to
     * MainActivity along with entityId and entityType. Such a message has no notification block,
     * so the sound lookup yields null and no custom sound is set.
     */
    private fun sendDataNotification(message: RemoteMessage) {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("entityId", message.data["entityId"] as String?)
            putExtra("entityType", message.data["entityType"] as String?)
            putExtra("entityName", message.data["entityName"] as String?)
        }
        val pending = createPendingIntent(intent)
        val sound = message.notification?.sound
        Log.e("MyFirebaseMsgService", "sendNotification:sound $sound")
        val channelId = resolveChannelId(message)
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.logoapp)
            .setContentTitle(message.data["title"] as CharSequence?)
            .setContentText(message.data["body"] as CharSequence?)
            .applySound(sound)
            .setAutoCancel(true)
            .setColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_primary))
            .setContentIntent(pending)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.data["body"] as CharSequence?))

        showNotification(channelId, sound, builder)
    }

    /**
     * This is reached only after onMessageReceived has checked that notification is non-null, so
     * the !! reads do not throw.
     */
    private fun sendPayloadNotification(message: RemoteMessage) {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("entityId", message.data["entityId"] as String?)
            putExtra("entityType", message.data["entityType"] as String?)
        }
        val pending = createPendingIntent(intent)
        val sound = message.notification?.sound
        val channelId = resolveChannelId(message)
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.logoapp)
            .setContentTitle(message.notification!!.title)
            .setContentText(message.notification!!.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.notification!!.body))
            .applySound(sound)
            .setAutoCancel(true)
            .setColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_primary))
            .setContentIntent(pending)
            .setChannelId(channelId)

        showNotification(channelId, sound, builder)
    }

    /**
     * Keeps the builder's default sound when sound is null; otherwise sets the raw-resource URI
     * from getSoundUri.
     */
    private fun NotificationCompat.Builder.applySound(sound: String?): NotificationCompat.Builder {
        val uri = getSoundUri(sound)
        if (sound != null && uri != null) {
            setSound(uri)
        }
        return this
    }

    /**
     * Whether a notification block is present decides the path. Posting happens before logging and
     * before onPushReceived.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null) {
            sendPayloadNotification(remoteMessage)
        } else {
            sendDataNotification(remoteMessage)
        }
        runIfReady { logRemoteMessage(remoteMessage) }

        onPushReceived(this)
    }
}
