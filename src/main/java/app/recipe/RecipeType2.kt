/*
 * Recipe type carried as a Parcelable data class of five strings. writeToParcel and CREATOR use
 * the same field order, so reordering one without the other breaks the round trip.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

data class RecipeType2(
    val id: String,
    val name: String,
    val enName: String,
    val image: String,
    val htmlDescription: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data-class text, printing the RecipeType label in place of the class
     * name.
     */
    override fun toString(): String {
        return "RecipeType(id=$id, name=$name, enName=$enName, image=$image, htmlDescription=$htmlDescription)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(enName)
        out.writeString(image)
        out.writeString(htmlDescription)
    }

    companion object {
        /**
         * Companion shortcut that delegates to CREATOR, so callers can read a RecipeType2 straight
         * from a Parcel.
         */
        fun createFromParcel(source: Parcel) = CREATOR.createFromParcel(source)
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeType2> = object : Parcelable.Creator<RecipeType2> {
            override fun createFromParcel(source: Parcel): RecipeType2 {
                return RecipeType2(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<RecipeType2?> {
                return arrayOfNulls(size)
            }
        }
    }

}
