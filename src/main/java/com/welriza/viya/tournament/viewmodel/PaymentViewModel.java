package com.welriza.viya.tournament.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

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

/**
 * Shows booking payment details and runs the point-block, booking, cancel and points-check
 * requests. Results go to paymentResult, and form prompts and offline notices for pay and book go
 * to message.
 */
public class PaymentViewModel extends KoinViewModel {

    public l<StatusData> message = new l<>();
    public l<Double> amount = new l<>();
    public io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();
    public l<Resource> paymentResult = new l<>();
    public l<String> statusText = new l<>();
    public l<Boolean> isEnabled = new l<>();
    private Lazy<BookingUseCase> bookingUseCase = f.a.d.a.c(BookingUseCase.class);
    private Lazy<TournamentUseCase> tournamentUseCase = f.a.d.a.c(TournamentUseCase.class);
    private l<String> dateText = new l<>();
    private l<String> playersText = new l<>();
    private l<String> titleText = new l<>();
    private l<String> tournamentName = new l<>();
    private l<String> courseName = new l<>();
    private l<String> priceText = new l<>();
    private l<String> noteText = new l<>();
    private l<Integer> priceVisibility = new l<>();
    private l<String> cardHolder = new l<>();
    private l<String> statusMessage = new l<>();
    private l<Integer> pointsValue = new l<>();
    private l<Integer> enabledFlag = new l<>();
    private l<Integer> pointsVisibility = new l<>();
    private PointsRedemption tournamentPointRequest;
    private PaymentRequest bookingRequest;
    private RedeemRequest paymentMethod;
    private OrderRequest cancelRequest;

    public PaymentViewModel(Application app) {
        super(app);
    }

    @Override
    public org.koin.core.a e() {
        return null;
    }

    public l<String> getStatusText() {
        return statusMessage;
    }

    public l<Double> getAmount() {
        return amount;
    }

    public l<Integer> getPointsValue() {
        return pointsValue;
    }

    public l<String> getCardNumber() {
        return priceText;
    }

    public l<String> getCardType() {
        return tournamentName;
    }

    public LiveData<StatusData> getMessage() {
        return message;
    }

    /**
     * BLOCK_POINT and UNBLOCK_POINT both replay payWithMethod with the stored paymentMethod.
     * Unlisted statuses are ignored after a refresh.
     */
    public void refreshTokenAndRetry(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                // No retry is made here. paymentResult gets an auth_fail failure tagged with the
                // original status.
                paymentResult.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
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
     * details must be non-null, and getPlayers() must return a non-null list.
     */
    public void bindPaymentDetails(BookingDetails details) {

        pointsValue.p(View.GONE);
        enabledFlag.p(View.GONE);
        priceVisibility.p(View.VISIBLE);
        tournamentName.p(details.getTournamentName());
        courseName.p("(" + details.getCourseName() + ")");
        String formattedDate = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", details.getStartDate());
        dateText.p(formattedDate + ", " + details.getStartTime());
        // The count is the size of the players list. For example, 3 players give "3 " followed by
        // the players_capital text.
        playersText.p(details.getPlayers().size() + " " + ViyaApp.getInstance().getResources().getString(R.string.players_capital));
        priceText.p(ViyaApp.getInstance().getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(details.getPrice())));

        // A price of 0 or less, or an unparseable price if parseDouble yields 0, hides both price
        // and points.
        double parsePointsValue = FormatUtils.INSTANCE.parseDouble(details.getPrice());
        if (parsePointsValue <= 0.0) {
            pointsVisibility.p(View.GONE);
            priceVisibility.p(View.GONE);
        } else {
            pointsVisibility.p(View.VISIBLE);
            priceVisibility.p(View.VISIBLE);
        }

        // Toggle visibility of points
        if (Boolean.TRUE.equals(details.getPointsEnabled())) {
            pointsVisibility.p(View.VISIBLE);
        } else {
            pointsVisibility.p(View.GONE);
        }
    }

    /**
     * Whatever status validatePaymentForm returns, success or not, goes straight to message. Only
     * a thrown error becomes DEFAULT_MSG.
     */
    public void sendPaymentForm(SavedCard note) {
        disposables.c(bookingUseCase.getValue()
                .validatePaymentForm(note)
                .s(new io.reactivex.observers.a<StatusMessage>() {
                    @Override
                    public void c(StatusMessage response) {
                        message.p(new StatusData(response.getStatus(), response.getMessage()));
                    }

                    @Override
                    public void a(Throwable e) {
                        message.p(new StatusData(ResultStatus.DEFAULT_MSG, ""));
                    }
                })
        );

    }

    @Override
    public void d() {
        if (disposables != null && !disposables.i()) {
            disposables.h();
        }
        super.d();
    }

    public void payWithMethod(RedeemRequest request) {
        disposables.c(
                tournamentUseCase.getValue().isInternetAvailable()
                        .o(isNetworkAvailable ->
                                onNetworkCheckedForPayment(request, isNetworkAvailable)
                        )
        );
    }

    /**
     * paymentMethod is stored only after the network check passes. An offline attempt leaves the
     * previous request as the one a refresh retries.
     */
    private void onNetworkCheckedForPayment(RedeemRequest request, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            paymentMethod = request;
            sendPaymentRequest(request);
        } else {
            message.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void sendPaymentRequest(RedeemRequest redeemRequest) {
        disposables.c(
                tournamentUseCase.getValue().updatePointBlock(redeemRequest)
                        .r(io.reactivex.schedulers.a.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> paymentResult.p(Resource.loading(null)))
                        .p(
                                result -> paymentResult.p(result),
                                throwable -> paymentResult.p(Resource.fail(
                                        ViyaApp.getInstance()
                                                .getResources().getString(R.string.default_error), null
                                ))
                        ));
    }

    public void bookTournament(PaymentRequest paymentRequest) {
        disposables.c(
                tournamentUseCase.getValue().isInternetAvailable()
                        .o(isNetworkAvailable ->
                                onNetworkCheckedForBooking(paymentRequest, isNetworkAvailable)
                        )
        );
    }

    /**
     * Same rule as payment: bookingRequest is kept only when the request is actually sent.
     */
    private void onNetworkCheckedForBooking(PaymentRequest paymentRequest, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            bookingRequest = paymentRequest;
            sendBookingRequest(paymentRequest);
        } else {
            message.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void sendBookingRequest(PaymentRequest paymentRequest) {
        disposables.c(tournamentUseCase.getValue().bookTournamentWithPayment(paymentRequest)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> paymentResult.p(Resource.loading(null)))
                .p(
                        result -> paymentResult.p(result),
                        throwable -> paymentResult.p(Resource.fail(
                                ViyaApp.getInstance()
                                        .getResources().getString(R.string.default_error), null
                        ))
                ));
    }

    /**
     * cancelRequest is stored before the network check, so even an attempt made offline can be
     * replayed after a token refresh.
     */
    public void cancelPayment(OrderRequest orderRequest) {
        cancelRequest = orderRequest;

        Disposable disposable = tournamentUseCase.getValue().isInternetAvailable()
                .o(isNetworkAvailable -> onNetworkCheckedForCancel(orderRequest, isNetworkAvailable));
        disposables.c(disposable);
    }

    private void onNetworkCheckedForCancel(OrderRequest orderRequest, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            sendCancelRequest(orderRequest);
        } else {
            // Offline cancel is reported through paymentResult tagged CANCEL_PAYMENT, not through
            // message as in pay and book.
            paymentResult.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check),
                    ResultStatus.CANCEL_PAYMENT));
        }
    }

    private void sendCancelRequest(OrderRequest orderRequest) {
        disposables.c(tournamentUseCase.getValue().cancelPayment(orderRequest)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> paymentResult.p(Resource.loading(ResultStatus.CANCEL_PAYMENT)))
                .p(
                        result -> paymentResult.p(result),
                        throwable -> paymentResult.p(Resource.fail(
                                ViyaApp.getInstance()
                                        .getResources().getString(R.string.retrofit_error), ResultStatus.CANCEL_PAYMENT
                        ))
                ));
    }

    /**
     * The request is kept before the network check so a TOURNAMENT_POINT_CHECK refresh can replay
     * it.
     */
    public void checkTournamentPoints(PointsRedemption orderRequest) {
        tournamentPointRequest = orderRequest;
        Disposable disposable = tournamentUseCase.getValue().isInternetAvailable()
                .o(isNetworkAvailable -> onNetworkCheckedForTournamentPoint(orderRequest, isNetworkAvailable));
        disposables.c(disposable);
    }

    private void onNetworkCheckedForTournamentPoint(PointsRedemption orderRequest, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            sendTournamentPointRequest(orderRequest);
        } else {
            // Offline and thrown-error results from the points check carry CANCEL_PAYMENT, not
            // TOURNAMENT_POINT_CHECK. Observers keyed on CANCEL_PAYMENT receive them too.
            paymentResult.p(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check),
                    ResultStatus.CANCEL_PAYMENT));
        }
    }

    private void sendTournamentPointRequest(PointsRedemption orderRequest) {
        disposables.c(tournamentUseCase.getValue().checkTournamentPoints(orderRequest)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> paymentResult.p(Resource.loading(ResultStatus.TOURNAMENT_POINT_CHECK)))
                .p(
                        result -> paymentResult.p(result),
                        throwable -> paymentResult.p(Resource.fail(
                                ViyaApp.getInstance()
                                        .getResources().getString(R.string.retrofit_error), ResultStatus.CANCEL_PAYMENT
                        ))
                ));
    }

    public l<String> getCardHolder() {
        return cardHolder;
    }

    public l<String> getTotalText() {
        return courseName;
    }

    public l<String> getDateText() {
        return dateText;
    }

    public l<String> getNoteText() {
        return noteText;
    }

    public l<String> getTitleText() {
        return titleText;
    }

    public l<Integer> getPointsVisibility() {
        return pointsVisibility;
    }

    public l<Integer> getPriceVisibility() {
        return priceVisibility;
    }

    public l<String> getPlayerText() {
        return playersText;
    }

    public l<Integer> getEnabledFlag() {
        return enabledFlag;
    }

}
