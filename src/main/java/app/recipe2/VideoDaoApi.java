package app.recipe2;

/**
 * Adds clear() to what BaseDao declares.
 */
public interface VideoDaoApi extends BaseDao {
  void clear();
}
