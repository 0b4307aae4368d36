/*
 * Pairs a goal with a selection flag and makes the pair Parcelable by writing the goal first and
 * then the flag as an int.
 */
package app.solvania

import android.os.Parcel
import android.os.Parcelable
import app.goal.Goal

data class SolvaNia(val goal: Goal, val isSelected: Boolean) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        goal.writeToParcel(out, flags)
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SolvaNia> {
        override fun createFromParcel(parcel: Parcel): SolvaNia {
            // Reads in the same order writeToParcel wrote: the goal, then an int where any nonzero
            // value means selected.
            return SolvaNia(Goal.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SolvaNia?> {
            return arrayOfNulls(size)
        }
    }
}
