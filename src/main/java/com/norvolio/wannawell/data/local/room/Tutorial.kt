package com.norvolio.wannawell.data.local.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether the tutorial shown under [tag] has been seen (table tutorial_entity, added in 8→9).
 */
@Entity(tableName = "tutorial_entity")
data class Tutorial(
    @PrimaryKey val tag: String,
    @ColumnInfo(name = "has_seen") val hasSeen: Boolean = false
)
