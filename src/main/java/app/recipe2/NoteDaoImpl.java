/*
 * Stores and reads notes in the note_entity table of a Room database, where each row has seven
 * text columns and is addressed by id. The constructor builds reusable statement objects for each
 * write kind: a replace-insert, a delete by entity, an update, three shared delete statements and
 * an insert-then-update upsert. Each binder fills the ? slots in column order and turns the
 * creation date into text through one DateConverter. Blocking writes first assert they are not
 * inside a suspending transaction, then run in a database transaction that is marked successful
 * only after the statement finishes, so a failure rolls back. Reads map cursor rows back to
 * NoteEntity objects, either once for lookups by id or task id, or as a Flow that re-queries
 * whenever note_entity changes.
 */
package app.recipe2;

import android.database.Cursor;

import app.recipe.model.NoteEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import dateutil.DateConverter;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements NoteDao directly on Room's adapter classes. The adapters and shared statements are
 * created once in the constructor and reused for the life of the instance, while each read
 * acquires a fresh pooled query per call.
 */
public final class NoteDaoImpl implements NoteDao {

    /**
     * Holds the connection and transactions; all reads and writes in this class go through it.
     */
    private final RoomDatabase database;
    /**
     * One converter is used by every binder and cursor reader, so created_at is written and read
     * back through the same string form.
     */
    private final DateConverter converter;

    /**
     * Writes with INSERT OR REPLACE, so a row that hits a uniqueness conflict is replaced instead
     * of raising an error.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Deletes by matching only the entity's id; the other fields of the passed entity play no
     * part.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Rewrites all seven columns of the row whose id equals the entity's id; OR ABORT makes a
     * constraint violation fail the statement.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Shared statements are compiled once and handed out through acquire/release; each of the
     * three here has at most one ? slot, bound by the caller.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteByChallengeIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Pairs a plain INSERT with a plain UPDATE. Upsert tries the insert and falls back to the
     * update when the insert fails on a unique-constraint conflict.
     */
    private final EntityUpsertionAdapter upsertionAdapter;

    /**
     * Only wires each adapter to the database; the createQuery text is compiled when a statement
     * is first acquired, not here.
     */
    public NoteDaoImpl(RoomDatabase database) {
        this.converter = new DateConverter();
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                // The column list fixes the slot numbers used by bind below: id=1, body=2,
                // created_at=3, challenge_id=4, challenge_name=5, task_id=6, task_name=7.
                return "INSERT OR REPLACE INTO `note_entity` (`id`,`body`,`created_at`,`challenge_id`,`challenge_name`,`task_id`,`task_name`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room hands entities over as Object; the cast routes them to the typed binder and
                // throws ClassCastException for anything that is not a NoteEntity.
                bind(statement, (NoteEntity) entity);
            }

            /**
             * Binds the entries of the entity into the SupportSQLiteStatement.
             * <p>
             * It is important that the order remains same and matches the query in {@link #createQuery()}.
             */
            protected void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                // Each nullable field is bound as SQL NULL when absent instead of being passed to
                // bindString. For example, id "n1" with a null body binds slot 1 to "n1" and slot
                // 2 to NULL.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getBody() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBody());
                }

                // The date is converted before binding; the converter's string goes into
                // created_at, and a null result is stored as NULL.
                String createdAtValue = converter.fromDate(entity.getCreatedAt());
                if (createdAtValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createdAtValue);
                }

                if (entity.getChallengeId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChallengeId());
                }

                if (entity.getChallengeName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getChallengeName());
                }

                if (entity.getTaskId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTaskId());
                }

                if (entity.getTaskName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTaskName());
                }
            }
        };

        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Only the id slot is bound. A note with a null id binds NULL, and because = NULL
                // is never true in SQL, nothing is deleted.
                return "DELETE FROM `note_entity` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (NoteEntity) entity);
            }

            /**
             * Binds the entries of the entity into the SupportSQLiteStatement.
             * <p>
             * It is important that the order remains same and matches the query in {@link #createQuery()}.
             */
            protected void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };

        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {

                // Eight slots: the first seven carry the new values and the eighth is the WHERE
                // key. The id is bound twice, so the matched row keeps the same id after the
                // rewrite.
                return "UPDATE OR ABORT `note_entity` SET `id` = ?,`body` = ?,`created_at` = ?,`challenge_id` = ?,`challenge_name` = ?,`task_id` = ?,`task_name` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (NoteEntity) entity);
            }

            /**
             * Binds the entries of the entity into the SupportSQLiteStatement.
             * <p>
             * It is important that the order remains same and matches the query in {@link #createQuery()}.
             */
            protected void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getBody() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBody());
                }

                String createdAtValue = converter.fromDate(entity.getCreatedAt());
                if (createdAtValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createdAtValue);
                }

                if (entity.getChallengeId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChallengeId());
                }

                if (entity.getChallengeName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getChallengeName());
                }

                if (entity.getTaskId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTaskId());
                }

                if (entity.getTaskName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTaskName());
                }


                // parameter
                if (entity.getId() == null) {
                    // Slot 8 reads the id from the entity again; a null id binds NULL here, and
                    // the UPDATE then matches no row.
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getId());
                }
            }
        };

        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Unlike the adapter queries, these statements take raw values that the calling
                // method binds after acquire.
                return "DELETE FROM note_entity WHERE id = ?";
            }
        };

        this.deleteByChallengeIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every note linked to one challenge in a single statement; a null
                // challenge id binds NULL and matches nothing.
                return "DELETE FROM note_entity WHERE challenge_id = ?";
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties the whole table.
                return "DELETE FROM note_entity";
            }
        };

        this.upsertionAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                // A plain INSERT with no conflict clause, so a duplicate key raises the constraint
                // error that the upsert adapter catches to switch to the update.
                return "INSERT INTO `note_entity` (`id`,`body`,`created_at`,`challenge_id`,`challenge_name`,`task_id`,`task_name`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (NoteEntity) entity);
            }

            // Uses the same slot layout as the replace-insert binder; each binder must stay in
            // step with its own column list.
            protected void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getBody() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBody());
                }

                String createdAtValue = converter.fromDate(entity.getCreatedAt());
                if (createdAtValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createdAtValue);
                }

                if (entity.getChallengeId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChallengeId());
                }

                if (entity.getChallengeName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getChallengeName());
                }

                if (entity.getTaskId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTaskId());
                }

                if (entity.getTaskName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTaskName());
                }
            }
        }, new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {

                // The fallback half of the upsert: a plain UPDATE with the same eight-slot layout
                // as updateAdapter, with the id in slots 1 and 8.
                return "UPDATE `note_entity` SET `id` = ?,`body` = ?,`created_at` = ?,`challenge_id` = ?,`challenge_name` = ?,`task_id` = ?,`task_name` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (NoteEntity) entity);
            }

            protected void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getBody() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBody());
                }

                String createdAtValue = converter.fromDate(entity.getCreatedAt());
                if (createdAtValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createdAtValue);
                }

                if (entity.getChallengeId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChallengeId());
                }

                if (entity.getChallengeName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getChallengeName());
                }

                if (entity.getTaskId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTaskId());
                }

                if (entity.getTaskName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTaskName());
                }


                // parameter
                if (entity.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getId());
                }
            }
        });
    }

    /**
     * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void insert(Object entity) {
        // Object-typed entry point; the cast rejects non-note entities with ClassCastException,
        // and insertNote does the work.
        insertNote((NoteEntity) entity);
    }

    @Override
    public void insertAll(List entities) {
        // Room check that this blocking call is not made from inside a suspending (coroutine)
        // transaction; it throws before any work starts.
        this.database.assertNotSuspendingTransaction();
        // All entities are written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back. Duplicates
        // inside the list follow INSERT OR REPLACE, so for [n1 "a", n1 "b"] the stored body ends
        // up "b".
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(entities);
            // Must run after the insert and before endTransaction; without it, endTransaction
            // discards the writes.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement goes back to the pool even when the delete or the commit throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();

            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns a Flow of note lists whose body contains the text. Room re-runs the query and emits
     * a new list each time note_entity is invalidated by a write.
     */
    @Override
    public Flow searchByBody(String body) {
        // Builds the substring match in SQL. For body "egg" the pattern becomes '%egg%' and
        // matches "Beat the eggs". A % or _ inside the argument also acts as a wildcard, and a
        // null argument makes LIKE yield NULL, so the list is empty.
        final String _sql = "SELECT * FROM note_entity WHERE body LIKE '%' || ? || '%'";
        // The argument count of 1 matches the single ? in the SQL; the query object comes from
        // Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (body == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, body);
        }
        // false means the query is not wrapped in a transaction. The table array tells
        // invalidation tracking what to watch, so writes through any method here trigger a
        // re-query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"note_entity"}, new Callable() {
            @Override
            public List call() throws Exception {
                // Runs on each emission and reuses the same bound query; the cursor is closed in
                // finally after every run.
                Cursor _cursor = DBUtil.query(NoteDaoImpl.this.database, _statement, false, null);

                List notes;
                try {
                    // Column positions are resolved by name once per run, because SELECT * does
                    // not tie columns to fixed positions in this code. A missing column throws
                    // instead of returning -1, so no field is read from the wrong column.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
                    int _cursorIndexOfChallengeName = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_name");
                    int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
                    int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
                    // Presized to the row count; an empty result still yields an empty list, not
                    // null.
                    List _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }

                        String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }

                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                        }

                        // The converter runs after the null check, so it receives null for a NULL
                        // created_at.
                        Date _tmpCreatedAt = converter.toDate(_tmp);
                        String _tmpChallengeId;
                        if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                            _tmpChallengeId = null;
                        } else {
                            _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
                        }

                        String _tmpChallengeName;
                        if (_cursor.isNull(_cursorIndexOfChallengeName)) {
                            _tmpChallengeName = null;
                        } else {
                            _tmpChallengeName = _cursor.getString(_cursorIndexOfChallengeName);
                        }

                        String _tmpTaskId;
                        if (_cursor.isNull(_cursorIndexOfTaskId)) {
                            _tmpTaskId = null;
                        } else {
                            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                        }

                        String _tmpTaskName;
                        if (_cursor.isNull(_cursorIndexOfTaskName)) {
                            _tmpTaskName = null;
                        } else {
                            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                        }

                        // The arguments follow the NoteEntity constructor order, which here
                        // matches the column order of the table.
                        NoteEntity _item = new NoteEntity(_tmpId, _tmpBody, _tmpCreatedAt, _tmpChallengeId, _tmpChallengeName, _tmpTaskId, _tmpTaskName);
                        _result.add(_item);
                    }

                    notes = _result;
                } finally {
                    _cursor.close();
                }

                return notes;
            }

            @Override
            protected void finalize() {
                // The query object is captured for every re-run of the Flow, so it cannot be
                // released after a single call. It returns to the pool only when this callable is
                // finalized.
                _statement.release();
            }
        });
    }

    @Override
    public void update(Object entity) {
        // Delegates to updateNote, whose upsert also inserts the note when no row with that id
        // exists yet.
        updateNote((NoteEntity) entity);
    }

    @Override
    public void deleteById(final String id) {
        // Same flow as clear: assert, acquire the shared statement, bind, then delete inside a
        // transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        // The id is bound before the try on the acquired statement; a null id binds NULL and
        // deletes nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }

        try {
            this.database.beginTransaction();

            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByIdStatement.release(_stmt);
        }

    }

    /**
     * Blocking single-row lookup; returns null when no row has this id.
     */
    @Override
    public NoteEntity findById(String id) {
        final String _sql = "SELECT * FROM note_entity WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        this.database.assertNotSuspendingTransaction();


        NoteEntity note = null;
        // Not wrapped in a transaction, so the read sees whatever is committed at the time of the
        // call.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            int _cursorIndexOfChallengeName = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_name");
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
            int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
            // Reads only the first row; if the cursor is empty, note stays null and null is
            // returned.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }

                String _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody);
                }

                String _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                }

                Date _tmpCreatedAt = this.converter.toDate(_tmp);
                String _tmpChallengeId;
                if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                    _tmpChallengeId = null;
                } else {
                    _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
                }

                String _tmpChallengeName;
                if (_cursor.isNull(_cursorIndexOfChallengeName)) {
                    _tmpChallengeName = null;
                } else {
                    _tmpChallengeName = _cursor.getString(_cursorIndexOfChallengeName);
                }

                String _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }

                String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }

                note = new NoteEntity(_tmpId, _tmpBody, _tmpCreatedAt, _tmpChallengeId, _tmpChallengeName, _tmpTaskId, _tmpTaskName);
            }
        } finally {
            _cursor.close();
            // Released after the cursor is closed, returning the query object to Room's pool for
            // reuse.
            _statement.release();
        }

        return note;
    }

    /**
     * If several notes share a task id, there is no ORDER BY, so the one returned is whichever row
     * SQLite yields first.
     */
    @Override
    public NoteEntity findByTaskId(String taskId) {
        final String _sql = "SELECT * FROM note_entity WHERE task_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }

        this.database.assertNotSuspendingTransaction();


        NoteEntity note = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            int _cursorIndexOfChallengeName = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_name");
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
            int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
            // Only the first row is mapped; any further matches are ignored, and no match returns
            // null.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }

                String _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody);
                }

                String _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                }

                Date _tmpCreatedAt = this.converter.toDate(_tmp);
                String _tmpChallengeId;
                if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                    _tmpChallengeId = null;
                } else {
                    _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
                }

                String _tmpChallengeName;
                if (_cursor.isNull(_cursorIndexOfChallengeName)) {
                    _tmpChallengeName = null;
                } else {
                    _tmpChallengeName = _cursor.getString(_cursorIndexOfChallengeName);
                }

                String _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }

                String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }

                note = new NoteEntity(_tmpId, _tmpBody, _tmpCreatedAt, _tmpChallengeId, _tmpChallengeName, _tmpTaskId, _tmpTaskName);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return note;
    }

    @Override
    public void deleteByChallengeId(final String challengeId) {
        // Same acquire, bind and transactional delete pattern as deleteById, but keyed on
        // challenge_id, so it can remove many rows at once.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByChallengeIdStatement.acquire();
        if (challengeId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, challengeId);
        }

        try {
            this.database.beginTransaction();

            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByChallengeIdStatement.release(_stmt);
        }
    }

    /**
     * Writes a single note in its own transaction; through INSERT OR REPLACE, a note with an
     * existing id overwrites the stored row.
     */
    public void insertNote(final NoteEntity noteEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert((Object) noteEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Upserts rather than calling updateAdapter. Room first tries the plain INSERT; on a
     * unique-constraint conflict it runs the UPDATE keyed by id. For an existing id "n1" the
     * insert fails and the row is rewritten, while a new id is simply inserted.
     */
    public void updateNote(NoteEntity entity) {

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.upsertionAdapter.upsert(entity);
            // Reached only if the upsert returned without throwing; otherwise endTransaction rolls
            // back whichever half ran.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
