package app.goal

import android.os.Parcel
import android.os.Parcelable
import app.goalmodel.GoalCategory
import java.io.Serializable

/**
 * A goal (category) as the API gives it: id, name in the user's language and English name.
 * Written to a parcel as four strings (the category by its name), without a class name.
 */
data class Goal(
    val id: String,
    val name: String,
    val enName: String,
    val category: GoalCategory = GoalCategory.Other,
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(enName)
        dest.writeString(category.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Goal> {
            override fun createFromParcel(source: Parcel): Goal =
                Goal(
                    source.readString().orEmpty(),
                    source.readString().orEmpty(),
                    source.readString().orEmpty(),
                    GoalCategory.valueOf(source.readString().orEmpty()),
                )

            override fun newArray(size: Int): Array<Goal?> = arrayOfNulls(size)
        }

        fun createFromParcel(source: Parcel): Goal = CREATOR.createFromParcel(source)
    }
}
