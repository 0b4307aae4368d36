package app.recipe2;

import kotlinx.coroutines.flow.Flow;

/**
 * Note storage adds body search, a full clear and a per-id flag.
 */
public interface NoteStore extends BaseDao {
    Flow searchByBody(String query);

    void clear();

    void setFlag(String id, boolean flag);

}
