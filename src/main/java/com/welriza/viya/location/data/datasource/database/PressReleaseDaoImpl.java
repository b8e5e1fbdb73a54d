/*
 * Reads and writes the pressRelease table through Room, mapping its twelve columns to and from
 * NewsItem objects. The constructor builds the insert adapter and two reusable shared statements
 * once. Each write method then acquires its statement, binds its arguments, runs it inside a
 * transaction and releases it afterward. The read binds two filter values into a pooled
 * RoomSQLiteQuery, walks the cursor and builds one NewsItem per row. Each write commits only when
 * setTransactionSuccessful runs before endTransaction, and every DAO method calls
 * assertNotSuspendingTransaction before touching the database.
 */
package com.welriza.viya.location.data.datasource.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welriza.viya.outlet.model.NewsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no row data of its own; its only state is the database handle and the statements built in
 * the constructor, which every call on this instance shares.
 */
public final class PressReleaseDaoImpl implements PressReleaseModelDao {
  /**
   * Every statement and transaction in this class runs against this database; it is set once in
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for each insert; under OR ABORT a row that breaks a constraint throws
   * instead of replacing an existing row.
   */
  private final EntityInsertionAdapter<NewsItem> __insertionAdapterOfPressReleaseModel;

  /**
   * SharedSQLiteStatement hands out its one cached compiled statement between acquire and release,
   * so both shared statements must be released after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPressReleases;

  /**
   * Only builds statement objects; no SQL runs until a DAO method is called.
   */
  public PressReleaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPressReleaseModel = new EntityInsertionAdapter<NewsItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered in this column order, so bind must fill positions 1 to 12 in
        // the same order.
        return "INSERT OR ABORT INTO `pressRelease` (`primaryId`,`modifiedTime`,`locale`,`partnerId`,`pressReleaseType`,`newsUpdateId`,`imageUrl`,`newsTitle`,`newsContent`,`videoUrl`,`publishFromDate`,`publishToDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull NewsItem value) {
        // Column 1 (primaryId) takes getCategoryId, column 2 (modifiedTime) takes
        // getSubcategoryId, and columns 3 to 5 (locale, partnerId, pressReleaseType) take the
        // three name getters. Every field binds NULL when its getter returns null, so nullable
        // wrapper values are never unboxed.
        if (value.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getCategoryId());
        }
        if (value.getSubcategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getSubcategoryId());
        }
        if (value.getCategoryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCategoryName());
        }
        if (value.getSubcategoryName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSubcategoryName());
        }
        if (value.getSectionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSectionName());
        }
        // newsUpdateId binds as a long; the remaining columns 7 to 12 all bind as text.
        if (value.getNewsUpdateId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getNewsUpdateId());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImageUrl());
        }
        if (value.getNewsTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNewsTitle());
        }
        if (value.getNewsContent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getNewsContent());
        }
        if (value.getVideoUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getVideoUrl());
        }
        if (value.getPublishFromDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPublishFromDate());
        }
        if (value.getPublishToDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPublishToDate());
        }
      }
    };
    // Update adapter is created but never kept or used.
    new EntityDeletionOrUpdateAdapter<NewsItem>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull NewsItem value) {
        if (value.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getCategoryId());
        }
        if (value.getSubcategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getSubcategoryId());
        }
        if (value.getCategoryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCategoryName());
        }
        if (value.getSubcategoryName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSubcategoryName());
        }
        if (value.getSectionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSectionName());
        }
        if (value.getNewsUpdateId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getNewsUpdateId());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImageUrl());
        }
        if (value.getNewsTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNewsTitle());
        }
        if (value.getNewsContent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getNewsContent());
        }
        if (value.getVideoUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getVideoUrl());
        }
        if (value.getPublishFromDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPublishFromDate());
        }
        if (value.getPublishToDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPublishToDate());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getCategoryId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pressRelease` SET `primaryId` = ?,`modifiedTime` = ?,`locale` = ?,`partnerId` = ?,`pressReleaseType` = ?,`newsUpdateId` = ?,`imageUrl` = ?,`newsTitle` = ?,`newsContent` = ?,`videoUrl` = ?,`publishFromDate` = ?,`publishToDate` = ? WHERE `primaryId` = ?";
      }
    };
    // Placeholder 1 is the new modifiedTime and placeholder 2 is the locale filter; the extra
    // space in the WHERE clause has no effect on SQLite.
    this.__preparedStmtOfUpdateModifiedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pressRelease SET modifiedTime =? WHERE  locale=?";
        return _query;
      }
    };
    // Removes every row, with no filter.
    this.__preparedStmtOfDeleteAllPressReleases = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pressRelease";
        return _query;
      }
    };
  }

  @Override
  public long insertPressRelease(final NewsItem model) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in a transaction; without setTransactionSuccessful before
    // endTransaction the insert is rolled back.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigns to the new row. A constraint violation throws instead,
      // skipping setTransactionSuccessful so the transaction rolls back.
      final long _result = __insertionAdapterOfPressReleaseModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the modifiedTime UPDATE rather than a count. It writes modifiedTime into every row whose
   * locale equals the given value and returns how many rows changed, for example 3 when three rows
   * have locale "en".
   */
  @Override
  public int countByNameAndLanguage(final String modifiedTime, final String locale) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedTime.acquire();
    int _argIndex = 1;
    if (modifiedTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifiedTime);
    }
    _argIndex = 2;
    // A null locale binds NULL, and locale=NULL is never true in SQL, so such a call changes no
    // rows and returns 0.
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release sits in finally so the shared statement is returned even when execution
      // throws; otherwise the cached statement stays held and later acquire calls compile new
      // ones.
      __preparedStmtOfUpdateModifiedTime.release(_stmt);
    }
  }

  @Override
  public void clearPressReleases() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPressReleases.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPressReleases.release(_stmt);
    }
  }

  /**
   * Returns every row whose pressReleaseType and partnerId both equal the arguments, each as a new
   * NewsItem. The list is empty, not null, when nothing matches.
   */
  @Override
  public List<NewsItem> getPressReleases(final String pressReleaseType,
      final String partnerId) {
    final String _sql = "SELECT * FROM pressRelease WHERE pressReleaseType=? AND partnerId=?";
    // Takes a pooled query object sized for two arguments; it is released in finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null filter binds NULL, and pressReleaseType=NULL matches nothing, so a null argument
    // yields an empty list.
    if (pressReleaseType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pressReleaseType);
    }
    _argIndex = 2;
    if (partnerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, partnerId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so a missing column throws
      // here instead of reading wrong data. Columns map back to the same setters the insert reads,
      // for example primaryId to setCategoryId.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "pressReleaseType");
      final int _cursorIndexOfNewsUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsUpdateId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfNewsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "newsTitle");
      final int _cursorIndexOfNewsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newsContent");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfPublishFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishFromDate");
      final int _cursorIndexOfPublishToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishToDate");
      // The capacity is set to the cursor's row count, so the list does not grow while rows are
      // added.
      final List<NewsItem> _result = new ArrayList<NewsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewsItem _item;
        _item = new NewsItem();
        final Long _tmpCategoryId;
        // isNull is checked first so a NULL column becomes a null Long rather than whatever
        // getLong returns for NULL.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpSubcategoryId;
        if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
          _tmpSubcategoryId = null;
        } else {
          _tmpSubcategoryId = _cursor.getLong(_cursorIndexOfSubcategoryId);
        }
        _item.setSubcategoryId(_tmpSubcategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpSubcategoryName;
        if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
          _tmpSubcategoryName = null;
        } else {
          _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
        }
        _item.setSubcategoryName(_tmpSubcategoryName);
        final String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        _item.setSectionName(_tmpSectionName);
        final Long _tmpNewsUpdateId;
        if (_cursor.isNull(_cursorIndexOfNewsUpdateId)) {
          _tmpNewsUpdateId = null;
        } else {
          _tmpNewsUpdateId = _cursor.getLong(_cursorIndexOfNewsUpdateId);
        }
        _item.setNewsUpdateId(_tmpNewsUpdateId);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpNewsTitle;
        if (_cursor.isNull(_cursorIndexOfNewsTitle)) {
          _tmpNewsTitle = null;
        } else {
          _tmpNewsTitle = _cursor.getString(_cursorIndexOfNewsTitle);
        }
        _item.setNewsTitle(_tmpNewsTitle);
        final String _tmpNewsContent;
        if (_cursor.isNull(_cursorIndexOfNewsContent)) {
          _tmpNewsContent = null;
        } else {
          _tmpNewsContent = _cursor.getString(_cursorIndexOfNewsContent);
        }
        _item.setNewsContent(_tmpNewsContent);
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _item.setVideoUrl(_tmpVideoUrl);
        final String _tmpPublishFromDate;
        if (_cursor.isNull(_cursorIndexOfPublishFromDate)) {
          _tmpPublishFromDate = null;
        } else {
          _tmpPublishFromDate = _cursor.getString(_cursorIndexOfPublishFromDate);
        }
        _item.setPublishFromDate(_tmpPublishFromDate);
        final String _tmpPublishToDate;
        if (_cursor.isNull(_cursorIndexOfPublishToDate)) {
          _tmpPublishToDate = null;
        } else {
          _tmpPublishToDate = _cursor.getString(_cursorIndexOfPublishToDate);
        }
        _item.setPublishToDate(_tmpPublishToDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on success and on
      // error alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps directly to a long or a string.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
