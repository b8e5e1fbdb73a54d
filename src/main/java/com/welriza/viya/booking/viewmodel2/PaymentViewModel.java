package com.welriza.viya.booking.viewmodel2;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.dine.receipt.DineTransactionUseCase;
import com.welriza.viya.model.payment.OrderIdRequest;
import com.welriza.viya.model.payment.OrderTxnRequest;
import com.welriza.viya.model.payment.PaymentResponse;
import com.welriza.viya.model.payment.PointRequest;
import com.welriza.viya.model.payment.TxnRefRequest;
import com.welriza.viya.booking.model3.PointsRedemption;
import com.wasl.viya.app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.core.Koin;

/**
 * Drives the dine payment screen. Network-gated payment, point blocking, cancellation and point
 * checks report on result. User choices and offline notices go through message, except for the
 * point check.
 */
public class PaymentViewModel extends KoinViewModel {

    public final l<Integer> visibility = new l<>();
    public final l<Integer> itemCount = new l<>();
    public final l<Integer> tableNumber = new l<>();
    public final l<Double> totalAmount = new l<>();
    public final l<Double> pointsToPay = new l<>();
    public final l<Double> cashToPay = new l<>();
    public final l<Double> pointsApplied = new l<>(); // amount applied in points
    public final l<Boolean> pointsEnabled = new l<>();
    public final l<Boolean> cashEnabled = new l<>();
    public final l<Boolean> cardEnabled = new l<>();
    public final l<Boolean> walletEnabled = new l<>();
    public final l<String> paymentStatus = new l<>();
    public final l<Resource> result = new l<>();
    public final l<StatusData> message = new l<>();
    public final l<String> promoCode = new l<>();
    public final l<Integer> paymentId = new l<>();
    public final l<String> transactionId = new l<>();
    public final l<Integer> billId = new l<>();
    public final l<String> terminalCode = new l<>();
    public final l<String> remark = new l<>();
    public final l<Integer> tableId = new l<>();
    public final l<String> couponCode = new l<>();
    public final l<Boolean> saveCard = new l<>();
    public final l<Double> discount = new l<>();
    public final l<Double> surcharge = new l<>();
    public final l<Integer> itemQuantity = new l<>();
    /**
     * Created on first use by getDisposables() and null until then, which is why onCleared checks
     * for null.
     */
    public CompositeDisposable disposables;
    /**
     * Amount last passed to checkNetworkThenBlockPoint, kept so submitBlockPoint can resend it
     * after a token refresh.
     */
    private double amount;
    /**
     * Last point-check request, kept so it can be replayed after a token refresh.
     */
    private PointsRedemption pointCheckRequest;

    private Lazy<DineTransactionUseCase> repository = f.a.d.a.c(DineTransactionUseCase.class);

    public PaymentViewModel(Application application) {
        super(application);
        visibility.p(View.GONE);
    }

    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public void checkNetworkThenPay(PaymentResponse data) {
        Disposable d = repository.getValue().isNetworkAvailable()
                .o(connected -> handlePaymentNetworkResult(data,connected));
        getDisposables().c(d);
    }

    private void handlePaymentNetworkResult(PaymentResponse data, Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            submitPayment(data);
        } else {
            message.p(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    public void checkNetworkThenBlockPoint(double amt) {
        // Stored before the network check, so an attempt made while offline can still be replayed
        // later.
        this.amount = amt;
        Disposable d = repository.getValue().isNetworkAvailable()
                .o(connected -> handleBlockPointNetworkResult(connected));
        getDisposables().c(d);
    }

    private void handleBlockPointNetworkResult(Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            submitBlockPoint();
        } else {
            message.p(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void submitPayment(PaymentResponse data) {
        getDisposables().c(
                repository.getValue()
                        .payBill(data)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(d -> result.p(Resource.loading(ResultStatus.BILL_PAYMENT)))
                        .p(resource -> result.p(resource), throwable -> {
                            result.p(Resource.fail(
                                    ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.BILL_PAYMENT));
                        })
        );
    }

    /**
     * Blocks points for the current transaction. Values are sent as text: an amount of 25.0
     * becomes "25.0", and a missing bill id becomes "null" through String.valueOf.
     */
    private void submitBlockPoint(){
        PointRequest pointRequest = new PointRequest();
        pointRequest.setTransactionId(transactionId.f());
        pointRequest.setBillId(String.valueOf(billId.f()));
        pointRequest.setAmount(String.valueOf(amount));
        pointRequest.setAction("BLOCK");

        getDisposables().c(
                repository.getValue().blockPoint(pointRequest)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(d -> result.p(Resource.loading(ResultStatus.BLOCK_POINT)))
                        .p(r -> result.p(r),
                                t -> result.p(
                                        Resource.fail(
                                                ViyaApp.getInstance()
                                                        .getResources()
                                                        .getString(R.string.retrofit_error),
                                                ResultStatus.BLOCK_POINT
                                        )
                                )
                        )
        );

    }

    public void checkNetworkThenCancel(){
        Disposable d = repository.getValue().isNetworkAvailable()
                .o(this::handleCancelNetworkResult);

        getDisposables().c(d);

    }

    private void handleCancelNetworkResult(Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            submitCancelTransaction();
        } else {
            message.p(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void submitCancelTransaction(){

        OrderTxnRequest orderTxnRequest = new OrderTxnRequest();
        orderTxnRequest.setTransactionId(transactionId.f());
        // The bill id is set only when present, unlike submitBlockPoint, which sends "null".
        if (billId.f()!= null) orderTxnRequest.setBillId(billId.f().toString());

        getDisposables().c(
                repository.getValue().cancelTransaction(orderTxnRequest)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(d -> result.p(Resource.loading(ResultStatus.CANCEL_TRANSACTION)))
                        .p(r -> result.p(r),
                                t -> result.p(
                                        Resource.fail(
                                                ViyaApp.getInstance()
                                                        .getResources()
                                                        .getString(R.string.retrofit_error),
                                                ResultStatus.CANCEL_TRANSACTION
                                        )
                                )
                        )
        );

    }

    public void checkNetworkThenPointCheck(PointsRedemption pointsRedemption) {
        pointCheckRequest = pointsRedemption;
        Disposable d = repository.getValue().isNetworkAvailable()
                .o(connected -> handlePointCheckNetworkResult(pointsRedemption, connected));
        getDisposables().c(d);
    }

    private void handlePointCheckNetworkResult(PointsRedemption data, Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            submitDinePointCheck(data);
        } else {
            // Unlike the other checks, offline is reported here on result as a Resource tagged
            // DINE_POINT_CHECK, so the point-check observer sees it.
            result.p(new Resource(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check),
                    ResultStatus.DINE_POINT_CHECK));
        }
    }

    private void submitDinePointCheck(PointsRedemption data) {
        getDisposables().c(
                repository.getValue()
                        .checkDinePoints(data)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> result.p(Resource.loading(ResultStatus.DINE_POINT_CHECK)))
                        .p(resource -> {
                            result.p(resource);
                        }, throwable -> {
                            result.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.DINE_POINT_CHECK));
                        })
        );
    }

    @Override
    public Koin getKoin() {
        return null;
    }

    @Override
    public void onCleared() {

        if (disposables!= null && !disposables.isDisposed()){
            disposables.h();
        }

        super.onCleared();
    }

    public LiveData<Resource> getResult() {
        return result;
    }

    public LiveData<StatusData> getMessage(){
        return message;
    }

    /**
     * Uses transactionId as the order reference; results are tagged ITEM_DETAILS.
     */
    private void fetchItemDetails() {
        OrderIdRequest request = new OrderIdRequest();
        request.setTransactionId(transactionId.f());

        getDisposables().c(
                repository.getValue()
                        .getItemDetails(request)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> result.p(Resource.loading(ResultStatus.ITEM_DETAILS)))
                        .p(resource -> {
                            result.p(resource);
                        }, throwable -> {
                            result.p(Resource.fail(
                                    ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.ITEM_DETAILS
                            ));
                        })
        );
    }

    /**
     * Uses billId as the transaction reference. Results are also tagged ITEM_DETAILS, not
     * DINE_ITEM_DETAILS.
     */
    private void fetchDineItemDetails() {
        TxnRefRequest request = new TxnRefRequest();
        request.setTxnRef(String.valueOf(billId.f()));

        getDisposables().c(
                repository.getValue()
                        .getDineItemDetails(request)
                        .r(Schedulers.b())
                        .l(io.reactivex.h.b.a.a())
                        .f(disposable -> result.p(Resource.loading(ResultStatus.ITEM_DETAILS)))
                        .p(resource -> {
                            result.p(resource);
                        }, throwable -> {
                            result.p(Resource.fail(
                                    ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.ITEM_DETAILS
                            ));
                        })
        );
    }

    /**
     * Replays the call matching the failed tag. Only DINE_POINT_CHECK repeats the network check.
     * The rest call their method directly, reusing the stored amount, ids and request.
     */
    public void retryAfterAuthError(ResultStatus resourceName) {

        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        result.p(Resource.fail(
                                ViyaApp.getInstance().getResources().getString(R.string.auth_fail),
                                resourceName));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        switch (resourceName) {

                            case DINE_ITEM_DETAILS:
                                fetchDineItemDetails();
                                break;
                            case DINE_POINT_CHECK:
                                checkNetworkThenPointCheck(pointCheckRequest);
                                break;

                            case BLOCK_POINT:
                                submitBlockPoint();
                                break;

                            case CANCEL_TRANSACTION:
                                submitCancelTransaction();
                                break;

                            case ITEM_DETAILS:
                                fetchItemDetails();
                                break;

                            case BILL_PAYMENT:
                                submitBlockPoint();
                                break;
                        }
                    }
                });
    }

    public void emitBookTableDetails() {
        message.p(new StatusData(ResultStatus.BOOK_TABLE_DETAILS, ""));
    }

    public void emitClickCancelTransaction() {
        message.p(new StatusData(ResultStatus.CLICK_CANCEL_TRANSACTION, ""));
    }

    public void emitClickPay() {
        message.p(new StatusData(ResultStatus.CLICK_PAY, ""));
    }


    public void emitProfilePaymentClick() {
        message.p(new StatusData(ResultStatus.PROFILE_PAYMENT_CLICK, ""));
    }

    /**
     * Cash takes precedence when both cash and card are enabled, and goes through the points/cash
     * split. With neither enabled, the user is asked to pick a mode.
     */
    public void payByCashOrCard() {
        if (Boolean.TRUE.equals(cashEnabled.f())) {
            payByPointsOrCash();
        } else if (Boolean.TRUE.equals(cardEnabled.f())) {
            // equalsIgnoreCase means "t1" matches too. On T1 the charge is the plain total with no
            // surcharge, and the payment is marked successful at once.
            if (terminalCode.f().equalsIgnoreCase("T1")) {
                paymentStatus.p("PAYMENT_SUCCESS");
                if (surcharge.f()!=null){
                    pointsToPay.p(totalAmount.f());
                }else{
                    pointsToPay.p(totalAmount.f());
                }
                message.p(new StatusData(ResultStatus.PAY_BY_CASH, ""));
            } else {
                // On any other terminal the surcharge is added when set: a total of 100 with a
                // surcharge of 5 gives 105.
                if (surcharge.f()!=null){
                    pointsToPay.p(totalAmount.f()+surcharge.f());
                }else{
                    pointsToPay.p(totalAmount.f());
                }
                message.p(new StatusData(ResultStatus.PAY_BY_CARD, ""));
            }
        } else {
            message.p(new StatusData(ResultStatus.SELECT_PAYMENT_MODE, ViyaApp.getInstance().getString(R.string.select_payment_mode)));
        }
    }

    /**
     * Compares points applied against the total. Equal means fully paid by points; less needs a
     * card for the rest. More matches neither branch, so nothing is emitted.
     */
    public void payByPointsOrCash() {
        // The comparison is exact on doubles. For example, 99.99 applied against 100.0 is not
        // equal and falls to the card branch.
        if (pointsApplied.f().doubleValue() == totalAmount.f().doubleValue()) {
            paymentStatus.p("PAYMENT_SUCCESS");
            message.p(new StatusData(ResultStatus.PAY_BY_POINT, ViyaApp.getInstance().getString(R.string.point_exceed_total_amount)));
        } else if (pointsApplied.f() < totalAmount.f()) {
            // The remainder is charged only by card, and the wallet is enabled alongside it.
            if (Boolean.TRUE.equals(cardEnabled.f())) {
                walletEnabled.p(true);
                if (terminalCode.f().equalsIgnoreCase("T1")) {
                    paymentStatus.p("PAYMENT_SUCCESS");
                    if (surcharge.f()!=null){
                        pointsToPay.p(totalAmount.f()-pointsApplied.f());
                    }else{
                        pointsToPay.p(totalAmount.f() - pointsApplied.f());
                    }
                    message.p(new StatusData(ResultStatus.PAY_BY_CASH, ""));
                } else {
                    if (surcharge.f()!=null){
                        // With a total of 100, 60 in points applied and a surcharge of 5, the
                        // charge is 45 on a non-T1 terminal and 40 on T1.
                        pointsToPay.p(totalAmount.f() - pointsApplied.f() + surcharge.f());
                    }else{
                        pointsToPay.p(totalAmount.f() - pointsApplied.f());
                    }
                    message.p(new StatusData(ResultStatus.PAY_BY_CARD, ""));
                }
            } else {
                message.p(new StatusData(ResultStatus.SELECT_PAYMENT_MODE, ViyaApp.getInstance().getString(R.string.select_payment_mode)));
            }
        }
    }


    /**
     * Makes the same decisions as payByCashOrCard, but the card branches set the amount without
     * emitting PAY_BY_CARD or PAY_BY_CASH.
     */
    public void payWithSelectedMode() {
        if (Boolean.TRUE.equals(cashEnabled.f())) {
            payRemainingAmount();
        } else if (Boolean.TRUE.equals(cardEnabled.f())) {
            if (terminalCode.f().equalsIgnoreCase("T1")) {
                paymentStatus.p("PAYMENT_SUCCESS");
                if (surcharge.f()!=null){
                    pointsToPay.p(totalAmount.f());
                }else{
                    pointsToPay.p(totalAmount.f());
                }
            } else {
                if (surcharge.f()!=null){
                    pointsToPay.p(totalAmount.f()+surcharge.f());
                }else{
                    pointsToPay.p(totalAmount.f());
                }
            }
        } else {
            message.p(new StatusData(ResultStatus.SELECT_PAYMENT_MODE, ViyaApp.getInstance().getString(R.string.select_payment_mode)));
        }
    }


    /**
     * The silent counterpart of payByPointsOrCash: same amounts and status, but no PAY_BY_*
     * message. Points above the total again do nothing.
     */
    public void payRemainingAmount() {
        if (pointsApplied.f().doubleValue() == totalAmount.f().doubleValue()) {
            paymentStatus.p("PAYMENT_SUCCESS");
        } else if (pointsApplied.f() < totalAmount.f()) {
            if (Boolean.TRUE.equals(cardEnabled.f())) {
                walletEnabled.p(true);
                if (terminalCode.f().equalsIgnoreCase("T1")) {
                    paymentStatus.p("PAYMENT_SUCCESS");
                    if (surcharge.f()!=null){
                        pointsToPay.p(totalAmount.f() - pointsApplied.f());
                    }else{
                        pointsToPay.p(totalAmount.f() - pointsApplied.f());
                    }
                } else {
                    if (surcharge.f()!=null){
                        pointsToPay.p(totalAmount.f() - pointsApplied.f() + surcharge.f());
                    }else{
                        pointsToPay.p(totalAmount.f() - pointsApplied.f());
                    }
                }

            } else {
                message.p(new StatusData(ResultStatus.SELECT_PAYMENT_MODE, ViyaApp.getInstance().getString(R.string.select_payment_mode)));
            }
        }
    }


}
