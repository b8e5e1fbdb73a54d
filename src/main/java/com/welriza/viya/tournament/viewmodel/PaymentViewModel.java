/*
 * Drives a tournament payment screen. bindPaymentDetails turns a BookingDetails into display text
 * and visibility values, and sendPaymentForm validates a saved card and reports the outcome on
 * message. Four network actions (toggling a point block, booking, cancelling and checking points)
 * each wait for a connectivity emission before calling the use case. All network progress and
 * outcomes flow through paymentResult, while offline notices go to message for payment and booking
 * but to paymentResult for cancel and point check. The last request of each action is kept so
 * refreshTokenAndRetry can replay it.
 */
package com.welriza.viya.tournament.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import android.app.Application;
import android.view.View;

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
import com.welriza.viya.payment.model.SavedCard;
import com.welriza.viya.booking.model3.BookingDetails;
import com.welriza.viya.booking.model3.OrderRequest;
import com.welriza.viya.booking.model3.PaymentRequest;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.welriza.viya.booking.model3.RedeemRequest;
import com.welriza.viya.tournament.booking.usecase.BookingUseCase;
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

public class PaymentViewModel extends KoinViewModel {

    public MutableLiveData<StatusData> message = new MutableLiveData<>();
    public MutableLiveData<Double> amount = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Loading, results and failures of all four network actions share this LiveData. Cancel and
     * point-check states carry a ResultStatus tag, while payment and booking loading and failure
     * states carry null.
     */
    public MutableLiveData<Resource> paymentResult = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEnabled = new MutableLiveData<>();
    /**
     * bookingUseCase serves only validatePayment; tournamentUseCase serves connectivity and the
     * four requests.
     */
    private Lazy<BookingUseCase> bookingUseCase = KoinJavaComponent.inject(BookingUseCase.class);
    private Lazy<TournamentUseCase> tournamentUseCase = KoinJavaComponent.inject(TournamentUseCase.class);
    private MutableLiveData<String> dateText = new MutableLiveData<>();
    private MutableLiveData<String> playersText = new MutableLiveData<>();
    private MutableLiveData<String> titleText = new MutableLiveData<>();
    private MutableLiveData<String> tournamentName = new MutableLiveData<>();
    private MutableLiveData<String> courseName = new MutableLiveData<>();
    private MutableLiveData<String> priceText = new MutableLiveData<>();
    private MutableLiveData<String> noteText = new MutableLiveData<>();
    private MutableLiveData<Integer> priceVisibility = new MutableLiveData<>();
    private MutableLiveData<String> cardHolder = new MutableLiveData<>();
    private MutableLiveData<String> statusMessage = new MutableLiveData<>();
    /**
     * pointsValue and enabledFlag hold View visibility constants, and bindPaymentDetails sets both
     * to GONE.
     */
    private MutableLiveData<Integer> pointsValue = new MutableLiveData<>();
    private MutableLiveData<Integer> enabledFlag = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsVisibility = new MutableLiveData<>();
    /**
     * Last request of each action, kept for refreshTokenAndRetry. paymentMethod and bookingRequest
     * are set only after connectivity passes, while cancelRequest and tournamentPointRequest are
     * set as soon as their method is called.
     */
    private PointsRedemption tournamentPointRequest;
    private PaymentRequest bookingRequest;
    private RedeemRequest paymentMethod;
    private OrderRequest cancelRequest;

    public PaymentViewModel(Application app) {
        super(app);
    }

    /**
     * Returns null; dependencies come from KoinJavaComponent.inject instead.
     */
    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

    /**
     * Returns the private statusMessage LiveData, which is a separate object from the public
     * statusText field.
     */
    public MutableLiveData<String> getStatusText() {
        return statusMessage;
    }

    public MutableLiveData<Double> getAmount() {
        return amount;
    }

    public MutableLiveData<Integer> getPointsValue() {
        return pointsValue;
    }

    /**
     * Returns priceText, which bindPaymentDetails fills with the aed string, a space and the
     * grouped total.
     */
    public MutableLiveData<String> getCardNumber() {
        return priceText;
    }

    /**
     * Returns tournamentName, which bindPaymentDetails fills with the booking's tournament name.
     */
    public MutableLiveData<String> getCardType() {
        return tournamentName;
    }

    public LiveData<StatusData> getMessage() {
        return message;
    }

    /**
     * onAuthValid posts auth_fail tagged with status. onAuthRefreshed replays by status:
     * BLOCK_POINT and UNBLOCK_POINT both resend paymentMethod through payWithMethod, while
     * BOOK_TOURNAMENT_NM, CANCEL_PAYMENT and TOURNAMENT_POINT_CHECK resend their stored request.
     * Other statuses do nothing. Each replay passes through the connectivity check again.
     */
    public void refreshTokenAndRetry(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                paymentResult.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                if (status == ResultStatus.BLOCK_POINT) {
                    payWithMethod(paymentMethod);
                } else if (status == ResultStatus.UNBLOCK_POINT) {
                    payWithMethod(paymentMethod);

                } else if (status == ResultStatus.BOOK_TOURNAMENT_NM) {
                    bookTournament(bookingRequest);
                } else if (status == ResultStatus.CANCEL_PAYMENT) {
                    cancelPayment(cancelRequest);
                } else if (status == ResultStatus.TOURNAMENT_POINT_CHECK) {
                    checkTournamentPoints(tournamentPointRequest);
                }
            }
        });
    }

    public LiveData<Resource> getPaymentResult() {
        return paymentResult;
    }

    /**
     * details and its partner list must be non-null. A course named North becomes "(North)", and 4
     * partners give "4 " followed by the players_capital string. A total of "150" with redemption
     * allowed shows price and points, "150" without redemption shows only price, and "0" hides
     * both.
     */
    public void bindPaymentDetails(BookingDetails details) {

        pointsValue.setValue(View.GONE);
        enabledFlag.setValue(View.GONE);
        priceVisibility.setValue(View.VISIBLE);
        tournamentName.setValue(details.getTournamentName());
        courseName.setValue("(" + details.getCourseName() + ")");
        String formattedDate = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", details.getStartDate());
        dateText.setValue(formattedDate + ", " + details.getStartTime());
        playersText.setValue(details.getPartnerDetails().size() + " " + ViyaApp.getInstance().getResources().getString(R.string.players_capital));
        priceText.setValue(ViyaApp.getInstance().getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(details.getTotalAmount())));

        // The same parsed total decides both the price and the points visibility below.
        double parsePointsValue = FormatUtils.INSTANCE.parseDouble(details.getTotalAmount());
        if (parsePointsValue <= 0.0) {
            pointsVisibility.setValue(View.GONE);
            priceVisibility.setValue(View.GONE);
        } else {
            pointsVisibility.setValue(View.VISIBLE);
            priceVisibility.setValue(View.VISIBLE);
        }

        // Toggle visibility of points
        if (parsePointsValue > 0.0 && Boolean.TRUE.equals(details.getRedemptionAllowed())) {
            pointsVisibility.setValue(View.VISIBLE);
        } else {
            pointsVisibility.setValue(View.GONE);
        }
    }

    /**
     * Forwards the status and message whether or not validation succeeded, leaving the decision to
     * whatever observes message. A thrown error becomes DEFAULT_MSG with empty text.
     */
    public void sendPaymentForm(SavedCard note) {
        disposables.add(bookingUseCase.getValue()
                .validatePayment(note)
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
                    @Override
                    public void onSuccess(StatusMessage response) {
                        message.setValue(new StatusData(response.getStatus(), response.getMessage()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.setValue(new StatusData(ResultStatus.DEFAULT_MSG, ""));
                    }
                })
        );

    }

    /**
     * Ends every subscription added to disposables, including the connectivity subscriptions,
     * unless the container is null or already disposed.
     */
    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Each connectivity emission runs the check, and the request is stored only when online.
     */
    public void payWithMethod(RedeemRequest request) {
        disposables.add(
                tournamentUseCase.getValue().observeConnectivity()
                        .subscribe(isNetworkAvailable ->
                                onNetworkCheckedForPayment(request, isNetworkAvailable)
                        )
        );
    }

    /**
     * A null value counts as offline, and offline is reported on message as NO_INTERNET.
     */
    private void onNetworkCheckedForPayment(RedeemRequest request, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            paymentMethod = request;
            sendPaymentRequest(request);
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Calls togglePointBlock on the io scheduler and delivers on the main thread. Loading and
     * failure carry a null status, so a failure here has no retry tag.
     */
    private void sendPaymentRequest(RedeemRequest redeemRequest) {
        disposables.add(
                tournamentUseCase.getValue().togglePointBlock(redeemRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> paymentResult.setValue(Resource.loading(null)))
                        .subscribe(
                                result -> paymentResult.setValue(result),
                                throwable -> paymentResult.setValue(Resource.fail(
                                        ViyaApp.getInstance()
                                                .getResources().getString(R.string.default_error), null
                                ))
                        ));
    }

    /**
     * Same per-emission connectivity pattern as payWithMethod, for booking.
     */
    public void bookTournament(PaymentRequest paymentRequest) {
        disposables.add(
                tournamentUseCase.getValue().observeConnectivity()
                        .subscribe(isNetworkAvailable ->
                                onNetworkCheckedForBooking(paymentRequest, isNetworkAvailable)
                        )
        );
    }

    private void onNetworkCheckedForBooking(PaymentRequest paymentRequest, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            bookingRequest = paymentRequest;
            sendBookingRequest(paymentRequest);
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Calls bookTournamentNm with the same loading and failure shape as sendPaymentRequest.
     */
    private void sendBookingRequest(PaymentRequest paymentRequest) {
        disposables.add(tournamentUseCase.getValue().bookTournamentNm(paymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> paymentResult.setValue(Resource.loading(null)))
                .subscribe(
                        result -> paymentResult.setValue(result),
                        throwable -> paymentResult.setValue(Resource.fail(
                                ViyaApp.getInstance()
                                        .getResources().getString(R.string.default_error), null
                        ))
                ));
    }

    /**
     * Stores the request before the connectivity check, so a later CANCEL_PAYMENT retry resends it
     * even if this attempt found no network.
     */
    public void cancelPayment(OrderRequest orderRequest) {
        cancelRequest = orderRequest;

        Disposable disposable = tournamentUseCase.getValue().observeConnectivity()
                .subscribe(isNetworkAvailable -> onNetworkCheckedForCancel(orderRequest, isNetworkAvailable));
        disposables.add(disposable);
    }

    /**
     * Offline goes to paymentResult as a NO_INTERNET Resource tagged CANCEL_PAYMENT, not to
     * message as in the payment and booking flows.
     */
    private void onNetworkCheckedForCancel(OrderRequest orderRequest, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            sendCancelRequest(orderRequest);
        } else {
            paymentResult.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check),
                    ResultStatus.CANCEL_PAYMENT));
        }
    }

    /**
     * Loading and failure are tagged CANCEL_PAYMENT, and the failure uses the retrofit_error text
     * rather than default_error.
     */
    private void sendCancelRequest(OrderRequest orderRequest) {
        disposables.add(tournamentUseCase.getValue().cancelPayment(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> paymentResult.setValue(Resource.loading(ResultStatus.CANCEL_PAYMENT)))
                .subscribe(
                        result -> paymentResult.setValue(result),
                        throwable -> paymentResult.setValue(Resource.fail(
                                ViyaApp.getInstance()
                                        .getResources().getString(R.string.retrofit_error), ResultStatus.CANCEL_PAYMENT
                        ))
                ));
    }

    /**
     * Same store-first pattern as cancelPayment, replayed under TOURNAMENT_POINT_CHECK.
     */
    public void checkTournamentPoints(PointsRedemption orderRequest) {
        tournamentPointRequest = orderRequest;
        Disposable disposable = tournamentUseCase.getValue().observeConnectivity()
                .subscribe(isNetworkAvailable -> onNetworkCheckedForTournamentPoint(orderRequest, isNetworkAvailable));
        disposables.add(disposable);
    }

    /**
     * Offline here is tagged CANCEL_PAYMENT, the same tag the cancel flow uses.
     */
    private void onNetworkCheckedForTournamentPoint(PointsRedemption orderRequest, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            sendTournamentPointRequest(orderRequest);
        } else {
            paymentResult.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check),
                    ResultStatus.CANCEL_PAYMENT));
        }
    }

    /**
     * Loading is tagged TOURNAMENT_POINT_CHECK while failure carries CANCEL_PAYMENT with
     * retrofit_error, so an observer branching on the tag sees this failure under the cancel
     * status.
     */
    private void sendTournamentPointRequest(PointsRedemption orderRequest) {
        disposables.add(tournamentUseCase.getValue().pointCheck(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> paymentResult.setValue(Resource.loading(ResultStatus.TOURNAMENT_POINT_CHECK)))
                .subscribe(
                        result -> paymentResult.setValue(result),
                        throwable -> paymentResult.setValue(Resource.fail(
                                ViyaApp.getInstance()
                                        .getResources().getString(R.string.retrofit_error), ResultStatus.CANCEL_PAYMENT
                        ))
                ));
    }

    public MutableLiveData<String> getCardHolder() {
        return cardHolder;
    }

    /**
     * Returns courseName, the parenthesised course name.
     */
    public MutableLiveData<String> getTotalText() {
        return courseName;
    }

    public MutableLiveData<String> getDateText() {
        return dateText;
    }

    public MutableLiveData<String> getNoteText() {
        return noteText;
    }

    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    /**
     * Set by bindPaymentDetails: VISIBLE only for a positive total with redemption allowed.
     */
    public MutableLiveData<Integer> getPointsVisibility() {
        return pointsVisibility;
    }

    /**
     * Set by bindPaymentDetails: GONE when the parsed total is 0 or less.
     */
    public MutableLiveData<Integer> getPriceVisibility() {
        return priceVisibility;
    }

    public MutableLiveData<String> getPlayerText() {
        return playersText;
    }

    /**
     * enabledFlag holds View.GONE after bindPaymentDetails.
     */
    public MutableLiveData<Integer> getEnabledFlag() {
        return enabledFlag;
    }

}
