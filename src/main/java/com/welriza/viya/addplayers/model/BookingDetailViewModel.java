package com.welriza.viya.addplayers.model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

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

/**
 * Backs the booking detail screen: it loads details, cancels players and loads the member list. It
 * keeps the last arguments of each call so retryAfterRefresh can replay them.
 */
public class BookingDetailViewModel extends KoinViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();

    public l<Resource> detailResult = new l<>();
    public l<StatusData> messageLiveData = new l<>();
    public l<Integer> pendingCount = new l<>();
    public l<Integer> completedCount = new l<>();
    public l<Integer> cancelledCount = new l<>();
    public l<Integer> upcomingCount = new l<>();
    public l<Integer> pastCount = new l<>();
    public l<Integer> filterCount = new l<>();
    private Lazy<GolfTransactionRemoteUseCase> bookingApi = f.a.d.a.c(GolfTransactionRemoteUseCase.class);
    private Lazy<SaveTransactionUseCase> bookingDao = f.a.d.a.c(SaveTransactionUseCase.class);

    /**
     * bookings and bookingCode are set only by cancelBookings; bookingCode holds that method's
     * bookingId argument. bookingId is set only by loadBookingDetails.
     */
    private List<BookingSummary.BookingPlayer> bookings;
    private String bookingCode;
    private String bookingId;


    public BookingDetailViewModel(Application application) {
        super(application);
    }

    private void cancelBookingWithNetworkCheck(CancelBookingRequest cancelBookingRequest, String bookingCode) {
        disposables.c(
                bookingApi.getValue().isNetworkAvailable()
                        .o(hasInternet -> onCancelNetworkChecked(cancelBookingRequest, bookingCode, hasInternet))
        );
    }

    /**
     * Every call publishes a loading state tagged TRASACTION_DETAILS before the result.
     */
    private void fetchBookingDetails(String bookingId) {
        BookingTimeRequest bookingTimeRequest = new BookingTimeRequest(bookingId);
        disposables.c(
                bookingApi.getValue().getTransactionDetails(bookingTimeRequest)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> {
                            detailResult.p(Resource.loading(ResultStatus.TRASACTION_DETAILS));
                        })
                        .p(resource -> {
                            detailResult.p(resource);
                        }, throwable -> {
                            detailResult.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.TRASACTION_DETAILS));
                        })
        );
    }

    private void cancelBooking(CancelBookingRequest cancelBookingRequest, String bookingCode) {

        // Errors from this call are tagged with a null status, not CANCEL_BOOKING. An observer
        // that routes by status will not match them to the cancel action.
        disposables.c(
                bookingApi.getValue().cancelBooking(cancelBookingRequest, "member", bookingCode)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> {
                            detailResult.p(Resource.loading(ResultStatus.CANCEL_BOOKING));
                        })
                        .p(resource -> {
                            detailResult.p(resource);
                        }, throwable -> detailResult.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null)))
        );
    }

    /**
     * Used by the token refresher and the database save, and recreates the container if the field
     * was nulled.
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
     * Only TRASACTION_DETAILS, CANCEL_BOOKING and MEMBER_LIST are replayed, using the fields
     * stored by the original call. The other callback publishes auth_fail with the given status.
     */
    public void retryAfterRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), getDisposables(), new AuthRefreshCallback() {
            @Override
            public void onAuthRefreshed() {
                // Proceed with retry
                if (status == ResultStatus.TRASACTION_DETAILS) {
                    loadBookingDetails(bookingId);
                } else if (status == ResultStatus.CANCEL_BOOKING) {
                    cancelBookings(bookings, bookingCode);
                } else if (status == ResultStatus.MEMBER_LIST) {
                    loadMemberList();
                }
            }

            @Override
            public void onAuthValid() {
                // Show auth fail UI
                detailResult.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }
        });
    }

    public void onCancelClick() {
        messageLiveData.p(new StatusData(ResultStatus.CANCEL_CLICK, ""));
    }

    public void onEditClick() {
        messageLiveData.p(new StatusData(ResultStatus.CLICK_EDIT, ""));
    }

    public void onMoveClick() {
        messageLiveData.p(new StatusData(ResultStatus.CLICK_MOVE, ""));
    }

    public LiveData<Resource> getDetailLiveData() {
        return detailResult;
    }

    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.h();
        }
        super.onCleared();
    }

    public void loadMemberList() {

        disposables.c(
                bookingApi.getValue().isNetworkAvailable()
                        .o(hasInternet -> onMemberListNetworkChecked(hasInternet))
        );
    }

    /**
     * The arguments are stored before the list check, so a retry uses them even when nothing was
     * sent. When TextHelper.hasItems is false, no request and no message are produced.
     */
    public void cancelBookings(List<BookingSummary.BookingPlayer> bookings, String bookingId) {
        this.bookings = bookings;
        this.bookingCode = bookingId;
        if (TextHelper.hasItems(bookings)) {
            List<BookingIdRequest> bookingIdRequestList = new ArrayList<>();
            for (int i = 0; i < bookings.size(); i++) {

                // One request entry per player, in list order. Each id is passed through
                // AppUtils.decrypt before it is sent.
                bookingIdRequestList.add(new BookingIdRequest(AppUtils.decrypt(bookings.get(i).getBookingId())));
            }
            CancelBookingRequest cancelBookingRequest = new CancelBookingRequest(bookingIdRequestList);
            cancelBookingWithNetworkCheck(cancelBookingRequest, bookingId);
        }
    }

    private void onCancelNetworkChecked(CancelBookingRequest cancelBookingRequest, String bookingCode, Boolean hasInternet) throws Exception {
        if (Boolean.TRUE.equals(hasInternet)) {
            cancelBooking(cancelBookingRequest, bookingCode);
        } else {
            messageLiveData.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void onMemberListNetworkChecked(Boolean hasInternet) throws Exception {
        if (Boolean.TRUE.equals(hasInternet)) {
            disposables.c(
                    bookingApi.getValue().getMemberList()
                            .r(Schedulers.b())
                            .l(io.reactivex.h.b.a.a())
                            .f(disposable -> {
                                detailResult.p(Resource.loading(ResultStatus.MEMBER_LIST));
                            })
                            .p(resource -> {
                                // On success the flag is saved as false and the data goes to the
                                // database. Observers only see the success after the save
                                // completes. Any other status is published directly and nothing is
                                // saved.
                                if (resource.getStatus() == ResultStatus.SUCCESS) {
                                    AppUtils.saveFlag(false);
                                    saveBookingsToDb(resource);
                                } else {
                                    detailResult.p(resource);
                                }
                            }, throwable -> detailResult.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.MEMBER_LIST)))
            );
        } else {
            messageLiveData.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void saveBookingsToDb(Resource resource) {
        // The data must be an AvailabilityResponse2; the cast is unchecked. If the save fails, the
        // result is FAIL_DB tagged MEMBER_LIST instead of the fetched data.
        getDisposables().c(
                bookingDao.getValue().saveTransaction((AvailabilityResponse2) resource.getData())
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .p(saved -> {
                            detailResult.p(resource);
                        }, throwable -> detailResult.p(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.MEMBER_LIST)))
        );
    }

    public void loadBookingDetails(String bookingId) {
        // Stored before the network check so a retry asks for the same booking.
        this.bookingId = bookingId;
        disposables.c(
                bookingApi.getValue().isNetworkAvailable()
                        .o(hasInternet -> onDetailsNetworkChecked(bookingId, hasInternet))
        );
    }

    private void onDetailsNetworkChecked(String bookingId, Boolean hasInternet) throws Exception {
        if (Boolean.TRUE.equals(hasInternet)) {
            fetchBookingDetails(bookingId);
        } else {
            messageLiveData.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    @Override
    public org.koin.core.a e() {
        return null;
    }

    // =========================
    // UTILITY FUNCTIONS
    // =========================

    public String identity(String value) {
        return value;
    }

    /**
     * inputValue is read as yyyy-MM-dd and rewritten as dd MMM yyyy. bookingTime is appended after
     * ", " without any change.
     */
    public String formatDateRange(String inputValue, String bookingTime) {

        String outputFormat = "dd MMM yyyy";
        String inputFormat = "yyyy-MM-dd";
        String date = DateUtils2.convertDate(outputFormat, inputFormat, inputValue);

        return date + ", " + bookingTime;
    }
}
