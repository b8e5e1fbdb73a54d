/*
 * Stores cart passes in the cart_pass_master table through Room. The constructor builds reusable
 * insert, update, delete and delete-all statements, and each write method runs one of them inside
 * a transaction that commits only if no exception escapes. The read methods acquire a pooled
 * query, bind arguments by position, map cursor rows into CartPassDetails or into a single number,
 * and close the cursor and release the query in finally. The local id on each pass is the table's
 * primaryId, so it is the key for update, delete and findPrimaryId.
 */
package com.welriza.viya.accesspass.data.datasource.datasource.database.entity;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welriza.viya.cartpass.model.CartPassDetails;
import com.welriza.viya.core.database.ItemListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CartPassDaoImpl implements AccessPassDao {
    /**
     * Turns the card details list to and from the single text stored in the cardDetails column,
     * and both the binders and the reader use it.
     */
    private final ItemListConverter converter = new ItemListConverter();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CartPassDetails> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<CartPassDetails> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<CartPassDetails> updateAdapter;
    /**
     * Deletes every row, and is acquired and released around each clearAll call.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * All four statement objects are created here against the given database and kept for the life
     * of this object.
     */
    public CartPassDaoImpl(RoomDatabase database) {
        this.database = database;
        // Insert statement, whose bind copies one CartPassDetails into the parameters of the SQL
        // from createQuery.
        insertAdapter = new EntityInsertionAdapter<CartPassDetails>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CartPassDetails passDetails) {
                // Bind indexes start at 1 and follow the column list in createQuery, so adding a
                // column means changing both together.
                statement.bindLong(1, passDetails.getLocalId());
                statement.bindLong(2, passDetails.getCouponId());
                // Nullable text fields are bound as SQL NULL instead of calling bindString with
                // null.
                if (passDetails.getCouponTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, passDetails.getCouponTitle());
                }
                if (passDetails.getCouponType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, passDetails.getCouponType());
                }
                if (passDetails.getVisits() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, passDetails.getVisits());
                }
                if (passDetails.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, passDetails.getType());
                }
                // Amount and quantity are bound directly, with no null check.
                statement.bindDouble(7, passDetails.getAmount());
                statement.bindLong(8, passDetails.getQuantity());
                if (passDetails.getCurrency() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, passDetails.getCurrency());
                }
                // redeemAllowed has three states: null is stored as NULL, true as 1 and false as
                // 0.
                final Integer redeemAllowedTmp;
                if (passDetails.getRedeemAllowed() == null) {
                    redeemAllowedTmp = null;
                } else {
                    redeemAllowedTmp = passDetails.getRedeemAllowed() ? 1 : 0;
                }
                if (redeemAllowedTmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, redeemAllowedTmp);
                }
                if (passDetails.getPosition() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, passDetails.getPosition());
                }
                // The converter decides the stored text, and if it returns null the column is
                // NULL.
                final String tmp = converter.fromCardDetailsList(passDetails.getCardDetails());
                if (tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, tmp);
                }
                // The two flags are stored as 1 or 0, the form getAllAccessPasses reads back with
                // != 0.
                final int tmp_1 = passDetails.isPassShareable() ? 1 : 0;
                statement.bindLong(13, tmp_1);
                final int tmp_2 = passDetails.isSelected() ? 1 : 0;
                statement.bindLong(14, tmp_2);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) sends a local id of 0 as NULL rather than 0, and OR ABORT makes a
                // constraint conflict fail this statement with an exception.
                return "INSERT OR ABORT INTO `cart_pass_master` (`primaryId`,`couponId`,`couponTitle`,`couponType`,`visits`,`type`,`amount`,`quantity`,`currency`,`redeemAllowed`,`position`,`cardDetails`,`isPassShareable`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Delete statement keyed on primaryId, used by deletePass.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<CartPassDetails>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CartPassDetails passDetails) {
                // Only the key is bound, so a pass is matched by its local id alone and its other
                // fields don't need to match.
                statement.bindLong(1, passDetails.getLocalId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `cart_pass_master` WHERE `primaryId` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CartPassDetails>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CartPassDetails passDetails) {
                // The update binds values 1 to 14 exactly as the insert does, so both bind bodies
                // must stay in step with their column lists.
                statement.bindLong(1, passDetails.getLocalId());
                statement.bindLong(2, passDetails.getCouponId());
                if (passDetails.getCouponTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, passDetails.getCouponTitle());
                }
                if (passDetails.getCouponType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, passDetails.getCouponType());
                }
                if (passDetails.getVisits() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, passDetails.getVisits());
                }
                if (passDetails.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, passDetails.getType());
                }
                statement.bindDouble(7, passDetails.getAmount());
                statement.bindLong(8, passDetails.getQuantity());
                if (passDetails.getCurrency() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, passDetails.getCurrency());
                }
                final Integer redeemAllowedTmp;
                if (passDetails.getRedeemAllowed() == null) {
                    redeemAllowedTmp = null;
                } else {
                    redeemAllowedTmp = passDetails.getRedeemAllowed() ? 1 : 0;
                }
                if (redeemAllowedTmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, redeemAllowedTmp);
                }
                if (passDetails.getPosition() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, passDetails.getPosition());
                }
                final String tmp = converter.fromCardDetailsList(passDetails.getCardDetails());
                if (tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, tmp);
                }
                final int tmp_1 = passDetails.isPassShareable() ? 1 : 0;
                statement.bindLong(13, tmp_1);
                final int tmp_2 = passDetails.isSelected() ? 1 : 0;
                statement.bindLong(14, tmp_2);
                // Parameter 15 is the WHERE key, and since it equals parameter 1, primaryId is set
                // to its own value and the row keeps its key.
                statement.bindLong(15, passDetails.getLocalId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `cart_pass_master` SET `primaryId` = ?,`couponId` = ?,`couponTitle` = ?,`couponType` = ?,`visits` = ?,`type` = ?,`amount` = ?,`quantity` = ?,`currency` = ?,`redeemAllowed` = ?,`position` = ?,`cardDetails` = ?,`isPassShareable` = ?,`isSelected` = ? WHERE `primaryId` = ?";
            }
        };
        // Statement with no parameters, used by clearAll.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                final String query = "DELETE FROM cart_pass_master";
                return query;
            }
        };
    }

    /**
     * Reports no converters to supply from outside, since the one needed is created in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    /**
     * Adds one pass as a new row in its own transaction, and the generated key is not returned or
     * written back to the pass.
     */
    @Override
    public void insertAccessPass(final CartPassDetails passDetails) {
        // Room check that this blocking call is not made inside a suspending transaction; every
        // method here that touches the database makes it first.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the insert back.
            insertAdapter.insert(passDetails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<CartPassDetails> getAllAccessPasses() {
        // The query comes from Room's pool and must be released in finally, and 0 means there are
        // no arguments to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cart_pass_master", 0);
        database.assertNotSuspendingTransaction();
        // false asks for the cursor as is rather than a copied one, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
            final int _cursorIndexOfCouponTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTitle");
            final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "couponType");
            final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfRedeemAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemAllowed");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCardDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDetails");
            final int _cursorIndexOfIsPassShareable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassShareable");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // Sized to the row count so the list doesn't grow while it fills.
            final List<CartPassDetails> _result = new ArrayList<CartPassDetails>(_cursor.getCount());
            // Each iteration maps one row, and the column order in the table doesn't matter
            // because the indexes came from names.
            while (_cursor.moveToNext()) {
                final CartPassDetails _item;
                final long _tmpPrimaryId;
                final int _tmpCouponId;
                // couponId, amount, quantity and the two flags have no isNull check, while the
                // other fields do and become null for SQL NULL.
                _tmpCouponId = _cursor.getInt(_cursorIndexOfCouponId);
                final String _tmpCouponTitle;
                if (_cursor.isNull(_cursorIndexOfCouponTitle)) {
                    _tmpCouponTitle = null;
                } else {
                    _tmpCouponTitle = _cursor.getString(_cursorIndexOfCouponTitle);
                }
                final String _tmpCouponType;
                if (_cursor.isNull(_cursorIndexOfCouponType)) {
                    _tmpCouponType = null;
                } else {
                    _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
                }
                final String _tmpVisits;
                if (_cursor.isNull(_cursorIndexOfVisits)) {
                    _tmpVisits = null;
                } else {
                    _tmpVisits = _cursor.getString(_cursorIndexOfVisits);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                // Reverses the insert mapping: NULL gives null, 0 gives false and any other number
                // gives true.
                final Boolean _tmpRedeemAllowed;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfRedeemAllowed)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfRedeemAllowed);
                }
                if (_tmp == null) {
                    _tmpRedeemAllowed = null;
                } else {
                    _tmpRedeemAllowed = _tmp != 0;
                }
                final Integer _tmpPosition;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                } else {
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCardDetails)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCardDetails);
                }
                // The converter gets null when the column is NULL and decides what list that
                // gives.
                final ArrayList<com.welriza.viya.card.model.CardDetails> _tmpCardDetails = converter.toCardDetailsList(_tmp_1);
                final boolean _tmpIsPassShareable;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPassShareable);
                _tmpIsPassShareable = _tmp_2 != 0;
                final boolean _tmpIsSelected;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_3 != 0;
                // primaryId is not a constructor argument, so it is copied in afterwards through
                // setLocalId, and update and delete later bind it as the key.
                _item = new CartPassDetails(_tmpCouponId,_tmpCouponTitle,_tmpCouponType,_tmpVisits,_tmpType,_tmpAmount,_tmpQuantity,_tmpCurrency,_tmpRedeemAllowed,_tmpPosition,_tmpCardDetails,_tmpIsPassShareable,_tmpIsSelected);
                _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
                _item.setLocalId(_tmpPrimaryId);
                _result.add(_item);
            }
            // An empty table gives an empty list, not null.
            return _result;
        } finally {
            // Runs even if mapping a row throws, so the cursor is closed and the query returned to
            // the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes every column of the pass to the row with its local id, in one transaction.
     */
    @Override
    public void updateAccessPass(final CartPassDetails passDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE for this pass, and if no row has its local id, nothing
            // changes and no error is raised.
            updateAdapter.handle(passDetails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the row whose primaryId equals the pass's local id, inside its own transaction.
     */
    public void deletePass(final CartPassDetails passDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(passDetails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the table in one transaction.
     */
    @Override
    public void clearAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released after it ends, so
        // the next call can reuse it.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction, so the statement is freed even if the delete
            // throws.
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public int countPassesByCouponType(final String couponType) {
        // Counts rows with this couponType and deletes nothing. In SQL, = NULL never
        // matches, so a null argument returns 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM cart_pass_master WHERE couponType =?", 1);
        var _argIndex = 1;
        if (couponType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, couponType);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields one row, so 0 is only a fallback for when the cursor has
            // none.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getPassCount() {
        // count(primaryId) counts only non-NULL keys, so it equals the row count when every row
        // has a key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(primaryId) FROM cart_pass_master", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countPassesByCouponIdAndType(final int couponId, final String type) {
        // Counts rows matching both couponId and type and changes nothing. A null type
        // returns 0.
        final String _sql = "SELECT count(couponId) FROM cart_pass_master WHERE couponId =? AND type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        var _argIndex = 1;
        // couponId is widened to long because bindLong takes a long, and bind positions follow the
        // order of the ? marks in the SQL.
        _statement.bindLong(_argIndex, (long) couponId);
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up the key of the row with this couponId and type.
     */
    @Override
    public long findPrimaryId(int couponId, String type) {
        // If several rows match, the first row the cursor returns is used, and no ORDER BY fixes
        // which one that is.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT primaryId FROM cart_pass_master WHERE couponId =? AND type =?", 2);
        var _argIndex = 1;
        _statement.bindLong(_argIndex, (long) couponId);
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // No matching row returns 0, and so does any call with a null type, since = NULL never
            // matches.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
