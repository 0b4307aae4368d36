package app.recipe2

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Upsert

/**
 * Writes shared by the DAOs. insert and insertAll replace a row with the same key; update inserts
 * the row when it is not stored yet.
 */
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<T>)

    @Upsert
    fun update(entity: T)
}
