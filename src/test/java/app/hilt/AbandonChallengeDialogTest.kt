package app.hilt

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.premium.TermOfUseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The abandon sheet shows the question's answers and hands the one picked to its listener. */
@RunWith(RobolectricTestRunner::class)
class AbandonChallengeDialogTest {

    @Test
    fun thePickedAnswerReachesTheListener() {
        val host = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        val model = AbandonModel("c1", "Walk", "Why do you leave?", arrayListOf("Too hard", "No time"))
        var picked: Pair<AbandonModel, String>? = null
        AbandonChallengeDialog.Builder(model)
            .setListener(object : AbandonChallengeDialog.AbandonListener {
                override fun onAbandonConfirmed(model: AbandonModel, answer: String) {
                    picked = model to answer
                }
            })
            .show(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = host.supportFragmentManager.findFragmentByTag("Challenge End Reason Popup")!!.requireView()
        val answers = sheet.findViewById<RecyclerView>(R.id.rvAbandonChallengeAnswers)
        answers.scrollToPosition(1)
        answers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        answers.layout(0, 0, 480, answers.measuredHeight)
        answers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<View>(R.id.abandon_button).performClick()

        assertEquals(model to "No time", picked)
    }
}
