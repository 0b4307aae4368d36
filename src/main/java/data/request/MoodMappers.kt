package data.request

import app.common.DateUtils
import app.core.MoodTrackRecord
import app.graphql.GetMoodTrackerQuery
import app.graphql.GetTodaysMoodQuery
import app.model.MoodType
import app.mood.model.Mood
import java.util.Date

/** The server's mood values and the app's moods, one to one; Unknown and unlisted values are no mood. */
fun toMood(type: MoodType?): Mood = when (type) {
    MoodType.Excellent -> Mood.ExcellentMood
    MoodType.Happy -> Mood.HappyMood
    MoodType.Neutral -> Mood.NeutralMood
    MoodType.Worried -> Mood.WorriedMood
    MoodType.Sad -> Mood.SadMood
    else -> Mood.NoMood
}

fun toMood(todaysMood: GetTodaysMoodQuery.GetTodaysMood?): Mood? = todaysMood?.let { toMood(it.mood) }

fun toMoodInput(mood: Mood): MoodType = when (mood) {
    Mood.ExcellentMood -> MoodType.Excellent
    Mood.HappyMood -> MoodType.Happy
    Mood.NeutralMood -> MoodType.Neutral
    Mood.WorriedMood -> MoodType.Worried
    Mood.SadMood -> MoodType.Sad
    Mood.NoMood -> MoodType.Unknown
}

/** Entries without an id or a readable date are left out. */
fun mapMoodTrackers(list: List<GetMoodTrackerQuery.GetMoodTracker?>): List<MoodTrackRecord> =
    list.filterNotNull().mapNotNull { tracker ->
        val date: Date = tracker.createdAt?.let { DateUtils.parseDateSafe(it) } ?: return@mapNotNull null
        MoodTrackRecord(id = tracker.id ?: return@mapNotNull null, mood = toMood(tracker.mood), recordDate = date)
    }
