package analytics

import app.challenge.model.Task2
import app.device.Device

/** The English name of a task's challenge, as localizedDeviceName reads it. */
internal val Device.enName: String get() = nameEn

/** The task-clicked event of [task], for callers that pass the task first. */
fun toSegmentGroup(task: Task2, origin: String): AnalyticsEvent.TaskClicked = task.toSegmentGroup(origin)

/** The task-completed event of [task], for callers that pass the task first. */
fun toSegmentTrack(task: Task2, origin: String): AnalyticsEvent.TaskCompleted = task.toSegmentTrack(origin)

/** The names as properties, as the task detail sheet reads them. */
val Task2.localizedEntityName: String get() = localizedEntityName()

val Device.localizedDeviceName: String get() = localizedDeviceName()
