/*
 * Lists the events of the onboarding journey: index changes, the name and goals steps, goal
 * selection and its limit, and navigation.
 */
package com.norvolio.wannawell.ui.onboarding.journey

sealed interface JourneyEvent {

    /**
     * The index is private, so a receiver cannot read it back from the event.
     */
    class IndexChanged(private val index: Int) : JourneyEvent
    class IndexSelected(private val index: Int) : JourneyEvent
    data object NameStarted : JourneyEvent
    data object NameFinished : JourneyEvent
    data object GoalsStarted : JourneyEvent
    class GoalsSelected(private val ids: List<String>) : JourneyEvent
    data object GoalLimitExceeded : JourneyEvent
    class Navigate(val destination: Destination) : JourneyEvent {
        enum class Destination {
            HomePage,
            Register
        }
    }

}
