package com.welriza.viya.teetime.viewmodel;

import android.app.Application;

import androidx.lifecycle.l;

import com.welriza.viya.core.application.koin.KoinViewModel;

import org.koin.core.Koin;

/**
 * Holds form field values as LiveData only. There are no requests, validation or subscriptions
 * here, so onCleared is not overridden.
 */
public class ProfileFormViewModel extends KoinViewModel {
    public l<String> nameLiveData = new l<>();
    public l<String> emailLiveData = new l<>();
    public l<String> phoneLiveData = new l<>();
    public l<String> addressLiveData = new l<>();
    public l<String> passwordLiveData = new l<>();
    public l<String> confirmPasswordLiveData = new l<>();

    public ProfileFormViewModel(Application application) {
        super(application);
        new l<>();
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
