/*
 * Pairs a program id with its integer active day.
 */
package app.program.model

data class ActiveProgramShort(
    val id: String,
    val activeDay: Int,
)
