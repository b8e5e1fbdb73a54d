/*
 * Backs a tournament booking screen. Form checks run through one use case and report their outcome
 * as StatusData events on message. Booking, proceeding and booking-detail loads run through the
 * other use case after a connectivity check, and they report loading, success or failure as
 * Resource values on result. Form inputs live in public LiveData fields, which the two entry
 * builders read to assemble a TournamentEntry. The last tournament and booking id that reached the
 * request stage are kept so refreshTokenAndRetry can replay the matching request after a token
 * refresh.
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
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.model3.TournamentEntry;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.booking.usecase.BookingUseCase;
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

public class BookingViewModel extends KoinViewModel {

    /**
     * One-shot screen events such as validation outcomes, picker requests and offline notices.
     * Validation failures carry the use case's status and message, while the fixed events carry an
     * empty message.
     */
    public MutableLiveData<StatusData> message = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<Integer> playerCountInput = new MutableLiveData<>();
    public MutableLiveData<String> playerName = new MutableLiveData<>();
    public MutableLiveData<String> registerLabel = new MutableLiveData<>();
    public MutableLiveData<String> proceedLabel = new MutableLiveData<>();
    public MutableLiveData<String> tournamentDate = new MutableLiveData<>();
    /**
     * Progress and outcome of the booking, proceeding and booking-detail requests. Each request
     * first posts Resource.loading(null), then posts either the use case's Resource or a failure
     * built from the default_error string with a null status.
     */
    public MutableLiveData<Resource> result = new MutableLiveData<>();
    public MutableLiveData<String> tournamentTitle = new MutableLiveData<>();
    public MutableLiveData<String> tournamentPrice = new MutableLiveData<>();

    /**
     * Last tournament sent to book or proceed. It is set only after the connectivity check passes,
     * so a retry resends the request that actually reached the network stage.
     */
    private TournamentEntry selectedTournament;
    /**
     * Supplies BookingUseCase, which is used here only for validateHandicap and
     * validateProfileForm. It is resolved on the first getValue() call.
     */
    private Lazy<BookingUseCase> tournamentService = KoinJavaComponent.inject(BookingUseCase.class);
    /**
     * Supplies TournamentUseCase, which provides the connectivity stream and the book, proceed and
     * booking-detail requests. It is also resolved on first use.
     */
    private Lazy<TournamentUseCase> bookingService = KoinJavaComponent.inject(TournamentUseCase.class);

    /**
     * Holds View visibility constants, not booleans. Both start as GONE in the constructor and the
     * update methods switch them together.
     */
    private MutableLiveData<Integer> primaryVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> secondaryVisibility = new MutableLiveData<>();
    /**
     * Mirrors the text returned by the last getRegisterActionText or getProceedActionText call, so
     * observers see the label even when the caller discards the return value.
     */
    private MutableLiveData<String> actionError = new MutableLiveData<>();
    private MutableLiveData<Integer> playerCount = new MutableLiveData<>();
    /**
     * Kept by loadBookingDetail so a BOOKING_DETAIL_NM retry reloads the same booking.
     */
    private String bookingId;


    /**
     * Both button visibilities start hidden, so nothing shows until an update method reports the
     * login state.
     */
    public BookingViewModel(Application app) {
        super(app);
        primaryVisibility.setValue(View.GONE);
        secondaryVisibility.setValue(View.GONE);
    }

    /**
     * Validates the handicap against the current proceedLabel value and picks the next step. On
     * success, a count of 2 gives CLICK_ADD_PLAYER and a count of 0 or less gives CLICK_REGISTER.
     * A failed check forwards the use case's status and message, and a thrown error becomes
     * DEFAULT_MSG. count must be non-null because it is unboxed for the comparison.
     */
    public void registerTournament(Integer count, double handicap) {

        CompositeDisposable compositeDisposable = getDisposables();
        compositeDisposable.add(tournamentService
                .getValue()
                .validateHandicap(proceedLabel.getValue(),
                        handicap)
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
                    @Override
                    public void onSuccess(StatusMessage response) {
                        if (response.isSuccess()) {
                            if (count > 0) {
                                message.setValue(new StatusData(ResultStatus.CLICK_ADD_PLAYER, ""));
                            } else {
                                message.setValue(new StatusData(ResultStatus.CLICK_REGISTER, ""));
                            }
                        }else {
                            message.setValue(new StatusData(response.getStatus(),response.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.setValue(new StatusData(ResultStatus.DEFAULT_MSG, ""));
                    }
                }));

    }

    /**
     * Returns null; the use cases are obtained through KoinJavaComponent.inject rather than
     * through this accessor.
     */
    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

    /**
     * Returns the shared disposables field, or a fresh CompositeDisposable only when that field is
     * null. The two validation methods add their subscriptions through this helper, while the
     * request methods add to the field directly.
     */
    private CompositeDisposable getDisposables() {
        return disposables != null ? disposables : new CompositeDisposable();
    }

    /**
     * Same branching as registerTournament, but it validates the whole form and reports
     * CLICK_PROCEED when count is 0 or less. The five LiveData values are passed by position, so
     * reordering them changes which input the use case checks.
     */
    public void proceedTournament(Integer count, double handicap) {

        CompositeDisposable compositeDisposable = getDisposables();
        compositeDisposable.add(tournamentService
                .getValue()
                .validateProfileForm(tournamentTitle.getValue(),
                        tournamentPrice.getValue(),
                        playerName.getValue(),
                        registerLabel.getValue(),
                        proceedLabel.getValue(),
                        handicap
                )
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
                    @Override
                    public void onSuccess(StatusMessage response) {
                        if (response.isSuccess()) {
                            if (count > 0) {
                                message.setValue(new StatusData(ResultStatus.CLICK_ADD_PLAYER, ""));
                            } else {
                                message.setValue(new StatusData(ResultStatus.CLICK_PROCEED, ""));
                            }
                        }else {
                            message.setValue(new StatusData(response.getStatus(),response.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.setValue(new StatusData(ResultStatus.DEFAULT_MSG, ""));
                    }
                }));

    }

    /**
     * Maps a count to a visibility: 1 or more gives VISIBLE, and 0 or a negative value gives GONE.
     */
    public int visibilityFor(int index) {
        return index > 0 ? View.VISIBLE : View.GONE;
    }

    /**
     * Only raises COUNTRY_PICKER on message, leaving the picker itself to whatever observes
     * message.
     */
    public void openCountryPicker() {
        message.setValue(new StatusData(ResultStatus.COUNTRY_PICKER, ""));
    }

    /**
     * Every value the connectivity stream emits runs the proceed check, so each further true
     * emission sends the request again. The subscription sits in disposables, so onCleared ends
     * it.
     */
    public void checkAndProceed(TournamentEntry tournamentTitle) {
        disposables.add(
                bookingService.getValue().observeConnectivity()
                        .subscribe(isNetworkAvailable ->
                                onInternetCheckedForProceed(tournamentTitle, isNetworkAvailable)
                        )
        );
    }

    /**
     * A null connectivity value counts as offline, since only Boolean.TRUE passes. Going offline
     * posts NO_INTERNET with the internet_check text and leaves result untouched.
     */
    private void onInternetCheckedForProceed(TournamentEntry tournamentTitle, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            selectedTournament = tournamentTitle;
            sendProceedRequest(tournamentTitle);
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Exposes result as read-only LiveData, so observers cannot post into it through this
     * accessor.
     */
    public LiveData<Resource> getResult() {
        return result;
    }

    /**
     * Booking counterpart of checkAndProceed, with the same per-emission behaviour and disposal.
     */
    public void checkAndBook(TournamentEntry tournamentTitle) {

        disposables.add(
                bookingService.getValue().observeConnectivity()
                        .subscribe(isNetworkAvailable ->
                                onInternetCheckedForBook(tournamentTitle, isNetworkAvailable)
                        )
        );

    }

    /**
     * Same rules as onInternetCheckedForProceed. selectedTournament is shared by both flows, so it
     * holds whichever of book or proceed passed its check last.
     */
    private void onInternetCheckedForBook(TournamentEntry tournamentTitle, Boolean isNetworkAvailable) throws Exception {
        if (Boolean.TRUE.equals(isNetworkAvailable)) {
            selectedTournament = tournamentTitle;
            sendBookRequest(tournamentTitle);
        } else {
            message.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    @Override
    public void onCleared() {
        // disposables.dispose() runs only when disposables is non-null and i() is false. super.d()
        // always runs afterwards.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Stores the id first so a token-refresh retry can reload it. The request runs on the io
     * scheduler and delivers on the main thread, where setValue must be called. showLoading posts
     * the loading state as soon as the subscription starts, before any response.
     */
    public void loadBookingDetail(String bookingId) {
        this.bookingId = bookingId;
        disposables.add(bookingService.getValue().getBookingDetail(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(
                        this::postResult,
                        throwable -> result.setValue(
                                Resource.fail(
                                        ViyaApp.getInstance().getResources()
                                                .getString(R.string.default_error), null
                                )
                        )
                ));

    }

    /**
     * Runs with the same threading and failure handling as sendBookRequest. Its loading and result
     * helpers write the same result LiveData, so observers can tell the flows apart only by what
     * each Resource carries.
     */
    private void sendProceedRequest(TournamentEntry tournamentEntry) {
        disposables.add(bookingService.getValue().proceedTournament(tournamentEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingForProceed)
                .subscribe(
                        this::postResultForProceed,
                        throwable -> result.setValue(
                                Resource.fail(
                                        ViyaApp.getInstance().getResources()
                                                .getString(R.string.default_error), null
                                )
                        )
                ));
    }

    /**
     * The Disposable that doOnSubscribe passes is ignored; only the loading state is posted.
     */
    private void showLoadingForProceed(Disposable disposable) throws Exception {
        result.setValue(Resource.loading(null));
    }

    /**
     * The parameter shadows the field, hence this.result for the LiveData.
     */
    private void postResultForProceed(Resource result) throws Exception {
        this.result.setValue(result);
    }

    /**
     * A stream error ends as Resource.fail with default_error and a null status, so the failure
     * carries no retry status.
     */
    private void sendBookRequest(TournamentEntry tournamentEntry) {
        disposables.add(bookingService.getValue().bookTournament(tournamentEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(
                        this::postResult,
                        throwable -> result.setValue(
                                Resource.fail(
                                        ViyaApp.getInstance().getResources()
                                                .getString(R.string.default_error), null
                                )
                        )
                ));
    }

    private void showLoading(Disposable disposable) throws Exception {
        result.setValue(Resource.loading(null));
    }

    private void postResult(Resource result) throws Exception {
        this.result.setValue(result);
    }

    /**
     * onAuthValid posts an auth_fail failure tagged with status. onAuthRefreshed replays the
     * request that matches status: BOOK_TOURNAMENT resends selectedTournament through
     * checkAndBook, PROCEED_TOURNAMENT through checkAndProceed, and BOOKING_DETAIL_NM reloads
     * bookingId. Any other status does nothing. If no request has passed its connectivity check
     * yet, selectedTournament is still null and that null is what gets resent.
     */
    public void refreshTokenAndRetry(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                result.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                if (status == ResultStatus.BOOK_TOURNAMENT) {
                    checkAndBook(selectedTournament);
                } else if (status == ResultStatus.PROCEED_TOURNAMENT) {
                    checkAndProceed(selectedTournament);
                } else if (status == ResultStatus.BOOKING_DETAIL_NM) {
                    loadBookingDetail(bookingId);
                }
            }
        });
    }

    /**
     * Exposes message as read-only LiveData.
     */
    public LiveData<StatusData> getMessage() {
        return message;
    }

    /**
     * Returns a label and also publishes it to actionError. Logged in with playerCount 3 gives the
     * add_players string, logged in with 0 gives register, and logged out gives an empty string
     * without reading playerCount. So playerCount may be null only when isUserLoggedIn is false.
     */
    public String getRegisterActionText(boolean isUserLoggedIn, Integer playerCount) {
        if (isUserLoggedIn) {
            if (playerCount > 0) {
                actionError.setValue(ViyaApp.getInstance().getString(R.string.add_players));
                return ViyaApp.getInstance().getString(R.string.add_players);
            } else {
                actionError.setValue(ViyaApp.getInstance().getString((R.string.register)));
                return ViyaApp.getInstance().getString((R.string.register));
            }
        } else {
            actionError.setValue("");
            return "";
        }
    }

    /**
     * When the flag is true, both views become VISIBLE and the helper is called with false, which
     * clears actionError to "". When it is false, both become GONE and the helper is called with
     * true, which sets actionError to add_players or register depending on playerCount. The
     * returned string is discarded; only the actionError update remains.
     */
    public void updatePrimaryVisibility(boolean isUserLoggedIn) {
        if (isUserLoggedIn) {
            primaryVisibility.setValue(View.VISIBLE);
            secondaryVisibility.setValue(View.VISIBLE);
            getRegisterActionText(false, playerCount.getValue());
        } else {
            primaryVisibility.setValue(View.GONE);
            secondaryVisibility.setValue(View.GONE);
            getRegisterActionText(true, playerCount.getValue());
        }
    }

    /**
     * Same as updatePrimaryVisibility, but the label comes from getProceedActionText, so the
     * non-empty case yields proceed instead of register.
     */
    public void updateButtonVisibility(boolean isUserLoggedIn) {
        if (isUserLoggedIn) {
            primaryVisibility.setValue(View.VISIBLE);
            secondaryVisibility.setValue(View.VISIBLE);
            getProceedActionText(false, playerCount.getValue());
        } else {
            primaryVisibility.setValue(View.GONE);
            secondaryVisibility.setValue(View.GONE);
            getProceedActionText(true, playerCount.getValue());
        }
    }

    /**
     * Same rules as getRegisterActionText with proceed in place of register. For example, logged
     * in with playerCount 0 returns and publishes the proceed string.
     */
    public String getProceedActionText(boolean isUserLoggedIn, Integer playerCount) {
        if (isUserLoggedIn) {
            if (playerCount > 0) {
                actionError.setValue(ViyaApp.getInstance().getString(R.string.add_players));
                return ViyaApp.getInstance().getString(R.string.add_players);
            } else {
                actionError.setValue(ViyaApp.getInstance().getString((R.string.proceed)));
                return ViyaApp.getInstance().getString((R.string.proceed));
            }
        } else {
            actionError.setValue("");
            return "";
        }
    }

    /**
     * A null item yields an empty TournamentEntry with nothing set; otherwise userSession must be
     * non-null because its names are read. Tournament fields come from item and player fields from
     * the form LiveData: email from registerLabel, handicap from proceedLabel, instruction from
     * tournamentDate and mobile from playerName.
     */
    public TournamentEntry buildBookingEntity(TournamentListResponse.TournamentItem item, UserSession userSession) {
        TournamentEntry entry = new TournamentEntry();
        if (item != null) {
            entry.setTournamentID(item.getTournamentID());
            entry.setTournamentName(item.getTournamentName());
            entry.setClubID(item.getClubID());
            entry.setClubName(item.getClubName());
            entry.setCourseID(item.getCourseID());
            entry.setCourseName(item.getCourseName());
            entry.setStartDate(item.getStartDate());
            entry.setStartTime(item.getStartTime());
            entry.setFormat(item.getFormat());
            entry.setFee(item.getFee());
            entry.setVisitorFee(item.getVisitorFee());
            entry.setSupportBy(item.getSupportBy());
            entry.setTees(item.getTees());
            entry.setPartners(item.getPartners());
            entry.setDrawsheet(item.getDrawsheet());
            entry.setEntryForm(item.getEntryForm());
            entry.setPlayerFName(userSession.getFirstName());
            entry.setPlayerLName(userSession.getLastName());
            entry.setPlayerEmail(registerLabel.getValue());
            // Throws NullPointerException when proceedLabel.getValue() gives null, so the entry is never
            // built without that value.
            entry.setPlayerHandicap(Objects.requireNonNull(proceedLabel.getValue()));
            entry.setInstruction(tournamentDate.getValue());
            entry.setPlayerMobile(playerName.getValue());
            entry.setTournamentAccessLevel(item.getTournamentAccessLevel());
            // getPartners() is numeric, as the +1 in buildBookingEntityWithCount shows. So this
            // creates an empty list with that initial capacity rather than copying partners.
            entry.setPartnerDetails(new ArrayList<>(item.getPartners()));
        }
        return entry;
    }

    /**
     * Variant that needs no session. The player's first and last names come from tournamentTitle
     * and tournamentPrice, which getPlayerName and getPlayerError hand out. It throws
     * NullPointerException when proceedLabel holds no value.
     */
    public TournamentEntry buildBookingEntityWithCount(TournamentListResponse.TournamentItem item) {
        TournamentEntry entry = new TournamentEntry();
        if (item != null) {
            entry.setTournamentID(item.getTournamentID());
            entry.setTournamentName(item.getTournamentName());
            entry.setClubID(item.getClubID());
            entry.setClubName(item.getClubName());
            entry.setCourseID(item.getCourseID());
            entry.setCourseName(item.getCourseName());
            entry.setStartDate(item.getStartDate());
            entry.setStartTime(item.getStartTime());
            entry.setFormat(item.getFormat());
            entry.setFee(item.getFee());
            entry.setVisitorFee(item.getVisitorFee());
            entry.setSupportBy(item.getSupportBy());
            entry.setTees(item.getTees());
            // Adds one to the partner count, so an item with 2 partners yields an entry with 3.
            entry.setPartners(item.getPartners() + 1);
            entry.setDrawsheet(item.getDrawsheet());
            entry.setEntryForm(item.getEntryForm());
            entry.setTournamentAccessLevel(item.getTournamentAccessLevel());
            entry.setPlayerFName(tournamentTitle.getValue());
            entry.setPlayerLName(tournamentPrice.getValue());
            entry.setPlayerEmail(registerLabel.getValue());
            entry.setPlayerHandicap(Objects.requireNonNull(proceedLabel.getValue()));
            entry.setInstruction(tournamentDate.getValue());
            entry.setPlayerMobile(playerName.getValue());
            // Player number is the string "1" for every entry built here.
            entry.setPlayerNumber(String.valueOf(1));
            entry.setPartnerDetails(new ArrayList<>(item.getPartners()));
        }
        return entry;
    }

    public MutableLiveData<String> getActionError() {
        return actionError;
    }

    public MutableLiveData<Integer> getPlayerCount() {
        return playerCount;
    }

    public MutableLiveData<Integer> getPrimaryVisibility() {
        return primaryVisibility;
    }

    public MutableLiveData<Integer> getSecondaryVisibility() {
        return secondaryVisibility;
    }

    /**
     * Hands out registerLabel, which the builders store as the player email and which is the
     * fourth validateProfileForm argument.
     */
    public MutableLiveData<String> getTournamentTitle() {
        return registerLabel;
    }

    /**
     * Hands out proceedLabel, the handicap text that validateHandicap checks and that the builders
     * require to be non-null.
     */
    public MutableLiveData<String> getTournamentPrice() {
        return proceedLabel;
    }

    /**
     * tournamentDate is stored as the entry's instruction by both builders.
     */
    public MutableLiveData<String> getTournamentDate() {
        return tournamentDate;
    }

    /**
     * Hands out tournamentTitle, which buildBookingEntityWithCount uses as the player's first name
     * and which is the first validateProfileForm argument.
     */
    public MutableLiveData<String> getPlayerName() {
        return tournamentTitle;
    }

    /**
     * Hands out tournamentPrice, which buildBookingEntityWithCount uses as the player's last name.
     */
    public MutableLiveData<String> getPlayerError() {
        return tournamentPrice;
    }

    /**
     * Hands out playerName, which both builders store as the player's mobile.
     */
    public MutableLiveData<String> getBookingId() {
        return playerName;
    }
}
