/*
 * Backs the edit-player screen. validateAndUpdate checks the names in a request, then checks
 * connectivity, then sends the edit for the given player reference. The call's results go to
 * resourceData, and one-off events such as clicks, name errors or no connection go to eventData.
 * The last request and reference are stored so refreshTokenAndRetry can run the whole check again
 * after a token refresh. Every subscription sits in one CompositeDisposable that is disposed in
 * onCleared.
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
import com.welriza.viya.transactions.golf.data.model.BookingPlayersRequest;
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase;
import com.wasl.viya.app.R;

import kotlin.Lazy;

public class EditPaxViewModel extends KoinViewModel {
    /**
     * Holds every subscription. Once onCleared has disposed it, anything added later is disposed
     * as soon as it is added.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public MutableLiveData<Resource> resourceData = new MutableLiveData<>();
    /**
     * One-off events for the view: clicks, the first-name or last-name error, or a missing
     * connection.
     */
    public MutableLiveData<StatusData> eventData = new MutableLiveData<>();
    private Lazy<GolfTransactionRemoteUseCase> paxService;
    public MutableLiveData<Integer> seatData = new MutableLiveData<>();
    public MutableLiveData<Integer> statusData = new MutableLiveData<>();
    public MutableLiveData<String> messageData = new MutableLiveData<>();
    public MutableLiveData<Integer> countData = new MutableLiveData<>();
    /**
     * The reference and request of the latest validateAndUpdate call, kept for replay after a
     * token refresh.
     */
    private String paxRef;
    private BookingPlayersRequest editRequest;

    public EditPaxViewModel(Application app) {
        super(app);
        paxService = org.koin.java.KoinJavaComponent.inject(GolfTransactionRemoteUseCase.class);
    }

    /**
     * Sends the edit on an IO thread and posts the result on the main thread. A loading value
     * tagged EDIT_PAX is posted on subscribe, then the use case's result; any error becomes the
     * generic network error text with no status tag.
     */
    private void editPax(BookingPlayersRequest request, String paxRef) {
        disposables.add(paxService.getValue().editPax(request, paxRef)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resourceData.setValue(Resource.loading(ResultStatus.EDIT_PAX)))
                .subscribe(r -> resourceData.setValue(r), e -> resourceData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null))));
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
     * A null flag counts as no connection, because Boolean.TRUE.equals is false for null.
     */
    private void handleInternetForEdit(BookingPlayersRequest request, String paxRef, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            editPax(request, paxRef);
        } else {
            eventData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    public void onCancelClick() {
        eventData.setValue(new StatusData(ResultStatus.CANCEL_CLICK, ""));
    }

    /**
     * Only signals the view; the update itself runs when the view calls validateAndUpdate.
     */
    public void onUpdateClick() {
        eventData.setValue(new StatusData(ResultStatus.UPDATE_CLICK, ""));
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

    public LiveData<StatusData> getEventData() {
        return eventData;
    }

    /**
     * If the token is still valid, the failure is posted as an auth error with the given status.
     * After a refresh only EDIT_PAX is replayed, by running validateAndUpdate again on the stored
     * request, so the names are checked again before sending.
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
                        if (resultStatus == ResultStatus.EDIT_PAX) {
                            validateAndUpdate(editRequest, paxRef);
                        }
                    }


                }
        );
    }

    /**
     * Stores the arguments first so a retry sees them even when validation fails. The player list
     * must be non-null. With a single entry the loop does not run, and the edit goes straight to
     * the connectivity check.
     */
    public void validateAndUpdate(BookingPlayersRequest playerDetails, String paxRef) {
        this.paxRef = paxRef;
        this.editRequest = playerDetails;
        boolean isEmpty = false;
        // Every entry after the first needs a first and a last name
        for(int  i=1;i<playerDetails.getPlayerDetails().size();i++) {
            // A first name is rejected if it is null, empty or contains the lower-case text "null"
            // anywhere. For example, "Danull" fails while "Null" passes, because contains is
            // case-sensitive. The equalsIgnoreCase check matches the same empty case as isEmpty.
            if( playerDetails.getPlayerDetails().get(i).getPlayerFirstName() == null ||
                playerDetails.getPlayerDetails().get(i).getPlayerFirstName().isEmpty() ||
                    playerDetails.getPlayerDetails().get(i).getPlayerFirstName().contains("null") ||
            playerDetails.getPlayerDetails().get(i).getPlayerFirstName().equalsIgnoreCase("")) {
                eventData.setValue(new StatusData(ResultStatus.ERROR_FNAME, ViyaApp.getInstance().getString(R.string.confirm_player_error)));
                // The loop does not stop at a bad entry, so each failing entry posts its own
                // event, and eventData afterwards holds the last one.
                isEmpty = true;
            } else if (playerDetails.getPlayerDetails().get(i).getPlayerLastName() == null ||
                    playerDetails.getPlayerDetails().get(i).getPlayerLastName().isEmpty() ||
                    playerDetails.getPlayerDetails().get(i).getPlayerLastName().contains("null") ||
                    playerDetails.getPlayerDetails().get(i).getPlayerLastName().equalsIgnoreCase("")) {
                // The last name is checked only when the first name passed, so an entry missing
                // both posts ERROR_FNAME alone.
                eventData.setValue(new StatusData(ResultStatus.ERROR_LNAME, ViyaApp.getInstance().getString(R.string.confirm_player_error)));
                isEmpty = true;
            }
        }
        // Any failed entry blocks the request; the view then receives only the error events.
        if(!isEmpty) {
            disposables.add(paxService.getValue().isNetworkAvailable()
                    .subscribe(isNetworkAvailable -> handleInternetForEdit(playerDetails, paxRef, isNetworkAvailable)));
        }
    }
}
