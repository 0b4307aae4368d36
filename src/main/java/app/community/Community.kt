/*
 * Carries a community's id, titles and image, and can be built from a TypedCommunity. As a
 * Parcelable it can be passed through Android Bundles and Intents.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable

data class Community(
    val id: String,
    val title: String,
    val titleEn: String,
    val image: String
) : Parcelable {
    /** The fields under the names the board pickers read. */
    val name get() = title
    val imageUrl get() = image

    override fun describeContents() = 0

    /**
     * The write order must match the read order in Creator.createFromParcel, because a parcel is
     * read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(title)
            writeString(titleEn)
            writeString(image)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        /**
         * Copies the four shared fields and drops topicType.
         */
        fun from(item: TypedCommunity) = Community(
            id = item.id,
            title = item.title,
            titleEn = item.titleEn,
            image = item.image
        )

        class Creator : Parcelable.Creator<Community> {
            // Each read is asserted non-null, so a parcel holding a null string throws here.
            override fun createFromParcel(parcel: Parcel) = Community(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                titleEn = parcel.readString()!!,
                image = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Community?>(size)
        }
    }
}
