/*
 * Drives the dine booking screens through one result stream: each public request first asks
 * DineTransactionUseCase for connectivity, then either runs the matching use-case call or posts a
 * NO_INTERNET Resource tagged with that request's status. Network calls run on the io scheduler
 * and deliver on the main thread, posting a loading Resource on subscription, then the use case's
 * Resource or a generic failure. Every subscription goes into one lazily created
 * CompositeDisposable that onCleared disposes. After an auth failure, refreshTokenAndRetry
 * refreshes the token and replays the login, booking-detail or item-detail request, the booking
 * one using the BookingDetails saved by loadBookingDetail.
 */
package com.welriza.viya.booking.viewmodel2;

import org.koin.java.KoinJavaComponent;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.bookTable.model.BookTableRequest;
import com.welriza.viya.bookTable.model.BookingDetails;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.model.payment.TxnRefRequest;
import com.welriza.viya.dine.receipt.DineTransactionUseCase;
import com.welriza.viya.outlet.model.ObjectRecord;
import com.wasl.viya.app.R;

import kotlin.Lazy;

public class DineBookingViewModel extends KoinViewModel {
    /**
     * Single channel for every request's loading, success, failure and offline Resource; observers
     * tell requests apart by the ResultStatus each one carries, which some loading and failure
     * values leave null.
     */
    public final MutableLiveData<Resource> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<StatusData> actionLiveData = new MutableLiveData<>();

    /**
     * Stays null until getDisposables() first runs; each subscription here is added to it so
     * onCleared can cancel them together.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Kotlin Lazy from Koin: the use case is looked up on the first getValue(), when the first
     * request runs.
     */
    private Lazy<DineTransactionUseCase> serviceLazy;

    public final MutableLiveData<Integer> quantityLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> modifyTextLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> orderIdLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> dataVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();


    /**
     * Booking last passed to loadBookingDetail, kept so a BOOKING_DETAIL_DINE retry after a token
     * refresh can resend it; null if that method was never called.
     */
    private BookingDetails pendingBooking;

    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    public void emitCancelClick() {
        actionLiveData.setValue(new StatusData(ResultStatus.CANCEL_CLICK, ""));
    }

    public void emitModifyClick() {
        actionLiveData.setValue(new StatusData(ResultStatus.MODIFY_CLICK, ""));
    }

    public LiveData<Resource> getResults() {
        return resultLiveData;
    }

    public LiveData<StatusData> getActionEvents() {
        return actionLiveData;
    }

    public MutableLiveData<Integer> getQuantity() {
        return quantityLiveData;
    }

    public MutableLiveData<String> getMessage() {
        return messageLiveData;
    }

    public DineBookingViewModel(Application application) {
        super(application);
        serviceLazy = KoinJavaComponent.inject(DineTransactionUseCase.class);
    }

    /**
     * Touches the container only if getDisposables() created one; super.onCleared() runs last in every
     * case.
     */
    @Override
    public void onCleared() {
        io.reactivex.disposables.CompositeDisposable d = disposables;
        if (d != null && !d.isDisposed()) {
            // Disposing cancels in-flight requests, so nothing more is posted to resultLiveData
            // after the view model is cleared.
            disposables.dispose();
        }
        super.onCleared();

    }

    /**
     * Saves the booking before the check so a later retry can reuse it even when this attempt ends
     * offline; the connectivity subscription sets no schedulers, so its callback runs on whatever
     * thread checkConnectivity emits on.
     */
    public void loadBookingDetail(BookingDetails bookingDetails) {
        pendingBooking = bookingDetails;
        getDisposables().add(serviceLazy.getValue().checkConnectivity().subscribe(aBoolean -> onBookingDetailNetworkResult(bookingDetails, aBoolean)));
    }

    /**
     * Written as an RxJava Consumer of Disposable so fetchCourseDetail can pass it to
     * doOnSubscribe; it tags the loading state COURSE_DINE_DETAIL.
     */
    private void emitCourseDetailLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        resultLiveData.setValue(Resource.loading(ResultStatus.COURSE_DINE_DETAIL));
    }

    /**
     * Nothing is saved for a retry here, and refreshTokenAndRetry has no case for this request.
     */
    public void checkAvailability(BookTableRequest request) {
        getDisposables().add(serviceLazy.getValue().checkConnectivity().subscribe(aBoolean -> onAvailabilityNetworkResult(request, aBoolean)));
    }

    public void loadCourseDetail(ObjectRecord objectRecord) {
        getDisposables().add(serviceLazy.getValue().checkConnectivity().subscribe(aBoolean -> onCourseNetworkResult(objectRecord, aBoolean)));
    }

    /**
     * Boolean.TRUE.equals treats a null emission like false, so only an explicit true starts the
     * fetch; otherwise the internet_check message goes out as a NO_INTERNET Resource tagged
     * BOOKING_DETAIL_DINE.
     */
    private void onBookingDetailNetworkResult(BookingDetails bookingDetails, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchBookingDetail(bookingDetails);
        } else {
            String errorMsg = ViyaApp.getInstance().getString(R.string.internet_check);
            resultLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, errorMsg, ResultStatus.BOOKING_DETAIL_DINE));
        }
    }

    /**
     * Same branch as above; the offline Resource is tagged BOOK_TABLE_AVAILBILITY_API.
     */
    private void onAvailabilityNetworkResult(BookTableRequest request, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchAvailability(request);
        } else {
            String errorMsg = ViyaApp.getInstance().getString(R.string.internet_check);
            resultLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, errorMsg, ResultStatus.BOOK_TABLE_AVAILBILITY_API));
        }
    }

    private void onCourseNetworkResult(ObjectRecord objectRecord, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchCourseDetail(objectRecord);
        } else {
            String errorMsg = ViyaApp.getInstance().getString(R.string.internet_check);
            resultLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, errorMsg, ResultStatus.COURSE_DINE_DETAIL));
        }
    }

    /**
     * Also called by refreshTokenAndRetry to replay RESERVEOUT_LOGIN_API, so a retry repeats the
     * connectivity check.
     */
    public void checkNetworkAndLogin() {
        getDisposables().add(serviceLazy.getValue().checkConnectivity().subscribe(aBoolean -> onLoginNetworkResult(aBoolean)));
    }

    private void onLoginNetworkResult(Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            loadDineData();
        } else {
            String errorMsg = ViyaApp.getInstance().getString(R.string.internet_check);
            resultLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, errorMsg, ResultStatus.RESERVEOUT_LOGIN_API));
        }
    }

    /**
     * subscribeOn moves the request to the io scheduler and observeOn delivers results on the main
     * thread, which setValue requires; the loading Resource posted on subscription and the
     * retrofit_error failure both carry a null tag.
     */
    private void fetchAvailability(BookTableRequest request) {
        getDisposables().add(serviceLazy.getValue().getDineCheck(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultLiveData.setValue(Resource.loading(null)))
                .subscribe(resource -> resultLiveData.setValue(resource), throwable -> {
                    resultLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null));
                }));
    }

    /**
     * Same pipeline as fetchAvailability, but loading is tagged BOOKING_DETAIL_DINE; the failure
     * is still untagged.
     */
    private void fetchBookingDetail(BookingDetails bookingDetails) {
        getDisposables().add(serviceLazy.getValue().getBookingDetail(bookingDetails)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultLiveData.setValue(Resource.loading(ResultStatus.BOOKING_DETAIL_DINE)))
                .subscribe(resource -> resultLiveData.setValue(resource), throwable -> {
                    resultLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null));
                }));
    }

    private void fetchCourseDetail(ObjectRecord objectRecord) {
        getDisposables().add(serviceLazy.getValue().getCourseDineDetail(objectRecord)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> emitCourseDetailLoading(disposable))
                .subscribe(resource -> resultLiveData.setValue(resource), throwable -> {
                    resultLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null));
                }));
    }

    private void loadDineData() {
        getDisposables().add(serviceLazy.getValue().getReserveOutLogin()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultLiveData.setValue(Resource.loading(null)))
                .subscribe(resource -> resultLiveData.setValue(resource), throwable -> {
                    resultLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null));
                }));
    }

    /**
     * status must be non-null, since switching on a null enum throws NullPointerException; the
     * TokenRefresher is handed this class's CompositeDisposable.
     */
    public void refreshTokenAndRetry(ResultStatus status) {
        // Refreshes the auth token, then retries the request identified by status
        new TokenRefresher(ViyaApp.getInstance(), getDisposables(), new AuthRefreshCallback() {
            // No retry on this path: an auth_fail failure tagged with the given status is posted
            // instead.
            @Override
            public void onAuthValid() {
                resultLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            // Item details are refetched directly with no connectivity check, login and booking
            // detail go back through their checks, and any other status, such as
            // BOOK_TABLE_AVAILBILITY_API or COURSE_DINE_DETAIL, does nothing.
            @Override
            public void onAuthRefreshed() {
                switch (status) {

                    case DINE_ITEM_DETAILS:
                        fetchDineItemDetails();
                        break;

                    case RESERVEOUT_LOGIN_API:
                        checkNetworkAndLogin();
                        break;

                    case BOOKING_DETAIL_DINE:
                        loadBookingDetail(pendingBooking);
                        break;

                }

            }
        });
    }

    /**
     * Only reached from the DINE_ITEM_DETAILS retry; unlike the other fetches, both its loading
     * and failure Resources carry the DINE_ITEM_DETAILS tag.
     */
    private void fetchDineItemDetails() {
        TxnRefRequest txnRefRequest = new TxnRefRequest();
        // The transaction oid comes from orderIdLiveData, which callers must fill before a retry
        // reaches this.
        txnRefRequest.setTxnOid(orderIdLiveData.getValue());
        getDisposables().add(serviceLazy.getValue().getDineItemDetails(txnRefRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultLiveData.setValue(Resource.loading(ResultStatus.DINE_ITEM_DETAILS)))
                .subscribe(resource -> resultLiveData.setValue(resource), throwable -> {
                    resultLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.DINE_ITEM_DETAILS));
                }));
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }
}
