/*
 * Builds the Room database behind QuizRoomDatabase: an open helper whose delegate creates, drops,
 * validates and opens the three tables, an invalidation tracker over them, a routine that empties
 * them, and a lazily created QuizDao. Room calls createOpenHelper and createInvalidationTracker
 * while the database is built; RoomOpenHelper then compares the file's version and stored identity
 * hash with the values given here and picks createAllTables, the registered migrations, or
 * dropAllTables followed by createAllTables. dropAllTables, onCreate and onOpen pass the
 * connection on to the registered RoomDatabase callbacks after their own work.
 */
package com.dorsario.app.footballclublogoquiz.data.source;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorsario.app.footballclublogoquiz.data.dao.QuizDao;
import com.dorsario.app.footballclublogoquiz.data.dao.QuizDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class backs QuizRoomDatabase with Room: schema version 8 over levels, logos and logo_hints.
 * A prepackaged file without room_master_table is checked against onValidateSchema on first open,
 * then stamped with the identity hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizRoomDatabase_Impl extends QuizRoomDatabase {
  // Read without a lock on the fast path of quizDao, so volatile makes a DAO built by one thread
  // fully visible to others.
  private volatile QuizDao _quizDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 8 is the schema version, compared with the file's stored version to decide whether to
    // migrate; the hash strings after the delegate are matched against the one kept in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run over a file that already holds some of the tables; it runs
        // for a fresh file and again after dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `levels` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `num_logo` INTEGER NOT NULL, `web_id` INTEGER, PRIMARY KEY(`_id`))");
        // Once foreign keys are on, level_id must name an existing levels row, so a level has to
        // be inserted before its logos.
        db.execSQL("CREATE TABLE IF NOT EXISTS `logos` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `level_id` INTEGER NOT NULL, `wiki_url` TEXT NOT NULL, `info` TEXT NOT NULL, `player` TEXT NOT NULL, `num_chars` INTEGER NOT NULL, `quiz_chars` TEXT, `passed` INTEGER, `passed_time` INTEGER, `web_id` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`level_id`) REFERENCES `levels`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing level_id keeps lookups of a level's logos, and the cascade from levels, from
        // scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_logos_level_id` ON `logos` (`level_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_logos_passed` ON `logos` (`passed`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_logos_passed_time` ON `logos` (`passed_time`)");
        // logo_hints declares no foreign key, so the database does not remove its rows when their
        // logo goes; AUTOINCREMENT keeps ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `logo_hints` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logo_id` INTEGER NOT NULL, `show_info_used` INTEGER, `show_player_used` INTEGER, `remove_wrong_used` INTEGER, `ask_facebook_used` INTEGER, `ask_twitter_used` INTEGER, `shown_characters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite the single row rather than add another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac85f0920bedacb10a0481d792df255d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Tables are dropped before the callbacks hear of it, so onDestructiveMigration sees a
        // schema that createAllTables has not yet rebuilt.
        db.execSQL("DROP TABLE IF EXISTS `levels`");
        db.execSQL("DROP TABLE IF EXISTS `logos`");
        db.execSQL("DROP TABLE IF EXISTS `logo_hints`");
        // mCallbacks is copied to a local before the null check so the loop walks the same list
        // that was checked.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Callbacks hear of a new file only after createAllTables has built its tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the callbacks run, so a callback that queries through the
        // database reaches this open connection.
        mDatabase = db;
        // logos.level_id references levels._id, so deleting a level cascades to its logos.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Invalidation tracking is started on this connection before the callbacks receive it.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before the registered migrations and removes any FTS sync triggers left in the
        // file.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Columns compare by name, type affinity, NOT NULL and primary key position, so the
        // prepackaged file must declare them exactly as createAllTables does.
        final HashMap<String, TableInfo.Column> _columnsLevels = new HashMap<String, TableInfo.Column>(5);
        // The fourth argument is the column's position in the primary key, 1 for _id and 0 for
        // columns outside it; the null is the expected default value.
        _columnsLevels.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevels.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevels.put("num_logo", new TableInfo.Column("num_logo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // web_id is the one levels column that may be NULL, matching its INTEGER declaration
        // without NOT NULL.
        _columnsLevels.put("web_id", new TableInfo.Column("web_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevels = new TableInfo("levels", _columnsLevels, _foreignKeysLevels, _indicesLevels);
        final TableInfo _existingLevels = TableInfo.read(db, "levels");
        // A mismatch stops validation at this table; Room raises an IllegalStateException carrying
        // the Expected and Found text.
        if (!_infoLevels.equals(_existingLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "levels(com.dorsario.app.footballclublogoquiz.data.entity.Level).\n"
                  + " Expected:\n" + _infoLevels + "\n"
                  + " Found:\n" + _existingLevels);
        }
        final HashMap<String, TableInfo.Column> _columnsLogos = new HashMap<String, TableInfo.Column>(12);
        _columnsLogos.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("wiki_url", new TableInfo.Column("wiki_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("player", new TableInfo.Column("player", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("num_chars", new TableInfo.Column("num_chars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("quiz_chars", new TableInfo.Column("quiz_chars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("passed", new TableInfo.Column("passed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("passed_time", new TableInfo.Column("passed_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogos.put("web_id", new TableInfo.Column("web_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogos = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments run referenced table, ON DELETE action, ON UPDATE action, local columns,
        // referenced columns, mirroring the constraint in createAllTables.
        _foreignKeysLogos.add(new TableInfo.ForeignKey("levels", "CASCADE", "NO ACTION", Arrays.asList("level_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesLogos = new HashSet<TableInfo.Index>(3);
        // false marks a non-unique index; the file must hold each index under exactly this name,
        // column and order.
        _indicesLogos.add(new TableInfo.Index("index_logos_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
        _indicesLogos.add(new TableInfo.Index("index_logos_passed", false, Arrays.asList("passed"), Arrays.asList("ASC")));
        _indicesLogos.add(new TableInfo.Index("index_logos_passed_time", false, Arrays.asList("passed_time"), Arrays.asList("ASC")));
        final TableInfo _infoLogos = new TableInfo("logos", _columnsLogos, _foreignKeysLogos, _indicesLogos);
        final TableInfo _existingLogos = TableInfo.read(db, "logos");
        if (!_infoLogos.equals(_existingLogos)) {
          return new RoomOpenHelper.ValidationResult(false, "logos(com.dorsario.app.footballclublogoquiz.data.entity.Logo).\n"
                  + " Expected:\n" + _infoLogos + "\n"
                  + " Found:\n" + _existingLogos);
        }
        final HashMap<String, TableInfo.Column> _columnsLogoHints = new HashMap<String, TableInfo.Column>(8);
        _columnsLogoHints.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoHints.put("logo_id", new TableInfo.Column("logo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoHints.put("show_info_used", new TableInfo.Column("show_info_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoHints.put("show_player_used", new TableInfo.Column("show_player_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoHints.put("remove_wrong_used", new TableInfo.Column("remove_wrong_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoHints.put("ask_facebook_used", new TableInfo.Column("ask_facebook_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoHints.put("ask_twitter_used", new TableInfo.Column("ask_twitter_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogoHints.put("shown_characters", new TableInfo.Column("shown_characters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogoHints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogoHints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogoHints = new TableInfo("logo_hints", _columnsLogoHints, _foreignKeysLogoHints, _indicesLogoHints);
        final TableInfo _existingLogoHints = TableInfo.read(db, "logo_hints");
        if (!_infoLogoHints.equals(_existingLogoHints)) {
          return new RoomOpenHelper.ValidationResult(false, "logo_hints(com.dorsario.app.footballclublogoquiz.data.entity.LogoHints).\n"
                  + " Expected:\n" + _infoLogoHints + "\n"
                  + " Found:\n" + _existingLogoHints);
        }
        // All three tables matched, so the file is accepted with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ac85f0920bedacb10a0481d792df255d", "ac85f0920bedacb10a0481d792df255d");
    // The file name comes from the Room configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the configured factory, so the SQLite implementation behind it is
    // chosen where the database is built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // QuizDao_Impl's flows observe these table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views or FTS shadow tables exist, so both maps are empty and only the three table names
    // are watched.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "levels","logos","logo_hints");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed when the database was
    // built, since deleting every row and running VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if one
      // fails, none is.
      super.beginTransaction();
      // Foreign keys are checked only at commit, so the delete order does not matter.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `levels`");
      _db.execSQL("DELETE FROM `logos`");
      _db.execSQL("DELETE FROM `logo_hints`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always closes; when a delete threw, setTransactionSuccessful
      // was never reached and the deletes roll back.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file so VACUUM can reclaim the
      // space; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converter classes QuizDao_Impl needs, so Room can check that the builder was
    // given them.
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Room compares this set with the specs handed to its builder; this schema expects none.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Schema changes rely on migrations registered on the builder; none are added here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public QuizDao quizDao() {
    // Once the DAO exists it is returned without taking the lock.
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO while this
        // one waited, so each database gets a single QuizDao_Impl.
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }
}
