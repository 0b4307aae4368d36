/*
 * Maps RecipeVideoCrossRef links, each a pair of recipe_id and video_url, to the recipe_video
 * table, implementing the Room interface RecipeVideoDaoApi. The rows have no single id column, so
 * the delete and update adapters locate a row by recipe_id and video_url together. Only insertAll
 * and clear are public operations. Both run their statement between __db.e() and __db.i(), with
 * __db.B() reached only when the statement returns normally.
 */
package app.recipe2;

import g1.i_2;
import g1.j_2;
import g1.k_2;
import g1.y_2;

import app.recipe.model.RecipeVideoCrossRef;

import java.util.Collections;
import java.util.List;

public final class RecipeVideoDao implements RecipeVideoDaoApi {
  private final g1.s_2 __db;

  /**
   * INSERT OR REPLACE, so re-inserting a link that conflicts on a unique constraint replaces the
   * stored one instead of failing.
   */
  private final j_2 __insertionAdapterOfRecipeVideoCrossRef;

  private final i_2 __deletionAdapterOfRecipeVideoCrossRef;

  private final i_2 __updateAdapterOfRecipeVideoCrossRef;

  private final y_2 __preparedStmtOfClear;

  private final k_2 __upsertionAdapterOfRecipeVideoCrossRef;

  public RecipeVideoDao(g1.s_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipeVideoCrossRef = new j_2(__db) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `recipe_video` (`recipe_id`,`video_url`) VALUES (?,?)";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindValues(statement, (RecipeVideoCrossRef) entity);
      }

      // recipe_id goes to placeholder 1 and video_url to placeholder 2, each through K0 when null
      // and through G otherwise.
      protected void bindValues(k1.k_2 statement, RecipeVideoCrossRef entity) {
        if (entity.getRecipeId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getRecipeId());
        }
        if (entity.getVideoUrl() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getVideoUrl());
        }
      }
    };
    this.__deletionAdapterOfRecipeVideoCrossRef = new i_2(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `recipe_video` WHERE `recipe_id` = ? AND `video_url` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (RecipeVideoCrossRef) entity);
      }

      // Both key parts are bound, so a link is removed only when recipe_id and video_url both
      // match; a null in either goes to K0 and, since = NULL is never true in SQL, matches
      // nothing.
      protected void bindArguments(k1.k_2 statement, RecipeVideoCrossRef entity) {
        if (entity.getRecipeId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getRecipeId());
        }
        if (entity.getVideoUrl() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getVideoUrl());
        }
      }
    };
    this.__updateAdapterOfRecipeVideoCrossRef = new i_2(__db) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `recipe_video` SET `recipe_id` = ?,`video_url` = ? WHERE `recipe_id` = ? AND `video_url` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (RecipeVideoCrossRef) entity);
      }

      protected void bindArguments(k1.k_2 statement, RecipeVideoCrossRef entity) {
        if (entity.getRecipeId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getRecipeId());
        }
        if (entity.getVideoUrl() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getVideoUrl());
        }
        // Positions 1 and 2 carry the new values for SET, and 3 and 4 repeat them for WHERE: a
        // link ("r1", "v1") fills r1, v1, r1, v1, so the row is found by its current pair and
        // keeps it.
        if (entity.getRecipeId() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getRecipeId());
        }
        if (entity.getVideoUrl() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getVideoUrl());
        }
      }
    };
    // No WHERE clause, so every link is deleted; the video and recipe_step tables are left as they
    // are.
    this.__preparedStmtOfClear = new y_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM recipe_video";
        return _query;
      }
    };
    // Built from a plain INSERT and a plain UPDATE that lack the conflict clauses used by the
    // insertion and update adapters.
    this.__upsertionAdapterOfRecipeVideoCrossRef = new k_2(new j_2(__db) {
      @Override
      protected String e() {
        return "INSERT INTO `recipe_video` (`recipe_id`,`video_url`) VALUES (?,?)";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindValues(statement, (RecipeVideoCrossRef) entity);
      }

      protected void bindValues(k1.k_2 statement, RecipeVideoCrossRef entity) {
        if (entity.getRecipeId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getRecipeId());
        }
        if (entity.getVideoUrl() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getVideoUrl());
        }
      }
    }, new i_2(__db) {
      @Override
      protected String e() {
        return "UPDATE `recipe_video` SET `recipe_id` = ?,`video_url` = ? WHERE `recipe_id` = ? AND `video_url` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (RecipeVideoCrossRef) entity);
      }

      protected void bindArguments(k1.k_2 statement, RecipeVideoCrossRef entity) {
        if (entity.getRecipeId() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getRecipeId());
        }
        if (entity.getVideoUrl() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getVideoUrl());
        }
        if (entity.getRecipeId() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getRecipeId());
        }
        if (entity.getVideoUrl() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getVideoUrl());
        }
      }
    });
  }

  // No type converters are needed by this DAO.
  public static List getConverters() {
    return Collections.emptyList();
  }

  /**
   * The whole list goes through the insertion adapter within a single e()/i() bracket rather than
   * one bracket per item; B() runs only if j returns without throwing.
   */
  @Override
  public void insertAll(final List items) {
    this.__db.d();
    this.__db.e();
    try {
      __insertionAdapterOfRecipeVideoCrossRef.j(items);
      this.__db.B();
    } finally {
      this.__db.i();
    }
  }

  /**
   * The statement is taken with b() before the outer try and handed back with h() in the outer
   * finally, which runs after the inner finally calls i(), whether or not L() throws.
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
}
