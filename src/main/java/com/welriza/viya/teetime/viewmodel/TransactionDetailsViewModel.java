/*
 * Loads the details of a single transaction by booking id. loadTransactionDetails records the id
 * and checks connectivity through TeeTimeUseCase2. If online, it wraps the id in a
 * BookingTimeRequest and posts loading, result or failure Resources to responseLiveData.
 * refreshAuthAndRetry replays the last load with the stored id after a token refresh.
 * Subscriptions share one CompositeDisposable released in onCleared, and the page, size and count
 * LiveData fields are created empty and never written here.
 */
package com.welriza.viya.teetime.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.KoinViewModel;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback;
import com.welriza.viya.core.refreshtoken.TokenRefresher;
import com.welriza.viya.booking.pricing.TeeTimeUseCase2;
import com.welriza.viya.transactions.golf.data.model.BookingTimeRequest;
import com.wasl.viya.app.R;

import kotlin.Lazy;

import org.koin.core.Koin;

public class TransactionDetailsViewModel extends KoinViewModel {


    public MutableLiveData<Resource> responseLiveData = new MutableLiveData<>();
    /**
     * Set only by loadTransactionDetails and read back by the retry path. It is null until the
     * first load.
     */
    private String transactionId;
    public io.reactivex.disposables.CompositeDisposable disposables;
    private Lazy<TeeTimeUseCase2> transactionRepository;
    public final MutableLiveData<Integer> pageLiveData;
    public final MutableLiveData<Integer> sizeLiveData;
    public final MutableLiveData<Integer> countLiveData;

    public TransactionDetailsViewModel(Application application) {
        super(application);
        pageLiveData = new MutableLiveData<>();
        sizeLiveData = new MutableLiveData<>();
        countLiveData = new MutableLiveData<>();
        transactionRepository = org.koin.java.KoinJavaComponent.inject(TeeTimeUseCase2.class);
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    private void fetchTransactionDetails(String bookingId) {

        // The booking id is the only input; each call builds a fresh request object.
        BookingTimeRequest request = new BookingTimeRequest(bookingId);

        // Uses the field directly, so it relies on the constructor having created the container.
        disposables.add(transactionRepository
                .getValue()
                .getTransactionDetails(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The loading state is tagged TRASACTION_DETAILS, which is the status
                    // refreshAuthAndRetry checks for.
                    responseLiveData.setValue(Resource.loading(ResultStatus.TRASACTION_DETAILS));
                })
                .subscribe(resource -> {
                    responseLiveData.setValue(resource);
                }, throwable -> {
                    // The failure is posted with a null status, not TRASACTION_DETAILS, and the
                    // throwable is discarded.
                    responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null));
                })
        );
    }

    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    private void fetchDetailsIfOnline(String bookingId, Boolean aBoolean) throws Exception {
        // Only Boolean.TRUE fetches. False or null posts NO_INTERNET as both the status and the
        // tag.
        if (Boolean.TRUE.equals(aBoolean)) {
            fetchTransactionDetails(bookingId);
        } else {
            responseLiveData.setValue(new Resource(ResultStatus.NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check), ResultStatus.NO_INTERNET));
        }
    }

    @Override
    public void onCleared() {
        // Disposing cancels any pending fetch, so nothing reaches responseLiveData after the
        // ViewModel is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    public void loadTransactionDetails(String bookingId) {
        transactionId = bookingId;

        // Unlike the sibling ViewModels, this connectivity subscription has an error callback,
        // which posts the same retrofit_error failure with a null status.
        disposables.add(
                transactionRepository.getValue()
                        .checkConnectivity()
                        .subscribe(aBoolean -> fetchDetailsIfOnline(bookingId, aBoolean),
                                throwable -> responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.retrofit_error), null))));
    }

    /**
     * Refreshes the auth token and, once refreshed, repeats the request identified by the given status.
     */
    public void refreshAuthAndRetry(ResultStatus name) {
        new TokenRefresher(
                ViyaApp.getInstance(),
                getDisposables(),
                new AuthRefreshCallback() {
                    @Override
                    public void onAuthValid() {
                        responseLiveData.setValue(Resource.fail(ViyaApp.getInstance().getResources().getString(R.string.auth_fail), name));
                    }

                    @Override
                    public void onAuthRefreshed() {
                        // Only TRASACTION_DETAILS is retried. It goes back through
                        // loadTransactionDetails, so connectivity is checked again with the stored
                        // id.
                        if (name == ResultStatus.TRASACTION_DETAILS) {
                            loadTransactionDetails(transactionId);
                        }
                    }
                }
        );
    }

    public LiveData<Resource> getResponse() {
        return responseLiveData;
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
