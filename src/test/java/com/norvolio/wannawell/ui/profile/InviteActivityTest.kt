package com.norvolio.wannawell.ui.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.media.UserPreferences
import com.norvolio.wannawell.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Inviting buddies: the user's invite link (through the AppsFlyer stand-in) is shown, shared and copied. */
@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {

    @Test
    fun userLinkIsShownSharedAndCopied() {
        UserPreferences(RuntimeEnvironment.getApplication()).setUserId("u1")
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val link = activity.findViewById<TextView>(R.id.short_link).text.toString()
        assertTrue(link, link.contains("deep_link_value=inviteuser") && link.contains("u1"))

        activity.findViewById<android.view.View>(R.id.other_layout).performClick()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<android.view.View>(R.id.copy_button).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
