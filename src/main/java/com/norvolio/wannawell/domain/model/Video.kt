/*
 * Describes a video by a nullable url, with optional title, description and thumbnail, and can be
 * passed as either a Parcelable or a Serializable. The parcel holds the four strings in a fixed
 * order.
 */
package com.norvolio.wannawell.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Video(
	val url: String?,
	val title: String? = null,
	val description: String? = null,
	val thumbnail: String? = null
) : Parcelable, Serializable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(url)
		out.writeString(title)
		out.writeString(description)
		out.writeString(thumbnail)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Video> {
		override fun createFromParcel(parcel: Parcel): Video {
			// The reads run in the same order as the writes in writeToParcel, giving url, title,
			// description, thumbnail.
			return Video(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<Video?> {
			return arrayOfNulls(size)
		}
	}
}
