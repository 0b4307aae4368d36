/*
 * Drives SolvaNiaBottomSheetFragment under Robolectric inside a bare AppCompatActivity. openSheet
 * shows it through its builder with the given filters and callback, idles the main looper so the
 * fragment is attached, and lays out its goal list by hand so view holders exist. One test clears
 * every selection and reads the list passed to the apply callback. The other records adapter
 * notifications after a row tap, to check the tap is reported as one change with a payload.
 */
package com.norvolio.wannawell.ui.challenge.challengelist

import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.goal.Goal
import app.solvania.SolvaNia
import com.norvolio.wannawell.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The goal filter sheet of the challenge list: with a selection the second button clears it
 * instead of closing (choosing a goal is tested from the app's start in ChallengeListJobsTest).
 * A goal tapped here changes its row in place: a bind with a payload, not a removal and an insertion.
 */
@RunWith(RobolectricTestRunner::class)
class SolvaNiaBottomSheetFragmentTest {

    private val sleep = Goal("g1", "Sleep", "Sleep")
    private val food = Goal("g2", "Food", "Food")

    private fun openSheet(filters: List<SolvaNia>, onChosen: (List<SolvaNia>) -> Unit): SolvaNiaBottomSheetFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SolvaNiaBottomSheetFragment.builder().setFilters(filters).onFiltersSelected(onChosen).show(host.supportFragmentManager)
        // Idling lets the pending show run before the fragment is looked up by its tag; the cast
        // throws if it is not there.
        ShadowLooper.idleMainLooper()
        val sheet = host.supportFragmentManager.findFragmentByTag("SolvaNiaBottomSheetFr") as SolvaNiaBottomSheetFragment
        sheet.requireView().findViewById<RecyclerView>(R.id.rv_filter_goals).apply {
            // The list is given an explicit 1000 by 2000 pixel layout so rows are bound and
            // findViewHolderForAdapterPosition(0) can return a holder.
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        return sheet
    }

    @Test
    fun clearDeselectsEveryGoalAndKeepsTheSheetOpen() {
        var chosen: List<SolvaNia>? = null
        val sheet = openSheet(listOf(SolvaNia(sleep, true), SolvaNia(food, true))) { chosen = it }
        val second = sheet.requireView().findViewById<Button>(R.id.close_filter_text_button)
        // With any goal selected the second button reads Clear. After a click it reads Close, and
        // the sheet is still open, so apply can still be pressed.
        assertEquals("Clear", second.text.toString())

        second.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Close", second.text.toString())
        sheet.requireView().findViewById<Button>(R.id.apply_filters_button).performClick()
        ShadowLooper.idleMainLooper()
        // Clearing keeps every goal in its order and only turns each flag to false.
        assertEquals(listOf(SolvaNia(sleep, false), SolvaNia(food, false)), chosen)
    }

    @Test
    fun choosingAGoalRebindsItsRowWithAPayload() {
        val sheet = openSheet(listOf(SolvaNia(sleep, false), SolvaNia(food, false))) {}
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_filter_goals)
        val changes = mutableListOf<String>()
        // Each notification kind is recorded as a string, so an unexpected removal or insertion
        // shows up in the final assertion.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changes += "changed $positionStart with $payload"
            }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed $positionStart" }
        })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Polls the main looper every 10 ms for up to 10 seconds until the first notification
        // arrives. The assertion runs even after a timeout and then reports an empty list.
        val end = System.currentTimeMillis() + 10_000
        while (changes.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Expects exactly one change, at row 0, whose payload prints like the toggled SolvaNia
        // with its flag now true.
        assertEquals(listOf("changed 0 with ${SolvaNia(sleep, true)}"), changes)
    }
}
