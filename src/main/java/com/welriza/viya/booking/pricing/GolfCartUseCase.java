/*
 * Keeps the booking cart and the cached course, club and player lists in a local store behind
 * GolfRepo.GolfDbData, exposing each operation as an RxJava Single. Each public method wraps a
 * private emit method in Single.create, so the store is touched only when the Single is
 * subscribed, and again on every subscription. Every emit method runs its store calls inside a try
 * and emits a Resource tagged with a ResultStatus on success; on any exception it logs to
 * AppLogger and Crashlytics before passing the exception to onError. saveCart rebuilds the cache
 * by replacing tournaments, then players, then clubs.
 */
package com.welriza.viya.booking.pricing;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.golf.booking.model.BookingDetails;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.golf.golfBooking.data.repository.GolfRepo;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.TextHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.Koin;

public class GolfCartUseCase implements BaseUseCase {

    /**
     * The single store that every method reads and writes, set once in the constructor.
     */
    GolfRepo.GolfDbData golfDb;

    public GolfCartUseCase(GolfRepo.GolfDbData golfDb) {
        this.golfDb = golfDb;
    }

    /**
     * Same caching as GolfDbUseCase.saveMembers, except the stamping loop is skipped when the
     * incoming list is null or empty. saveTournaments still receives that list as it is.
     */
    private void saveMembers(AvailabilityResponse2 availabilityResponse) {

        // The stored tournaments are read first so they can be handed to deleteTournaments before
        // the incoming list is saved.
        List<CourseInfo> courseInfoList = this.golfDb.getTournaments();

        if ((TextHelper.hasItems(courseInfoList))) {
            this.golfDb.deleteTournaments(courseInfoList);
        }

        if (TextHelper.hasItems(availabilityResponse.getCourseList())) {
            for (CourseInfo course : availabilityResponse.getCourseList()) {
                // Each course carries the response's server time, so emitNonMemberList can later
                // recover that time from the first stored tournament.
                course.setServerCurrentTime(availabilityResponse.getServerCurrentTime());
                course.setLocale(AppUtils.getSystemLanguage());
            }
        }
        this.golfDb.saveTournaments(availabilityResponse.getCourseList());

    }

    /**
     * Stored courses go to deleteCourses only when present. saveCourses always receives the
     * incoming brand list, null included.
     */
    private void saveNonMembers(AvailabilityResponse2 availabilityResponse) {

        List<ClubInfo> clubInfoList = this.golfDb.getCourses();

        if ((TextHelper.hasItems(clubInfoList))) {
            this.golfDb.deleteCourses(clubInfoList);
        }

        if (TextHelper.hasItems(availabilityResponse.getBrandList())) {
            for (ClubInfo club : availabilityResponse.getBrandList()) {
                // Each club is stamped with the language that is current when the cache is
                // written.
                club.setLocale(AppUtils.getSystemLanguage());
            }
        }

        this.golfDb.saveCourses(availabilityResponse.getBrandList());

    }

    /**
     * Stored players are deleted only when present. savePlayers always gets the incoming
     * list.
     */
    private void savePlayerTypes(AvailabilityResponse2 availabilityResponse) {

        List<PlayerType> playerList = this.golfDb.getPlayers();

        if (TextHelper.hasItems(playerList)) {
            this.golfDb.deletePlayers(playerList);
        }

        this.golfDb.savePlayers(availabilityResponse.getPlayerTypeListRes());

    }

    /**
     * Calls clearBookings on the store. On success the data is a placeholder new Object(), tagged
     * DELETE_CART.
     */
    private void emitCartDeleted(SingleEmitter<Resource> singleEmitter) throws Exception {

        try {

            // Removes the whole cart in one call, with no per-item selection.
            golfDb.clearBookings();

            singleEmitter.onSuccess(

                    Resource.success(new Object(), ResultStatus.DELETE_CART)
            );

        } catch (Exception e) {
            // The message is logged and the full exception recorded before onError, so the
            // subscriber receives the original exception rather than a failed Resource.
            AppLogger.error(GolfCartUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            singleEmitter.onError(e);
        }
    }

    /**
     * The given list is deleted with deleteBookings. Success carries true rather than the list.
     */
    private void emitExpiredCartItemsDeleted(ArrayList<SlotTime> slotTimeList, SingleEmitter<Resource> singleEmitter) throws Exception {

        try {

            // Only the slots passed in are deleted; which ones count as expired is decided by the
            // caller.
            golfDb.deleteBookings(slotTimeList);

            singleEmitter.onSuccess(

                    Resource.success(true, ResultStatus.EXPIRED_TT_IN_CART_DEL)
            );

        } catch (Exception e) {
            AppLogger.error(GolfCartUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            singleEmitter.onError(e);
        }
    }

    /**
     * Removes a single cart row keyed by the booking's row id. A null bookingDetails throws inside
     * the try, so it reaches the subscriber through onError instead of escaping.
     */
    private void emitCartItemDeleted(BookingDetails bookingDetails, SingleEmitter<Resource> singleEmitter) throws Exception {
        try {

            golfDb.deleteBooking(bookingDetails.getRowId());
            singleEmitter.onSuccess(
                    Resource.success(true, ResultStatus.CART_ITEM_DELETED)
            );

        } catch (Exception e) {
            AppLogger.error(GolfCartUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            singleEmitter.onError(e);
        }
    }

    /**
     * As GolfDbUseCase.fetchMemberList: the server time comes from the first stored tournament and
     * stays unset when there are none.
     */
    private void emitNonMemberList(SingleEmitter<Resource> singleEmitter) throws Exception {
        try {

            AvailabilityResponse2 availabilityResponse = new AvailabilityResponse2();
            // All three cached lists, tournaments, players and clubs, are loaded into a new
            // response, each read directly from the store.
            availabilityResponse.setCourseList(this.golfDb.getTournaments());
            availabilityResponse.setPlayerTypeListRes(this.golfDb.getPlayers());
            availabilityResponse.setBrandList(this.golfDb.getCourses());
            if (TextHelper.hasItems(this.golfDb.getTournaments())) {
                availabilityResponse.setServerCurrentTime(this.golfDb.getTournaments().get(0).getServerCurrentTime());
            }

            singleEmitter.onSuccess(
                    Resource.success(availabilityResponse, ResultStatus.NON_MEMBER_LIST)
            );
        } catch (Exception e) {
            AppLogger.error(GolfCartUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            singleEmitter.onError(e);
        }
    }

    /**
     * Emits whatever getBookings returns, unchanged, tagged CART_ITEMS_LIST_TT_WISE; no grouping
     * is done here.
     */
    private void emitCartItemsByTeeTime(SingleEmitter<Resource> singleEmitter) throws Exception {
        try {

            singleEmitter.onSuccess(
                    Resource.success(golfDb.getBookings(), ResultStatus.CART_ITEMS_LIST_TT_WISE)
            );

        } catch (Exception e) {
            AppLogger.error(GolfCartUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            singleEmitter.onError(e);
        }

    }

    /**
     * After saveBookings, emits the same list it was given.
     */
    private void emitCartItemsInserted(List<SlotTime> slotTimeList, SingleEmitter<Resource> singleEmitter) throws Exception {
        try {

            // If saveBookings throws, no success is emitted, so callers never see ITEM_INSERTED
            // for a list that failed to save.
            golfDb.saveBookings(slotTimeList);

            singleEmitter.onSuccess(
                    Resource.success(slotTimeList, ResultStatus.ITEM_INSERTED)
            );

        } catch (Exception e) {
            AppLogger.error(GolfCartUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            singleEmitter.onError(e);
        }
    }

    /**
     * Runs the three replace steps in a fixed order, and nothing here rolls back earlier steps: if
     * players or clubs fail, the tournaments already written stay, later steps are skipped and the
     * subscriber gets onError.
     */
    private void emitCartSaved(AvailabilityResponse2 availabilityResponse, SingleEmitter<Boolean> singleEmitter) throws Exception {
        try {

            saveMembers(availabilityResponse);
            savePlayerTypes(availabilityResponse);
            saveNonMembers(availabilityResponse);

            singleEmitter.onSuccess(
                    true
            );

        } catch (Exception e) {
            AppLogger.error(GolfCartUseCase.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            singleEmitter.onError(e);
        }
    }

    /**
     * Nothing runs until subscription, and each subscription repeats the delete.
     */
    public Single<Resource> deleteCart() {
        return Single.create(singleEmitter -> emitCartDeleted(singleEmitter));
    }

    public Single<Resource> deleteExpiredCartItems(ArrayList<SlotTime> cartBookings) {
        return Single.create(singleEmitter -> emitExpiredCartItemsDeleted(cartBookings, singleEmitter));
    }

    public Single<Resource> deleteCartItem(BookingDetails bookingDetails) {
        return Single.create(singleEmitter -> emitCartItemDeleted(bookingDetails, singleEmitter));
    }

    public Single<Resource> fetchNonMemberList() {
        return Single.create(singleEmitter -> emitNonMemberList(singleEmitter));
    }

    public Single<Resource> fetchCartItemsByTeeTime() {
        return Single.create(singleEmitter -> emitCartItemsByTeeTime(singleEmitter));
    }

    public Single<Resource> insertCartItems(List<SlotTime> cartBookings) {
        return Single.create(singleEmitter -> emitCartItemsInserted(cartBookings, singleEmitter));
    }

    /**
     * Emits a plain Boolean instead of a Resource, so failures arrive only through onError.
     */
    public Single<Boolean> saveCart(AvailabilityResponse2 availabilityResponse) {
        return Single.create(singleEmitter -> emitCartSaved(availabilityResponse, singleEmitter));
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
