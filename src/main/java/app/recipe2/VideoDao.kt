/*
 * Room DAO for ingredient rows: BaseDao's writes plus one query that empties the table.
 */
package app.recipe2

import androidx.room.Dao
import androidx.room.Query
import app.recipe.model.IngradientEntity

/**
 * Recipe ingredients in ingradient.
 */
@Dao
interface VideoDao : BaseDao<IngradientEntity> {
    @Query("DELETE FROM ingradient")
    fun clear()
}
