package com.welriza.viya.membership.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.l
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

class ProfileEditViewModel(appContext: Application) : KoinViewModel(appContext) {

    private var selectedImage: e.c.a.a.f.b? = null
    private var imageUri: Uri? = null
    private var isSavingImage = false
    private var imageBytes: ByteArray? = null

    private var compositeDisposable: io.reactivex.disposables.a = io.reactivex.disposables.a()
    private val apiResultLiveData = l<Resource>()
    private val uiMessageLiveData = l<StatusData>()

    val refreshEvent = l<Any>()
    private val progressVisible = l<Boolean>()
    val firstName = l<String>()
    private val mobileNumberData = l<String>()
    val lastName = l<String>()
    val countryCode = l<String>()
    val phoneNumber = l<String>()
    val email = l<String>()
    val nationality = l<String>()
    val dateOfBirth = l<String>()
    private val gender = l<String>()
    val addressLine1 = l<String>()
    private val addressLine2 = l<String>()
    val nickname = l<String>()
    private val income = l<String>()
    val occupation = l<String>()
    val city = l<String>()
    val genderId = l<Int>()
    val postalCode = l<String>()
    val heightValue = l<Int>()
    val weightValue = l<Int>()
    val maritalStatusId = l<Int>()
    val isEmailVerified = l<Boolean>()
    val isMobileVerified = l<Boolean>()
    private val isFormReady = l<Boolean>()

    private val fieldValidator = f.a.d.a.e(FieldValidationRepository::class.java, null, null, 6, null)
    private val profileRepository = f.a.d.a.e(ProfileRepository::class.java, null, null, 6, null)

    /**
     * Both verification flags and the form-ready flag start as true.
     */
    init {
        isEmailVerified.p(true)
        isMobileVerified.p(true)
        isFormReady.p(true)
    }

    fun checkFieldsAndUpdate(
        selectProfile: Boolean
    ) {
        // Kept so a retry after a token refresh can replay updateProfile with the same flag.
        isSavingImage = selectProfile
        // countryCode must hold a value before this is called, or the !! throws a
        // NullPointerException; the other three fields are passed even when unset.
        val observable = fieldValidator.value.m(
            firstName.f(),
            email.f(),
            countryCode.f()!!,
            phoneNumber.f()
        )

        val subscriber: io.reactivex.observers.a<StatusMessage> =
            object : io.reactivex.observers.a<StatusMessage>() {
                // Any error in the validation stream reaches the UI as DEFAULT_MSG with the
                // generic retrofit_error text, not as a field error.
                override fun a(e: Throwable) {
                    uiMessageLiveData.p(
                        StatusData(
                            ResultStatus.DEFAULT_MSG,
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error)
                        )
                    )
                }

                override fun c(fieldValidateStatus: StatusMessage) {
                    validateAndUpdateProfile(fieldValidateStatus, selectProfile)
                }
            }
        observable.s(subscriber)

        compositeDisposable.c(subscriber)
    }

    private fun validateAndUpdateProfile(fieldValidateStatus: StatusMessage, selectProfile: Boolean) {
        // A failed check forwards the validator's own status and message and makes no network
        // check or request.
        if (fieldValidateStatus.isSuccess) {
            val networkObserver =
                profileRepository.value.h().o { isNetworkAvailable ->
                    if (isNetworkAvailable == true) {
                        updateProfile(selectProfile)
                    } else {
                        // This NO_INTERNET carries an empty message, unlike the image paths, which
                        // attach internet_check.
                        uiMessageLiveData.p(
                            StatusData(
                                ResultStatus.NO_INTERNET,
                                ""
                            )
                        )
                    }
                }
            compositeDisposable.c(networkObserver)
        } else {
            uiMessageLiveData.p(StatusData(fieldValidateStatus.status, fieldValidateStatus.message))
        }
    }

    fun validateFields(
        isFromBooking: Boolean,
        fragment: ProfileEditViewModel?,
        stay: UserProfile?
    ): Boolean {
        // Both fragment and stay must be non-null; each !! throws otherwise.
        return fieldValidator.value.h(isFromBooking, fragment!!, stay!!)
    }

    fun getUiMessageLiveData(): LiveData<StatusData> {
        // Exposes the same object as getUiMessageLiveDataField, typed as LiveData.
        return uiMessageLiveData
    }

    // Refreshes the auth token, then repeats the request that failed with the given status
    fun retryAfterTokenRefresh(resultStatus: ResultStatus) {
        val authRefreshCallback = object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                when (resultStatus) {
                    ResultStatus.COUNTRY_NATIONALITY -> {
                        fetchNationalities()
                    }

                    ResultStatus.UPDATE_PROFILE_API -> {
                        // Reuses the flag stored by the last checkFieldsAndUpdate, so the replay
                        // sends the same isSelectProfile value.
                        updateProfile(isSavingImage)
                    }

                    ResultStatus.UPLOAD_PROFILE_IMAGE -> {
                        // Re-uploads the bytes kept by the last uploadImage; if none were stored,
                        // nothing is retried.
                        getImageBytes()?.let {
                            uploadImage(it, imageUri)
                        }
                    }

                    ResultStatus.REMOVE_IMAGE -> {
                        // Goes back through the network check, not straight to removeProfileImage.
                        onRemoveImageClick()
                    }

                    else -> {}
                }
            }

            // The failure keeps the original status so observers can tell which request could not
            // be retried.
            override fun onAuthFailed() {
                apiResultLiveData.p(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                        resultStatus
                    )
                )
            }
        }

        // Given this ViewModel's own container, the same one every request here registers with.
        TokenRefresher(
            ViyaApp.getAppContext(),
            getCompositeDisposable(),
            authRefreshCallback
        )
    }

    fun onCancelClick() {
        uiMessageLiveData.p(StatusData(ResultStatus.CANCEL_CLICK, ""))
    }

    fun onChangeEmailClick() {
        uiMessageLiveData.p(StatusData(ResultStatus.CLICK_CHANGE_EMAIL, ""))
    }

    fun onChangeMobileClick() {
        uiMessageLiveData.p(StatusData(ResultStatus.CLICK_CHANGE_MOBILE_NUM, ""))
    }

    fun onChangeProfileClick() {
        uiMessageLiveData.p(StatusData(ResultStatus.CLICK_CHANGE_PROFILE, ""))
    }

    fun onCountryClick() {
        // The country picker is signalled only when the network check gives true; otherwise
        // NO_INTERNET is sent.
        val networkObserver =
            profileRepository.value.h().o { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    uiMessageLiveData.p(StatusData(ResultStatus.CLICK_COUNTRY, ""))
                } else {
                    uiMessageLiveData.p(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        compositeDisposable.c(networkObserver)
    }

    fun onDobClick() {
        uiMessageLiveData.p(StatusData(ResultStatus.DOB_CLICK, ""))
    }

    fun onGenderClick() {
        uiMessageLiveData.p(StatusData(ResultStatus.CLICK_GENDER, ""))
    }

    fun onNationalityClick() {
        // Same rule as onCountryClick, for the nationality picker.
        val networkObserver =
            profileRepository.value.h().o { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    uiMessageLiveData.p(StatusData(ResultStatus.CLICK_NATIONALITY, ""))
                } else {
                    uiMessageLiveData.p(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            }
        compositeDisposable.c(networkObserver)
    }

    fun onUpdateClick() {
        uiMessageLiveData.p(StatusData(ResultStatus.UPDATE_CLICK, ""))
    }

    fun setImageData(profileImage: e.c.a.a.f.b?) {
        this.selectedImage = profileImage
    }

    fun onRemoveImageClick() {
        val networkObserver =
            profileRepository.value.h().o { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    removeProfileImage()
                } else {
                    uiMessageLiveData.p(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            }
        compositeDisposable.c(networkObserver)
    }

    private fun removeProfileImage() {
        // The consumer that receives the subscription posts a loading Resource tagged
        // REMOVE_IMAGE; the response is then posted as it came back.
        val disposable = profileRepository.value.j()
            .r(io.reactivex.schedulers.a.b())
            .l(io.reactivex.h.b.a.a())
            .f(io.reactivex.functions.Consumer { disposable ->
                apiResultLiveData.p(
                    Resource.FACTORY.loading(
                        ResultStatus.REMOVE_IMAGE
                    )
                )
            })
            .p(io.reactivex.functions.Consumer { response ->
                apiResultLiveData.p(response)
            }, io.reactivex.functions.Consumer { e ->
                apiResultLiveData.p(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.UPLOAD_PROFILE_IMAGE
                    )
                )
            })

        compositeDisposable.c(disposable)
    }

    fun getApiResultLiveData(): LiveData<Resource> {
        return apiResultLiveData
    }

    fun uploadImage(imageBytes: ByteArray, imageUri: Uri?) {
        // Both values are stored before the network check so a REMOVE/UPLOAD retry after a token
        // refresh can reuse them.
        this.imageUri = imageUri
        this.imageBytes = imageBytes
        val networkObserver =
            profileRepository.value.h().o { isNetworkAvailable ->
                if (isNetworkAvailable == true) {
                    uploadProfileImage(imageBytes)
                } else {
                    uiMessageLiveData.p(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            }
        compositeDisposable.c(networkObserver)
    }

    private fun uploadProfileImage(imageBytes: ByteArray) {
        // Failures are tagged UPLOAD_PROFILE_IMAGE, which retryAfterTokenRefresh maps back to a
        // re-upload of the stored bytes.
        val disposable = profileRepository.value.q(imageBytes)
            .r(io.reactivex.schedulers.a.b())
            .l(io.reactivex.h.b.a.a())
            .f(io.reactivex.functions.Consumer { disposable ->
                apiResultLiveData.p(
                    Resource.FACTORY.loading(
                        ResultStatus.UPLOAD_PROFILE_IMAGE
                    )
                )
            })
            .p(io.reactivex.functions.Consumer { response ->
                apiResultLiveData.p(response)
            }, io.reactivex.functions.Consumer { e ->
                apiResultLiveData.p(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.UPLOAD_PROFILE_IMAGE
                    )
                )
            })

        compositeDisposable.c(disposable)
    }

    /**
     * Reads in 1024-byte chunks until read returns -1; a 2500-byte stream takes reads of 1024,
     * 1024 and 452. An empty stream gives an empty array. The stream is not closed here, and an
     * IOException from read propagates to the caller.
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

    public override fun onCleared() {
        if (compositeDisposable != null) {
            if (!compositeDisposable.i()) {
                compositeDisposable.h()
            }
        }
        super.onCleared()
    }

    fun updateProfile(isSavedImage: Boolean) {
        val profileRequest = ProfileUpdateRequest()
        profileRequest.firstName = firstName.f()
        profileRequest.lastName = lastName.f()
        // Country code and number are joined with no separator: code 44 and number 7000 give
        // 447000. An unset part is rendered by the string template as the text null.
        val mobileNumber = "${countryCode.f()}${phoneNumber.f()}"
        profileRequest.mobileNumber = mobileNumber
        // Only a non-empty value sets this field on the request.
        if (TextHelper.isNonEmpty(nationality.f())) {
            // The "other" option is sent as an empty value
            profileRequest.gender =
                if (nationality.f().equals(ViyaApp.getAppContext().getString(R.string.other), true)) "" else nationality.f()
        }
        if (TextHelper.isNonEmpty(gender.f())) {
            profileRequest.dateOfBirth = gender.f()
        }
        // Checked for null first, so the template never inserts the text null here.
        if (addressLine2.f() != null) {
            profileRequest.countryId = "${addressLine2.f()}"
        }
        if (income.f() != null) {
            profileRequest.nationalityId = "${income.f()}"
        }
        profileRequest.address = city.f()
        profileRequest.emailId = email.f()
        profileRequest.cityName = nickname.f()
        // Always empty; image bytes go only through uploadImage.
        profileRequest.profileImage = ""
        // memberId is set only on the saved-image path; the flag travels as the strings true or
        // false.
        if (isSavedImage) {
            profileRequest.memberId = mobileNumberData.f().toString()
            profileRequest.isSelectProfile = "true"
        } else {
            profileRequest.isSelectProfile = "false"
        }

        // Loading, result and failure are all tagged UPDATE_PROFILE_API, the status
        // retryAfterTokenRefresh replays.
        val disposable = profileRepository.value.p(profileRequest)
            .r(io.reactivex.schedulers.a.b())
            .l(io.reactivex.h.b.a.a())
            .f { apiResultLiveData.p(Resource.FACTORY.loading(ResultStatus.UPDATE_PROFILE_API)) }
            .p(
                { result -> apiResultLiveData.p(result) },
                { e ->
                    apiResultLiveData.p(
                        Resource.FACTORY.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.UPDATE_PROFILE_API
                        )
                    )
                }
            )

        compositeDisposable.c(disposable)
    }

    fun fetchNationalities() {
        // Tagged COUNTRY_NATIONALITY throughout, which retryAfterTokenRefresh maps back to this
        // call.
        val disposable = profileRepository.value.c()
            .r(io.reactivex.schedulers.a.b())
            .l(io.reactivex.h.b.a.a())
            .f(io.reactivex.functions.Consumer { disposable ->
                apiResultLiveData.p(
                    Resource.FACTORY.loading(
                        ResultStatus.COUNTRY_NATIONALITY
                    )
                )
            })
            .p(io.reactivex.functions.Consumer { response ->
                apiResultLiveData.p(response)
            }, io.reactivex.functions.Consumer { e ->
                apiResultLiveData.p(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.COUNTRY_NATIONALITY
                    )
                )
            })

        compositeDisposable.c(disposable)
    }

    /**
     * Returns the same container as getDisposableField.
     */
    fun getCompositeDisposable(): io.reactivex.disposables.a {
        return compositeDisposable
    }

    fun getDisposableField(): io.reactivex.disposables.a? {
        return compositeDisposable
    }

    fun getProgressVisibleLiveData(): l<Boolean> {
        return progressVisible
    }

    fun getAddressLine2LiveData(): l<String> {
        return addressLine2
    }

    fun getImageData(): e.c.a.a.f.b? {
        return selectedImage
    }

    fun getGenderLiveData(): l<String> {
        return gender
    }

    fun getMobileNumberLiveData(): l<String> {
        return mobileNumberData
    }

    fun getIncomeLiveData(): l<String> {
        return income
    }

    fun getUiMessageLiveDataField(): l<StatusData> {
        return uiMessageLiveData
    }

    fun getApiResultLiveDataField(): l<Resource> {
        return apiResultLiveData
    }

    fun getImageBytes(): ByteArray? {
        return imageBytes
    }
}
