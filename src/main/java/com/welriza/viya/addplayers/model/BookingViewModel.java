/*
 * Drives a booking screen through LiveData: each public entry point first asks the golf
 * transaction use case whether the network is available, then runs the matching request and posts
 * its outcome to result, tagged with a ResultStatus naming the request. The transaction,
 * member-as-non-member and non-member requests run on the io scheduler, are observed on the main
 * thread, and post a loading Resource when subscribed and a retrofit_error failure when they
 * throw. A missing connection goes to message as NO_INTERNET instead. The inputs of the last
 * transaction and cancellation calls are kept in fields so refreshTokenAndRetry can replay the
 * request named by a status. Successful player-list responses are saved through the transaction
 * use case before being posted.
 */
package com.welriza.viya.addplayers.model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.pricing.GolfCartUseCase;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.ErrorMessages;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.transactions.golf.data.model.BookingIdRequest;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.welriza.viya.transactions.golf.data.model.CancelBookingRequest;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase;
import com.welriza.viya.transactions.golf.usecase.SaveTransactionUseCase;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import org.koin.core.Koin;

public class BookingViewModel extends KoinViewModel {

    /*compositeDisposable : used to clear all subscriptions
    * when the view model is cleared;
    *
    * result: holds the state of the current api request
    *
    * message: any alert message displayed to the user
    *  is posted to this variable*/

    public io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    public MutableLiveData<Resource> result = new MutableLiveData<>();
    public MutableLiveData<StatusData> message = new MutableLiveData<>();

    public MutableLiveData<Integer> cartCount = new MutableLiveData<>();

    public MutableLiveData<Integer> wishlistCount = new MutableLiveData<>();
    public MutableLiveData<Integer> notificationCount = new MutableLiveData<>();
    /**
     * Koin resolves each Lazy use case on its first getValue call, not when the view model is
     * built.
     */
    private Lazy<GolfTransactionRemoteUseCase> bookingRepository = org.koin.java.KoinJavaComponent.inject(GolfTransactionRemoteUseCase.class);
    private Lazy<SaveTransactionUseCase> transactionRepository = org.koin.java.KoinJavaComponent.inject(SaveTransactionUseCase.class);

    private Lazy<GolfCartUseCase> cartRepository = org.koin.java.KoinJavaComponent.inject(GolfCartUseCase.class);

    /**
     * Kept by startCancellation so a token refresh can resend the same cancellation; stays null
     * until startCancellation runs.
     */
    private List<BookingSummary.BookingPlayer> selectedBookings;
    private String bookingReference;
    /**
     * Kept by loadTransaction for the TRASACTION_DETAILS retry path in refreshTokenAndRetry.
     */
    private String transactionId;

    public BookingViewModel(Application application) {
        super(application);
    }


    /**
     * The throwable is not inspected: every delete-cart error becomes the same FAIL_DB Resource,
     * with text from parseErrorMessage(null) and the DELETE_CART tag.
     */
    private void handleDeleteCartError(Throwable throwable) throws Exception {
        result.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), ResultStatus.DELETE_CART));
    }


    /**
     * Boolean.TRUE.equals treats a null connectivity value the same as false, so null leads to the
     * NO_INTERNET message rather than a request.
     */
    private void fetchTransactionIfConnected(String trasactionId, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) fetchTransactionDetails(trasactionId);
        else
            message.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
    }

    /**
     * Connectivity is checked at the moment of cancelling, and the subscription is kept in
     * compositeDisposable so onCleared can stop it.
     */
    private void checkConnectionForCancel(CancelBookingRequest cancelBookingRequest, String referenceId) {

        compositeDisposable.add(bookingRepository.getValue().isNetworkAvailable()
                .subscribe(isConnected -> cancelBookingIfConnected(cancelBookingRequest, referenceId, isConnected)));

    }

    /**
     * The raw transaction id is wrapped in a BookingTimeRequest; any Resource the use case emits
     * is posted as is, whatever its status.
     */
    private void fetchTransactionDetails(String trasactionId) {

        BookingTimeRequest timeRequest = new BookingTimeRequest(trasactionId);

        compositeDisposable.add(bookingRepository.getValue().getTransactionDetails(timeRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        result.setValue(Resource.loading(ResultStatus.TRASACTION_DETAILS));
                    }
                }).subscribe(new Consumer<Resource>() {
                    @Override
                    public void accept(Resource resource) throws Exception {
                        result.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.setValue(Resource.fail(ViyaApp.getInstance().getResources()
                                .getString(R.string.retrofit_error), ResultStatus.TRASACTION_DETAILS));
                    }
                }));
    }

    private void cancelBooking(CancelBookingRequest cancelBookingRequest, String referenceId) {

        // The fixed "nonmember" value and the caller's reference id travel with the request; the
        // Resource the use case returns is forwarded unchanged.
        compositeDisposable.add(bookingRepository.getValue().cancelBooking(cancelBookingRequest, "nonmember", referenceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        result.setValue(Resource.loading(ResultStatus.CANCEL_BOOKING));
                    }
                }).subscribe(new Consumer<Resource>() {
                    @Override
                    public void accept(Resource resource) throws Exception {
                        result.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are reported with a generic retrofit_error text tagged
                        // CANCEL_BOOKING, so observers can tell which request failed.
                        result.setValue(Resource.fail(ViyaApp.getInstance().getResources()
                                .getString(R.string.retrofit_error), ResultStatus.CANCEL_BOOKING));
                    }
                }));
    }

    /**
     * Recreates the container only when the field is null.
     */
    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (compositeDisposable == null)
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        return compositeDisposable;
    }

    /*saves the loaded data locally, then posts it with SUCCESS,
     * or FAIL_DB when saving fails*/
    private void saveBookingToCart(Resource resource, ResultStatus resultStatus) {
        // The cast assumes the Resource data is an AvailabilityResponse2; any other payload throws
        // a ClassCastException before the save is subscribed.
        getDisposables().add(transactionRepository.getValue().saveTransaction((AvailabilityResponse2) resource.getData())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSaved) throws Exception {
                        // The emitted Boolean is not checked: any completed save posts SUCCESS
                        // with the original data and the caller's status tag.
                        result.setValue(new Resource(ResultStatus.SUCCESS, resource.getData(), resultStatus));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.setValue(new Resource(ResultStatus.FAIL_DB, ErrorMessages.parseErrorMessage(null), resultStatus));
                    }
                }));
    }


    /**
     * Runs inside the connectivity subscription from checkConnectionForCancel; only a definite
     * TRUE starts the request.
     */
    private void cancelBookingIfConnected(CancelBookingRequest cancelBookingRequest, String referenceId, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected))
            cancelBooking(cancelBookingRequest, referenceId);
        else
            message.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
    }

    /**
     * Called with the result of isNetworkAvailable from verifyMemberAsNonMember; the whole request
     * chain is built only when connected.
     */
    private void loadMemberAsNonMember(Boolean isConnected) throws Exception {


        if (Boolean.TRUE.equals(isConnected))
            getDisposables().add(bookingRepository.getValue().getMemberAsNonMember()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                            result.setValue(Resource.loading(ResultStatus.MEMBER_AS_NON_MEMBER));
                        }
                    })
                    .subscribe(new Consumer<Resource>() {
                        @Override
                        public void accept(Resource resource) throws Exception {

                            if (resource.getStatus() == ResultStatus.SUCCESS) {
                                // AppUtils.saveFlag(false) runs on every SUCCESS response, before
                                // the brand list is examined.
                                AppUtils.saveFlag(false);
                                // A success with a brand list that has no items is turned into a
                                // failure showing get_ready_to_book; only a response with brands
                                // reaches saveBookingToCart.
                                if (TextHelper.hasItems(((AvailabilityResponse2) resource.getData()).getBrandList()))
                                    saveBookingToCart(resource, ResultStatus.MEMBER_AS_NON_MEMBER);
                                else {
                                    result.setValue(Resource.fail(ViyaApp.getInstance().getResources()
                                            .getString(R.string.get_ready_to_book), ResultStatus.MEMBER_AS_NON_MEMBER));
                                }
                            } else {
                                // Non-success statuses from the use case are forwarded unchanged
                                // so the observer sees the server's own status.
                                result.setValue(resource);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            result.setValue(Resource.fail(ViyaApp.getInstance().getResources()
                                    .getString(R.string.retrofit_error), ResultStatus.MEMBER_AS_NON_MEMBER));
                        }

                    }));
        else
            message.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
    }

    /**
     * Same flow as loadMemberAsNonMember, but every SUCCESS response is saved without looking at
     * its brand list.
     */
    private void loadNonMemberList(Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected))
            getDisposables().add(bookingRepository.getValue().getNonMemberList()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                            result.setValue(Resource.loading(ResultStatus.NON_MEMBER_LIST));
                        }
                    })
                    .subscribe(new Consumer<Resource>() {
                        @Override
                        public void accept(Resource resource) throws Exception {

                            if (resource.getStatus() == ResultStatus.SUCCESS) {
                                AppUtils.saveFlag(false);
                                saveBookingToCart(resource, ResultStatus.NON_MEMBER_LIST);
                            } else {
                                result.setValue(resource);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            result.setValue(Resource.fail(ViyaApp.getInstance().getResources()
                                    .getString(R.string.retrofit_error), ResultStatus.NON_MEMBER_LIST));
                        }

                    }));
        else
            message.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
    }


    /*message used to display messages to the UI, i.e
     * when the user's internet connection is not available*/
    public LiveData<StatusData> getMessage() {
        return message;
    }


    /*refreshes the auth token and, once refreshed, retries the request
     * identified by status; posts auth_fail otherwise
     * */

    public void refreshTokenAndRetry(ResultStatus status) {
        // The view model's disposables are handed over, so the refresh work is also disposed in
        // onCleared.
        new TokenRefresher(ViyaApp.getInstance(), getDisposables(), new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                // onAuthValid ends the retry with an auth_fail failure under the same status the
                // caller passed in.
                result.setValue(Resource.fail(ViyaApp.getInstance().getResources()
                        .getString(R.string.auth_fail), status));

            }

            @Override
            public void onAuthRefreshed() {
                // Each retry reuses the stored fields; a status outside these four refreshes the
                // token but retries nothing.
                if (status == ResultStatus.TRASACTION_DETAILS)
                    loadTransaction(transactionId);
                else if (status == ResultStatus.CANCEL_BOOKING)
                    startCancellation(selectedBookings, bookingReference);
                else if (status == ResultStatus.NON_MEMBER_LIST)
                    verifyNonMemberList();
                else if (status == ResultStatus.MEMBER_AS_NON_MEMBER)
                    verifyMemberAsNonMember();
            }
        });
    }

    public LiveData<Resource> getResult() {
        return result;
    }


    @Override
    public void onCleared() {


        // Checking isDisposed avoids disposing twice; getDisposables replaces the container only
        // when it is null, not when it is disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onCleared();
    }


    /**
     * Entry point for the member-as-non-member request; the connectivity check decides whether
     * loadMemberAsNonMember calls the server.
     */
    public void verifyMemberAsNonMember() {
        Disposable disposable = bookingRepository.getValue().isNetworkAvailable().subscribe(isConnected -> {
            loadMemberAsNonMember(isConnected);
        });
        getDisposables().add(disposable);
    }

    /**
     * Entry point for the non-member list; like verifyMemberAsNonMember, but the result goes
     * through loadNonMemberList.
     */
    public void verifyNonMemberList() {
        Disposable disposable = bookingRepository.getValue().isNetworkAvailable().subscribe(isConnected -> {
            loadNonMemberList(isConnected);
        });
        getDisposables().add(disposable);

    }

    /*
     * Starts the cancellation of the given bookings: decrypts their booking ids
     * and sends the cancellation request; posts EMPTY_PLAYER_LIST when there are none.
     */
    public void startCancellation(List<BookingSummary.BookingPlayer> bookings, String referenceId) {

        // Stored before the empty check, so a later CANCEL_BOOKING retry reuses exactly what was
        // passed, even an empty list.
        this.selectedBookings = bookings;
        this.bookingReference = referenceId;

        if (TextHelper.hasItems(bookings)) {

            List<BookingIdRequest> list = new ArrayList<>();

            for (int i = 0; i < bookings.size(); i++) {
                // Each player's booking id passes through AppUtils.decrypt before going into the
                // request, keeping the list order; two players give two BookingIdRequest entries.
                list.add(new BookingIdRequest(AppUtils.decrypt(bookings.get(i).getBookingId())));
            }

            checkConnectionForCancel(new CancelBookingRequest(list), referenceId);
        } else {
            // An empty list never reaches the network; the empty text means the observer is
            // expected to pick its own wording from the EMPTY_PLAYER_LIST status.
            message.setValue(new StatusData(ResultStatus.EMPTY_PLAYER_LIST, ""));
        }
    }

    @Override
    public Koin getKoin() {
        return null;
    }

    public void loadCart() {
        // Subscribes to the cart use case's deleteCart and posts the emitted Resource as is; no
        // loading state is posted first.
        compositeDisposable.add(cartRepository.getValue().deleteCart()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource>() {
                    @Override
                    public void accept(Resource resource) throws Exception {
                        result.setValue(resource);
                    }
                }, throwable -> handleDeleteCartError(throwable)));
    }

    public void loadTransaction(String transactionId) {
        // The id is stored before the connectivity check, so a retry works even when the first
        // attempt never reached the server.
        this.transactionId = transactionId;
        compositeDisposable.add(bookingRepository.getValue().isNetworkAvailable().subscribe(isConnected ->
                fetchTransactionIfConnected(transactionId, isConnected)));
    }
}
