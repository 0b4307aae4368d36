package scheduling

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.di.AppModule
import badge.ui.BadgeUnlockDialogFragment
import com.norvolio.wannawell.ui.profile.aboutUs.AboutActivity
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The pop-up queue as the app provides it (AppModule's Scheduler2 on the activity tracker): a badge with
 * nothing to show is dropped, and one dismissed for want of a screen frees the queue. (Queued dialogs showing one
 * at a time from the app's start: BackgroundJobsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class PopupQueueTest {

    private fun badgeDialogs(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<BadgeUnlockDialogFragment>()

    @Test
    fun anEmptyBadgeIsDroppedAndNothingShows() {
        val scheduler = AppModule.provideTextProcessor(CurrentActivityTracker(RuntimeEnvironment.getApplication()))
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        scheduler.schedule(EarnedBadgeSchedulable(EarnedBadge("", "", "")))
        scheduler.resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(badgeDialogs(activity).firstOrNull())
    }

    @Test
    fun aBadgeDismissedWithNoScreenLetsTheNextOneShow() {
        val scheduler = AppModule.provideTextProcessor(CurrentActivityTracker(RuntimeEnvironment.getApplication()))
        scheduler.resume()
        scheduler.schedule(EarnedBadgeSchedulable(EarnedBadge("b1", "", "First steps")))
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        scheduler.schedule(EarnedBadgeSchedulable(EarnedBadge("b2", "", "Ten days")))
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(badgeDialogs(activity).firstOrNull())
    }
}
