/*
 * Holds one mood entry with an optional Mood and a TimePeriod whose isPresent value is kept in
 * realTimeActive.
 */
package app.mood.model

data class DailyMood(
    val moodId: String,
    val mood: Mood? = null,
    val realTimeState: TimePeriod
){
    /**
     * Declared in the class body, so equals and hashCode ignore it, while copy() recomputes it
     * from the new realTimeState.
     */
    val realTimeActive = realTimeState.isPresent
}
