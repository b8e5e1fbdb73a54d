/*
 * Backs a tournament booking details screen: bindBooking copies one TournamentBooking into
 * per-field LiveData for the layout, and the two network actions, loading transaction details and
 * cancelling a booking, both check connectivity first and then publish loading, success or failure
 * into the shared result LiveData. Click handlers and the no-internet case are reported through
 * events instead. The last id that passed the connectivity check is stored, so that
 * refreshAuthAndRetry can repeat that request after a token refresh. onCleared disposes every
 * subscription held in disposables.
 */
package com.welriza.viya.booking.details.viewmodel;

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
import com.welriza.viya.transactions.tournament.data.model.TournamentBooking;
import com.welriza.viya.tournament.transaction.usecase.TournamentTransactionUseCase;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.core.Koin;
import org.koin.java.KoinJavaComponent;

public class BookingDetailsViewModel extends KoinViewModel {


    /**
     * Every subscription made here, including the one TokenRefresher is given, is added to this
     * container so that onCleared can dispose all of them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Resolved lazily through Koin, so the use case is only created on the first getValue call.
     */
    private Lazy<TournamentTransactionUseCase> api;

    private MutableLiveData<Integer> loadingState = new MutableLiveData<>();
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<String> reference = new MutableLiveData<>();
    private MutableLiveData<String> status = new MutableLiveData<>();
    private MutableLiveData<String> date = new MutableLiveData<>();

    private MutableLiveData<String> amount = new MutableLiveData<>();


    private MutableLiveData<String> totalPrice = new MutableLiveData<>();
    private MutableLiveData<String> couponCode = new MutableLiveData<>();
    private MutableLiveData<String> paymentMethod = new MutableLiveData<>();
    private MutableLiveData<String> note = new MutableLiveData<>();
    private MutableLiveData<String> tournament = new MutableLiveData<>();

    private MutableLiveData<String> venue = new MutableLiveData<>();
    private MutableLiveData<String> contact = new MutableLiveData<>();
    private MutableLiveData<String> total = new MutableLiveData<>();
    private MutableLiveData<String> notes = new MutableLiveData<>();
    private MutableLiveData<String> summary = new MutableLiveData<>();
    private MutableLiveData<String> startTime = new MutableLiveData<>();
    private MutableLiveData<String> endTime = new MutableLiveData<>();
    private MutableLiveData<String> location = new MutableLiveData<>();
    private MutableLiveData<String> fee = new MutableLiveData<>();
    /**
     * Takes 0 (View.VISIBLE) or View.GONE, depending on whether the booking has partners; see
     * bindBooking.
     */
    public MutableLiveData<Integer> pageState;
    private MutableLiveData<Integer> errorState = new MutableLiveData<>();
    private MutableLiveData<Integer> visibility = new MutableLiveData<>();

    private MutableLiveData<Integer> statusVisibility = new MutableLiveData<>();

    private MutableLiveData<Integer> buttonVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> refreshState = new MutableLiveData<>();
    /**
     * Shared by both network requests, so a loading or failure value does not show which request
     * produced it; auth failures carry the ResultStatus passed to refreshAuthAndRetry, while other
     * errors carry null.
     */
    public MutableLiveData<Resource> result;
    public MutableLiveData<StatusData> events;
    /**
     * Set only after a connectivity check succeeds, and read again by refreshAuthAndRetry to
     * repeat the same request.
     */
    private String transactionId, bookingId;
    private TournamentBooking booking;


    /**
     * Every visibility LiveData starts as View.GONE, so the bound views stay hidden until
     * something changes them.
     */
    public BookingDetailsViewModel(Application app) {
        super(app);
        pageState = new MutableLiveData<>();
        result = new MutableLiveData<>();
        this.events = new MutableLiveData<>();
        api = KoinJavaComponent.inject(TournamentTransactionUseCase.class);
        loadingState.setValue(View.GONE);
        errorState.setValue(View.GONE);
        visibility.setValue(View.GONE);
        statusVisibility.setValue(View.GONE);
        buttonVisibility.setValue(View.GONE);
        refreshState.setValue(View.GONE);

    }


    /**
     * Disposing stops pending network callbacks from writing to LiveData after the ViewModel is
     * cleared.
     */
    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) disposables.dispose();
        super.onCleared();
    }

    public LiveData<Resource> getResult() {
        return result;
    }

    public LiveData<StatusData> getEvents() {
        return events;
    }

    public void onCancelClick() {
        events.setValue(new StatusData(ResultStatus.CANCEL_CLICK, ""));
    }

    /**
     * Sends the drawsheet URL, not the entry form, although the event type is CLICK_ENTRY_FORM; a
     * null or empty value sends nothing.
     */
    public void onEntryFormClick() {
        if (booking != null && booking.getDrawsheet() != null && !booking.getDrawsheet().isEmpty()) {
            events.setValue(new StatusData(ResultStatus.CLICK_ENTRY_FORM, booking.getDrawsheet()));
        }
    }
    /**
     * Uses the same CLICK_ENTRY_FORM event as onEntryFormClick, so observers can only tell the two
     * apart by the string payload.
     */
    public void onSecondEntryFormClick() {
        if (booking != null && booking.getEntryForm() != null && !booking.getEntryForm().isEmpty()) {
            events.setValue(new StatusData(ResultStatus.CLICK_ENTRY_FORM, booking.getEntryForm()));
        }
    }


    /**
     * Each LiveData is fed from the booking field the code names, whatever the LiveData's own name
     * is; for example, reference gets the course name, and amount gets the start time. This must
     * run on the main thread because it uses setValue.
     */
    public void bindBooking(TournamentBooking bookingDetails) {
        booking = bookingDetails;

        statusVisibility.setValue(View.GONE);
        buttonVisibility.setValue(View.GONE);

        title.setValue(bookingDetails.getTournamentName());
        reference.setValue(bookingDetails.getCourseName());
        // Reformats the start date between the two given patterns, in the direction that
        // DateUtils2.convertDate defines.
        date.setValue(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", bookingDetails.getStartDate()));
        amount.setValue(bookingDetails.getStartTime());
        status.setValue(bookingDetails.getTournamentAccessLevel());
        // Built from the aed string resource, a space, and the visitor fee parsed to a double and
        // then formatted with digit grouping.
        totalPrice.setValue(ViyaApp.getInstance().getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(bookingDetails.getVisitorFee())));

        // Partners "3" parses to 3, which is above 0, so pageState becomes 0 and couponCode shows
        // "3". With null or "0", pageState becomes View.GONE and couponCode keeps whatever value
        // it had before.
        if (bookingDetails.getPartners() != null && FormatUtils.INSTANCE.parseInt(bookingDetails.getPartners()) > 0) {
            pageState.setValue(0);
            couponCode.setValue(bookingDetails.getPartners());
        } else {
            pageState.setValue(View.GONE);
        }
        // getSupportBy must not return null here because isEmpty is called on it directly. An
        // empty value is shown as "--".
        paymentMethod.setValue(bookingDetails.getSupportBy().isEmpty() ? "--" : bookingDetails.getSupportBy());
        note.setValue(bookingDetails.getFormat());
        tournament.setValue(bookingDetails.getTees());
        venue.setValue(bookingDetails.getStatus());

        // Unlike supportBy, instructions are checked for null, and both null and empty show "--".
        contact.setValue((bookingDetails.getInstructions() != null && !bookingDetails.getInstructions().isEmpty()) ? bookingDetails.getInstructions() : "--");

        // Same formatting as totalPrice, but applied to the total amount.
        total.setValue(ViyaApp.getInstance().getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(bookingDetails.getTotalAmount())));
    }


    /**
     * The request only starts if the connectivity emission is TRUE; otherwise a NO_INTERNET event
     * is sent instead.
     */
    public void loadTransactionDetails(String id) {
        disposables.add(api
                .getValue()
                .checkConnectivity()
                .subscribe(connected ->
                        onTransactionConnectivity(id, connected)
                ));
    }

    /**
     * Follows the same connectivity-first flow as loadTransactionDetails, but ends in
     * cancelTournamentBooking.
     */
    public void cancelBooking(String id) {
        disposables.add(api
                .getValue()
                .checkConnectivity()
                .subscribe(connected ->
                        onBookingConnectivity(id, connected)
                ));
    }


    /**
     * Boolean.TRUE.equals treats a null emission as not connected. The id is saved before fetching
     * so that a later auth retry can reuse it.
     */
    private void onTransactionConnectivity(String id, Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            transactionId = id;
            fetchTransactionDetails(id);
        } else {
            events.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }


    private void onBookingConnectivity(String id, Boolean connected) throws Exception {
        if (Boolean.TRUE.equals(connected)) {
            bookingId = id;
            cancelTournamentBooking(id);
        } else {
            events.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }


    /**
     * The request runs on the io scheduler, and results are delivered on the main thread.
     * doOnSubscribe posts the loading state before the request starts. Any error becomes a
     * default_error failure with a null status.
     */
    private void fetchTransactionDetails(String id) {
        disposables.add(api.getValue().getTransactionDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> result.setValue(Resource.loading(null)))
                .subscribe(
                        result::setValue,
                        throwable -> result.setValue(Resource.fail(
                                ViyaApp.getInstance().getResources().getString(R.string.default_error),
                                null))
                ));
    }


    /**
     * Uses the same scheduling and error mapping as fetchTransactionDetails; success goes through
     * postResult.
     */
    private void cancelTournamentBooking(String id) {
        disposables.add(api.getValue().cancelBooking(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> result.setValue(Resource.loading(null)))
                .subscribe(
                        this::postResult,
                        throwable -> result.setValue(Resource.fail(
                                ViyaApp.getInstance().getResources().getString(R.string.default_error),
                                null))
                ));
    }


    private void postResult(Resource resource) throws Exception {
        result.setValue(resource);
    }


    // Refreshes the auth token and repeats the request that asked for it.
    public void refreshAuthAndRetry(ResultStatus status) {

        // The callback decides the outcome. onAuthValid reports an auth failure, and
        // onAuthRefreshed repeats the request that matches status.
        new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                // The failure carries the status that was passed in, so observers can tell which
                // request the auth failure belongs to.
                result.setValue(Resource.fail(
                        ViyaApp.getInstance().getResources().getString(R.string.auth_fail),
                        status));
            }

            @Override
            public void onAuthRefreshed() {
                // Any status other than these two does nothing. The retry passes the stored id,
                // which is still null if no earlier call got past its connectivity check.
                if (status == ResultStatus.TRASACTION_DETAILS) {
                    loadTransactionDetails(transactionId);
                } else if (status == ResultStatus.CANCEL_TOURNAMENT_BOOKING) {
                    cancelBooking(bookingId);
                }
            }

        });
    }

    /**
     * These getters return the mutable LiveData objects themselves, so callers are able to write
     * to them.
     */
    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getReference() {
        return reference;
    }

    public MutableLiveData<String> getStatus() {

        return status;
    }

    public MutableLiveData<String> getAmount() {
        return amount;
    }

    public MutableLiveData<String> getDate() {
        return date;
    }

    public MutableLiveData<String> getTotalPrice() {
        return totalPrice;
    }

    public MutableLiveData<String> getCouponCode() {
        return couponCode;
    }

    public MutableLiveData<String> getPaymentMethod() {
        return paymentMethod;
    }

    public MutableLiveData<String> getNote() {
        return note;
    }

    public MutableLiveData<String> getTournament() {
        return tournament;
    }

    public MutableLiveData<String> getVenue() {
        return venue;
    }

    public MutableLiveData<String> getContact() {
        return contact;
    }

    public MutableLiveData<String> getTotal() {
        return total;
    }

    public MutableLiveData<String> getNotes() {
        return notes;
    }

    public MutableLiveData<String> getSummary() {
        return summary;
    }

    public MutableLiveData<String> getStartTime() {
        return startTime;
    }

    public MutableLiveData<String> getEndTime() {
        return endTime;
    }

    public MutableLiveData<String> getLocation() {
        return location;
    }

    public MutableLiveData<String> getFee() {
        return fee;
    }

    public MutableLiveData<Integer> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<Integer> getErrorState() {
        return errorState;
    }

    public MutableLiveData<Integer> getVisibility() {
        return visibility;
    }

    public MutableLiveData<Integer> getRefreshState() {
        return refreshState;
    }

    public MutableLiveData<Integer> getStatusVisibility() {
        return statusVisibility;
    }

    public MutableLiveData<Integer> getButtonVisibility() {
        return buttonVisibility;
    }

    /**
     * Returns null. Dependencies in this class come from KoinJavaComponent.inject, not from this
     * container.
     */
    @Override
    public Koin getKoin() {
        return null;
    }
}
