/*
 * Models a major-tier challenge and writes it to and reads it from an Android Parcel by hand.
 * writeToParcel emits the fields in a fixed order, and MajorChallengeCreator reads them back in
 * exactly that order. Any field that is added, removed or reordered must therefore change in both
 * places together. CREATOR is the field Android looks up to rebuild the object.
 */
package app.challenge4

import android.os.Parcel
import android.os.Parcelable
import app.content.Tier
import goal.Goal

data class MajorChallenge(
    override val id: String,
    override val name: String,
    override val nameEn: String,
    override val shortDescription: String,
    override val banner: String,
    private val isPremium: Boolean,
    val isFeatured: Boolean,
    override val goals: List<Goal>? = null,
    override val state: ChallengeState? = null,
    override val type: Tier = Tier.Major
) : Challenge, Parcelable {
    override fun isPremium() = isPremium

    class MajorChallengeCreator : Parcelable.Creator<MajorChallenge> {
        override fun createFromParcel(parcel: Parcel): MajorChallenge {
            // Each string is asserted non-null because writeToParcel writes only non-null String
            // properties at these positions. A parcel that doesn't match throws here instead of
            // producing nulls.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val nameEn = parcel.readString()!!
            val shortDescription = parcel.readString()!!
            val banner = parcel.readString()!!
            val isPremium = parcel.readInt() != 0
            val isFeatured = parcel.readInt() != 0
            // Goals arrive as a flag, then a size, then each Goal. For example, 1, 2, goalA, goalB
            // gives a two-item list, and a leading 0 gives null. An empty list arrives as 1, 0 and
            // stays empty rather than becoming null.
            val goals = if (parcel.readInt() != 0) {
                parcel.readInt().let { size ->
                    ArrayList<Goal>(size).apply {
                        for (i in 0 until size) {
                            add(Goal.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            } else {
                null
            }
            val state = parcel.readParcelable<ChallengeState>(MajorChallenge::class.java.classLoader)
            // The type is asserted non-null because its property can't hold null, while the state
            // may come back null.
            val type = parcel.readParcelable<Tier>(MajorChallenge::class.java.classLoader)!!
            return MajorChallenge(
                id,
                name,
                nameEn,
                shortDescription,
                banner,
                isPremium,
                isFeatured,
                goals,
                state,
                type,
            )
        }

        override fun newArray(size: Int): Array<MajorChallenge?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(nameEn)
        out.writeString(shortDescription)
        out.writeString(banner)
        out.writeInt(if (isPremium) 1 else 0)
        out.writeInt(if (isFeatured) 1 else 0)
        val goals = this.goals

        if (goals == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goals.size)
            for (goal in goals) {
                goal.writeToParcel(out, flags)
            }
        }
        out.writeParcelable(state, flags)
        out.writeParcelable(type, flags)
    }

    companion object {

        /**
         * Uses an empty goals list rather than null, so a parcel round trip gives back an empty
         * list.
         */
        fun empty(): MajorChallenge {
            return MajorChallenge(
                id = "",
                name = "",
                nameEn = "",
                shortDescription = "",
                banner = "",
                isPremium = false,
                isFeatured = false,
                goals = emptyList(),
                state = null,
                type = Tier.Major,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MajorChallenge> = MajorChallengeCreator()
    }
}
