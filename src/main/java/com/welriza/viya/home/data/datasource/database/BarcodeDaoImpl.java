package com.welriza.viya.home.data.datasource.database;

import androidx.room.RoomDatabase;
import androidx.room.b0;
import androidx.room.q0;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welriza.viya.coupon.model.RecordStamp;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the barcodes table, with a single-row insert and a delete of every row.
 */
public final class BarcodeDaoImpl implements BarcodeDao {
  private final RoomDatabase database;

  private final b0<RecordStamp> insertionAdapter;

  private final q0 deleteAllAdapter;

  public BarcodeDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new b0<RecordStamp>(database) {
      @Override
      public String d() {
        // OR ABORT makes a conflicting row fail the insert instead of replacing it.
        return "INSERT OR ABORT INTO `barcodes` (`primaryId`,`userId`,`locale`,`barcode`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final SupportSQLiteStatement statement, final RecordStamp entity) {
        // Placeholders 1 to 4 follow the INSERT column order, and each null field takes its own
        // branch.
        if (entity.getPrimaryId() == null) {
          statement.l0(1);
        } else {
          statement.U0(1, entity.getPrimaryId());
        }
        if (entity.getUserId() == null) {
          statement.l0(2);
        } else {
          statement.S(2, entity.getUserId());
        }
        if (entity.getLocale() == null) {
          statement.l0(3);
        } else {
          statement.S(3, entity.getLocale());
        }
        if (entity.getBarcode() == null) {
          statement.l0(4);
        } else {
          statement.S(4, entity.getBarcode());
        }
      }
    };
    // Single-barcode delete statement; this DAO does not expose it
    new q0(database) {
      @Override
      public String d() {
        return "DELETE FROM barcodes WHERE barcode=? AND userId =? AND locale =?";
      }
    };
    this.deleteAllAdapter = new q0(database) {
      @Override
      public String d() {
        // No WHERE clause, so it removes rows for every user and locale.
        return "DELETE FROM barcodes";
      }
    };
  }

  @Override
  public long insertBarcode(final RecordStamp recordStamp) {
    this.database.b();
    this.database.c();
    try {
      final long _result = this.insertionAdapter.j(recordStamp);
      this.database.z();
      return _result;
    } finally {
      this.database.h();
    }
  }

  @Override
  public void deleteBarcodes() {
    this.database.b();
    // The finally block runs on both paths, so the closing calls and the hand-back of _stmt happen
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllAdapter.a();
    this.database.c();
    try {
      _stmt.a0();
      this.database.z();
    } finally {
      this.database.h();
      this.deleteAllAdapter.f(_stmt);
    }
  }

  /**
   * Every bound value is a primaryId or a string, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
