package analytics

/** The analytics name helpers the screens call through EventNameUtils. */
object EventNameUtils {
    /** The task-clicked and task-completed events of [task], sent from [origin]. */
    fun toSegmentGroup(task: app.challenge.model.Task2, origin: String): AnalyticsEvent.TaskClicked = task.toSegmentGroup(origin)

    fun toSegmentTrack(task: app.challenge.model.Task2, origin: String): AnalyticsEvent.TaskCompleted = task.toSegmentTrack(origin)

    /** The program's name for the join events (English when it has one). */
    fun localizedGroupName(inspection: app.program.model.ProgramJoinInspection): String =
        firstNonEmpty(inspection.programName, inspection.programEnName)

    /** Prefers the English name [nameEn] when it is not empty, as the events carry it. */
    fun firstNonEmpty(name: String, nameEn: String): String = if (nameEn.isNotEmpty()) nameEn else name
}
