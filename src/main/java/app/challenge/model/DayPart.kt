package app.challenge.model

/** The part of the day a task is grouped under. */
enum class DayPart {
    EarlyDay,
    AfterMidday,
    BeforeBed,
    Others,
}
