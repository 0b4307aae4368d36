/*
 * Wraps ActiveProgramShort with a flag saying whether it is series.
 */
package app.program.model

data class ActiveSeriesProgramShort(
    val activeProgramShort: ActiveProgramShort,
    val isSeries: Boolean,
)
