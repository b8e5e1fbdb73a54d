/*
 * Loads and shows the details of one tournament booking. loadTournamentWithCheck listens to
 * connectivity, and each true emission remembers the id in lastId and fetches the details on an IO
 * thread, while false posts a NO_INTERNET message. The fetch puts loading, then the returned
 * Resource or a default-error failure, into result. populateFromTournament turns a
 * TournamentBooking into formatted strings on the display LiveData fields. handleAuthRefresh
 * retries the fetch with lastId after a token refresh, and onCleared disposes every subscription
 * held in disposables.
 */
package com.welriza.viya.tournament.viewmodel;

import io.reactivex.disposables.CompositeDisposable;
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
import com.welriza.viya.booking.model3.TournamentBooking;
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

public class TournamentDetailViewModel extends KoinViewModel {

    public MutableLiveData<StatusData> messages = new MutableLiveData<>();
    /**
     * Holds the connectivity listener and each fetch, so onCleared can cancel them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<Resource> result = new MutableLiveData<>();


    private MutableLiveData<String> dateTime = new MutableLiveData<>();

    /**
     * Id of the last fetch started while connected; the token-refresh retry reuses it.
     */
    private String lastId;
    private MutableLiveData<String> players = new MutableLiveData<>();
    private MutableLiveData<String> venue = new MutableLiveData<>();
    private MutableLiveData<String> fee = new MutableLiveData<>();
    private MutableLiveData<String> subtitle = new MutableLiveData<>();
    private MutableLiveData<String> date = new MutableLiveData<>();
    private MutableLiveData<String> time = new MutableLiveData<>();
    private MutableLiveData<String> tournamentName = new MutableLiveData<>();
    private MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> sectionVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> footerVisibility = new MutableLiveData<>();
    private MutableLiveData<String> description = new MutableLiveData<>();
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<String> logo = new MutableLiveData<>();
    private MutableLiveData<String> image = new MutableLiveData<>();
    public MutableLiveData<Integer> playersVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> buttonVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> bookButtonVisibility = new MutableLiveData<>();
    private Lazy<TournamentUseCase> repository = KoinJavaComponent.inject(TournamentUseCase.class);

    public TournamentDetailViewModel(Application application) {
        super(application);
        loadingVisibility.setValue(View.VISIBLE);
    }

    private void fetchTournament(String id) {
        // doOnSubscribe sets the loading Resource before the request starts. The error itself is
        // not passed on, so every failure gives the default error text with a null status.
        disposables.add(repository.getValue().getTransactionDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> result.setValue(Resource.loading(null)))
                .subscribe(
                        resource -> result.setValue(resource),
                        error -> result.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), null))
                )
        );
    }

    /**
     * Handle internet check result.
     */
    private void onConnectionChecked(String id, Boolean connected) throws Exception {
        // A null emission counts as not connected and gets the no-internet message. Each true
        // emission starts a fresh fetch and overwrites lastId.
        if (Boolean.TRUE.equals(connected)) {
            lastId = id;
            fetchTournament(id);
        } else {
            messages.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Call to refresh token and handle success/failure using callback.
     */
    public void handleAuthRefresh(ResultStatus status) {
        new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                // Instead of a retry, result gets an auth failure that carries the status passed
                // in.
                result.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                // Only a failed detail fetch is retried, using the id stored by the last connected
                // load. Other statuses get no further action, and lastId is still null if no load
                // has connected yet.
                if (status == ResultStatus.TRASACTION_DETAILS) {
                    loadTournamentWithCheck(lastId);
                }
            }
        });
    }

    /**
     * Click handler
     */
    public void onProceedClicked() {
        // Posts CLICK_PROCEED with an empty payload; whatever observes messages decides what
        // follows.
        messages.setValue(new StatusData(ResultStatus.CLICK_PROCEED, ""));
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

    /**
     * Return transaction details as LiveData.
     */
    public LiveData<Resource> getResult() {
        return result;
    }

    /**
     * Hides the section and footer, then derives each text from the booking. dateTime joins the
     * converted start date and the raw start time with ", ". players is the partner count plus the
     * players label, so two partners give "2 " followed by that label. fee is the AED label, a
     * space, and totalAmount parsed to a double and formatted with grouping. A null partner list
     * throws on size().
     */
    public void populateFromTournament(TournamentBooking tournamentBooking) {
        sectionVisibility.setValue(View.GONE);
        footerVisibility.setValue(View.GONE);
        venue.setValue(tournamentBooking.getTournamentName());
        dateTime.setValue(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", tournamentBooking.getStartDate()) + ", " + tournamentBooking.getStartTime());
        players.setValue(tournamentBooking.getPartnerDetails().size() + " " + ViyaApp.getInstance().getString(R.string.players_capital));
        fee.setValue(ViyaApp.getInstance().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount())));
        description.setValue(tournamentBooking.getCourseName());
    }

    public void loadTournamentWithCheck(String id) {
        // The subscription stays in disposables and runs onConnectionChecked for every
        // connectivity emission until onCleared.
        disposables.add(repository.getValue().observeConnectivity()
                .subscribe(connected -> onConnectionChecked(id, connected)));
    }

    @Override
    public void onCleared() {
        // Disposing cancels any fetch in progress and the connectivity listener, so no result
        // arrives after the ViewModel is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    public LiveData<StatusData> getMessages() {
        return messages;
    }


    public MutableLiveData<String> getTournamentName() {
        return tournamentName;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getLogo() {
        return logo;
    }

    public MutableLiveData<String> getImage() {
        return image;
    }

    public MutableLiveData<String> getDescription() {
        return description;
    }

    public MutableLiveData<String> getDateTime() {
        return dateTime;
    }

    public MutableLiveData<String> getFee() {
        return date;
    }

    public MutableLiveData<String> getSubtitle() {
        return time;
    }

    public MutableLiveData<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    public MutableLiveData<String> getPlayers() {
        return players;
    }

    public MutableLiveData<Integer> getBookButtonVisibility() {
        return bookButtonVisibility;
    }

    public MutableLiveData<String> getDateSubtitle() {
        return subtitle;
    }

    public MutableLiveData<Integer> getButtonVisibility() {
        return buttonVisibility;
    }

    public MutableLiveData<Integer> getPlayersVisibility() {
        return playersVisibility;
    }

    public MutableLiveData<String> getVenue() {
        return fee;
    }

    public MutableLiveData<String> getTime() {
        return venue;
    }

}
