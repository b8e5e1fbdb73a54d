/*
 * Writes and clears rows of the barcodes table through Room. insertBarcode binds a RecordStamp
 * into a reusable INSERT statement inside its own transaction and returns the new row id.
 * deleteBarcodes runs one shared DELETE that empties the whole table. Both methods commit only
 * when their statement finishes without an exception, because endTransaction in the finally block
 * rolls the work back otherwise.
 */
package com.welriza.viya.home.data.datasource.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welriza.viya.coupon.model.RecordStamp;

import java.util.Collections;
import java.util.List;

public final class BarcodeDaoImpl implements BarcodeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<RecordStamp> insertionAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  public BarcodeDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Parameters bind in the order of the column list: timestamp to primaryId, label to userId,
    // note to locale and code to barcode. Each null getter value is bound as SQL NULL rather than
    // skipped, so every insert supplies all four columns.
    this.insertionAdapter = new EntityInsertionAdapter<RecordStamp>(database) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate key makes the insert throw.
        // insertBarcode then never reaches setTransactionSuccessful, and the transaction rolls
        // back.
        return "INSERT OR ABORT INTO `barcodes` (`primaryId`,`userId`,`locale`,`barcode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecordStamp entity) {
        if (entity.getTimestamp() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTimestamp());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLabel());
        }
        if (entity.getNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNote());
        }
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
      }
    };
    // Single-barcode delete statement; this DAO does not expose it
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM barcodes WHERE barcode=? AND userId =? AND locale =?";
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM barcodes";
      }
    };
  }

  @Override
  public long insertBarcode(final RecordStamp recordStamp) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.insertionAdapter.insertAndReturnId(recordStamp);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteBarcodes() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction. This returns the shared compiled statement for reuse even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllAdapter.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
