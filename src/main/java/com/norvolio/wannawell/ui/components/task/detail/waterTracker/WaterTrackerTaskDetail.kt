/*
 * Holds a water-tracking task's glass counts, glass size, completion state, optional parent
 * challenge and product list, and carries them across Android Parcel boundaries by hand.
 * writeToParcel writes the fields in a fixed order. CREATOR delegates to
 * readWaterTrackerTaskDetail, which reads them back in that same order, so the two must always
 * change together.
 */
package com.norvolio.wannawell.ui.components.task.detail.waterTracker

import android.os.Parcel
import android.os.Parcelable
import challenge.Challenge
import task.completion.TaskCompletion
import app.content2.TlcProduct

data class WaterTrackerTaskDetail(
    val id: String,
    private val title: String,
    val currentGlass: Int,
    val targetGlass: Int,
    val oneGlassAsMl: Int = 250,
    val completionState: TaskCompletion,
    val parentChallenge: Challenge?,
    val tlcProducts: List<TlcProduct>
):Parcelable {
    /**
     * Percentage of the target reached: 3 of 8 glasses gives 37.5. Float division means a
     * targetGlass of 0 yields NaN or Infinity instead of throwing.
     */
    val progress: Float
        get() = currentGlass.toFloat() / targetGlass * 100

    companion object {
        fun empty():WaterTrackerTaskDetail = WaterTrackerTaskDetail(
                id = "",
                title = "",
                currentGlass = 0,
                targetGlass = 0,
                completionState = TaskCompletion.Completable,
                parentChallenge = null,
                tlcProducts = emptyList()
            )

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<WaterTrackerTaskDetail> = object :
            Parcelable.Creator<WaterTrackerTaskDetail> {
            override fun createFromParcel(parcel: Parcel) = readWaterTrackerTaskDetail(parcel)
            override fun newArray(size: Int) = arrayOfNulls<WaterTrackerTaskDetail?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(currentGlass)
        parcel.writeInt(targetGlass)
        parcel.writeInt(oneGlassAsMl)
        parcel.writeParcelable(completionState, flags)
        parcel.writeParcelable(parentChallenge, flags)
        // The product count goes first so the reader knows how many TlcProduct records follow,
        // since each product writes its fields with no header of its own.
        parcel.writeInt(tlcProducts.size)
        for (product in tlcProducts) {
            product.writeToParcel(parcel, flags)
        }
    }
}

/**
 * Reads fields in exactly the order writeToParcel writes them. A null id, title or completionState
 * makes the !! throw.
 */
private fun readWaterTrackerTaskDetail(parcel: Parcel): WaterTrackerTaskDetail = WaterTrackerTaskDetail(
    id = parcel.readString()!!,
    title = parcel.readString()!!,
    currentGlass = parcel.readInt(),
    targetGlass = parcel.readInt(),
    oneGlassAsMl = parcel.readInt(),
    completionState = parcel.readParcelable<TaskCompletion>(WaterTrackerTaskDetail::class.java.classLoader)!!,
    parentChallenge = parcel.readParcelable(WaterTrackerTaskDetail::class.java.classLoader),
    tlcProducts = parcel.readInt().let { size ->
        val list = ArrayList<TlcProduct>(size)
        repeat(size) {
            // Each product is rebuilt through TlcProduct.CREATOR, mirroring product.writeToParcel
            // on the write side.
            list.add(TlcProduct.CREATOR.createFromParcel(parcel))
        }
        list
    }
)
