package app.recipe2;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;
import app.recipe.model.RecipeEntity;
import app.recipe.model.RecipeWithStepsAndIngradient;
import kotlinx.coroutines.flow.Flow;

/**
 * Recipe storage adds the recipe with its steps, ingredients and videos by id, a full clear and
 * the favourite flag per id.
 */
@Dao
public interface NoteStore extends BaseDao<RecipeEntity> {
    @Transaction
    @Query("SELECT * FROM recipe WHERE recipe_id = :query")
    Flow<RecipeWithStepsAndIngradient> searchByBody(String query);

    @Query("DELETE FROM recipe")
    void clear();

    @Query("UPDATE recipe SET is_fav = :flag WHERE recipe_id = :id")
    void setFlag(String id, boolean flag);

}
