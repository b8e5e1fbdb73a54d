/*
 * Stores outlet records in the outlet_masters SQLite table through Room, turning OutletInfo
 * objects into rows and back, counting rows by name and locale, stamping a new modifiedTime on
 * every row of a locale, and deleting all rows. The constructor builds one insertion adapter and
 * two shared statements over the given RoomDatabase. The three write methods reuse these, each
 * inside its own transaction. The two read methods acquire a pooled query on each call. One
 * JsonConverters instance is used both by the insert binding and by the row reader, so list and
 * object fields are written as JSON text and parsed back with matching converter pairs.
 */
package com.welriza.viya.location.data.datasource.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welriza.viya.core.database.JsonConverters;
import com.welriza.viya.outlet.model.OutletInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method first checks it is not being run inside a suspending Room transaction, then
 * either runs a prepared write in a transaction or runs a query and closes its cursor before
 * returning.
 */
public final class OutletMasterDaoImpl implements OutletModelDao {
   /**
    * Database handed in by the caller; it supplies transactions, statement compilation and query
    * execution for every method here.
    */
   private final RoomDatabase database;

   /**
    * Prepared INSERT for one OutletInfo. Only insertOutlet uses it, and it is built once in the
    * constructor.
    */
   private final EntityInsertionAdapter<OutletInfo> insertionAdapter;

   /**
    * Converts the list and object fields of OutletInfo to JSON strings for storage and parses them
    * back when reading. Each to-JSON call in the binding has a parse call in getAllOutlets for the
    * same column, and the two sides must stay paired.
    */
   private final JsonConverters converters = new JsonConverters();

   /**
    * Reusable UPDATE that sets modifiedTime for all rows of one locale; acquired and released by
    * updateModifiedTime.
    */
   private final SharedSQLiteStatement updateTimeQuery;

   /**
    * Reusable DELETE of every outlet row; acquired and released by clearOutlets.
    */
   private final SharedSQLiteStatement deleteAllQuery;

   /**
    * Builds every prepared statement from __db up front. Room compiles each SQL text lazily when a
    * statement is first acquired, so no SQL runs during construction.
    */
   public OutletMasterDaoImpl(RoomDatabase __db) {
      this.database = __db;
      // The insertion adapter pairs the SQL text with a bind routine. Room calls createQuery to
      // compile the statement, then bind for each entity before executing it.
      this.insertionAdapter = new EntityInsertionAdapter<OutletInfo>(__db) {
         @Override
         public String createQuery() {
            // Lists 39 columns. The first placeholder is wrapped in nullif(?, 0), so binding 0 for
            // id stores NULL instead of 0, while any other value is stored as given. OR ABORT
            // makes a constraint conflict end the statement with an error, which reaches
            // insertOutlet as an exception.
            return "INSERT OR ABORT INTO `outlet_masters` (`id`,`modifiedTime`,`locale`,`address`,`outletOid`,`outletId`,`outletName`,`latitude`,`longitude`,`outletAddress`,`outletImagePath`,`outletDetailImagePath`,`description`,`amenities`,`cuisines`,`isBookingAllowed`,`status`,`outletGetUpdateFlag`,`contactPerson`,`businessHours`,`deliveryHours`,`offerList`,`outletGalleryList`,`videoUrl`,`store360ImagePath`,`websiteUrl`,`merchantOid`,`merchantName`,`cityOid`,`cityName`,`countryOid`,`countryName`,`reserveOutId`,`pgOutletId`,`reserveCountryId`,`posId`,`storeKeywords`,`outletMenuURL`,`brandName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Fills placeholders 1 to 39 in the same order as the column list in createQuery.
         // Position 3 is locale and position 4 is address, so moving a column in the SQL without
         // moving its bind puts values in the wrong columns.
         @Override
         public void bind(SupportSQLiteStatement statement, OutletInfo entity) {
            // The id column receives getCreatedTime and modifiedTime receives getUpdatedTime. Both
            // are bound as longs with no null branch, so these getters return primitives.
            statement.bindLong(1, entity.getCreatedTime());
            statement.bindLong(2, entity.getUpdatedTime());
            // Nullable string fields follow one pattern: bindNull when absent, bindString
            // otherwise. A null field is therefore stored as SQL NULL, and getAllOutlets reads it
            // back as null.
            if (entity.getSubtitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSubtitle());
            }
            if (entity.getReference() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getReference());
            }
            if (entity.getOutletOid() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getOutletOid());
            }
            if (entity.getOutletId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getOutletId());
            }
            if (entity.getOutletName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getOutletName());
            }
            if (entity.getLatitude() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLatitude());
            }
            if (entity.getLongitude() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getLongitude());
            }
            if (entity.getOutletAddress() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getOutletAddress());
            }
            if (entity.getOutletImagePath() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getOutletImagePath());
            }
            if (entity.getOutletDetailImagePath() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getOutletDetailImagePath());
            }
            if (entity.getDescription() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getDescription());
            }
            // The amenities list is serialized to JSON first. A null result from the converter
            // becomes SQL NULL rather than a string.
            final String _tmp = converters.toJsonAmenities(entity.getAmenities());
            if (_tmp == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, _tmp);
            }
            final String _tmp_1 = converters.toJsonCuisines(entity.getCuisines());
            if (_tmp_1 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, _tmp_1);
            }
            // isBookingAllowed is a nullable Boolean stored as three states: null becomes NULL,
            // true becomes 1, false becomes 0. getAllOutlets reverses this mapping.
            final Integer _tmp_2;
            if (entity.isBookingAllowed() == null) {
               _tmp_2 = null;
            } else {
               _tmp_2 = entity.isBookingAllowed() ? 1 : 0;
            }
            if (_tmp_2 == null) {
               statement.bindNull(16);
            } else {
               statement.bindLong(16, _tmp_2);
            }
            if (entity.getStatus() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.getStatus());
            }
            // outletGetUpdateFlag is a primitive boolean, so it is always bound as 1 or 0 and is
            // never NULL.
            final int _tmp_3 = entity.getOutletGetUpdateFlag() ? 1 : 0;
            statement.bindLong(18, _tmp_3);
            // The contact person, business hours, delivery hours, offers and gallery list are each
            // turned into JSON text by their own converter method, using the same null-to-NULL
            // rule as amenities.
            final String _tmp_4 = converters.toJsonContactPerson(entity.getContactPerson());
            if (_tmp_4 == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, _tmp_4);
            }
            final String _tmp_5 = converters.toJsonStoreTimings(entity.getBusinessHours());
            if (_tmp_5 == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, _tmp_5);
            }
            final String _tmp_6 = converters.toJsonStoreDays(entity.getDeliveryHours());
            if (_tmp_6 == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, _tmp_6);
            }
            final String _tmp_7 = converters.toJsonOffers(entity.getOfferList());
            if (_tmp_7 == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, _tmp_7);
            }
            final String _tmp_8 = converters.toJsonOutletGalleryImages(entity.getOutletGalleryList());
            if (_tmp_8 == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, _tmp_8);
            }
            if (entity.getVideoUrl() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, entity.getVideoUrl());
            }
            if (entity.getStore360ImagePath() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, entity.getStore360ImagePath());
            }
            if (entity.getWebsiteUrl() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, entity.getWebsiteUrl());
            }
            if (entity.getMerchantOid() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, entity.getMerchantOid());
            }
            if (entity.getMerchantName() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, entity.getMerchantName());
            }
            if (entity.getCityOid() == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, entity.getCityOid());
            }
            if (entity.getCityName() == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, entity.getCityName());
            }
            if (entity.getCountryOid() == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, entity.getCountryOid());
            }
            if (entity.getCountryName() == null) {
               statement.bindNull(32);
            } else {
               statement.bindString(32, entity.getCountryName());
            }
            if (entity.getReserveOutId() == null) {
               statement.bindNull(33);
            } else {
               statement.bindString(33, entity.getReserveOutId());
            }
            if (entity.getPgOutletId() == null) {
               statement.bindNull(34);
            } else {
               statement.bindString(34, entity.getPgOutletId());
            }
            if (entity.getReserveCountryId() == null) {
               statement.bindNull(35);
            } else {
               statement.bindString(35, entity.getReserveCountryId());
            }
            if (entity.getPosId() == null) {
               statement.bindNull(36);
            } else {
               statement.bindString(36, entity.getPosId());
            }
            if (entity.getStoreKeywords() == null) {
               statement.bindNull(37);
            } else {
               statement.bindString(37, entity.getStoreKeywords());
            }
            if (entity.getOutletMenuURL() == null) {
               statement.bindNull(38);
            } else {
               statement.bindString(38, entity.getOutletMenuURL());
            }
            // brandName is the last of the 39 placeholders. A new column needs a matching entry in
            // the SQL column list, a bind here, and a read in getAllOutlets.
            if (entity.getBrandName() == null) {
               statement.bindNull(39);
            } else {
               statement.bindString(39, entity.getBrandName());
            }
         }
      };

      // Update adapter is constructed but never kept or used.
      new EntityDeletionOrUpdateAdapter<OutletInfo>(__db) {
         // Its SQL text and binding follow the insert adapter, with one extra WHERE placeholder
         // that selects the row by id.
         @Override
         public String createQuery() {
            // Updates all 39 columns, including id itself. The fortieth placeholder in the WHERE
            // clause picks the row to change.
            return "UPDATE OR ABORT `outlet_masters` SET `id` = ?,`modifiedTime` = ?,`locale` = ?,`address` = ?,`outletOid` = ?,`outletId` = ?,`outletName` = ?,`latitude` = ?,`longitude` = ?,`outletAddress` = ?,`outletImagePath` = ?,`outletDetailImagePath` = ?,`description` = ?,`amenities` = ?,`cuisines` = ?,`isBookingAllowed` = ?,`status` = ?,`outletGetUpdateFlag` = ?,`contactPerson` = ?,`businessHours` = ?,`deliveryHours` = ?,`offerList` = ?,`outletGalleryList` = ?,`videoUrl` = ?,`store360ImagePath` = ?,`websiteUrl` = ?,`merchantOid` = ?,`merchantName` = ?,`cityOid` = ?,`cityName` = ?,`countryOid` = ?,`countryName` = ?,`reserveOutId` = ?,`pgOutletId` = ?,`reserveCountryId` = ?,`posId` = ?,`storeKeywords` = ?,`outletMenuURL` = ?,`brandName` = ? WHERE `id` = ?";
         }

         // Binds positions 1 to 39 exactly as the insert binding does, then binds position 40 for
         // the WHERE id match.
         @Override
         public void bind(SupportSQLiteStatement statement, OutletInfo entity) {
            statement.bindLong(1, entity.getCreatedTime());
            statement.bindLong(2, entity.getUpdatedTime());
            if (entity.getSubtitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSubtitle());
            }
            if (entity.getReference() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getReference());
            }
            if (entity.getOutletOid() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getOutletOid());
            }
            if (entity.getOutletId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getOutletId());
            }
            if (entity.getOutletName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getOutletName());
            }
            if (entity.getLatitude() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLatitude());
            }
            if (entity.getLongitude() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getLongitude());
            }
            if (entity.getOutletAddress() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getOutletAddress());
            }
            if (entity.getOutletImagePath() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getOutletImagePath());
            }
            if (entity.getOutletDetailImagePath() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getOutletDetailImagePath());
            }
            if (entity.getDescription() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getDescription());
            }
            final String _tmp = converters.toJsonAmenities(entity.getAmenities());
            if (_tmp == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, _tmp);
            }
            final String _tmp_1 = converters.toJsonCuisines(entity.getCuisines());
            if (_tmp_1 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, _tmp_1);
            }
            final Integer _tmp_2;
            if (entity.isBookingAllowed() == null) {
               _tmp_2 = null;
            } else {
               _tmp_2 = entity.isBookingAllowed() ? 1 : 0;
            }
            if (_tmp_2 == null) {
               statement.bindNull(16);
            } else {
               statement.bindLong(16, _tmp_2);
            }
            if (entity.getStatus() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.getStatus());
            }
            final int _tmp_3 = entity.getOutletGetUpdateFlag() ? 1 : 0;
            statement.bindLong(18, _tmp_3);
            final String _tmp_4 = converters.toJsonContactPerson(entity.getContactPerson());
            if (_tmp_4 == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, _tmp_4);
            }
            final String _tmp_5 = converters.toJsonStoreTimings(entity.getBusinessHours());
            if (_tmp_5 == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, _tmp_5);
            }
            final String _tmp_6 = converters.toJsonStoreDays(entity.getDeliveryHours());
            if (_tmp_6 == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, _tmp_6);
            }
            final String _tmp_7 = converters.toJsonOffers(entity.getOfferList());
            if (_tmp_7 == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, _tmp_7);
            }
            final String _tmp_8 = converters.toJsonOutletGalleryImages(entity.getOutletGalleryList());
            if (_tmp_8 == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, _tmp_8);
            }
            if (entity.getVideoUrl() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, entity.getVideoUrl());
            }
            if (entity.getStore360ImagePath() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, entity.getStore360ImagePath());
            }
            if (entity.getWebsiteUrl() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, entity.getWebsiteUrl());
            }
            if (entity.getMerchantOid() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, entity.getMerchantOid());
            }
            if (entity.getMerchantName() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, entity.getMerchantName());
            }
            if (entity.getCityOid() == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, entity.getCityOid());
            }
            if (entity.getCityName() == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, entity.getCityName());
            }
            if (entity.getCountryOid() == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, entity.getCountryOid());
            }
            if (entity.getCountryName() == null) {
               statement.bindNull(32);
            } else {
               statement.bindString(32, entity.getCountryName());
            }
            if (entity.getReserveOutId() == null) {
               statement.bindNull(33);
            } else {
               statement.bindString(33, entity.getReserveOutId());
            }
            if (entity.getPgOutletId() == null) {
               statement.bindNull(34);
            } else {
               statement.bindString(34, entity.getPgOutletId());
            }
            if (entity.getReserveCountryId() == null) {
               statement.bindNull(35);
            } else {
               statement.bindString(35, entity.getReserveCountryId());
            }
            if (entity.getPosId() == null) {
               statement.bindNull(36);
            } else {
               statement.bindString(36, entity.getPosId());
            }
            if (entity.getStoreKeywords() == null) {
               statement.bindNull(37);
            } else {
               statement.bindString(37, entity.getStoreKeywords());
            }
            if (entity.getOutletMenuURL() == null) {
               statement.bindNull(38);
            } else {
               statement.bindString(38, entity.getOutletMenuURL());
            }
            if (entity.getBrandName() == null) {
               statement.bindNull(39);
            } else {
               statement.bindString(39, entity.getBrandName());
            }
            // The WHERE id value comes from getCreatedTime, the same getter that supplies the id
            // column at position 1.
            statement.bindLong(40, entity.getCreatedTime());
         }
      };

      // Shared statement for the per-locale timestamp update. Holding it in a
      // SharedSQLiteStatement lets repeated calls reuse one compiled statement instead of
      // compiling the SQL each time.
      this.updateTimeQuery = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Every row whose locale equals the bound value gets the same modifiedTime. If no row
            // matches, nothing changes and the caller receives 0.
            final String _query = "UPDATE outlet_masters SET modifiedTime =? WHERE  locale=?";
            return _query;
         }
      };
      // Shared statement that removes all rows from outlet_masters; it has no WHERE clause and no
      // parameters.
      this.deleteAllQuery = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM outlet_masters";
            return _query;
         }
      };
   }

   /**
    * Returns the number of rows whose modifiedTime changed. For example, three rows with locale
    * "en" and a call with locale "en" returns 3. The time is bound as a string even though the
    * insert path binds modifiedTime as a long.
    */
   public int updateModifiedTime(String modifiedTime, String locale) {
      database.assertNotSuspendingTransaction();
      // acquire hands out the shared compiled statement. It is returned in the finally block, so
      // the next caller can reuse it even after a failure.
      final SupportSQLiteStatement _stmt = updateTimeQuery.acquire();
      if (modifiedTime == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, modifiedTime);
      }
      // A null locale is bound as NULL. In SQL, locale = NULL is never true, so such a call
      // updates no rows and returns 0.
      if (locale == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, locale);
      }
      // The update runs in its own transaction. If executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      database.beginTransaction();
      try {
         final int _result = _stmt.executeUpdateDelete();
         database.setTransactionSuccessful();
         return _result;
      } finally {
         // endTransaction must run before the statement is released, and both sit in finally so a
         // thrown exception still closes the transaction and frees the statement.
         database.endTransaction();
         updateTimeQuery.release(_stmt);
      }
   }

   /**
    * Deletes every outlet row in one transaction. The row count from executeUpdateDelete is
    * discarded because the method returns nothing.
    */
   @Override
   public void clearOutlets() {
      database.assertNotSuspendingTransaction();
      // Same acquire, transaction and release order as updateModifiedTime. No parameters are bound
      // because the DELETE has none.
      final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
      database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         deleteAllQuery.release(_stmt);
      }
   }

   /**
    * Inserts one outlet and returns the new row id that the insertion adapter reports. The
    * parameter name does not match the OutletInfo type it carries.
    */
   @Override
   public long insertOutlet(OutletInfo province) {
      // Room's guard against running this blocking call inside a coroutine-based transaction,
      // which could otherwise block the thread that owns that transaction.
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // Binds the entity through the adapter's bind routine and executes the INSERT. A conflict
         // under OR ABORT throws here, so the commit below is never marked and the transaction
         // rolls back.
         long _result = insertionAdapter.insertAndReturnId(province);
         database.setTransactionSuccessful();
         return _result;
      } finally {
         // Ends the transaction on both success and failure. The adapter manages its own
         // statement, so nothing is released here.
         database.endTransaction();
      }
   }

   /**
    * Counts rows where outletName and locale both equal the arguments. A null argument is bound as
    * NULL, and because NULL never compares equal, the count is 0 for that case.
    */
   @Override
   public int countByNameAndLanguage(String name, String language) {
      // Takes a pooled query with two argument slots. The slot count must match the number of
      // placeholders in the SQL.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM outlet_masters WHERE outletName = ? AND locale = ?", 2);
      if (name == null) _statement.bindNull(1); else _statement.bindString(1, name);
      if (language == null) _statement.bindNull(2); else _statement.bindString(2, language);
      database.assertNotSuspendingTransaction();
      // Runs the query with no cursor copy and no cancellation signal. The returned cursor must be
      // closed, which the finally block does.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
         // COUNT(*) yields one row, so moveToFirst normally succeeds and column 0 holds the count.
         // The 0 fallback covers a cursor with no rows.
         return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
         _cursor.close();
         // Returns the pooled query so later calls can reuse it. It is released after the cursor
         // is closed.
         _statement.release();
      }
   }

   /**
    * Reads every outlet row into a new list in cursor order; the SQL has no ORDER BY. An empty
    * table gives an empty list, not null.
    */
   @Override
   public List<OutletInfo> getAllOutlets() {
      // Selects all columns, which is why each column is found by name below rather than by
      // position.
      final String _sql = "SELECT * FROM outlet_masters ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
         // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
         // throws if a column is missing from the table, so a schema change shows up as an
         // exception on the first read rather than as wrong data.
         final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
         final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
         final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
         final int _cursorIndexOfOutletOid = CursorUtil.getColumnIndexOrThrow(_cursor, "outletOid");
         final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
         final int _cursorIndexOfOutletName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletName");
         final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
         final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
         final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
         final int _cursorIndexOfOutletImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outletImagePath");
         final int _cursorIndexOfOutletDetailImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outletDetailImagePath");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
         final int _cursorIndexOfCuisines = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisines");
         final int _cursorIndexOfBookingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookingAllowed");
         final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         final int _cursorIndexOfOutletGetUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletGetUpdateFlag");
         final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
         final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
         final int _cursorIndexOfDeliveryHours = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryHours");
         final int _cursorIndexOfOfferList = CursorUtil.getColumnIndexOrThrow(_cursor, "offerList");
         final int _cursorIndexOfOutletGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "outletGalleryList");
         final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
         final int _cursorIndexOfStore360ImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "store360ImagePath");
         final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
         final int _cursorIndexOfMerchantOid = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantOid");
         final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
         final int _cursorIndexOfCityOid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityOid");
         final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
         final int _cursorIndexOfCountryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "countryOid");
         final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
         final int _cursorIndexOfReserveOutId = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveOutId");
         final int _cursorIndexOfPgOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgOutletId");
         final int _cursorIndexOfReserveCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "reserveCountryId");
         final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
         final int _cursorIndexOfStoreKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "storeKeywords");
         final int _cursorIndexOfOutletMenuURL = CursorUtil.getColumnIndexOrThrow(_cursor, "outletMenuURL");
         final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
         // Sized from the row count so the list does not need to grow while rows are added.
         final List<OutletInfo> _result = new ArrayList<OutletInfo>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final OutletInfo _item;
            // A fresh OutletInfo is filled through setters, so OutletInfo needs a public
            // no-argument constructor and a setter for each column read here.
            _item = new OutletInfo();
            final long _tmpCreatedTime;
            // id is read into createdTime and modifiedTime into updatedTime, mirroring the getters
            // used at bind positions 1 and 2. Neither has a null check.
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreatedTime(_tmpCreatedTime);
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            _item.setUpdatedTime(_tmpUpdatedTime);
            final String _tmpSubtitle;
            // Each nullable text column is tested with isNull first, so a stored NULL becomes a
            // null field instead of whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
               _tmpSubtitle = null;
            } else {
               _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            _item.setSubtitle(_tmpSubtitle);
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReference)) {
               _tmpReference = null;
            } else {
               _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            _item.setReference(_tmpReference);
            final String _tmpOutletOid;
            if (_cursor.isNull(_cursorIndexOfOutletOid)) {
               _tmpOutletOid = null;
            } else {
               _tmpOutletOid = _cursor.getString(_cursorIndexOfOutletOid);
            }
            _item.setOutletOid(_tmpOutletOid);
            final String _tmpOutletId;
            if (_cursor.isNull(_cursorIndexOfOutletId)) {
               _tmpOutletId = null;
            } else {
               _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
            }
            _item.setOutletId(_tmpOutletId);
            final String _tmpOutletName;
            if (_cursor.isNull(_cursorIndexOfOutletName)) {
               _tmpOutletName = null;
            } else {
               _tmpOutletName = _cursor.getString(_cursorIndexOfOutletName);
            }
            _item.setOutletName(_tmpOutletName);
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
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
               _tmpOutletAddress = null;
            } else {
               _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            _item.setOutletAddress(_tmpOutletAddress);
            final String _tmpOutletImagePath;
            if (_cursor.isNull(_cursorIndexOfOutletImagePath)) {
               _tmpOutletImagePath = null;
            } else {
               _tmpOutletImagePath = _cursor.getString(_cursorIndexOfOutletImagePath);
            }
            _item.setOutletImagePath(_tmpOutletImagePath);
            final String _tmpOutletDetailImagePath;
            if (_cursor.isNull(_cursorIndexOfOutletDetailImagePath)) {
               _tmpOutletDetailImagePath = null;
            } else {
               _tmpOutletDetailImagePath = _cursor.getString(_cursorIndexOfOutletDetailImagePath);
            }
            _item.setOutletDetailImagePath(_tmpOutletDetailImagePath);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAmenities)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfAmenities);
            }
            // The raw JSON text, or null, goes to the parse method that pairs with
            // toJsonAmenities. What a null input produces depends on JsonConverters.
            _item.setAmenities(converters.parseAmenities(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCuisines)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfCuisines);
            }
            _item.setCuisines(converters.parseCuisines(_tmp_1));
            // Reverses the three-state encoding. NULL gives null, 0 gives false, and any other
            // integer gives true, so a stored 1 or 2 both read back as true.
            final Boolean _tmpBookingAllowed;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBookingAllowed)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getInt(_cursorIndexOfBookingAllowed);
            }
            if (_tmp_2 == null) {
               _tmpBookingAllowed = null;
            } else {
               _tmpBookingAllowed = _tmp_2 != 0;
            }
            _item.setBookingAllowed(_tmpBookingAllowed);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final boolean _tmpOutletGetUpdateFlag;
            final int _tmp_3;
            // The flag column has no isNull check. It is read as an integer, and only 0 maps to
            // false.
            _tmp_3 = _cursor.getInt(_cursorIndexOfOutletGetUpdateFlag);
            _tmpOutletGetUpdateFlag = _tmp_3 != 0;
            _item.setOutletGetUpdateFlag(_tmpOutletGetUpdateFlag);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContactPerson)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = _cursor.getString(_cursorIndexOfContactPerson);
            }
            // The contact person, business hours, delivery hours, offers and gallery list are each
            // rebuilt by the parse method matching the converter used when the row was written.
            _item.setContactPerson(converters.parseContactPerson(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
               _tmp_5 = null;
            } else {
               _tmp_5 = _cursor.getString(_cursorIndexOfBusinessHours);
            }
            _item.setBusinessHours(converters.parseStoreTimings(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDeliveryHours)) {
               _tmp_6 = null;
            } else {
               _tmp_6 = _cursor.getString(_cursorIndexOfDeliveryHours);
            }
            _item.setDeliveryHours(converters.parseStoreDays(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfOfferList)) {
               _tmp_7 = null;
            } else {
               _tmp_7 = _cursor.getString(_cursorIndexOfOfferList);
            }
            _item.setOfferList(converters.parseOffers(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOutletGalleryList)) {
               _tmp_8 = null;
            } else {
               _tmp_8 = _cursor.getString(_cursorIndexOfOutletGalleryList);
            }
            _item.setOutletGalleryList(converters.parseOutletGalleryImages(_tmp_8));
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
               _tmpVideoUrl = null;
            } else {
               _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            _item.setVideoUrl(_tmpVideoUrl);
            final String _tmpStore360ImagePath;
            if (_cursor.isNull(_cursorIndexOfStore360ImagePath)) {
               _tmpStore360ImagePath = null;
            } else {
               _tmpStore360ImagePath = _cursor.getString(_cursorIndexOfStore360ImagePath);
            }
            _item.setStore360ImagePath(_tmpStore360ImagePath);
            final String _tmpWebsiteUrl;
            if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
               _tmpWebsiteUrl = null;
            } else {
               _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            }
            _item.setWebsiteUrl(_tmpWebsiteUrl);
            final String _tmpMerchantOid;
            if (_cursor.isNull(_cursorIndexOfMerchantOid)) {
               _tmpMerchantOid = null;
            } else {
               _tmpMerchantOid = _cursor.getString(_cursorIndexOfMerchantOid);
            }
            _item.setMerchantOid(_tmpMerchantOid);
            final String _tmpMerchantName;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
               _tmpMerchantName = null;
            } else {
               _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
            }
            _item.setMerchantName(_tmpMerchantName);
            final String _tmpCityOid;
            if (_cursor.isNull(_cursorIndexOfCityOid)) {
               _tmpCityOid = null;
            } else {
               _tmpCityOid = _cursor.getString(_cursorIndexOfCityOid);
            }
            _item.setCityOid(_tmpCityOid);
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
               _tmpCityName = null;
            } else {
               _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            _item.setCityName(_tmpCityName);
            final String _tmpCountryOid;
            if (_cursor.isNull(_cursorIndexOfCountryOid)) {
               _tmpCountryOid = null;
            } else {
               _tmpCountryOid = _cursor.getString(_cursorIndexOfCountryOid);
            }
            _item.setCountryOid(_tmpCountryOid);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
               _tmpCountryName = null;
            } else {
               _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            _item.setCountryName(_tmpCountryName);
            final String _tmpReserveOutId;
            if (_cursor.isNull(_cursorIndexOfReserveOutId)) {
               _tmpReserveOutId = null;
            } else {
               _tmpReserveOutId = _cursor.getString(_cursorIndexOfReserveOutId);
            }
            _item.setReserveOutId(_tmpReserveOutId);
            final String _tmpPgOutletId;
            if (_cursor.isNull(_cursorIndexOfPgOutletId)) {
               _tmpPgOutletId = null;
            } else {
               _tmpPgOutletId = _cursor.getString(_cursorIndexOfPgOutletId);
            }
            _item.setPgOutletId(_tmpPgOutletId);
            final String _tmpReserveCountryId;
            if (_cursor.isNull(_cursorIndexOfReserveCountryId)) {
               _tmpReserveCountryId = null;
            } else {
               _tmpReserveCountryId = _cursor.getString(_cursorIndexOfReserveCountryId);
            }
            _item.setReserveCountryId(_tmpReserveCountryId);
            final String _tmpPosId;
            if (_cursor.isNull(_cursorIndexOfPosId)) {
               _tmpPosId = null;
            } else {
               _tmpPosId = _cursor.getString(_cursorIndexOfPosId);
            }
            _item.setPosId(_tmpPosId);
            final String _tmpStoreKeywords;
            if (_cursor.isNull(_cursorIndexOfStoreKeywords)) {
               _tmpStoreKeywords = null;
            } else {
               _tmpStoreKeywords = _cursor.getString(_cursorIndexOfStoreKeywords);
            }
            _item.setStoreKeywords(_tmpStoreKeywords);
            final String _tmpOutletMenuURL;
            if (_cursor.isNull(_cursorIndexOfOutletMenuURL)) {
               _tmpOutletMenuURL = null;
            } else {
               _tmpOutletMenuURL = _cursor.getString(_cursorIndexOfOutletMenuURL);
            }
            _item.setOutletMenuURL(_tmpOutletMenuURL);
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
               _tmpBrandName = null;
            } else {
               _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            _item.setBrandName(_tmpBrandName);
            // Rows are added in the order the cursor returns them.
            _result.add(_item);
         }
         return _result;
      } finally {
         // The cursor is closed and the pooled query released even if a column lookup or a
         // converter throws partway through the rows.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Returns an empty list, meaning this class declares no type converters for Room to supply; it
    * creates its own JsonConverters instance in a field instead.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
