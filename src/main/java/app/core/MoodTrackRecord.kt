/*
 * Pairs a mood with its identifier and the date it was recorded.
 */
package app.core

import app.mood.model.Mood
import java.util.Date

data class MoodTrackRecord(
    val id: String,         // ID
    val mood: Mood,         // 心情
    val recordDate: Date,   // 记录日期
)
