/*
 * Drives a bill payment screen. It calls the injected DineTransactionUseCase for bill payment,
 * point checks, point blocking, cancellation and item details, and works out how much is left to
 * pay by card or cash. Each checkNetworkThen method stores its input and checks connectivity. On
 * success it runs its submit method, which publishes a loading state, then the returned resource
 * or a retrofit_error failure, into result, tagged with that request's status. The stored inputs
 * let retryAfterAuthError replay a request after a token refresh. The pay methods read the amount,
 * points, surcharge, mode and terminal LiveData, write pointsToPay and paymentStatus, and post the
 * chosen mode to message.
 */
package com.welriza.viya.booking.viewmodel2;

import org.koin.java.KoinJavaComponent;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

public class PaymentViewModel extends KoinViewModel {

    public final MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> itemCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> tableNumber = new MutableLiveData<>();
    public final MutableLiveData<Double> totalAmount = new MutableLiveData<>();
    /**
     * Set by the pay methods to the amount still to be paid. This is the total minus the points
     * applied, plus the surcharge only on the card path with a terminal code other than "T1".
     */
    public final MutableLiveData<Double> pointsToPay = new MutableLiveData<>();
    public final MutableLiveData<Double> cashToPay = new MutableLiveData<>();
    public final MutableLiveData<Double> pointsApplied = new MutableLiveData<>(); // amount applied in points
    public final MutableLiveData<Boolean> pointsEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cashEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardEnabled = new MutableLiveData<>();
    /**
     * Set to true by the points paths when points cover only part of the total and card is
     * enabled; nothing here sets it false.
     */
    public final MutableLiveData<Boolean> walletEnabled = new MutableLiveData<>();
    /**
     * The pay methods only ever set this to "PAYMENT_SUCCESS"; no other value is written in this
     * class.
     */
    public final MutableLiveData<String> paymentStatus = new MutableLiveData<>();
    public final MutableLiveData<Resource> result = new MutableLiveData<>();
    public final MutableLiveData<StatusData> message = new MutableLiveData<>();
    public final MutableLiveData<String> promoCode = new MutableLiveData<>();
    public final MutableLiveData<Integer> paymentId = new MutableLiveData<>();
    public final MutableLiveData<String> transactionId = new MutableLiveData<>();
    public final MutableLiveData<Integer> billId = new MutableLiveData<>();
    /**
     * Compared with "T1", ignoring case, on every card path; it must be non-null whenever card is
     * enabled, because equalsIgnoreCase is called on it.
     */
    public final MutableLiveData<String> terminalCode = new MutableLiveData<>();
    public final MutableLiveData<String> remark = new MutableLiveData<>();
    public final MutableLiveData<Integer> tableId = new MutableLiveData<>();
    public final MutableLiveData<String> couponCode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveCard = new MutableLiveData<>();
    public final MutableLiveData<Double> discount = new MutableLiveData<>();
    /**
     * Added to the amount only on card paths whose terminal code is not "T1"; null means no
     * surcharge is added.
     */
    public final MutableLiveData<Double> surcharge = new MutableLiveData<>();
    public final MutableLiveData<Integer> itemQuantity = new MutableLiveData<>();
    public final MutableLiveData<String> total = new MutableLiveData<>();
    public final MutableLiveData<Integer> description = new MutableLiveData<>();
    /**
     * Starts null and is created on first use by getDisposables; onCleared disposes it only if it
     * exists.
     */
    public CompositeDisposable disposables;
    /**
     * Point value to block, stored by checkNetworkThenBlockPoint so that submitBlockPoint and a
     * BLOCK_POINT retry send the same figure.
     */
    private double amount;
    /**
     * Last redemption given to checkNetworkThenPointCheck, replayed by a DINE_POINT_CHECK retry.
     */
    private PointsRedemption pointCheckRequest;
    /**
     * Last payment request, kept so it can be replayed after a token refresh.
     */
    private PaymentResponse paymentRequest;

    private Lazy<DineTransactionUseCase> repository = KoinJavaComponent.inject(DineTransactionUseCase.class);

    public PaymentViewModel(Application application) {
        super(application);
        visibility.setValue(View.GONE);
    }

    /**
     * Creates and stores the container on the first call, so every later call returns the same one
     * and onCleared can dispose everything added to it.
     */
    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public void checkNetworkThenPay(PaymentResponse data) {
        // Saved before the connectivity check so that a BILL_PAYMENT retry can resend the same
        // request.
        paymentRequest = data;
        Disposable d = repository.getValue().checkConnectivity()
                .subscribe(connected -> handlePaymentNetworkResult(data,connected));
        getDisposables().add(d);
    }

    private void handlePaymentNetworkResult(PaymentResponse data, Boolean connected) throws Exception {
        // A null connectivity result counts as not connected, as in every handler here.
        if (Boolean.TRUE.equals(connected)) {
            submitPayment(data);
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * amt is kept in the amount field rather than passed along, because submitBlockPoint also runs
     * on retry without arguments.
     */
    public void checkNetworkThenBlockPoint(double amt) {
        this.amount = amt;
        Disposable d = repository.getValue().checkConnectivity()
                .subscribe(connected -> handleBlockPointNetworkResult(connected));
        getDisposables().add(d);
    }

    private void handleBlockPointNetworkResult(Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            submitBlockPoint();
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void submitPayment(PaymentResponse data) {
        getDisposables().add(
                repository.getValue()
                        .getBillPayment(data)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> result.setValue(Resource.loading(ResultStatus.BILL_PAYMENT)))
                        .subscribe(resource -> result.setValue(resource), throwable -> {
                            // Every error becomes a retrofit_error failure tagged BILL_PAYMENT;
                            // the throwable is not passed on.
                            result.setValue(Resource.fail(
                                    ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.BILL_PAYMENT));
                        })
        );
    }

    private void submitBlockPoint(){
        PointRequest pointRequest = new PointRequest();
        // Transaction and bill ids are read from LiveData at send time; the bill id is sent as
        // text, so a billId that was never set becomes "null".
        pointRequest.setTxnOid(transactionId.getValue());
        pointRequest.setOrderId(String.valueOf(billId.getValue()));
        // String.valueOf on a double always shows a decimal part, for example 25 becomes "25.0"
        // and 12.5 stays "12.5".
        pointRequest.setPoint(String.valueOf(amount));
        // The request type is fixed to "BLOCK" for every call from this method.
        pointRequest.setRequestType("BLOCK");

        getDisposables().add(
                repository.getValue().getBlockPoint(pointRequest)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> result.setValue(Resource.loading(ResultStatus.BLOCK_POINT)))
                        .subscribe(r -> result.setValue(r),
                                t -> result.setValue(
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
        Disposable d = repository.getValue().checkConnectivity()
                .subscribe(this::handleCancelNetworkResult);

        getDisposables().add(d);

    }

    private void handleCancelNetworkResult(Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            submitCancelTransaction();
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void submitCancelTransaction(){

        OrderTxnRequest orderTxnRequest = new OrderTxnRequest();
        orderTxnRequest.setTxnOid(transactionId.getValue());
        // The order id is left unset when billId is null, rather than sending the text "null".
        if (billId.getValue()!= null) orderTxnRequest.setOrderId(billId.getValue().toString());

        getDisposables().add(
                repository.getValue().cancelTransaction(orderTxnRequest)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> result.setValue(Resource.loading(ResultStatus.CANCEL_TRANSACTION)))
                        .subscribe(r -> result.setValue(r),
                                t -> result.setValue(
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
        Disposable d = repository.getValue().checkConnectivity()
                .subscribe(connected -> handlePointCheckNetworkResult(pointsRedemption, connected));
        getDisposables().add(d);
    }

    private void handlePointCheckNetworkResult(PointsRedemption data, Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            submitDinePointCheck(data);
        } else {
            // Unlike the other handlers, a missing connection for the point check goes to result
            // as a Resource tagged DINE_POINT_CHECK, not to message.
            result.setValue(new Resource(ResultStatus.NO_INTERNET,
                    ViyaApp.getInstance().getString(R.string.internet_check),
                    ResultStatus.DINE_POINT_CHECK));
        }
    }

    private void submitDinePointCheck(PointsRedemption data) {
        getDisposables().add(
                repository.getValue()
                        .checkDinePoint(data)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> result.setValue(Resource.loading(ResultStatus.DINE_POINT_CHECK)))
                        .subscribe(resource -> {
                            result.setValue(resource);
                        }, throwable -> {
                            result.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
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

        // After disposal the field stays non-null, so getDisposables keeps returning this disposed
        // container, and anything added to it afterwards is disposed at once.
        if (disposables!= null && !disposables.isDisposed()){
            disposables.dispose();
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
     * Reached only through an ITEM_DETAILS retry; the transactionId value is sent as the order id
     * of an OrderIdRequest.
     */
    private void fetchItemDetails() {
        OrderIdRequest request = new OrderIdRequest();
        request.setOrderId(transactionId.getValue());

        getDisposables().add(
                repository.getValue()
                        .getItemDetails(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> result.setValue(Resource.loading(ResultStatus.ITEM_DETAILS)))
                        .subscribe(resource -> {
                            result.setValue(resource);
                        }, throwable -> {
                            result.setValue(Resource.fail(
                                    ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.ITEM_DETAILS
                            ));
                        })
        );
    }

    /**
     * Reached only through a DINE_ITEM_DETAILS retry; it sends billId as the transaction id and
     * tags its loading and failure states ITEM_DETAILS, the same tag fetchItemDetails uses.
     */
    private void fetchDineItemDetails() {
        TxnRefRequest request = new TxnRefRequest();
        request.setTxnOid(String.valueOf(billId.getValue()));

        getDisposables().add(
                repository.getValue()
                        .getDineItemDetails(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> result.setValue(Resource.loading(ResultStatus.ITEM_DETAILS)))
                        .subscribe(resource -> {
                            result.setValue(resource);
                        }, throwable -> {
                            result.setValue(Resource.fail(
                                    ViyaApp.getInstance().getResources().getString(R.string.retrofit_error),
                                    ResultStatus.ITEM_DETAILS
                            ));
                        })
        );
    }

    /**
     * TokenRefresher gets the shared container and answers through the callback; resourceName
     * picks which stored request is replayed after a refresh.
     */
    public void retryAfterAuthError(ResultStatus resourceName) {

        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        // With a valid token nothing is retried; an auth_fail failure tagged with
                        // the failed resource is published to result.
                        result.setValue(Resource.fail(
                                ViyaApp.getInstance().getResources().getString(R.string.auth_fail),
                                resourceName));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        // Statuses not listed here are ignored, and nothing is rerun for them.
                        switch (resourceName) {

                            case DINE_ITEM_DETAILS:
                                fetchDineItemDetails();
                                break;
                            case DINE_POINT_CHECK:
                                // Only this case goes back through a connectivity check; the other
                                // cases call their submit or fetch method directly.
                                checkNetworkThenPointCheck(pointCheckRequest);
                                break;

                            case BLOCK_POINT:
                                // Resends the stored amount together with the current transaction
                                // and bill ids.
                                submitBlockPoint();
                                break;

                            case CANCEL_TRANSACTION:
                                submitCancelTransaction();
                                break;

                            case ITEM_DETAILS:
                                fetchItemDetails();
                                break;

                            case BILL_PAYMENT:
                                // Replays the request saved by checkNetworkThenPay; if no payment
                                // was attempted before, null is passed.
                                submitPayment(paymentRequest);
                                break;
                        }
                    }
                });
    }

    /**
     * Each emit method posts only a status with empty text to message.
     */
    public void emitBookTableDetails() {
        message.setValue(new StatusData(ResultStatus.BOOK_TABLE_DETAILS, ""));
    }

    public void emitClickCancelTransaction() {
        message.setValue(new StatusData(ResultStatus.CLICK_CANCEL_TRANSACTION, ""));
    }

    public void emitClickPay() {
        message.setValue(new StatusData(ResultStatus.CLICK_PAY, ""));
    }


    public void emitProfilePaymentClick() {
        message.setValue(new StatusData(ResultStatus.PROFILE_PAYMENT_CLICK, ""));
    }

    /**
     * Cash takes precedence: if cashEnabled is true, payByPointsOrCash decides, whatever
     * cardEnabled says. With card only, a total of 100 and a surcharge of 2.5, a terminal code
     * such as "T2" gives pointsToPay 102.5 and PAY_BY_CARD. A code of "t1" gives 100,
     * PAYMENT_SUCCESS and PAY_BY_CASH.
     */
    public void payByCashOrCard() {
        if (Boolean.TRUE.equals(cashEnabled.getValue())) {
            payByPointsOrCash();
        } else if (Boolean.TRUE.equals(cardEnabled.getValue())) {
            if (terminalCode.getValue().equalsIgnoreCase("T1")) {
                paymentStatus.setValue("PAYMENT_SUCCESS");
                // Both branches store the plain total, so the surcharge does not change the amount
                // on the "T1" path.
                if (surcharge.getValue()!=null){
                    pointsToPay.setValue(totalAmount.getValue());
                }else{
                    pointsToPay.setValue(totalAmount.getValue());
                }
                message.setValue(new StatusData(ResultStatus.PAY_BY_CASH, ""));
            } else {
                if (surcharge.getValue()!=null){
                    pointsToPay.setValue(totalAmount.getValue()+surcharge.getValue());
                }else{
                    pointsToPay.setValue(totalAmount.getValue());
                }
                message.setValue(new StatusData(ResultStatus.PAY_BY_CARD, ""));
            }
        } else {
            // With neither cash nor card enabled, posts SELECT_PAYMENT_MODE with the
            // select_payment_mode text.
            message.setValue(new StatusData(ResultStatus.SELECT_PAYMENT_MODE, ViyaApp.getInstance().getString(R.string.select_payment_mode)));
        }
    }

    /**
     * pointsApplied and totalAmount must hold values, because both are unboxed. Points equal to
     * the total, compared exactly as doubles, mark the payment successful and post PAY_BY_POINT.
     * Take a total of 100, points of 40 and a surcharge of 2.5. A non-"T1" terminal gives
     * pointsToPay 62.5 and PAY_BY_CARD, while "T1" gives 60, PAYMENT_SUCCESS and PAY_BY_CASH.
     * Points above the total match no branch and change nothing.
     */
    public void payByPointsOrCash() {
        if (pointsApplied.getValue().doubleValue() == totalAmount.getValue().doubleValue()) {
            paymentStatus.setValue("PAYMENT_SUCCESS");
            message.setValue(new StatusData(ResultStatus.PAY_BY_POINT, ViyaApp.getInstance().getString(R.string.point_exceed_total_amount)));
        } else if (pointsApplied.getValue() < totalAmount.getValue()) {
            if (Boolean.TRUE.equals(cardEnabled.getValue())) {
                walletEnabled.setValue(true);
                if (terminalCode.getValue().equalsIgnoreCase("T1")) {
                    paymentStatus.setValue("PAYMENT_SUCCESS");
                    if (surcharge.getValue()!=null){
                        pointsToPay.setValue(totalAmount.getValue()-pointsApplied.getValue());
                    }else{
                        pointsToPay.setValue(totalAmount.getValue() - pointsApplied.getValue());
                    }
                    message.setValue(new StatusData(ResultStatus.PAY_BY_CASH, ""));
                } else {
                    if (surcharge.getValue()!=null){
                        pointsToPay.setValue(totalAmount.getValue() - pointsApplied.getValue() + surcharge.getValue());
                    }else{
                        pointsToPay.setValue(totalAmount.getValue() - pointsApplied.getValue());
                    }
                    message.setValue(new StatusData(ResultStatus.PAY_BY_CARD, ""));
                }
            } else {
                // Partial points without card enabled post SELECT_PAYMENT_MODE; cashEnabled is not
                // checked on this path.
                message.setValue(new StatusData(ResultStatus.SELECT_PAYMENT_MODE, ViyaApp.getInstance().getString(R.string.select_payment_mode)));
            }
        }
    }


    /**
     * Makes the same mode choice as payByCashOrCard, but the card path only sets pointsToPay and
     * paymentStatus and posts no PAY_BY message. For example, a total of 80 with a surcharge of 4
     * and a non-"T1" terminal gives 84.
     */
    public void payWithSelectedMode() {
        if (Boolean.TRUE.equals(cashEnabled.getValue())) {
            payRemainingAmount();
        } else if (Boolean.TRUE.equals(cardEnabled.getValue())) {
            if (terminalCode.getValue().equalsIgnoreCase("T1")) {
                paymentStatus.setValue("PAYMENT_SUCCESS");
                if (surcharge.getValue()!=null){
                    pointsToPay.setValue(totalAmount.getValue());
                }else{
                    pointsToPay.setValue(totalAmount.getValue());
                }
            } else {
                if (surcharge.getValue()!=null){
                    pointsToPay.setValue(totalAmount.getValue()+surcharge.getValue());
                }else{
                    pointsToPay.setValue(totalAmount.getValue());
                }
            }
        } else {
            message.setValue(new StatusData(ResultStatus.SELECT_PAYMENT_MODE, ViyaApp.getInstance().getString(R.string.select_payment_mode)));
        }
    }


    /**
     * Computes the same amounts as payByPointsOrCash without posting any PAY_BY message. Equal
     * points only set PAYMENT_SUCCESS. Partial points with card enabled set walletEnabled and
     * pointsToPay; for example, a total of 50 with 20 points and no surcharge gives 30. Both
     * values must be set, and points above the total change nothing.
     */
    public void payRemainingAmount() {
        if (pointsApplied.getValue().doubleValue() == totalAmount.getValue().doubleValue()) {
            paymentStatus.setValue("PAYMENT_SUCCESS");
        } else if (pointsApplied.getValue() < totalAmount.getValue()) {
            if (Boolean.TRUE.equals(cardEnabled.getValue())) {
                walletEnabled.setValue(true);
                if (terminalCode.getValue().equalsIgnoreCase("T1")) {
                    paymentStatus.setValue("PAYMENT_SUCCESS");
                    if (surcharge.getValue()!=null){
                        pointsToPay.setValue(totalAmount.getValue() - pointsApplied.getValue());
                    }else{
                        pointsToPay.setValue(totalAmount.getValue() - pointsApplied.getValue());
                    }
                } else {
                    if (surcharge.getValue()!=null){
                        pointsToPay.setValue(totalAmount.getValue() - pointsApplied.getValue() + surcharge.getValue());
                    }else{
                        pointsToPay.setValue(totalAmount.getValue() - pointsApplied.getValue());
                    }
                }

            } else {
                // Partial points without card enabled post SELECT_PAYMENT_MODE, the only message
                // this method can emit.
                message.setValue(new StatusData(ResultStatus.SELECT_PAYMENT_MODE, ViyaApp.getInstance().getString(R.string.select_payment_mode)));
            }
        }
    }


}
