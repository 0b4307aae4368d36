package app.content2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class FAQs(
        @field:c_2("id") @field:a_2 val id: String?,
        @field:c_2("answer") @field:a_2 val answer: String?,
        @field:c_2("question") @field:a_2 val question: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields go out as id, answer, question; createFromParcel reads them back in that exact order,
     * so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(answer)
            writeString(question)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FAQs> {
            // Every field is nullable, so a null written by writeString comes back as null rather
            // than failing.
            override fun createFromParcel(parcel: Parcel) = FAQs(
                    parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<FAQs?> = arrayOfNulls(size)
        }
    }
}
