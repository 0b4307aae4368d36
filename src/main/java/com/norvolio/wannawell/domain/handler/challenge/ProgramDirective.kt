package com.norvolio.wannawell.domain.handler.challenge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import qb.a_2
import qb.c_2

@Keep
data class ProgramDirective(

        @c_2("id")
        @a_2
        val id: String? = null,

        @c_2("text")
        @a_2
        val text: String? = null

) : Parcelable {

    /**
     * Write order must match the reads in createFromParcel (id, then text). Swapping either side
     * silently exchanges the two fields.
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
            // Reads are positional, so this relies on the constructor keeping id first.
            return ProgramDirective(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProgramDirective?> {
            return arrayOfNulls(size)
        }
    }

}
