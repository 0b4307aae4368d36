/*
 * Holds a product's id, external URL, name and image, mapped to JSON keys through Gson
 * annotations, and passes it between Android components as a Parcelable whose four strings are
 * written and read in one fixed order.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TlcProduct (
        @field:SerializedName("id") @field:Expose val id: String,
        @field:SerializedName("externalUrl") @field:Expose val externalUrl: String,
        @field:SerializedName("name") @field:Expose val name: String,
        @field:SerializedName("image") @field:Expose val image: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(externalUrl)
            writeString(name)
            writeString(image)
        }
    }

    companion object {
        /**
         * Lets callers rebuild a product from a Parcel through the companion without naming
         * CREATOR.
         */
        fun createFromParcel(source: Parcel) = CREATOR.createFromParcel(source)
        @JvmField
        val CREATOR = object : Parcelable.Creator<TlcProduct> {
            // Each !! throws NullPointerException if a read string is null, since all four
            // properties are non-null.
            override fun createFromParcel(parcel: Parcel) = TlcProduct(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TlcProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
