package com.norvolio.wannawell.service

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.norvolio.wannawell.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification whose tap opens the main screen on the entity it names. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    @Test
    fun aDataMessageShowsANotificationThatOpensItsEntity() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "New badge")
            putString("body", "You earned a badge")
            putString("entityType", "badge")
            putString("entityId", "b1")
        }))

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New badge", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("b1", opened.getStringExtra("entityId"))
        assertEquals("badge", opened.getStringExtra("entityType"))
    }
}
