/*
 * Room database implementation holding the schema for eight tables and the DAO objects that work
 * on them. h() builds the SQLite open helper around a callback object that creates the tables,
 * drops them, records the database it is given and checks the live schema against the expected
 * one. g() hands the same eight table names to androidx.room.d_2, and q() tells the base class
 * which converter classes each DAO type reports. Each DAO getter builds its implementation once
 * and caches it in a volatile field, using the database instance as the lock.
 */
package com.norvolio.wannawell.data.local.room;

import g1.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.recipe2.AbstractReadOnlyDao;
import app.recipe2.DailyDao;
import app.recipe2.NoteDaoImpl;
import app.recipe2.NoteStore;
import app.recipe2.ReadOnlyDao;
import app.recipe2.RecipeDaoImpl;
import app.recipe2.RecipeExtrasDao;
import app.recipe2.RecipeStepDao;
import app.recipe2.RecipeVideoDao;
import app.recipe2.RecipeVideoDaoApi;
import app.recipe2.TutorialDao;
import dao.TutorialDaoImpl;
import app.recipe2.VideoDao;
import app.recipe2.VideoDao2;
import app.recipe2.VideoDaoApi;
import dao.VideoDaoImpl;

public final class WannawellDatabase_Impl extends com.norvolio.wannawell.data.local.room.WannawellDatabase {
  /**
   * Cached RecipeDaoImpl served by getRecipeDao(); null until the first call, and volatile so the
   * getter's unlocked read never sees a partly built object.
   */
  private volatile NoteStore recipeDao;

  /**
   * Cached RecipeStepDao from getRecipeStepDao(), kept with the same lazy, volatile pattern.
   */
  private volatile RecipeExtrasDao recipeStepDao;

  /**
   * Holds the VideoDaoImpl that getIngredientDao() creates.
   */
  private volatile VideoDao videoDao;

  /**
   * Holds the NoteDaoImpl that getVideoDao() creates.
   */
  private volatile DailyDao dailyDao;

  /**
   * Holds the RecipeVideoDao that getRecipeVideoDaoApi() creates.
   */
  private volatile RecipeVideoDaoApi noteDao;

  /**
   * Holds the VideoDao2 that getRecipeVideoDao() creates.
   */
  private volatile VideoDaoApi earnedBadgeDao;

  /**
   * Holds the TutorialDaoImpl that getNoteDao() creates.
   */
  private volatile TutorialDao tutorialDao;

  @Override
  protected k1.h_2 h(g1.g_2 config) {
    // The anonymous callback below carries the schema logic. u_2 receives it along with config and
    // the two strings given after its body, and the first of those strings is the same one that
    // a() writes into room_master_table.
    final u_2 _openCallback = new u_2(config, new u_2.b_2(13) {
      @Override
      public void a(k1.g_2 _db) {
        // Every statement uses IF NOT EXISTS, so running a() on a file that already has some
        // tables only adds the missing ones. Column nullability and primary keys here must match
        // the expectations built in g(), or validation reports a failure.
        _db.F("CREATE TABLE IF NOT EXISTS `recipe` (`recipe_id` TEXT NOT NULL, `is_fav` INTEGER NOT NULL, `image_url` TEXT, `title` TEXT, `title_en` TEXT, `description` TEXT, `tips` TEXT, `servings` TEXT, `time` TEXT, `create_date_millis` INTEGER, PRIMARY KEY(`recipe_id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `recipe_step` (`id` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `is_done` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `ingradient` (`id` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `note_entity` (`id` TEXT NOT NULL, `body` TEXT NOT NULL, `created_at` TEXT NOT NULL, `challenge_id` TEXT, `challenge_name` TEXT, `task_id` TEXT, `task_name` TEXT, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `tutorial_entity` (`tag` TEXT NOT NULL, `has_seen` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        _db.F("CREATE TABLE IF NOT EXISTS `video` (`video_url` TEXT NOT NULL, `title` TEXT, `description` TEXT, `thumbnail` TEXT, PRIMARY KEY(`video_url`))");
        // Composite primary key of recipe_id then video_url. The validation step expects key
        // positions 1 and 2 in that order, plus the two single-column indexes created next.
        _db.F("CREATE TABLE IF NOT EXISTS `recipe_video` (`recipe_id` TEXT NOT NULL, `video_url` TEXT NOT NULL, PRIMARY KEY(`recipe_id`, `video_url`))");
        _db.F("CREATE INDEX IF NOT EXISTS `index_recipe_video_recipe_id` ON `recipe_video` (`recipe_id`)");
        _db.F("CREATE INDEX IF NOT EXISTS `index_recipe_video_video_url` ON `recipe_video` (`video_url`)");
        _db.F("CREATE TABLE IF NOT EXISTS `earned_badge` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `name_en` TEXT, `image_url` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Row 42 holds the identity string, and INSERT OR REPLACE keeps that id to a single row
        // even when a() runs again.
        _db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '036cb7c1c55c90ab7c0bd190e83f4e90')");
      }

      @Override
      public void b(k1.g_2 _db) {
        // Drops all eight tables with IF EXISTS, so a missing table does not stop the rest; this
        // list must stay in step with the tables created in a().
        _db.F("DROP TABLE IF EXISTS `recipe`");
        _db.F("DROP TABLE IF EXISTS `recipe_step`");
        _db.F("DROP TABLE IF EXISTS `ingradient`");
        _db.F("DROP TABLE IF EXISTS `note_entity`");
        _db.F("DROP TABLE IF EXISTS `tutorial_entity`");
        _db.F("DROP TABLE IF EXISTS `video`");
        _db.F("DROP TABLE IF EXISTS `recipe_video`");
        _db.F("DROP TABLE IF EXISTS `earned_badge`");
        List _callbacks = WannawellDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.session.c_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void c(k1.g_2 _db) {
        List _callbacks = WannawellDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.session.c_2.a(_iterator.next());
            throw null;
          }
        }
      }

      // Records the database handed in by the helper in the inherited field a, then passes it to
      // w.
      @Override
      public void d(k1.g_2 _db) {
        WannawellDatabase_Impl.this.a = _db;
        WannawellDatabase_Impl.this.w(_db);
        List _callbacks = WannawellDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.session.c_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void e(k1.g_2 _db) {
      }

      @Override
      public void f(k1.g_2 _db) {
        i1.b_2.a(_db);
      }

      @Override
      public u_2.c_2 g(k1.g_2 _db) {
        // Expected schema for recipe. Each column spec gives the name, the declared type, whether
        // it is NOT NULL, its primary key position (0 when it is not part of the key) and a null
        // default. For example, is_fav, declared INTEGER NOT NULL, becomes ("is_fav", "INTEGER",
        // true, 0, null, 1), while recipe_id, the sole key, gets position 1.
        final HashMap<String, i1.f_2.a_2> _columnsRecipe = new HashMap<String, i1.f_2.a_2>(10);
        _columnsRecipe.put("recipe_id", new i1.f_2.a_2("recipe_id", "TEXT", true, 1, null, 1));
        _columnsRecipe.put("is_fav", new i1.f_2.a_2("is_fav", "INTEGER", true, 0, null, 1));
        _columnsRecipe.put("image_url", new i1.f_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsRecipe.put("title", new i1.f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsRecipe.put("title_en", new i1.f_2.a_2("title_en", "TEXT", false, 0, null, 1));
        _columnsRecipe.put("description", new i1.f_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsRecipe.put("tips", new i1.f_2.a_2("tips", "TEXT", false, 0, null, 1));
        _columnsRecipe.put("servings", new i1.f_2.a_2("servings", "TEXT", false, 0, null, 1));
        _columnsRecipe.put("time", new i1.f_2.a_2("time", "TEXT", false, 0, null, 1));
        _columnsRecipe.put("create_date_millis", new i1.f_2.a_2("create_date_millis", "INTEGER", false, 0, null, 1));
        // Empty sets: recipe is expected to have no foreign keys and no indexes.
        final HashSet _foreignKeysRecipe = new HashSet(0);
        final HashSet<i1.f_2.e_2> _indicesRecipe = new HashSet<i1.f_2.e_2>(0);
        final i1.f_2 _infoRecipe = new i1.f_2("recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe);
        // Reads the table as it exists in the file and compares it with the expected description.
        // On the first mismatch the method returns a failed result whose message names the table,
        // its entity class and both descriptions, and later tables are not checked.
        final i1.f_2 _existingRecipe = i1.f_2.a(_db, "recipe");
        if (! _infoRecipe.equals(_existingRecipe)) {
          return new u_2.c_2(false, "recipe(com.norvolio.wannawell.data.local.room.model.RecipeEntity).\n"
                  + " Expected:\n" + _infoRecipe + "\n"
                  + " Found:\n" + _existingRecipe);
        }
        // Same check for recipe_step, where id is the key and recipe_id and is_done are NOT NULL.
        final HashMap<String, i1.f_2.a_2> _columnsRecipeStep = new HashMap<String, i1.f_2.a_2>(5);
        _columnsRecipeStep.put("id", new i1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRecipeStep.put("recipe_id", new i1.f_2.a_2("recipe_id", "TEXT", true, 0, null, 1));
        _columnsRecipeStep.put("name", new i1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsRecipeStep.put("description", new i1.f_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsRecipeStep.put("is_done", new i1.f_2.a_2("is_done", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecipeStep = new HashSet(0);
        final HashSet<i1.f_2.e_2> _indicesRecipeStep = new HashSet<i1.f_2.e_2>(0);
        final i1.f_2 _infoRecipeStep = new i1.f_2("recipe_step", _columnsRecipeStep, _foreignKeysRecipeStep, _indicesRecipeStep);
        final i1.f_2 _existingRecipeStep = i1.f_2.a(_db, "recipe_step");
        if (! _infoRecipeStep.equals(_existingRecipeStep)) {
          return new u_2.c_2(false, "recipe_step(com.norvolio.wannawell.data.local.room.model.RecipeStepEntity).\n"
                  + " Expected:\n" + _infoRecipeStep + "\n"
                  + " Found:\n" + _existingRecipeStep);
        }
        // ingradient is checked under that exact spelling, which must match the CREATE TABLE
        // statement and the table list passed to d_2.
        final HashMap<String, i1.f_2.a_2> _columnsIngradient = new HashMap<String, i1.f_2.a_2>(4);
        _columnsIngradient.put("id", new i1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsIngradient.put("recipe_id", new i1.f_2.a_2("recipe_id", "TEXT", true, 0, null, 1));
        _columnsIngradient.put("name", new i1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsIngradient.put("description", new i1.f_2.a_2("description", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysIngradient = new HashSet(0);
        final HashSet<i1.f_2.e_2> _indicesIngradient = new HashSet<i1.f_2.e_2>(0);
        final i1.f_2 _infoIngradient = new i1.f_2("ingradient", _columnsIngradient, _foreignKeysIngradient, _indicesIngradient);
        final i1.f_2 _existingIngradient = i1.f_2.a(_db, "ingradient");
        if (! _infoIngradient.equals(_existingIngradient)) {
          return new u_2.c_2(false, "ingradient(com.norvolio.wannawell.data.local.room.model.IngradientEntity).\n"
                  + " Expected:\n" + _infoIngradient + "\n"
                  + " Found:\n" + _existingIngradient);
        }
        // note_entity requires id, body and created_at, while the challenge and task columns may
        // be null.
        final HashMap<String, i1.f_2.a_2> _columnsNoteEntity = new HashMap<String, i1.f_2.a_2>(7);
        _columnsNoteEntity.put("id", new i1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsNoteEntity.put("body", new i1.f_2.a_2("body", "TEXT", true, 0, null, 1));
        _columnsNoteEntity.put("created_at", new i1.f_2.a_2("created_at", "TEXT", true, 0, null, 1));
        _columnsNoteEntity.put("challenge_id", new i1.f_2.a_2("challenge_id", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("challenge_name", new i1.f_2.a_2("challenge_name", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("task_id", new i1.f_2.a_2("task_id", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("task_name", new i1.f_2.a_2("task_name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNoteEntity = new HashSet(0);
        final HashSet<i1.f_2.e_2> _indicesNoteEntity = new HashSet<i1.f_2.e_2>(0);
        final i1.f_2 _infoNoteEntity = new i1.f_2("note_entity", _columnsNoteEntity, _foreignKeysNoteEntity, _indicesNoteEntity);
        final i1.f_2 _existingNoteEntity = i1.f_2.a(_db, "note_entity");
        if (! _infoNoteEntity.equals(_existingNoteEntity)) {
          return new u_2.c_2(false, "note_entity(com.norvolio.wannawell.data.local.room.model.NoteEntity).\n"
                  + " Expected:\n" + _infoNoteEntity + "\n"
                  + " Found:\n" + _existingNoteEntity);
        }
        // tutorial_entity is keyed by tag and has a required has_seen flag stored as INTEGER.
        final HashMap<String, i1.f_2.a_2> _columnsTutorialEntity = new HashMap<String, i1.f_2.a_2>(2);
        _columnsTutorialEntity.put("tag", new i1.f_2.a_2("tag", "TEXT", true, 1, null, 1));
        _columnsTutorialEntity.put("has_seen", new i1.f_2.a_2("has_seen", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTutorialEntity = new HashSet(0);
        final HashSet<i1.f_2.e_2> _indicesTutorialEntity = new HashSet<i1.f_2.e_2>(0);
        final i1.f_2 _infoTutorialEntity = new i1.f_2("tutorial_entity", _columnsTutorialEntity, _foreignKeysTutorialEntity, _indicesTutorialEntity);
        final i1.f_2 _existingTutorialEntity = i1.f_2.a(_db, "tutorial_entity");
        if (! _infoTutorialEntity.equals(_existingTutorialEntity)) {
          return new u_2.c_2(false, "tutorial_entity(com.norvolio.wannawell.data.local.room.model.TutorialEntity).\n"
                  + " Expected:\n" + _infoTutorialEntity + "\n"
                  + " Found:\n" + _existingTutorialEntity);
        }
        // video is keyed by video_url, and its title, description and thumbnail may all be null.
        final HashMap<String, i1.f_2.a_2> _columnsVideo = new HashMap<String, i1.f_2.a_2>(4);
        _columnsVideo.put("video_url", new i1.f_2.a_2("video_url", "TEXT", true, 1, null, 1));
        _columnsVideo.put("title", new i1.f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsVideo.put("description", new i1.f_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsVideo.put("thumbnail", new i1.f_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysVideo = new HashSet(0);
        final HashSet<i1.f_2.e_2> _indicesVideo = new HashSet<i1.f_2.e_2>(0);
        final i1.f_2 _infoVideo = new i1.f_2("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final i1.f_2 _existingVideo = i1.f_2.a(_db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          return new u_2.c_2(false, "video(com.norvolio.wannawell.data.local.room.model.VideoEntity).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // Both recipe_video columns carry key positions, 1 for recipe_id and 2 for video_url,
        // matching PRIMARY KEY(recipe_id, video_url).
        final HashMap<String, i1.f_2.a_2> _columnsRecipeVideo = new HashMap<String, i1.f_2.a_2>(2);
        _columnsRecipeVideo.put("recipe_id", new i1.f_2.a_2("recipe_id", "TEXT", true, 1, null, 1));
        _columnsRecipeVideo.put("video_url", new i1.f_2.a_2("video_url", "TEXT", true, 2, null, 1));
        final HashSet _foreignKeysRecipeVideo = new HashSet(0);
        // Two expected indexes, each non-unique over one ascending column. Their names must match
        // the ones in the CREATE INDEX statements.
        final HashSet<i1.f_2.e_2> _indicesRecipeVideo = new HashSet<i1.f_2.e_2>(2);
        _indicesRecipeVideo.add(new i1.f_2.e_2("index_recipe_video_recipe_id", false, Arrays.asList("recipe_id"), Arrays.asList("ASC")));
        _indicesRecipeVideo.add(new i1.f_2.e_2("index_recipe_video_video_url", false, Arrays.asList("video_url"), Arrays.asList("ASC")));
        final i1.f_2 _infoRecipeVideo = new i1.f_2("recipe_video", _columnsRecipeVideo, _foreignKeysRecipeVideo, _indicesRecipeVideo);
        final i1.f_2 _existingRecipeVideo = i1.f_2.a(_db, "recipe_video");
        if (! _infoRecipeVideo.equals(_existingRecipeVideo)) {
          return new u_2.c_2(false, "recipe_video(com.norvolio.wannawell.data.local.room.model.RecipeVideoCrossRef).\n"
                  + " Expected:\n" + _infoRecipeVideo + "\n"
                  + " Found:\n" + _existingRecipeVideo);
        }
        // earned_badge requires name, image_url and created_at; only name_en may be null.
        final HashMap<String, i1.f_2.a_2> _columnsEarnedBadge = new HashMap<String, i1.f_2.a_2>(5);
        _columnsEarnedBadge.put("id", new i1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsEarnedBadge.put("name", new i1.f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsEarnedBadge.put("name_en", new i1.f_2.a_2("name_en", "TEXT", false, 0, null, 1));
        _columnsEarnedBadge.put("image_url", new i1.f_2.a_2("image_url", "TEXT", true, 0, null, 1));
        _columnsEarnedBadge.put("created_at", new i1.f_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEarnedBadge = new HashSet(0);
        final HashSet<i1.f_2.e_2> _indicesEarnedBadge = new HashSet<i1.f_2.e_2>(0);
        final i1.f_2 _infoEarnedBadge = new i1.f_2("earned_badge", _columnsEarnedBadge, _foreignKeysEarnedBadge, _indicesEarnedBadge);
        final i1.f_2 _existingEarnedBadge = i1.f_2.a(_db, "earned_badge");
        if (! _infoEarnedBadge.equals(_existingEarnedBadge)) {
          return new u_2.c_2(false, "earned_badge(com.norvolio.wannawell.data.local.room.model.EarnedBadgeEntity).\n"
                  + " Expected:\n" + _infoEarnedBadge + "\n"
                  + " Found:\n" + _existingEarnedBadge);
        }
        // Reached only when all eight tables have matched, and it reports success with no message.
        return new u_2.c_2(true, null);
      }
    }, "036cb7c1c55c90ab7c0bd190e83f4e90", "c19a81ca50f0d458080009cdb21c77e9");
    // Wraps the open callback into the helper configuration together with config.a and config.b,
    // and config.c.a then builds the helper that h() returns.
    final k1.h_2.b_2 _sqliteConfig = k1.h_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final k1.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Passes no shadow tables and no views, plus the eight table names. A table added in the create
   * step must be added here as well.
   */
  @Override
  protected androidx.room.d_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "recipe","recipe_step","ingradient","note_entity","tutorial_entity","video","recipe_video","earned_badge");
  }

  /**
   * Returns a new empty list on every call, and the typeConverters argument is not read.
   */
  @Override
  public List j(final Map typeConverters) {
    return new ArrayList();
  }

  /**
   * Returns a fresh empty set on each call.
   */
  @Override
  public Set p() {
    final Set _converters = new HashSet();
    return _converters;
  }

  /**
   * Maps each of the eight DAO interfaces to the list its implementation class reports through a
   * static method. For instance, TutorialDao takes TutorialDaoImpl.getRequiredConverters().
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NoteStore.class, RecipeDaoImpl.emptyList());
    _typeConvertersMap.put(RecipeExtrasDao.class, RecipeStepDao.emptyList());
    _typeConvertersMap.put(VideoDao.class, VideoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DailyDao.class, NoteDaoImpl.emptyList());
    _typeConvertersMap.put(ReadOnlyDao.class, AbstractReadOnlyDao.emptyList());
    _typeConvertersMap.put(VideoDaoApi.class, VideoDao2.emptyList());
    _typeConvertersMap.put(RecipeVideoDaoApi.class, RecipeVideoDao.emptyList());
    _typeConvertersMap.put(TutorialDao.class, TutorialDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO quickly, and the second
   * check inside the lock stops two racing threads from each building one. All seven getters lock
   * on this same database object, so the first-time creation of different DAOs is serialized.
   */
  @Override
  public NoteStore getRecipeDao() {
    if (recipeDao != null) {
      return recipeDao;
    } else {
      synchronized(this) {
        if(recipeDao == null) {
          recipeDao = new RecipeDaoImpl(this);
        }
        return recipeDao;
      }
    }
  }

  /**
   * Same pattern, building a RecipeStepDao bound to this database.
   */
  @Override
  public RecipeExtrasDao getRecipeStepDao() {
    if (recipeStepDao != null) {
      return recipeStepDao;
    } else {
      synchronized(this) {
        if(recipeStepDao == null) {
          recipeStepDao = new RecipeStepDao(this);
        }
        return recipeStepDao;
      }
    }
  }

  /**
   * Returns a VideoDaoImpl, typed as VideoDao, created on the first call.
   */
  @Override
  public VideoDao getIngredientDao() {
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new VideoDaoImpl(this);
        }
        return videoDao;
      }
    }
  }

  /**
   * Returns a NoteDaoImpl, typed as DailyDao, created on the first call.
   */
  @Override
  public DailyDao getVideoDao() {
    if (dailyDao != null) {
      return dailyDao;
    } else {
      synchronized(this) {
        if(dailyDao == null) {
          dailyDao = new NoteDaoImpl(this);
        }
        return dailyDao;
      }
    }
  }

  /**
   * Returns a RecipeVideoDao, typed as RecipeVideoDaoApi, created on the first call.
   */
  @Override
  public RecipeVideoDaoApi getRecipeVideoDaoApi() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new RecipeVideoDao(this);
        }
        return noteDao;
      }
    }
  }

  /**
   * Returns a VideoDao2, typed as VideoDaoApi, created on the first call.
   */
  @Override
  public VideoDaoApi getRecipeVideoDao() {
    if (earnedBadgeDao != null) {
      return earnedBadgeDao;
    } else {
      synchronized(this) {
        if(earnedBadgeDao == null) {
          earnedBadgeDao = new VideoDao2(this);
        }
        return earnedBadgeDao;
      }
    }
  }

  /**
   * Returns a TutorialDaoImpl, typed as TutorialDao, created on the first call; later calls get
   * the same object.
   */
  @Override
  public TutorialDao getNoteDao() {
    if (tutorialDao != null) {
      return tutorialDao;
    } else {
      synchronized(this) {
        if(tutorialDao == null) {
          tutorialDao = new TutorialDaoImpl(this);
        }
        return tutorialDao;
      }
    }
  }
}
