/*
 * Maps VideoEntity rows to the video table, whose columns are video_url, title, description and
 * thumbnail, and implements the Room interface VideoDaoApi. Every WHERE clause here uses video_url
 * as the row key. The constructor builds insert, delete, update and clear holders, plus a paired
 * insert/update, against the shared __db. The public work is limited to insertAll and clear. Both
 * follow the same sequence as the recipe DAOs: __db.d(), __db.e(), the statement, __db.B() on
 * success, and __db.i() in a finally.
 */
package app.recipe2;

import g1.i_2;
import g1.j_2;
import g1.k_2;
import g1.y_2;

import app.recipe.model.VideoEntity;

import java.util.Collections;
import java.util.List;

public final class VideoDao2 implements VideoDaoApi {
  /**
   * Shared handle passed to every adapter and holder built in the constructor, and used for the
   * e()/B()/i() bracket in insertAll and clear.
   */
  private final g1.s_2 __db;

  /**
   * INSERT OR REPLACE, so inserting a video that clashes with a unique constraint replaces the
   * stored row, including its title, description and thumbnail.
   */
  private final j_2 __insertionAdapterOfVideoEntity;

  private final i_2 __deletionAdapterOfVideoEntity;

  private final i_2 __updateAdapterOfVideoEntity;

  private final y_2 __preparedStmtOfClear;

  private final k_2 __upsertionAdapterOfVideoEntity;

  public VideoDao2(g1.s_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoEntity = new j_2(__db) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `video` (`video_url`,`title`,`description`,`thumbnail`) VALUES (?,?,?,?)";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindValues(statement, (VideoEntity) entity);
      }

      // Columns bind in the order of the INSERT column list, 1 to 4; each null field goes through
      // K0 and each non-null one through G.
      protected void bindValues(k1.k_2 statement, VideoEntity entity) {
        if (entity.getVideoUrl() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getVideoUrl());
        }
        if (entity.getTitle() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getDescription());
        }
        if (entity.getThumbnail() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getThumbnail());
        }
      }
    };
    this.__deletionAdapterOfVideoEntity = new i_2(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `video` WHERE `video_url` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (VideoEntity) entity);
      }

      // Only video_url is bound, so deletion is by URL alone; a null URL goes to K0 and, since =
      // NULL is never true in SQL, matches no row.
      protected void bindArguments(k1.k_2 statement, VideoEntity entity) {
        if (entity.getVideoUrl() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getVideoUrl());
        }
      }
    };
    this.__updateAdapterOfVideoEntity = new i_2(__db) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `video` SET `video_url` = ?,`title` = ?,`description` = ?,`thumbnail` = ? WHERE `video_url` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (VideoEntity) entity);
      }

      protected void bindArguments(k1.k_2 statement, VideoEntity entity) {
        if (entity.getVideoUrl() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getVideoUrl());
        }
        if (entity.getTitle() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getDescription());
        }
        if (entity.getThumbnail() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getThumbnail());
        }
        // video_url is bound twice, at 1 as the new value and at 5 in WHERE, so an entity with URL
        // "u1" updates the row already holding "u1". A row's URL cannot be changed this way, since
        // both positions always get the same value.
        if (entity.getVideoUrl() == null) {
          statement.K0(5);
        } else {
          statement.G(5, entity.getVideoUrl());
        }
      }
    };
    // Removes every row of video in one statement, with no filter.
    this.__preparedStmtOfClear = new y_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM video";
        return _query;
      }
    };
    // Paired from an INSERT and an UPDATE that lack the OR REPLACE and OR ABORT clauses of the
    // insertion and update adapters.
    this.__upsertionAdapterOfVideoEntity = new k_2(new j_2(__db) {
      @Override
      protected String e() {
        return "INSERT INTO `video` (`video_url`,`title`,`description`,`thumbnail`) VALUES (?,?,?,?)";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindValues(statement, (VideoEntity) entity);
      }

      protected void bindValues(k1.k_2 statement, VideoEntity entity) {
        if (entity.getVideoUrl() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getVideoUrl());
        }
        if (entity.getTitle() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getDescription());
        }
        if (entity.getThumbnail() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getThumbnail());
        }
      }
    }, new i_2(__db) {
      @Override
      protected String e() {
        return "UPDATE `video` SET `video_url` = ?,`title` = ?,`description` = ?,`thumbnail` = ? WHERE `video_url` = ?";
      }

      @Override
      protected void i(k1.k_2 statement, Object entity) {
        bindArguments(statement, (VideoEntity) entity);
      }

      protected void bindArguments(k1.k_2 statement, VideoEntity entity) {
        if (entity.getVideoUrl() == null) {
          statement.K0(1);
        } else {
          statement.G(1, entity.getVideoUrl());
        }
        if (entity.getTitle() == null) {
          statement.K0(2);
        } else {
          statement.G(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.K0(3);
        } else {
          statement.G(3, entity.getDescription());
        }
        if (entity.getThumbnail() == null) {
          statement.K0(4);
        } else {
          statement.G(4, entity.getThumbnail());
        }
        if (entity.getVideoUrl() == null) {
          statement.K0(5);
        } else {
          statement.G(5, entity.getVideoUrl());
        }
      }
    });
  }

  // No type converters are needed by this DAO.
  public static List getConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list through the INSERT OR REPLACE adapter inside one e()/i() bracket; B()
   * is reached only when j returns normally, so an exception part-way through the list still
   * reaches i() in the finally but never B().
   */
  @Override
  public void insertAll(final List items) {
    this.__db.d();
    this.__db.e();
    try {
      __insertionAdapterOfVideoEntity.j(items);
      this.__db.B();
    } finally {
      this.__db.i();
    }
  }

  /**
   * b() lends the statement before the outer try and h() takes it back in the outer finally. If
   * L() throws, i() still runs first in the inner finally and h() after it.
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
