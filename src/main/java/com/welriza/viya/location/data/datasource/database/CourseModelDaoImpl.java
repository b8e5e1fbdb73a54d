/*
 * Persists Course objects in the course_masters table through Room and reads them back. Inserts go
 * through one insertion adapter, whose bind method copies 37 getter values into numbered
 * placeholders. A modifiedTime update and a full-table delete run through shared prepared
 * statements that are acquired, executed and released on each call. Every write method wraps its
 * statement in a transaction that commits only when setTransactionSuccessful is reached.
 * getAllCourses reads every row with SELECT *, resolves each column index by name once, then
 * builds one Course per row through the matching setters. List and object fields pass through a
 * single JsonConverters instance, whose toJson and parse methods must stay symmetric for values to
 * survive a round trip.
 */
package com.welriza.viya.location.data.datasource.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welriza.viya.core.database.JsonConverters;
import com.welriza.viya.outlet.model.Course;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CourseModelDao over the RoomDatabase given to the constructor; every adapter and
 * shared statement below is tied to that one database.
 */
public final class CourseModelDaoImpl implements CourseModelDao {
  /**
   * Database handle used by every method for transactions, statement compilation and queries.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insertCourse; Room compiles its statement from createQuery
   * and reuses it across inserts.
   */
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  /**
   * Turns list and nested fields into JSON text on write and back into objects on read; one
   * instance is shared by both binders and by getAllCourses.
   */
  private final JsonConverters converters = new JsonConverters();

  /**
   * Reused compiled UPDATE for countByNameAndLanguage; acquire hands out the cached statement when
   * it is free and a new one otherwise, so every acquire must be followed by release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTime;

  /**
   * Same reuse pattern, for the DELETE that empties the table in clearCourses.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCourses;

  /**
   * Only defines adapters and query text; nothing is compiled or executed against the database
   * until one of the DAO methods runs.
   */
  public CourseModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter on the same database; its createQuery text and its bind method must stay
    // in step, column by column.
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes placeholder numbers 1 to 37 used by bind. nullif(?, 0) turns a
        // bound 0 for primaryId into NULL, so an updatedAt of 0 reaches SQLite as NULL while 42
        // stays 42. OR ABORT makes a constraint conflict fail the statement with an exception
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `course_masters` (`primaryId`,`locale`,`viewType`,`distance`,`modifiedTime`,`courseID`,`courseName`,`courseStartTime`,`courseEndTime`,`courseIntervalTime`,`bookingDays`,`clubID`,`clubName`,`content`,`courseImage`,`image360`,`videoUrl`,`websiteUrl`,`phoneNumber`,`latitude`,`longitude`,`galleryImages`,`holes`,`contactPerson`,`courseImagepath`,`courseGalleryimages`,`address`,`courseConent`,`courseCode`,`brandName`,`language`,`isCourseGetupdates`,`cityName`,`countryName`,`cityOid`,`countryOid`,`selectedPosition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each Course getter to the placeholder of its column; nullable reference values go
      // through bindNull, so SQL NULL is stored rather than any text.
      @Override
      public void bind(SupportSQLiteStatement statement, Course value) {
        // The mapping goes by position, not by name. Placeholder 1 (primaryId) takes getUpdatedAt,
        // 2 (locale) takes getCourseKey, 3 (viewType) takes getHoleCount, 4 (distance) takes
        // getRating and 5 (modifiedTime) takes getDistance. getAllCourses reads these same columns
        // back into the same fields.
        statement.bindLong(1, value.getUpdatedAt());
        if (value.getCourseKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCourseKey());
        }
        // Bound without a null check, unlike the reference fields around it; the read side stores
        // viewType as int, distance as float and modifiedTime as long.
        statement.bindLong(3, value.getHoleCount());
        // Bound with bindDouble here but read with getFloat, so a value comes back at float
        // precision; for example, 4.3 returns as the float nearest to 4.3.
        statement.bindDouble(4, value.getRating());
        statement.bindLong(5, value.getDistance());
        if (value.getCourseId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCourseName());
        }
        if (value.getCourseStartTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCourseStartTime());
        }
        if (value.getCourseEndTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCourseEndTime());
        }
        // Integer fields are checked for null before being unboxed into bindLong, so a missing
        // interval time becomes SQL NULL instead of an unboxing exception.
        if (value.getCourseIntervalTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getCourseIntervalTime());
        }
        if (value.getBookingDays() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getBookingDays());
        }
        if (value.getClubId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getClubId());
        }
        if (value.getClubName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getClubName());
        }
        if (value.getContent() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getContent());
        }
        if (value.getCourseImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCourseImage());
        }
        if (value.getImage360() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getImage360());
        }
        if (value.getVideoUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getVideoUrl());
        }
        if (value.getWebsiteUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getWebsiteUrl());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getPhoneNumber());
        }
        // Latitude and longitude are bound and read as text, not as REAL, so no numeric conversion
        // happens in this DAO.
        if (value.getLatitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getLongitude());
        }
        // Lists and nested objects are first serialised to one JSON string. A null result from the
        // converter is stored as SQL NULL; what the converter returns for null or empty input is
        // decided inside JsonConverters.
        final String _tmp = CourseModelDaoImpl.this.converters.toJsonStrings(value.getGalleryImages());
        if (_tmp == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp);
        }
        final String _tmp_1 = CourseModelDaoImpl.this.converters.toJsonGolfCourses(value.getHoles());
        if (_tmp_1 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_1);
        }
        final String _tmp_2 = CourseModelDaoImpl.this.converters.toJsonContactPerson(value.getContactPerson());
        if (_tmp_2 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_2);
        }
        if (value.getCourseImagePath() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getCourseImagePath());
        }
        final String _tmp_3 = CourseModelDaoImpl.this.converters.toJsonCourseGalleryImages(value.getCourseGalleryImages());
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_3);
        }
        if (value.getAddress() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getAddress());
        }
        if (value.getCourseContent() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getCourseContent());
        }
        if (value.getCourseCode() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getCourseCode());
        }
        if (value.getBrandName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getBrandName());
        }
        if (value.getLanguage() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getLanguage());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAllCourses maps
        // any non-zero value back to true.
        final int _tmp_4 = value.isCourseGetupdates() ? 1 : 0;
        statement.bindLong(32, _tmp_4);
        if (value.getCityName() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getCityName());
        }
        if (value.getCountryName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getCountryName());
        }
        if (value.getCityOid() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getCityOid());
        }
        if (value.getCountryOid() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getCountryOid());
        }
        // Placeholder 37 is the last of the 37 INSERT columns. Adding a column means extending the
        // query text, this binder, the update binder and the cursor mapping together.
        statement.bindLong(37, value.getSelectedPosition());
      }
    };
    // The update adapter is created but never kept or used.
    new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // Sets the same 37 columns in the same order as the INSERT, plus a 38th placeholder that
        // selects the row by primaryId.
        return "UPDATE OR ABORT `course_masters` SET `primaryId` = ?,`locale` = ?,`viewType` = ?,`distance` = ?,`modifiedTime` = ?,`courseID` = ?,`courseName` = ?,`courseStartTime` = ?,`courseEndTime` = ?,`courseIntervalTime` = ?,`bookingDays` = ?,`clubID` = ?,`clubName` = ?,`content` = ?,`courseImage` = ?,`image360` = ?,`videoUrl` = ?,`websiteUrl` = ?,`phoneNumber` = ?,`latitude` = ?,`longitude` = ?,`galleryImages` = ?,`holes` = ?,`contactPerson` = ?,`courseImagepath` = ?,`courseGalleryimages` = ?,`address` = ?,`courseConent` = ?,`courseCode` = ?,`brandName` = ?,`language` = ?,`isCourseGetupdates` = ?,`cityName` = ?,`countryName` = ?,`cityOid` = ?,`countryOid` = ?,`selectedPosition` = ? WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Course value) {
        // Mirrors the insertion binder one-for-one for placeholders 1 to 37.
        statement.bindLong(1, value.getUpdatedAt());
        if (value.getCourseKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCourseKey());
        }
        statement.bindLong(3, value.getHoleCount());
        statement.bindDouble(4, value.getRating());
        statement.bindLong(5, value.getDistance());
        if (value.getCourseId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCourseName());
        }
        if (value.getCourseStartTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCourseStartTime());
        }
        if (value.getCourseEndTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCourseEndTime());
        }
        if (value.getCourseIntervalTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getCourseIntervalTime());
        }
        if (value.getBookingDays() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getBookingDays());
        }
        if (value.getClubId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getClubId());
        }
        if (value.getClubName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getClubName());
        }
        if (value.getContent() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getContent());
        }
        if (value.getCourseImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCourseImage());
        }
        if (value.getImage360() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getImage360());
        }
        if (value.getVideoUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getVideoUrl());
        }
        if (value.getWebsiteUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getWebsiteUrl());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getPhoneNumber());
        }
        if (value.getLatitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getLongitude());
        }
        final String _tmp = CourseModelDaoImpl.this.converters.toJsonStrings(value.getGalleryImages());
        if (_tmp == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp);
        }
        final String _tmp_1 = CourseModelDaoImpl.this.converters.toJsonGolfCourses(value.getHoles());
        if (_tmp_1 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_1);
        }
        final String _tmp_2 = CourseModelDaoImpl.this.converters.toJsonContactPerson(value.getContactPerson());
        if (_tmp_2 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_2);
        }
        if (value.getCourseImagePath() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getCourseImagePath());
        }
        final String _tmp_3 = CourseModelDaoImpl.this.converters.toJsonCourseGalleryImages(value.getCourseGalleryImages());
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_3);
        }
        if (value.getAddress() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getAddress());
        }
        if (value.getCourseContent() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getCourseContent());
        }
        if (value.getCourseCode() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getCourseCode());
        }
        if (value.getBrandName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getBrandName());
        }
        if (value.getLanguage() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getLanguage());
        }
        final int _tmp_4 = value.isCourseGetupdates() ? 1 : 0;
        statement.bindLong(32, _tmp_4);
        if (value.getCityName() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getCityName());
        }
        if (value.getCountryName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getCountryName());
        }
        if (value.getCityOid() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getCityOid());
        }
        if (value.getCountryOid() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getCountryOid());
        }
        statement.bindLong(37, value.getSelectedPosition());
        // Placeholder 38 feeds the WHERE clause with the same getUpdatedAt value that fills
        // primaryId, so the row whose primaryId equals it is the one written.
        statement.bindLong(38, value.getUpdatedAt());
      }
    };
    // Text-only definition; the statement is compiled from createQuery when it is first acquired.
    this.__preparedStmtOfUpdateModifiedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new modifiedTime value and the second is the locale to
        // match. Every row with that locale changes. A NULL locale argument matches no row,
        // because = NULL is never true in SQL.
        final String _query = "UPDATE course_masters SET modifiedTime =? WHERE  locale=?";
        return _query;
      }
    };
    // Shared statement for clearCourses; like the update, it is compiled on acquire and returned
    // with release.
    this.__preparedStmtOfClearCourses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in course_masters is removed.
        final String _query = "DELETE FROM course_masters";
        return _query;
      }
    };
  }

  /**
   * Executes the shared UPDATE: key is bound as the new modifiedTime and locale selects the rows.
   * The result is the number of rows changed, for example 3 when three rows share the locale and 0
   * when none do.
   */
  @Override
  public int countByNameAndLanguage(String key, String locale) {
    // Room's guard against running this blocking call from the wrong transaction context; it
    // throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled statement, or a fresh one if another call holds it at the moment.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedTime.acquire();
    // Binding order must match the UPDATE text: index 1 is modifiedTime and index 2 is locale.
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    // Arguments are bound before the transaction opens; the transaction only brackets the
    // execution.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the UPDATE touched, and that number is returned
      // unchanged.
      final int _result = _stmt.executeUpdateDelete();
      // Marks the transaction to commit. If executeUpdateDelete throws, this step is skipped and
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs first, then release, so the statement goes back for reuse even when
      // the update fails.
      __db.endTransaction();
      __preparedStmtOfUpdateModifiedTime.release(_stmt);
    }
  }

  @Override
  public void clearCourses() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, because the DELETE has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCourses.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, since this method returns nothing; an empty table
      // simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCourses.release(_stmt);
    }
  }

  @Override
  public long insertCourse(final Course course) {
    // Same Room guard as the other blocking methods, checked before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's statement, binds the course, inserts it and
      // returns the new row's rowid. Under OR ABORT, a constraint conflict throws here, so
      // setTransactionSuccessful is never reached and nothing is written.
      long _result = __insertionAdapterOfCourse.insertAndReturnId(course);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // No release is needed here, because the adapter acquires and releases its own statement
      // inside insertAndReturnId.
      __db.endTransaction();
    }
  }

  @Override
  public List<Course> getAllCourses() {
    // Reads every column of every row with no ORDER BY, so list order is whatever order SQLite
    // returns.
    final String _sql = "SELECT * FROM course_masters ";
    // Pooled query object with zero bind arguments; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with maybeCopy false and no cancellation signal, so rows are read straight
    // from the returned cursor.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result, so a renamed or dropped
      // column fails here rather than inside the loop.
      final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfCourseKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfHoleCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfCourseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseID");
      final int _cursorIndexOfCourseName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
      final int _cursorIndexOfCourseStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseStartTime");
      final int _cursorIndexOfCourseEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseEndTime");
      final int _cursorIndexOfCourseIntervalTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseIntervalTime");
      final int _cursorIndexOfBookingDays = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDays");
      final int _cursorIndexOfClubId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clubID");
      final int _cursorIndexOfClubName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
      final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCourseImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseImage");
      final int _cursorIndexOfImage360 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image360");
      final int _cursorIndexOfVideoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfWebsiteUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
      final int _cursorIndexOfPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfGalleryImages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "galleryImages");
      final int _cursorIndexOfHoles = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "holes");
      final int _cursorIndexOfContactPerson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfCourseImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagepath");
      final int _cursorIndexOfCourseGalleryImages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseGalleryimages");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCourseContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseConent");
      final int _cursorIndexOfCourseCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
      final int _cursorIndexOfBrandName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfIsCourseGetupdates = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCourseGetupdates");
      final int _cursorIndexOfCityName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCountryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityOid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityOid");
      final int _cursorIndexOfCountryOid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "countryOid");
      final int _cursorIndexOfSelectedPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectedPosition");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop ends when it returns false.
      while(_cursor.moveToNext()) {
        final Course _item;
        // A fresh Course is built for each row and filled only through setters, so Course must
        // offer a no-argument constructor.
        _item = new Course();
        final long _tmpUpdatedAt;
        // Read without an isNull check, so this field is always given a number.
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpCourseKey;
        // Reference-typed columns are checked with isNull first, so SQL NULL becomes a Java null
        // instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfCourseKey)) {
          _tmpCourseKey = null;
        } else {
          _tmpCourseKey = _cursor.getString(_cursorIndexOfCourseKey);
        }
        _item.setCourseKey(_tmpCourseKey);
        final int _tmpHoleCount;
        _tmpHoleCount = _cursor.getInt(_cursorIndexOfHoleCount);
        _item.setHoleCount(_tmpHoleCount);
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final long _tmpDistance;
        _tmpDistance = _cursor.getLong(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        _item.setCourseName(_tmpCourseName);
        final String _tmpCourseStartTime;
        if (_cursor.isNull(_cursorIndexOfCourseStartTime)) {
          _tmpCourseStartTime = null;
        } else {
          _tmpCourseStartTime = _cursor.getString(_cursorIndexOfCourseStartTime);
        }
        _item.setCourseStartTime(_tmpCourseStartTime);
        final String _tmpCourseEndTime;
        if (_cursor.isNull(_cursorIndexOfCourseEndTime)) {
          _tmpCourseEndTime = null;
        } else {
          _tmpCourseEndTime = _cursor.getString(_cursorIndexOfCourseEndTime);
        }
        _item.setCourseEndTime(_tmpCourseEndTime);
        // A boxed Integer keeps NULL distinct from 0: a row stored with no interval time reads
        // back as null, not 0.
        final Integer _tmpCourseIntervalTime;
        if (_cursor.isNull(_cursorIndexOfCourseIntervalTime)) {
          _tmpCourseIntervalTime = null;
        } else {
          _tmpCourseIntervalTime = _cursor.getInt(_cursorIndexOfCourseIntervalTime);
        }
        _item.setCourseIntervalTime(_tmpCourseIntervalTime);
        final Integer _tmpBookingDays;
        if (_cursor.isNull(_cursorIndexOfBookingDays)) {
          _tmpBookingDays = null;
        } else {
          _tmpBookingDays = _cursor.getInt(_cursorIndexOfBookingDays);
        }
        _item.setBookingDays(_tmpBookingDays);
        final Integer _tmpClubId;
        if (_cursor.isNull(_cursorIndexOfClubId)) {
          _tmpClubId = null;
        } else {
          _tmpClubId = _cursor.getInt(_cursorIndexOfClubId);
        }
        _item.setClubId(_tmpClubId);
        final String _tmpClubName;
        if (_cursor.isNull(_cursorIndexOfClubName)) {
          _tmpClubName = null;
        } else {
          _tmpClubName = _cursor.getString(_cursorIndexOfClubName);
        }
        _item.setClubName(_tmpClubName);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCourseImage;
        if (_cursor.isNull(_cursorIndexOfCourseImage)) {
          _tmpCourseImage = null;
        } else {
          _tmpCourseImage = _cursor.getString(_cursorIndexOfCourseImage);
        }
        _item.setCourseImage(_tmpCourseImage);
        final String _tmpImage360;
        if (_cursor.isNull(_cursorIndexOfImage360)) {
          _tmpImage360 = null;
        } else {
          _tmpImage360 = _cursor.getString(_cursorIndexOfImage360);
        }
        _item.setImage360(_tmpImage360);
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _item.setVideoUrl(_tmpVideoUrl);
        final String _tmpWebsiteUrl;
        if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
          _tmpWebsiteUrl = null;
        } else {
          _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        }
        _item.setWebsiteUrl(_tmpWebsiteUrl);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final List<String> _tmpGalleryImages;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGalleryImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGalleryImages);
        }
        // parseStrings receives null whenever the column is NULL, so its own null handling decides
        // whether galleryImages ends up null or empty.
        _tmpGalleryImages = converters.parseStrings(_tmp);
        _item.setGalleryImages(_tmpGalleryImages);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHoles)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHoles);
        }
        // The same null-or-text pattern feeds parseGolfCourses for the holes column.
        _item.setHoles(converters.parseGolfCourses(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContactPerson);
        }
        // contactPerson is written with toJsonContactPerson and read with parseContactPerson, so the
        // two converters must agree on the JSON shape.
        _item.setContactPerson(converters.parseContactPerson(_tmp_2));
        final String _tmpCourseImagePath;
        if (_cursor.isNull(_cursorIndexOfCourseImagePath)) {
          _tmpCourseImagePath = null;
        } else {
          _tmpCourseImagePath = _cursor.getString(_cursorIndexOfCourseImagePath);
        }
        _item.setCourseImagePath(_tmpCourseImagePath);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCourseGalleryImages)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCourseGalleryImages);
        }
        // courseGalleryimages is written with toJsonCourseGalleryImages and read with
        // parseCourseGalleryImages, and the two must produce and accept the same text.
        _item.setCourseGalleryImages(converters.parseCourseGalleryImages(_tmp_3));
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpCourseContent;
        if (_cursor.isNull(_cursorIndexOfCourseContent)) {
          _tmpCourseContent = null;
        } else {
          _tmpCourseContent = _cursor.getString(_cursorIndexOfCourseContent);
        }
        _item.setCourseContent(_tmpCourseContent);
        final String _tmpCourseCode;
        if (_cursor.isNull(_cursorIndexOfCourseCode)) {
          _tmpCourseCode = null;
        } else {
          _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
        }
        _item.setCourseCode(_tmpCourseCode);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _item.setBrandName(_tmpBrandName);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final boolean _tmpIsCourseGetupdates;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCourseGetupdates);
        // 1 reads as true and 0 as false; any other non-zero number, such as 2, would also read as
        // true.
        _tmpIsCourseGetupdates = _tmp_4 != 0;
        _item.setCourseGetupdates(_tmpIsCourseGetupdates);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCityName);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _item.setCountryName(_tmpCountryName);
        final String _tmpCityOid;
        if (_cursor.isNull(_cursorIndexOfCityOid)) {
          _tmpCityOid = null;
        } else {
          _tmpCityOid = _cursor.getString(_cursorIndexOfCityOid);
        }
        _item.setCityOid(_tmpCityOid);
        final String _tmpCountryOid;
        if (_cursor.isNull(_cursorIndexOfCountryOid)) {
          _tmpCountryOid = null;
        } else {
          _tmpCountryOid = _cursor.getString(_cursorIndexOfCountryOid);
        }
        _item.setCountryOid(_tmpCountryOid);
        final int _tmpSelectedPosition;
        // Read like the other primitive columns, with no null check, so the stored
        // selectedPosition comes back as an int.
        _tmpSelectedPosition = _cursor.getInt(_cursorIndexOfSelectedPosition);
        _item.setSelectedPosition(_tmpSelectedPosition);
        _result.add(_item);
      }
      // Every row has been copied into Course objects before the cursor closes, so the returned
      // list stays usable afterwards.
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even if a column lookup or a setter
      // throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room calls this to learn which type converters must be supplied from outside. The list is
   * empty because this DAO creates its own JsonConverters instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
