/*
 * Loads the tournament list and its filter list for a listing screen. The public load methods
 * first subscribe to the use case's connectivity stream and start the fetch only on a true
 * emission, posting NO_INTERNET otherwise. Fetches run on the io scheduler and deliver on the main
 * thread, and the loading state and filter failures are tagged with a ResultStatus so observers
 * and refreshAndRetry can tell the requests apart. Grouping slots by month and listing expiry
 * months are left to the booking use case.
 */
package com.welriza.viya.tournament.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

import org.koin.java.KoinJavaComponent;

public class TournamentListViewModel extends KoinViewModel {

    public MutableLiveData<StatusData> uiEventLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource> responseLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> filterVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> tournamentVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();

    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only the month grouping and month listing helpers use this; both fetches and the
     * connectivity checks go through filterRepository.
     */
    private Lazy<BookingUseCase> tournamentRepository = KoinJavaComponent.inject(BookingUseCase.class);
    private Lazy<TournamentUseCase> filterRepository = KoinJavaComponent.inject(TournamentUseCase.class);
    public final MutableLiveData<Integer> emptyVisibility;

    public TournamentListViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        emptyVisibility = new MutableLiveData<>();
    }

    private void fetchFilterList() {
        disposables.add(filterRepository.getValue()
                .getFilterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(Resource.loading(ResultStatus.FILTER_LIST)))
                .subscribe(responses -> responseLiveData.setValue(responses), throwable -> responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), ResultStatus.FILTER_LIST)))
        );
    }


    private void fetchTournamentList(){
        disposables.add(filterRepository.getValue()
                .fetchTournamentList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onFetchStarted(disposable))
                .subscribe(responses -> onFetchResult(responses), throwable -> onFetchError(throwable))
        );
    }


    private void onFilterNetworkChecked(Boolean isConnected) throws Exception {
        // A null connectivity value counts as disconnected, in the same way as false.
        if (Boolean.TRUE.equals(isConnected)) {
            fetchFilterList();
        } else {
            uiEventLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }
    private void onTournamentNetworkChecked(Boolean isConnected) throws Exception {
        if (Boolean.TRUE.equals(isConnected)) {
            fetchTournamentList();
        } else {
            uiEventLiveData.setValue(new StatusData(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check)));
        }
    }
    private void onFetchStarted(Disposable disposable) throws Exception {
        responseLiveData.setValue(Resource.loading(ResultStatus.TOURNAMENT_LIST));
    }
    private void onFetchResult(Resource responses) throws Exception{
        responseLiveData.setValue(responses);

    }
    private void onFetchError(Throwable throwable)throws Exception{
        // The tag here is null, unlike the filter fetch, so this failure names no request for
        // refreshAndRetry.
        responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null));
    }


    public Map getFilterMap(List<String> filterList, TournamentListResponse tournamentListResponses) {
        // The grouping is done by the booking use case from the given months and the list
        // response.
        return tournamentRepository.getValue().groupSlotsByMonth(filterList, tournamentListResponses);
    }

    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    public void loadFilterList() {
        // Each connectivity emission is handled separately, and every true emission starts a new
        // filter fetch.
        disposables.add(filterRepository.getValue()
                .observeConnectivity()
                .subscribe(this::onFilterNetworkChecked));


    }

    public List<String> getFilterList(TournamentListResponse tournamentListResponses) {
        // The month strings come from the booking use case, which derives them from the list
        // response.
        return tournamentRepository.getValue().getExpiryMonths(tournamentListResponses);
    }

     public void loadTournamentList(){
         disposables.add(filterRepository.getValue().observeConnectivity().subscribe(this::onTournamentNetworkChecked));
     }

    public LiveData<StatusData> getUiEvents() {
        return uiEventLiveData;
    }

    public void refreshAndRetry(ResultStatus status) {
        // On refresh, TOURNAMENT_LIST reloads the list and FILTER_LIST reloads the filters, both
        // re-checking connectivity first. A still-valid token posts auth_fail with the original
        // status, and any other status does nothing.
        TokenRefresher tokenRefresher = new TokenRefresher(ViyaApp.getInstance(), disposables, new AuthRefreshCallback() {
            @Override
            public void onAuthValid() {
                responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), status));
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
        // Cancel and filter clicks reach the screen only as StatusData events with empty data.
        uiEventLiveData.setValue(new StatusData(ResultStatus.CLICK_CANCEL, ""));
    }

    public void clickFilter() {
        uiEventLiveData.setValue(new StatusData(ResultStatus.CLICK_FILTER, ""));
    }

    public LiveData<Resource> getResponses() {
        return responseLiveData;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return null;
    }

}
