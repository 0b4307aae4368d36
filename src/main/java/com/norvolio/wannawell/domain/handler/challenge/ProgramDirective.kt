/*
 * Holds a program directive's id and text, read from JSON by Gson through the annotated field
 * names, and carried between Android components as a Parcelable. The parcel holds the two nullable
 * strings one after the other.
 */
package com.norvolio.wannawell.domain.handler.challenge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ProgramDirective(

        @SerializedName("id")
        @Expose
        val id: String? = null,

        @SerializedName("text")
        @Expose
        val text: String? = null

) : Parcelable {

    /**
     * The write order, id then text, must match the read order in createFromParcel, or the two
     * fields are swapped on the way back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramDirective> {
        override fun createFromParcel(parcel: Parcel): ProgramDirective {
            // The arguments are evaluated left to right, so the first string read becomes id and
            // the second becomes text.
            return ProgramDirective(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProgramDirective?> {
            return arrayOfNulls(size)
        }
    }

}
