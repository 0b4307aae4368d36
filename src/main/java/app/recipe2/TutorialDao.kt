package app.recipe2

import androidx.room.Dao
import androidx.room.Query
import app.recipe.model.EarnedBadgeEntity

/**
 * Earned badges in earned_badge.
 */
@Dao
interface TutorialDao : BaseDao<EarnedBadgeEntity> {
    /** The badge stored last, or null when none is stored. */
    @Query("SELECT * FROM earned_badge ORDER BY created_at DESC LIMIT 1")
    fun getLatest(): EarnedBadgeEntity?

    @Query("DELETE FROM earned_badge WHERE id = :id")
    fun delete(id: String)

    @Query("DELETE FROM earned_badge")
    fun clear()
}
