/*
 * Bundles a program's names, HTML description, per-day task lists, target type and guided flag.
 */
package app.program.model

import app.content.Target

data class ProgramJoinInspection(
    val programName: String,
    val programEnName: String,
    val htmlDescription: String,
    val daysTasksList: List<DayTasks>,
    val programType: Target,
    val isGuided: Boolean
)
