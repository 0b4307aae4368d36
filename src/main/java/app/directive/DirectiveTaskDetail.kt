/*
 * Wraps a DirectiveTask with its completion state, an optional opener page tag and an optional
 * note. It exposes the task's fields under its own property names and writes itself to a Parcel by
 * hand. writeToParcel and CREATOR must use the same order: task, completion state, tag, note.
 */
package app.directive

import android.os.Parcel
import android.os.Parcelable
import app.challenge.model.DirectiveTask
import app.notes2.Note
import task.completion.TaskCompletion

data class DirectiveTaskDetail(
    val directiveTask: DirectiveTask,
    val completionState: TaskCompletion,
    val openerPageTag: String? = null,
    val note: Note? = null
) : Parcelable {
    /**
     * These vals are read once from directiveTask when the object is constructed.
     */
    val id = directiveTask.id

    /** The task a note made here belongs to. */
    val taskReference get() = directiveTask

    val name = directiveTask.name
    val description = directiveTask.nameEn
    val type = directiveTask.description
    val category = directiveTask.parentChallenge
    val steps = directiveTask.directivesItem
    val reward = directiveTask.recipeItem
    val status = directiveTask.recipeTypeItem
    val progress = directiveTask.articleItem
    val video = directiveTask.video

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The task is written inline with no class header, so reading it back must call
        // DirectiveTask.CREATOR directly, not readParcelable.
        directiveTask.writeToParcel(out, flags)
        out.writeParcelable(completionState, flags)
        out.writeString(openerPageTag)
        // The note goes through Java serialization, and a null note comes back as null.
        out.writeSerializable(note)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DirectiveTaskDetail> {
            override fun createFromParcel(parcel: Parcel): DirectiveTaskDetail = DirectiveTaskDetail(
                directiveTask = DirectiveTask.CREATOR.createFromParcel(parcel),
                completionState = parcel.readParcelable<TaskCompletion>(DirectiveTaskDetail::class.java.classLoader)!!,
                openerPageTag = parcel.readString(),
                note = parcel.readSerializable() as Note?
            )

            override fun newArray(size: Int): Array<DirectiveTaskDetail?> = arrayOfNulls(size)
        }
    }
}
