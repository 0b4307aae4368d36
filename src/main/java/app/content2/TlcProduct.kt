package app.content2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class TlcProduct (
        @field:c_2("id") @field:a_2 val id: String,
        @field:c_2("externalUrl") @field:a_2 val externalUrl: String,
        @field:c_2("name") @field:a_2 val name: String,
        @field:c_2("image") @field:a_2 val image: String,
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
        fun createFromParcel(source: Parcel) = CREATOR.createFromParcel(source)
        @JvmField
        val CREATOR = object : Parcelable.Creator<TlcProduct> {
            // Reads must follow the write order id, externalUrl, name, image. The !! holds for
            // parcels produced by writeToParcel, which never writes null because every field is
            // non-null.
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
