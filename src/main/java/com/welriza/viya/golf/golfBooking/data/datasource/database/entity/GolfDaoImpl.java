/*
 * Persists golf course, player-type and brand master data and cart tee times in four SQLite tables
 * through Room, and reads them back into the same model objects. The constructor builds one
 * insertion adapter and one deletion adapter per table, plus two fixed delete statements for tee
 * times, all tied to the single RoomDatabase passed in; the public methods only reuse them. Each
 * write runs in its own transaction that commits only when the whole batch goes through, and each
 * read acquires a pooled query, maps every cursor row field by field, then closes the cursor and
 * releases the query in a finally block. List and object columns of courses pass through the
 * shared JsonConverters instance on the way in and out. No call order is needed after
 * construction, but every method first asserts it is not inside a suspending transaction.
 */
package com.welriza.viya.golf.golfBooking.data.datasource.database.entity;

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
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the golf master tables (courses, player types, brands)
 * and the cart tee times.
 */
public final class GolfDaoImpl implements GolfDao {
    /**
     * The one database that every adapter, shared statement and query in this class runs against,
     * so a transaction begun on it here also covers the statements the adapters execute.
     */
    private final RoomDatabase database;

    /**
     * Created together with the DAO and used in both directions: the course insertion adapter
     * turns structured fields into text before binding, and getCourses and getCourse parse that
     * text back. Each write method and its matching parse method must agree on the stored format,
     * or a course reads back with different values than were written.
     */
    private final JsonConverters converters = new JsonConverters();

    /**
     * Writes CourseInfo rows and is used only by insertCourses. Its statement binds fifty columns,
     * so a column added to course_golf_masters has to be added to the SQL text, to bind, and to
     * the column lookups and mapping in both course readers.
     */
    private final EntityInsertionAdapter<CourseInfo> courseInsertionAdapter;

    /**
     * Writes PlayerType rows for insertPlayerTypes; unlike the other three insert statements it
     * has no nullif wrapper, and its first column, playerTypeID, is the same value
     * playerTypeDeletionAdapter matches on.
     */
    private final EntityInsertionAdapter<PlayerType> playerTypeInsertionAdapter;

    /**
     * The field and its callers speak of brands while the model type is ClubInfo; both refer to
     * rows of brand_golf_masters.
     */
    private final EntityInsertionAdapter<ClubInfo> brandInsertionAdapter;

    /**
     * Writes SlotTime rows into golf_cart_tee_times for insertCartTeeTimes, with the model's rowId
     * filling the primaryId column.
     */
    private final EntityInsertionAdapter<SlotTime> cartTeeTimeInsertionAdapter;

    /**
     * Deletes one course per element, matched on primaryId; the value bound is the model's
     * lastUpdated, so only a CourseInfo whose lastUpdated holds the stored key removes anything.
     */
    private final EntityDeletionOrUpdateAdapter<CourseInfo> courseDeletionAdapter;

    /**
     * Deletes player types matched on the playerTypeID text, the only column its bind touches.
     */
    private final EntityDeletionOrUpdateAdapter<PlayerType> playerTypeDeletionAdapter;

    /**
     * Deletes brands matched on primaryId through getPrimaryId, the same property the brand
     * insertion adapter writes and getBrands fills.
     */
    private final EntityDeletionOrUpdateAdapter<ClubInfo> brandDeletionAdapter;

    /**
     * Deletes SlotTime rows matched on primaryId through getRowId; deleteCartTeeTimeByIdStatement
     * reaches the same rows when only the numeric key is at hand.
     */
    private final EntityDeletionOrUpdateAdapter<SlotTime> cartTeeTimeDeletionAdapter;

    /**
     * Deletes one tee-time row by a bare id; deleteCartTeeTimeById acquires it and releases it
     * after each call so the compiled statement can be used again.
     */
    private final SharedSQLiteStatement deleteCartTeeTimeByIdStatement;

    /**
     * Empties golf_cart_tee_times in one statement that takes no parameters.
     */
    private final SharedSQLiteStatement deleteAllCartTeeTimesStatement;

    /**
     * Builds every adapter and shared statement up front against the given database. Each
     * anonymous class supplies its SQL through createQuery and, for the adapters, a bind that
     * fills the placeholders from one entity, so the column order in each SQL string and the index
     * numbers in its bind must line up one to one.
     */
    public GolfDaoImpl(RoomDatabase database) {
        this.database = database;
        this.courseInsertionAdapter = new EntityInsertionAdapter<CourseInfo>(database) {
            @Override
            public String createQuery() {
                // The column list and the fifty placeholders are positional: the n-th column
                // receives the value bound at index n, so courseID, fourth in the list, is filled
                // by bindString at index 4. The first placeholder is wrapped in nullif(?, 0),
                // which turns a bound 0 into NULL, and INSERT OR ABORT makes a constraint conflict
                // fail the statement instead of replacing the stored row.
                return "INSERT OR ABORT INTO `course_golf_masters` (`primaryId`,`locale`,`distance`,`courseID`,`viewType`,`courseName`,`courseStartTime`,`courseEndTime`,`courseIntervalTime`,`bookingDays`,`isRedemptionAllowed`,`shotgunDays`,`clubID`,`clubName`,`content`,`courseImage`,`courseListingImg`,`courseOid`,`image360`,`videoUrl`,`websiteUrl`,`phoneNumber`,`latitude`,`longitude`,`galleryImages`,`holes`,`maintenanceDays`,`contactPerson`,`courseImagepath`,`courseGalleryimages`,`address`,`courseConent`,`courseCode`,`brandName`,`language`,`courseGetupdates`,`cityName`,`countryName`,`cityOid`,`countryOid`,`screenView`,`courseGolfImage360`,`numPlayers`,`numHoles`,`selectedDate`,`selectedTime`,`isSelected`,`isBookNowClick`,`serverCurrentTime`,`playerTypeList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CourseInfo value) {
                // The model's lastUpdated is what fills primaryId. Through nullif, a course whose
                // lastUpdated is 0 is inserted with a NULL key, while one carrying 42 is inserted
                // with key 42 and, if primaryId is unique, aborts against an existing row 42.
                stmt.bindLong(1, value.getLastUpdated());
                // Every nullable string follows this pattern: a null reference is bound as SQL
                // NULL, because bindString on Android rejects null with an exception; any non-null
                // value, the empty string included, is stored as text.
                if (value.getLocale() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLocale());
                }

                stmt.bindDouble(3, value.getDistance());
                if (value.getCourseID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCourseID());
                }

                // viewType has no null branch; it is widened to long for binding and read back
                // with getInt, so it must fit in an int to return unchanged.
                stmt.bindLong(5, value.getViewType());
                if (value.getCourseName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCourseName());
                }

                if (value.getCourseStartTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCourseStartTime());
                }

                if (value.getCourseEndTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCourseEndTime());
                }

                if (value.getCourseIntervalTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCourseIntervalTime());
                }

                if (value.getBookingDays() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBookingDays());
                }

                // isRedemptionAllowed is stored as text rather than as a 1/0 flag like
                // courseGetupdates, so the readers return exactly the string that was written, or
                // null.
                if (value.getIsRedemptionAllowed() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIsRedemptionAllowed());
                }

                // shotgunDays is turned into one string by toJsonStrings before binding, and a
                // null result from the converter becomes SQL NULL. The course readers hand this
                // column to parseStrings, so those two converter methods form a pair.
                String _tmp = converters.toJsonStrings(value.getShotgunDays());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }

                if (value.getClubID() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getClubID());
                }

                if (value.getClubName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getClubName());
                }

                if (value.getContent() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getContent());
                }

                if (value.getCourseImage() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCourseImage());
                }

                if (value.getCourseListingImg() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCourseListingImg());
                }

                if (value.getCourseOid() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCourseOid());
                }

                if (value.getImage360() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getImage360());
                }

                if (value.getVideoUrl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getVideoUrl());
                }

                if (value.getWebsiteUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getWebsiteUrl());
                }

                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPhoneNumber());
                }

                // Latitude and longitude are stored as strings, not numbers, and come back from
                // the readers as the exact text that was written.
                if (value.getLatitude() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLatitude());
                }

                if (value.getLongitude() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getLongitude());
                }

                // galleryImages uses the same toJsonStrings and parseStrings pair as shotgunDays,
                // unlike courseGalleryimages, which has converter methods of its own.
                String _tmp_1 = converters.toJsonStrings(value.getGalleryImages());
                if (_tmp_1 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_1);
                }

                // holes is written with toJsonGolfCourses and read back with parseGolfCourses.
                String _tmp_2 = converters.toJsonGolfCourses(value.getHoles());
                if (_tmp_2 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_2);
                }

                // maintenanceDays is written with toJsonCourseClosures and read back with
                // parseCourseClosures.
                String _tmp_3 = converters.toJsonCourseClosures(value.getMaintenanceDays());
                if (_tmp_3 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_3);
                }

                // contactPerson is written with toJsonContactPerson and read back with
                // parseContactPerson, so these two must agree on the stored text.
                String _tmp_4 = converters.toJsonContactPerson(value.getContactPerson());
                if (_tmp_4 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_4);
                }

                // courseImagepath is a plain text column, while the similarly named
                // courseGalleryimages just after it goes through a converter.
                if (value.getCourseImagepath() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getCourseImagepath());
                }

                // courseGalleryimages is written with toJsonCourseGalleryImages and read back with
                // parseCourseGalleryImages; both must agree on the stored text.
                String _tmp_5 = converters.toJsonCourseGalleryImages(value.getCourseGalleryimages());
                if (_tmp_5 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_5);
                }

                if (value.getAddress() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getAddress());
                }

                // The column is spelled courseConent, matching the getter; that spelling appears
                // in this insert and in the lookups of both readers and has to stay identical in
                // all three, or getColumnIndexOrThrow fails on read.
                if (value.getCourseConent() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getCourseConent());
                }

                if (value.getCourseCode() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getCourseCode());
                }

                if (value.getBrandName() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getBrandName());
                }

                if (value.getLanguage() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getLanguage());
                }

                // Booleans are stored as 1 or 0; the readers turn any nonzero value back into
                // true, so a 1 written here reads back as true and a 0 as false.
                final int _tmp_6 = value.getCourseGetupdates() ? 1 : 0;
                stmt.bindLong(36, _tmp_6);
                if (value.getCityName() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getCityName());
                }

                if (value.getCountryName() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getCountryName());
                }

                if (value.getCityOid() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getCityOid());
                }

                if (value.getCountryOid() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getCountryOid());
                }

                if (value.getScreenView() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getScreenView());
                }

                if (value.getCourseGolfImage360() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getCourseGolfImage360());
                }

                // numPlayers and numHoles have no null branch; they are bound as longs and read
                // back with getInt, so only values within the int range survive the round trip
                // unchanged.
                stmt.bindLong(43, value.getNumPlayers());
                stmt.bindLong(44, value.getNumHoles());
                if (value.getSelectedDate() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getSelectedDate());
                }

                if (value.getSelectedTime() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getSelectedTime());
                }

                // Both selection flags use the same 1/0 encoding as courseGetupdates and read back
                // as nonzero-means-true.
                final int _tmp_7 = value.getIsSelected() ? 1 : 0;
                stmt.bindLong(47, _tmp_7);
                final int _tmp_8 = value.getIsBookNowClick() ? 1 : 0;
                stmt.bindLong(48, _tmp_8);
                // serverCurrentTime is stored as the text the model holds; this class does no date
                // parsing on it.
                if (value.getServerCurrentTime() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getServerCurrentTime());
                }

                // playerTypeList is written with toJsonGolfPlayers, and both course readers parse
                // the column with parsePlayerTypeList, so a change to either method's text format
                // changes what getCourses and getCourse return.
                String _tmp_9 = converters.toJsonGolfPlayers(value.getPlayerTypeList());
                if (_tmp_9 == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, _tmp_9);
                }
            }
        };
        this.playerTypeInsertionAdapter = new EntityInsertionAdapter<PlayerType>(database) {
            @Override
            public String createQuery() {
                // Four columns, four placeholders, none wrapped in nullif, so the caller's
                // playerTypeID is stored exactly as given and a null id is stored as NULL. Under
                // INSERT OR ABORT, an id that collides with an existing unique key throws instead
                // of overwriting that row.
                return "INSERT OR ABORT INTO `player_golf_masters` (`playerTypeID`,`playerTypeName`,`isDefault`,`isDynamic`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayerType value) {
                if (value.getPlayerTypeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPlayerTypeId());
                }

                if (value.getPlayerTypeName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlayerTypeName());
                }

                // isDefault and isDynamic go in as 1 or 0, and getPlayerTypes reads any nonzero
                // value back as true.
                final int _tmp = value.isDefault() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1 = value.isDynamic() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.brandInsertionAdapter = new EntityInsertionAdapter<ClubInfo>(database) {
            @Override
            public String createQuery() {
                // Nine columns matched by position to nine placeholders; the first, primaryId, is
                // wrapped in nullif(?, 0), so a brand whose primaryId is 0 is inserted with a NULL
                // key.
                return "INSERT OR ABORT INTO `brand_golf_masters` (`primaryId`,`locale`,`clubName`,`content`,`clubImage`,`latitude`,`longitude`,`websiteUrl`,`contact`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClubInfo value) {
                // Brands take their key from getPrimaryId. brandDeletionAdapter and getBrands read
                // and match the same property, unlike courses, whose key travels through
                // lastUpdated.
                stmt.bindLong(1, value.getPrimaryId());
                // Locale is stored per brand and is the only column getBrands filters on, so a
                // brand inserted with a null locale is never returned by that query.
                if (value.getLocale() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLocale());
                }

                if (value.getClubName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClubName());
                }

                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }

                if (value.getClubImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getClubImage());
                }

                if (value.getLatitude() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLatitude());
                }

                if (value.getLongitude() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLongitude());
                }

                if (value.getWebsiteUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getWebsiteUrl());
                }

                if (value.getContact() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getContact());
                }
            }
        };
        this.cartTeeTimeInsertionAdapter = new EntityInsertionAdapter<SlotTime>(database) {
            @Override
            public String createQuery() {
                // Seven columns, seven placeholders; primaryId again passes through nullif(?, 0),
                // so a SlotTime whose rowId is 0 is inserted with a NULL key.
                return "INSERT OR ABORT INTO `golf_cart_tee_times` (`primaryId`,`bookingDate`,`bookingTime`,`confirmTimeNonMemSelectModel`,`offerSlotMap`,`shotgunTime`,`futureTeeTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SlotTime value) {
                // getRowId fills primaryId, and getCartTeeTimes writes primaryId back through
                // setRowId, so a SlotTime read from the table carries the key
                // cartTeeTimeDeletionAdapter needs.
                stmt.bindLong(1, value.getRowId());
                if (value.getBookingDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBookingDate());
                }

                if (value.getBookingTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookingTime());
                }

                // confirmTimeNonMemSelectModel and offerSlotMap are bound as plain strings with no
                // converter, so any structure inside them is kept as the text the caller supplied.
                if (value.getConfirmTimeNonMemSelectModel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getConfirmTimeNonMemSelectModel());
                }

                if (value.getOfferSlotMap() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOfferSlotMap());
                }

                if (value.getShotgunTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getShotgunTime());
                }

                // futureTeeTime is this table's only flag and uses the same 1/0 encoding, read
                // back as nonzero-means-true.
                final int _tmp = value.getFutureTeeTime() ? 1 : 0;
                stmt.bindLong(7, _tmp);
            }
        };
        this.courseDeletionAdapter = new EntityDeletionOrUpdateAdapter<CourseInfo>(database) {
            @Override
            public String createQuery() {
                // Only primaryId takes part in the match, so no other column of the passed course
                // has to agree with the stored row.
                return "DELETE FROM `course_golf_masters` WHERE `primaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CourseInfo value) {
                // Binds lastUpdated as the key, mirroring the insertion adapter. Because insertion
                // turns a 0 key into NULL, a course inserted with lastUpdated 0 is not stored
                // under 0, so that same object deletes nothing; a copy returned by getCourses or
                // getCourse carries the real key.
                stmt.bindLong(1, value.getLastUpdated());
            }
        };
        this.playerTypeDeletionAdapter = new EntityDeletionOrUpdateAdapter<PlayerType>(database) {
            @Override
            public String createQuery() {
                // Matches playerTypeID as text; a PlayerType whose id is null binds NULL, and
                // since a comparison with NULL is never true in SQL, that element deletes nothing.
                return "DELETE FROM `player_golf_masters` WHERE `playerTypeID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayerType value) {
                if (value.getPlayerTypeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPlayerTypeId());
                }
            }
        };
        this.brandDeletionAdapter = new EntityDeletionOrUpdateAdapter<ClubInfo>(database) {
            @Override
            public String createQuery() {
                // Brand rows are matched only on primaryId; locale and the other columns are
                // ignored.
                return "DELETE FROM `brand_golf_masters` WHERE `primaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClubInfo value) {
                // As with courses, a brand inserted with primaryId 0 was not stored under 0, so
                // only a copy read back through getBrands carries a key this delete can match.
                stmt.bindLong(1, value.getPrimaryId());
            }
        };
        this.cartTeeTimeDeletionAdapter = new EntityDeletionOrUpdateAdapter<SlotTime>(database) {
            @Override
            public String createQuery() {
                // Tee-time rows are matched only on primaryId, the same condition
                // deleteCartTeeTimeByIdStatement uses.
                return "DELETE FROM `golf_cart_tee_times` WHERE `primaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SlotTime value) {
                // A SlotTime inserted with rowId 0 was not stored under 0; a copy from
                // getCartTeeTimes holds the key that matches.
                stmt.bindLong(1, value.getRowId());
            }
        };
        this.deleteCartTeeTimeByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same condition as cartTeeTimeDeletionAdapter, but the key comes straight from
                // the argument of deleteCartTeeTimeById instead of from a SlotTime.
                final String _query = "DELETE FROM golf_cart_tee_times where primaryId=?";
                return _query;
            }
        };
        this.deleteAllCartTeeTimesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row of golf_cart_tee_times is removed, whatever its
                // booking date or time.
                final String _query = "DELETE FROM golf_cart_tee_times";
                return _query;
            }
        };
    }

    /**
     * Reports no converter classes; the only converter object used here is the converters field,
     * which this class creates itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deletePlayerTypes(List<PlayerType> masters) {
        // Room's guard against blocking calls from inside a coroutine-based suspending
        // transaction; it fails before any transaction is opened here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // database.endTransaction() sits in finally, so it runs even when handleMultiple throws. database.setTransactionSuccessful()
        // is reached only if every entry went through without an exception.
        try {
            // handleMultiple executes the delete once per element in list order and sums the
            // affected rows; that total is discarded, so elements matching no row pass without
            // notice. An empty list opens and commits a transaction that changes nothing.
            playerTypeDeletionAdapter.handleMultiple(masters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteCourses(List<CourseInfo> masters) {
        // Same transaction shape as deletePlayerTypes, with each CourseInfo matched through its
        // lastUpdated value.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Courses whose key is absent from the table simply delete zero rows; the call still
            // commits the rows the other elements removed.
            courseDeletionAdapter.handleMultiple(masters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Each SlotTime goes through cartTeeTimeDeletionAdapter and is matched on primaryId. The same
     * try/finally rule applies: an exception skips database.setTransactionSuccessful() but not database.endTransaction().
     */
    @Override
    public void deleteCartTeeTimes(ArrayList<SlotTime> teeTimes) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Elements already gone delete zero rows: of two tee times where one was deleted
            // earlier, the other is still removed and the call commits.
            cartTeeTimeDeletionAdapter.handleMultiple(teeTimes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The list goes to cartTeeTimeInsertionAdapter, whose statement is INSERT OR ABORT. A row that
     * breaks a constraint throws out of the try, so database.setTransactionSuccessful() is skipped while database.endTransaction()
     * still runs.
     */
    @Override
    public void insertCartTeeTimes(List<SlotTime> teeTimes) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Because ending a transaction that was not marked successful rolls it back, rows
            // inserted earlier from the same list are undone as well: if the third of three tee
            // times conflicts, none of the three remain.
            cartTeeTimeInsertionAdapter.insert(teeTimes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteCartTeeTimeById(long id) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the try. release sits in finally after
        // database.endTransaction(), so the statement is returned for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = deleteCartTeeTimeByIdStatement.acquire();
        // Binding happens before beginTransaction; an id that matches no row is not an error and
        // leaves the table as it was.
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            // The number of deleted rows is returned by executeUpdateDelete and not used, so
            // callers cannot tell a hit from a miss.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteCartTeeTimeByIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllCartTeeTimes() {
        database.assertNotSuspendingTransaction();
        // There is nothing to bind, since the statement has no placeholders. acquire and release
        // are paired the same way as in deleteCartTeeTimeById.
        final SupportSQLiteStatement _stmt = deleteAllCartTeeTimesStatement.acquire();
        database.beginTransaction();
        try {
            // On an already empty table this affects zero rows and the transaction still commits.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllCartTeeTimesStatement.release(_stmt);
        }
    }

    /**
     * The brands go to brandInsertionAdapter, whose INSERT OR ABORT throws on a constraint
     * conflict. When that happens, database.setTransactionSuccessful() is skipped.
     */
    @Override
    public void insertBrands(List<ClubInfo> brands) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Rollback covers the whole batch: inserting five brands where the fourth conflicts
            // leaves none of the five in brand_golf_masters.
            brandInsertionAdapter.insert(brands);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<SlotTime> getCartTeeTimes() {
        // Reads every tee time with no filter and no ORDER BY, so the order of the returned list
        // is whatever SQLite yields.
        final String _sql = "SELECT * FROM golf_cart_tee_times";
        // Zero bind arguments; the pooled query goes back to Room through release in the finally
        // block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The false argument asks for the cursor as returned rather than a copied one, and null
        // means no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop; getColumnIndexOrThrow
            // throws when a column is absent, so a table lacking any of these seven columns fails
            // here before any row is mapped.
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
            final int _cursorIndexOfBookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTime");
            final int _cursorIndexOfConfirmTimeNonMemSelectModel = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmTimeNonMemSelectModel");
            final int _cursorIndexOfOfferSlotMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offerSlotMap");
            final int _cursorIndexOfShotgunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shotgunTime");
            final int _cursorIndexOfFutureTeeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "futureTeeTime");
            // Pre-sized to the row count so adding each mapped row does not grow the list.
            final List<SlotTime> _result = new ArrayList<SlotTime>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SlotTime _item;
                _item = new SlotTime();
                // primaryId is read as a long into rowId, which lets the returned objects be
                // passed straight to deleteCartTeeTimes.
                _item.setRowId(_cursor.getLong(_cursorIndexOfPrimaryId));
                // Each text column is tested with isNull first, so SQL NULL becomes a null field
                // while an empty string stays empty.
                if (_cursor.isNull(_cursorIndexOfBookingDate)) {
                    _item.setBookingDate(null);
                } else {
                    _item.setBookingDate(_cursor.getString(_cursorIndexOfBookingDate));
                }
                if (_cursor.isNull(_cursorIndexOfBookingTime)) {
                    _item.setBookingTime(null);
                } else {
                    _item.setBookingTime(_cursor.getString(_cursorIndexOfBookingTime));
                }
                if (_cursor.isNull(_cursorIndexOfConfirmTimeNonMemSelectModel)) {
                    _item.setConfirmTimeNonMemSelectModel(null);
                } else {
                    _item.setConfirmTimeNonMemSelectModel(_cursor.getString(_cursorIndexOfConfirmTimeNonMemSelectModel));
                }
                if (_cursor.isNull(_cursorIndexOfOfferSlotMap)) {
                    _item.setOfferSlotMap(null);
                } else {
                    _item.setOfferSlotMap(_cursor.getString(_cursorIndexOfOfferSlotMap));
                }
                if (_cursor.isNull(_cursorIndexOfShotgunTime)) {
                    _item.setShotgunTime(null);
                } else {
                    _item.setShotgunTime(_cursor.getString(_cursorIndexOfShotgunTime));
                }
                final int _tmp;
                // Any nonzero value means true: 1 and 2 both read as true, 0 as false.
                _tmp = _cursor.getInt(_cursorIndexOfFutureTeeTime);
                _item.setFutureTeeTime(_tmp != 0);
                _result.add(_item);
            }
            // An empty table yields an empty list, never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The PlayerType list goes to playerTypeInsertionAdapter. Its INSERT OR ABORT throws on a row
     * that breaks a constraint, and database.setTransactionSuccessful() is then skipped.
     */
    @Override
    public void insertPlayerTypes(List<PlayerType> masters) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            playerTypeInsertionAdapter.insert(masters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The CourseInfo list goes to courseInsertionAdapter. A failing row throws out of the try, and
     * database.setTransactionSuccessful() is never reached for that call.
     */
    @Override
    public void insertCourses(List<CourseInfo> masters) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            courseInsertionAdapter.insert(masters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<PlayerType> getPlayerTypes() {
        // player_golf_masters is read in full; unlike courses and brands there is no locale
        // filter.
        final String _sql = "SELECT * FROM player_golf_masters";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Only four columns are looked up, matching the four the player-type insert writes.
            final int _cursorIndexOfPlayerTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTypeID");
            final int _cursorIndexOfPlayerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTypeName");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamic");
            final List<PlayerType> _result = new ArrayList<PlayerType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayerType _item;
                _item = new PlayerType();
                // A NULL playerTypeID comes back as null, the same value the insert stores for a
                // null id.
                if (_cursor.isNull(_cursorIndexOfPlayerTypeID)) {
                    _item.setPlayerTypeId(null);
                } else {
                    _item.setPlayerTypeId(_cursor.getString(_cursorIndexOfPlayerTypeID));
                }
                if (_cursor.isNull(_cursorIndexOfPlayerTypeName)) {
                    _item.setPlayerTypeName(null);
                } else {
                    _item.setPlayerTypeName(_cursor.getString(_cursorIndexOfPlayerTypeName));
                }
                final boolean _tmpIsDefault;
                final int _tmp;
                // isDefault and isDynamic use the nonzero-means-true decoding of the 1/0 values
                // the insert wrote.
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp != 0;
                _item.setDefault(_tmpIsDefault);
                final boolean _tmpIsDynamic;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDynamic);
                _tmpIsDynamic = _tmp_1 != 0;
                _item.setDynamic(_tmpIsDynamic);
                _result.add(_item);
            }
            // With no rows the result is an empty list, never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ClubInfo> getBrands(String locale) {
        // Filters by exact locale; since locale=? with a bound NULL never matches in SQL, a null
        // locale returns an empty list rather than the brands stored with a NULL locale.
        final String _sql = "SELECT * FROM brand_golf_masters WHERE locale=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (locale == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, locale);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfClubImage = CursorUtil.getColumnIndexOrThrow(_cursor, "clubImage");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
            final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
            final List<ClubInfo> _result = new ArrayList<ClubInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClubInfo _item;
                _item = new ClubInfo();
                // primaryId is read back through setPrimaryId, so each returned ClubInfo holds the
                // key brandDeletionAdapter binds.
                _item.setPrimaryId(_cursor.getLong(_cursorIndexOfPrimaryId));
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _item.setLocale(null);
                } else {
                    _item.setLocale(_cursor.getString(_cursorIndexOfLocale));
                }
                if (_cursor.isNull(_cursorIndexOfClubName)) {
                    _item.setClubName(null);
                } else {
                    _item.setClubName(_cursor.getString(_cursorIndexOfClubName));
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.setContent(null);
                } else {
                    _item.setContent(_cursor.getString(_cursorIndexOfContent));
                }
                if (_cursor.isNull(_cursorIndexOfClubImage)) {
                    _item.setClubImage(null);
                } else {
                    _item.setClubImage(_cursor.getString(_cursorIndexOfClubImage));
                }
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _item.setLatitude(null);
                } else {
                    _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                }
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _item.setLongitude(null);
                } else {
                    _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                }
                if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                    _item.setWebsiteUrl(null);
                } else {
                    _item.setWebsiteUrl(_cursor.getString(_cursorIndexOfWebsiteUrl));
                }
                if (_cursor.isNull(_cursorIndexOfContact)) {
                    _item.setContact(null);
                } else {
                    _item.setContact(_cursor.getString(_cursorIndexOfContact));
                }
                _result.add(_item);
            }
            // A locale with no brands yields an empty list, never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CourseInfo> getCourses(String locale) {
        // Same locale rule as getBrands: exact match only, and a null locale returns nothing. Each
        // matching course comes back with all fifty columns mapped.
        final String _sql = "SELECT * FROM course_golf_masters WHERE locale=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (locale == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, locale);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The index named for lastUpdated points at the primaryId column: the stored key is
            // placed in the model's lastUpdated, the property the course insertion and deletion
            // adapters read as the key.
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfCourseID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseID");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfCourseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStartTime");
            final int _cursorIndexOfCourseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseEndTime");
            final int _cursorIndexOfCourseIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseIntervalTime");
            final int _cursorIndexOfBookingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDays");
            final int _cursorIndexOfIsRedemptionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedemptionAllowed");
            final int _cursorIndexOfShotgunDays = CursorUtil.getColumnIndexOrThrow(_cursor, "shotgunDays");
            final int _cursorIndexOfClubID = CursorUtil.getColumnIndexOrThrow(_cursor, "clubID");
            final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCourseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImage");
            final int _cursorIndexOfCourseListingImg = CursorUtil.getColumnIndexOrThrow(_cursor, "courseListingImg");
            final int _cursorIndexOfCourseOid = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOid");
            final int _cursorIndexOfImage360 = CursorUtil.getColumnIndexOrThrow(_cursor, "image360");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfGalleryImages = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryImages");
            final int _cursorIndexOfHoles = CursorUtil.getColumnIndexOrThrow(_cursor, "holes");
            final int _cursorIndexOfMaintenanceDays = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenanceDays");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfCourseImagepath = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagepath");
            final int _cursorIndexOfCourseGalleryimages = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGalleryimages");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCourseConent = CursorUtil.getColumnIndexOrThrow(_cursor, "courseConent");
            final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCourseGetupdates = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGetupdates");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
            final int _cursorIndexOfCityOid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityOid");
            final int _cursorIndexOfCountryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "countryOid");
            final int _cursorIndexOfScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "screenView");
            final int _cursorIndexOfCourseGolfImage360 = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGolfImage360");
            final int _cursorIndexOfNumPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "numPlayers");
            final int _cursorIndexOfNumHoles = CursorUtil.getColumnIndexOrThrow(_cursor, "numHoles");
            final int _cursorIndexOfSelectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDate");
            final int _cursorIndexOfSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTime");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfIsBookNowClick = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookNowClick");
            final int _cursorIndexOfServerCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCurrentTime");
            final int _cursorIndexOfPlayerTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTypeList");
            final List<CourseInfo> _result = new ArrayList<CourseInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CourseInfo _item;
                _item = new CourseInfo();
                final long _tmpLastUpdated;
                _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                _item.setLastUpdated(_tmpLastUpdated);
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _item.setLocale(null);
                } else {
                    _item.setLocale(_cursor.getString(_cursorIndexOfLocale));
                }
                final float _tmpDistance;
                // Distance is read with getFloat, whatever precision the stored value has.
                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                _item.setDistance(_tmpDistance);
                if (_cursor.isNull(_cursorIndexOfCourseID)) {
                    _item.setCourseID(null);
                } else {
                    _item.setCourseID(_cursor.getString(_cursorIndexOfCourseID));
                }
                final int _tmpViewType;
                // viewType is read with getInt, which is why it has to fit in an int when written.
                _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
                _item.setViewType(_tmpViewType);
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _item.setCourseName(null);
                } else {
                    _item.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
                }
                if (_cursor.isNull(_cursorIndexOfCourseStartTime)) {
                    _item.setCourseStartTime(null);
                } else {
                    _item.setCourseStartTime(_cursor.getString(_cursorIndexOfCourseStartTime));
                }
                if (_cursor.isNull(_cursorIndexOfCourseEndTime)) {
                    _item.setCourseEndTime(null);
                } else {
                    _item.setCourseEndTime(_cursor.getString(_cursorIndexOfCourseEndTime));
                }
                if (_cursor.isNull(_cursorIndexOfCourseIntervalTime)) {
                    _item.setCourseIntervalTime(null);
                } else {
                    _item.setCourseIntervalTime(_cursor.getString(_cursorIndexOfCourseIntervalTime));
                }
                if (_cursor.isNull(_cursorIndexOfBookingDays)) {
                    _item.setBookingDays(null);
                } else {
                    _item.setBookingDays(_cursor.getString(_cursorIndexOfBookingDays));
                }
                if (_cursor.isNull(_cursorIndexOfIsRedemptionAllowed)) {
                    _item.setIsRedemptionAllowed(null);
                } else {
                    _item.setIsRedemptionAllowed(_cursor.getString(_cursorIndexOfIsRedemptionAllowed));
                }
                // A NULL shotgunDays column reaches parseStrings as null; what the model then
                // holds depends on parseStrings.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfShotgunDays)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfShotgunDays);
                }
                _item.setShotgunDays(converters.parseStrings(_tmp));
                if (_cursor.isNull(_cursorIndexOfClubID)) {
                    _item.setClubID(null);
                } else {
                    _item.setClubID(_cursor.getString(_cursorIndexOfClubID));
                }
                if (_cursor.isNull(_cursorIndexOfClubName)) {
                    _item.setClubName(null);
                } else {
                    _item.setClubName(_cursor.getString(_cursorIndexOfClubName));
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.setContent(null);
                } else {
                    _item.setContent(_cursor.getString(_cursorIndexOfContent));
                }
                if (_cursor.isNull(_cursorIndexOfCourseImage)) {
                    _item.setCourseImage(null);
                } else {
                    _item.setCourseImage(_cursor.getString(_cursorIndexOfCourseImage));
                }
                if (_cursor.isNull(_cursorIndexOfCourseListingImg)) {
                    _item.setCourseListingImg(null);
                } else {
                    _item.setCourseListingImg(_cursor.getString(_cursorIndexOfCourseListingImg));
                }
                if (_cursor.isNull(_cursorIndexOfCourseOid)) {
                    _item.setCourseOid(null);
                } else {
                    _item.setCourseOid(_cursor.getString(_cursorIndexOfCourseOid));
                }
                if (_cursor.isNull(_cursorIndexOfImage360)) {
                    _item.setImage360(null);
                } else {
                    _item.setImage360(_cursor.getString(_cursorIndexOfImage360));
                }
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _item.setVideoUrl(null);
                } else {
                    _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
                }
                if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                    _item.setWebsiteUrl(null);
                } else {
                    _item.setWebsiteUrl(_cursor.getString(_cursorIndexOfWebsiteUrl));
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.setPhoneNumber(null);
                } else {
                    _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
                }
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _item.setLatitude(null);
                } else {
                    _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                }
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _item.setLongitude(null);
                } else {
                    _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfGalleryImages)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfGalleryImages);
                }
                // galleryImages is decoded with parseStrings, the partner of the toJsonStrings
                // call in the insert.
                _item.setGalleryImages(converters.parseStrings(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHoles)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfHoles);
                }
                _item.setHoles(converters.parseGolfCourses(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMaintenanceDays)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMaintenanceDays);
                }
                _item.setMaintenanceDays(converters.parseCourseClosures(_tmp_3));
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfContactPerson);
                }
                _item.setContactPerson(converters.parseContactPerson(_tmp_4));
                if (_cursor.isNull(_cursorIndexOfCourseImagepath)) {
                    _item.setCourseImagepath(null);
                } else {
                    _item.setCourseImagepath(_cursor.getString(_cursorIndexOfCourseImagepath));
                }
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCourseGalleryimages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfCourseGalleryimages);
                }
                _item.setCourseGalleryimages(converters.parseCourseGalleryImages(_tmp_5));
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _item.setAddress(null);
                } else {
                    _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
                }
                if (_cursor.isNull(_cursorIndexOfCourseConent)) {
                    _item.setCourseConent(null);
                } else {
                    _item.setCourseConent(_cursor.getString(_cursorIndexOfCourseConent));
                }
                if (_cursor.isNull(_cursorIndexOfCourseCode)) {
                    _item.setCourseCode(null);
                } else {
                    _item.setCourseCode(_cursor.getString(_cursorIndexOfCourseCode));
                }
                if (_cursor.isNull(_cursorIndexOfBrandName)) {
                    _item.setBrandName(null);
                } else {
                    _item.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                }
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _item.setLanguage(null);
                } else {
                    _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                }
                final boolean _tmpCourseGetupdates;
                final int _tmp_6;
                // courseGetupdates decodes the 1/0 flag written at insert, with any nonzero value
                // read as true.
                _tmp_6 = _cursor.getInt(_cursorIndexOfCourseGetupdates);
                _tmpCourseGetupdates = _tmp_6 != 0;
                _item.setCourseGetupdates(_tmpCourseGetupdates);
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _item.setCityName(null);
                } else {
                    _item.setCityName(_cursor.getString(_cursorIndexOfCityName));
                }
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _item.setCountryName(null);
                } else {
                    _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
                }
                if (_cursor.isNull(_cursorIndexOfCityOid)) {
                    _item.setCityOid(null);
                } else {
                    _item.setCityOid(_cursor.getString(_cursorIndexOfCityOid));
                }
                if (_cursor.isNull(_cursorIndexOfCountryOid)) {
                    _item.setCountryOid(null);
                } else {
                    _item.setCountryOid(_cursor.getString(_cursorIndexOfCountryOid));
                }
                if (_cursor.isNull(_cursorIndexOfScreenView)) {
                    _item.setScreenView(null);
                } else {
                    _item.setScreenView(_cursor.getString(_cursorIndexOfScreenView));
                }
                if (_cursor.isNull(_cursorIndexOfCourseGolfImage360)) {
                    _item.setCourseGolfImage360(null);
                } else {
                    _item.setCourseGolfImage360(_cursor.getString(_cursorIndexOfCourseGolfImage360));
                }
                final int _tmpNumPlayers;
                // numPlayers and numHoles are read with getInt from values the insert bound as
                // longs.
                _tmpNumPlayers = _cursor.getInt(_cursorIndexOfNumPlayers);
                _item.setNumPlayers(_tmpNumPlayers);
                final int _tmpNumHoles;
                _tmpNumHoles = _cursor.getInt(_cursorIndexOfNumHoles);
                _item.setNumHoles(_tmpNumHoles);
                if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
                    _item.setSelectedDate(null);
                } else {
                    _item.setSelectedDate(_cursor.getString(_cursorIndexOfSelectedDate));
                }
                if (_cursor.isNull(_cursorIndexOfSelectedTime)) {
                    _item.setSelectedTime(null);
                } else {
                    _item.setSelectedTime(_cursor.getString(_cursorIndexOfSelectedTime));
                }
                final boolean _tmpIsSelected;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_7 != 0;
                _item.setIsSelected(_tmpIsSelected);
                final boolean _tmpIsBookNowClick;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsBookNowClick);
                _tmpIsBookNowClick = _tmp_8 != 0;
                _item.setIsBookNowClick(_tmpIsBookNowClick);
                if (_cursor.isNull(_cursorIndexOfServerCurrentTime)) {
                    _item.setServerCurrentTime(null);
                } else {
                    _item.setServerCurrentTime(_cursor.getString(_cursorIndexOfServerCurrentTime));
                }
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfPlayerTypeList)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfPlayerTypeList);
                }
                // parsePlayerTypeList decodes the text toJsonGolfPlayers wrote; a NULL column is
                // passed to it as null.
                _item.setPlayerTypeList(converters.parsePlayerTypeList(_tmp_9));
                _result.add(_item);
            }
            // A locale with no courses yields an empty list, never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CourseInfo getCourse(String courseID, String locale) {
        // courseId in the SQL matches the courseID column because SQLite compares column names
        // without regard to case. Both conditions must hold, and a null argument binds NULL, which
        // matches no row.
        final String _sql = "SELECT * FROM course_golf_masters WHERE courseId=? AND locale=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (courseID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, courseID);
        }
        if (locale == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, locale);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column lookups and the mapping below are identical to getCourses, so a change to the
            // course columns has to be made in both readers.
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfCourseID = CursorUtil.getColumnIndexOrThrow(_cursor, "courseID");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final int _cursorIndexOfCourseStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStartTime");
            final int _cursorIndexOfCourseEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseEndTime");
            final int _cursorIndexOfCourseIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "courseIntervalTime");
            final int _cursorIndexOfBookingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDays");
            final int _cursorIndexOfIsRedemptionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedemptionAllowed");
            final int _cursorIndexOfShotgunDays = CursorUtil.getColumnIndexOrThrow(_cursor, "shotgunDays");
            final int _cursorIndexOfClubID = CursorUtil.getColumnIndexOrThrow(_cursor, "clubID");
            final int _cursorIndexOfClubName = CursorUtil.getColumnIndexOrThrow(_cursor, "clubName");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCourseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImage");
            final int _cursorIndexOfCourseListingImg = CursorUtil.getColumnIndexOrThrow(_cursor, "courseListingImg");
            final int _cursorIndexOfCourseOid = CursorUtil.getColumnIndexOrThrow(_cursor, "courseOid");
            final int _cursorIndexOfImage360 = CursorUtil.getColumnIndexOrThrow(_cursor, "image360");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfGalleryImages = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryImages");
            final int _cursorIndexOfHoles = CursorUtil.getColumnIndexOrThrow(_cursor, "holes");
            final int _cursorIndexOfMaintenanceDays = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenanceDays");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfCourseImagepath = CursorUtil.getColumnIndexOrThrow(_cursor, "courseImagepath");
            final int _cursorIndexOfCourseGalleryimages = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGalleryimages");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCourseConent = CursorUtil.getColumnIndexOrThrow(_cursor, "courseConent");
            final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfCourseGetupdates = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGetupdates");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
            final int _cursorIndexOfCityOid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityOid");
            final int _cursorIndexOfCountryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "countryOid");
            final int _cursorIndexOfScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "screenView");
            final int _cursorIndexOfCourseGolfImage360 = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGolfImage360");
            final int _cursorIndexOfNumPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "numPlayers");
            final int _cursorIndexOfNumHoles = CursorUtil.getColumnIndexOrThrow(_cursor, "numHoles");
            final int _cursorIndexOfSelectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDate");
            final int _cursorIndexOfSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTime");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfIsBookNowClick = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookNowClick");
            final int _cursorIndexOfServerCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCurrentTime");
            final int _cursorIndexOfPlayerTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "playerTypeList");
            final CourseInfo _result;
            // Only the first row is mapped; with no ORDER BY, if several rows share the same
            // courseID and locale, which one is returned is not fixed by this query.
            if (_cursor.moveToFirst()) {
                // Each field is filled exactly as getCourses fills it, including the key going
                // into lastUpdated.
                _result = new CourseInfo();
                final long _tmpLastUpdated;
                _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                _result.setLastUpdated(_tmpLastUpdated);
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _result.setLocale(null);
                } else {
                    _result.setLocale(_cursor.getString(_cursorIndexOfLocale));
                }
                final float _tmpDistance;
                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                _result.setDistance(_tmpDistance);
                if (_cursor.isNull(_cursorIndexOfCourseID)) {
                    _result.setCourseID(null);
                } else {
                    _result.setCourseID(_cursor.getString(_cursorIndexOfCourseID));
                }
                final int _tmpViewType;
                _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
                _result.setViewType(_tmpViewType);
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _result.setCourseName(null);
                } else {
                    _result.setCourseName(_cursor.getString(_cursorIndexOfCourseName));
                }
                if (_cursor.isNull(_cursorIndexOfCourseStartTime)) {
                    _result.setCourseStartTime(null);
                } else {
                    _result.setCourseStartTime(_cursor.getString(_cursorIndexOfCourseStartTime));
                }
                if (_cursor.isNull(_cursorIndexOfCourseEndTime)) {
                    _result.setCourseEndTime(null);
                } else {
                    _result.setCourseEndTime(_cursor.getString(_cursorIndexOfCourseEndTime));
                }
                if (_cursor.isNull(_cursorIndexOfCourseIntervalTime)) {
                    _result.setCourseIntervalTime(null);
                } else {
                    _result.setCourseIntervalTime(_cursor.getString(_cursorIndexOfCourseIntervalTime));
                }
                if (_cursor.isNull(_cursorIndexOfBookingDays)) {
                    _result.setBookingDays(null);
                } else {
                    _result.setBookingDays(_cursor.getString(_cursorIndexOfBookingDays));
                }
                if (_cursor.isNull(_cursorIndexOfIsRedemptionAllowed)) {
                    _result.setIsRedemptionAllowed(null);
                } else {
                    _result.setIsRedemptionAllowed(_cursor.getString(_cursorIndexOfIsRedemptionAllowed));
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfShotgunDays)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfShotgunDays);
                }
                _result.setShotgunDays(converters.parseStrings(_tmp));
                if (_cursor.isNull(_cursorIndexOfClubID)) {
                    _result.setClubID(null);
                } else {
                    _result.setClubID(_cursor.getString(_cursorIndexOfClubID));
                }
                if (_cursor.isNull(_cursorIndexOfClubName)) {
                    _result.setClubName(null);
                } else {
                    _result.setClubName(_cursor.getString(_cursorIndexOfClubName));
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _result.setContent(null);
                } else {
                    _result.setContent(_cursor.getString(_cursorIndexOfContent));
                }
                if (_cursor.isNull(_cursorIndexOfCourseImage)) {
                    _result.setCourseImage(null);
                } else {
                    _result.setCourseImage(_cursor.getString(_cursorIndexOfCourseImage));
                }
                if (_cursor.isNull(_cursorIndexOfCourseListingImg)) {
                    _result.setCourseListingImg(null);
                } else {
                    _result.setCourseListingImg(_cursor.getString(_cursorIndexOfCourseListingImg));
                }
                if (_cursor.isNull(_cursorIndexOfCourseOid)) {
                    _result.setCourseOid(null);
                } else {
                    _result.setCourseOid(_cursor.getString(_cursorIndexOfCourseOid));
                }
                if (_cursor.isNull(_cursorIndexOfImage360)) {
                    _result.setImage360(null);
                } else {
                    _result.setImage360(_cursor.getString(_cursorIndexOfImage360));
                }
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _result.setVideoUrl(null);
                } else {
                    _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
                }
                if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
                    _result.setWebsiteUrl(null);
                } else {
                    _result.setWebsiteUrl(_cursor.getString(_cursorIndexOfWebsiteUrl));
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _result.setPhoneNumber(null);
                } else {
                    _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
                }
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _result.setLatitude(null);
                } else {
                    _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                }
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _result.setLongitude(null);
                } else {
                    _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfGalleryImages)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfGalleryImages);
                }
                _result.setGalleryImages(converters.parseStrings(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHoles)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfHoles);
                }
                _result.setHoles(converters.parseGolfCourses(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMaintenanceDays)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMaintenanceDays);
                }
                _result.setMaintenanceDays(converters.parseCourseClosures(_tmp_3));
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfContactPerson);
                }
                _result.setContactPerson(converters.parseContactPerson(_tmp_4));
                if (_cursor.isNull(_cursorIndexOfCourseImagepath)) {
                    _result.setCourseImagepath(null);
                } else {
                    _result.setCourseImagepath(_cursor.getString(_cursorIndexOfCourseImagepath));
                }
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCourseGalleryimages)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfCourseGalleryimages);
                }
                _result.setCourseGalleryimages(converters.parseCourseGalleryImages(_tmp_5));
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _result.setAddress(null);
                } else {
                    _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
                }
                if (_cursor.isNull(_cursorIndexOfCourseConent)) {
                    _result.setCourseConent(null);
                } else {
                    _result.setCourseConent(_cursor.getString(_cursorIndexOfCourseConent));
                }
                if (_cursor.isNull(_cursorIndexOfCourseCode)) {
                    _result.setCourseCode(null);
                } else {
                    _result.setCourseCode(_cursor.getString(_cursorIndexOfCourseCode));
                }
                if (_cursor.isNull(_cursorIndexOfBrandName)) {
                    _result.setBrandName(null);
                } else {
                    _result.setBrandName(_cursor.getString(_cursorIndexOfBrandName));
                }
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _result.setLanguage(null);
                } else {
                    _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                }
                final boolean _tmpCourseGetupdates;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfCourseGetupdates);
                _tmpCourseGetupdates = _tmp_6 != 0;
                _result.setCourseGetupdates(_tmpCourseGetupdates);
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _result.setCityName(null);
                } else {
                    _result.setCityName(_cursor.getString(_cursorIndexOfCityName));
                }
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _result.setCountryName(null);
                } else {
                    _result.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
                }
                if (_cursor.isNull(_cursorIndexOfCityOid)) {
                    _result.setCityOid(null);
                } else {
                    _result.setCityOid(_cursor.getString(_cursorIndexOfCityOid));
                }
                if (_cursor.isNull(_cursorIndexOfCountryOid)) {
                    _result.setCountryOid(null);
                } else {
                    _result.setCountryOid(_cursor.getString(_cursorIndexOfCountryOid));
                }
                if (_cursor.isNull(_cursorIndexOfScreenView)) {
                    _result.setScreenView(null);
                } else {
                    _result.setScreenView(_cursor.getString(_cursorIndexOfScreenView));
                }
                if (_cursor.isNull(_cursorIndexOfCourseGolfImage360)) {
                    _result.setCourseGolfImage360(null);
                } else {
                    _result.setCourseGolfImage360(_cursor.getString(_cursorIndexOfCourseGolfImage360));
                }
                final int _tmpNumPlayers;
                _tmpNumPlayers = _cursor.getInt(_cursorIndexOfNumPlayers);
                _result.setNumPlayers(_tmpNumPlayers);
                final int _tmpNumHoles;
                _tmpNumHoles = _cursor.getInt(_cursorIndexOfNumHoles);
                _result.setNumHoles(_tmpNumHoles);
                if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
                    _result.setSelectedDate(null);
                } else {
                    _result.setSelectedDate(_cursor.getString(_cursorIndexOfSelectedDate));
                }
                if (_cursor.isNull(_cursorIndexOfSelectedTime)) {
                    _result.setSelectedTime(null);
                } else {
                    _result.setSelectedTime(_cursor.getString(_cursorIndexOfSelectedTime));
                }
                final boolean _tmpIsSelected;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_7 != 0;
                _result.setIsSelected(_tmpIsSelected);
                final boolean _tmpIsBookNowClick;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsBookNowClick);
                _tmpIsBookNowClick = _tmp_8 != 0;
                _result.setIsBookNowClick(_tmpIsBookNowClick);
                if (_cursor.isNull(_cursorIndexOfServerCurrentTime)) {
                    _result.setServerCurrentTime(null);
                } else {
                    _result.setServerCurrentTime(_cursor.getString(_cursorIndexOfServerCurrentTime));
                }
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfPlayerTypeList)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfPlayerTypeList);
                }
                _result.setPlayerTypeList(converters.parsePlayerTypeList(_tmp_9));
            } else {
                // No matching row gives null, not an empty CourseInfo, so callers have to test for
                // null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and query are released even when a converter throws while parsing a
            // column.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteBrands(List<ClubInfo> brands) {
        // Same transaction shape as the other batch deletes: one commit for the whole list, or a
        // rollback if any element throws.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each brand is matched through getPrimaryId; brands not in the table delete zero rows
            // without error.
            brandDeletionAdapter.handleMultiple(brands);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
