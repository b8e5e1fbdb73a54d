/*
 * Backs a profile edit screen. Public LiveData fields hold the form values, click handlers push
 * one-shot StatusData events to uiMessageLiveData, and network calls publish loading, success and
 * failure Resource values to apiResultLiveData. A save runs in order: field validation, then a
 * connectivity check, then a ProfileUpdateRequest built from the current field values and sent
 * through ProfileRepository. Image upload and removal follow the same check-then-call path and
 * keep their inputs, so retryAfterTokenRefresh can repeat whichever request failed. Every
 * subscription made here goes into one CompositeDisposable, which onCleared disposes.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.countrypicker.model.CountryModel
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.carplate.FieldValidationRepository
import com.welriza.viya.carplate.ProfileRepository
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.profile.data.model.request.ProfileUpdateRequest
import com.wasl.viya.app.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The Application passed in goes to KoinViewModel; string resources are read through the app's
 * static context instead.
 */
class ProfileEditViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Written only by setSelectedCountry and read only by getSelectedCountry; no request in this
     * class uses it.
     */
    private var selectedCountry: CountryModel? = null
    /**
     * The image inputs below are saved by uploadImage. Together with isSavingImage, which holds
     * the last selectProfile flag, they let retryAfterTokenRefresh repeat an upload or profile
     * update with the same arguments.
     */
    private var imageUri: Uri? = null
    private var isSavingImage = false
    private var imageBytes: ByteArray? = null

    /**
     * Shared by every request here and handed to TokenRefresher, so one dispose call in onCleared
     * cancels all pending work.
     */
    private var compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Each Resource carries a ResultStatus tag: REMOVE_IMAGE, UPLOAD_PROFILE_IMAGE,
     * UPDATE_PROFILE_API or COUNTRY_NATIONALITY. The observer uses it to match a loading or
     * failure state to its request.
     */
    private val apiResultLiveData = MutableLiveData<Resource>()
    /**
     * One-shot UI events such as clicks, validation errors and no-connection notices, each as a
     * status plus a message that may be empty.
     */
    private val uiMessageLiveData = MutableLiveData<StatusData>()

    val refreshEvent = MutableLiveData<String>()
    val profilePath = MutableLiveData<String>()
    private val progressVisible = MutableLiveData<Boolean>()
    val firstName = MutableLiveData<String>()
    private val memberIdData = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val nationality = MutableLiveData<String>()
    val dateOfBirth = MutableLiveData<String>()
    val gender = MutableLiveData<String>()
    val addressLine1 = MutableLiveData<String>()
    private val countryId = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()
    private val nationalityId = MutableLiveData<String>()
    val occupation = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val countryFlag = MutableLiveData<Int>()
    val postalCode = MutableLiveData<String>()
    val heightValue = MutableLiveData<Int>()
    val weightValue = MutableLiveData<Int>()
    val maritalStatusId = MutableLiveData<Int>()
    val isEmailVerified = MutableLiveData<Boolean>()
    val isMobileVerified = MutableLiveData<Boolean>()
    private val isFormReady = MutableLiveData<Boolean>()

    /**
     * inject returns a Lazy, so each repository is resolved on its first .value access, not at
     * construction.
     */
    private val fieldValidator = org.koin.java.KoinJavaComponent.inject(FieldValidationRepository::class.java)
    private val profileRepository = org.koin.java.KoinJavaComponent.inject(ProfileRepository::class.java)

    /**
     * The verification flags and form readiness start true until the screen sets them otherwise.
     */
    init {
        isEmailVerified.setValue(true)
        isMobileVerified.setValue(true)
        isFormReady.setValue(true)
    }

    /**
     * Entry point for saving. selectProfile is kept in isSavingImage so a token-refresh retry of
     * UPDATE_PROFILE_API sends the same flag. countryCode must already hold a value, because the
     * !! below throws otherwise.
     */
    fun checkFieldsAndUpdate(
        selectProfile: Boolean
    ) {
        isSavingImage = selectProfile
        val observable = fieldValidator.value.validateProfileUpdate(
            firstName.value,
            email.value,
            countryCode.value!!,
            phoneNumber.value
        )

        val subscriber: io.reactivex.observers.DisposableSingleObserver<StatusMessage> =
            object : io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
                // Any error from the validation stream becomes a generic network-error message,
                // and the save stops there.
                override fun onError(e: Throwable) {
                    uiMessageLiveData.setValue(
                        StatusData(
                            ResultStatus.DEFAULT_MSG,
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error)
                        )
                    )
                }

                override fun onSuccess(fieldValidateStatus: StatusMessage) {
                    validateAndUpdateProfile(fieldValidateStatus, selectProfile)
                }
            }
        // subscribeWith returns the same observer; adding it to the composite lets onCleared
        // cancel a pending validation.
        observable.subscribeWith(subscriber)

        compositeDisposable.add(subscriber)
    }

    /**
     * Only a successful validation leads to the connectivity check and then updateProfile. A
     * failed one forwards the validator's status and message unchanged for the screen to show.
     */
    private fun validateAndUpdateProfile(fieldValidateStatus: StatusMessage, selectProfile: Boolean) {
        if (fieldValidateStatus.isSuccess) {
            val networkObserver =
                profileRepository.value.isOnline().subscribe { isNetworkAvailable ->
                    if (isNetworkAvailable == true) {
                        updateProfile(selectProfile)
                    } else {
                        uiMessageLiveData.setValue(
                            StatusData(
                                ResultStatus.NO_INTERNET,
                                ""
                            )
                        )
                    }
                }
            compositeDisposable.add(networkObserver)
        } else {
            uiMessageLiveData.setValue(StatusData(fieldValidateStatus.status, fieldValidateStatus.message))
        }
    }

    /**
     * Delegates to the validator. Both nullable arguments are unwrapped with !!, so passing null
     * throws before the repository is reached.
     */
    fun validateFields(
        isFromBooking: Boolean,
        fragment: ProfileEditViewModel?,
        stay: UserProfile?
    ): Boolean {
        return fieldValidator.value.isProfileValid(isFromBooking, fragment!!, stay!!)
    }

    /**
     * Exposes the event stream as read-only LiveData.
     */
    fun getUiMessageLiveData(): LiveData<StatusData> {
        return uiMessageLiveData
    }

    // Refreshes the auth token, then repeats the request that failed with the given status
    fun retryAfterTokenRefresh(resultStatus: ResultStatus) {
        // onAuthRefreshed replays only the four listed statuses; any other status does nothing.
        // The upload is retried only when imageBytes is non-null, with the saved uri. A removal
        // retry re-enters onRemoveImageClick, so it passes the connectivity check again.
        val authRefreshCallback = object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                when (resultStatus) {
                    ResultStatus.COUNTRY_NATIONALITY -> {
                        fetchNationalities()
                    }

                    ResultStatus.UPDATE_PROFILE_API -> {
                        updateProfile(isSavingImage)
                    }

                    ResultStatus.UPLOAD_PROFILE_IMAGE -> {
                        getImageBytes()?.let {
                            uploadImage(it, imageUri)
                        }
                    }

                    ResultStatus.REMOVE_IMAGE -> {
                        onRemoveImageClick()
                    }

                    else -> {}
                }
            }

            // Publishes an auth failure tagged with the caller's status, so the observer can match
            // it to the request that failed.
            override fun onAuthValid() {
                apiResultLiveData.setValue(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                        resultStatus
                    )
                )
            }
        }

        // The instance is not stored; it receives this view model's composite and the callback
        // above.
        TokenRefresher(
            ViyaApp.getAppContext(),
            getCompositeDisposable(),
            authRefreshCallback
        )
    }

    /**
     * This and the other plain click handlers only emit an event with an empty message; the
     * observing screen decides what to open.
     */
    fun onCancelClick() {
        uiMessageLiveData.setValue(StatusData(ResultStatus.CANCEL_CLICK, ""))
    }

    fun onChangeEmailClick() {
        uiMessageLiveData.setValue(StatusData(ResultStatus.CLICK_CHANGE_EMAIL, ""))
    }

    fun onChangeMobileClick() {
        uiMessageLiveData.setValue(StatusData(ResultStatus.CLICK_CHANGE_MOBILE_NUM, ""))
    }

    fun onChangeProfileClick() {
        uiMessageLiveData.setValue(StatusData(ResultStatus.CLICK_CHANGE_PROFILE, ""))
    }

    /**
     * Unlike the plain handlers, the country and nationality pickers are opened only after
     * isOnline confirms a connection; otherwise NO_INTERNET is emitted.
     */
    fun onCountryClick() {
        val networkObserver =
            profileRepository.value.isOnline().subscribe { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    uiMessageLiveData.setValue(StatusData(ResultStatus.CLICK_COUNTRY, ""))
                } else {
                    uiMessageLiveData.setValue(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        compositeDisposable.add(networkObserver)
    }

    fun onDobClick() {
        uiMessageLiveData.setValue(StatusData(ResultStatus.DOB_CLICK, ""))
    }

    fun onGenderClick() {
        uiMessageLiveData.setValue(StatusData(ResultStatus.CLICK_GENDER, ""))
    }

    fun onNationalityClick() {
        val networkObserver =
            profileRepository.value.isOnline().subscribe { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    uiMessageLiveData.setValue(StatusData(ResultStatus.CLICK_NATIONALITY, ""))
                } else {
                    uiMessageLiveData.setValue(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        compositeDisposable.add(networkObserver)
    }

    fun onUpdateClick() {
        uiMessageLiveData.setValue(StatusData(ResultStatus.UPDATE_CLICK, ""))
    }

    fun setSelectedCountry(country: CountryModel?) {
        this.selectedCountry = country
    }

    /**
     * When offline, the event carries the internet_check text, not the empty message that
     * validateAndUpdateProfile sends.
     */
    fun onRemoveImageClick() {
        val networkObserver =
            profileRepository.value.isOnline().subscribe { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    removeProfileImage()
                } else {
                    uiMessageLiveData.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            }
        compositeDisposable.add(networkObserver)
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread. doOnSubscribe
     * posts a loading state before the request starts, and a success passes the repository's
     * Resource through unchanged. Any error is replaced by a generic failure tagged REMOVE_IMAGE,
     * without inspecting the throwable.
     */
    private fun removeProfileImage() {
        val disposable = profileRepository.value.removeProfileImage()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe(io.reactivex.functions.Consumer { disposable ->
                apiResultLiveData.setValue(
                    Resource.FACTORY.loading(
                        ResultStatus.REMOVE_IMAGE
                    )
                )
            })
            .subscribe(io.reactivex.functions.Consumer { response ->
                apiResultLiveData.setValue(response)
            }, io.reactivex.functions.Consumer { e ->
                apiResultLiveData.setValue(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.REMOVE_IMAGE
                    )
                )
            })

        compositeDisposable.add(disposable)
    }

    fun getApiResultLiveData(): LiveData<Resource> {
        return apiResultLiveData
    }

    /**
     * The bytes and uri are stored before the connectivity check, so they are available for a
     * retry even if this attempt stops offline.
     */
    fun uploadImage(imageBytes: ByteArray, imageUri: Uri?) {
        this.imageUri = imageUri
        this.imageBytes = imageBytes
        val networkObserver =
            profileRepository.value.isOnline().subscribe { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    uploadProfileImage(imageBytes)
                } else {
                    uiMessageLiveData.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            }
        compositeDisposable.add(networkObserver)
    }

    /**
     * Same loading, success and failure pattern as removeProfileImage, tagged
     * UPLOAD_PROFILE_IMAGE.
     */
    private fun uploadProfileImage(imageBytes: ByteArray) {
        val disposable = profileRepository.value.uploadProfileImage(imageBytes)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe(io.reactivex.functions.Consumer { disposable ->
                apiResultLiveData.setValue(
                    Resource.FACTORY.loading(
                        ResultStatus.UPLOAD_PROFILE_IMAGE
                    )
                )
            })
            .subscribe(io.reactivex.functions.Consumer { response ->
                apiResultLiveData.setValue(response)
            }, io.reactivex.functions.Consumer { e ->
                apiResultLiveData.setValue(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.UPLOAD_PROFILE_IMAGE
                    )
                )
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, writing only the count actually
     * read. For example, a 2500-byte stream is read as 1024, 1024 and 452 bytes, giving a
     * 2500-byte array. The stream is not closed here; the caller keeps ownership of it.
     */
    @Throws(IOException::class)
    fun readAllBytes(inputStream: InputStream): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead)
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Disposing the composite cancels validation, connectivity checks and every in-flight request
     * before the base class clears.
     */
    public override fun onCleared() {
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose()
            }
        }
        super.onCleared()
    }

    /**
     * Reads the current LiveData values at call time, so the fields must be filled before this
     * runs, whether directly or from retryAfterTokenRefresh.
     */
    fun updateProfile(isSavedImage: Boolean) {
        val profileRequest = ProfileUpdateRequest()
        profileRequest.firstName = firstName.value
        profileRequest.lastName = lastName.value
        // Country code and number are joined with no separator: "+971" and "501234567" give
        // "+971501234567".
        val mobileNumber = "${countryCode.value}${phoneNumber.value}"
        profileRequest.mobileNumber = mobileNumber
        if (TextHelper.isNonEmpty(nationality.value)) {
            // The "other" option is sent as an empty value
            profileRequest.gender =
                if (nationality.value.equals(ViyaApp.getAppContext().getString(R.string.other), true)) "" else nationality.value
        }
        if (TextHelper.isNonEmpty(gender.value)) {
            profileRequest.setDateOfBirth(gender.value)
        }
        // The country and nationality ids are set only when present; otherwise the request keeps
        // its default values for them.
        if (countryId.value != null) {
            profileRequest.countryId = "${countryId.value}"
        }
        if (nationalityId.value != null) {
            profileRequest.nationalityId = "${nationalityId.value}"
        }
        profileRequest.address = city.value
        profileRequest.emailId = email.value
        profileRequest.cityName = nickname.value
        // profileImage is always sent empty; image bytes go only through uploadProfileImage.
        profileRequest.profileImage = ""
        // When the flag is true, the request gets the member id and the string "true". When false,
        // it gets "false" and memberId is left unset.
        if (isSavedImage) {
            profileRequest.memberId = memberIdData.value.toString()
            profileRequest.isSelectProfile = "true"
        } else {
            profileRequest.isSelectProfile = "false"
        }

        // Same loading, success and failure pattern as the image requests, tagged
        // UPDATE_PROFILE_API.
        val disposable = profileRepository.value.updateProfile(profileRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { apiResultLiveData.setValue(Resource.FACTORY.loading(ResultStatus.UPDATE_PROFILE_API)) }
            .subscribe(
                { result -> apiResultLiveData.setValue(result) },
                { e ->
                    apiResultLiveData.setValue(
                        Resource.FACTORY.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.UPDATE_PROFILE_API
                        )
                    )
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Called by the screen and also replayed by retryAfterTokenRefresh for COUNTRY_NATIONALITY.
     * Results reach the same apiResultLiveData.
     */
    fun fetchNationalities() {
        val disposable = profileRepository.value.getCountryNationality()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe(io.reactivex.functions.Consumer { disposable ->
                apiResultLiveData.setValue(
                    Resource.FACTORY.loading(
                        ResultStatus.COUNTRY_NATIONALITY
                    )
                )
            })
            .subscribe(io.reactivex.functions.Consumer { response ->
                apiResultLiveData.setValue(response)
            }, io.reactivex.functions.Consumer { e ->
                apiResultLiveData.setValue(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.COUNTRY_NATIONALITY
                    )
                )
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Passed to TokenRefresher so its work is cancelled along with this view model's own requests.
     */
    fun getCompositeDisposable(): io.reactivex.disposables.CompositeDisposable {
        return compositeDisposable
    }

    fun getDisposableField(): io.reactivex.disposables.CompositeDisposable? {
        return compositeDisposable
    }

    /**
     * These getters return the private MutableLiveData itself, so callers can write to it. For
     * example, values set through getCountryIdLiveData, getNationalityIdLiveData and
     * getMemberIdLiveData are what updateProfile later reads.
     */
    fun getProgressVisibleLiveData(): MutableLiveData<Boolean> {
        return progressVisible
    }

    fun getCountryIdLiveData(): MutableLiveData<String> {
        return countryId
    }

    fun getSelectedCountry(): CountryModel? {
        return selectedCountry
    }

    fun getGenderLiveData(): MutableLiveData<String> {
        return gender
    }

    fun getMemberIdLiveData(): MutableLiveData<String> {
        return memberIdData
    }

    fun getNationalityIdLiveData(): MutableLiveData<String> {
        return nationalityId
    }

    fun getUiMessageLiveDataField(): MutableLiveData<StatusData> {
        return uiMessageLiveData
    }

    fun getApiResultLiveDataField(): MutableLiveData<Resource> {
        return apiResultLiveData
    }

    /**
     * Read by the UPLOAD_PROFILE_IMAGE retry; it stays null until uploadImage has been called.
     */
    fun getImageBytes(): ByteArray? {
        return imageBytes
    }
}
