/*
 * Implements the Room database for eleven tables: `user_card_detail`, `barcodes`,
 * `customer_profile`, `pressRelease`, `outlet_masters`, `course_masters`, `course_golf_masters`,
 * `player_golf_masters`, `brand_golf_masters`, `cart_pass_master` and `golf_cart_tee_times`.
 * createOpenHelper builds the SQLite open helper. Its delegate creates, drops and validates that
 * schema and relays lifecycle events to the callbacks registered on the database.
 * createInvalidationTracker names the same eleven tables, so observers hear about writes to any of
 * them. Seven accessors each build one DAO bound to this database on first use and cache it in a
 * volatile field. clearAllTables empties every table in one transaction, and
 * getRequiredTypeConverters tells Room which converter classes each DAO implementation needs.
 */
package com.welriza.viya.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welriza.viya.accesspass.data.datasource.datasource.database.entity.AccessPassDao;
import com.welriza.viya.accesspass.data.datasource.datasource.database.entity.CartPassDaoImpl;
import com.welriza.viya.golf.golfBooking.data.datasource.database.entity.GolfDao;
import com.welriza.viya.golf.golfBooking.data.datasource.database.entity.GolfDaoImpl;
import com.welriza.viya.home.data.datasource.database.BarcodeDao;
import com.welriza.viya.home.data.datasource.database.BarcodeDaoImpl;
import com.welriza.viya.home.data.datasource.database.CardDetailDao;
import com.welriza.viya.home.data.datasource.database.CardDetailDaoImpl;
import com.welriza.viya.location.data.datasource.database.CourseModelDao;
import com.welriza.viya.location.data.datasource.database.CourseModelDaoImpl;
import com.welriza.viya.location.data.datasource.database.OutletModelDao;
import com.welriza.viya.location.data.datasource.database.OutletMasterDaoImpl;
import com.welriza.viya.location.data.datasource.database.PressReleaseModelDao;
import com.welriza.viya.location.data.datasource.database.PressReleaseDaoImpl;
import com.welriza.viya.profile.data.datasource.database.ProfileDao;
import com.welriza.viya.profile.data.datasource.database.ProfileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that Room instantiates. The four table lists in clearAllTables,
 * createInvalidationTracker, createAllTables and dropAllTables must name the same tables; adding a
 * table to only some of them leaves it uncleared, unobserved, uncreated or undropped.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of the seven DAO fields stays null until its accessor first runs, then holds the one
     * instance for the life of this object. They are volatile so a thread that skips the lock in
     * the accessor's fast path still sees a fully built DAO.
     */
    private volatile AccessPassDao accessPassDao;
    private volatile BarcodeDao barcodeDao;
    private volatile CourseModelDao courseModelDao;
    private volatile GolfDao golfDao;
    private volatile OutletModelDao outletModelDao;
    private volatile PressReleaseModelDao pressReleaseModelDao;
    private volatile ProfileDao profileDao;

    /**
     * Deletes every row of all eleven tables but keeps the tables themselves. It then checkpoints
     * the write-ahead log and vacuums the file so the freed pages are given back.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // when the database was built. Mass deletes plus VACUUM can take long enough to block the
        // UI.
        super.assertNotMainThread();
        // The writable handle is taken before the transaction so that the finally block below can
        // still run the checkpoint and VACUUM on it.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Grouping the deletes in one transaction makes them all-or-nothing. If any DELETE
            // throws, setTransactionSuccessful is never reached and endTransaction rolls every
            // table back.
            super.beginTransaction();
            // Delete order does not matter for constraints, because none of these tables declares
            // a foreign key. The validation below passes empty foreign-key sets for each of them.
            db.execSQL("DELETE FROM `user_card_detail`");
            db.execSQL("DELETE FROM `barcodes`");
            db.execSQL("DELETE FROM `customer_profile`");
            db.execSQL("DELETE FROM `pressRelease`");
            db.execSQL("DELETE FROM `outlet_masters`");
            db.execSQL("DELETE FROM `course_masters`");
            db.execSQL("DELETE FROM `course_golf_masters`");
            db.execSQL("DELETE FROM `player_golf_masters`");
            db.execSQL("DELETE FROM `brand_golf_masters`");
            db.execSQL("DELETE FROM `cart_pass_master`");
            db.execSQL("DELETE FROM `golf_cart_tee_times`");
            // Marks the transaction for commit. Without it, endTransaction would roll back all the
            // deletes even though no statement failed.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a delete threw. This commits or rolls back and
            // releases the transaction before any maintenance statement is sent.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main database file, so
            // the following VACUUM sees the deletions. The cursor is closed at once, because only
            // the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had opened an outer
            // transaction, the beginTransaction above only nested inside it, and the check skips
            // VACUUM rather than letting it fail.
            if (!db.inTransaction()) {
                // Rebuilds the file to drop the now-empty pages, which shrinks the database on
                // disk after the mass delete.
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that records which tables a write touched and notifies observers, such as
     * live queries, of those tables.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty with capacity 0. No table here is an FTS table with a shadow content
        // table, and no database view is declared that would need mapping to its base tables.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The table names passed here are the only ones the tracker watches. A table created in
        // createAllTables but left out of this list would change without any observer being told.
        return new InvalidationTracker(this, shadowTables, viewTables, "user_card_detail", "barcodes", "customer_profile", "pressRelease", "outlet_masters", "course_masters", "course_golf_masters", "player_golf_masters", "brand_golf_masters", "cart_pass_master", "golf_cart_tee_times");
    }

    /**
     * Builds the open helper that Room uses for every connection. The anonymous delegate holds the
     * schema and the lifecycle hooks, and the factory from the configuration supplies the actual
     * SQLite implementation.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 29 is the schema version the delegate reports. After the delegate come two hash strings:
        // the first must equal the identity hash that createAllTables stores in room_master_table,
        // and RoomOpenHelper uses them to tell whether the schema on disk was made by this code.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
            // Runs when the database file is first created, and after dropAllTables during a
            // destructive migration. Every statement uses IF NOT EXISTS, so an existing table is
            // left untouched and never recreated.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // `primaryId` is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL in this table.
                // The validation entry for it therefore uses notNull false, and the two must stay
                // in step.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_card_detail` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `barcode` TEXT, `profileCompleted` TEXT, `profileImage` TEXT, `firstName` TEXT, `lastName` TEXT, `tier` TEXT, `mobileNumber` TEXT, `points` TEXT, `worth` TEXT, `currencyCode` TEXT, `clubName` TEXT, `member` TEXT, `memberCategory` TEXT, `membershipNumber` TEXT, `membershipExpiry` TEXT, `userId` TEXT, `locale` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `barcodes` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `locale` TEXT, `barcode` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `customer_profile` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `modifiedTime` INTEGER NOT NULL, `locale` TEXT, `timestamp` TEXT, `firstName` TEXT, `profileCompleted` TEXT, `lastName` TEXT, `mobileNumber` TEXT, `emailId` TEXT, `profileImage` TEXT, `gender` TEXT, `dateOfBirth` TEXT, `customerTier` TEXT, `referralCode` TEXT, `profiles` TEXT, `tenantDetails` TEXT, `golfMembershipDetails` TEXT, `country` TEXT, `cityName` TEXT, `employerName` TEXT, `nationality` TEXT, `cityOfResidence` TEXT, `address` TEXT, `memberId` TEXT, `tier` TEXT, `points` TEXT, `pointBalance` TEXT, `pointBalanceWorth` TEXT, `currencyCode` TEXT, `isTenant` TEXT, `isEmployee` TEXT, `isMember` TEXT, `notificationCount` TEXT, `countryCode` TEXT, `cardDetails` TEXT, `viyaId` TEXT, `memberCarDetails` TEXT, `membershipRenewalDetails` TEXT, `startDate` TEXT, `endDate` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pressRelease` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `modifiedTime` INTEGER, `locale` TEXT, `partnerId` TEXT, `pressReleaseType` TEXT, `newsUpdateId` INTEGER, `imageUrl` TEXT, `newsTitle` TEXT, `newsContent` TEXT, `videoUrl` TEXT, `publishFromDate` TEXT, `publishToDate` TEXT)");
                // Here the key column is named `id`, not `primaryId`, and carries NOT NULL. Its
                // validation entry has notNull true; changing either side alone makes the open
                // fail.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `outlet_masters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` INTEGER NOT NULL, `locale` TEXT, `address` TEXT, `outletOid` TEXT, `outletId` TEXT, `outletName` TEXT, `latitude` TEXT, `longitude` TEXT, `outletAddress` TEXT, `outletImagePath` TEXT, `outletDetailImagePath` TEXT, `description` TEXT, `amenities` TEXT, `cuisines` TEXT, `isBookingAllowed` INTEGER, `status` TEXT, `outletGetUpdateFlag` INTEGER NOT NULL, `contactPerson` TEXT, `businessHours` TEXT, `deliveryHours` TEXT, `offerList` TEXT, `outletGalleryList` TEXT, `videoUrl` TEXT, `store360ImagePath` TEXT, `websiteUrl` TEXT, `merchantOid` TEXT, `merchantName` TEXT, `cityOid` TEXT, `cityName` TEXT, `countryOid` TEXT, `countryName` TEXT, `reserveOutId` TEXT, `pgOutletId` TEXT, `reserveCountryId` TEXT, `posId` TEXT, `storeKeywords` TEXT, `outletMenuURL` TEXT, `brandName` TEXT)");
                // `courseIntervalTime`, `bookingDays` and `clubID` are INTEGER here, while the
                // same-named columns in `course_golf_masters` are TEXT. Each table is validated
                // against its own declared types.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `course_masters` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locale` TEXT, `viewType` INTEGER NOT NULL, `distance` REAL NOT NULL, `modifiedTime` INTEGER NOT NULL, `courseID` TEXT, `courseName` TEXT, `courseStartTime` TEXT, `courseEndTime` TEXT, `courseIntervalTime` INTEGER, `bookingDays` INTEGER, `clubID` INTEGER, `clubName` TEXT, `content` TEXT, `courseImage` TEXT, `image360` TEXT, `videoUrl` TEXT, `websiteUrl` TEXT, `phoneNumber` TEXT, `latitude` TEXT, `longitude` TEXT, `galleryImages` TEXT, `holes` TEXT, `contactPerson` TEXT, `courseImagepath` TEXT, `courseGalleryimages` TEXT, `address` TEXT, `courseConent` TEXT, `courseCode` TEXT, `brandName` TEXT, `language` TEXT, `isCourseGetupdates` INTEGER NOT NULL, `cityName` TEXT, `countryName` TEXT, `cityOid` TEXT, `countryOid` TEXT, `selectedPosition` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `course_golf_masters` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locale` TEXT, `distance` REAL NOT NULL, `courseID` TEXT, `viewType` INTEGER NOT NULL, `courseName` TEXT, `courseStartTime` TEXT, `courseEndTime` TEXT, `courseIntervalTime` TEXT, `bookingDays` TEXT, `isRedemptionAllowed` TEXT, `shotgunDays` TEXT, `clubID` TEXT, `clubName` TEXT, `content` TEXT, `courseImage` TEXT, `courseListingImg` TEXT, `courseOid` TEXT, `image360` TEXT, `videoUrl` TEXT, `websiteUrl` TEXT, `phoneNumber` TEXT, `latitude` TEXT, `longitude` TEXT, `galleryImages` TEXT, `holes` TEXT, `maintenanceDays` TEXT, `contactPerson` TEXT, `courseImagepath` TEXT, `courseGalleryimages` TEXT, `address` TEXT, `courseConent` TEXT, `courseCode` TEXT, `brandName` TEXT, `language` TEXT, `courseGetupdates` INTEGER NOT NULL, `cityName` TEXT, `countryName` TEXT, `cityOid` TEXT, `countryOid` TEXT, `screenView` TEXT, `courseGolfImage360` TEXT, `numPlayers` INTEGER NOT NULL, `numHoles` INTEGER NOT NULL, `selectedDate` TEXT, `selectedTime` TEXT, `isSelected` INTEGER NOT NULL, `isBookNowClick` INTEGER NOT NULL, `serverCurrentTime` TEXT, `playerTypeList` TEXT)");
                // This is the only table keyed by a TEXT column with no AUTOINCREMENT row id. A
                // second row with the same `playerTypeID` breaks the primary key unless the DAO
                // replaces or ignores it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `player_golf_masters` (`playerTypeID` TEXT NOT NULL, `playerTypeName` TEXT, `isDefault` INTEGER NOT NULL, `isDynamic` INTEGER NOT NULL, PRIMARY KEY(`playerTypeID`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `brand_golf_masters` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locale` TEXT, `clubName` TEXT, `content` TEXT, `clubImage` TEXT, `latitude` TEXT, `longitude` TEXT, `websiteUrl` TEXT, `contact` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cart_pass_master` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `couponId` INTEGER NOT NULL, `couponTitle` TEXT, `couponType` TEXT, `visits` TEXT, `type` TEXT, `amount` REAL NOT NULL, `quantity` INTEGER NOT NULL, `currency` TEXT, `redeemAllowed` INTEGER, `position` INTEGER, `cardDetails` TEXT, `isPassShareable` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `golf_cart_tee_times` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingDate` TEXT, `bookingTime` TEXT, `confirmTimeNonMemSelectModel` TEXT, `offerSlotMap` TEXT, `shotgunTime` TEXT, `futureTeeTime` INTEGER NOT NULL)");
                // Room's bookkeeping table holds the schema identity. It is created in the same
                // pass as the data tables so a fresh file can be recognised on later opens.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row. The quoted hash must
                // match the first hash string passed to RoomOpenHelper below; if the stored and
                // expected hashes differ on a later open, Room treats the schema as foreign.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab7f72b03b0f178283a8b5c15d042f78')");
            }

            // Called when Room falls back to destructive migration. It drops the same eleven
            // tables that createAllTables builds, and Room then recreates them empty.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user_card_detail`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `barcodes`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `customer_profile`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pressRelease`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `outlet_masters`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `course_masters`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `course_golf_masters`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `player_golf_masters`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `brand_golf_masters`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cart_pass_master`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `golf_cart_tee_times`");
                // The database's callback list may be null when no callback was registered, hence
                // the check. Each callback hears onDestructiveMigration after the drops, with the
                // same database handle.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file, so registered callbacks can seed
            // data into tables that already exist.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // Order matters on open. The handle is stored first, then the invalidation tracker is
            // wired to it, and only then do user callbacks run. Queries issued by a callback are
            // therefore already tracked.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Storing the handle lets other RoomDatabase methods reach the open connection.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // Sets up the tracker's bookkeeping on this connection so writes to the watched
                // tables can be detected from here on.
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any FTS synchronization triggers Room created earlier, so a migration
                // can alter tables without those triggers firing mid-change.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Compares the expected schema of each table with the one found on disk.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each block below repeats one pattern: build the expected columns for one table,
                // wrap them in a TableInfo, read the real table from disk, and stop at the first
                // mismatch. So only the first broken table is ever reported. The map capacity
                // equals the column count; for example, 18 becomes a capacity of 32 with a resize
                // threshold of 24, so all 18 entries fit without rehashing.
                HashMap cardDetailColumns = new HashMap(18);
                // Column arguments in order: name, declared type, NOT NULL flag, position in the
                // primary key (1 for the key column, 0 for every other), default value (null
                // here), and Room's origin marker. Each entry must match the CREATE TABLE
                // statement above exactly.
                cardDetailColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1));
                cardDetailColumns.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("profileCompleted", new TableInfo.Column("profileCompleted", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("tier", new TableInfo.Column("tier", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("worth", new TableInfo.Column("worth", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("clubName", new TableInfo.Column("clubName", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("member", new TableInfo.Column("member", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("memberCategory", new TableInfo.Column("memberCategory", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("membershipNumber", new TableInfo.Column("membershipNumber", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("membershipExpiry", new TableInfo.Column("membershipExpiry", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                cardDetailColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                // The two empty sets are the expected foreign keys and indices. The CREATE
                // statement declares neither, so an index added to the table on disk would make
                // the comparison fail.
                TableInfo cardDetailInfo = new TableInfo("user_card_detail", cardDetailColumns, new HashSet(0), new HashSet(0));
                // Reads the table's actual columns, foreign keys and indices from the open
                // database. A table that does not exist reads back with no columns and so never
                // equals the expected info.
                TableInfo cardDetailExisting = TableInfo.read(supportSQLiteDatabase, "user_card_detail");
                // On mismatch the result carries the entity class name plus the expected and found
                // descriptions. RoomOpenHelper reports that text as the failure, which makes a
                // schema drift readable in the error.
                if (!cardDetailInfo.equals(cardDetailExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_card_detail(com.welriza.viya.home.data.model.CardDetailsRes).\n Expected:\n" + cardDetailInfo + "\n Found:\n" + cardDetailExisting);
                }
                // `barcodes` holds four columns, all nullable, with the same nullable
                // AUTOINCREMENT `primaryId` pattern as `user_card_detail`.
                HashMap barcodeColumns = new HashMap(4);
                barcodeColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1));
                barcodeColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                barcodeColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                barcodeColumns.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
                TableInfo barcodeInfo = new TableInfo("barcodes", barcodeColumns, new HashSet(0), new HashSet(0));
                TableInfo barcodeExisting = TableInfo.read(supportSQLiteDatabase, "barcodes");
                if (!barcodeInfo.equals(barcodeExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "barcodes(com.welriza.viya.home.data.model.Barcodes).\n Expected:\n" + barcodeInfo + "\n Found:\n" + barcodeExisting);
                }
                // `customer_profile` is the widest table checked so far at 40 columns. Most are
                // TEXT and nullable, so values such as points, tier and flags are kept as strings
                // rather than numbers.
                HashMap profileColumns = new HashMap(40);
                profileColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1));
                // `modifiedTime` is the only NOT NULL column besides none for the key in this
                // table. An entity change that makes it nullable must also drop NOT NULL from the
                // CREATE statement, or validation fails.
                profileColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
                profileColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                profileColumns.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
                profileColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                profileColumns.put("profileCompleted", new TableInfo.Column("profileCompleted", "TEXT", false, 0, null, 1));
                profileColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                profileColumns.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, 1));
                profileColumns.put("emailId", new TableInfo.Column("emailId", "TEXT", false, 0, null, 1));
                profileColumns.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0, null, 1));
                profileColumns.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                profileColumns.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
                profileColumns.put("customerTier", new TableInfo.Column("customerTier", "TEXT", false, 0, null, 1));
                profileColumns.put("referralCode", new TableInfo.Column("referralCode", "TEXT", false, 0, null, 1));
                profileColumns.put("profiles", new TableInfo.Column("profiles", "TEXT", false, 0, null, 1));
                profileColumns.put("tenantDetails", new TableInfo.Column("tenantDetails", "TEXT", false, 0, null, 1));
                profileColumns.put("golfMembershipDetails", new TableInfo.Column("golfMembershipDetails", "TEXT", false, 0, null, 1));
                profileColumns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                profileColumns.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
                profileColumns.put("employerName", new TableInfo.Column("employerName", "TEXT", false, 0, null, 1));
                profileColumns.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, 1));
                profileColumns.put("cityOfResidence", new TableInfo.Column("cityOfResidence", "TEXT", false, 0, null, 1));
                profileColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                profileColumns.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, 1));
                profileColumns.put("tier", new TableInfo.Column("tier", "TEXT", false, 0, null, 1));
                profileColumns.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
                profileColumns.put("pointBalance", new TableInfo.Column("pointBalance", "TEXT", false, 0, null, 1));
                profileColumns.put("pointBalanceWorth", new TableInfo.Column("pointBalanceWorth", "TEXT", false, 0, null, 1));
                profileColumns.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
                profileColumns.put("isTenant", new TableInfo.Column("isTenant", "TEXT", false, 0, null, 1));
                profileColumns.put("isEmployee", new TableInfo.Column("isEmployee", "TEXT", false, 0, null, 1));
                profileColumns.put("isMember", new TableInfo.Column("isMember", "TEXT", false, 0, null, 1));
                profileColumns.put("notificationCount", new TableInfo.Column("notificationCount", "TEXT", false, 0, null, 1));
                profileColumns.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
                profileColumns.put("cardDetails", new TableInfo.Column("cardDetails", "TEXT", false, 0, null, 1));
                profileColumns.put("viyaId", new TableInfo.Column("viyaId", "TEXT", false, 0, null, 1));
                profileColumns.put("memberCarDetails", new TableInfo.Column("memberCarDetails", "TEXT", false, 0, null, 1));
                profileColumns.put("membershipRenewalDetails", new TableInfo.Column("membershipRenewalDetails", "TEXT", false, 0, null, 1));
                profileColumns.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                profileColumns.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                TableInfo profileInfo = new TableInfo("customer_profile", profileColumns, new HashSet(0), new HashSet(0));
                TableInfo profileExisting = TableInfo.read(supportSQLiteDatabase, "customer_profile");
                if (!profileInfo.equals(profileExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "customer_profile(com.welriza.viya.profile.data.model.response.ProfileRes).\n Expected:\n" + profileInfo + "\n Found:\n" + profileExisting);
                }
                // In `pressRelease`, `modifiedTime` is nullable INTEGER, unlike in
                // `customer_profile`. The flag is checked per table, so the two tables cannot
                // share one definition.
                HashMap pressReleaseColumns = new HashMap(12);
                pressReleaseColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1));
                pressReleaseColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0, null, 1));
                pressReleaseColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                pressReleaseColumns.put("partnerId", new TableInfo.Column("partnerId", "TEXT", false, 0, null, 1));
                pressReleaseColumns.put("pressReleaseType", new TableInfo.Column("pressReleaseType", "TEXT", false, 0, null, 1));
                // `newsUpdateId` is an INTEGER while most identifiers in the other tables are
                // TEXT. The declared type is compared literally, so changing the entity field type
                // alters this entry.
                pressReleaseColumns.put("newsUpdateId", new TableInfo.Column("newsUpdateId", "INTEGER", false, 0, null, 1));
                pressReleaseColumns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                pressReleaseColumns.put("newsTitle", new TableInfo.Column("newsTitle", "TEXT", false, 0, null, 1));
                pressReleaseColumns.put("newsContent", new TableInfo.Column("newsContent", "TEXT", false, 0, null, 1));
                pressReleaseColumns.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
                pressReleaseColumns.put("publishFromDate", new TableInfo.Column("publishFromDate", "TEXT", false, 0, null, 1));
                pressReleaseColumns.put("publishToDate", new TableInfo.Column("publishToDate", "TEXT", false, 0, null, 1));
                TableInfo pressReleaseInfo = new TableInfo("pressRelease", pressReleaseColumns, new HashSet(0), new HashSet(0));
                TableInfo pressReleaseExisting = TableInfo.read(supportSQLiteDatabase, "pressRelease");
                if (!pressReleaseInfo.equals(pressReleaseExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "pressRelease(com.welriza.viya.location.data.model.NewsUpdateModel).\n Expected:\n" + pressReleaseInfo + "\n Found:\n" + pressReleaseExisting);
                }
                // `outlet_masters` has 39 columns. `modifiedTime`, `outletGetUpdateFlag` and the
                // `id` key are NOT NULL; every other column accepts null.
                HashMap outletColumns = new HashMap(39);
                // Worked case: the CREATE statement reads `id` INTEGER PRIMARY KEY AUTOINCREMENT
                // NOT NULL, so this entry is notNull true with key position 1. The nullable
                // `primaryId` of `user_card_detail` instead gives notNull false with key position
                // 1.
                outletColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                outletColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
                outletColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                outletColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                outletColumns.put("outletOid", new TableInfo.Column("outletOid", "TEXT", false, 0, null, 1));
                outletColumns.put("outletId", new TableInfo.Column("outletId", "TEXT", false, 0, null, 1));
                outletColumns.put("outletName", new TableInfo.Column("outletName", "TEXT", false, 0, null, 1));
                outletColumns.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                outletColumns.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                outletColumns.put("outletAddress", new TableInfo.Column("outletAddress", "TEXT", false, 0, null, 1));
                outletColumns.put("outletImagePath", new TableInfo.Column("outletImagePath", "TEXT", false, 0, null, 1));
                outletColumns.put("outletDetailImagePath", new TableInfo.Column("outletDetailImagePath", "TEXT", false, 0, null, 1));
                outletColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                outletColumns.put("amenities", new TableInfo.Column("amenities", "TEXT", false, 0, null, 1));
                outletColumns.put("cuisines", new TableInfo.Column("cuisines", "TEXT", false, 0, null, 1));
                // `isBookingAllowed` is a nullable INTEGER, so a boolean-like value here can also
                // be absent. `outletGetUpdateFlag` below is NOT NULL and must always be set.
                outletColumns.put("isBookingAllowed", new TableInfo.Column("isBookingAllowed", "INTEGER", false, 0, null, 1));
                outletColumns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                outletColumns.put("outletGetUpdateFlag", new TableInfo.Column("outletGetUpdateFlag", "INTEGER", true, 0, null, 1));
                outletColumns.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, 1));
                outletColumns.put("businessHours", new TableInfo.Column("businessHours", "TEXT", false, 0, null, 1));
                outletColumns.put("deliveryHours", new TableInfo.Column("deliveryHours", "TEXT", false, 0, null, 1));
                outletColumns.put("offerList", new TableInfo.Column("offerList", "TEXT", false, 0, null, 1));
                outletColumns.put("outletGalleryList", new TableInfo.Column("outletGalleryList", "TEXT", false, 0, null, 1));
                outletColumns.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
                outletColumns.put("store360ImagePath", new TableInfo.Column("store360ImagePath", "TEXT", false, 0, null, 1));
                outletColumns.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1));
                outletColumns.put("merchantOid", new TableInfo.Column("merchantOid", "TEXT", false, 0, null, 1));
                outletColumns.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, 1));
                outletColumns.put("cityOid", new TableInfo.Column("cityOid", "TEXT", false, 0, null, 1));
                outletColumns.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
                outletColumns.put("countryOid", new TableInfo.Column("countryOid", "TEXT", false, 0, null, 1));
                outletColumns.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
                outletColumns.put("reserveOutId", new TableInfo.Column("reserveOutId", "TEXT", false, 0, null, 1));
                outletColumns.put("pgOutletId", new TableInfo.Column("pgOutletId", "TEXT", false, 0, null, 1));
                outletColumns.put("reserveCountryId", new TableInfo.Column("reserveCountryId", "TEXT", false, 0, null, 1));
                outletColumns.put("posId", new TableInfo.Column("posId", "TEXT", false, 0, null, 1));
                outletColumns.put("storeKeywords", new TableInfo.Column("storeKeywords", "TEXT", false, 0, null, 1));
                outletColumns.put("outletMenuURL", new TableInfo.Column("outletMenuURL", "TEXT", false, 0, null, 1));
                outletColumns.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
                TableInfo outletInfo = new TableInfo("outlet_masters", outletColumns, new HashSet(0), new HashSet(0));
                TableInfo outletExisting = TableInfo.read(supportSQLiteDatabase, "outlet_masters");
                if (!outletInfo.equals(outletExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "outlet_masters(com.welriza.viya.location.data.model.OutletListModel).\n Expected:\n" + outletInfo + "\n Found:\n" + outletExisting);
                }
                // `course_masters` has 37 columns. Its key, `viewType`, `distance`,
                // `modifiedTime`, `isCourseGetupdates` and `selectedPosition` are NOT NULL.
                HashMap courseColumns = new HashMap(37);
                courseColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1));
                courseColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                courseColumns.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, 1));
                // `distance` is REAL NOT NULL, so a row cannot be written without a numeric
                // distance.
                courseColumns.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                courseColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
                courseColumns.put("courseID", new TableInfo.Column("courseID", "TEXT", false, 0, null, 1));
                courseColumns.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, 1));
                courseColumns.put("courseStartTime", new TableInfo.Column("courseStartTime", "TEXT", false, 0, null, 1));
                courseColumns.put("courseEndTime", new TableInfo.Column("courseEndTime", "TEXT", false, 0, null, 1));
                // These three columns are INTEGER in this table. The similarly named columns of
                // `course_golf_masters` are declared TEXT and checked as TEXT there.
                courseColumns.put("courseIntervalTime", new TableInfo.Column("courseIntervalTime", "INTEGER", false, 0, null, 1));
                courseColumns.put("bookingDays", new TableInfo.Column("bookingDays", "INTEGER", false, 0, null, 1));
                courseColumns.put("clubID", new TableInfo.Column("clubID", "INTEGER", false, 0, null, 1));
                courseColumns.put("clubName", new TableInfo.Column("clubName", "TEXT", false, 0, null, 1));
                courseColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                courseColumns.put("courseImage", new TableInfo.Column("courseImage", "TEXT", false, 0, null, 1));
                courseColumns.put("image360", new TableInfo.Column("image360", "TEXT", false, 0, null, 1));
                courseColumns.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
                courseColumns.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1));
                courseColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                courseColumns.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                courseColumns.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                courseColumns.put("galleryImages", new TableInfo.Column("galleryImages", "TEXT", false, 0, null, 1));
                courseColumns.put("holes", new TableInfo.Column("holes", "TEXT", false, 0, null, 1));
                courseColumns.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, 1));
                courseColumns.put("courseImagepath", new TableInfo.Column("courseImagepath", "TEXT", false, 0, null, 1));
                courseColumns.put("courseGalleryimages", new TableInfo.Column("courseGalleryimages", "TEXT", false, 0, null, 1));
                courseColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                courseColumns.put("courseConent", new TableInfo.Column("courseConent", "TEXT", false, 0, null, 1));
                courseColumns.put("courseCode", new TableInfo.Column("courseCode", "TEXT", false, 0, null, 1));
                courseColumns.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
                courseColumns.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                courseColumns.put("isCourseGetupdates", new TableInfo.Column("isCourseGetupdates", "INTEGER", true, 0, null, 1));
                courseColumns.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
                courseColumns.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
                courseColumns.put("cityOid", new TableInfo.Column("cityOid", "TEXT", false, 0, null, 1));
                courseColumns.put("countryOid", new TableInfo.Column("countryOid", "TEXT", false, 0, null, 1));
                courseColumns.put("selectedPosition", new TableInfo.Column("selectedPosition", "INTEGER", true, 0, null, 1));
                TableInfo courseInfo = new TableInfo("course_masters", courseColumns, new HashSet(0), new HashSet(0));
                TableInfo courseExisting = TableInfo.read(supportSQLiteDatabase, "course_masters");
                if (!courseInfo.equals(courseExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "course_masters(com.welriza.viya.location.data.model.CourseModel).\n Expected:\n" + courseInfo + "\n Found:\n" + courseExisting);
                }
                // `course_golf_masters` is the largest table at 50 columns. Alongside course data
                // it holds selection state such as `numPlayers`, `numHoles`, `isSelected` and
                // `isBookNowClick`, all NOT NULL.
                HashMap courseGolfColumns = new HashMap(50);
                courseGolfColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1));
                courseGolfColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                courseGolfColumns.put("courseID", new TableInfo.Column("courseID", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, 1));
                courseGolfColumns.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseStartTime", new TableInfo.Column("courseStartTime", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseEndTime", new TableInfo.Column("courseEndTime", "TEXT", false, 0, null, 1));
                // `courseIntervalTime`, `bookingDays` and `clubID` are TEXT here, the reverse of
                // `course_masters`. Moving an entity field between the two tables means changing
                // its declared type too.
                courseGolfColumns.put("courseIntervalTime", new TableInfo.Column("courseIntervalTime", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("bookingDays", new TableInfo.Column("bookingDays", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("isRedemptionAllowed", new TableInfo.Column("isRedemptionAllowed", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("shotgunDays", new TableInfo.Column("shotgunDays", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("clubID", new TableInfo.Column("clubID", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("clubName", new TableInfo.Column("clubName", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseImage", new TableInfo.Column("courseImage", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseListingImg", new TableInfo.Column("courseListingImg", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseOid", new TableInfo.Column("courseOid", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("image360", new TableInfo.Column("image360", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("galleryImages", new TableInfo.Column("galleryImages", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("holes", new TableInfo.Column("holes", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("maintenanceDays", new TableInfo.Column("maintenanceDays", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseImagepath", new TableInfo.Column("courseImagepath", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseGalleryimages", new TableInfo.Column("courseGalleryimages", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseConent", new TableInfo.Column("courseConent", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseCode", new TableInfo.Column("courseCode", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                // The flag is named `courseGetupdates` here, but `isCourseGetupdates` in
                // `course_masters`. Column names are matched exactly, so the two cannot be unified
                // without a migration.
                courseGolfColumns.put("courseGetupdates", new TableInfo.Column("courseGetupdates", "INTEGER", true, 0, null, 1));
                courseGolfColumns.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("cityOid", new TableInfo.Column("cityOid", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("countryOid", new TableInfo.Column("countryOid", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("screenView", new TableInfo.Column("screenView", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("courseGolfImage360", new TableInfo.Column("courseGolfImage360", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("numPlayers", new TableInfo.Column("numPlayers", "INTEGER", true, 0, null, 1));
                courseGolfColumns.put("numHoles", new TableInfo.Column("numHoles", "INTEGER", true, 0, null, 1));
                courseGolfColumns.put("selectedDate", new TableInfo.Column("selectedDate", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("selectedTime", new TableInfo.Column("selectedTime", "TEXT", false, 0, null, 1));
                courseGolfColumns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                courseGolfColumns.put("isBookNowClick", new TableInfo.Column("isBookNowClick", "INTEGER", true, 0, null, 1));
                courseGolfColumns.put("serverCurrentTime", new TableInfo.Column("serverCurrentTime", "TEXT", false, 0, null, 1));
                // `playerTypeList` is stored as TEXT in this row, while `player_golf_masters`
                // keeps player types as separate rows. The two are independent tables with no
                // foreign key between them.
                courseGolfColumns.put("playerTypeList", new TableInfo.Column("playerTypeList", "TEXT", false, 0, null, 1));
                TableInfo courseGolfInfo = new TableInfo("course_golf_masters", courseGolfColumns, new HashSet(0), new HashSet(0));
                TableInfo courseGolfExisting = TableInfo.read(supportSQLiteDatabase, "course_golf_masters");
                if (!courseGolfInfo.equals(courseGolfExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "course_golf_masters(com.welriza.viya.golf.golfBooking.data.model.response.CourseGolfRes).\n Expected:\n" + courseGolfInfo + "\n Found:\n" + courseGolfExisting);
                }
                // The expected key of `player_golf_masters` is `playerTypeID` TEXT NOT NULL at key
                // position 1. It is the only checked key that is not an INTEGER row id.
                HashMap playerColumns = new HashMap(4);
                playerColumns.put("playerTypeID", new TableInfo.Column("playerTypeID", "TEXT", true, 1, null, 1));
                playerColumns.put("playerTypeName", new TableInfo.Column("playerTypeName", "TEXT", false, 0, null, 1));
                playerColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                playerColumns.put("isDynamic", new TableInfo.Column("isDynamic", "INTEGER", true, 0, null, 1));
                TableInfo playerInfo = new TableInfo("player_golf_masters", playerColumns, new HashSet(0), new HashSet(0));
                TableInfo playerExisting = TableInfo.read(supportSQLiteDatabase, "player_golf_masters");
                if (!playerInfo.equals(playerExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "player_golf_masters(com.welriza.viya.golf.golfBooking.data.model.response.PlayerTypeListRes).\n Expected:\n" + playerInfo + "\n Found:\n" + playerExisting);
                }
                // `brand_golf_masters` has nine columns. Only the `primaryId` key is NOT NULL.
                HashMap brandColumns = new HashMap(9);
                brandColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1));
                brandColumns.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
                brandColumns.put("clubName", new TableInfo.Column("clubName", "TEXT", false, 0, null, 1));
                brandColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                brandColumns.put("clubImage", new TableInfo.Column("clubImage", "TEXT", false, 0, null, 1));
                brandColumns.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                brandColumns.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                brandColumns.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1));
                brandColumns.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, 1));
                TableInfo brandInfo = new TableInfo("brand_golf_masters", brandColumns, new HashSet(0), new HashSet(0));
                TableInfo brandExisting = TableInfo.read(supportSQLiteDatabase, "brand_golf_masters");
                if (!brandInfo.equals(brandExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "brand_golf_masters(com.welriza.viya.golf.golfBooking.data.model.response.BrandListRes).\n Expected:\n" + brandInfo + "\n Found:\n" + brandExisting);
                }
                // `cart_pass_master` has 14 columns. `couponId`, `amount`, `quantity`,
                // `isPassShareable` and `isSelected` are NOT NULL alongside the key.
                HashMap cartPassColumns = new HashMap(14);
                cartPassColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1));
                cartPassColumns.put("couponId", new TableInfo.Column("couponId", "INTEGER", true, 0, null, 1));
                cartPassColumns.put("couponTitle", new TableInfo.Column("couponTitle", "TEXT", false, 0, null, 1));
                cartPassColumns.put("couponType", new TableInfo.Column("couponType", "TEXT", false, 0, null, 1));
                cartPassColumns.put("visits", new TableInfo.Column("visits", "TEXT", false, 0, null, 1));
                cartPassColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                // `amount` is REAL NOT NULL, so money amounts are stored as floating point.
                // `currency` is a separate nullable TEXT column.
                cartPassColumns.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                cartPassColumns.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                cartPassColumns.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                // `redeemAllowed` and `position` are nullable INTEGER, so they can be absent,
                // unlike the NOT NULL `quantity` above.
                cartPassColumns.put("redeemAllowed", new TableInfo.Column("redeemAllowed", "INTEGER", false, 0, null, 1));
                cartPassColumns.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
                cartPassColumns.put("cardDetails", new TableInfo.Column("cardDetails", "TEXT", false, 0, null, 1));
                cartPassColumns.put("isPassShareable", new TableInfo.Column("isPassShareable", "INTEGER", true, 0, null, 1));
                cartPassColumns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                TableInfo cartPassInfo = new TableInfo("cart_pass_master", cartPassColumns, new HashSet(0), new HashSet(0));
                TableInfo cartPassExisting = TableInfo.read(supportSQLiteDatabase, "cart_pass_master");
                if (!cartPassInfo.equals(cartPassExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "cart_pass_master(com.welriza.viya.accesspass.data.model.other.CartPassDetalils).\n Expected:\n" + cartPassInfo + "\n Found:\n" + cartPassExisting);
                }
                // `golf_cart_tee_times` has seven columns. `futureTeeTime` is the only NOT NULL
                // column besides the key.
                HashMap teeTimeColumns = new HashMap(7);
                teeTimeColumns.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, 1));
                teeTimeColumns.put("bookingDate", new TableInfo.Column("bookingDate", "TEXT", false, 0, null, 1));
                teeTimeColumns.put("bookingTime", new TableInfo.Column("bookingTime", "TEXT", false, 0, null, 1));
                teeTimeColumns.put("confirmTimeNonMemSelectModel", new TableInfo.Column("confirmTimeNonMemSelectModel", "TEXT", false, 0, null, 1));
                teeTimeColumns.put("offerSlotMap", new TableInfo.Column("offerSlotMap", "TEXT", false, 0, null, 1));
                teeTimeColumns.put("shotgunTime", new TableInfo.Column("shotgunTime", "TEXT", false, 0, null, 1));
                teeTimeColumns.put("futureTeeTime", new TableInfo.Column("futureTeeTime", "INTEGER", true, 0, null, 1));
                TableInfo teeTimeInfo = new TableInfo("golf_cart_tee_times", teeTimeColumns, new HashSet(0), new HashSet(0));
                TableInfo teeTimeExisting = TableInfo.read(supportSQLiteDatabase, "golf_cart_tee_times");
                // Being last, this check inverts the pattern: a match here means all eleven tables
                // passed, so it returns success with no message.
                if (teeTimeInfo.equals(teeTimeExisting)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Reached only when every earlier table matched and this last one did not.
                return new RoomOpenHelper.ValidationResult(false, "golf_cart_tee_times(com.welriza.viya.golf.golfBooking.data.model.other.GolfCartTeeTimeWiseModel).\n Expected:\n" + teeTimeInfo + "\n Found:\n" + teeTimeExisting);
            }

            // Left empty because onPreMigrate drops only FTS sync triggers. No FTS table is
            // declared here, so there are none to rebuild after migration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "ab7f72b03b0f178283a8b5c15d042f78", "5654f6b60340cacafd2c55e96fa45567");
        // The helper configuration is built from the same context and name the database was
        // configured with. A null name yields an in-memory database rather than a file.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        // Passing the RoomOpenHelper as the callback is what routes create, upgrade, downgrade and
        // open events into the delegate above.
        builder.callback(openCallback);
        // The factory chosen in the database builder creates the actual SQLite helper from this
        // configuration, so the storage implementation can be swapped without touching this class.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * Returns the one access-pass DAO for this database. The interface is backed by
     * CartPassDaoImpl, and the same double-checked pattern is used by all seven accessors below.
     */
    @Override // com.welriza.viya.core.database.AppDatabase
    public AccessPassDao accessPassDao() {
        AccessPassDao dao;
        // Fast path with no lock: once the volatile field is set, every later call returns it
        // directly.
        if (this.accessPassDao != null) {
            return this.accessPassDao;
        }
        // Locks the database object so two threads that both saw null cannot each build an
        // instance. The second thread to enter finds the field already set by the first.
        synchronized (this) {
            if (this.accessPassDao == null) {
                // The DAO receives this database, so its queries run through this open helper and
                // take part in its transactions and invalidation.
                this.accessPassDao = new CartPassDaoImpl(this);
            }
            // The value read under the lock is returned, so a thread that waited gets the instance
            // the other thread built rather than a second one.
            dao = this.accessPassDao;
        }
        return dao;
    }

    /**
     * Lazily builds and caches a BarcodeDaoImpl for this database, following the same locking
     * steps as accessPassDao.
     */
    @Override // com.welriza.viya.core.database.AppDatabase
    public BarcodeDao barcodeDao() {
        BarcodeDao dao;
        if (this.barcodeDao != null) {
            return this.barcodeDao;
        }
        synchronized (this) {
            if (this.barcodeDao == null) {
                this.barcodeDao = new BarcodeDaoImpl(this);
            }
            dao = this.barcodeDao;
        }
        return dao;
    }

    /**
     * Lazily builds and caches a GolfDaoImpl; repeat calls return the same instance.
     */
    @Override // com.welriza.viya.core.database.AppDatabase
    public GolfDao golfDao() {
        GolfDao dao;
        if (this.golfDao != null) {
            return this.golfDao;
        }
        synchronized (this) {
            if (this.golfDao == null) {
                this.golfDao = new GolfDaoImpl(this);
            }
            dao = this.golfDao;
        }
        return dao;
    }

    /**
     * Lazily builds and caches a ProfileDaoImpl with the same double-checked locking.
     */
    @Override // com.welriza.viya.core.database.AppDatabase
    public ProfileDao profileDao() {
        ProfileDao dao;
        if (this.profileDao != null) {
            return this.profileDao;
        }
        synchronized (this) {
            if (this.profileDao == null) {
                this.profileDao = new ProfileDaoImpl(this);
            }
            dao = this.profileDao;
        }
        return dao;
    }

    /**
     * The OutletModelDao interface is backed by OutletMasterDaoImpl. It is built once under the
     * database lock and then reused.
     */
    @Override // com.welriza.viya.core.database.AppDatabase
    public OutletModelDao outletModelDao() {
        OutletModelDao dao;
        if (this.outletModelDao != null) {
            return this.outletModelDao;
        }
        synchronized (this) {
            if (this.outletModelDao == null) {
                this.outletModelDao = new OutletMasterDaoImpl(this);
            }
            dao = this.outletModelDao;
        }
        return dao;
    }

    /**
     * Lazily builds and caches a CourseModelDaoImpl for this database.
     */
    @Override // com.welriza.viya.core.database.AppDatabase
    public CourseModelDao courseModelDao() {
        CourseModelDao dao;
        if (this.courseModelDao != null) {
            return this.courseModelDao;
        }
        synchronized (this) {
            if (this.courseModelDao == null) {
                this.courseModelDao = new CourseModelDaoImpl(this);
            }
            dao = this.courseModelDao;
        }
        return dao;
    }

    /**
     * The PressReleaseModelDao interface is backed by PressReleaseDaoImpl, built on first call and
     * reused after that.
     */
    @Override // com.welriza.viya.core.database.AppDatabase
    public PressReleaseModelDao pressReleaseModelDao() {
        PressReleaseModelDao dao;
        if (this.pressReleaseModelDao != null) {
            return this.pressReleaseModelDao;
        }
        synchronized (this) {
            if (this.pressReleaseModelDao == null) {
                this.pressReleaseModelDao = new PressReleaseDaoImpl(this);
            }
            dao = this.pressReleaseModelDao;
        }
        return dao;
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares. Room uses this
     * map to check that the converters configured on the database builder cover every DAO. A DAO
     * missing from the map is not checked.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // A fresh map is built on each call, with eight entries: one per DAO interface listed
        // below.
        HashMap hashMap = new HashMap();
        hashMap.put(GolfDao.class, GolfDaoImpl.getRequiredConverters());
        hashMap.put(OutletModelDao.class, OutletMasterDaoImpl.getRequiredConverters());
        hashMap.put(CourseModelDao.class, CourseModelDaoImpl.getRequiredConverters());
        hashMap.put(PressReleaseModelDao.class, PressReleaseDaoImpl.getRequiredConverters());
        hashMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
        hashMap.put(BarcodeDao.class, BarcodeDaoImpl.getRequiredConverters());
        // CardDetailDao is listed with its converters even though this class has no accessor field
        // for it. Its requirements are still checked against the configured converters.
        hashMap.put(CardDetailDao.class, CardDetailDaoImpl.getRequiredConverters());
        hashMap.put(AccessPassDao.class, CartPassDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
