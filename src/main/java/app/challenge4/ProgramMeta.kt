package app.challenge4

/** The program a code unlocked: its id and name. */
data class ProgramMeta(
    val id: String,
    val name: String,
)
