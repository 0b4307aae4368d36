package app.article

import android.os.Parcel
import android.os.Parcelable
import app.goal.Goal

/**
 * An article as a task, a challenge's resources or a content section carries it.
 */
data class Article2(
    val id: String,
    val name: String,
    val enName: String,
    val time: String,
    val image: String,
    val premium: Boolean,
    val goals: List<Goal>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(enName)
        dest.writeString(time)
        dest.writeString(image)
        dest.writeInt(if (premium) 1 else 0)
        dest.writeTypedList(goals)
    }

    companion object CREATOR : Parcelable.Creator<Article2> {
        override fun createFromParcel(source: Parcel): Article2 = Article2(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.createTypedArrayList(Goal.CREATOR)!!,
        )

        override fun newArray(size: Int): Array<Article2?> = arrayOfNulls(size)
    }
}
