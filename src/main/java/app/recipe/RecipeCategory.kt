/*
 * Recipe category passed as a Parcelable, with value equality written by hand over all four string
 * fields. The reserved id from_challenges_recipe_type marks a category reached from challenges:
 * isFromChallenges reports it, and nonChallengeId hides it by returning null. The parcel writes
 * and reads the four strings in the same order, so both sides must change together.
 */
package app.recipe

import android.os.Parcel
import android.os.Parcelable

class RecipeCategory(
    val categoryId: String,
    val categoryName: String = "",
    val categoryNameEn: String = "",
    val categoryHtmlDescription: String = ""
) : Parcelable {

    /**
     * Example: id "breakfast" yields "breakfast", while the reserved challenge id yields null.
     */
    val nonChallengeId: String?
        get() = if (categoryId != "from_challenges_recipe_type") categoryId else null

    val isFromChallenges: Boolean
        get() = categoryId == "from_challenges_recipe_type"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns at the first differing field, so the order of checks affects only speed, not the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is RecipeCategory) return false

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (categoryNameEn != other.categoryNameEn) return false
        if (categoryHtmlDescription != other.categoryHtmlDescription) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, with a multiplier of 31, so equal
     * categories always hash equally.
     */
    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + categoryNameEn.hashCode()
        result = 31 * result + categoryHtmlDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecipeCategoryDTO(categoryId=$categoryId, categoryName=$categoryName, categoryNameEn=$categoryNameEn, categoryHtmlDescription=$categoryHtmlDescription)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryId)
        out.writeString(categoryName)
        out.writeString(categoryNameEn)
        out.writeString(categoryHtmlDescription)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeCategory> = object : Parcelable.Creator<RecipeCategory> {
            override fun createFromParcel(source: Parcel): RecipeCategory {
                // Constructor defaults are not applied when reading; a missing string in the
                // parcel throws instead.
                return RecipeCategory(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RecipeCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

}
