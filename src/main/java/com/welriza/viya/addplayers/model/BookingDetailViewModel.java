/*
 * Backs a booking detail screen by loading a booking's details, cancelling a set of player
 * bookings and fetching the member list. Each request's loading state, result or failure goes to
 * detailResult, and click events and no-internet notices go to messageLiveData. Each public action
 * first subscribes to a network-availability check and makes the remote call only when that check
 * emits true. The inputs of the last detail load and cancel are kept in fields so
 * retryAfterRefresh can rerun the same action after a token refresh. A successful member list is
 * written to the local store before it is published.
 */
package com.welriza.viya.addplayers.model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.transactions.golf.data.model.BookingIdRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.transactions.golf.data.model.CancelBookingRequest;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase;
import com.welriza.viya.transactions.golf.usecase.SaveTransactionUseCase;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class BookingDetailViewModel extends KoinViewModel {

    /**
     * Every subscription made here is added to this composite, and it is also handed to
     * TokenRefresher; onCleared disposes it, which cancels requests still running at that point.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One channel for the detail, cancel and member-list requests; loading and failure values
     * carry TRASACTION_DETAILS, CANCEL_BOOKING or MEMBER_LIST so an observer can tell which
     * request they belong to.
     */
    public MutableLiveData<Resource> detailResult = new MutableLiveData<>();
    public MutableLiveData<StatusData> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> pendingCount = new MutableLiveData<>();
    public MutableLiveData<Integer> completedCount = new MutableLiveData<>();
    public MutableLiveData<Integer> cancelledCount = new MutableLiveData<>();
    public MutableLiveData<Integer> upcomingCount = new MutableLiveData<>();
    public MutableLiveData<Integer> pastCount = new MutableLiveData<>();
    public MutableLiveData<Integer> filterCount = new MutableLiveData<>();
    /**
     * Resolved through Koin on the first getValue(), so the remote use case is not created until a
     * request is made.
     */
    private Lazy<GolfTransactionRemoteUseCase> bookingApi = org.koin.java.KoinJavaComponent.inject(GolfTransactionRemoteUseCase.class);
    /**
     * Local store for the member list, resolved lazily like bookingApi.
     */
    private Lazy<SaveTransactionUseCase> bookingDao = org.koin.java.KoinJavaComponent.inject(SaveTransactionUseCase.class);

    /**
     * Inputs of the last cancelBookings call, replayed by retryAfterRefresh; they stay null until
     * that method runs.
     */
    private List<BookingSummary.BookingPlayer> bookings;
    private String bookingCode;
    /**
     * Id of the last loadBookingDetails call, replayed by retryAfterRefresh.
     */
    private String bookingId;


    public BookingDetailViewModel(Application application) {
        super(application);
    }

    /**
     * The cancel call waits until the availability check emits; onCancelNetworkChecked then either
     * calls the API or posts a no-internet message.
     */
    private void cancelBookingWithNetworkCheck(CancelBookingRequest cancelBookingRequest, String bookingCode) {
        disposables.add(
                bookingApi.getValue().isNetworkAvailable()
                        .subscribe(hasInternet -> onCancelNetworkChecked(cancelBookingRequest, bookingCode, hasInternet))
        );
    }

    /**
     * The request runs on the io scheduler and is delivered on the main thread, where
     * LiveData.setValue must be called. Any thrown error becomes a generic retrofit_error failure
     * tagged TRASACTION_DETAILS instead of reaching the caller.
     */
    private void fetchBookingDetails(String bookingId) {
        BookingTimeRequest bookingTimeRequest = new BookingTimeRequest(bookingId);
        disposables.add(
                bookingApi.getValue().getTransactionDetails(bookingTimeRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // Posted on subscribe, so the screen can show progress before the
                            // response arrives.
                            detailResult.setValue(Resource.loading(ResultStatus.TRASACTION_DETAILS));
                        })
                        .subscribe(resource -> {
                            // The use case's Resource is passed through unchanged, whatever its
                            // status.
                            detailResult.setValue(resource);
                        }, throwable -> {
                            detailResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.TRASACTION_DETAILS));
                        })
        );
    }

    /**
     * Sends the cancel request with the fixed "member" argument and the booking code, using the
     * same threading as fetchBookingDetails.
     */
    private void cancelBooking(CancelBookingRequest cancelBookingRequest, String bookingCode) {

        // Errors from this call are tagged with CANCEL_BOOKING, so an observer that routes by
        // status can match them to the cancel action.
        disposables.add(
                bookingApi.getValue().cancelBooking(cancelBookingRequest, "member", bookingCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            detailResult.setValue(Resource.loading(ResultStatus.CANCEL_BOOKING));
                        })
                        .subscribe(resource -> {
                            detailResult.setValue(resource);
                        }, throwable -> detailResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.CANCEL_BOOKING)))
        );
    }

    /**
     * Recreates the composite if the public field has been set to null, so callers of this getter
     * get a non-null value.
     */
    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public LiveData<StatusData> getMessageLiveData() {
        return messageLiveData;
    }

    /**
     * Refreshes the token with TokenRefresher, then replays the action named by status using the
     * stored inputs; any other status does nothing after a refresh. If the callback reports
     * onAuthValid, a failure with the auth_fail text is posted under the same status instead of
     * retrying.
     */
    public void retryAfterRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getDisposables(), new AuthRefreshCallback() {
            @Override
            public void onAuthRefreshed() {
                // Proceed with retry
                if (status == ResultStatus.TRASACTION_DETAILS) {
                    loadBookingDetails(bookingId);
                } else if (status == ResultStatus.CANCEL_BOOKING) {
                    // Rebuilds the cancel request from the saved player list and code, so each id
                    // goes through AppUtils.decrypt again.
                    cancelBookings(bookings, bookingCode);
                } else if (status == ResultStatus.MEMBER_LIST) {
                    loadMemberList();
                }
            }

            @Override
            public void onAuthValid() {
                // Show auth fail UI
                detailResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }
        });
    }

    /**
     * The click handlers do no work themselves; they post an event with an empty message, and the
     * observing screen reacts to its status.
     */
    public void onCancelClick() {
        messageLiveData.setValue(new StatusData(ResultStatus.CANCEL_CLICK, ""));
    }

    public void onEditClick() {
        messageLiveData.setValue(new StatusData(ResultStatus.CLICK_EDIT, ""));
    }

    public void onMoveClick() {
        messageLiveData.setValue(new StatusData(ResultStatus.CLICK_MOVE, ""));
    }

    public LiveData<Resource> getDetailLiveData() {
        return detailResult;
    }

    /**
     * dispose() rather than clear(): once disposed, the composite disposes any later add at once,
     * so nothing started after clearing can deliver results.
     */
    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Starts the member-list flow; onMemberListNetworkChecked fetches the list and passes
     * successful data to saveBookingsToDb.
     */
    public void loadMemberList() {

        disposables.add(
                bookingApi.getValue().isNetworkAvailable()
                        .subscribe(hasInternet -> onMemberListNetworkChecked(hasInternet))
        );
    }

    /**
     * Builds one BookingIdRequest per player, passing each player's booking id through
     * AppUtils.decrypt, and wraps them all in one CancelBookingRequest; two players give a request
     * with two ids. The second argument is stored as bookingCode and sent as the booking code. The
     * inputs are saved before the emptiness check, so if TextHelper.hasItems returns false no
     * request and no message are produced, but a retry still sees those inputs.
     */
    public void cancelBookings(List<BookingSummary.BookingPlayer> bookings, String bookingId) {
        this.bookings = bookings;
        this.bookingCode = bookingId;
        if (TextHelper.hasItems(bookings)) {
            List<BookingIdRequest> bookingIdRequestList = new ArrayList<>();
            for (int i = 0; i < bookings.size(); i++) {

                bookingIdRequestList.add(new BookingIdRequest(AppUtils.decrypt(bookings.get(i).getBookingId())));
            }
            CancelBookingRequest cancelBookingRequest = new CancelBookingRequest(bookingIdRequestList);
            cancelBookingWithNetworkCheck(cancelBookingRequest, bookingId);
        }
    }

    private void onCancelNetworkChecked(CancelBookingRequest cancelBookingRequest, String bookingCode, Boolean hasInternet) throws Exception {
        // Boolean.TRUE.equals treats a null emission like false, which leads to the no-internet
        // message.
        if (Boolean.TRUE.equals(hasInternet)) {
            cancelBooking(cancelBookingRequest, bookingCode);
        } else {
            messageLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * On SUCCESS the resource is held back until saveBookingsToDb finishes, so observers see the
     * member list only after it is stored. Any other status is posted at once.
     */
    private void onMemberListNetworkChecked(Boolean hasInternet) throws Exception {
        if (Boolean.TRUE.equals(hasInternet)) {
            disposables.add(
                    bookingApi.getValue().getMemberList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> {
                                detailResult.setValue(Resource.loading(ResultStatus.MEMBER_LIST));
                            })
                            .subscribe(resource -> {
                                if (resource.getStatus() == ResultStatus.SUCCESS) {
                                    // The flag is set to false before the save starts, so it
                                    // changes even if the save later fails.
                                    AppUtils.saveFlag(false);
                                    saveBookingsToDb(resource);
                                } else {
                                    detailResult.setValue(resource);
                                }
                            }, throwable -> detailResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.MEMBER_LIST)))
            );
        } else {
            messageLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Casts the payload to AvailabilityResponse2, so a successful member-list response must carry
     * that type. On a successful save the original network resource is posted. A save error
     * becomes a FAIL_DB resource tagged MEMBER_LIST, with its message from
     * ErrorMessages.parseErrorMessage(null).
     */
    private void saveBookingsToDb(Resource resource) {
        getDisposables().add(
                bookingDao.getValue().saveTransaction((AvailabilityResponse2) resource.getData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(saved -> {
                            detailResult.setValue(resource);
                        }, throwable -> detailResult.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.MEMBER_LIST)))
        );
    }

    public void loadBookingDetails(String bookingId) {
        // The id is stored before the availability check so a retry can reuse it even when this
        // attempt found no network.
        this.bookingId = bookingId;
        disposables.add(
                bookingApi.getValue().isNetworkAvailable()
                        .subscribe(hasInternet -> onDetailsNetworkChecked(bookingId, hasInternet))
        );
    }

    private void onDetailsNetworkChecked(String bookingId, Boolean hasInternet) throws Exception {
        if (Boolean.TRUE.equals(hasInternet)) {
            fetchBookingDetails(bookingId);
        } else {
            messageLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

    // =========================
    // UTILITY FUNCTIONS
    // =========================

    public String identity(String value) {
        return value;
    }

    /**
     * The date arrives as yyyy-MM-dd and is reformatted as dd MMM yyyy; the time is appended after
     * a comma and a space unchanged. DateUtils2.convertDate takes the output pattern first, then
     * the input pattern, then the value.
     */
    public String formatDateRange(String inputValue, String bookingTime) {

        String outputFormat = "dd MMM yyyy";
        String inputFormat = "yyyy-MM-dd";
        String date = DateUtils2.convertDate(outputFormat, inputFormat, inputValue);

        return date + ", " + bookingTime;
    }
}
