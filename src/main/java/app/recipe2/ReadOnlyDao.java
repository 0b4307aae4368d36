/*
 * Marker interface that extends BaseDao without adding any methods of its own.
 */
package app.recipe2;

public interface ReadOnlyDao extends BaseDao {
}
