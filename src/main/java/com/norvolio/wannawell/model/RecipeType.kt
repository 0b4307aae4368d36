/*
 * Describes a recipe type that Gson fills from JSON and that can pass between Android components
 * as a Parcelable, flattened and rebuilt field by field through the companion CREATOR.
 */
package com.norvolio.wannawell.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RecipeType (

	@Expose @SerializedName("id") val id: String? = null,
	@Expose @SerializedName("name") val name: String? = null,
	@Expose @SerializedName("en_name") val enName: String? = null,
	@Expose @SerializedName("image") val image: String? = null,
	@Expose @SerializedName("description") val description: String? = null

) : Parcelable {

	/**
	 * Writes the five strings in constructor order; createFromParcel reads them back by position,
	 * so any reordering here must be mirrored there.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(name)
		out.writeString(enName)
		out.writeString(image)
		out.writeString(description)
	}

	/**
	 * Zero, as none of the flattened contents are file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RecipeType> {
		override fun createFromParcel(parcel: Parcel): RecipeType {
			return RecipeType(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString())
		}

		/**
		 * Returns an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<RecipeType?> {
			return arrayOfNulls(size)
		}
	}
}
