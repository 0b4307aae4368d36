/*
 * Parcelable data holder for a task group's id, name, description, image and progress.
 */
package app.groups

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncludedTaskGroups(
    val id: String,
    val name: String,
    val description: String,
    val image: String,
    val progress: Float,
) : Parcelable
{ companion object }
