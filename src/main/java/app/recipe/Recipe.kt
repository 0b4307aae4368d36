/*
 * Recipe value passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * keep the same field order. goals is written as a presence flag, then a count and each Goal, so
 * null and empty lists come back as different values. goalNames and description derive display
 * values from goals and the HTML text.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable
import app.common.stripHtml
import app.home.ui.BadgeType
import me.Goal

data class Recipe(
    val id: String, val name: String, val image: String, val nameEn: String, val isPremium: Boolean,
    val goals: List<Goal>?, val servings: String, val time: String, val htmlDescription: String
) : Parcelable {
    fun getAccessType() = if(isPremium) BadgeType.Premium else BadgeType.Free


    val goalNames:List<String>
        get() = goals?.map { it.name }?: emptyList()

    val description: String
        get() = htmlDescription.stripHtml()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
        out.writeString(nameEn)
        out.writeInt(if(isPremium) 1 else 0)
        // Example: two goals write 1, then 2, then both Goals; null goals write only 0.
        goals?.let {
            out.writeInt(1)
            out.writeInt(goals.size)
            goals.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        out.writeString(servings)
        out.writeString(time)
        out.writeString(htmlDescription)
    }

    companion object {
        fun createFromParcel(source: Parcel) = CREATOR.createFromParcel(source)
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = object : Parcelable.Creator<Recipe> {
            override fun createFromParcel(source: Parcel): Recipe {
                return Recipe(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    if(source.readInt() != 0) List(source.readInt()) { Goal.CREATOR.createFromParcel(source)} else null,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Recipe?> {
                return arrayOfNulls(size)
            }
        }
    }

}
