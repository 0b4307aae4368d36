/*
 * Combines an array of flows into one ExploreUIModel stream, casting each latest value by its
 * position and passing the built model to the collector.
 */
package com.norvolio.wannawell.ui.explore

import app.announcement.Announcement
import app.challenge4.Program
import app.content.OneLifeContent
import app.home.ui.SectionListItem
import app.home.ui.ToolbarModel
import ui.shared.state.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Merges the latest values of the nine screen sources into one UI model.
class ExploreStateCombiner(private val flows: Array<Flow<Any?>>) :
    Flow<ExploreUIModel> {

    override suspend fun collect(collector: FlowCollector<ExploreUIModel>) {
        // Nothing is emitted until every flow has produced a value; afterwards any single emission
        // rebuilds the whole model.
        combine(*flows) { states ->
            val toolbarModel = states[0] as ToolbarModel
            // Indices are fixed: the array needs at least nine flows in this order, and a value of
            // the wrong class throws during collection.
            val list = (states[1] as List<Announcement>)
            // An empty announcement list yields a null announcement.
            val announcement = list.firstOrNull()
            val section1 = states[2] as ViewState<List<Program>>
            val section3 = states[3] as ViewState<List<SectionListItem>>
            val section4 = states[4] as ViewState<List<SectionListItem>>
            val section5 = states[5] as ViewState<List<SectionListItem>>
            val section6 = states[6] as ViewState<List<SectionListItem>>
            val challengeLiveData = states[7] as ViewState<OneLifeContent>
            val screenState = states[8] as ExploreMode

            ExploreUIModel(
                toolbarModel,
                announcement,
                section1,
                section3,
                section4,
                section5,
                section6,
                challengeLiveData,
                screenState
            )
        }.collect(collector)

    }
}
