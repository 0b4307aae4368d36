/*
 * Room DAO contract for video rows, plus a clear that deletes every row.
 */
package app.recipe2;

import androidx.room.Dao;
import androidx.room.Query;
import app.recipe.model.VideoEntity;

@Dao
public interface VideoDaoApi extends BaseDao<VideoEntity> {
  @Query("DELETE FROM video")
  void clear();
}
