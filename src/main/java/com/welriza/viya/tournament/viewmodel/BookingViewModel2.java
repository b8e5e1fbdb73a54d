/*
 * Drives the cancel-booking action of a tournament booking and the button labels around it.
 * loadWithConnectionCheck listens to connectivity, and each true emission stores the id in lastId
 * and calls cancelBooking on an IO thread, while false posts a NO_INTERNET message. The result of
 * that call moves from loading to the returned Resource, or to a failure holding the default error
 * text. Button clicks and form submits become StatusData on messages. handleAuthRefresh repeats
 * the last cancel through lastId after a token refresh, so it relies on an earlier connected load,
 * and onCleared disposes every subscription held in disposables.
 */
package com.welriza.viya.tournament.viewmodel;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase;
import com.welriza.viya.helpers.DateUtils2;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

public class BookingViewModel2 extends KoinViewModel {

    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<Integer> signUpVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> bookingVisibility = new MutableLiveData<>();
    public MutableLiveData<StatusData> messages = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<Resource> result = new MutableLiveData<>();
    private Lazy<TournamentUseCase> repository = KoinJavaComponent.inject(TournamentUseCase.class);
    /**
     * Id of the last request started while connected; the token-refresh retry reuses it.
     */
    private String lastId;


    public BookingViewModel2(Application application) {
        super(application);
        bookingVisibility.setValue(View.GONE);
        signUpVisibility.setValue(View.GONE);
    }

    /**
     * Requests cancelBooking for the id, subscribing on the IO scheduler and delivering on the
     * main thread so that setValue is legal in the callbacks.
     */
    private void loadBooking(String id) {
        disposables.add(repository.getValue().cancelBooking(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onLoadingStarted(disposable))
                .subscribe(ticket -> onSuccess(ticket), error -> onError(error))
        );
    }

    private void onConnectionChecked(String id, Boolean connected) throws Exception {
        // Boolean.TRUE.equals treats a null emission the same as false, so a null also posts the
        // no-internet message.
        if (Boolean.TRUE.equals(connected)) {
            lastId = id;
            loadBooking(id);
        } else {
            messages.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void onLoadingStarted(Disposable disposable) throws Exception {
        result.setValue(Resource.loading(null));
    }

    private void onSuccess(Resource response) throws Exception {
        result.setValue(response);
    }

    /**
     * The throwable is dropped, so every failure shows the same default error text with a null
     * status, unlike the auth path, which passes its status.
     */
    private void onError(Throwable throwable) throws Exception {
        result.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), null));
    }

    public void onActionClicked(String stringValue) {
        // Only "SignUp" and "Booked" post a message, and any other value is ignored. A null value
        // throws NullPointerException from the string switch.
        switch (stringValue) {
            case "SignUp":
                messages.setValue(new StatusData(ResultStatus.CLICK_BTN_SUBMIT, ""));
                break;
            case "Booked":
                messages.setValue(new StatusData(ResultStatus.CLICK_BTN_CANCELLED, ""));
                break;
        }
    }

    public void onEntryFormSubmitted(String id) {
        // A null or empty id posts nothing, so CLICK_ENTRY_FORM always carries a non-empty id.
        if (id == null || id.isEmpty()) {
            return;
        }
        messages.setValue(new StatusData(ResultStatus.CLICK_ENTRY_FORM, id));
    }

    public LiveData<Resource> getResult() {
        return result;
    }


    @Override
    public void onCleared() {
        // Disposing stops the connectivity listener and any cancel request still running, so no
        // callback writes LiveData after the ViewModel is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * For "Booked" or "SignUp", the method also sets statusText to the matching button label and
     * returns GONE only when entryStatus is "Closed" in any letter case. For example, ("Booked",
     * "open") gives VISIBLE and ("SignUp", "CLOSED") gives GONE. "Cancelled", "Closed" and "N/A"
     * give GONE, and any other status gives VISIBLE without touching statusText. A null
     * bookingStatus throws, as does a null entryStatus in the first two cases.
     */
    public int computeButtonVisibility(String bookingStatus, String entryStatus) {
        switch (bookingStatus) {
            case "Booked":
                statusText.setValue(ViyaApp.getInstance().getString(R.string.cancel_booking));
                // Visible only if entry status is NOT Closed
                return entryStatus.equalsIgnoreCase("Closed") ? View.GONE : View.VISIBLE;
            case "SignUp":
                statusText.setValue(ViyaApp.getInstance().getString(R.string.sign_up));
                // Visible only if entry status is NOT Closed
                return entryStatus.equalsIgnoreCase("Closed") ? View.GONE : View.VISIBLE;
            case "Cancelled":
            case "Closed":
            case "N/A":
                return View.GONE;
            default:
                return View.VISIBLE;
        }
    }


    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }


    public void loadWithConnectionCheck(String id) {
        disposables.add(repository.getValue().observeConnectivity()
                .subscribe(connected -> onConnectionChecked(id, connected)));
    }

    public MutableLiveData<String> getStatusText() {
        return statusText;
    }

    public String valueOrDash(String value) {
        // Only the empty string becomes "--". A blank string such as " " is returned unchanged,
        // and null throws.
        return value.isEmpty() ? "--" : value;
    }

    public String formatDate(String date) {
        return DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", date);
    }

    public MutableLiveData<Integer> getSignUpVisibility() {
        return signUpVisibility;
    }

    public MutableLiveData<Integer> getBookingVisibility() {
        return bookingVisibility;
    }

    // The stored display type "X" selects the text value, otherwise the numeric value is shown
    public String resolveDisplayName(TournamentListResponse.TournamentItem item) {
        // The comparison ignores case, so "x" also selects the text value. A null flag falls
        // through to the numeric value, which is turned into text with String.valueOf.
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            return item.getTournamentAccessLevel();
        } else {
            return String.valueOf(item.getAccessLevel());
        }

    }

    public LiveData<StatusData> getMessages() {
        return messages;
    }

    public void handleAuthRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                // Instead of a retry, result gets an auth failure that carries the status passed
                // in.
                result.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                // Only a failed cancel is retried. Any other status ends here with nothing posted,
                // and the retry passes null if no connected load has stored lastId yet.
                if (status == ResultStatus.CANCEL_TOURNAMENT_BOOKING) {
                    loadWithConnectionCheck(lastId);
                }
            }
        });
    }

    public int toVisibility(int status) {
        // Any positive count gives VISIBLE; 0 or a negative value gives GONE.
        return status > 0 ? View.VISIBLE : View.GONE;
    }
}
