/*
 * MediaNotificationManager builds the media playback notification on notification id 1001. It uses
 * a low-importance channel named from string resources. Its inner adapter reads the title,
 * subtitle, content intent and icon from a MediaControllerCompat tied to the session token.
 * setPlayer attaches a player so the notification follows its state. newSongCallback fires each
 * time the notification asks for content text.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.NotificationUtil
import com.norvolio.wannawell.R

class MediaNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    private val newSongCallback: () -> Unit
){

    private val notificationManager: PlayerNotificationManager

    init {
        // This controller is the only source the adapter reads the current metadata and session
        // activity from.
        val mediaController = MediaControllerCompat(context, sessionToken)

        // Channel id, name and description all come from string resources. The same listener is
        // set before and after configure.
        val builder= PlayerNotificationManager.Builder(
            context,
            AUDIO_NOTIFICATION_ID,
            context.getString(R.string.audio_notification_channel_id),
        )
            .setNotificationListener(notificationListener)
            .apply {
                // Routes through configure so the channel importance is set in one place.
                configure(this)
            }
            .setChannelNameResourceId(R.string.audio_notification_channel)
            .setChannelDescriptionResourceId(R.string.audio_notification_channel_description)
            .setMediaDescriptionAdapter(NotificationDescriptionAdapter(mediaController))
            .setNotificationListener(notificationListener)


        // Icon, color and session token are applied to the built manager. The token lets the
        // notification carry the session's media controls.
        notificationManager = builder.build().apply {
            setSmallIcon(R.drawable.logoapp)
            setColor(ContextCompat.getColor(context, R.color.color_primary))
            setMediaSessionToken(sessionToken)
        }
    }

    private fun configure(builder: PlayerNotificationManager.Builder) {
        builder.setChannelImportance(NotificationUtil.IMPORTANCE_LOW)
    }

    /**
     * Passing a player starts showing and updating the notification for it.
     */
    fun setPlayer(player: Player?) {
        notificationManager.setPlayer(player)
    }

    inner class NotificationDescriptionAdapter(private val mediaController: MediaControllerCompat)
        : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player) =
            mediaController.metadata.description.title.toString()

        override fun createCurrentContentIntent(player: Player) =
            mediaController.sessionActivity

        /**
         * newSongCallback runs on every text request, which happens on each notification update,
         * not only when the track changes.
         */
        override fun getCurrentContentText(player: Player): CharSequence? {
            newSongCallback()
            return mediaController.metadata.description.subtitle?.toString()
        }

        /**
         * Returns null at once so the notification is posted without an icon. Glide then loads
         * iconUri in the background, and callback.onBitmap hands the bitmap back later so the
         * notification can update.
         */
        override fun getCurrentLargeIcon(
            player: Player, callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            val iconUri = mediaController.metadata.description.iconUri
            return null.also {
                Glide.with(context).asBitmap().load(iconUri)
                    .into(object : CustomTarget<Bitmap>() {
                        // Nothing to release: the bitmap is owned by the notification once
                        // delivered.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) = callback.onBitmap(resource)
                    })
            }
        }

    }
    companion object {
        /**
         * Used as the id of the notification this builder posts.
         */
        private const val AUDIO_NOTIFICATION_ID = 1001
    }
}
