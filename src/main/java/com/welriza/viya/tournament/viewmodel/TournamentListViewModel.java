package com.welriza.viya.tournament.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.booking.usecase.BookingUseCase;
import com.welriza.viya.tournament.booking.usecase.TournamentUseCase;
import com.wasl.viya.app.R;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import f.a.d.a;

/**
 * Loads the filter list and the tournament list, each only after a connectivity check. Results are
 * tagged FILTER_LIST or TOURNAMENT_LIST so a token refresh can re-run the matching load.
 */
public class TournamentListViewModel extends KoinViewModel {

    public l<StatusData> uiEventLiveData = new l<>();
    public l<Resource> responseLiveData = new l<>();
    public l<Integer> filterVisibility = new l<>();
    public l<Integer> tournamentVisibility = new l<>();
    public l<Integer> progressVisibility = new l<>();

    public io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();
    private Lazy<BookingUseCase> tournamentRepository = a.c(BookingUseCase.class);
    private Lazy<TournamentUseCase> filterRepository = a.c(TournamentUseCase.class);
    public final l<Integer> emptyVisibility;

    public TournamentListViewModel(Application application) {
        super(application);
        new l<>();
        new l<>();
        emptyVisibility = new l<>();
    }

    /**
     * Both the loading state and the failure are tagged FILTER_LIST, so an auth retry routes back
     * to this load.
     */
    private void fetchFilterList() {
        disposables.c(filterRepository.getValue()
                .fetchFilterList()
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> responseLiveData.p(Resource.loading(ResultStatus.FILTER_LIST)))
                .p(responses -> responseLiveData.p(responses), throwable -> responseLiveData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.FILTER_LIST)))
        );
    }


    private void fetchTournamentList(){
        disposables.c(filterRepository.getValue()
                .fetchTournamentList()
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(disposable -> onFetchStarted(disposable))
                .p(responses -> onFetchResult(responses), throwable -> onFetchError(throwable))
        );
    }


    private void onFilterNetworkChecked(Boolean isConnected) throws Exception {
        // Boolean.TRUE.equals treats a null connectivity value as offline and raises NO_INTERNET
        // instead of fetching.
        if (Boolean.TRUE.equals(isConnected)) {
            fetchFilterList();
        } else {
            uiEventLiveData.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }
    private void onTournamentNetworkChecked(Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchTournamentList();
        } else {
            uiEventLiveData.p(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }
    private void onFetchStarted(Disposable disposable) throws Exception {
        responseLiveData.p(Resource.loading(ResultStatus.TOURNAMENT_LIST));
    }
    private void onFetchResult(Resource responses) throws Exception{
        responseLiveData.p(responses);

    }
    private void onFetchError(Throwable throwable)throws Exception{
        // This failure carries a null status tag, unlike the loading state, which is tagged
        // TOURNAMENT_LIST.
        responseLiveData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null));
    }


    public Map getFilterMap(List<String> filterList, TournamentListResponse tournamentListResponses) {
        return tournamentRepository.getValue().groupSlotsByMonth(filterList, tournamentListResponses);
    }

    @Override
    public void onCleared() {
        if (disposables != null && !disposables.i()) {
            disposables.h();
        }
        super.onCleared();
    }

    public void loadFilterList() {
        disposables.c(filterRepository.getValue()
                .observeConnectivity()
                .o(this::onFilterNetworkChecked));


    }

    public List<String> getFilterList(TournamentListResponse tournamentListResponses) {
        return tournamentRepository.getValue().getExpiryMonths(tournamentListResponses);
    }

     public void loadTournamentList(){
         disposables.c(filterRepository.getValue().observeConnectivity().o(this::onTournamentNetworkChecked));
     }

    public LiveData<StatusData> getUiEvents() {
        return uiEventLiveData;
    }

    /**
     * If the token is still valid, an auth_fail result is posted with the same tag. After a
     * refresh, only TOURNAMENT_LIST and FILTER_LIST trigger a reload; any other tag does nothing.
     */
    public void refreshAndRetry(ResultStatus status) {
        TokenRefresher tokenRefresher = new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                responseLiveData.p(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
            }

            @Override
            public void onAuthRefreshed() {
                if (status == ResultStatus.TOURNAMENT_LIST) {
                    loadTournamentList();
                } else if (status == ResultStatus.FILTER_LIST) {
                    loadFilterList();
                }
            }
        });
    }

    public void cancelFilter() {
        // Click events carry an empty string as data, so observers must not rely on a message.
        uiEventLiveData.p(new StatusData(ResultStatus.CLICK_CANCEL, ""));
    }

    public void clickFilter() {
        uiEventLiveData.p(new StatusData(ResultStatus.CLICK_FILTER, ""));
    }

    public LiveData<Resource> getResponses() {
        return responseLiveData;
    }

    @Override
    public org.koin.core.a e() {
        return null;
    }

}
