/*
 * Room database for notes, tutorials, recipes with their steps, ingredients and videos, and earned
 * badges. It is kept as a single process-wide instance built by getInstance. Upgrades from version
 * 7 onward run the hand-written migrations in order. Room checks the resulting tables against the
 * entity classes, so each migration's SQL must match those entities' columns, nullability, keys
 * and indices. clearNotes empties the stored data through the abstract DAO members.
 */
package com.norvolio.wannawell.data.local.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.recipe.model.NoteEntity
import app.recipe2.NoteDao
import app.recipe2.NoteStore
import app.recipe2.RecipeExtrasDao
import app.recipe2.RecipeVideoDaoApi
import app.recipe2.TutorialDao
import app.recipe2.VideoDao
import app.recipe2.VideoDaoApi
import dateutil.DateConverter

/**
 * Steps 7→13 are the manual migrations registered in getInstance. No schema files exist for
 * versions before 13, so Room cannot generate steps 1→2 and 6→7; a database older than 7 is
 * recreated empty (fallbackToDestructiveMigration). The schema of 13 is exported.
 */
@Database(
    entities = [
        NoteEntity::class,
        Tutorial::class,
        app.recipe.model.RecipeEntity::class,
        app.recipe.model.RecipeStepEntity::class,
        app.recipe.model.IngradientEntity::class,
        app.recipe.model.VideoEntity::class,
        app.recipe.model.RecipeVideoCrossRef::class,
        app.recipe.model.EarnedBadgeEntity::class
    ],
    version = 13,
    exportSchema = true,
)
/**
 * These converters apply to every entity and DAO in this database, for Date fields and lists of
 * strings stored as JSON text.
 */
@TypeConverters(DateConverter::class, JsonStringListConverter::class)
abstract class WannawellDatabase : RoomDatabase() {
    abstract fun getVideoDao(): NoteDao

    abstract val recipeDao: NoteStore

    abstract val recipeStepDao: RecipeExtrasDao

    abstract val ingredientDao: VideoDao

    abstract val recipeVideoCrossRefDao: RecipeVideoDaoApi

    abstract val recipeVideoDao: VideoDaoApi

    abstract fun noteDao(): TutorialDao

    /**
     * Calls clear on each of the seven DAO members in sequence, with no transaction opened here.
     * If one call throws, the tables cleared before it stay empty and the ones after it keep their
     * rows.
     */
    suspend fun clearNotes() {
        recipeDao.clear()
        recipeStepDao.clear()
        ingredientDao.clear()
        getVideoDao().clear()
        recipeVideoDao.clear()
        recipeVideoCrossRefDao.clear()
        noteDao().clear()
    }

    companion object {
        /**
         * Volatile so that a value written under the lock is visible to threads reading it on the
         * unlocked first check.
         */
        @Volatile
        private var INSTANCE: WannawellDatabase? = null

        @Synchronized
        fun getInstance(ctx: Context): WannawellDatabase {
            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = Room.databaseBuilder(
                        ctx.applicationContext,
                        WannawellDatabase::class.java,
                        "note_database"
                    )
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_7_8,
                            MIGRATION_8_9,
                            MIGRATION_9_10,
                            MIGRATION_10_11,
                            MIGRATION_11_12,
                            MIGRATION_12_13
                        )
                        .build()
                    // Stored before returning, so every later call returns this instance from the
                    // first null check.
                    INSTANCE = instance
                    instance
                }
            }
        }

        /**
         * The active_challenge table exists only from version 8 to 10; MIGRATION_10_11 drops it
         * again.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `active_challenge` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `start_date` TEXT, `end_date` TEXT," +
                        "`is_completion_notified` INTEGER NOT NULL DEFAULT 0  , PRIMARY KEY(`id`))")
            }
        }

        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Tutorial flags keyed by tag; has_seen defaults to 0, so existing rows and new
                // inserts start as unseen.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tutorial_entity` (`tag` TEXT NOT NULL," +
                        "`has_seen`INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`tag`))")
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These four tables are dropped before being recreated, so their rows are
                // discarded on upgrade. recipe_video is not dropped, so CREATE TABLE IF NOT EXISTS
                // keeps any existing table and its rows.
                database.execSQL("DROP TABLE IF EXISTS recipe")
                database.execSQL("DROP TABLE IF EXISTS recipe_step")
                database.execSQL("DROP TABLE IF EXISTS ingradient")
                database.execSQL("DROP TABLE IF EXISTS video")

                database.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`recipe_id` TEXT NOT NULL, `is_fav` INTEGER NOT NULL DEFAULT 0, " +
                        "`image_url` TEXT, `title` TEXT, `title_en` TEXT, `description` TEXT, " +
                        "`tips` TEXT, `servings` TEXT, `time` TEXT, `create_date_millis` INTEGER, PRIMARY KEY(`recipe_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `recipe_step` (`id` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, " +
                        "`name` TEXT, `description` TEXT, `is_done` INTEGER NOT NULL DEFAULT 0, " +
                        "PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ingradient` (`id` TEXT NOT NULL, " +
                        "`recipe_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `video` (`video_url` TEXT NOT NULL, `title` TEXT, " +
                        "`description` TEXT, `thumbnail` TEXT, PRIMARY KEY(`video_url`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `recipe_video` (`recipe_id` TEXT NOT NULL, " +
                        "`video_url` TEXT NOT NULL, PRIMARY KEY(`recipe_id`, `video_url`))")
                // One index per column of the composite key on recipe_video. The names follow
                // Room's index_<table>_<column> pattern and must match what the entity declares.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_video_recipe_id` ON `recipe_video` (`recipe_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_video_video_url` ON `recipe_video` (`video_url`)")
            }
        }

        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS active_challenge")
            }
        }

        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // New empty table for earned badges; name and image_url are NOT NULL, and name_en
                // is optional.
                database.execSQL("CREATE TABLE IF NOT EXISTS `earned_badge` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `name_en` TEXT, " +
                        "`image_url` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // note_entity is created empty and the old note table is then dropped without
                // copying its rows, so notes stored at version 12 are not carried into 13.
                database.execSQL("CREATE TABLE IF NOT EXISTS `note_entity` (`id` TEXT NOT NULL, `body` TEXT NOT NULL, `created_at` TEXT NOT NULL, " +
                        "`challenge_id` TEXT, `challenge_name` TEXT, `task_id` TEXT, `task_name` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("DROP TABLE IF EXISTS note")
            }
        }
    }
}
