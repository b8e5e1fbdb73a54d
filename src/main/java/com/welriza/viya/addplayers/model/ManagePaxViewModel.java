/*
 * Backs the manage-players screen with three remote operations, each gated by a connectivity
 * check. loadTransaction fetches a transaction's details, deletePax removes a player from a
 * booking, and updatePlayerTypes fetches the player types for a booking's first slot. Results go
 * to resourceData, and one-off events such as clicks, a missing booking or no connection go to
 * eventData. Each public entry point stores its arguments in fields first. This lets
 * refreshTokenAndRetry replay it after a token refresh, and for bookingRef it also supplies the
 * player-type request. Every subscription goes into one CompositeDisposable that onCleared
 * disposes.
 */
package com.welriza.viya.addplayers.model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.transactions.golf.data.model.BookingRequest;
import com.welriza.viya.transactions.golf.data.model.BookingSlotRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import kotlin.Lazy;

public class ManagePaxViewModel extends KoinViewModel {
    /**
     * Holds every subscription. Once onCleared has disposed it, anything added later is disposed
     * as soon as it is added.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public MutableLiveData<Resource> resourceData = new MutableLiveData<>();
    public MutableLiveData<StatusData> eventData = new MutableLiveData<>();
    private Lazy<GolfTransactionRemoteUseCase> paxService;
    public MutableLiveData<Integer> seatData = new MutableLiveData<>();
    public MutableLiveData<Integer> groupSizeData = new MutableLiveData<>();
    public MutableLiveData<Integer> statusData = new MutableLiveData<>();
    public MutableLiveData<Integer> priceData = new MutableLiveData<>();
    public MutableLiveData<Integer> countData = new MutableLiveData<>();
    public MutableLiveData<Integer> amountData = new MutableLiveData<>();
    public MutableLiveData<Integer> totalData = new MutableLiveData<>();
    /**
     * Arguments of the latest loadTransaction, updatePlayerTypes and deletePax calls, kept for
     * replay. bookingRef is written by both deletePax and updatePlayerTypes, so whichever call ran
     * last wins.
     */
    private String transactionId;
    private BookingSummary bookingResponse;
    private String bookingRef;
    private String paxId;

    public ManagePaxViewModel(Application app) {
        super(app);
        paxService = org.koin.java.KoinJavaComponent.inject(GolfTransactionRemoteUseCase.class);
    }

    /**
     * Wraps the ID in a BookingTimeRequest and fetches the details on an IO thread, posting on the
     * main thread. Unlike the other calls, the loading value here carries no status tag. Any error
     * becomes the generic network error text.
     */
    private void fetchTransaction(String transactionId) {
        BookingTimeRequest transactionRequest = new BookingTimeRequest(transactionId);
        disposables.add(paxService.getValue().getTransactionDetails(transactionRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resourceData.setValue(Resource.loading(null)))
                .subscribe(r -> resourceData.setValue(r), e -> resourceData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null))));
    }

    /**
     * Sends the player ID in the request body and the booking reference alongside it. Loading is
     * tagged DELETE_PAX, and any error becomes the generic network error text with no tag.
     */
    private void deletePaxRemote(String paxId, String bookingReference) {
        BookingRequest bookingRequest = new BookingRequest(paxId);
        disposables.add(paxService.getValue().deletePax(bookingRequest, bookingReference)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resourceData.setValue(Resource.loading(ResultStatus.DELETE_PAX)))
                .subscribe(r -> resourceData.setValue(r), e -> resourceData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null))));
    }

    /**
     * A null summary, or one whose booking list TextHelper.hasItems rejects, ends with a
     * NULL_BOOKING_ID event and no request.
     */
    private void submitPlayerTypes(BookingSummary bookingSummary) {
        if (bookingSummary != null) {
            if (!TextHelper.hasItems(bookingSummary.getBookingList())) {
                eventData.setValue(new StatusData(ResultStatus.NULL_BOOKING_ID, ""));
                return;
            } else {
                if (TextHelper.hasItems(bookingSummary.getBookingList())) {
                    // Only the first booking entry is used: date, time, player count, holes,
                    // course code as text and club ID.
                    BookingSlotRequest bookingSlotRequest = new BookingSlotRequest(bookingSummary.getBookingList().get(0).getBookingDate()
                            , bookingSummary.getBookingList().get(0).getBookTime()
                            , bookingSummary.getBookingList().get(0).getNoOfPlayers(), bookingSummary.getBookingList().get(0).getHoles(), String.valueOf(bookingSummary.getBookingList().get(0).getCourseCode()), bookingSummary.getBookingList().get(0).getClubID());

                    // The booking reference comes from the bookingRef field, which
                    // updatePlayerTypes sets before the connectivity check. That order must hold
                    // for the right booking to be sent.
                    disposables.add(paxService.getValue().getPlayerTypes(bookingSlotRequest, bookingRef)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> resourceData.setValue(Resource.loading(ResultStatus.PLAYER_TYPE_LIST)))
                            .subscribe(r -> resourceData.setValue(r), e -> resourceData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null))));
                } else {
                    eventData.setValue(new StatusData(ResultStatus.NULL_BOOKING_ID, ""));
                    return;
                }
            }
        } else {
            eventData.setValue(new StatusData(ResultStatus.NULL_BOOKING_ID, ""));
            return;
        }
    }

    /**
     * Creates a fresh composite only if the field is null, so TokenRefresher always gets a
     * container to add to.
     */
    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    /**
     * These three handlers each treat a null flag as no connection, since Boolean.TRUE.equals is
     * false for null. In that case they post NO_INTERNET instead of calling the network.
     */
    private void handleInternetForDelete(String paxId, String bookingRef, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            deletePaxRemote(paxId, bookingRef);
        } else {
            eventData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void handleInternetForTransaction(String transactionId, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            fetchTransaction(transactionId);
        } else {
            eventData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void handleInternetForPlayerTypes(BookingSummary response, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            submitPlayerTypes(response);
        } else {
            eventData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Only signals the view; nothing is loaded here.
     */
    public void onEditClick() {
        eventData.setValue(new StatusData(ResultStatus.CLICK_EDIT, ""));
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
     * Stores both values for replay, then checks connectivity before deleting.
     */
    public void deletePax(String paxId, String bookingRef) {
        this.paxId = paxId;
        this.bookingRef = bookingRef;
        disposables.add(paxService.getValue().isNetworkAvailable()
                .subscribe(isNetworkAvailable -> handleInternetForDelete(paxId, bookingRef, isNetworkAvailable)));
    }

    /**
     * Stores the ID for replay, then checks connectivity before fetching.
     */
    public void loadTransaction(String transactionId) {
        this.transactionId = transactionId;
        disposables.add(paxService.getValue().isNetworkAvailable()
                .subscribe(isNetworkAvailable -> handleInternetForTransaction(transactionId, isNetworkAvailable)));
    }

    /**
     * Stores the summary and reference before the connectivity check; submitPlayerTypes later
     * reads the reference from the field rather than from a parameter.
     */
    public void updatePlayerTypes(BookingSummary response, String bookingRef) {
        this.bookingResponse = response;
        this.bookingRef = bookingRef;
        disposables.add(paxService.getValue().isNetworkAvailable()
                .subscribe(isNetworkAvailable -> handleInternetForPlayerTypes(response, isNetworkAvailable)));
    }

    public LiveData<StatusData> getEventData() {
        return eventData;
    }

    /**
     * If the token is still valid, the failure is posted as an auth error tagged with the given
     * status. After a refresh, TRASACTION_DETAILS, DELETE_PAX and PLAYER_TYPE_LIST each replay
     * their own entry point with the stored arguments; any other status does nothing.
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
                        if (resultStatus == ResultStatus.TRASACTION_DETAILS) {
                            loadTransaction(transactionId);
                        } else if (resultStatus == ResultStatus.DELETE_PAX) {
                            deletePax(paxId, bookingRef);
                        } else if (resultStatus == ResultStatus.PLAYER_TYPE_LIST) {
                            updatePlayerTypes(bookingResponse, bookingRef);
                        }
                    }


                }
        );
    }

    /**
     * Only signals the view to open the add-player flow.
     */
    public void onAddPlayerClick() {
        eventData.setValue(new StatusData(ResultStatus.CLICK_ADD_PLAYER, ""));
    }
}
