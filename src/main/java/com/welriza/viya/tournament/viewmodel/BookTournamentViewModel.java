/*
 * Holds the booking form's state as LiveData and runs the booking network calls through the
 * tournament use case with RxJava. Each request runs on the io scheduler, delivers on the main
 * thread and posts a loading resource, then the result or a default failure, to responseLiveData.
 * proceed and bookPlayer first check connectivity. When connected, they remember the entry in
 * selectedPlayer and start the request; when not, they post NO_INTERNET on uiEventLiveData.
 * refreshAndRetry replays the request named by a status using the remembered entry or booking
 * reference, and every subscription goes into one CompositeDisposable that is disposed in
 * onCleared.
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
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.model3.PlayerPartner;
import com.welriza.viya.booking.model3.TournamentEntry;
import com.welriza.viya.tournament.booking.usecase.BookingUseCase;
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase;
import com.wasl.viya.app.R;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class BookTournamentViewModel extends KoinViewModel {
    /**
     * The handicap and validity checks go through BookingUseCase; every network request goes
     * through TournamentUseCase.
     */
    private Lazy<BookingUseCase> bookingRepository = KoinJavaComponent.inject(BookingUseCase.class);
    private Lazy<TournamentUseCase> bookingDetailRepository = KoinJavaComponent.inject(TournamentUseCase.class);
    public MutableLiveData<StatusData> uiEventLiveData = new MutableLiveData<>();
    /**
     * Public so the fragment can clear it when its view is destroyed; once onCleared disposes it,
     * CompositeDisposable disposes anything added later right away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<Integer> playerCountLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource> responseLiveData = new MutableLiveData<>();
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private MutableLiveData<String> proceedTextLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> registerVisibility = new MutableLiveData<>();
    /**
     * Remembered by fetchBookingDetail so refreshAndRetry can reload the same booking after a
     * token refresh.
     */
    private String bookingReference;
    /**
     * The last entry sent while connected; refreshAndRetry replays it for BOOK_TOURNAMENT and
     * PROCEED_TOURNAMENT.
     */
    private TournamentEntry selectedPlayer;

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

    public BookTournamentViewModel(Application application) {
        super(application);
        // Both the player-count and register streams start hidden.
        playerCountLiveData.setValue(View.GONE);
        registerVisibility.setValue(View.GONE);
    }

    private void bookTournament(TournamentEntry tournamentEntry) {
        // Calls the use case's proceedTournament. Any thrown error becomes a default_error failure
        // with a null tag, so that failure names no request to retry.
        disposables.add(bookingDetailRepository.getValue().proceedTournament(tournamentEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(Resource.loading(null)))
                .subscribe(responses -> responseLiveData.setValue(responses), throwable -> responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), null)))
        );
    }

    private void updatePlayer(TournamentEntry tournamentEntry) {
        // Calls the use case's bookTournament, and results are posted through postResponse, which
        // sets the value the same way as the other requests.
        disposables.add(
                bookingDetailRepository.getValue().bookTournament(tournamentEntry)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> responseLiveData.setValue(Resource.loading(null)))
                        .subscribe(responses -> postResponse(responses), throwable -> responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), null))));
    }

    public LiveData<Resource> getResponses() {
        return responseLiveData;
    }

    /**
     * This returns one label and also posts the proceed text. For "X" accounts both the return value
     * and the posted text are the register label. With hasPlayer false, both are
     * empty strings.
     */
    public String getProceedText(boolean hasPlayer) {
        if (hasPlayer) {
            if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
                proceedTextLiveData.setValue(ViyaApp.getInstance().getString(R.string.register));
                return ViyaApp.getInstance().getString(R.string.register);
            } else {
                proceedTextLiveData.setValue(ViyaApp.getInstance().getString(R.string.proceed));
                return ViyaApp.getInstance().getString(R.string.proceed);
            }

        } else {
            proceedTextLiveData.setValue("");
            return "";
        }
    }

    /**
     * "X" accounts get GONE and every other value, including null, gets VISIBLE.
     */
    public int getRegisterVisibility() {
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            return View.GONE;
        } else {
            return View.VISIBLE;

        }
    }

    // This method is used to book player
    public void bookPlayer(TournamentEntry tournamentEntry) {
        // Chain: bookPlayer, then onUpdateAllowed, then updatePlayer, then the use case's
        // bookTournament. Each connectivity emission is handled on its own, so an observable that
        // emits more than once can start more than one request.
        disposables.add(bookingDetailRepository.getValue()
                .observeConnectivity()
                .subscribe(isConnected -> onUpdateAllowed(tournamentEntry, isConnected)));
    }

    @Override
    public void onCleared() {
        // The isDisposed check keeps dispose from running twice on the same composite.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    public void fetchBookingDetail(String tournamentBookingRefNo) {
        // Stored before the request starts, so a retry after an auth failure reuses this
        // reference.
        bookingReference = tournamentBookingRefNo;
        disposables.add(bookingDetailRepository.getValue()
                .getBookingDetail(tournamentBookingRefNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> responseLiveData.setValue(Resource.loading(null)))
                .subscribe(responses -> responseLiveData.setValue(responses), throwable -> responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), null))));

    }

    public boolean canBook(List<PlayerPartner> playerPartnerList, double handicapValue) {
        // The handicap limit check is done entirely by the booking use case; this method adds no
        // logic of its own.
        return bookingRepository.getValue().isWithinHandicapLimit(playerPartnerList, handicapValue);
    }

    public boolean hasValidPlayers(List<PlayerPartner> playerPartnerList) {
        return bookingRepository.getValue().hasValidEntries(playerPartnerList);
    }

    public MutableLiveData<String> getErrorText() {
        return proceedTextLiveData;
    }

    public MutableLiveData<Integer> getPlayerCount() {
        return playerCountLiveData;
    }

    public MutableLiveData<Integer> getProceedVisibility() {
        return registerVisibility;
    }

    public MutableLiveData<String> getTitle() {
        return titleLiveData;
    }


    /**
     * true shows both views and blanks the proceed text through getProceedText(false); false hides
     * them and restores the label, so an "X" account gets "register" back and any other account
     * gets "proceed".
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            playerCountLiveData.setValue(View.VISIBLE);
            registerVisibility.setValue(View.VISIBLE);
            getProceedText(false);
        } else {
            registerVisibility.setValue(View.GONE);
            playerCountLiveData.setValue(View.GONE);
            getProceedText(true);
        }
    }

    public LiveData<StatusData> getUiEvents() {
        return uiEventLiveData;
    }

    private void onBookAllowed(TournamentEntry tournamentEntry, Boolean isConnected) throws Exception {
        // Boolean.TRUE.equals treats a null emission the same as not connected.
        if (Boolean.TRUE.equals(isConnected)) {
            selectedPlayer = tournamentEntry;
            bookTournament(tournamentEntry);
        } else {
            uiEventLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    private void onUpdateAllowed(TournamentEntry tournamentEntry, Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            selectedPlayer = tournamentEntry;
            updatePlayer(tournamentEntry);
        } else {
            uiEventLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    public void refreshAndRetry(ResultStatus status) {
        // If the refresher reports the token still valid, an auth_fail failure tagged with the
        // original status is posted. If the token is refreshed, the request named by the status is
        // replayed, and any other status does nothing.
        TokenRefresher tokenRefresher = new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                if (status == ResultStatus.BOOK_TOURNAMENT) {
                    bookPlayer(selectedPlayer);
                } else if (status == ResultStatus.PROCEED_TOURNAMENT) {
                    proceed(selectedPlayer);
                } else if (status == ResultStatus.BOOKING_DETAIL_NM) {
                    fetchBookingDetail(bookingReference);
                }

            }
        });
    }

    public void clickProceed() {
        // "X" accounts post CLICK_REGISTER and all others post CLICK_PROCEED, both with empty
        // data.
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            uiEventLiveData.setValue(new StatusData(ResultStatus.CLICK_REGISTER, ""));
        } else {
            uiEventLiveData.setValue(new StatusData(ResultStatus.CLICK_PROCEED, ""));

        }
    }

    // This method is used to proceed booking
    public void proceed(TournamentEntry tournamentEntry) {
        // Chain: proceed, then onBookAllowed, then bookTournament, then the use case's
        // proceedTournament; each connectivity emission is handled separately.
        disposables.add(bookingDetailRepository.getValue()
                .observeConnectivity()
                .subscribe(isConnected -> onBookAllowed(tournamentEntry, isConnected)));
    }

    private void postResponse(Resource responses) throws Exception {
        responseLiveData.setValue(responses);
    }


}
