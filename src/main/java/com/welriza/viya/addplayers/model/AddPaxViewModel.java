/*
 * Drives the add-player screen. validatePax checks one player's details through the validation use
 * case, then checks connectivity, then sends an add request. setBooking checks connectivity and
 * then fetches the player types allowed for the booking's first slot. Network results go to
 * resourceData, and one-off outcomes such as no connection, a failed check or a button click go to
 * eventData; the view observes both. The arguments of the last validatePax and setBooking calls
 * are kept in fields so refreshTokenAndRetry can replay the matching request after a token
 * refresh, and every subscription goes into one CompositeDisposable that is disposed when the
 * ViewModel is cleared.
 */
package com.welriza.viya.addplayers.model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.common.StatusMessage;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.transactions.golf.data.model.BookingSlotRequest;
import com.welriza.viya.transactions.golf.data.model.PaxRequest;
import com.welriza.viya.transactions.golf.data.model.PlayerDetails;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase;
import com.welriza.viya.transactions.golf.usecase.ValidatePlayerUseCase;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class AddPaxViewModel extends KoinViewModel {
    /**
     * Holds every subscription this ViewModel starts. onCleared disposes it, and RxJava disposes
     * anything added to an already disposed composite as soon as it is added.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Carries the outcome of each network call: a loading value tagged with the request's
     * ResultStatus, the use case's own result, or a failure with a generic error text.
     */
    public MutableLiveData<Resource> resourceData = new MutableLiveData<>();
    /**
     * Carries one-off events for the view, each a ResultStatus with an optional message, such as
     * button clicks, a missing connection or a failed validation.
     */
    public MutableLiveData<StatusData> eventData = new MutableLiveData<>();
    public MutableLiveData<Integer> seatData = new MutableLiveData<>();
    public MutableLiveData<Integer> groupSizeData = new MutableLiveData<>();
    public MutableLiveData<Integer> typeIdData = new MutableLiveData<>();
    public MutableLiveData<String> messageData = new MutableLiveData<>();
    private Lazy<ValidatePlayerUseCase> paxValidationService;
    private Lazy<GolfTransactionRemoteUseCase> paxService;
    /**
     * The arguments of the latest validatePax call, kept so refreshTokenAndRetry can repeat it.
     */
    private String firstName;
    private String lastName;
    private Integer paxType;
    private Integer groupId;
    private String passport;
    private String contact;
    /**
     * The summary passed to the latest setBooking call, kept for the same replay.
     */
    private BookingSummary booking;

    public AddPaxViewModel(Application app) {
        super(app);
        // Both use cases come from Koin as kotlin Lazy handles, so each is resolved on its first
        // getValue call.
        paxValidationService = org.koin.java.KoinJavaComponent.inject(ValidatePlayerUseCase.class);
        paxService = org.koin.java.KoinJavaComponent.inject(GolfTransactionRemoteUseCase.class);
    }

    /**
     * Second step of adding a player. A passing check moves on to the connectivity check. A
     * failing one is passed to the view as an event carrying the checker's own status and message,
     * and no request is sent.
     */
    private void handleValidation(StatusMessage statusMessage, String firstName, String lastName, Integer paxType, Integer groupId, String passport, String contact) {
        if (statusMessage.isSuccess()) {
            disposables.add(paxService.getValue().isNetworkAvailable()
                    .subscribe(isNetworkAvailable -> handleInternetForAddPax(firstName, lastName, paxType, groupId, passport, contact, isNetworkAvailable)));
        } else {
            eventData.setValue(new StatusData(statusMessage.getStatus(), statusMessage.getMessage()));
        }
    }

    /**
     * Builds a request for exactly one player, with the type and group turned into strings
     * (paxType 2 becomes "2") and the count fixed at "1". It then sends the request with the
     * contact value on an IO thread and delivers the result on the main thread.
     */
    private void addPax(String firstName, String lastName, int paxType, int groupId, String passport, String contact) {
        PlayerDetails playerDetails = new PlayerDetails(String.valueOf(paxType), firstName, lastName, false, passport);
        List<PlayerDetails> playerDetailsList = new ArrayList<>();
        playerDetailsList.add(playerDetails);
        PaxRequest paxRequest = new PaxRequest(String.valueOf(groupId), String.valueOf(1), playerDetailsList);
        // The loading value tagged ADD_PAX is posted when the call is subscribed, before it runs.
        // Any error, whatever its cause, is reported as the generic network error text with no
        // status tag.
        disposables.add(paxService.getValue().addPax(paxRequest, contact)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resourceData.setValue(Resource.loading(ResultStatus.ADD_PAX)))
                .subscribe(r -> resourceData.setValue(r), e -> resourceData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null))));
    }

    /**
     * Builds the slot request from the first booking entry only (date, time, player count, holes,
     * course code as text and club ID) and asks for the player types with an empty booking
     * reference.
     */
    private void submitPlayerType(BookingSummary bookingSummary) {
        // A missing club ID stops here with a NULL_BOOKING_ID event, so no request is sent.
        if (bookingSummary.getBookingList().get(0).getClubID() == null) {
            eventData.setValue(new StatusData(ResultStatus.NULL_BOOKING_ID, ""));
            return;
        } else {
            BookingSlotRequest bookingSlotRequest = new BookingSlotRequest(bookingSummary.getBookingList().get(0).getBookingDate()
                    , bookingSummary.getBookingList().get(0).getBookTime()
                    , bookingSummary.getBookingList().get(0).getNoOfPlayers(), bookingSummary.getBookingList().get(0).getHoles(), String.valueOf(bookingSummary.getBookingList().get(0).getCourseCode()), bookingSummary.getBookingList().get(0).getClubID());
            disposables.add(paxService.getValue().getPlayerTypes(bookingSlotRequest, "")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> resourceData.setValue(Resource.loading(ResultStatus.PLAYER_TYPE_LIST)))
                    .subscribe(r -> resourceData.setValue(r), e -> resourceData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null))));
        }
    }

    /**
     * Returns the shared composite, creating a new one if the field is null, so TokenRefresher
     * always gets a container to add to.
     */
    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Boolean.TRUE.equals treats a null flag like false, so an unknown connection state also ends
     * with the NO_INTERNET event.
     */
    private void handleInternetForPlayerType(BookingSummary bookingSummary, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            submitPlayerType(bookingSummary);
        } else {
            eventData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * paxType and groupId are unboxed to int when passed to addPax, so both must be non-null by
     * this point or a NullPointerException is thrown.
     */
    private void handleInternetForAddPax(String firstName, String lastName, Integer paxType, Integer groupId, String passport, String contact, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            addPax(firstName, lastName, paxType, groupId, passport, contact);
        } else {
            eventData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Only signals the view; no state changes here.
     */
    public void onCancelClick() {
        eventData.setValue(new StatusData(ResultStatus.CANCEL_CLICK, ""));
    }

    public LiveData<Resource> getResourceData() {
        return resourceData;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Entry point for adding a player. The arguments are stored first so a later token refresh can
     * replay this call. Then the validation use case checks the names, type and passport; contact
     * and group are used only once the check passes.
     */
    public void validatePax(String firstName, String lastName, Integer paxType, Integer groupId, String passport, String contact) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.paxType = paxType;
        this.groupId = groupId;
        this.passport = passport;
        this.contact = contact;
        io.reactivex.Single<StatusMessage> validation = paxValidationService.getValue().checkPlayer(firstName, lastName, paxType, passport);
        // A DisposableSingleObserver lets the subscription be added to the composite and cancelled
        // on clear. Any validation error, whatever its cause, becomes a DEFAULT_MSG event with an
        // empty message.
        io.reactivex.observers.DisposableSingleObserver<StatusMessage> observer = new io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {

            @Override
            public void onSuccess(StatusMessage statusMessage) {
                handleValidation(statusMessage, firstName, lastName, paxType, groupId, passport, contact);
            }

            @Override
            public void onError(Throwable e) {
                eventData.setValue(new StatusData(ResultStatus.DEFAULT_MSG, ""));
            }
        };
        validation.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Stores the booking for replay, then checks connectivity before asking for player types. The
     * booking must be non-null with at least one entry, because submitPlayerType reads its first
     * entry.
     */
    public void setBooking(BookingSummary booking) {
        this.booking = booking;
        disposables.add(paxService.getValue().isNetworkAvailable()
                .subscribe(isNetworkAvailable -> handleInternetForPlayerType(booking, isNetworkAvailable)));
    }

    public LiveData<StatusData> getEventData() {
        return eventData;
    }

    /**
     * Hands the shared composite and a callback to TokenRefresher. If the token is still valid,
     * the failure is reported as an auth error tagged with the given status. If the token was
     * refreshed, PLAYERS_TYPE_SELECTION replays setBooking and ADD_PAX replays validatePax with
     * the stored arguments; any other status does nothing.
     */
    public void refreshTokenAndRetry(ResultStatus resultStatus) {
        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        resourceData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), resultStatus));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        if (resultStatus == ResultStatus.PLAYERS_TYPE_SELECTION) {
                            setBooking(booking);
                        } else if (resultStatus == ResultStatus.ADD_PAX) {
                            validatePax(firstName, lastName, paxType, groupId, passport, contact);
                        }
                    }


                }
        );
    }

    /**
     * Only signals the view to start adding a player; the add itself goes through validatePax.
     */
    public void onAddPaxClick() {
        eventData.setValue(new StatusData(ResultStatus.ADD_PAX, ""));
    }
}
