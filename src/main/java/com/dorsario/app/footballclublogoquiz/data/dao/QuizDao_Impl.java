/*
 * Implements the quiz data access interface over a Room database: it stores and updates per-logo
 * hint records, updates logos, resets progress, and reads levels, logos and hints back. Write
 * methods are suspending calls run through CoroutinesRoom.execute, and each wraps its single
 * statement in its own transaction. getLevels and getLogosByLevel return Flows that re-run their
 * query whenever a table they observe changes. The remaining readers block the calling thread and
 * return one row or null. Every method shares the one RoomDatabase and the adapters built in the
 * constructor, which turn nullable Booleans into 1, 0 or NULL and back.
 */
package com.dorsario.app.footballclublogoquiz.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorsario.app.footballclublogoquiz.data.entity.Level;
import com.dorsario.app.footballclublogoquiz.data.entity.LevelSummary;
import com.dorsario.app.footballclublogoquiz.data.entity.Logo;
import com.dorsario.app.footballclublogoquiz.data.entity.LogoHints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class QuizDao_Impl implements QuizDao {
  /**
   * Database that every method reads and writes; the adapters and shared statements below are
   * bound to this same instance in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for hint rows; INSERT OR REPLACE means a row that clashes on a unique key or
   * the primary key is replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<LogoHints> __insertionAdapterOfLogoHints;

  /**
   * Update adapter for hint rows, matched on _id; OR ABORT makes a constraint violation abort the
   * statement and surface as an exception.
   */
  private final EntityDeletionOrUpdateAdapter<LogoHints> __updateAdapterOfLogoHints;

  /**
   * Update adapter for logo rows, matched on _id with the same OR ABORT conflict rule as the hint
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<Logo> __updateAdapterOfLogo;

  /**
   * Reusable statement that resets the passed flag on every logo; it is borrowed with acquire and
   * must be handed back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPassed;

  /**
   * Reusable statement that resets hint usage on every hint row, following the same
   * acquire/release rule as the passed reset.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearHints;

  /**
   * Only query text and binding logic are set up here; no SQL runs against the database until a
   * DAO method is called.
   */
  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogoHints = new EntityInsertionAdapter<LogoHints>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a LogoHints whose id is still 0 is inserted
        // without an explicit _id and the database picks the row id (assuming _id is an integer
        // primary key). A non-zero id such as 7 targets row 7 and replaces it.
        return "INSERT OR REPLACE INTO `logo_hints` (`_id`,`logo_id`,`show_info_used`,`show_player_used`,`remove_wrong_used`,`ask_facebook_used`,`ask_twitter_used`,`shown_characters`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogoHints value) {
        // Parameter positions follow the column list above: 1 is _id, 2 logo_id, 3 to 7 the five
        // usage flags, 8 shown_characters.
        stmt.bindLong(1, value.getLogoHintId());
        stmt.bindLong(2, value.getLogoId());
        // Each nullable Boolean becomes an Integer first: TRUE gives 1, FALSE gives 0, and null
        // stays null so the column gets SQL NULL instead of a default.
        final Integer _tmp;
        if (value.getShowInfo1HintUsed() == null) {
          _tmp = null;
        } else {
          _tmp = value.getShowInfo1HintUsed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getShowInfo2HintUsed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getShowInfo2HintUsed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getRemoveWrongCharactersHintUsed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRemoveWrongCharactersHintUsed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAskFacebookHintUsed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAskFacebookHintUsed() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getAskTwitterHintUsed() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAskTwitterHintUsed() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        // shown_characters is stored as text, or as NULL when the entity holds no string.
        if (value.getShownCharacters() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShownCharacters());
        }
      }
    };
    this.__updateAdapterOfLogoHints = new EntityDeletionOrUpdateAdapter<LogoHints>(__db) {
      @Override
      public String createQuery() {
        // _id appears both in SET and in WHERE. The row is found by the entity's current id and
        // rewritten in place. If no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `logo_hints` SET `_id` = ?,`logo_id` = ?,`show_info_used` = ?,`show_player_used` = ?,`remove_wrong_used` = ?,`ask_facebook_used` = ?,`ask_twitter_used` = ?,`shown_characters` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogoHints value) {
        // Positions 1 to 8 must line up with the SET list in the same order the insert adapter
        // uses, so both adapters write identical column values.
        stmt.bindLong(1, value.getLogoHintId());
        stmt.bindLong(2, value.getLogoId());
        final Integer _tmp;
        if (value.getShowInfo1HintUsed() == null) {
          _tmp = null;
        } else {
          _tmp = value.getShowInfo1HintUsed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getShowInfo2HintUsed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getShowInfo2HintUsed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getRemoveWrongCharactersHintUsed() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRemoveWrongCharactersHintUsed() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAskFacebookHintUsed() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAskFacebookHintUsed() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getAskTwitterHintUsed() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAskTwitterHintUsed() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        if (value.getShownCharacters() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShownCharacters());
        }
        // Position 9 fills the WHERE clause with the same id written to position 1, so this update
        // can never move a row to a different key.
        stmt.bindLong(9, value.getLogoHintId());
      }
    };
    this.__updateAdapterOfLogo = new EntityDeletionOrUpdateAdapter<Logo>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all twelve logo columns from the entity and finds the row by _id; the
        // thirteenth placeholder is the WHERE key.
        return "UPDATE OR ABORT `logos` SET `_id` = ?,`name` = ?,`image` = ?,`level_id` = ?,`wiki_url` = ?,`info` = ?,`player` = ?,`num_chars` = ?,`quiz_chars` = ?,`passed` = ?,`passed_time` = ?,`web_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Logo value) {
        // Positions follow the SET list: 1 _id, 2 name, 3 image, 4 level_id, 5 wiki_url, 6 info, 7
        // player, 8 num_chars, 9 quiz_chars, 10 passed, 11 passed_time, 12 web_id.
        stmt.bindLong(1, value.getLogoId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // The level id is a primitive and is always bound as a number, never NULL.
        stmt.bindLong(4, value.getLevelId());
        if (value.getWikiUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWikiUrl());
        }
        // The entity's information1 goes into the info column and information2 into the player
        // column.
        if (value.getInformation1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInformation1());
        }
        if (value.getInformation2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInformation2());
        }
        // Chars per row is also a primitive and is always bound.
        stmt.bindLong(8, value.getNumCharsPerRow());
        if (value.getQuestionCharacters() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionCharacters());
        }
        // passed uses the same three-way mapping as the hint flags: TRUE is 1, FALSE is 0, null is
        // NULL.
        final Integer _tmp;
        if (value.getPassed() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPassed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // passed_time and web_id are nullable numbers; null binds SQL NULL and anything else binds
        // its long value.
        if (value.getPassedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPassedTime());
        }
        if (value.getWebId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWebId());
        }
        // The WHERE key repeats position 1, so updateLogo only changes rows whose _id already
        // matches the entity.
        stmt.bindLong(13, value.getLogoId());
      }
    };
    this.__preparedStmtOfClearPassed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets passed to 0 on every logo in every level. passed_time is left as it was, and logos
        // with passed NULL also become 0.
        final String _query = "UPDATE logos SET passed = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearHints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets three usage flags and shown_characters on every hint row. ask_facebook_used and
        // ask_twitter_used are not in the SET list and keep their values. shown_characters becomes
        // 0 rather than NULL, so its isNull check is false after a reset.
        final String _query = "UPDATE logo_hints SET show_info_used = 0, show_player_used = 0, remove_wrong_used = 0, shown_characters = 0";
        return _query;
      }
    };
  }

  /**
   * Suspends until the insert finishes. The true flag tells CoroutinesRoom the work is
   * transactional, so it runs off the caller's thread on Room's transaction executor. The call
   * resumes with Unit.
   */
  @Override
  public Object newLogoHints(final LogoHints logoHints, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened before the insert and marked successful only after insert
        // returns. If insert throws, endTransaction in finally rolls it back and the exception
        // reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLogoHints.insert(logoHints);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending update of one hint row, found by its _id. An entity whose id matches no row
   * completes normally without changing anything.
   */
  @Override
  public Object updateLogoHints(final LogoHints logoHints, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same begin, mark-success, end-in-finally pattern as newLogoHints, so a failed update
        // leaves the table unchanged.
        __db.beginTransaction();
        try {
          __updateAdapterOfLogoHints.handle(logoHints);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending update of one logo row, found by its _id. This is how a logo's passed flag,
   * passed_time and other fields get written back.
   */
  @Override
  public Object updateLogo(final Logo logo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A failure inside handle skips setTransactionSuccessful, so endTransaction rolls back the
        // partial update.
        __db.beginTransaction();
        try {
          __updateAdapterOfLogo.handle(logo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending reset of every logo's passed flag, done in one transaction. Flows observing the
   * logos table are notified afterwards.
   */
  @Override
  public Object clearPassed(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is borrowed before the transaction starts. It is given back in
        // finally after endTransaction, so it is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPassed.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the changed row count; it is not used here, and zero rows
          // is not treated as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release must follow every acquire. Skipping it would keep later calls from reusing the
          // prepared statement.
          __preparedStmtOfClearPassed.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending reset of hint usage on all hint rows. It uses the same acquire, transaction and
   * release sequence as clearPassed.
   */
  @Override
  public Object clearHints(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrowed outside the try block, so release in finally only runs for a statement that was
        // actually acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearHints.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearHints.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns one summary per level with its count of passed logos. passed = 1 sits in the ON
   * clause, not in WHERE, so a level with no passed logos still yields one row with NULL logo
   * columns. Example: a level with five logos, two passed, gives num_passed 2; a level with none
   * passed gives 0.
   */
  @Override
  public Flow<List<LevelSummary>> getLevels() {
    final String _sql = "SELECT levels.*, COUNT(logos._id) as num_passed FROM levels LEFT JOIN logos ON logos.level_id = levels._id AND logos.passed = 1 GROUP BY levels._id";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each run is a plain query outside a transaction. The Flow watches both
    // levels and logos, so inserting a level or changing any logo's passed value triggers a fresh
    // query and a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"levels","logos"}, new Callable<List<LevelSummary>>() {
      @Override
      public List<LevelSummary> call() throws Exception {
        // Each emission opens a new cursor, and finally closes it even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          // num_logo comes from the levels table through levels.*, while num_passed is the alias
          // computed by COUNT.
          final int _cursorIndexOfNumLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "num_logo");
          final int _cursorIndexOfWebId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_id");
          final int _cursorIndexOfNumPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "num_passed");
          // The list is sized from the cursor's row count up front; rows come back in whatever
          // order the grouped query yields, since no ORDER BY is given.
          final List<LevelSummary> _result = new ArrayList<LevelSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Level _tmpLevel;
            final int _tmpNumPassed;
            // A Level object is built only when at least one of its five columns is non-NULL. If
            // all five are NULL, the summary gets a null Level but still carries its passed count.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfNumLogo) && _cursor.isNull(_cursorIndexOfWebId))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final int _tmpNumLogo;
              // num_logo is read as a primitive int, so a NULL there would arrive as a plain
              // number rather than null.
              _tmpNumLogo = _cursor.getInt(_cursorIndexOfNumLogo);
              final Integer _tmpWebId;
              if (_cursor.isNull(_cursorIndexOfWebId)) {
                _tmpWebId = null;
              } else {
                // web_id keeps NULL as a null Integer, unlike num_logo.
                _tmpWebId = _cursor.getInt(_cursorIndexOfWebId);
              }
              _tmpLevel = new Level(_tmpId,_tmpName,_tmpImage,_tmpNumLogo,_tmpWebId);
            }  else  {
              _tmpLevel = null;
            }
            // COUNT never yields NULL, so num_passed is always a number of zero or more, read
            // straight as an int.
            _tmpNumPassed = _cursor.getInt(_cursorIndexOfNumPassed);
            _result.add(new LevelSummary(_tmpLevel,_tmpNumPassed));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released after one run, because the Flow re-executes it on every
      // table change. It is handed back to Room's pool only when this Callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Logo>> getLogosByLevel(final long levelId) {
    // Lists every logo in one level as a Flow. An unknown level id emits an empty list, not null.
    final String _sql = "SELECT * FROM logos WHERE level_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The level id is bound once here and the same bound statement is reused for every re-run of
    // the Flow.
    _statement.bindLong(_argIndex, levelId);
    // Only the logos table is observed, so updateLogo and clearPassed trigger a new emission,
    // while hint writes do not.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"logos"}, new Callable<List<Logo>>() {
      @Override
      public List<Logo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // the result lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
          final int _cursorIndexOfWikiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wiki_url");
          // The info column maps to information1 and player to information2, matching the update
          // adapter's mapping.
          final int _cursorIndexOfInformation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfInformation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
          final int _cursorIndexOfNumCharsPerRow = CursorUtil.getColumnIndexOrThrow(_cursor, "num_chars");
          final int _cursorIndexOfQuestionCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_chars");
          final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
          final int _cursorIndexOfPassedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passed_time");
          final int _cursorIndexOfWebId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_id");
          final List<Logo> _result = new ArrayList<Logo>(_cursor.getCount());
          // Every row yields exactly one Logo; string and nullable numeric columns keep NULL as
          // null, while _id, level_id and num_chars are read as primitives.
          while(_cursor.moveToNext()) {
            final Logo _item;
            final long _tmpLogoId;
            _tmpLogoId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final long _tmpLevelId;
            _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
            final String _tmpWikiUrl;
            if (_cursor.isNull(_cursorIndexOfWikiUrl)) {
              _tmpWikiUrl = null;
            } else {
              _tmpWikiUrl = _cursor.getString(_cursorIndexOfWikiUrl);
            }
            final String _tmpInformation1;
            if (_cursor.isNull(_cursorIndexOfInformation1)) {
              _tmpInformation1 = null;
            } else {
              _tmpInformation1 = _cursor.getString(_cursorIndexOfInformation1);
            }
            final String _tmpInformation2;
            if (_cursor.isNull(_cursorIndexOfInformation2)) {
              _tmpInformation2 = null;
            } else {
              _tmpInformation2 = _cursor.getString(_cursorIndexOfInformation2);
            }
            final int _tmpNumCharsPerRow;
            _tmpNumCharsPerRow = _cursor.getInt(_cursorIndexOfNumCharsPerRow);
            final String _tmpQuestionCharacters;
            if (_cursor.isNull(_cursorIndexOfQuestionCharacters)) {
              _tmpQuestionCharacters = null;
            } else {
              _tmpQuestionCharacters = _cursor.getString(_cursorIndexOfQuestionCharacters);
            }
            // passed is read as an int and mapped back to a nullable Boolean: NULL gives null, 0
            // gives false, and any other value, such as 1 or 2, gives true.
            final Boolean _tmpPassed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPassed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPassed);
            }
            if (_tmp == null) {
              _tmpPassed = null;
            } else {
              _tmpPassed = _tmp != 0;
            }
            final Long _tmpPassedTime;
            if (_cursor.isNull(_cursorIndexOfPassedTime)) {
              _tmpPassedTime = null;
            } else {
              _tmpPassedTime = _cursor.getLong(_cursorIndexOfPassedTime);
            }
            final Integer _tmpWebId;
            if (_cursor.isNull(_cursorIndexOfWebId)) {
              _tmpWebId = null;
            } else {
              _tmpWebId = _cursor.getInt(_cursorIndexOfWebId);
            }
            // The Logo constructor takes the values in column order, ending with passed,
            // passed_time and web_id.
            _item = new Logo(_tmpLogoId,_tmpName,_tmpImage,_tmpLevelId,_tmpWikiUrl,_tmpInformation1,_tmpInformation2,_tmpNumCharsPerRow,_tmpQuestionCharacters,_tmpPassed,_tmpPassedTime,_tmpWebId);
            _result.add(_item);
          }
          // An empty result gives an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of the logo with the smallest _id above logoId in the same level. With ids 3,
   * 5 and 9 in a level, logoId 5 returns the logo with id 9 and logoId 9 returns null. logoId
   * itself need not exist.
   */
  @Override
  public Logo getNextLogoInLevel(final long levelId, final long logoId) {
    final String _sql = "SELECT * FROM logos WHERE level_id = ? AND _id > ? ORDER BY _id ASC LIMIT 1";
    // Two placeholders: 1 is the level id and 2 is the logo id the search starts after.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, logoId);
    // Room check that rejects this blocking query while a suspending transaction is in progress,
    // so the blocking read is not mixed into it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfWikiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wiki_url");
      final int _cursorIndexOfInformation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfInformation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfNumCharsPerRow = CursorUtil.getColumnIndexOrThrow(_cursor, "num_chars");
      final int _cursorIndexOfQuestionCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_chars");
      final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
      final int _cursorIndexOfPassedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passed_time");
      final int _cursorIndexOfWebId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_id");
      final Logo _result;
      // LIMIT 1 gives at most one row, so moveToFirst either finds the match or reports an empty
      // result, which becomes null.
      if(_cursor.moveToFirst()) {
        final long _tmpLogoId;
        _tmpLogoId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final long _tmpLevelId;
        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        final String _tmpWikiUrl;
        if (_cursor.isNull(_cursorIndexOfWikiUrl)) {
          _tmpWikiUrl = null;
        } else {
          _tmpWikiUrl = _cursor.getString(_cursorIndexOfWikiUrl);
        }
        final String _tmpInformation1;
        if (_cursor.isNull(_cursorIndexOfInformation1)) {
          _tmpInformation1 = null;
        } else {
          _tmpInformation1 = _cursor.getString(_cursorIndexOfInformation1);
        }
        final String _tmpInformation2;
        if (_cursor.isNull(_cursorIndexOfInformation2)) {
          _tmpInformation2 = null;
        } else {
          _tmpInformation2 = _cursor.getString(_cursorIndexOfInformation2);
        }
        final int _tmpNumCharsPerRow;
        _tmpNumCharsPerRow = _cursor.getInt(_cursorIndexOfNumCharsPerRow);
        final String _tmpQuestionCharacters;
        if (_cursor.isNull(_cursorIndexOfQuestionCharacters)) {
          _tmpQuestionCharacters = null;
        } else {
          _tmpQuestionCharacters = _cursor.getString(_cursorIndexOfQuestionCharacters);
        }
        // Same passed mapping as the list query: NULL is null, 0 is false, any other value is
        // true.
        final Boolean _tmpPassed;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPassed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPassed);
        }
        if (_tmp == null) {
          _tmpPassed = null;
        } else {
          _tmpPassed = _tmp != 0;
        }
        final Long _tmpPassedTime;
        if (_cursor.isNull(_cursorIndexOfPassedTime)) {
          _tmpPassedTime = null;
        } else {
          _tmpPassedTime = _cursor.getLong(_cursorIndexOfPassedTime);
        }
        final Integer _tmpWebId;
        if (_cursor.isNull(_cursorIndexOfWebId)) {
          _tmpWebId = null;
        } else {
          _tmpWebId = _cursor.getInt(_cursorIndexOfWebId);
        }
        _result = new Logo(_tmpLogoId,_tmpName,_tmpImage,_tmpLevelId,_tmpWikiUrl,_tmpInformation1,_tmpInformation2,_tmpNumCharsPerRow,_tmpQuestionCharacters,_tmpPassed,_tmpPassedTime,_tmpWebId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the Flow queries, this statement runs once, so it is released right away together
      // with the cursor on every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirror of the next-logo lookup: it takes the largest _id below logoId in the level. With ids
   * 3, 5 and 9, logoId 5 returns id 3 and logoId 3 returns null.
   */
  @Override
  public Logo getPreviousLogoInLevel(final long levelId, final long logoId) {
    // DESC with LIMIT 1 is what picks the closest lower id rather than the lowest one in the
    // level.
    final String _sql = "SELECT * FROM logos WHERE level_id = ? AND _id < ? ORDER BY _id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, logoId);
    // Same guard as the other blocking readers; calling this from inside a suspending transaction
    // fails instead of running.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfWikiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wiki_url");
      final int _cursorIndexOfInformation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfInformation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfNumCharsPerRow = CursorUtil.getColumnIndexOrThrow(_cursor, "num_chars");
      final int _cursorIndexOfQuestionCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_chars");
      final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
      final int _cursorIndexOfPassedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passed_time");
      final int _cursorIndexOfWebId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_id");
      final Logo _result;
      // No matching row means there is no earlier logo in that level, and the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpLogoId;
        _tmpLogoId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final long _tmpLevelId;
        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        final String _tmpWikiUrl;
        if (_cursor.isNull(_cursorIndexOfWikiUrl)) {
          _tmpWikiUrl = null;
        } else {
          _tmpWikiUrl = _cursor.getString(_cursorIndexOfWikiUrl);
        }
        final String _tmpInformation1;
        if (_cursor.isNull(_cursorIndexOfInformation1)) {
          _tmpInformation1 = null;
        } else {
          _tmpInformation1 = _cursor.getString(_cursorIndexOfInformation1);
        }
        final String _tmpInformation2;
        if (_cursor.isNull(_cursorIndexOfInformation2)) {
          _tmpInformation2 = null;
        } else {
          _tmpInformation2 = _cursor.getString(_cursorIndexOfInformation2);
        }
        final int _tmpNumCharsPerRow;
        _tmpNumCharsPerRow = _cursor.getInt(_cursorIndexOfNumCharsPerRow);
        final String _tmpQuestionCharacters;
        if (_cursor.isNull(_cursorIndexOfQuestionCharacters)) {
          _tmpQuestionCharacters = null;
        } else {
          _tmpQuestionCharacters = _cursor.getString(_cursorIndexOfQuestionCharacters);
        }
        final Boolean _tmpPassed;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPassed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPassed);
        }
        if (_tmp == null) {
          _tmpPassed = null;
        } else {
          _tmpPassed = _tmp != 0;
        }
        final Long _tmpPassedTime;
        if (_cursor.isNull(_cursorIndexOfPassedTime)) {
          _tmpPassedTime = null;
        } else {
          _tmpPassedTime = _cursor.getLong(_cursorIndexOfPassedTime);
        }
        final Integer _tmpWebId;
        if (_cursor.isNull(_cursorIndexOfWebId)) {
          _tmpWebId = null;
        } else {
          _tmpWebId = _cursor.getInt(_cursorIndexOfWebId);
        }
        _result = new Logo(_tmpLogoId,_tmpName,_tmpImage,_tmpLevelId,_tmpWikiUrl,_tmpInformation1,_tmpInformation2,_tmpNumCharsPerRow,_tmpQuestionCharacters,_tmpPassed,_tmpPassedTime,_tmpWebId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released immediately, since nothing reuses it after this single lookup.
      _statement.release();
    }
  }

  /**
   * Blocking read of the hint row for one logo. If no row exists it returns null. If several rows
   * share the logo id, only the first returned row is used, and no ORDER BY decides which one that
   * is.
   */
  @Override
  public LogoHints getHintOfLogo(final long logoId) {
    final String _sql = "SELECT * FROM logo_hints WHERE logo_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logoId);
    __db.assertNotSuspendingTransaction();
    // Guarded by assertNotSuspendingTransaction like the other blocking readers, then queried once
    // with the bound logo id.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLogoHintId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
      final int _cursorIndexOfShowInfo1HintUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "show_info_used");
      final int _cursorIndexOfShowInfo2HintUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "show_player_used");
      final int _cursorIndexOfRemoveWrongCharactersHintUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "remove_wrong_used");
      final int _cursorIndexOfAskFacebookHintUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_facebook_used");
      final int _cursorIndexOfAskTwitterHintUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_twitter_used");
      final int _cursorIndexOfShownCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "shown_characters");
      final LogoHints _result;
      if(_cursor.moveToFirst()) {
        final long _tmpLogoId;
        _tmpLogoId = _cursor.getLong(_cursorIndexOfLogoId);
        // LogoHints is constructed from the logo id alone; the row id and every other field are
        // then filled in through setters, in column order.
        _result = new LogoHints(_tmpLogoId);
        final long _tmpLogoHintId;
        _tmpLogoHintId = _cursor.getLong(_cursorIndexOfLogoHintId);
        // The stored _id is copied back, so a later updateLogoHints on this object targets this
        // same row instead of inserting a new one.
        _result.setLogoHintId(_tmpLogoHintId);
        // Each usage flag repeats the three-way mapping: NULL gives null, 0 gives false, and any
        // other integer gives true.
        final Boolean _tmpShowInfo1HintUsed;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowInfo1HintUsed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowInfo1HintUsed);
        }
        if (_tmp == null) {
          _tmpShowInfo1HintUsed = null;
        } else {
          _tmpShowInfo1HintUsed = _tmp != 0;
        }
        _result.setShowInfo1HintUsed(_tmpShowInfo1HintUsed);
        final Boolean _tmpShowInfo2HintUsed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShowInfo2HintUsed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowInfo2HintUsed);
        }
        if (_tmp_1 == null) {
          _tmpShowInfo2HintUsed = null;
        } else {
          _tmpShowInfo2HintUsed = _tmp_1 != 0;
        }
        _result.setShowInfo2HintUsed(_tmpShowInfo2HintUsed);
        final Boolean _tmpRemoveWrongCharactersHintUsed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRemoveWrongCharactersHintUsed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRemoveWrongCharactersHintUsed);
        }
        if (_tmp_2 == null) {
          _tmpRemoveWrongCharactersHintUsed = null;
        } else {
          _tmpRemoveWrongCharactersHintUsed = _tmp_2 != 0;
        }
        _result.setRemoveWrongCharactersHintUsed(_tmpRemoveWrongCharactersHintUsed);
        final Boolean _tmpAskFacebookHintUsed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAskFacebookHintUsed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAskFacebookHintUsed);
        }
        if (_tmp_3 == null) {
          _tmpAskFacebookHintUsed = null;
        } else {
          _tmpAskFacebookHintUsed = _tmp_3 != 0;
        }
        _result.setAskFacebookHintUsed(_tmpAskFacebookHintUsed);
        final Boolean _tmpAskTwitterHintUsed;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAskTwitterHintUsed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAskTwitterHintUsed);
        }
        if (_tmp_4 == null) {
          _tmpAskTwitterHintUsed = null;
        } else {
          _tmpAskTwitterHintUsed = _tmp_4 != 0;
        }
        _result.setAskTwitterHintUsed(_tmpAskTwitterHintUsed);
        final String _tmpShownCharacters;
        if (_cursor.isNull(_cursorIndexOfShownCharacters)) {
          _tmpShownCharacters = null;
        } else {
          _tmpShownCharacters = _cursor.getString(_cursorIndexOfShownCharacters);
        }
        // shown_characters is read as text, and only a NULL column gives null.
        _result.setShownCharacters(_tmpShownCharacters);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query supplied by the caller and returns the first column of the first row as an int,
   * or 0 when no row comes back. Because the query comes from outside, no Room statement is
   * acquired or released here.
   */
  @Override
  public int checkpoint(final SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    // The caller's query runs through the same DBUtil path as the fixed queries but without
    // binding anything, so its arguments must already be in the SupportSQLiteQuery.
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final int _result;
      // Column 0 is read by position rather than by name, so the result's first column must hold
      // the value wanted.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Declares that this DAO needs no type converters; every column mapping above uses built-in
   * types only.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
