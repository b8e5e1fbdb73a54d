/*
 * Computes prices, discounts, tee-time lists and request objects for golf tee-time booking, and
 * turns cart rows stored as JSON back into objects. On the search side, addTeeTime builds the
 * course selection that buildTimeSlotMap, getAvailableHoles, isSlotInFuture and buildSlotBookings
 * read. On the cart side, buildCartEntries stores picked slots as JSON and toBookingItems restores
 * them. From those restored items, toSummaryItems, buildCartSummary, buildJobItems and
 * buildDealItems derive list rows, the player-types request, tee times and player groups.
 * buildFinalCart combines the groups' picks with the tee times into PlayerDetail prices, which the
 * slotTotal-based totals, savings and redeemable amounts then read. The only fields are the two
 * date patterns, but many methods change the lists and models passed in, so callers see the
 * changes in their own objects.
 */
package com.welriza.viya.booking.pricing;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.bookTable.model.DayAvailability;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingRequest;
import com.welriza.viya.booking.model.CourseSettings;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.booking.model.SlotLockRequest;
import com.welriza.viya.booking.model2.AvailabilityResponse;
import com.welriza.viya.booking.model2.BookingDetails;
import com.welriza.viya.booking.model2.BookingDetails2;
import com.welriza.viya.booking.model2.BookingDetails3;
import com.welriza.viya.booking.model2.BookingModification;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.model2.BookingResult;
import com.welriza.viya.booking.model2.CartItem;
import com.welriza.viya.booking.model2.ClubSelectionItem;
import com.welriza.viya.booking.model2.CouponDetail2;
import com.welriza.viya.booking.model2.CourseBooking;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.CourseMessage;
import com.welriza.viya.booking.model2.DealDetail;
import com.welriza.viya.booking.model2.PlayerDeal;
import com.welriza.viya.booking.model2.PlayerDetail;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.google.gson.Gson;
import com.welriza.viya.card.model.PaymentRequest;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusMessage;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.outlet.model.GolfCourse;
import com.welriza.viya.databinding.DetailBinding2;
import com.welriza.viya.databinding.PlayerScreenBinding;
import com.welriza.viya.golf.booking.model.BookingSlots;
import com.welriza.viya.golf.booking.model.BookingSummary;
import com.welriza.viya.golf.booking.model.BookingSummary2;
import com.welriza.viya.golf.booking.model.GolfBookingRequest;
import com.welriza.viya.golf.booking.model.GolfOffersBundle;
import com.welriza.viya.golf.booking.model.PlayerInfo;
import com.welriza.viya.golf.booking.model.SlotAvailability;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.payment.model.SavedCard;
import com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import io.reactivex.Single;

/**
 * Price, deal and slot rules of golf tee-time booking, shared by the booking screens, their
 * adapters and view models. Holds no state and no dependencies.
 */
public class BookingPriceUseCase {

    /**
     * Pattern of the server date-time text read by parseCalendar; it is parsed with Locale.ENGLISH
     * so digits and field order don't depend on the device locale.
     */
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Day-only pattern used to compare a requested date with the server's today; with " HH:mm"
     * appended, it also reads a booking's start for the calendar event.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    // ---- calendar / slots ----

    public Calendar parseCalendar(String serverDateTime) {
        // Starts from the device clock. When the text is null or doesn't match the pattern, the
        // exception is swallowed and this device time is returned, so callers always get a
        // non-null Calendar.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(serverDateTime));
        } catch (Exception ignored) {
        }
        return calendar;
    }

    public boolean containsItem(List<String> items, String item) {
        // A null list or a null item gives false rather than throwing.
        return items != null && item != null && items.contains(item);
    }

    /** Course id to 1 when the course allows points redemption, else 0. */
    public void fillRedemptionMap(Map<String, Integer> redemptionMap, List<CourseInfo> courses) {
        // A null map or a null list leaves the map untouched. Flag text "Y" or "true" in any case
        // gives 1, and anything else, null included, gives 0. A repeated course id keeps the last
        // course's value.
        if (redemptionMap == null || courses == null) return;
        for (CourseInfo course : courses) {
            redemptionMap.put(course.getCourseID(), "Y".equalsIgnoreCase(course.getIsRedemptionAllowed()) || "true".equalsIgnoreCase(course.getIsRedemptionAllowed()) ? 1 : 0);
        }
    }

    /** One row per course, the one named by the request or courseId checked. */
    public List<ClubSelectionItem> buildPlayerRows(List<CourseInfo> courses, BookingBatch request, String courseId) {
        // A course is ticked when a request of the batch already names it or its id equals
        // courseId. For example, requests for c1 and c2 with courseId c3 tick c1, c2 and c3. Rows
        // keep the courses' order, and null courses give an empty list.
        List<ClubSelectionItem> rows = new ArrayList<>();
        if (courses == null) return rows;
        List<String> selected = new ArrayList<>();
        if (request != null && request.getBookingReqModels() != null) {
            for (BookingRequest r : request.getBookingReqModels()) selected.add(r.getCourseID());
        }
        for (CourseInfo course : courses) {
            ClubSelectionItem item = new ClubSelectionItem();
            item.setCourseGolfRes(course);
            item.setTick(selected.contains(course.getCourseID()) || (courseId != null && courseId.equals(course.getCourseID())));
            rows.add(item);
        }
        return rows;
    }

    /**
     * Each option becomes a row labelled with the number as text and marked when it equals
     * selected. The third constructor argument is 1 for every row when allSelectable is set, else
     * 0. A null options list gives no rows.
     */
    public List<DayAvailability> buildNumberOptions(int selected, boolean allSelectable, List<Integer> options) {
        List<DayAvailability> items = new ArrayList<>();
        if (options == null) return items;
        for (Integer option : options) {
            items.add(new DayAvailability(String.valueOf(option), option == selected, allSelectable ? 1 : 0));
        }
        return items;
    }

    public List<DayAvailability> buildPeopleOptions(int selected) {
        List<Integer> counts = new ArrayList<>();
        // The fixed choice is one to four players, passed with allSelectable false.
        for (int i = 1; i <= 4; i++) counts.add(i);
        return buildNumberOptions(selected, false, counts);
    }

    /** Hole options of the selected courses, or the default holes when no course is selected. */
    public List<DayAvailability> buildPeopleItems(TreeSet<Integer> holes, int selected, boolean hasCourse, List<Integer> defaultHoles) {
        // With a course selected, the TreeSet gives the holes in ascending order without
        // duplicates, e.g. {18, 9, 18} becomes 9, 18. Without a course, or with a null set,
        // defaultHoles are used as given, and a null default list then gives no rows.
        List<Integer> options = hasCourse && holes != null ? new ArrayList<>(holes) : defaultHoles;
        return buildNumberOptions(selected, false, options);
    }

    public double computeGrandTotal(BookingSummary2 summary) {
        // Old booking price plus modification charge, e.g. 300 and 25 give 325; a null summary
        // gives 0.
        if (summary == null) return 0;
        return summary.getOldBookingPrice() + summary.getModificationCharge();
    }

    /** Messages of one course are joined into its first entry. */
    public void mergeGroupsByName(List<CourseMessage> messages) {
        // The LinkedHashMap keeps the first entry of each course name at its original place, so
        // the merged list follows the order in which names first appear.
        Map<String, CourseMessage> byName = new LinkedHashMap<>();
        for (CourseMessage message : messages) {
            // Later entries of a name append their messages to a fresh copy of the first entry's
            // list, which is then set on the first entry. A later entry whose messages are null
            // adds nothing and is dropped.
            CourseMessage first = byName.get(message.getCourseName());
            if (first == null) {
                byName.put(message.getCourseName(), message);
            } else if (message.getMessage() != null) {
                List<String> joined = new ArrayList<>(first.getMessage() == null ? Collections.<String>emptyList() : first.getMessage());
                joined.addAll(message.getMessage());
                first.setMessage(joined);
            }
        }
        // The caller's list is rewritten in place, e.g. [X:a, Y:b, X:c] becomes [X:a,c, Y:b].
        // Entries with a null course name are grouped together under the null key.
        messages.clear();
        messages.addAll(byName.values());
    }

    public int getSelectedHole(List<PlayerType> playerTypes) {
        PlayerType type = defaultType(playerTypes);
        // Id of the default player type parsed to int, or 0 when the list is null or empty.
        // buildSlotBookings sends this same id as each request's MType.
        return type == null ? 0 : FormatUtils.INSTANCE.parseInt(type.getPlayerTypeId());
    }

    public String getSelectedLabel(List<PlayerType> playerTypes) {
        PlayerType type = defaultType(playerTypes);
        return type == null ? "" : type.getPlayerTypeName();
    }

    /**
     * The first type flagged default wins. With none flagged, the first entry is used, and only a
     * null or empty list gives null.
     */
    private PlayerType defaultType(List<PlayerType> playerTypes) {
        if (playerTypes == null) return null;
        for (PlayerType type : playerTypes) if (type.isDefault()) return type;
        return playerTypes.isEmpty() ? null : playerTypes.get(0);
    }

    /**
     * Maps each course id to its shotgun-day list. A repeated id keeps the last course, and null
     * lists are stored as they are.
     */
    public Map<String, List<String>> mapByCode(List<CourseSettings> courses) {
        Map<String, List<String>> map = new HashMap<>();
        if (courses == null) return map;
        for (CourseSettings course : courses) map.put(course.getCourseID(), course.getShotgunDays());
        return map;
    }

    /** Hours (two digits) open on any of the courses on the date, later than the server time when the date is today. */
    public List<String> getAvailableHoles(List<CourseSettings> courses, String date, String serverDateTime) {
        // Takes the hour keys of buildTimeSlotMap, called without an hour filter, which come
        // sorted ascending, and formats them to two digits, e.g. 6 and 13 become "06" and "13".
        // This is the same text form that buildTimeSlotMap's hours filter matches.
        return new ArrayList<>(buildTimeSlotMap(courses, null, date, serverDateTime).keySet().stream().map(h -> String.format(Locale.ENGLISH, "%02d", h)).collect(java.util.stream.Collectors.toList()));
    }

    /** Tee times (HH:mm) by hour, from each course's start, end and interval. */
    public Map<Integer, ArrayList<String>> buildTimeSlotMap(List<CourseSettings> courses, List<String> hours, String date, String serverDateTime) {
        // A TreeMap of TreeSets sorts hours numerically and merges equal times across courses, so
        // two courses both opening at 07:00 give one "07:00" entry.
        Map<Integer, TreeSet<String>> sorted = new java.util.TreeMap<>();
        // A null course list returns before the server time is parsed.
        if (courses == null) return new LinkedHashMap<>();
        Calendar now = parseCalendar(serverDateTime);
        // Whether the date is today is decided by the server's date. If the server text fails to
        // parse, parseCalendar falls back to the device clock.
        boolean today = date != null && date.equals(new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(now.getTime()));
        // Minutes since midnight of the server time, e.g. 14:35 gives 875.
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (CourseSettings course : courses) {
            int start = minutes(course.getCourseStartTime()), end = minutes(course.getCourseEndTime());
            // A zero or negative interval falls back to 10 minutes, which keeps the loop
            // advancing.
            int step = course.getCourseIntervalTime() > 0 ? course.getCourseIntervalTime() : 10;
            // Start and end are both included: 06:00 to 07:00 every 20 minutes gives 06:00, 06:20,
            // 06:40 and 07:00. An end before the start produces nothing.
            for (int m = start; m <= end; m += step) {
                // On today, only times strictly after the current minute remain, so a 14:35 slot
                // is skipped at 14:35.
                if (today && m <= nowMinutes) continue;
                // The hours filter compares two-digit hour text, so it must hold values like "07",
                // not "7".
                if (hours != null && !hours.contains(String.format(Locale.ENGLISH, "%02d", m / 60))) continue;
                sorted.computeIfAbsent(m / 60, k -> new TreeSet<>()).add(String.format(Locale.ENGLISH, "%02d:%02d", m / 60, m % 60));
            }
        }
        // The result is copied into a LinkedHashMap of lists, so the caller gets ascending hours
        // with ascending times in each, e.g. {7: [07:00, 07:20], 8: [08:00]}.
        Map<Integer, ArrayList<String>> map = new LinkedHashMap<>();
        for (Map.Entry<Integer, TreeSet<String>> e : sorted.entrySet()) map.put(e.getKey(), new ArrayList<>(e.getValue()));
        return map;
    }

    /**
     * Converts "HH:mm" to minutes since midnight, e.g. "06:30" gives 390. Null, or text without a
     * colon, counts as 0, i.e. midnight. Only the first two colon-separated parts are read, so
     * "06:30:00" also gives 390.
     */
    private int minutes(String time) {
        if (time == null || !time.contains(":")) return 0;
        String[] parts = time.split(":");
        return FormatUtils.INSTANCE.parseInt(parts[0].trim()) * 60 + FormatUtils.INSTANCE.parseInt(parts[1].trim());
    }

    /** True while a tee time is left today on one of the courses. */
    public boolean isSlotInFuture(List<CourseSettings> courses, String serverDateTime) {
        // Formats the server's own date as the requested date, so buildTimeSlotMap applies its
        // after-now filter. Returns false once every course's last tee time has passed, or when no
        // course is given.
        String today = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(parseCalendar(serverDateTime).getTime());
        return !buildTimeSlotMap(courses, null, today, serverDateTime).isEmpty();
    }

    /**
     * Builds one request per selected course, all sharing the searched date, time, people and
     * holes. Shotgun times are asked for only on courses with a non-empty shotgun-day list. A null
     * course list gives a batch with an empty request list.
     */
    public BookingBatch buildSlotBookings(String date, String time, int numOfPeople, int numOfHoles, List<CourseSettings> courses, List<PlayerType> playerTypes) {
        BookingBatch batch = new BookingBatch();
        List<BookingRequest> requests = new ArrayList<>();
        if (courses != null) {
            for (CourseSettings course : courses) {
                BookingRequest request = new BookingRequest();
                request.setCourseID(course.getCourseID());
                request.setClubID(String.valueOf(course.getClubID()));
                request.setBookingDate(date);
                request.setBookingTime(time);
                request.setPax(String.valueOf(numOfPeople));
                request.setHoles(String.valueOf(numOfHoles));
                request.setIncShotGunTimes(course.getShotgunDays() != null && !course.getShotgunDays().isEmpty());
                request.setMType(String.valueOf(getSelectedHole(playerTypes)));
                requests.add(request);
            }
        }
        batch.setBookingReqModels(requests);
        return batch;
    }

    /** Adds the course to the selection, or takes it out when it is already there. */
    public void addTeeTime(List<CourseSettings> courses, CourseInfo course) {
        // Works as a toggle keyed by course id: a match removes that entry and returns at once, so
        // picking a selected course again deselects it.
        for (int i = 0; i < courses.size(); i++) {
            if (courses.get(i).getCourseID().equals(course.getCourseID())) {
                courses.remove(i);
                return;
            }
        }
        // Otherwise the course is copied into new settings, with club id and interval parsed from
        // text. buildTimeSlotMap steps by this parsed interval, treating 0 as every 10 minutes.
        CourseSettings settings = new CourseSettings();
        settings.setCourseID(course.getCourseID());
        settings.setClubID(FormatUtils.INSTANCE.parseInt(course.getClubID()));
        settings.setCourseStartTime(course.getCourseStartTime());
        settings.setCourseEndTime(course.getCourseEndTime());
        settings.setCourseIntervalTime(FormatUtils.INSTANCE.parseInt(course.getCourseIntervalTime()));
        settings.setShotgunDays(course.getShotgunDays());
        settings.setPlayerTypeList(course.getPlayerTypeList());
        // Hole counts of the course's layouts are parsed to ints in the order given, with
        // duplicates kept.
        List<Integer> holes = new ArrayList<>();
        if (course.getHoles() != null) {
            for (GolfCourse hole : course.getHoles()) holes.add(FormatUtils.INSTANCE.parseInt(hole.getNoOfGolfHoles()));
        }
        settings.setHolesList(holes);
        courses.add(settings);
    }

    /** Checks the search before it is sent: people, holes, time and at least one course. */
    public Single<StatusMessage> validateSearch(List<BookingRequest> items, int numOfPeople, int numOfHoles, String hour, String minute) {
        // The checks run on subscription in this order: people, holes, time, course. Only the
        // first failure is reported, e.g. with 0 people and no course the result is the people
        // error. Success carries ResultStatus.OK with an empty message.
        return Single.fromCallable(() -> {
            if (numOfPeople <= 0) return new StatusMessage(false, "Please select number of people", ResultStatus.ERROR_NUM_OF_PEOPLE);
            if (numOfHoles <= 0) return new StatusMessage(false, "Please select number of holes", ResultStatus.ERROR_NUM_OF_HOLES);
            if (!TextHelper.isNonEmpty(hour) || !TextHelper.isNonEmpty(minute)) return new StatusMessage(false, "Please select preferred time", ResultStatus.ERROR_PREFERRED_TIME);
            if (items == null || items.isEmpty()) return new StatusMessage(false, "Please select chosen course", ResultStatus.ERROR_COURSE_SELECTION);
            return new StatusMessage(true, "", ResultStatus.OK);
        });
    }

    /** A payment mode can be used once it is a saved card with a token or a new card. */
    public Single<StatusMessage> validatePaymentMode(SavedCard card) {
        // Fails with DEFAULT_MSG when no card is passed, else succeeds with OK. It is wrapped in a
        // Single like validateSearch, so both are consumed the same way.
        return Single.fromCallable(() -> card == null
                ? new StatusMessage(false, "Please select a payment mode", ResultStatus.DEFAULT_MSG)
                : new StatusMessage(true, "", ResultStatus.OK));
    }

    public boolean hasCachedItem(String rule, Map<String, Object> map) {
        // This is a key lookup only, so a key stored with a null value still counts as present.
        return map != null && rule != null && map.containsKey(rule);
    }

    // ---- prices ----

    public double getRackRate(List<com.welriza.viya.booking.model2.PlayerType2> players) {
        // Sums the price text of each player type through parseDouble; a null list gives 0.
        // toSummaryItems shows this sum as a cart row's price.
        double total = 0;
        if (players != null) for (com.welriza.viya.booking.model2.PlayerType2 player : players) total += FormatUtils.INSTANCE.parseDouble(player.getPrice());
        return total;
    }

    /** Offer total minus rack total of the slot: negative when the slot is discounted. */
    public double computeSlotDiscount(BookingDetails2 slot) {
        // For example, offer 250 and rack 300 give -50. Both values are text parsed through
        // FormatUtils.
        return FormatUtils.INSTANCE.parseDouble(slot.getPaxPlayerOfferRate()) - FormatUtils.INSTANCE.parseDouble(slot.getPaxPlayerRackRate());
    }

    /**
     * True when any player's type id, parsed to int, equals playerTypeId; a null list gives false.
     */
    public boolean containsHole(List<PlayerDetail> players, int playerTypeId) {
        if (players == null) return false;
        for (PlayerDetail player : players) {
            if (FormatUtils.INSTANCE.parseInt(player.getPlayerTypeID()) == playerTypeId) return true;
        }
        return false;
    }

    /** Takes the coupon off the slot: players go back to their actual price. */
    public void resetPriceFields(BookingDetails2 slot) {
        // Clears every coupon field of the slot and sets its discount to 0, so
        // calculateTotalPayable and getSavingsAmount no longer subtract or add a coupon for it.
        slot.setCouponId(null);
        slot.setCouponCode(null);
        slot.setCouponTitle(null);
        slot.setCouponType(null);
        slot.setDiscount(0);
        slot.setDiscountValue(null);
        slot.setPlayerWiseDiscountValue(0);
        if (slot.getPaxDetails() != null) {
            for (PlayerDetail player : slot.getPaxDetails()) {
                // Players without an actual price keep their current price, since there is nothing
                // to restore.
                if (player.getActualPrice() != null) player.setPrice(player.getActualPrice());
                player.setCouponType(null);
            }
        }
    }

    /**
     * Copies the coupon's text fields onto the deal, parsing ids, counts and amounts to numbers.
     * buildCartSummary later sends the coupon id and the chargeable and free player counts
     * whenever this id is above 0.
     */
    public void updateDiscount(CouponDetail2 coupon, DealDetail deal) {
        deal.setCouponID(FormatUtils.INSTANCE.parseInt(coupon.getCouponId()));
        deal.setCouponTitle(coupon.getCouponTitle());
        deal.setCouponCode(coupon.getCouponCode());
        deal.setCouponType(coupon.getCouponType());
        deal.setCouponPrice(coupon.getCouponPrice());
        deal.setDiscount(FormatUtils.INSTANCE.parseDouble(coupon.getDiscount()));
        deal.setDiscountValue(FormatUtils.INSTANCE.parseDouble(coupon.getDiscountValue()));
        deal.setChargeablePlayers(FormatUtils.INSTANCE.parseInt(coupon.getChargeablePlayers()));
        deal.setFreePlayers(FormatUtils.INSTANCE.parseInt(coupon.getFreePlayers()));
        deal.setPerPlayerRackRate(FormatUtils.INSTANCE.parseDouble(coupon.getPerPlayerRackRate()));
    }

    /** Applies the offer picked in the offers sheet to the slot. */
    public void applyDealDetails(DealDetail deal, GolfOffersBundle bundle) {
        // A missing bundle or offer only clears the applied flag; coupon fields set earlier on the
        // deal stay as they were.
        if (bundle == null || bundle.getGolfOffersRes() == null) {
            deal.setOfferApplied(false);
            return;
        }
        updateDiscount(bundle.getGolfOffersRes(), deal);
        deal.setOfferApplied(true);
    }

    /** Points (slider value) taken off the amount, never more than the amount. */
    public double calculatePointsDiscount(TeeTimeBookingViewModel viewModel, double amount) {
        // Reads totalPrice from the view model, counting null as 0, and caps it at the amount,
        // e.g. 500 against 320 due gives 320.
        Double points = viewModel.totalPrice.getValue();
        return Math.min(points == null ? 0 : points, amount);
    }

    /** New total plus modification charge minus what the booking already paid. */
    public double calculateModifyAmount(double previousAmount, String chargeText, double totalPayable) {
        // The charge arrives as displayed text and has its localized currency removed before
        // parsing. For example, new total 400, charge 50 and paid 300 give 150. The result goes
        // negative when the new booking is cheaper.
        return totalPayable + FormatUtils.INSTANCE.parseDouble(TextHelper.removeLocalizedCurrency(chargeText)) - previousAmount;
    }

    public String getPriceDifference(double previousAmount, double totalPayable) {
        // Previous minus new, formatted with grouping, so a cheaper modification shows a positive
        // figure, e.g. 300 and 250 give 50.
        return FormatUtils.INSTANCE.formatGroupedDecimal(previousAmount - totalPayable);
    }

    /**
     * With offer true it sums current prices, after offers. With offer false it sums actual
     * prices, falling back to the current price when no actual price is set. For example, players
     * at 80/100 and 100/100 (price/actual) give 180 and 200.
     */
    private double slotTotal(BookingDetails2 slot, boolean offer) {
        double total = 0;
        if (slot.getPaxDetails() != null) {
            for (PlayerDetail player : slot.getPaxDetails()) {
                total += FormatUtils.INSTANCE.parseDouble(offer ? player.getPrice() : (player.getActualPrice() != null ? player.getActualPrice() : player.getPrice()));
            }
        }
        return total;
    }

    /**
     * Sum of every slot's pre-offer total; a null list gives 0.
     */
    public double getOriginalPrice(List<BookingDetails2> bookings) {
        double total = 0;
        if (bookings != null) for (BookingDetails2 slot : bookings) total += slotTotal(slot, false);
        return total;
    }

    public double getSavingsAmount(List<BookingDetails2> bookings) {
        double total = 0;
        // Per slot, the offer saving plus the coupon discount. With the slotTotal example and a
        // discount of 15 this gives 200 - 180 + 15 = 35.
        if (bookings != null) for (BookingDetails2 slot : bookings) total += slotTotal(slot, false) - slotTotal(slot, true) + slot.getDiscount();
        return total;
    }

    /** Player prices after offers and coupon discounts. */
    public double calculateTotalPayable(List<BookingDetails2> bookings, boolean fromSeek, int defaultPlayerId, boolean isUpdatePrice) {
        double total = 0;
        // Each slot's offer total minus its coupon discount, floored at 0 per slot so one slot's
        // large discount can't lower another's, e.g. 180 - 15 = 165.
        if (bookings != null) for (BookingDetails2 slot : bookings) total += Math.max(0, slotTotal(slot, true) - slot.getDiscount());
        return total;
    }

    /** Amount of the bookings on courses that allow redemption (map value 1). */
    public double getRedeemableAmount(List<BookingDetails2> bookings, Map<String, Integer> redemptionMap) {
        // Uses the same per-slot payable figure as calculateTotalPayable, but only for slots whose
        // course maps to 1. Courses missing from the map, or a null map, add nothing.
        double total = 0;
        if (bookings == null) return 0;
        for (BookingDetails2 slot : bookings) {
            Integer allowed = redemptionMap == null ? null : redemptionMap.get(slot.getCourseID());
            if (allowed != null && allowed == 1) total += Math.max(0, slotTotal(slot, true) - slot.getDiscount());
        }
        return total;
    }

    public double getModifyRedeemableAmount(List<BookingDetails2> bookings, Map<String, Integer> redemptionMap, double previousAmount, String chargeText) {
        // The redeemable new total plus the charge minus what was paid, floored at 0, e.g. 200 +
        // 50 - 300 gives 0 rather than -50.
        return Math.max(0, calculateModifyAmount(previousAmount, chargeText, getRedeemableAmount(bookings, redemptionMap)));
    }

    /** Coupon type of the first booking whose coupon the lock answer refused. */
    public String getDealType(BookingResult result, List<BookingDetails2> bookings) {
        // Walks the coupons in the result's order and, for each coupon, the bookings in order; the
        // first booking whose code equals a listed code gives the type. A null result, list or
        // bookings, or no match, gives null.
        if (result == null || result.getCouponList() == null || bookings == null) return null;
        for (CouponDetail2 coupon : result.getCouponList()) {
            for (BookingDetails2 slot : bookings) {
                if (coupon.getCouponCode() != null && coupon.getCouponCode().equals(slot.getCouponCode())) return slot.getCouponType();
            }
        }
        return null;
    }

    /** The points chosen on the slider go with the lock request. */
    public void applyPlayerDetails(BookingModification2 booking, PlayerScreenBinding binding) {
        // Removes the localized currency and then the number formatting from the shown text before
        // parsing. The value is stored back as plain double text, e.g. "120.0".
        booking.setRedeemPointsWorth(String.valueOf(FormatUtils.INSTANCE.parseDouble(TextHelper.removeCurrencyFormatting(TextHelper.removeLocalizedCurrency(binding.discountText.getText().toString())))));
    }

    /** Prices of a new availability answer written into the matching bookings. */
    public void applyUpdatedPrices(AvailabilityResponse response, BookingModification2 booking, ArrayList<SlotAvailability> selectedSlots) {
        // A slot takes new prices only when both its course id and booking time equal those of an
        // availability entry. Each matching player gets the answer's price as both actual and
        // current price, which also drops any earlier offer reduction.
        if (response == null || response.getAvailability() == null || booking.getBookingDetails() == null) return;
        for (CourseBooking course : response.getAvailability()) {
            if (course.getTimesAvail() == null) continue;
            for (DealDetail deal : course.getTimesAvail()) {
                for (BookingDetails2 slot : booking.getBookingDetails()) {
                    if (!course.getCourseId().equals(slot.getCourseID()) || !deal.getBookingTime().equals(slot.getBookingTime()) || slot.getPaxDetails() == null) continue;
                    for (PlayerDetail player : slot.getPaxDetails()) {
                        // Type ids are compared as text, so "1" and "01" don't match.
                        for (com.welriza.viya.booking.model2.PlayerType2 price : deal.getPriceDetailsList()) {
                            if (price.getPlayerTypeId().equals(player.getPlayerTypeID())) {
                                player.setActualPrice(price.getPrice());
                                player.setPrice(price.getPrice());
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- requests ----

    public RedeemRequest buildBlockPointsRequest(BookingResult lock, double points) {
        // Sends the points as the double's text against the lock's reference id with request type
        // BLOCK, e.g. 120 becomes "120.0".
        RedeemRequest request = new RedeemRequest();
        request.setTournamentBookingRefNo(lock.getReferenceId());
        request.setRedeemPointsWorth(String.valueOf(points));
        request.setReqType("BLOCK");
        return request;
    }

    public SlotLockRequest buildUnlockRequest(BookingResult lock, BookingModification booking, String orderReferenceId) {
        // Without a lock or its lock ids there is nothing to release, so null is returned and
        // callers must check for it. The outlet id stays null when no booking is given.
        if (lock == null || lock.getLockIds() == null) return null;
        SlotLockRequest request = new SlotLockRequest();
        request.setLockIDs(lock.getLockIds());
        request.setOutletId(booking == null ? null : booking.getOutletId());
        request.setOrderReferenceId(orderReferenceId);
        return request;
    }

    /**
     * The amount is the displayed total text with localized currency removed and reparsed, and the
     * card amount is the amount due as double text. The lock's ids and bookingReference go in as
     * lock id and old booking id.
     */
    public PaymentDetails buildBookingRequest(BookingResult lock, double amountDue, BookingSummary2 summary, double discount, String bookingReference, String orderReferenceId, String totalText, boolean saveCard, SavedCard card) {
        PaymentDetails details = new PaymentDetails();
        details.setOrderReferenceId(orderReferenceId);
        details.setAmount(String.valueOf(FormatUtils.INSTANCE.parseDouble(TextHelper.removeLocalizedCurrency(totalText))));
        details.setCardAmount(String.valueOf(amountDue));
        details.setCardSaved(saveCard);
        details.setLockId(lock == null ? null : lock.getLockIds());
        details.setOldBookingId(bookingReference);
        return details;
    }

    /**
     * The card order of the amount due at the golf outlet: the tournament's card order (saved card of type 118 with
     * its details, or a new card) for the golf business, against the lock's transaction.
     */
    public PaymentRequest buildPaymentRequest(SavedCard card, double amountDue, BookingResult lock, String bookingReference, String outletId) {
        // Builds the request through the tournament booking use case, passing null for its fourth
        // argument. It then sets the business type and clears transactionOid, putting the lock's
        // transaction id in txnOid instead.
        PaymentRequest request = new com.welriza.viya.tournament.booking.usecase.BookingUseCase()
                .buildPaymentRequest(card, amountDue, bookingReference, null, outletId);
        request.setBusinessType("GOLF");
        request.setTransactionOid(null);
        request.setTxnOid(lock == null ? null : lock.getTxnOid());
        return request;
    }

    /** A payment mode is needed when something is left to pay, except for a cheaper modification. */
    public boolean needsPaymentMode(String flow, double amountDue, double displayedTotal) {
        // For flow MODIFY, in any case, only a positive amount due counts, so equal or cheaper
        // modifications skip payment. Other flows, null included, use the displayed total, e.g. a
        // total of 0 after points gives false.
        if (flow != null && flow.equalsIgnoreCase("MODIFY")) return amountDue > 0;
        return displayedTotal > 0;
    }

    public void onPaymentModeSelected(SavedCard card, TeeTimeBookingViewModel viewModel) {
        // Null clears the error once a card is picked; no card sets the prompt text.
        viewModel.errorText.setValue(card == null ? "Please select a payment mode" : null);
    }

    public List<SavedCard> getPaymentModes(BookingModification booking) {
        // Saved cards come first in the booking's order. Exactly one new-card entry is always
        // added at the end, even when the booking is null.
        List<SavedCard> modes = new ArrayList<>();
        if (booking != null && booking.getCardDetails() != null) {
            for (com.welriza.viya.card.model.CardDetails card : booking.getCardDetails()) {
                SavedCard mode = new SavedCard();
                mode.setPaymentType(118); // a saved card (PaymentModeAdapter's view types)
                mode.setViewType(118);
                mode.setCardDetail(card);
                mode.setPaymentName(card.getCardType());
                modes.add(mode);
            }
        }
        SavedCard newCard = new SavedCard();
        newCard.setPaymentType(119); // a new card
        newCard.setViewType(119);
        newCard.setCardDetail(new Gson().fromJson("{}", com.welriza.viya.card.model.CardDetails.class)); // no details yet: the booking screen reads its token
        // The label is read from app resources through the application singleton, so it follows
        // the device language.
        newCard.setPaymentName(com.welriza.viya.core.application.ViyaApp.getInstance().getString(com.wasl.viya.app.R.string.cards));
        modes.add(newCard);
        return modes;
    }

    // ---- players ----

    public boolean allPlayersValid(List<BookingDetails> players) {
        // A null or empty list is invalid. A group without a player list is skipped, so such
        // groups pass.
        if (players == null || players.isEmpty()) return false;
        for (BookingDetails group : players) {
            if (group.getChildPlayerModelList() == null) continue;
            for (PlayerInfo player : group.getChildPlayerModelList()) {
                // Each player needs a type id above 0 and non-empty first and last names; the
                // first failing player ends the check.
                if (player.getSelectedPlayerId() <= 0 || !TextHelper.isNonEmpty(player.getFirstName()) || !TextHelper.isNonEmpty(player.getLastName())) return false;
            }
        }
        return true;
    }

    /** Players of the group with the booking's chosen player types and names preselected, by place (a row's playerPosition counts from 0, the booking's players from 1). */
    public List<PlayerInfo> applyDealsToHole(BookingModification2 booking, BookingDetails group) {
        // Returns the group's own list when it has one, so its players are changed in place;
        // otherwise a new empty list is returned. Only slots at the group's time are used.
        List<PlayerInfo> players = group.getChildPlayerModelList() == null ? new ArrayList<>() : group.getChildPlayerModelList();
        for (BookingDetails2 slot : booking.getBookingDetails()) {
            if (slot.getBookingTime() == null || !slot.getBookingTime().equals(group.getTime()) || slot.getPaxDetails() == null) continue;
            // When several slots share the group's time, a later slot overwrites the picks of an
            // earlier one.
            for (PlayerDetail detail : slot.getPaxDetails()) {
                for (PlayerInfo player : players) {
                    if (player.getPlayerPosition() + 1 == detail.getPlayerPosition()) {
                        player.setSelectedPlayerId(FormatUtils.INSTANCE.parseInt(detail.getPlayerTypeID()));
                        player.setFirstName(detail.getPlayerFName());
                        player.setLastName(detail.getPlayerLName());
                    }
                }
            }
        }
        return players;
    }

    /** Players of the group with the modified booking's stored picks (names and player type, by position), unset ones taking the default player type. */
    public List<PlayerInfo> applyPromoToItems(BookingSummary2 summary, BookingDetails group, int defaultPlayerId) {
        // Stored players are matched by list index rather than position, so index 0 takes the
        // first stored player. A stored type id that parses to 0 or less falls to defaultPlayerId,
        // and so does a player beyond the stored list that has no type.
        List<PlayerInfo> players = group.getChildPlayerModelList() == null ? new ArrayList<>() : group.getChildPlayerModelList();
        List<com.welriza.viya.booking.model4.BookingSummary.BookingPlayer> stored = summary == null || summary.getBookingListModel() == null
                || summary.getBookingListModel().getPlayerList() == null ? new ArrayList<>() : summary.getBookingListModel().getPlayerList();
        for (int i = 0; i < players.size(); i++) {
            PlayerInfo player = players.get(i);
            if (i < stored.size()) {
                player.setFirstName(stored.get(i).getPlayerFirstName());
                player.setLastName(stored.get(i).getPlayerLastName());
                player.setSelectedPlayerId(FormatUtils.INSTANCE.parseInt(stored.get(i).getPlayerTypeId()));
            }
            if (player.getSelectedPlayerId() <= 0) player.setSelectedPlayerId(defaultPlayerId);
        }
        return players;
    }

    /** Add-ons of the list, checked when the player has them. */
    public List<CartItem> updateSelectedItems(List<CartItem> addOns, PlayerInfo player, RecyclerView list) {
        // Marks each add-on by whether the player's selected list contains it, which relies on
        // CartItem's equals. The list is changed in place and returned, and null gives a new empty
        // list.
        List<CartItem> items = addOns == null ? new ArrayList<>() : addOns;
        for (CartItem item : items) {
            item.setSelected(player.getSelectedAddOnItems() != null && player.getSelectedAddOnItems().contains(item));
        }
        return items;
    }

    /** Puts the picked add-on on (or, when already there, off) the players of the chosen type. */
    public void updateSelection(CartItem item, int playerTypeId, Map<Integer, PlayerType2> selectedPlayers, List<PlayerInfo> players) {
        // Works as a toggle per player: remove returns true when the item was present, so it is
        // added only when it wasn't. Tapping the same add-on twice leaves the player without it.
        // Only players whose selected type id equals playerTypeId change.
        for (PlayerInfo player : players) {
            if (player.getSelectedPlayerId() != playerTypeId) continue;
            List<CartItem> addOns = player.getSelectedAddOnItems() == null ? new ArrayList<>() : player.getSelectedAddOnItems();
            if (!addOns.remove(item)) addOns.add(item);
            player.setSelectedAddOnItems(addOns);
        }
        // The type entry for that id is then marked selected, and it stays selected even when the
        // add-on was just removed.
        PlayerType2 type = selectedPlayers.get(playerTypeId);
        if (type != null) type.setSelected(true);
    }

    // ---- cart ----

    public Map<String, ArrayList<Integer>> buildHoleSelections(ArrayList<SlotAvailability> slots, List<BookingDetails> players, List<BookingDetails2> times, int defaultPlayerId) {
        // Maps each group's tee time to its players' type ids in order. Groups sharing a time
        // overwrite each other, and the last one wins.
        Map<String, ArrayList<Integer>> map = new LinkedHashMap<>();
        for (BookingDetails group : players) {
            ArrayList<Integer> ids = new ArrayList<>();
            if (group.getChildPlayerModelList() != null) {
                for (int i = 0; i < group.getChildPlayerModelList().size(); i++) {
                    // A type picked in the player's dropdown is kept per place in the group's playerPriceHashMap.
                    PlayerType2 picked = group.getPlayerPriceHashMap() == null ? null : group.getPlayerPriceHashMap().get(i);
                    // A dropdown pick overrides the player's stored type, and an id of 0 or less
                    // from either source falls to defaultPlayerId. For example, picks [none, 3]
                    // with stored [0, 2] give [default, 3].
                    int id = picked != null ? FormatUtils.INSTANCE.parseInt(picked.getPlayerTypeID()) : group.getChildPlayerModelList().get(i).getSelectedPlayerId();
                    ids.add(id > 0 ? id : defaultPlayerId);
                }
            }
            map.put(group.getTime(), ids);
        }
        return map;
    }

    /**
     * Rebuilds one request per tee time from its stored course, club, date, time, pax and holes.
     * The shotgun flag text counts as true for "Y" or "true" in any case, the same reading
     * fillRedemptionMap uses.
     */
    public BookingBatch buildBookingDetails(List<BookingDetails> players, Map<String, ArrayList<Integer>> holeSelections, List<BookingDetails2> times, List<PlayerType> playerTypes) {
        BookingBatch batch = new BookingBatch();
        List<BookingRequest> requests = new ArrayList<>();
        if (times != null) {
            for (BookingDetails2 time : times) {
                BookingRequest request = new BookingRequest();
                request.setCourseID(time.getCourseID());
                request.setClubID(time.getClubID());
                request.setBookingDate(time.getBookingDate());
                request.setBookingTime(time.getBookingTime());
                request.setPax(time.getPax());
                request.setHoles(time.getHoles());
                request.setIncShotGunTimes("Y".equalsIgnoreCase(time.getIncShotGunTimes()) || "true".equalsIgnoreCase(time.getIncShotGunTimes()));
                requests.add(request);
            }
        }
        batch.setBookingReqModels(requests);
        return batch;
    }

    /** The booking as confirmed: each tee time with its players (type, name) and their prices (the type's fee). */
    public BookingModification2 buildFinalCart(ArrayList<SlotAvailability> slots, List<BookingDetails> players, List<BookingDetails2> times, int defaultPlayerId, BookingSummary2 summary, BookingModification prices, String defaultPlayerTypeName, List<PlayerType> playerTypes) {
        // Starts from buildHoleSelections, so each tee time's type ids follow the same
        // dropdown-over-stored rule, then builds one PlayerDetail per id.
        Map<String, ArrayList<Integer>> selections = buildHoleSelections(slots, players, times, defaultPlayerId);
        List<BookingDetails2> bookings = new ArrayList<>();
        if (times != null) {
            for (BookingDetails2 time : times) {
                ArrayList<Integer> ids = selections.get(time.getBookingTime());
                // When several groups share the time, the last one supplies the places; with no
                // group, places stays empty.
                List<PlayerInfo> places = new ArrayList<>();
                for (BookingDetails group : players) {
                    if (time.getBookingTime().equals(group.getTime()) && group.getChildPlayerModelList() != null) places = group.getChildPlayerModelList();
                }
                List<PlayerDetail> pax = new ArrayList<>();
                if (ids != null) {
                    for (int i = 0; i < ids.size(); i++) {
                        // This lookup and buildHoleSelections both take the last group with the
                        // time, so ids and places have the same length and index i names the same
                        // player.
                        PlayerInfo place = places.get(i);
                        PlayerType2 type = null;
                        if (place.getSelectedPlayerDetailReqModelList() != null) {
                            // The fee comes from the place's offered types, using the last one
                            // whose id equals the chosen id. With no match, the tee time's default
                            // player price is used.
                            for (PlayerType2 t : place.getSelectedPlayerDetailReqModelList()) if (FormatUtils.INSTANCE.parseInt(t.getPlayerTypeID()) == ids.get(i)) type = t;
                        }
                        PlayerDetail detail = new PlayerDetail();
                        // Positions count from 1 here, unlike the 0-based playerPosition of the
                        // group rows.
                        detail.setPlayerPosition(i + 1);
                        detail.setPlayer(i + 1);
                        detail.setPlayerTypeID(String.valueOf(ids.get(i)));
                        // The name falls back in order: the matched offered type, then
                        // defaultPlayerTypeName for the default id, then a lookup in playerTypes.
                        detail.setPlayerTypeName(type != null ? type.getPlayerTypeName() : ids.get(i) == defaultPlayerId ? defaultPlayerTypeName : typeName(playerTypes, ids.get(i)));
                        detail.setPlayerFName(place.getFirstName());
                        detail.setPlayerLName(place.getLastName());
                        String fee = type == null ? time.getDefaultPlayerPrice() : String.valueOf(type.getPrice());
                        detail.setPrice(fee);
                        // Price and actual price start equal, so getSavingsAmount counts no offer
                        // saving for these players until their price changes.
                        detail.setActualPrice(fee);
                        pax.add(detail);
                    }
                }
                // The given tee-time objects are changed and reused in the cart, not copied.
                time.setPaxDetails(pax);
                time.setDefaultPlayerId(String.valueOf(defaultPlayerId));
                bookings.add(time);
            }
        }
        BookingModification2 cart = new BookingModification2();
        cart.setBookingDetails(bookings);
        // Without prices, the cart keeps the default values of a new BookingModification2 for old
        // price and charge.
        if (prices != null) {
            cart.setOldBookingPrice(prices.getOldBookingPrice());
            cart.setModificationCharge(prices.getModificationCharge());
        }
        return cart;
    }

    private String typeName(List<PlayerType> types, int id) {
        // Returns null when types is null or no type id parses to the id.
        if (types != null) for (PlayerType type : types) if (FormatUtils.INSTANCE.parseInt(type.getPlayerTypeId()) == id) return type.getPlayerTypeName();
        return null;
    }

    /** Player prices of the price answer written into the cart. */
    public void applyPromoValues(BookingModification2 cart, AvailabilityResponse prices) {
        // Applies the same rule as applyUpdatedPrices: matching players take the answer's price as
        // both price and actual price.
        applyUpdatedPrices(prices, cart, null);
    }

    /** Terms request for the coupon codes of the selected slots. */
    public com.welriza.viya.booking.model.CouponRequest buildEligibleCodes(ArrayList<SlotAvailability> slots) {
        // The code list is attached before it is filled, so even a null slot list returns a
        // request with an empty list. Codes are kept once each in first-seen order, and empty ones
        // are skipped.
        List<String> codes = new ArrayList<>();
        com.welriza.viya.booking.model.CouponRequest request = new com.welriza.viya.booking.model.CouponRequest();
        request.setCouponOid(codes);
        if (slots == null) return request;
        for (SlotAvailability slot : slots) {
            DealDetail deal = slot.getTimesAvailNonMemResModel();
            if (deal != null && TextHelper.isNonEmpty(deal.getCouponCode()) && !codes.contains(deal.getCouponCode())) codes.add(deal.getCouponCode());
        }
        return request;
    }

    /** Cart rows of the request, one per requested course, with the search's date and time. */
    public List<SlotTime> buildCartEntries(BookingBatch request, Map<String, Object> params, BookingSummary2 summary, Map<String, Object> requestParams) {
        // One cart row per picked tee time (params: "time courseId" -> SlotAvailability), keyed by
        // that text as the cart's expiry check reads it; the slot and its applied offer
        // (requestParams, same key) kept as JSON.
        List<SlotTime> items = new ArrayList<>();
        // Null params gives no rows; each value is cast to SlotAvailability.
        if (params == null) return items;
        Gson gson = new Gson();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            SlotAvailability slot = (SlotAvailability) entry.getValue();
            SlotTime item = new SlotTime();
            item.setBookingDate(slot.getAvailabilityNonMemResModel().getBookingDate());
            // The booking time holds the whole map key, not the slot's time; linkSelectedDeals
            // matches it as time plus a space plus the course id.
            item.setBookingTime(entry.getKey());
            // The shotgun flag is stored as "true" or "false" text, and a null flag becomes
            // "false".
            item.setShotgunTime(String.valueOf(Boolean.TRUE.equals(slot.getTimesAvailNonMemResModel().getShotgunTime())));
            item.setConfirmTimeNonMemSelectModel(gson.toJson(slot));
            // The offer under the same key is stored as JSON only when present. Otherwise the
            // row's offer stays unset, and toBookingItems reads it back as null.
            Object offer = requestParams == null ? null : requestParams.get(entry.getKey());
            if (offer != null) item.setOfferSlotMap(gson.toJson(offer));
            items.add(item);
        }
        return items;
    }

    /** Courses searched with shotgun times are marked in the answer. */
    public void applyTeeNames(List<CourseBooking> courses, BookingBatch request) {
        // For each course, every request with the same course id sets the flag, so the last
        // matching request wins.
        if (courses == null || request == null || request.getBookingReqModels() == null) return;
        for (CourseBooking course : courses) {
            for (BookingRequest r : request.getBookingReqModels()) {
                if (r.getCourseID().equals(course.getCourseId())) {
                    course.setShotgunDaysHave(r.isIncShotGunTimes());
                }
            }
        }
    }

    /** True when every deal named in the parameters is in the summary's tee time. */
    public boolean allDealsMatched(Map<String, Object> params, BookingSummary2 summary) {
        if (params == null || summary == null) return false;
        // Checks only that the summary's time is a key of params; a null params or summary gives
        // false.
        return params.containsKey(summary.getTime());
    }

    /** Tee times already in the cart are marked in the answer. */
    public void linkSelectedDeals(List<CourseBooking> courses, ArrayList<SlotTime> cart) {
        // A deal is marked when its time, a space and the course id together equal a cart row's
        // stored time and the dates match, e.g. "07:20 12" against a row stored under that key.
        // Marks are only set here, never cleared.
        if (courses == null || cart == null) return;
        for (CourseBooking course : courses) {
            if (course.getTimesAvail() == null) continue;
            for (DealDetail deal : course.getTimesAvail()) {
                for (SlotTime item : cart) {
                    if (deal.getBookingTime() != null && (deal.getBookingTime() + " " + course.getCourseId()).equals(item.getBookingTime()) && course.getBookingDate() != null && course.getBookingDate().equals(item.getBookingDate())) {
                        deal.setAlreadyInCart(true);
                    }
                }
            }
        }
    }

    public List<CouponDetails> mapCoupons(List<CouponDetails> coupons) {
        // Returns the same list, or a new empty one for null.
        return coupons == null ? new ArrayList<>() : coupons;
    }

    /** Cart rows as stored (slot and offer kept as JSON) made back into objects. */
    public ArrayList<BookingSummary> toBookingItems(List<SlotTime> rows) {
        // Reverses buildCartEntries: the JSON slot and offer are read back with Gson into
        // SlotAvailability and GolfOffersBundle. A row without an offer gets null. rows must not
        // be null.
        ArrayList<BookingSummary> items = new ArrayList<>();
        Gson gson = new Gson();
        for (SlotTime row : rows) {
            BookingSummary item = new BookingSummary();
            item.setRowId(row.getRowId());
            item.setBookingDate(row.getBookingDate());
            item.setBookingTime(row.getBookingTime());
            item.setShotgunTime(row.getShotgunTime());
            item.setConfirmTimeNonMemSelectModel(gson.fromJson(row.getConfirmTimeNonMemSelectModel(), SlotAvailability.class));
            item.setOfferSlotMap(gson.fromJson(row.getOfferSlotMap(), GolfOffersBundle.class));
            items.add(item);
        }
        return items;
    }

    /** One cart list row per tee time: course, date, time, players and price with the offer. */
    public List<com.welriza.viya.golf.booking.model.BookingDetails> toSummaryItems(List<BookingSummary> items) {
        // Items whose slot or course is missing are skipped, so the result can be shorter than the
        // input. The time prefers the deal's own time over the stored key text.
        List<com.welriza.viya.golf.booking.model.BookingDetails> rows = new ArrayList<>();
        for (BookingSummary item : items) {
            SlotAvailability slot = item.getConfirmTimeNonMemSelectModel();
            if (slot == null || slot.getAvailabilityNonMemResModel() == null) continue;
            CourseBooking course = slot.getAvailabilityNonMemResModel();
            DealDetail deal = slot.getTimesAvailNonMemResModel();
            com.welriza.viya.golf.booking.model.BookingDetails row = new com.welriza.viya.golf.booking.model.BookingDetails();
            row.setRowId(item.getRowId());
            row.setCourseID(course.getCourseId());
            row.setCourseName(course.getCourseName());
            row.setClubID(course.getClubId());
            row.setClubName(course.getClubName());
            row.setBookingDate(item.getBookingDate());
            row.setBookingTime(deal == null ? item.getBookingTime() : deal.getBookingTime());
            row.setHoles(course.getHoles());
            row.setPax(course.getPax());
            row.setShotgun(Boolean.parseBoolean(item.getShotgunTime()));
            if (deal != null) {
                // The price is the rack sum of the deal's player prices; the modify and cancel
                // flags also come from the deal.
                row.setPrice(String.valueOf(getRackRate(deal.getPriceDetailsList())));
                row.setModify(deal.getIsModify());
                row.setCancel(deal.getIsCancel());
            }
            // The coupon title and price are filled only when an offer was stored with the row.
            if (item.getOfferSlotMap() != null && item.getOfferSlotMap().getGolfOffersRes() != null) {
                row.setCouponSelectedName(item.getOfferSlotMap().getGolfOffersRes().getCouponTitle());
                row.setCouponPrice(item.getOfferSlotMap().getGolfOffersRes().getCouponPrice());
            }
            rows.add(row);
        }
        return rows;
    }

    /** The player-types request of the cart: one slot per tee time, with its offer. */
    public BookingSlots buildCartSummary(List<BookingSummary> items, BookingSummary2 summary) {
        // Items missing the slot or course are skipped. The coupon id and player counts are sent
        // only for a deal whose coupon id is above 0, so slots without an offer carry none.
        ArrayList<GolfBookingRequest> slots = new ArrayList<>();
        for (BookingSummary item : items) {
            SlotAvailability slot = item.getConfirmTimeNonMemSelectModel();
            if (slot == null || slot.getAvailabilityNonMemResModel() == null) continue;
            CourseBooking course = slot.getAvailabilityNonMemResModel();
            GolfBookingRequest request = new GolfBookingRequest();
            request.setClubID(course.getClubId());
            request.setCourseID(course.getCourseId());
            request.setBookingDate(item.getBookingDate());
            request.setBookingTime(slot.getTimesAvailNonMemResModel() == null ? item.getBookingTime() : slot.getTimesAvailNonMemResModel().getBookingTime());
            request.setHoles(course.getHoles());
            DealDetail deal = slot.getTimesAvailNonMemResModel();
            if (deal != null && deal.getCouponID() > 0) {
                request.setCouponID(String.valueOf(deal.getCouponID()));
                request.setChargeablePlayers(String.valueOf(deal.getChargeablePlayers()));
                request.setFreePlayers(String.valueOf(deal.getFreePlayers()));
            }
            slots.add(request);
        }
        BookingSlots bookingSlots = new BookingSlots();
        bookingSlots.setSlots(slots);
        // a modification names the booking it replaces (the setter reveals what it is given, so it takes the id hidden)
        if (summary != null && summary.getBookingListModel() != null) bookingSlots.setOldBookingId(com.welriza.viya.helpers.AppUtils.decrypt(summary.getBookingListModel().getGolfBookingId()));
        return bookingSlots;
    }

    /** The tee times for the player screen, each with the default player type. */
    public List<BookingDetails2> buildJobItems(List<BookingSummary> items, int defaultPlayerId) {
        // Uses the same skipping and time choice as toSummaryItems. Each tee time starts with the
        // default player id, which buildFinalCart sets again.
        List<BookingDetails2> times = new ArrayList<>();
        for (BookingSummary item : items) {
            SlotAvailability slot = item.getConfirmTimeNonMemSelectModel();
            if (slot == null || slot.getAvailabilityNonMemResModel() == null) continue;
            CourseBooking course = slot.getAvailabilityNonMemResModel();
            BookingDetails2 time = new BookingDetails2();
            time.setCourseID(course.getCourseId());
            time.setClubID(course.getClubId());
            time.setCourseName(course.getCourseName());
            time.setClubName(course.getClubName());
            time.setBookingDate(item.getBookingDate());
            time.setBookingTime(slot.getTimesAvailNonMemResModel() == null ? item.getBookingTime() : slot.getTimesAvailNonMemResModel().getBookingTime());
            time.setHoles(course.getHoles());
            time.setPax(course.getPax());
            time.setDefaultPlayerId(String.valueOf(defaultPlayerId));
            times.add(time);
        }
        return times;
    }

    /** Player groups, one per tee time of the player-types answer (at its picked time), with one player per pax. */
    public List<BookingDetails> buildDealItems(BookingModification prices, List<CourseBooking> courses) {
        // Builds one group per course of the answer, in the courses' order; courses must not be
        // null.
        List<BookingDetails> groups = new ArrayList<>();
        // Remembers the player-course entries already given to a group, so groups of the same
        // course take successive entries. For example, the first and second course-12 entries go
        // to the first and second course-12 groups in order.
        List<BookingDetails3> used = new ArrayList<>();
        for (CourseBooking course : courses) {
            BookingDetails group = new BookingDetails();
            group.setCourseName(course.getCourseName());
            group.setClubName(course.getClubName());
            group.setDate(course.getBookingDate());
            group.setTime(course.getBookingTime());
            group.setNumHoles(course.getHoles());
            group.setNumPlayers(course.getPax());
            group.setAddOnItems(course.getAddOnItems());
            // The player types open to each place come with the course's tee time in the answer (the cart's
            // tee times in order; the course's own time is the search's), which is the time booked.
            List<PlayerDeal> deals = new ArrayList<>();
            if (prices != null && prices.getPlayerCourseList() != null) {
                for (BookingDetails3 slot : prices.getPlayerCourseList()) {
                    // Course ids are compared as text, with the answer's id converted through
                    // String.valueOf.
                    if (slot.getPlayers() == null || used.contains(slot) || !String.valueOf(slot.getCourseID()).equals(course.getCourseId())) continue;
                    used.add(slot);
                    deals = slot.getPlayers();
                    // The group's time is replaced by the entry's time; with no matching entry it
                    // keeps the course's own time.
                    group.setTime(slot.getBookingTime());
                    break;
                }
            }
            List<PlayerInfo> players = new ArrayList<>();
            // The pax text is parsed to a count. Player i gets the type list of the i-th deal when
            // there are that many, else none. For example, pax 4 with 3 deals leaves the fourth
            // player without offered types.
            for (int i = 1; i <= FormatUtils.INSTANCE.parseInt(course.getPax()); i++) {
                PlayerInfo player = new PlayerInfo();
                player.setPlayerPosition(i - 1);
                if (deals.size() >= i) player.setSelectedPlayerDetailReqModelList(deals.get(i - 1).getPlayerTypeList());
                players.add(player);
            }
            group.setChildPlayerModelList(players);
            groups.add(group);
        }
        return groups;
    }

    // ---- views ----

    /** The slider thumb: the thumb view with the amount, drawn to a bitmap. */
    public Drawable createThumbDrawable(String amount, View thumb) {
        // Text is set only when the thumb is a TextView. The view is measured unbounded, laid out
        // at that size and drawn into an ARGB_8888 bitmap, kept at least 1 by 1 because
        // createBitmap rejects a zero size.
        if (thumb instanceof TextView) ((TextView) thumb).setText(amount);
        thumb.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(1, thumb.getMeasuredWidth()), height = Math.max(1, thumb.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        thumb.layout(0, 0, width, height);
        thumb.draw(new Canvas(bitmap));
        return new BitmapDrawable(thumb.getResources(), bitmap);
    }

    /** Adds the first tee time to the device calendar; null when it can't be added. */
    public Uri buildCalendarUri(List<BookingDetails2> bookings, DetailBinding2 binding, Fragment fragment) {
        // Only the first booking is added. Returns null when there are no bookings, no context, or
        // date and time text that doesn't parse as yyyy-MM-dd HH:mm.
        if (bookings == null || bookings.isEmpty() || fragment.getContext() == null) return null;
        BookingDetails2 booking = bookings.get(0);
        Calendar start = Calendar.getInstance();
        try {
            // Date and time are read in the device's default time zone, the same zone stored with
            // the event below.
            start.setTime(new SimpleDateFormat(DATE_FORMAT + " HH:mm", Locale.ENGLISH).parse(booking.getBookingDate() + " " + booking.getBookingTime()));
        } catch (Exception e) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, booking.getCourseName());
        values.put(CalendarContract.Events.EVENT_LOCATION, booking.getClubName());
        values.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
        // The event ends four hours after the start: 4 × 60 × 60 × 1000 ms.
        values.put(CalendarContract.Events.DTEND, start.getTimeInMillis() + 4 * 60 * 60 * 1000L);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, java.util.TimeZone.getDefault().getID());
        try {
            // Any failure of the insert, such as a SecurityException without calendar permission,
            // also gives null.
            return fragment.getContext().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        } catch (Exception e) {
            return null;
        }
    }
}
