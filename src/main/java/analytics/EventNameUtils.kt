package analytics

import app.article.Article2
import app.challenge.model.Task2
import app.device.Device
import app.learninggroup.LearningGroup
import app.learninglabel.LearningLabel
import app.learningrecord.LearningRecord
import app.learningvalue.LearningValue

// Prefers the English name when it is not empty.
fun firstNonEmpty(name: String, nameEn: String): String = if (nameEn.isNotEmpty()) nameEn else name

/**
 * The names below use the English name when it is set, else the local one: ("Hallo", "") gives
 * "Hallo".
 */
fun Article2.localizedItemName(): String {
    return firstNonEmpty(
        this.name,
        this.nameEn
    )
}

/**
 * Group names come from the program names.
 */
fun LearningGroup.localizedGroupName(): String {
    return firstNonEmpty(
        this.programName,
        this.programEnName
    )
}

fun LearningRecord.localizedRecordName(): String {
    return firstNonEmpty(
        this.name,
        this.nameEn
    )
}

fun LearningLabel.localizedLabelName(): String {
    return firstNonEmpty(
        this.name,
        this.nameEn
    )
}

/**
 * Here the local name comes from title, not name.
 */
fun LearningValue.localizedValueName(): String {
    return firstNonEmpty(
        this.title,
        this.nameEn
    )
}

fun Device.localizedDeviceName(): String {
    return firstNonEmpty(
        this.name,
        this.enName
    )

}

fun Task2.localizedEntityName(): String {
    return firstNonEmpty(
        this.name,
        this.enName
    )
}

/**
 * The device name goes out as the parent name and follows the same English-first rule.
 */
fun Task2.toSegmentGroup(origin: String): AnalyticsEvent.TaskClicked {
    return AnalyticsEvent.TaskClicked(
        taskName = this.localizedEntityName(),
        origin = origin,
        parentName = this.device.localizedDeviceName()
    )
}

/**
 * Unlike TaskClicked, this event is built through its factory (the task cards complete by swipe).
 */
fun Task2.toSegmentTrack(origin: String): AnalyticsEvent.TaskCompleted {
    return AnalyticsEvent.TaskCompleted.createSwipe(
        taskName = this.localizedEntityName(),
        origin = origin,
        parentName =  this.device.localizedDeviceName()
    )
}
