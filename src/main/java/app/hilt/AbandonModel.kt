/*
 * Carries a challenge's id, English name, abandon question and answer list as a Parcelable, so it
 * can travel in a Bundle such as the dialog's arguments.
 */
package app.hilt

import android.os.Parcel
import android.os.Parcelable

data class AbandonModel(
    val challengeId: String,
    val challengeNameEn: String,
    val question: String,
    val answers: ArrayList<String>
) :
    Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, and a null string makes !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList() as ArrayList
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(challengeId)
        parcel.writeString(challengeNameEn)
        parcel.writeString(question)
        parcel.writeStringList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the Parcelable mechanism can find it.
     */
    companion object CREATOR : Parcelable.Creator<AbandonModel> {
        override fun createFromParcel(parcel: Parcel): AbandonModel {
            return AbandonModel(parcel)
        }

        override fun newArray(size: Int): Array<AbandonModel?> {
            return arrayOfNulls(size)
        }
    }
}
