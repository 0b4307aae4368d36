/*
 * Holds what a challenge's about screen shows and lets it travel in an Android Parcel. The
 * secondary constructor reads back exactly the sequence that writeToParcel writes: three strings,
 * goals, faq, tier, the active flag, benefits, six section lists and task groups. Only position
 * ties a read to its write. A field added, removed or moved on one side must change the other side
 * in the same spot, or every later read decodes the wrong bytes.
 */
package app.challenge

import android.os.Parcel
import android.os.Parcelable
import app.challenge4.ChallengeBenefit
import app.content.Tier
import app.content2.FAQ
import app.goals.Goal
import app.groups.IncludedTaskGroups
import app.home.ui.SectionListItem

data class AboutChallengeUIModel(
    val challengeId: String,
    val title: String,
    val description: String,
    val goals: List<Goal>?,
    val faq: List<FAQ>,
    val challengeType: Tier,
    val isActive: Boolean,
    val benefits: List<ChallengeBenefit>?,
    val articles: List<SectionListItem>?,
    val programs: List<SectionListItem>?,
    val challenges: List<SectionListItem>?,
    val minor: List<SectionListItem>?,
    val recipeTypes: List<SectionListItem>?,
    val recipes: List<SectionListItem>?,
    val includedTaskGroups: List<IncludedTaskGroups>?
): Parcelable{
    /**
     * Derived, not parceled: it is null when goals is null, and otherwise holds one name per goal
     * in order, so two goals give two names. It is recomputed when the parcel constructor runs.
     */
    val goalNames = goals?.map { it.name }
    /**
     * A flag of 0 means null and any other value means a list follows; a flag of 1 with size 0
     * rebuilds an empty list, not null. Items are built with each type's CREATOR directly because
     * the writer stores no class name for them. The !! calls throw if a string or the tier reads
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let{hasGoals -> if(hasGoals==0) null
        else parcel.readInt().let{size -> MutableList(size){Goal.CREATOR.createFromParcel(parcel)}}},
        parcel.readInt().let{size -> MutableList(size){FAQ.CREATOR.createFromParcel(parcel)}},
        parcel.readParcelable<Tier>(AboutChallengeUIModel::class.java.classLoader)!!,
        parcel.readInt().let { act -> act != 0 },
        parcel.readInt().let{hasBenefits -> if(hasBenefits==0) null
        else parcel.readInt().let{size -> MutableList(size){ChallengeBenefit.CREATOR.createFromParcel(parcel)}}},
        parcel.readInt().let{hasList -> if(hasList==0) null
        else parcel.readInt().let{size -> MutableList(size){SectionListItem.CREATOR.createFromParcel(parcel)}}},
        parcel.readInt().let{hasList -> if(hasList==0) null
        else parcel.readInt().let{size -> MutableList(size){SectionListItem.CREATOR.createFromParcel(parcel)}}},
        parcel.readInt().let{hasList -> if(hasList==0) null
        else parcel.readInt().let{size -> MutableList(size){SectionListItem.CREATOR.createFromParcel(parcel)}}},
        parcel.readInt().let{hasList -> if(hasList==0) null
        else parcel.readInt().let{size -> MutableList(size){SectionListItem.CREATOR.createFromParcel(parcel)}}},
        parcel.readInt().let{hasList -> if(hasList==0) null
        else parcel.readInt().let{size -> MutableList(size){SectionListItem.CREATOR.createFromParcel(parcel)}}},
        parcel.readInt().let{hasList -> if(hasList==0) null
        else parcel.readInt().let{size -> MutableList(size){SectionListItem.CREATOR.createFromParcel(parcel)}}},
        parcel.readInt().let{hasList -> if(hasList==0) null
        else parcel.readInt().let{size -> MutableList(size){IncludedTaskGroups.CREATOR.createFromParcel(parcel)}}}
    ) {
    }

    // Nullable lists are written as a presence flag, then the size and the items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(challengeId)
        parcel.writeString(title)
        parcel.writeString(description)
        // Each item writes itself with no class name before it, matching the CREATOR reads in the
        // constructor; a present empty list writes 1 then 0.
        goals.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach{
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // faq is not nullable, so only its size precedes the items, and the reader takes the first
        // int as a size.
        parcel.writeInt(faq.size)
        faq.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeParcelable also records the class name, which readParcelable resolves through the
        // class loader passed on the reading side.
        parcel.writeParcelable(challengeType, flags)
        // Stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if(isActive)1 else 0)

        benefits.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach{it.writeToParcel(parcel, flags)}
            }
        }
        // The six SectionListItem lists share one type, so swapping two blocks here or in the
        // constructor would not fail but would silently put articles in programs and so on.
        articles.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        programs.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        challenges.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach{it.writeToParcel(parcel, flags)}
            }
        }
        minor.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach{it.writeToParcel(parcel, flags)}
            }
        }
        recipeTypes.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach{it.writeToParcel(parcel, flags)}
            }
        }
        recipes.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach{it.writeToParcel(parcel, flags)}
            }
        }
        includedTaskGroups.let{ list->
            if(list == null){
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach{it.writeToParcel(parcel, flags)}
            }
        }
    }

    /**
     * 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel reads look
     * up for this class.
     */
    companion object CREATOR : Parcelable.Creator<AboutChallengeUIModel> {
        override fun createFromParcel(parcel: Parcel): AboutChallengeUIModel {
            return AboutChallengeUIModel(parcel)
        }

        override fun newArray(size: Int): Array<AboutChallengeUIModel?> {
            return arrayOfNulls(size)
        }
    }

}
