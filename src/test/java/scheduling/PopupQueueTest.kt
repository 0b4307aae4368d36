package scheduling

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.di.AppModule
import badge.ui.BadgeUnlockDialogFragment
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pop-up queue as the app provides it (AppModule's Scheduler2 on the activity tracker): queued
 * badge dialogs show one at a time on the screen that is resumed, the next once the first is closed.
 */
@RunWith(RobolectricTestRunner::class)
class PopupQueueTest {

    private fun badgeDialogs(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<BadgeUnlockDialogFragment>()

    @Test
    fun queuedBadgeDialogsShowOneAtATimeOnTheCurrentScreen() {
        val scheduler = AppModule.provideTextProcessor(CurrentActivityTracker(RuntimeEnvironment.getApplication()))
        val activity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()

        scheduler.schedule(EarnedBadgeSchedulable(EarnedBadge("b1", "https://example.com/b1.png", "First steps")))
        scheduler.schedule(EarnedBadgeSchedulable(EarnedBadge("b2", "https://example.com/b2.png", "Reader")))
        scheduler.resume()
        shadowOf(Looper.getMainLooper()).idle()

        val first = badgeDialogs(activity).single()
        (first as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        val second = badgeDialogs(activity).single()
        assertEquals(false, first === second)
    }

    @Test
    fun anEmptyBadgeIsDroppedAndNothingShows() {
        val scheduler = AppModule.provideTextProcessor(CurrentActivityTracker(RuntimeEnvironment.getApplication()))
        val activity = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()

        scheduler.schedule(EarnedBadgeSchedulable(EarnedBadge("", "", "")))
        scheduler.resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(badgeDialogs(activity).firstOrNull())
    }
}
