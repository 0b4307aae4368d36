/*
 * Room DAO contract for recipe_video links, adding a clear that empties the table.
 */
package app.recipe2;

import androidx.room.Dao;
import androidx.room.Query;
import app.recipe.model.RecipeVideoCrossRef;

@Dao
public interface RecipeVideoDaoApi extends BaseDao<RecipeVideoCrossRef> {
  @Query("DELETE FROM recipe_video")
  void clear();
}
