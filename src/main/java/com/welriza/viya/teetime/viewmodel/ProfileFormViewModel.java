/*
 * Holds six separate string LiveData fields for a profile form: name, email, phone, address,
 * password and password confirmation. Nothing here links, checks or compares them, so any
 * validation has to happen where they are read.
 */
package com.welriza.viya.teetime.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.application.koin.KoinViewModel;

import org.koin.core.Koin;

public class ProfileFormViewModel extends KoinViewModel {
    /**
     * Each field is built with the no-argument constructor, so getValue() returns null until
     * something sets it.
     */
    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> emailLiveData = new MutableLiveData<>();
    public MutableLiveData<String> phoneLiveData = new MutableLiveData<>();
    public MutableLiveData<String> addressLiveData = new MutableLiveData<>();
    public MutableLiveData<String> passwordLiveData = new MutableLiveData<>();
    public MutableLiveData<String> confirmPasswordLiveData = new MutableLiveData<>();

    public ProfileFormViewModel(Application application) {
        super(application);
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
