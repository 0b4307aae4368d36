/*
 * Maps RecipeStepEntity objects to and from the recipe_step table, whose columns are id,
 * recipe_id, name, description and is_done. The constructor builds one statement holder per SQL
 * text against the shared __db, and the public methods either borrow from those holders or build
 * their own query. Every write follows one shape: __db.d(), then __db.e(), the statement, __db.B()
 * only when the statement returns normally, and __db.i() in a finally block. Holders borrowed with
 * b() are handed back through h() in an outer finally. The one read, loadByRecipeId, takes a
 * cursor, looks up column positions by name once, and builds one entity per row.
 */
package app.recipe2;

import android.database.Cursor;

import app.recipe.model.RecipeStepEntity;
import g1.i_2;
import g1.j_2;
import g1.k_2;
import g1.v_2;
import g1.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecipeStepDao implements RecipeExtrasDao {
  /**
   * Shared handle that every adapter and holder below is built on; every method here also calls it
   * directly around its statement.
   */
  private final g1.s_2 __db;

  /**
   * Holds the INSERT OR REPLACE used by insertAll, so a new row that clashes with a unique
   * constraint replaces the stored row instead of failing the batch.
   */
  private final j_2 __insertionAdapterOfRecipeStepEntity;

  private final i_2 __deletionAdapterOfRecipeStepEntity;

  private final i_2 __updateAdapterOfRecipeStepEntity;

  /**
   * Three holders with fixed SQL, borrowed in turn by clear, updateFavorite and
   * updateFavoriteFlag.
   */
  private final y_2 __preparedStmtOfClear;

  private final y_2 __preparedStmtOfSetDoneByRecipeId;

  private final y_2 __preparedStmtOfSetDoneById;

  /**
   * Built from a plain INSERT and a plain UPDATE, neither carrying the OR REPLACE or OR ABORT
   * clause that the insertion and update adapters use.
   */
  private final k_2 __upsertionAdapterOfRecipeStepEntity;

  public RecipeStepDao(g1.s_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipeStepEntity = new j_2(__db) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `recipe_step` (`id`,`recipe_id`,`name`,`description`,`is_done`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindValues(statement, (RecipeStepEntity) entity);
      }

      // Placeholders are filled in the order of the INSERT column list, 1 to 5, so each index must
      // match its column there; a null string field goes to K0 and a non-null one to G.
      protected void bindValues(k1.k_2 statement, RecipeStepEntity entity) {
        if (entity.getId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getId());
        }
        if (entity.getRecipeId() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getRecipeId());
        }
        if (entity.getName() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getDescription());
        }
        // is_done is stored as an integer: true binds 1 and false binds 0, which loadByRecipeId
        // reads back as nonzero meaning true.
        final int _tmp = entity.isDone() ? 1 : 0;
        statement.f0(5, _tmp);
      }
    };
    this.__deletionAdapterOfRecipeStepEntity = new i_2(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `recipe_step` WHERE `id` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (RecipeStepEntity) entity);
      }

      // Only the id is bound, so the DELETE matches rows by id alone; a null id goes to K0, and
      // since id = NULL is never true in SQL, nothing would be removed.
      protected void bindArguments(k1.k_2 statement, RecipeStepEntity entity) {
        if (entity.getId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfRecipeStepEntity = new i_2(__db) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `recipe_step` SET `id` = ?,`recipe_id` = ?,`name` = ?,`description` = ?,`is_done` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (RecipeStepEntity) entity);
      }

      protected void bindArguments(k1.k_2 statement, RecipeStepEntity entity) {
        if (entity.getId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getId());
        }
        if (entity.getRecipeId() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getRecipeId());
        }
        if (entity.getName() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getDescription());
        }
        final int _tmp = entity.isDone() ? 1 : 0;
        statement.f0(5, _tmp);
        // The id is bound twice, at 1 as the new value in SET and at 6 in WHERE to find the row,
        // so an entity with id "s1" fills both with "s1" and the row keeps its key.
        if (entity.getId() == null) {
          statement.K0(6);
        } else {
          statement.G(6, entity.getId());
        }
      }
    };
    // No WHERE clause, so this empties the whole recipe_step table.
    this.__preparedStmtOfClear = new y_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM recipe_step";
        return _query;
      }
    };
    // The first placeholder takes the is_done value and the second the recipe_id, so one call can
    // change every step of a recipe.
    this.__preparedStmtOfSetDoneByRecipeId = new y_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE recipe_step SET is_done = ? WHERE recipe_id = ?";
        return _query;
      }
    };
    // Same shape as the statement above but matched on id instead of recipe_id.
    this.__preparedStmtOfSetDoneById = new y_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE recipe_step SET is_done = ? WHERE id = ?";
        return _query;
      }
    };
    this.__upsertionAdapterOfRecipeStepEntity = new k_2(new j_2(__db) {
      @Override
      protected String e() {
        return "INSERT INTO `recipe_step` (`id`,`recipe_id`,`name`,`description`,`is_done`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindValues(statement, (RecipeStepEntity) entity);
      }

      protected void bindValues(k1.k_2 statement, RecipeStepEntity entity) {
        if (entity.getId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getId());
        }
        if (entity.getRecipeId() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getRecipeId());
        }
        if (entity.getName() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getDescription());
        }
        final int _tmp = entity.isDone() ? 1 : 0;
        statement.f0(5, _tmp);
      }
    }, new i_2(__db) {
      @Override
      protected String e() {
        return "UPDATE `recipe_step` SET `id` = ?,`recipe_id` = ?,`name` = ?,`description` = ?,`is_done` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (RecipeStepEntity) entity);
      }

      protected void bindArguments(k1.k_2 statement, RecipeStepEntity entity) {
        if (entity.getId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getId());
        }
        if (entity.getRecipeId() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getRecipeId());
        }
        if (entity.getName() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getDescription());
        }
        final int _tmp = entity.isDone() ? 1 : 0;
        statement.f0(5, _tmp);
        if (entity.getId() == null) {
          statement.K0(6);
        } else {
          statement.G(6, entity.getId());
        }
      }
    });
  }

  // No type converters are needed by this DAO.
  public static List getConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every step whose recipe_id equals recipeId, in whatever order SQLite yields them,
   * since the query has no ORDER BY.
   */
  @Override
  public List<RecipeStepEntity> loadByRecipeId(final String recipeId) {
    final String _sql = "SELECT * FROM recipe_step WHERE recipe_id = ?";
    // v_2.l receives the SQL and the placeholder count, 1 here, which must match the single ? in
    // _sql.
    final v_2 _statement = v_2.l(_sql, 1);
    int _argIndex = 1;
    // A null recipeId goes to K0; since recipe_id = NULL is never true in SQL, the result is then
    // an empty list.
    if (recipeId == null) {
      _statement.K0(_argIndex);
    } else {
      _statement.G(_argIndex, recipeId);
    }
    this.__db.d();
    final Cursor _cursor = i1.b_2.b(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order that
      // SELECT * returns does not matter.
      final int _cursorIndexOfId = i1.a_2.e(_cursor, "id");
      final int _cursorIndexOfRecipeId = i1.a_2.e(_cursor, "recipe_id");
      final int _cursorIndexOfName = i1.a_2.e(_cursor, "name");
      final int _cursorIndexOfDescription = i1.a_2.e(_cursor, "description");
      final int _cursorIndexOfIsDone = i1.a_2.e(_cursor, "is_done");
      // Presized to the cursor's row count; with no matching rows the loop never runs and an empty
      // list is returned.
      final List<RecipeStepEntity> _result = new ArrayList<RecipeStepEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecipeStepEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsDone;
        final int _tmp;
        // Any nonzero integer reads as true, so 1 becomes true and 0 becomes false, matching how
        // the adapters bind it.
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _item = new RecipeStepEntity(_tmpId,_tmpRecipeId,_tmpName,_tmpDescription,_tmpIsDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  /**
   * Writes the whole list through the INSERT OR REPLACE adapter inside one e()/i() bracket; B() is
   * reached only if j returns normally, so a throw part-way through the list still reaches i() but
   * never B().
   */
  @Override
  public void insertAll(final List items) {
    this.__db.d();
    this.__db.e();
    try {
      __insertionAdapterOfRecipeStepEntity.j(items);
      this.__db.B();
    } finally {
      this.__db.i();
    }
  }

  /**
   * The statement is taken with b() before the outer try and returned with h() in the outer
   * finally, which runs after the inner finally has called i(), whether or not L() throws.
   */
  @Override
  public void clear() {
    this.__db.d();
    final k1.k_2 _stmt = __preparedStmtOfClear.b();
    try {
      this.__db.e();
      try {
        _stmt.L();
        this.__db.B();
      } finally {
        this.__db.i();
      }
    } finally {
      __preparedStmtOfClear.h(_stmt);
    }
  }

  /**
   * Sets is_done to value on every step whose recipe_id equals key and returns what _stmt.L()
   * yields. The boolean binds as 1 or 0 at position 1 and key at position 2; a null key goes to K0
   * and matches no row.
   */
  @Override
  public int updateFavorite(final String key, final boolean value) {
    this.__db.d();
    final k1.k_2 _stmt = __preparedStmtOfSetDoneByRecipeId.b();
    int _argIndex = 1;
    final int _tmp = value ? 1 : 0;
    _stmt.f0(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.K0(_argIndex);
    } else {
      _stmt.G(_argIndex, key);
    }
    try {
      this.__db.e();
      try {
        // The result is captured before B() and returned from inside the try, so i() in the
        // finally still runs before the caller sees it.
        final int _result = _stmt.L();
        this.__db.B();
        return _result;
      } finally {
        this.__db.i();
      }
    } finally {
      __preparedStmtOfSetDoneByRecipeId.h(_stmt);
    }
  }

  /**
   * Same steps as updateFavorite but on the id-matched statement: a key of "r1" there changes
   * every step whose recipe_id is "r1", while here it changes only steps whose id is "r1".
   */
  @Override
  public int updateFavoriteFlag(final String key, final boolean value) {
    this.__db.d();
    final k1.k_2 _stmt = __preparedStmtOfSetDoneById.b();
    int _argIndex = 1;
    final int _tmp = value ? 1 : 0;
    _stmt.f0(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.K0(_argIndex);
    } else {
      _stmt.G(_argIndex, key);
    }
    try {
      this.__db.e();
      try {
        final int _result = _stmt.L();
        this.__db.B();
        return _result;
      } finally {
        this.__db.i();
      }
    } finally {
      __preparedStmtOfSetDoneById.h(_stmt);
    }
  }
}
