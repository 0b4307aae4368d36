/*
 * Tests, as plain JUnit without Android, the ViewState<MyDay> extensions withoutTask and
 * withWaterCount, and MyDayListState.create's choice of scrolled section. The fixture is one
 * loaded day with two groups: water trackers t1 (2 glasses) and t2 (0) in EarlyDay, and t3 (5) in
 * Others.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.model.ActiveTasksGroup
import app.challenge.model.DayPart
import app.challenge.model.WaterTrackerTask
import app.challenge4.MajorChallenge
import app.myday.MyDay
import app.myday.MyDaySuggestions
import app.myday2.MyDaySection
import extensions.withWaterCount
import extensions.withoutTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ui.shared.state.ViewState

/**
 * The rules the My Day view model applies to the loaded day: a completed task leaves its group, a
 * water tracker takes the new glass count, and the filter button starts at the first day part.
 */
class MyDayStateTest {

    private val challenge = MajorChallenge("c1", "Hydrate", "Hydrate", "", "", false, false)

    private fun water(id: String, glasses: Int) =
        WaterTrackerTask(id, "Water", "Water", "", challenge, false, emptyList(), emptyList(), glasses, 8)

    private val day = ViewState.Success(
        MyDay(
            listOf(
                ActiveTasksGroup("EarlyDay", listOf(water("t1", 2), water("t2", 0)), DayPart.EarlyDay),
                ActiveTasksGroup("Others", listOf(water("t3", 5)), DayPart.Others),
            ),
            MyDaySuggestions.empty()
        )
    )

    /**
     * Lists each group's task ids. data!! makes the helper fail on any state that carries no data.
     */
    private fun ViewState<MyDay>.ids() = data!!.tasks.map { group -> group.dailyActiveTasks.map { it.id } }

    @Test
    fun aCompletedTaskLeavesOnlyItsGroup() {
        // Dropping t2 leaves the EarlyDay group as [t1] and the Others group unchanged.
        assertEquals(listOf(listOf("t1"), listOf("t3")), day.withoutTask("t2").ids())
    }

    @Test
    fun theWaterCountChangesOnlyThatTracker() {
        val glasses = day.withWaterCount("t1", 3).data!!.tasks.flatMap { it.dailyActiveTasks }
            .map { (it as WaterTrackerTask).currentGlass }
        // Flattened in group order, only t1 moves from 2 to 3 glasses, while t2 and t3 keep 0 and
        // 5.
        assertEquals(listOf(3, 0, 5), glasses)
    }

    @Test
    fun aDayStillLoadingIsLeftAsItIs() {
        val loading: ViewState<MyDay> = ViewState.Loading()
        // assertSame requires the very same Loading object back, not an equal copy.
        assertSame(loading, loading.withoutTask("t1"))
    }

    @Test
    fun theFilterStartsAtTheFirstDayPartUntilOneIsPicked() {
        val early = MyDaySection.Header(DayPart.EarlyDay)
        val others = MyDaySection.Header(DayPart.Others)
        val sections = listOf(early, others)
        // With no picked item, the first header is chosen with false as its second value. A picked
        // SelectedItem is returned just as given.
        assertEquals(ScrolledSection(early, false), MyDayListState.create(sections, null).scrolledSection)
        val picked = SelectedItem(others, true)
        assertEquals(picked, MyDayListState.create(sections, picked).scrolledSection)
    }
}
