/*
 * Decides the TimelineItemState for a card in an ordered timeline. getState first rejects cards
 * that are not in the list. An enabled card then goes to lastDoneState, which allows undo only for
 * the last enabled card. A disabled card goes to previousItemState, which allows done only when
 * the card before it is enabled.
 */
package app.timeline

import app.extensions.doesNotContain
import card.Card

class TimelineStateResolver {

    fun getState(timelineItem: Card, timeline: List<Card>): TimelineItemState {
        if (timeline.doesNotContain(timelineItem)) return TimelineItemState.ItemNotInList

        val enabled = timelineItem.isEnabled
        // indexOf uses equals and returns the first match, so a duplicate card resolves to its
        // earliest position.
        val index = timeline.indexOf(timelineItem)

        return if (enabled) {
            lastDoneState(timeline, index, timelineItem)
        } else {
            previousItemState(timeline, index, timelineItem)
        }
    }

    fun isAllDone(timelineList: List<Card>): Boolean =
        timelineList.count { it.isEnabled } == timelineList.size

    private fun lastDoneState(
        timeline: List<Card>,
        index: Int,
        item: Card
    ): TimelineItemState.UndoneState =
        if (index == timeline.indexOfLast { it.isEnabled }) {
            TimelineItemState.UndoneState.ItemUndone(item)
        } else {
            TimelineItemState.UndoneState.NotLastItem
        }

    private fun previousItemState(
        timeline: List<Card>,
        index: Int,
        item: Card
    ): TimelineItemState.DoneState {
        // The first card has no predecessor: index 0 gives getOrNull(-1) = null, which defaults to
        // true and yields ItemDone.
        val prevItemEnabled = timeline.getOrNull(index - 1)?.isEnabled ?: true
        return if (prevItemEnabled) {
            TimelineItemState.DoneState.ItemDone(item)
        } else {
            TimelineItemState.DoneState.PreviousItemNotDone
        }
    }
}
