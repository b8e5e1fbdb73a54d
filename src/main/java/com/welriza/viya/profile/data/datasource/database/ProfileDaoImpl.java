/*
 * Stores one user profile per row in the SQLite table customer_profile through Room and reads it
 * back. The constructor builds an insert adapter, an update adapter and a shared delete statement
 * over the given RoomDatabase. insertProfile, updateProfile and clearProfiles each run one of
 * these inside a transaction. The three lookups take a pooled RoomSQLiteQuery, bind their
 * arguments, read the cursor and release both in a finally block. Nested objects are stored as
 * strings written and parsed by one JsonConverters instance that serves both writes and reads.
 * Each of the 40 columns is handled by hand in three places: the SQL text, the numeric bind
 * indices and the name-based reads in getProfile, so all three must be changed together.
 */
package com.welriza.viya.profile.data.datasource.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welriza.viya.booking.entity.UserProfile;
import com.welriza.viya.core.database.JsonConverters;

import java.util.Collections;
import java.util.List;

/**
 * Implements ProfileDao with explicit binding and reading of every column of customer_profile,
 * with no column handling left to generated mapping code.
 */
public final class ProfileDaoImpl implements ProfileDao {
    /**
     * One instance serves both adapters and getProfile. For each converted column, the format
     * method used on write and the parse method used on read must agree on the stored string.
     * Because this is a field initialiser, it is already set when the constructor body creates the
     * anonymous adapters that use it.
     */
    private final JsonConverters converters = new JsonConverters();

    /**
     * Used for every transaction, for the suspending-transaction assertion and for every query;
     * the two adapters and the delete statement are also bound to it at construction.
     */
    private final RoomDatabase database;

    /**
     * Produces the INSERT from createQuery and fills it from an entity through bind; only
     * insertProfile uses it.
     */
    private final EntityInsertionAdapter<UserProfile> insertionAdapter;

    /**
     * Produces the UPDATE keyed on primaryId and fills it through bind; only updateProfile uses
     * it.
     */
    private final EntityDeletionOrUpdateAdapter<UserProfile> updateAdapter;

    /**
     * Statement with no arguments that empties the whole table; clearProfiles acquires it and
     * releases it around each run.
     */
    private final SharedSQLiteStatement deleteStatement;

    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserProfile>(database) {
            @Override
            public String createQuery() {
                // Forty column names and forty placeholders. The position of a name in this list
                // is its bind index below; for example, `country` is the 18th name and is bound at
                // index 18. INSERT OR ABORT makes a constraint violation abort the statement and
                // throw, so an existing row is never silently replaced.
                return "INSERT OR ABORT INTO `customer_profile` (`primaryId`,`modifiedTime`,`locale`,`timestamp`,`firstName`,`profileCompleted`,`lastName`,`mobileNumber`,`emailId`,`profileImage`,`gender`,`dateOfBirth`,`customerTier`,`referralCode`,`profiles`,`tenantDetails`,`golfMembershipDetails`,`country`,`cityName`,`employerName`,`nationality`,`cityOfResidence`,`address`,`memberId`,`tier`,`points`,`pointBalance`,`pointBalanceWorth`,`currencyCode`,`isTenant`,`isEmployee`,`isMember`,`notificationCount`,`countryCode`,`cardDetails`,`viyaId`,`memberCarDetails`,`membershipRenewalDetails`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserProfile entity) {
                // Index 1 fills the primaryId column from the entity's lastSyncTime getter. A null
                // value binds SQL NULL rather than a number, and getProfile later reads this
                // column back into setLastSyncTime.
                if (entity.getLastSyncTime() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getLastSyncTime());
                }
                // modifiedTime is filled from getVersion with no null check and is read back in
                // getProfile as a primitive long.
                statement.bindLong(2, entity.getVersion());
                // The locale column is filled from getSessionId. findIdByUser and countByUser
                // later compare their locale argument against this same stored value.
                if (entity.getSessionId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSessionId());
                }
                // The plain text columns from here on follow one pattern: a null getter result
                // binds NULL and any other value binds as text, so getProfile can restore the null
                // exactly.
                if (entity.getTimestamp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTimestamp());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFirstName());
                }
                if (entity.getProfileCompleted() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getProfileCompleted());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastName());
                }
                if (entity.getMobileNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMobileNumber());
                }
                if (entity.getEmailId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getEmailId());
                }
                if (entity.getProfileImage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getProfileImage());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getGender());
                }
                if (entity.getDateOfBirth() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDateOfBirth());
                }
                if (entity.getCustomerTier() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCustomerTier());
                }
                if (entity.getReferralCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getReferralCode());
                }
                // Converted columns bind whatever the converter returns. When formatPassItems
                // yields null, index 15 is set to NULL, and getProfile then passes null to
                // parsePassItems on the way back.
                final String profilesStr = converters.formatPassItems(entity.getProfiles());
                if (profilesStr == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, profilesStr);
                }
                // tenantDetails is written with formatPassRecord and read with parsePassRecord.
                // Changing one of that pair without the other breaks reading rows already stored.
                final String tenantDetailsStr = converters.formatPassRecord(entity.getTenantDetails());
                if (tenantDetailsStr == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, tenantDetailsStr);
                }
                // golfMembershipDetails goes through formatPassInfo here and parsePassInfo in
                // getProfile, at index 17.
                final String mGolfMembershipDetailStr = converters.formatPassInfo(entity.getGolfMembershipDetails());
                if (mGolfMembershipDetailStr == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, mGolfMembershipDetailStr);
                }
                // country at index 18 is converted with formatCountry rather than stored directly
                // from the entity.
                final String mCountryStr = converters.formatCountry(entity.getCountry());
                if (mCountryStr == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, mCountryStr);
                }
                if (entity.getCityName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getCityName());
                }
                if (entity.getEmployerName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getEmployerName());
                }
                // nationality at index 21 is the only converted column between the city and
                // address text fields, so the indices on both sides of it are plain strings.
                final String mNationalityStr = converters.formatNationality(entity.getNationality());
                if (mNationalityStr == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, mNationalityStr);
                }
                if (entity.getCityOfResidence() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getCityOfResidence());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getAddress());
                }
                if (entity.getMemberId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getMemberId());
                }
                if (entity.getTier() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getTier());
                }
                if (entity.getPoints() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getPoints());
                }
                if (entity.getPointBalance() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getPointBalance());
                }
                if (entity.getPointBalanceWorth() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getPointBalanceWorth());
                }
                if (entity.getCurrencyCode() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getCurrencyCode());
                }
                // isTenant, isEmployee, isMember and notificationCount are bound with bindString
                // like any other text, and getProfile reads them back with getString.
                if (entity.getIsTenant() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getIsTenant());
                }
                if (entity.getIsEmployee() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getIsEmployee());
                }
                if (entity.getIsMember() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getIsMember());
                }
                if (entity.getNotificationCount() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getNotificationCount());
                }
                if (entity.getCountryCode() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getCountryCode());
                }
                // cardDetails at index 35 goes through formatCardDetails and is restored with
                // parseCardDetails.
                final String mCardDetailsStr = converters.formatCardDetails(entity.getCardDetails());
                if (mCardDetailsStr == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, mCardDetailsStr);
                }
                if (entity.getViyaId() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getViyaId());
                }
                // memberCarDetails at index 37 is converted; the neighbouring
                // membershipRenewalDetails at index 38 is stored as a plain string with no
                // converter.
                final String mMemberCarDetailStr = converters.formatMemberCarDetails(entity.getMemberCarDetails());
                if (mMemberCarDetailStr == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, mMemberCarDetailStr);
                }
                if (entity.getMembershipRenewalDetails() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getMembershipRenewalDetails());
                }
                if (entity.getStartDate() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getStartDate());
                }
                // Index 40 is the last placeholder. A new column needs a name and a ? in the SQL,
                // a bind here and in the update adapter, and a read in getProfile.
                if (entity.getEndDate() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getEndDate());
                }
            }
        };
        // Binds the same 40 values as the insert adapter plus a 41st for the WHERE clause, so the
        // two bind bodies must stay identical for indices 1 to 40.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserProfile>(database) {
            @Override
            public String createQuery() {
                // Every column is rewritten from the entity, including primaryId itself, and
                // placeholder 41 chooses the row. UPDATE OR ABORT aborts the statement and throws
                // on a constraint violation.
                return "UPDATE OR ABORT `customer_profile` SET `primaryId` = ?,`modifiedTime` = ?,`locale` = ?,`timestamp` = ?,`firstName` = ?,`profileCompleted` = ?,`lastName` = ?,`mobileNumber` = ?,`emailId` = ?,`profileImage` = ?,`gender` = ?,`dateOfBirth` = ?,`customerTier` = ?,`referralCode` = ?,`profiles` = ?,`tenantDetails` = ?,`golfMembershipDetails` = ?,`country` = ?,`cityName` = ?,`employerName` = ?,`nationality` = ?,`cityOfResidence` = ?,`address` = ?,`memberId` = ?,`tier` = ?,`points` = ?,`pointBalance` = ?,`pointBalanceWorth` = ?,`currencyCode` = ?,`isTenant` = ?,`isEmployee` = ?,`isMember` = ?,`notificationCount` = ?,`countryCode` = ?,`cardDetails` = ?,`viyaId` = ?,`memberCarDetails` = ?,`membershipRenewalDetails` = ?,`startDate` = ?,`endDate` = ? WHERE `primaryId` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement statement, UserProfile entity) {
                // Indices 1 to 40 repeat the insert mapping: primaryId from getLastSyncTime,
                // modifiedTime from getVersion and locale from getSessionId.
                if (entity.getLastSyncTime() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getLastSyncTime());
                }
                statement.bindLong(2, entity.getVersion());
                if (entity.getSessionId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSessionId());
                }
                if (entity.getTimestamp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTimestamp());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFirstName());
                }
                if (entity.getProfileCompleted() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getProfileCompleted());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastName());
                }
                if (entity.getMobileNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMobileNumber());
                }
                if (entity.getEmailId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getEmailId());
                }
                if (entity.getProfileImage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getProfileImage());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getGender());
                }
                if (entity.getDateOfBirth() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDateOfBirth());
                }
                if (entity.getCustomerTier() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCustomerTier());
                }
                if (entity.getReferralCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getReferralCode());
                }
                // The converters run again on each update, so the stored strings are rebuilt from
                // the entity's current nested objects rather than patched.
                final String profilesStr = converters.formatPassItems(entity.getProfiles());
                if (profilesStr == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, profilesStr);
                }
                final String tenantDetailsStr = converters.formatPassRecord(entity.getTenantDetails());
                if (tenantDetailsStr == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, tenantDetailsStr);
                }
                final String mGolfMembershipDetailStr = converters.formatPassInfo(entity.getGolfMembershipDetails());
                if (mGolfMembershipDetailStr == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, mGolfMembershipDetailStr);
                }
                final String mCountryStr = converters.formatCountry(entity.getCountry());
                if (mCountryStr == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, mCountryStr);
                }
                if (entity.getCityName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getCityName());
                }
                if (entity.getEmployerName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getEmployerName());
                }
                final String mNationalityStr = converters.formatNationality(entity.getNationality());
                if (mNationalityStr == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, mNationalityStr);
                }
                if (entity.getCityOfResidence() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getCityOfResidence());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getAddress());
                }
                if (entity.getMemberId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getMemberId());
                }
                if (entity.getTier() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getTier());
                }
                if (entity.getPoints() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getPoints());
                }
                if (entity.getPointBalance() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getPointBalance());
                }
                if (entity.getPointBalanceWorth() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getPointBalanceWorth());
                }
                if (entity.getCurrencyCode() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getCurrencyCode());
                }
                if (entity.getIsTenant() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getIsTenant());
                }
                if (entity.getIsEmployee() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getIsEmployee());
                }
                if (entity.getIsMember() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getIsMember());
                }
                if (entity.getNotificationCount() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getNotificationCount());
                }
                if (entity.getCountryCode() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getCountryCode());
                }
                final String mCardDetailsStr = converters.formatCardDetails(entity.getCardDetails());
                if (mCardDetailsStr == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, mCardDetailsStr);
                }
                if (entity.getViyaId() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getViyaId());
                }
                final String mMemberCarDetailStr = converters.formatMemberCarDetails(entity.getMemberCarDetails());
                if (mMemberCarDetailStr == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, mMemberCarDetailStr);
                }
                if (entity.getMembershipRenewalDetails() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity.getMembershipRenewalDetails());
                }
                if (entity.getStartDate() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getStartDate());
                }
                if (entity.getEndDate() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getEndDate());
                }
                // WHERE `primaryId` = ?
                if (entity.getLastSyncTime() == null) {
                    // The WHERE key uses the same getter as index 1. If getLastSyncTime is null,
                    // the clause becomes primaryId = NULL, which SQL never treats as true, so no
                    // row changes and updateProfile returns 0. A value of 7 updates only rows
                    // whose primaryId is 7.
                    statement.bindNull(41);
                } else {
                    statement.bindLong(41, entity.getLastSyncTime());
                }
            }
        };
        // The statement takes no arguments, so one compiled statement can be reused by every
        // clearProfiles call.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every stored profile rather than only one
                // user's row.
                final String _query = "DELETE FROM customer_profile";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list: this class takes no converters from outside and creates its own
     * JsonConverters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts one row and returns the SQLite row id that insertAndReturnId reports for it.
     */
    @Override
    public long insertProfile(UserProfile profile) {
        // Throws if the calling thread is inside a suspending Room transaction, where this
        // blocking call must not run. The same check precedes every other method here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(profile);
            // Reached only if the insert did not throw. On an exception the transaction is never
            // marked successful, so endTransaction in the finally block rolls it back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the number of rows that handle reports as changed. It is 0 when no row's primaryId
     * equals the entity's lastSyncTime value.
     */
    @Override
    public int updateProfile(UserProfile profile) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _total = 0;
            // handle binds the entity and executes the UPDATE. The running total is the
            // accumulation form for several entities, but here only one is passed.
            _total += updateAdapter.handle(profile);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every row inside one transaction.
     */
    @Override
    public void clearProfiles() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released after it
        // ends, inside the finally block, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were removed; that count is not returned
            // to the caller.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Returns primaryId of the first row that matches both arguments. It returns null when no row
     * matches or when that column is NULL.
     */
    @Override
    public Long findIdByUser(String mobile, String locale) {
        // The locale argument is compared with the value the adapters stored from getSessionId,
        // not with a separate locale field.
        final String _sql = "SELECT primaryId FROM customer_profile WHERE mobileNumber =? AND locale =?";
        // Takes a pooled query object sized for two arguments. It is returned to the pool in the
        // finally block after the cursor closes and must not be used afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds NULL, and comparing a column with NULL is never true in SQL, so a
        // null mobile or locale always makes this method return null.
        if (mobile == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mobile);
        }
        _argIndex = 2;
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        database.assertNotSuspendingTransaction();
        // There is no ORDER BY, so when several rows share a mobile number and locale, which one
        // comes first is not fixed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final Long _result;
            // moveToFirst is false on an empty result, and that case maps to null just as a NULL
            // primaryId does.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows that match the mobile number and locale pair.
     */
    @Override
    public int countByUser(String mobile, String locale) {
        // count(mobileNumber) skips NULL values, but the WHERE clause already excludes them, so
        // this equals the number of matching rows. An aggregate without GROUP BY yields exactly
        // one row, such as 0 for an unknown number.
        final String _sql = "SELECT count(mobileNumber) FROM customer_profile WHERE mobileNumber =? AND locale =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null mobile or locale binds NULL, which matches nothing, so the count is 0.
        if (mobile == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mobile);
        }
        _argIndex = 2;
        if (locale == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locale);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Reads the single aggregate column at position 0.
                _result = _cursor.getInt(0);
            } else {
                // Used only if the cursor has no row at all; the result is then reported as 0 as
                // well.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads the first row whose mobileNumber equals the argument and rebuilds a UserProfile from
     * all 40 columns. Locale is not considered, and the method returns null when nothing matches.
     */
    @Override
    public UserProfile getProfile(String mobileNumber) {
        RoomDatabase db = database;
        final String _sql = "SELECT * FROM customer_profile WHERE mobileNumber =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null mobileNumber binds NULL, which matches no row, so the method returns null.
        if (mobileNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mobileNumber);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name, so the order of SELECT * does not matter. A
            // renamed or missing column throws here, before any row is read, and the finally block
            // still cleans up.
            final int _cursorIndexOfprimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfmodifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOflocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOftimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOffirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfprofileCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "profileCompleted");
            final int _cursorIndexOflastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfmobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfemailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfprofileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfgender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfdateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
            final int _cursorIndexOfcustomerTier = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTier");
            final int _cursorIndexOfreferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referralCode");
            final int _cursorIndexOfprofiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
            final int _cursorIndexOftenantDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantDetails");
            final int _cursorIndexOfgolfMembershipDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "golfMembershipDetails");
            final int _cursorIndexOfcountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfEmployerName = CursorUtil.getColumnIndexOrThrow(_cursor, "employerName");
            final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
            final int _cursorIndexOfCityOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "cityOfResidence");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfPointBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "pointBalance");
            final int _cursorIndexOfPointBalanceWorth = CursorUtil.getColumnIndexOrThrow(_cursor, "pointBalanceWorth");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
            final int _cursorIndexOfIsTenant = CursorUtil.getColumnIndexOrThrow(_cursor, "isTenant");
            final int _cursorIndexOfIsEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmployee");
            final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
            final int _cursorIndexOfnotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfCardDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDetails");
            final int _cursorIndexOfViyaId = CursorUtil.getColumnIndexOrThrow(_cursor, "viyaId");
            final int _cursorIndexOfMemberCarDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCarDetails");
            final int _cursorIndexOfMembershipRenewalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipRenewalDetails");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final UserProfile _result;
            // Only the first matching row is used; any later rows with the same mobile number are
            // ignored.
            if(_cursor.moveToFirst()) {
                // The entity is filled through setters, so UserProfile needs a no-argument
                // constructor and a setter for each stored field.
                _result = new UserProfile();
                final Long _tmpLastSyncTime;
                // primaryId flows back into setLastSyncTime, mirroring index 1 of both adapters. A
                // NULL column becomes a null Long rather than 0.
                if (_cursor.isNull(_cursorIndexOfprimaryId)) {
                    _tmpLastSyncTime = null;
                } else {
                    _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfprimaryId);
                }
                _result.setLastSyncTime(_tmpLastSyncTime);
                final long _tmpVersion;
                // modifiedTime is read into a primitive long with no null check, matching how
                // getVersion was bound without one.
                _tmpVersion = _cursor.getLong(_cursorIndexOfmodifiedTime);
                _result.setVersion(_tmpVersion);
                final String _tmpSessionId;
                // The locale column returns to setSessionId, the reverse of bind index 3.
                if (_cursor.isNull(_cursorIndexOflocale)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOflocale);
                }
                _result.setSessionId(_tmpSessionId);
                final String _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOftimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getString(_cursorIndexOftimestamp);
                }
                _result.setTimestamp(_tmpTimestamp);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOffirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOffirstName);
                }
                _result.setFirstName(_tmpFirstName);
                final String _tmpProfileCompleted;
                if (_cursor.isNull(_cursorIndexOfprofileCompleted)) {
                    _tmpProfileCompleted = null;
                } else {
                    _tmpProfileCompleted = _cursor.getString(_cursorIndexOfprofileCompleted);
                }
                _result.setProfileCompleted(_tmpProfileCompleted);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOflastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOflastName);
                }
                _result.setLastName(_tmpLastName);
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfmobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfmobileNumber);
                }
                _result.setMobileNumber(_tmpMobileNumber);
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfemailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfemailId);
                }
                _result.setEmailId(_tmpEmailId);
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfprofileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfprofileImage);
                }
                _result.setProfileImage(_tmpProfileImage);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfgender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfgender);
                }
                _result.setGender(_tmpGender);
                final String _tmpDateOfBirth;
                if (_cursor.isNull(_cursorIndexOfdateOfBirth)) {
                    _tmpDateOfBirth = null;
                } else {
                    _tmpDateOfBirth = _cursor.getString(_cursorIndexOfdateOfBirth);
                }
                _result.setDateOfBirth(_tmpDateOfBirth);
                final String _tmpCustomerTier;
                if (_cursor.isNull(_cursorIndexOfcustomerTier)) {
                    _tmpCustomerTier = null;
                } else {
                    _tmpCustomerTier = _cursor.getString(_cursorIndexOfcustomerTier);
                }
                _result.setCustomerTier(_tmpCustomerTier);
                final String _tmpReferralCode;
                if (_cursor.isNull(_cursorIndexOfreferralCode)) {
                    _tmpReferralCode = null;
                } else {
                    _tmpReferralCode = _cursor.getString(_cursorIndexOfreferralCode);
                }
                _result.setReferralCode(_tmpReferralCode);
                // Converted columns are read as nullable strings and passed to the parse
                // counterpart of the format method used when writing. A NULL column hands null to
                // the parser.
                final String profilesStr = _cursor.isNull(_cursorIndexOfprofiles) ? null : _cursor.getString(_cursorIndexOfprofiles);
                _result.setProfiles(converters.parsePassItems(profilesStr));

                // tenantDetails is restored with parsePassRecord, the counterpart of
                // formatPassRecord at bind index 16.
                final String tenantDetailsStr = _cursor.isNull(_cursorIndexOftenantDetails) ? null : _cursor.getString(_cursorIndexOftenantDetails);
                _result.setTenantDetails(converters.parsePassRecord(tenantDetailsStr));

                // golfMembershipDetails is restored with parsePassInfo, the counterpart of
                // formatPassInfo at bind index 17.
                final String golfMembershipDetailStr = _cursor.isNull(_cursorIndexOfgolfMembershipDetails) ? null : _cursor.getString(_cursorIndexOfgolfMembershipDetails);
                _result.setGolfMembershipDetails(converters.parsePassInfo(golfMembershipDetailStr));

                // country is restored with parseCountry, the counterpart of formatCountry at bind
                // index 18.
                final String countryStr = _cursor.isNull(_cursorIndexOfcountry) ? null : _cursor.getString(_cursorIndexOfcountry);
                _result.setCountry(converters.parseCountry(countryStr));


                final String tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    tmpCityName = null;
                } else {
                    tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                _result.setCityName(tmpCityName);

                final String tmpEmployerName;
                if (_cursor.isNull(_cursorIndexOfEmployerName)) {
                    tmpEmployerName = null;
                } else {
                    tmpEmployerName = _cursor.getString(_cursorIndexOfEmployerName);
                }
                _result.setEmployerName(tmpEmployerName);


                // nationality is restored with parseNationality, the counterpart of
                // formatNationality at bind index 21.
                final String nationalityStr = _cursor.isNull(_cursorIndexOfNationality) ? null : _cursor.getString(_cursorIndexOfNationality);
                _result.setNationality(converters.parseNationality(nationalityStr));

                final String tmpCityOfResidence;
                if (_cursor.isNull(_cursorIndexOfCityOfResidence)) {
                    tmpCityOfResidence = null;
                } else {
                    tmpCityOfResidence = _cursor.getString(_cursorIndexOfCityOfResidence);
                }
                _result.setCityOfResidence(tmpCityOfResidence);

                final String tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    tmpAddress = null;
                } else {
                    tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _result.setAddress(tmpAddress);

                final String tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    tmpMemberId = null;
                } else {
                    tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                _result.setMemberId(tmpMemberId);

                final String tmpTier;
                if (_cursor.isNull(_cursorIndexOfTier)) {
                    tmpTier = null;
                } else {
                    tmpTier = _cursor.getString(_cursorIndexOfTier);
                }
                _result.setTier(tmpTier);

                final String tmpPoints;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    tmpPoints = null;
                } else {
                    tmpPoints = _cursor.getString(_cursorIndexOfPoints);
                }
                _result.setPoints(tmpPoints);

                final String tmpPointBalance;
                if (_cursor.isNull(_cursorIndexOfPointBalance)) {
                    tmpPointBalance = null;
                } else {
                    tmpPointBalance = _cursor.getString(_cursorIndexOfPointBalance);
                }
                _result.setPointBalance(tmpPointBalance);

                final String tmpPointBalanceWorth;
                if (_cursor.isNull(_cursorIndexOfPointBalanceWorth)) {
                    tmpPointBalanceWorth = null;
                } else {
                    tmpPointBalanceWorth = _cursor.getString(_cursorIndexOfPointBalanceWorth);
                }
                _result.setPointBalanceWorth(tmpPointBalanceWorth);

                final String tmpCurrencyCode;
                if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                    tmpCurrencyCode = null;
                } else {
                    tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                }
                _result.setCurrencyCode(tmpCurrencyCode);

                // The flag-like columns come back as strings, exactly as they were bound; no
                // conversion to boolean or number happens here.
                final String tmpIsTenant;
                if (_cursor.isNull(_cursorIndexOfIsTenant)) {
                    tmpIsTenant = null;
                } else {
                    tmpIsTenant = _cursor.getString(_cursorIndexOfIsTenant);
                }
                _result.setIsTenant(tmpIsTenant);

                final String tmpIsEmployee;
                if (_cursor.isNull(_cursorIndexOfIsEmployee)) {
                    tmpIsEmployee = null;
                } else {
                    tmpIsEmployee = _cursor.getString(_cursorIndexOfIsEmployee);
                }
                _result.setIsEmployee(tmpIsEmployee);

                final String tmpIsMember;
                if (_cursor.isNull(_cursorIndexOfIsMember)) {
                    tmpIsMember = null;
                } else {
                    tmpIsMember = _cursor.getString(_cursorIndexOfIsMember);
                }
                _result.setIsMember(tmpIsMember);

                final String tmpNotificationCount;
                if (_cursor.isNull(_cursorIndexOfnotificationCount)) {
                    tmpNotificationCount = null;
                } else {
                    tmpNotificationCount = _cursor.getString(_cursorIndexOfnotificationCount);
                }
                _result.setNotificationCount(tmpNotificationCount);

                final String tmpCountryCode;
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    tmpCountryCode = null;
                } else {
                    tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                _result.setCountryCode(tmpCountryCode);

                // cardDetails is restored with parseCardDetails, the counterpart of
                // formatCardDetails at bind index 35.
                final String cardDetailsStr = _cursor.isNull(_cursorIndexOfCardDetails) ? null : _cursor.getString(_cursorIndexOfCardDetails);
                _result.setCardDetails(converters.parseCardDetails(cardDetailsStr));

                final String tmpViyaId;
                if (_cursor.isNull(_cursorIndexOfViyaId)) {
                    tmpViyaId = null;
                } else {
                    tmpViyaId = _cursor.getString(_cursorIndexOfViyaId);
                }
                _result.setViyaId(tmpViyaId);

                // memberCarDetails is restored with parseMemberCarDetails, the counterpart of
                // formatMemberCarDetails at bind index 37.
                final String memberCarDetailsStr = _cursor.isNull(_cursorIndexOfMemberCarDetails) ? null : _cursor.getString(_cursorIndexOfMemberCarDetails);
                _result.setMemberCarDetails(converters.parseMemberCarDetails(memberCarDetailsStr));

                final String tmpMembershipRenewalDetails;
                if (_cursor.isNull(_cursorIndexOfMembershipRenewalDetails)) {
                    tmpMembershipRenewalDetails = null;
                } else {
                    tmpMembershipRenewalDetails = _cursor.getString(_cursorIndexOfMembershipRenewalDetails);
                }
                _result.setMembershipRenewalDetails(tmpMembershipRenewalDetails);

                final String tmpStartDate;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    tmpStartDate = null;
                } else {
                    tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                }
                _result.setStartDate(tmpStartDate);

                // endDate is the last of the 40 columns read; every column bound by the adapters
                // has now been restored.
                final String tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    tmpEndDate = null;
                } else {
                    tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                _result.setEndDate(tmpEndDate);
            }else {
                // An empty result gives null, not an empty UserProfile, so callers must check for
                // null.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query to the pool even when a column lookup or
            // parse throws.
            _cursor.close();
            _statement.release();
        }
    }
}
