/*
 * Two task kinds, each carrying an integer threshold that is set at construction.
 */
package app.ui2

sealed class TaskType(val threshold: Int) {
    class PrimaryTaskType(int: Int): TaskType(int)

    class SecondaryTaskType(int: Int): TaskType(int)
}
