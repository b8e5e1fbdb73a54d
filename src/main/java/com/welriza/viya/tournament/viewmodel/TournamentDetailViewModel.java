package com.welriza.viya.tournament.viewmodel;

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
import com.welriza.viya.booking.model3.TournamentBooking;
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import di.java.component.ComponentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

/**
 * Screen state for tournament details. The loading indicator starts VISIBLE, and every other field
 * stays unset until it is filled.
 */
public class TournamentDetailViewModel extends KoinViewModel {

    public l<StatusData> messages = new l<>();
    public io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();
    public l<Resource> result = new l<>();


    private l<String> dateTime = new l<>();

    /**
     * Stays null until a connectivity check reports connected. After that it holds the id most
     * recently sent to the network call, so a token refresh can repeat it.
     */
    private String lastId;
    private l<String> players = new l<>();
    private l<String> venue = new l<>();
    private l<String> fee = new l<>();
    private l<String> subtitle = new l<>();
    private l<String> date = new l<>();
    private l<String> time = new l<>();
    private l<String> tournamentName = new l<>();
    private l<Integer> loadingVisibility = new l<>();
    private l<Integer> sectionVisibility = new l<>();
    private l<Integer> footerVisibility = new l<>();
    private l<String> description = new l<>();
    private l<String> title = new l<>();
    private l<String> logo = new l<>();
    private l<String> image = new l<>();
    public l<Integer> playersVisibility = new l<>();
    public l<Integer> buttonVisibility = new l<>();
    public l<Integer> bookButtonVisibility = new l<>();
    private Lazy<TournamentUseCase> repository = ComponentInjector.inject(TournamentUseCase.class);

    public TournamentDetailViewModel(Application application) {
        super(application);
        loadingVisibility.p(View.VISIBLE);
    }

    /**
     * The first lambda posts Resource.loading(null) before any result. Any error becomes a
     * default_error failure with a null status, so this path never carries a status that
     * handleAuthRefresh would match.
     */
    private void fetchTournament(String id) {
        disposables.c(repository.getValue().getTransactionDetails(id)
                .r(Schedulers.b())
                .l(AndroidSchedulers.mainThread())
                .f(disposable -> result.p(Resource.loading(null)))
                .p(
                        resource -> result.p(resource),
                        error -> result.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.default_error), null))
                )
        );
    }

    /**
     * Handle internet check result.
     */
    private void onConnectionChecked(String id, Boolean connected) throws Exception {
        // Boolean.TRUE.equals treats a null value as not connected rather than throwing on
        // unboxing.
        if (Boolean.TRUE.equals(connected)) {
            // The id is recorded only on a connected check, so a retry reuses the last id that
            // actually reached the fetch.
            lastId = id;
            fetchTournament(id);
        } else {
            messages.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }

    /**
     * Call to refresh token and handle success/failure using callback.
     */
    public void handleAuthRefresh(ResultStatus status) {
        // On failure the given status travels with the auth_fail message. On success only
        // TRASACTION_DETAILS triggers a reload, and every other status is ignored.
        new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onRefreshFailed() {
                result.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onRefreshSuccess() {
                if (status == ResultStatus.TRASACTION_DETAILS) {
                    // Repeats the connectivity check instead of fetching directly. If no connected
                    // load has happened yet, lastId is passed as null.
                    loadTournamentWithCheck(lastId);
                }
            }
        });
    }

    /**
     * Click handler
     */
    public void onProceedClicked() {
        // The message text is empty, so observers act on the CLICK_PROCEED status alone.
        messages.p(new StatusData(ResultStatus.CLICK_PROCEED, ""));
    }

    @Override
    public org.koin.core.a e() {
        return null;
    }

    /**
     * Return transaction details as LiveData.
     */
    public LiveData<Resource> getResult() {
        return result;
    }

    /**
     * Hides the section and footer, then fills fields from a booking. getPartnerDetails() must be
     * non-null. For example, three partners give "3 " followed by the players_capital text.
     */
    public void populateFromTournament(TournamentBooking tournamentBooking) {
        sectionVisibility.p(View.GONE);
        footerVisibility.p(View.GONE);
        venue.p(tournamentBooking.getTournamentName());
        // Rewrites a yyyy-MM-dd start date as dd MMM yyyy, then appends ", " and the start time
        // unchanged.
        dateTime.p(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", tournamentBooking.getStartDate()) + ", " + tournamentBooking.getStartTime());
        players.p(tournamentBooking.getPartnerDetails().size() + " " + ViyaApp.getInstance().getString(R.string.players_capital));
        // totalAmount is parsed to a double before grouping, and the aed text is prefixed with a
        // space.
        fee.p(ViyaApp.getInstance().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount())));
        description.p(tournamentBooking.getCourseName());
    }

    /**
     * Every call adds another subscription, and every value the connectivity observable emits runs
     * the check again.
     */
    public void loadTournamentWithCheck(String id) {
        disposables.c(repository.getValue().observeConnectivity()
                .o(connected -> onConnectionChecked(id, connected)));
    }

    @Override
    public void onCleared() {
        // disposables is public and non-final, so it is null-checked before use.
        if (disposables != null && !disposables.i()) {
            disposables.h();
        }
        super.onCleared();
    }

    public LiveData<StatusData> getMessages() {
        return messages;
    }


    public l<String> getTournamentName() {
        return tournamentName;
    }

    public l<String> getTitle() {
        return title;
    }

    public l<String> getLogo() {
        return logo;
    }

    public l<String> getImage() {
        return image;
    }

    public l<String> getDescription() {
        return description;
    }

    public l<String> getDateTime() {
        return dateTime;
    }

    public l<String> getFee() {
        return date;
    }

    public l<String> getSubtitle() {
        return time;
    }

    public l<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    public l<String> getPlayers() {
        return players;
    }

    public l<Integer> getBookButtonVisibility() {
        return bookButtonVisibility;
    }

    public l<String> getDateSubtitle() {
        return subtitle;
    }

    public l<Integer> getButtonVisibility() {
        return buttonVisibility;
    }

    public l<Integer> getPlayersVisibility() {
        return playersVisibility;
    }

    public l<String> getVenue() {
        return fee;
    }

    public l<String> getTime() {
        return venue;
    }

}
