package hk

/** A task of a program day as the join inspection lists it. */
interface TaskInfo {
    val id: String
    val title: String
    val description: String
    val taskGroupName: String?
}
