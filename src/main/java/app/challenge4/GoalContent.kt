/*
 * Pairs one goal with the list of content items tied to it.
 */
package app.challenge4

import com.squareup.moshi.JsonClass
import goal.Goal

@JsonClass(generateAdapter = true)
data class GoalContent<T>(
    val goal: Goal,
    val content: List<T>
)
