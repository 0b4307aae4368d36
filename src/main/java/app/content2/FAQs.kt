/*
 * Holds one FAQ entry whose id, answer and question map to JSON keys through Gson annotations, and
 * passes it between Android components as a Parcelable.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FAQs(
        @field:SerializedName("id") @field:Expose val id: String?,
        @field:SerializedName("answer") @field:Expose val answer: String?,
        @field:SerializedName("question") @field:Expose val question: String?
) : Parcelable {
    override fun describeContents() = 0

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
            // Reads the strings back in the order writeToParcel writes them, id, answer, question;
            // as all three are nullable, a null written is read back as null.
            override fun createFromParcel(parcel: Parcel) = FAQs(
                    parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<FAQs?> = arrayOfNulls(size)
        }
    }
}
