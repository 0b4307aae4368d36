/*
 * Holds a Challenge made of display strings, premium and featured flags, a Target type, an
 * optional ChallengeState and an included challenge count, and makes it Parcelable. writeToParcel
 * writes the fields in one fixed order, and Creator.createFromParcel reads them back in exactly
 * that order. A field added to one must be added at the same position in the other.
 */
package app.challenge4

import android.os.Parcel
import android.os.Parcelable
import app.content.Target
import app.goal.Goal

data class Program(
    override val id: String,
    override val name: String,
    override val shortDescription: String,
    override val banner: String,
    private val isPremium: Boolean,
    private val isFeatured: Boolean,
    override val type: Target,
    override val state: ChallengeState? = null,
    private val includedChallengeCount: Int
) : Challenge {

    override fun isPremium() = isPremium
    fun isFeatured() = isFeatured
    fun getIncludedChallengeCount() = includedChallengeCount

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(shortDescription)
        parcel.writeString(banner)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeParcelable(type, flags)
        // state may be null, and the reader reads it back without !!, so a null written here comes
        // back as null.
        parcel.writeParcelable(state, flags)
        parcel.writeInt(includedChallengeCount)
    }

    /**
     * A Program carries no goals or nameEn. These getters return fixed empty values and are not
     * written to the parcel.
     */
    override val goals: List<Goal>
        get() = emptyList()

    override val nameEn: String
        get() = ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Program> = Creator()

        /**
         * Returns the Challenge type. includedChallengeCount is always 0 and state defaults to
         * null.
         */
        fun create(id: String,
                   name: String,
                   shortDescription: String,
                   banner: String,
                   premium: Boolean,
                   featured: Boolean,
                   type: Target,
                   state: ChallengeState? = null
        ): Challenge {
            return Program(
                id = id,
                name = name,
                shortDescription = shortDescription,
                banner = banner,
                isPremium = premium,
                isFeatured = featured,
                type = type,
                state = state,
                includedChallengeCount = 0
            )
        }
    }

    class Creator : Parcelable.Creator<Program> {
        override fun createFromParcel(parcel: Parcel): Program {
            // Reads the fields in the order writeToParcel wrote them. The !! on the four strings
            // and on the Target throws if a null was written for any of them.
            return Program(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable<Target>(Program::class.java.classLoader)!!,
                parcel.readParcelable<ChallengeState>(Program::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Program?> {
            return arrayOfNulls(size)
        }
    }
}
