package app.media2

import android.app.Notification
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.foreground.ForegroundServiceHelper
import com.norvolio.wannawell.service.media.MediaPlaybackService
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Listen for notifications to be canceled in order to stop the foreground [Service].
 */
class ServiceNotificationListener(private val audioService: MediaPlaybackService) : PlayerNotificationManager.NotificationListener {

    private fun startForegroundNotification(service: MediaPlaybackService,
                                            notificationId: Int,
                                            notification: Notification){
        /**
         * This may look strange, but the documentation for [Service.startForeground]
         * notes that "calling this method does *not* put the service in the started
         * state itself, even though the name sounds like it."
         */
        ContextCompat.startForegroundService(
            service,
            Intent(service.applicationContext, MediaPlaybackService::class.java)
        )
        // startForeground must follow startForegroundService, because a service started that way
        // is required to enter the foreground promptly.
        service.startForeground(notificationId, notification)
        // The flag marks the service as in the foreground; stopForegroundNotification clears it.
        service.isPrepared = true
    }

    private fun stopForegroundNotification(notificationId: Int){
        val service = audioService
        // Order: leave the foreground, clear the flag, stop the service, then cancel the
        // notification by id so nothing stays on screen.
        ForegroundServiceHelper.stopForeground(service, notificationId)
        service.isPrepared = false
        service.stopSelf()
        NotificationManagerCompat.from(service).cancel(notificationId)
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        super.onNotificationPosted(notificationId, notification, ongoing)
        val service = audioService
        // isPrepared stops a repeated ongoing post from starting the foreground twice. A post that
        // is not ongoing stops the service.
        if (ongoing && !service.isPrepared) {
            startForegroundNotification(service, notificationId, notification)
        } else if (!ongoing) {
            stopForegroundNotification(notificationId)
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        super.onNotificationCancelled(notificationId, dismissedByUser)
        // Any cancellation, whether or not the user dismissed it, stops the service.
        stopForegroundNotification(notificationId)
    }
}
