/*
 * Drives a tee-time booking screen. Each public start method stores its request in a field and
 * asks the booking use case whether the device is online. Only then does it run the matching
 * network call, publishing loading, success and failure as Resource values on resultState, tagged
 * with a ResultStatus. The stored requests let retryAfterRefresh replay a call after a token
 * refresh. Payment-mode validation reports on the separate messageEvents stream, and the
 * subscriptions go into one CompositeDisposable that onCleared disposes.
 */
package com.welriza.viya.teetime.viewmodel;

import org.koin.core.Koin;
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
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.model.PaymentDetails;
import com.welriza.viya.booking.model.SlotLockRequest;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.payment.model.SavedCard;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;

public class TeeTimeBookingViewModel extends KoinViewModel {

    /**
     * Request last passed to startBooking; retryAfterRefresh replays it for BOOK_TEE_TIME.
     */
    PaymentDetails bookedSlot;
    /**
     * Written by both startLock and startPriceUpdate, so whichever ran last is what a
     * LOCK_TEE_TIME or UPDATED_PRICE retry sends.
     */
    BookingModification2 lockedSlot;
    /**
     * Kept so a BLOCK_POINT retry can call redeemPoints again with the same payload.
     */
    private RedeemRequest pendingRedeemRequest;
    /**
     * Request last passed to startUnlock; replayed for UNLOCK_TEE_TIME.
     */
    private SlotLockRequest unlockedSlot;
    /**
     * Shared by booking, locking and unlocking; each start call overwrites it, so a retry uses the
     * most recent date.
     */
    private String selectedDate;

    /**
     * Holds every subscription this view model starts so onCleared can cancel them together;
     * public and reassignable, which is why ensureDisposables rebuilds it when null.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public MutableLiveData<Resource> resultState = new MutableLiveData<>();

    /**
     * Only validatePaymentMode writes here, keeping card-validation messages apart from the
     * booking results on resultState.
     */
    public MutableLiveData<StatusData> messageEvents = new MutableLiveData<>();

    public LiveData<StatusData> getMessageEvents() {
        return messageEvents;
    }

    public MutableLiveData<Integer> availableSlots = new MutableLiveData<>(), reservedCount = new MutableLiveData<>(), bookingCount = new MutableLiveData<>();

    public TeeTimeBookingViewModel(Application application) {
        super(application);
    }

    /**
     * Koin resolves the use case on the first getValue call, not at construction.
     */
    private Lazy<TeeTimeUseCase2> bookingApi = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase2.class);

    private Lazy<BookingPriceUseCase> bookingPriceApi = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase.class);

    private Lazy<GolfCartUseCase> cartApi = org.koin.java.KoinJavaComponent.inject(GolfCartUseCase.class);

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<String> errorText = new MutableLiveData<>();

    public MutableLiveData<Double> totalPrice = new MutableLiveData<>();

    /**
     * Recreates the container if the public field was set to null, so callers going through here
     * always get a usable CompositeDisposable.
     */
    private io.reactivex.disposables.CompositeDisposable ensureDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    public LiveData<Resource> getResultState() {
        return resultState;
    }

    /**
     * Runs blockPoints on the io scheduler and delivers on the main thread. The loading and
     * failure Resources here carry no ResultStatus tag, and every error becomes the default_error
     * message.
     */
    private void sendRedeemRequest(RedeemRequest payload) {
        Disposable d = bookingApi.getValue().blockPoints(payload)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultState.setValue(Resource.loading(null)))
                .subscribe(resultState::setValue, throwable ->
                        resultState.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), null)));

        // Adds to the field directly, so this relies on disposables being non-null.
        disposables.add(d);
    }

    /**
     * Returns null; the use cases in this class are injected through KoinJavaComponent, not
     * through this instance.
     */
    @Override
    public Koin getKoin() {
        return null;
    }

    @Override
    public void onCleared() {
        // Cancels every in-flight call so none writes to LiveData after the screen is gone. Under
        // RxJava, anything added to a disposed CompositeDisposable afterwards is disposed at once.
        if (disposables != null && !disposables.isDisposed()) disposables.dispose();
        super.onCleared();
    }

    /**
     * Saves the payload before the connectivity check so a later BLOCK_POINT retry has it even if
     * this attempt fails.
     */
    public void redeemPoints(RedeemRequest params) {
        pendingRedeemRequest = params;
        Disposable redeemInternetCheckDisposable = bookingApi.getValue()
                .checkConnectivity()
                .subscribe(isConnected -> onRedeemInternetChecked(params, isConnected));

        disposables.add(redeemInternetCheckDisposable);
    }

    /**
     * Boolean.TRUE.equals treats both false and null as offline, so a null emission reports
     * NO_INTERNET instead of throwing.
     */
    private void onRedeemInternetChecked(RedeemRequest params, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            sendRedeemRequest(params);
        } else {
            // NO_INTERNET is used as both status and tag, so this result does not say it came from
            // the points path.
            resultState.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    /**
     * Deletes the cart and passes its Resource straight to resultState; unlike the booking calls,
     * it emits no loading state first.
     */
    public void clearCart() {
        Disposable p = cartApi.getValue().deleteCart()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resultState::setValue, th -> handleDbError(th));

        disposables.add(p);
    }

    /**
     * Ignores the throwable. It reports FAIL_DB with the message parseErrorMessage gives for null,
     * tagged DELETE_CART so observers can tell which call failed.
     */
    private void handleDbError(Throwable throwable) throws Exception {
        resultState.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.DELETE_CART));
    }

    /**
     * The TokenRefresher shares this view model's disposables, so its work is cancelled in
     * onCleared. If the token is still valid, the failure is reported as auth_fail under the
     * original tag. If it was refreshed, the call named by the tag is replayed from stored fields:
     * LOCK_TEE_TIME and BLOCK_POINT go back through their start methods and re-check connectivity,
     * while BOOK_TEE_TIME, UNLOCK_TEE_TIME and UPDATED_PRICE call the network step directly. Any
     * other tag does nothing.
     */
    public void retryAfterRefresh(ResultStatus message) {
        new TokenRefresher(
                ViyaApp.getInstance(),
                ensureDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        resultState.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), message));

                    }

                    @Override
                    public void onAuthRefreshed() {
                        if (message == ResultStatus.LOCK_TEE_TIME) {
                            startLock(lockedSlot, selectedDate);
                        } else if (message == ResultStatus.BOOK_TEE_TIME) {
                            bookTeeTime(bookedSlot, selectedDate);
                        } else if (message == ResultStatus.UNLOCK_TEE_TIME) {
                            unlockTeeTime(unlockedSlot, selectedDate);
                        } else if (message == ResultStatus.UPDATED_PRICE) {
                            updatePrice(lockedSlot);
                        } else if (message == ResultStatus.BLOCK_POINT) {
                            redeemPoints(pendingRedeemRequest);
                        }
                    }
                });
    }

    /**
     * Stores the request and date before checking connectivity so that
     * retryAfterRefresh(BOOK_TEE_TIME) can resend them.
     */
    public void startBooking(PaymentDetails paymentDetails, String selectedDate) {
        this.bookedSlot = paymentDetails;
        this.selectedDate = selectedDate;
        Disposable bookingInternetCheckDisposable = bookingApi.getValue()
                .checkConnectivity()
                .subscribe(isConnected -> onBookingInternetChecked(paymentDetails, selectedDate, isConnected));

        ensureDisposables().add(bookingInternetCheckDisposable);
    }

    /**
     * Offline is reported as NO_INTERNET but tagged BOOK_TEE_TIME, so the observer knows which
     * action to retry.
     */
    private void onBookingInternetChecked(PaymentDetails paymentDetails, String selectedDate, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            bookTeeTime(paymentDetails, selectedDate);
        } else {
            resultState.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.BOOK_TEE_TIME));
        }
    }

    /**
     * doOnSubscribe runs on the thread that calls subscribe, so its setValue requires this method
     * to be entered on the main thread. The server's Resource is forwarded unchanged; any
     * throwable becomes a retrofit_error failure tagged BOOK_TEE_TIME.
     */
    private void bookTeeTime(PaymentDetails paymentDetails, String selectedDate) {
        Disposable subscription = bookingApi.getValue().bookTeeTime(paymentDetails, selectedDate)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultState.setValue(Resource.loading(ResultStatus.BOOK_TEE_TIME)))
                .subscribe(resultState::setValue, throwable ->
                        resultState.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.BOOK_TEE_TIME)));

        ensureDisposables().add(subscription);
    }

    /**
     * Reuses lockedSlot, the same field startLock writes, as the price request a retry will
     * resend.
     */
    public void startPriceUpdate(BookingModification2 priceUpdateRequest) {
        this.lockedSlot = priceUpdateRequest;
        Disposable bookingInternetCheckDisposable = bookingApi.getValue()
                .checkConnectivity()
                .subscribe(isConnected -> onPriceInternetChecked(priceUpdateRequest, isConnected));

        ensureDisposables().add(bookingInternetCheckDisposable);
    }

    /**
     * The offline result is tagged UPDATED_PRICE so it can be matched to this request.
     */
    private void onPriceInternetChecked(BookingModification2 priceUpdateRequest, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            updatePrice(priceUpdateRequest);
        } else {
            resultState.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.UPDATED_PRICE));
        }
    }

    /**
     * Same pipeline as bookTeeTime, but the loading and failure Resources are tagged
     * UPDATED_PRICE.
     */
    private void updatePrice(BookingModification2 priceUpdateRequest) {
        Disposable subscription = bookingApi.getValue().updatePrice(priceUpdateRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultState.setValue(Resource.loading(ResultStatus.UPDATED_PRICE)))
                .subscribe(resultState::setValue, throwable ->
                        resultState.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.UPDATED_PRICE)));

        ensureDisposables().add(subscription);
    }

    /**
     * Stores the lock request and date so a LOCK_TEE_TIME retry can restart the whole flow,
     * connectivity check included.
     */
    public void startLock(BookingModification2 lockRequest, String selectedDate) {
        this.lockedSlot = lockRequest;
        this.selectedDate = selectedDate;
        Disposable bookingInternetCheckDisposable = bookingApi.getValue()
                .checkConnectivity()
                .subscribe(isConnected -> onLockInternetChecked(lockRequest, selectedDate, isConnected));

        ensureDisposables().add(bookingInternetCheckDisposable);
    }

    private void onLockInternetChecked(BookingModification2 lockRequest, String selectedDate, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            lockTeeTime(lockRequest, selectedDate);
        } else {
            resultState.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.LOCK_TEE_TIME));
        }
    }

    /**
     * Loading, the server's result and any retrofit_error failure all go to resultState tagged
     * LOCK_TEE_TIME.
     */
    private void lockTeeTime(BookingModification2 lockRequest, String selectedDate) {
        Disposable subscription = bookingApi.getValue().lockTeeTime(lockRequest, selectedDate)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultState.setValue(Resource.loading(ResultStatus.LOCK_TEE_TIME)))
                .subscribe(resultState::setValue, throwable ->
                        resultState.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.LOCK_TEE_TIME)));

        ensureDisposables().add(subscription);
    }

    /**
     * Emits loading tagged NON_MEMBER_LIST, then forwards the cart use case's result; errors go to
     * handleMemberListError.
     */
    public void loadNonMemberList() {

        Disposable subscription = cartApi.getValue()
                .fetchNonMemberList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultState.setValue(Resource.loading(ResultStatus.NON_MEMBER_LIST)))
                .subscribe(resultState::setValue, this::handleMemberListError);

        disposables.add(subscription);
    }

    /**
     * Discards the throwable and reports FAIL_DB tagged NON_MEMBER_LIST with the message
     * parseErrorMessage returns for null.
     */
    private void handleMemberListError(Throwable th) throws Exception {
        resultState.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.NON_MEMBER_LIST));
    }

    /**
     * Stores the unlock request and date for retryAfterRefresh(UNLOCK_TEE_TIME), which calls
     * unlockTeeTime directly.
     */
    public void startUnlock(SlotLockRequest unlockRequest, String selectedDate) {
        this.unlockedSlot = unlockRequest;
        this.selectedDate = selectedDate;

        Disposable bookingInternetCheckDisposable = bookingApi.getValue()
                .checkConnectivity()
                .subscribe(isConnected -> onUnlockInternetChecked(unlockRequest, selectedDate, isConnected));

        ensureDisposables().add(bookingInternetCheckDisposable);
    }

    private void onUnlockInternetChecked(SlotLockRequest unlockRequest, String selectedDate, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            unlockTeeTime(unlockRequest, selectedDate);
        } else {
            resultState.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.UNLOCK_TEE_TIME));
        }
    }

    /**
     * Same pipeline as lockTeeTime, with every emitted Resource tagged UNLOCK_TEE_TIME.
     */
    private void unlockTeeTime(SlotLockRequest unlockRequest, String selectedDate) {
        Disposable subscription = bookingApi.getValue().unlockTeeTime(unlockRequest, selectedDate)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> resultState.setValue(Resource.loading(ResultStatus.UNLOCK_TEE_TIME)))
                .subscribe(resultState::setValue, throwable ->
                        resultState.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.UNLOCK_TEE_TIME)));

        ensureDisposables().add(subscription);
    }

    /**
     * No schedulers are applied, so the observer runs on whatever thread the Single emits on. The
     * Single must emit on the main thread for setValue to work.
     */
    public void validatePaymentMode(SavedCard card) {
        io.reactivex.Single<StatusMessage> paymentSingle = bookingPriceApi.getValue()
                .validatePaymentMode(card);
        io.reactivex.observers.DisposableSingleObserver<StatusMessage> observer = new io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
                    @Override
                    public void onSuccess(StatusMessage s) {
                        // Copies the status and message from the use case's reply into a
                        // StatusData for the observer.
                        StatusData message = new StatusData(s.getStatus(), s.getMessage());
                        messageEvents.setValue(message);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error detail is dropped; observers receive DEFAULT_MSG with empty
                        // text.
                        StatusData message = new StatusData(ResultStatus.DEFAULT_MSG, "");
                        messageEvents.setValue(message);
                    }
                };
        paymentSingle.subscribeWith(observer);

        // The observer is itself a Disposable, so adding it lets onCleared cancel a pending
        // validation.
        disposables.add(observer);
    }

}
