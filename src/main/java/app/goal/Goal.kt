package app.goal

import android.os.Parcel
import android.os.Parcelable

/**
 * A wellbeing goal (id, localized name, English name) that articles, recipes and challenges are tagged with.
 */
data class Goal(val id: String, val name: String, val nameEn: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(nameEn)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Goal> {
            override fun createFromParcel(source: Parcel) =
                Goal(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<Goal>(size)
        }
    }
}
