/*
 * Outcomes of checking a timeline card. TimelineStateResolver returns DoneState for a disabled
 * card, UndoneState for an enabled one, and ItemNotInList when the card is absent.
 */
package app.timeline

import card.CardItem

sealed interface TimelineItemState {
    sealed interface DoneState : TimelineItemState {
        data object PreviousItemNotDone : DoneState
        data class ItemDone(val item: CardItem) : DoneState
    }

    sealed interface UndoneState : TimelineItemState {
        data class ItemUndone(val item: CardItem) : UndoneState
        data object NotLastItem : UndoneState
    }

    data object ItemNotInList : TimelineItemState
}
