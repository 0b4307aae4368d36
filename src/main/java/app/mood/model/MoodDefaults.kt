package app.mood.model

/** A missing mood reads as Mood.NoMood (TimePeriodKt.withDefault), as an extension. */
fun Mood?.withDefault(): Mood = TimePeriodKt.withDefault(this)
