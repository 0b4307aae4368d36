/*
 * Holds a Challenge with name, nameEn, a short description, an optional banner, optional goals and
 * an optional ChallengeState, and makes it Parcelable. Its type is always Tier.Mini and it is
 * never premium. writeToParcel and Creator.createFromParcel share one fixed field order. goals is
 * written as a presence flag, then a count, then each Goal inline, and each Goal is read back
 * through Goal.CREATOR.
 */
package app.challenge4

import android.os.Parcel
import android.os.Parcelable
import app.content.Tier
import app.goal.Goal

data class ValsaRio(
    override val id: String,
    override val name: String,
    override val nameEn: String,
    override val shortDescription: String,
    override val banner: String?,
    override val goals: List<Goal>? = null,
    override val state: ChallengeState? = null
) : Challenge {

    override fun isPremium() = false
    override val type: Tier
        get() = Tier.Mini

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(nameEn)
        parcel.writeString(shortDescription)
        // banner may be null, so the reader reads it with readString() and no !!.
        parcel.writeString(banner)
        // presence flag, then size and items
        goals?.let { g ->
            parcel.writeInt(1)
            // An empty list still writes 1 then 0 and reads back as an empty list rather than
            // null. Two goals write 1, then 2, then two Goal records.
            parcel.writeInt(g.size)
            g.forEach {
                // Each Goal writes itself inline with no class name recorded. The reader must
                // therefore call Goal.CREATOR exactly size times, in the same order.
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(state, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValsaRio> = Creator()

        /**
         * Returns the Challenge type. goals and state default to null.
         */
        fun create(id: String,
                    name: String,
                    nameEn: String,
                    shortDescription: String,
                    banner: String?,
                    goals: List<Goal>? = null,
                    state: ChallengeState? = null
        ): Challenge {
            return ValsaRio(
                id = id,
                name = name,
                nameEn = nameEn,
                shortDescription = shortDescription,
                banner = banner,
                goals = goals,
                state = state
            )
        }
    }

    class Creator : Parcelable.Creator<ValsaRio> {
        override fun createFromParcel(parcel: Parcel): ValsaRio {
            return ValsaRio(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else {
                    // Reached only when the presence flag is nonzero. The list is sized to the
                    // count that follows the flag.
                    val goalListSize = parcel.readInt()
                    val goalList = ArrayList<Goal>(goalListSize)
                    repeat(goalListSize) {
                        goalList.add(Goal.CREATOR.createFromParcel(parcel))
                    }
                    goalList
                },
                parcel.readParcelable<ChallengeState>(ValsaRio::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ValsaRio?> {
            return arrayOfNulls(size)
        }
    }
}
