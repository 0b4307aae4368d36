/*
 * Defines the four singleton states a Schedulable moves through.
 */
package scheduling

sealed class ScheduleState {
    object EmptyState : ScheduleState()
    object DismissedState : ScheduleState()
    object InitialState : ScheduleState()
    object AvailableState : ScheduleState()

    fun isEmpty(): Boolean = this is EmptyState

    fun isInitial(): Boolean = this is InitialState

    override fun toString(): String {
        // Prints the object's simple class name, such as EmptyState.
        return this.javaClass.simpleName
    }
}
