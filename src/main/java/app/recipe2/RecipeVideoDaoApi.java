package app.recipe2;

/**
 * Adds clear() to what BaseDao declares.
 */
public interface RecipeVideoDaoApi extends BaseDao {
  void clear();
}
