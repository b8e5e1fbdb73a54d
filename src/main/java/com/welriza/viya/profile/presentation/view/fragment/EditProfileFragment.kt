/*
 * Lets the signed-in user view and edit their profile, using data binding on a
 * ProfileEditViewModel injected through Koin. initializeView reads the navigation arguments and
 * the stored session, sets up the country code and phone fields, registers two forever observers
 * (one for UI events, one for API results) and then fills the form through loadProfileData. UI
 * events open dropdowns, dialogs and the image picker sheet, while API results switch progress
 * states, write session data and show result dialogs. A picked image goes through
 * onActivityResult, cropping, a confirm dialog and uploadImageFromUri. While a request runs the
 * window is made untouchable, and the flag is cleared on completion, on failure or in onStop.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.ImageUtils
import com.welriza.viya.helpers.KeyboardPaddingHelper
import com.welriza.viya.helpers.SessionManager
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import app.countrypicker.main.picker.util.builder.CountryCodeBuilder
import app.countrypicker.model.CountryModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView
import com.welriza.viya.databinding.EditFormBinding3
import com.welriza.viya.dine.booking.summary.DineTransactionDetailFragment
import com.welriza.viya.booking.entity.Country
import com.welriza.viya.booking.entity.Nationality
import com.welriza.viya.booking.entity.RegionInfo
import com.welriza.viya.booking.entity.TokenResponse
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.changemobile.dialog.ChangeEmailDialog
import com.welriza.viya.changemobile.dialog.ChangeMobileDialogFragment
import com.welriza.viya.membership.viewmodel.ProfileEditViewModel
import com.welriza.viya.firebase.ProfileAnalytics
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.profile.presentation.view.Interface.UpdateEmailMobileListener
import com.welriza.viya.profile.presentation.view.adapter.ItemListAdapter
import com.welriza.viya.profile.presentation.view.adapter.OptionListAdapter
import com.welriza.viya.util.alertDialog.CustomDialog
import com.welriza.viya.util.alertDialog.DateOfBirthDialog
import com.tt.util.cropperImage.CropImageHelper
import com.tt.util.cropperImage.CropImageView
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent
import java.io.IOException
import java.util.Locale

/**
 * Acts as listener for the change email and mobile dialogs, the date picker, the picker sheet's
 * photo removal and the shared error dialog, whose OK press reaches onResult.
 */
class EditProfileFragment : BaseFragment(), UpdateEmailMobileListener, DateOfBirthDialog.DateActionListener,
    ImagePickerBottomSheet.ProfileDeleteClickListener, CommonCallBackListner {
    private var orderId: String? = null
    /**
     * Shadows Fragment.getContext() and is set in onAttach. The nationality adapter and logout
     * read this field, while the country adapter calls getContext().
     */
    private var context: Context? = null

    /**
     * Resolved lazily through Koin's Java injection on first access, so the first line that
     * touches viewModel creates or fetches it.
     */
    private val viewModel: ProfileEditViewModel by KoinJavaComponent.inject<ProfileEditViewModel>(ProfileEditViewModel::class.java)

    /**
     * Kept after the view is destroyed, so a later onCreateView reuses the same root and form
     * state instead of inflating again.
     */
    private var binding: EditFormBinding3? = null
    /**
     * Cached from getActivity() in onAttach. Most calls use it with ?. but a few use !!, and those
     * need the fragment attached.
     */
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var imagePickerSheet: ImagePickerBottomSheet? = null
    /**
     * Built by CountryCodeBuilder in initializeView and onEmailMobileUpdated. loadProfileData
     * reads its dial code with !!, so it must be built before that call.
     */
    private var countryInfo: CountryModel? = null

    private var changeMobileFragment: ChangeMobileDialogFragment? = null

    private var changeEmailFragment: ChangeEmailDialog? = null
    /**
     * Filled from the COUNTRY_NATIONALITY response together with nationalities. Both must hold
     * items before either dropdown opens from this cache.
     */
    var countries: List<Country>? = null
    var nationalities: List<Nationality>? = null

    private var mobileDialog: CustomDialog? = null
    private var noChangeDialog: CustomDialog? = null
    private var photoDialog: CustomDialog? = null

    /**
     * Set when a camera launch returns a URI and by showPhotoConfirmDialog. It is read by
     * uploadImageFromUri and saveProfileImage after the upload succeeds.
     */
    private var imageUri: Uri? = null

    /**
     * Kept in a field because observeForever has no lifecycle to end it, and onDestroy needs this
     * exact instance to remove it.
     */
    private var apiResultObserver: Observer<Resource>? = null


    private var profileData: UserProfile? = null

    /**
     * countryLoading and nationalityLoading record which dropdown asked for the fetch. They decide
     * which progress indicator setCountryProgress switches and which dropdown opens when the data
     * arrives, and country wins when both are set.
     */
    private var countryLoading = false
    private var nationalityLoading = false
    /**
     * Set by onImagePicked and onRemovePhoto and passed to validateFields, so an image change can
     * count as a change to the profile.
     */
    private var imageChanged = false
    /**
     * Set when an upload or removal succeeds. CANCEL_CLICK then opens the profile screen instead
     * of going back, and the value is also passed to the analytics event.
     */
    var imageUpdated = false

    private var comingFrom: String? = null
    private var hasProfileImage: Boolean = false
    /**
     * Read from the IS_COME_FROM_SELECT_PROFILE argument. When true, the member id is filled in,
     * the update runs even if validateFields reports no change, and the OK press on the success
     * dialog logs the user out.
     */
    private var comeFromSelectProfile: Boolean = false
    private var txnOid: String? = null
    protected val layoutId: Int
        get() = R.layout.edit_profile_layout

    /**
     * On a second call the retained binding is returned without running initializeView again, so
     * observers are not registered twice and typed values survive. setStateAction(15) runs on both
     * paths.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding != null) {
            HomeActivity.setStateAction(15)
            return binding!!.root
        } else {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

            // Switches the window to pan mode and removes the keyboard padding listener of the
            // home container. activity!! needs the fragment attached.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            KeyboardPaddingHelper(activity!!, activity?.findViewById(R.id.home_container), false).removeLayoutListener()

            initializeView()

            HomeActivity.setStateAction(15)

            return binding!!.root
        }
    }

    /**
     * Copies the stored session profile into the view model fields that the layout binds to. The
     * whole body sits in one try, so an exception stops filling at that step, and it is only
     * logged, never shown. saveFlag(true) is set here and reset by initializeView after this call
     * returns.
     */
    private fun loadProfileData() {
        try {
            AppUtils.saveFlag(true)
            profileData = PreferenceStore.getSession().profileRes
            // These id LiveData values are the same ones the dropdown item listeners overwrite
            // when the user picks a new country or nationality.
            viewModel.getCountryIdLiveData().setValue(profileData?.country?.id)
            viewModel.getNationalityIdLiveData().setValue(profileData?.nationality?.id)
            viewModel.getGenderLiveData().setValue(profileData?.dateOfBirth)

            val mobileNumber = profileData?.mobileNumber
            // Strips the dial code of countryInfo from the stored number, so the phone field holds
            // only the local part next to the separate country code field.
            viewModel.phoneNumber.value = TextHelper.removePrefix(mobileNumber, countryInfo!!.dialCode)

            // Picks between the stored image, the initial letter and the local image path before
            // the text fields are filled.
            updateProfileImage(profileData)
            // The member id is pushed only in the select-profile flow. Otherwise that LiveData
            // keeps whatever it held before.
            if (comeFromSelectProfile) {
                viewModel.getMemberIdLiveData().value = profileData?.memberId
            }
            viewModel.firstName.value = profileData?.firstName
            viewModel.lastName.value = profileData?.lastName
            viewModel.addressLine1.value = profileData?.country?.name
            viewModel.email.value = profileData?.emailId
            viewModel.nationality.value = if (TextHelper.isNonEmpty(profileData?.gender)) TextHelper.capitalizeSentence(profileData?.gender) else ""
            // Converts the stored date between the dd MMM yyyy and dd-MM-yyyy patterns. An empty
            // conversion result, for a missing or unparsable date, leaves the field blank instead
            // of holding a bad value.
            val dateOfBirth = if (!DateUtils2.convertDate("dd MMM yyyy", "dd-MM-yyyy", profileData?.dateOfBirth).equals("", ignoreCase = true)) DateUtils2.convertDate("dd MMM yyyy", "dd-MM-yyyy", profileData?.dateOfBirth) else ""
            viewModel.dateOfBirth.setValue(dateOfBirth)
            viewModel.occupation.value = profileData?.nationality?.name
            viewModel.city.value = profileData?.address
            viewModel.nickname.value = profileData?.cityName
        } catch (e: Exception) {
            if (e.message != null) AnalyticsLogger.log(e.message!!)
            AnalyticsLogger.recordException(e)
            AppLogger.error(EditProfileFragment::class.java.simpleName, e.message)
        }
    }

    /**
     * Registered with observeForever, so events arrive even while the fragment is stopped. Each
     * ResultStatus maps to one reaction, and statuses not listed are ignored.
     */
    private fun observeMessages() {
        viewModel.getUiMessageLiveData().observeForever { notifyStatus: StatusData ->
            when (notifyStatus.status) {
                ResultStatus.EMPTY_EMAIL -> showIncompleteDataSnackbar(notifyStatus)
                ResultStatus.ERROR_FNAME -> showIncompleteDataSnackbar(notifyStatus)
                ResultStatus.ERROR_MOBILE -> showIncompleteDataSnackbar(notifyStatus)
                // A number with a leading zero is not rejected outright. The keyboard is hidden
                // and a confirmation dialog shows the number without its zeros.
                ResultStatus.ERROR_MOBILE_ZERO -> {
                    UiHelper.hideKeyboard(activity)
                    showMobileConfirmDialog()
                }
                ResultStatus.GENDER_ERROR -> {
                    showFieldError(binding!!.genderEdit, notifyStatus)
                }

                // Both lists are required even for one dropdown, because one COUNTRY_NATIONALITY
                // response fills both. When the cache is incomplete the loading flag is set first,
                // so the response handler knows which dropdown to open.
                ResultStatus.CLICK_NATIONALITY -> if (TextHelper.hasItems(countries) && TextHelper.hasItems(nationalities)) {
                    showNationalitiesDropdown(nationalities)
                    nationalityLoading = false
                } else {
                    nationalityLoading = true
                    viewModel.fetchNationalities()
                }

                // Country clicks also call fetchNationalities, because that request returns the
                // countries together with the nationalities.
                ResultStatus.CLICK_COUNTRY -> if (TextHelper.hasItems(countries) && TextHelper.hasItems(nationalities)) {
                    showCountriesDropdown(countries)
                    countryLoading = false
                } else {
                    countryLoading = true
                    viewModel.fetchNationalities()
                }

                ResultStatus.CLICK_GENDER -> {
                    setupGenderDropdown()
                }

                ResultStatus.DOB_CLICK -> {
                    UiHelper.hideKeyboard(getActivity())
                    DateOfBirthDialog.showDatePicker(getContext(), this)
                }

                // Any open email dialog is dismissed before a new one is made. With no activity
                // the new dialog is created but never shown.
                ResultStatus.CLICK_CHANGE_EMAIL -> {
                    if (changeEmailFragment != null) changeEmailFragment!!.dismiss()

                    try {
                        changeEmailFragment = ChangeEmailDialog()
                        changeEmailFragment!!.setListener(this)
                        changeEmailFragment!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
                        changeEmailFragment!!.isCancelable = true

                        val transaction: FragmentManager? = getActivity()?.supportFragmentManager
                        if (transaction != null) {
                            changeEmailFragment!!.show(transaction, EditProfileFragment::class.java.simpleName)
                        }
                    } catch (e: Exception) {
                        AppLogger.error(EditProfileFragment::class.java.simpleName, e.message)
                        if (e.message != null) AnalyticsLogger.log(e.message!!)
                        AnalyticsLogger.recordException(e)
                    }
                }

                // Same steps as the email dialog, but without a try block. This dialog's listener
                // is set through setUpdateListener, and updates return through
                // onEmailMobileUpdated.
                ResultStatus.CLICK_CHANGE_MOBILE_NUM -> {
                    if (changeMobileFragment != null) changeMobileFragment!!.dismiss()
                    changeMobileFragment = ChangeMobileDialogFragment()
                    changeMobileFragment!!.setUpdateListener(this)
                    changeMobileFragment!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
                    changeMobileFragment!!.isCancelable = true
                    val transaction: FragmentManager? = getActivity()?.supportFragmentManager
                    if (transaction != null) {
                        changeMobileFragment!!.show(transaction, EditProfileFragment::class.java.simpleName)
                    }
                }

                ResultStatus.CLICK_CHANGE_PROFILE -> showImagePickerSheet()
                ResultStatus.DEFAULT_MSG -> UiHelper.showErrorDialogSafely(binding!!.root, notifyStatus.data.toString(), resources.getString(R.string.connection))
                // validateFields decides whether anything changed, counting imageChanged. With no
                // change, the select-profile flow still sends the update, and other flows show the
                // no-change dialog. Any exception shows a generic error dialog.
                ResultStatus.UPDATE_CLICK -> {
                    UiHelper.hideKeyboard(getActivity())
                    try {
                        if (viewModel.validateFields(imageChanged, viewModel, profileData)) {
                            viewModel.checkFieldsAndUpdate(comeFromSelectProfile)
                        }else{
                            if (comeFromSelectProfile) {
                                viewModel.checkFieldsAndUpdate(comeFromSelectProfile)
                            } else {
                                showNoChangeDialog()
                            }
                        }
                    } catch (e: Exception) {
                        UiHelper.showErrorDialogSafely(binding!!.root, resources.getString(R.string.something_wrong), resources.getString(R.string.viya_information))
                        if (e.message != null) AnalyticsLogger.log(e.message!!)
                        AnalyticsLogger.recordException(e)
                    }
                }

                ResultStatus.NO_INTERNET -> UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.getAppContext().getString(R.string.internet_check), resources.getString(R.string.connectivity))
                // After a successful image upload or removal, cancel replaces this screen with
                // ProfileFragment. Otherwise it goes back through onBackPressed.
                ResultStatus.CANCEL_CLICK -> if (imageUpdated) openProfileScreen()
                else try {
                    activity?.onBackPressed()
                } catch (e: Exception) {
                    AppLogger.error(EditProfileFragment::class.java.simpleName, e.message)
                    if (e.message != null) AnalyticsLogger.log(e.message!!)
                    AnalyticsLogger.recordException(e)
                }

                else -> {}
            }
        }
    }

    /**
     * Offers the two strings male and female from app resources. With no activity the adapter
     * stays null and the dropdown opens empty. Picking an item writes its text into genderEdit.
     */
    private fun setupGenderDropdown() {
        try {
            val items = arrayOf<String>(
                ViyaApp.getAppContext().resources.getString(R.string.male),
                ViyaApp.getAppContext().resources.getString(R.string.female)
            )
            val activity = this.activity
            var adapter: ArrayAdapter<String>? = null
            if (activity != null) {
                adapter = ArrayAdapter(
                    activity, R.layout.simple_list_item, items
                )
            }
            if (binding != null) {
                binding!!.genderEdit.setAdapter(adapter)
                binding!!.genderEdit.isCursorVisible = false

                // The dropdown opens at once, so a single click event both fills the list and
                // shows it.
                binding!!.genderEdit.showDropDown()
                binding!!.genderEdit.requestFocus()
                binding!!.genderEdit.onItemClickListener =
                    AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
                        val selectedItem = parent.getItemAtPosition(position).toString()
                        binding!!.genderEdit.setText(selectedItem)
                    }
            }
        } catch (e: IllegalStateException) {
            AppLogger.error(EditProfileFragment::class.java.simpleName, e.message)
            AnalyticsLogger.log(e.message!!)
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * Builds the adapter with the cached context field. With no context the adapter is null, and
     * the view gets a null adapter.
     */
    private fun setupNationalityDropdown(nationalities: List<Nationality>?) {
        var adapter: ItemListAdapter? = null

        adapter = context?.let { ItemListAdapter(it, R.layout.item_list, nationalities) }

        if (nationalities != null && nationalities.isNotEmpty() && adapter != null) {
            adapter.setItems(nationalities)
        }

        binding!!.nationalityEdit.setAdapter(adapter)
        binding!!.nationalityEdit.isCursorVisible = false

        binding!!.nationalityEdit.showDropDown()
        binding!!.nationalityEdit.requestFocus()

        // The click position is used as an index into the nationalities list passed in, so it
        // relies on the adapter showing items in that list's order.
        binding!!.nationalityEdit.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
                val selectedNationality = nationalities!![position]
                val id = selectedNationality.nationalityId
                // nationalityIdLiveData holds the selected nationality id, the same field loadProfileData
                // fills from the profile's nationality.
                viewModel.getNationalityIdLiveData().setValue(id)
                binding!!.nationalityEdit.setText(nationalities[position].nationalityName)
            }
    }

    /**
     * An empty or null list shows a no-data dialog instead of an empty dropdown.
     */
    private fun showCountriesDropdown(countries: List<Country>?) {
        if (countries != null && countries.isNotEmpty()) {
            setupCountryDropdown(countries)
        } else {
            UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.getAppContext().getString(R.string.no_data_found), resources.getString(R.string.connection))
        }
    }

    /**
     * Uses getContext() for the adapter, and otherwise matches setupNationalityDropdown, including
     * indexing the passed list by click position.
     */
    private fun setupCountryDropdown(countries: List<Country>?) {
        var adapter: OptionListAdapter? = null

        adapter = getContext()?.let { OptionListAdapter(it, R.layout.item_list, countries) }

        if (countries != null && countries.isNotEmpty() && adapter != null) {
            adapter.setItems(countries)
        }

        binding!!.countryEdit.setAdapter(adapter)
        binding!!.countryEdit.isCursorVisible = false

        binding!!.countryEdit.showDropDown()
        binding!!.countryEdit.requestFocus()

        binding!!.countryEdit.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
                val selectedCountry = countries!![position]
                val id = selectedCountry.countryId
                // countryIdLiveData holds the selected country id, matching what loadProfileData
                // puts there from the profile's country.
                viewModel.getCountryIdLiveData().setValue(id)
                binding!!.countryEdit.setText(countries[position].countryName)
            }
    }

    /**
     * Same guard as showCountriesDropdown, applied to nationalities.
     */
    private fun showNationalitiesDropdown(nationalities: List<Nationality>?) {
        if (nationalities != null && nationalities.isNotEmpty()) {
            setupNationalityDropdown(nationalities)
        } else {
            UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.getAppContext().getString(R.string.no_data_found), resources.getString(R.string.connection))
        }
    }

    /**
     * Handles the results of every API call in this screen. resource.status gives the outcome, and
     * resource.error carries the operation tag: upload, remove, country and nationality, or
     * profile update. Each outcome branch then acts on the matching progress state.
     */
    private fun observeResponses() {
        apiResultObserver = Observer { resource: Resource ->
            UiHelper.hideKeyboard(
                getActivity()
            )
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    // Swaps the initial letter for the image view, stops the image loader and
                    // stores the URI. It then marks the image as updated, which changes what
                    // cancel does.
                    if (resource.error == ResultStatus.UPLOAD_PROFILE_IMAGE) {
                        binding!!.firstLetterEditText.visibility = View.INVISIBLE
                        binding!!.avatarImage.visibility = View.VISIBLE
                        setImageProgress(false)
                        saveProfileImage(resource)
                        imageUpdated = true
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            getString(R.string.successfully_updated_photo),
                            resources.getString(R.string.successful)
                        )
                    } else if (resource.error == ResultStatus.REMOVE_IMAGE) {
                        // Removal counts as done only when the response has a message. Without one
                        // the loader stays on and the window keeps its untouchable flag.
                        val signupResponse = resource.data as TokenResponse?
                        if (signupResponse != null && signupResponse.message != null) {
                            imageUpdated = true
                            resetProfileImage()
                            setImageProgress(false)

                            // Handle successful image removal
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                getString(R.string.remove_photo_successfully),
                                resources.getString(R.string.successful)
                            )
                        }
                    } else if (resource.error == ResultStatus.COUNTRY_NATIONALITY) {
                        // Called before the loading flags are cleared, because setCountryProgress
                        // reads them to know which indicator to hide.
                        setCountryProgress(false)
                        val signupResponse = resource.data as RegionInfo?
                        if (signupResponse != null) {
                            // Both lists are cached even when no dropdown is waiting, so later
                            // clicks open from the cache.
                            countries = signupResponse.countries
                            nationalities = signupResponse.nationality

                            if (countryLoading) {
                                countries = signupResponse.countries
                                showCountriesDropdown(countries)
                                countryLoading = false
                            } else if (nationalityLoading) {
                                countries = signupResponse.countries
                                showNationalitiesDropdown(nationalities)
                                nationalityLoading = false
                            }
                        }
                    } else if (resource.error == ResultStatus.UPDATE_PROFILE_API) {
                        // On success the session gets the current country code, phone number and
                        // country name code. The tokens are replaced only when a non-empty access
                        // token came back, each stored with the "bearer " prefix. The fragment is
                        // then registered as the dialog callback, so pressing OK on the success
                        // dialog reaches onResult for navigation or logout.
                        setUpdateButtonState(false)
                        val pref = PreferenceStore.getSession()
                        pref.countryPhoneCode = viewModel.countryCode.value
                        pref.userLoginId = viewModel.phoneNumber.value
                        val selectedCountry = viewModel.getSelectedCountry()
                        pref.countryNameCode = selectedCountry?.countryCode
                        val signupResponse = resource.data as TokenResponse
                        if (TextHelper.isNonEmpty(signupResponse.accesstoken)) {
                            pref.accessToken = "bearer " + signupResponse.accesstoken
                            pref.refreshToken = "bearer " + signupResponse.refreshToken
                        }
                        PreferenceStore.saveSession(pref)
                        UiHelper.setErrorDialogCallback(this@EditProfileFragment)

                        // Analytics errors are logged and swallowed, so the success dialog always
                        // appears.
                        try {
                            ProfileAnalytics.trackProfileEvent(getContext(), "My_Profile_Edit_Details", "EditProfileScreen", EditProfileFragment::class.java.simpleName, null, null, imageUpdated, viewModel)
                        } catch (e: Exception) {
                            AppLogger.error(EditProfileFragment::class.java.simpleName, e.message)
                            if (e.message != null) AnalyticsLogger.log(e.message!!)
                            AnalyticsLogger.recordException(e)
                        }
                        UiHelper.showErrorDialogSafely(binding!!.root, signupResponse.message, resources.getString(R.string.success_))
                    }
                }

                // A 400 response carries its message as a String in resource.data, which is shown
                // after the matching loader is stopped.
                ResultStatus.FAIL_400 -> {
                    resetLoadingState(resource)
                    UiHelper.showErrorDialogSafely(binding!!.root, resource.data as String?, resources.getString(R.string.viya_information))
                }

                // Starts the loader that belongs to the operation tag. Both image operations share
                // the image loader.
                ResultStatus.LOADING -> {
                    if (resource.error == ResultStatus.UPLOAD_PROFILE_IMAGE) {
                        setImageProgress(true)
                    } else if (resource.error == ResultStatus.REMOVE_IMAGE) {
                        setImageProgress(true)
                    } else if (resource.error == ResultStatus.UPDATE_PROFILE_API) {
                        setUpdateButtonState(true)
                    } else if (resource.error == ResultStatus.COUNTRY_NATIONALITY) {
                        setCountryProgress(true)
                    }
                }

                // The default error text is matched case-insensitively and replaced with the
                // localized string, and the early return stops a second dialog.
                ResultStatus.FAIL -> {
                    resetLoadingState(resource)
                    if (resource.data.toString().equals(ViyaApp.getAppContext().getString(R.string.default_error), ignoreCase = true)) {
                        UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.getAppContext().getString(R.string.default_error), resources.getString(R.string.connection))
                        return@Observer
                    }
                    UiHelper.showErrorDialogSafely(binding!!.root, resource.data as String?, resources.getString(R.string.connection))
                }

                // Token expiry leaves the loaders running and asks the view model to retry the
                // tagged operation. The retried call's own result clears them.
                ResultStatus.AUTH_FAIL -> resource.error?.let { viewModel.retryAfterTokenRefresh(it) }
                else -> {
                    resetLoadingState(resource)
                    UiHelper.showErrorDialogSafely(binding!!.root, resource.data.toString(), resources.getString(R.string.connection))
                }
            }
        }
        // Registered forever, and removed only in onDestroy through the stored field.
        viewModel.getApiResultLiveData().observeForever(apiResultObserver!!)
    }

    /**
     * With a path ending in png, jpg or jpeg, the complete stored path is shown. Otherwise the
     * first letter of the first name is shown in upper case under the default locale, for example
     * "sara" gives "S". With no name, the local image path is used.
     */
    private fun updateProfileImage(profileData: UserProfile?) {
        val profileFirstName = profileData!!.firstName
        val profilePath = profileData.profileImage

        // The extension check is case-sensitive, so "a.jpg" shows the stored image while "a.JPG"
        // falls through to the initial letter. The !! here throws on a missing profile, which the
        // caller's catch absorbs, and a missing image path falls through like an unknown one.
        if (profilePath != null && (profilePath.endsWith(".png") || profilePath.endsWith(".jpg") || profilePath.endsWith(".jpeg"))) {
            binding!!.firstLetterEditText.visibility = View.INVISIBLE
            binding!!.avatarImage.visibility = View.VISIBLE
            viewModel.profilePath.value = PreferenceStore.getSession().profileCompletePath
        } else {
            if (profileFirstName != null && !profileFirstName.isEmpty()) {
                binding!!.firstLetterEditText.visibility = View.VISIBLE
                binding!!.avatarImage.visibility = View.INVISIBLE
                val firstChar = profileFirstName.substring(0, 1)
                val capitalizedFirstChar = firstChar.uppercase(Locale.getDefault())
                binding!!.firstLetterEditText.text = capitalizedFirstChar
            } else {
                binding!!.firstLetterEditText.visibility = View.INVISIBLE
                binding!!.avatarImage.visibility = View.VISIBLE
                viewModel.profilePath.value = PreferenceStore.getSession().profilePathLocal
            }
        }
    }

    /**
     * Reads the whole picked image through the view model and uploads the bytes with its URI. A
     * null stream or null bytes means no upload happens and nothing is shown. IOException is only
     * logged.
     */
    private fun uploadImageFromUri() {
        try {
            val inputStream =
                ViyaApp.getAppContext().contentResolver
                    .openInputStream(imageUri!!)
            if (inputStream != null) {
                val bytes = viewModel.readAllBytes(inputStream)
                if (bytes != null) {
                    viewModel.uploadImage(bytes, imageUri)
                }
            }
        } catch (e: IOException) {
            AnalyticsLogger.log(e.message!!)
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * Only the root view and its direct children are switched. Deeper descendants keep their own
     * enabled state.
     */
    private fun setMobileFieldsEnabled(enabled: Boolean) {
        if (!enabled) {
            val parentView = binding!!.rootView
            parentView.isEnabled = false
            for (i in 0 until parentView.childCount) {
                val child = parentView.getChildAt(i)
                child.isEnabled = false
            }
        } else {
            val parentView = binding!!.rootView
            parentView.isEnabled = true
            for (i in 0 until parentView.childCount) {
                val child = parentView.getChildAt(i)
                child.isEnabled = true
            }
        }
    }

    /**
     * The upload result body is not read. The local URI string becomes the stored and shown
     * profile path, and with no URI an image error dialog appears.
     */
    private fun saveProfileImage(resource: Resource) {
        if (imageUri != null) {
            hasProfileImage = true
            val pref = PreferenceStore.getSession()
            pref.profilePathLocal = imageUri.toString()
            PreferenceStore.saveSession(pref)
            viewModel.profilePath.value = imageUri.toString()
        } else {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                resources.getString(R.string.image_error),
                resources.getString(R.string.incomplete_profile)
            )
        }
    }

    /**
     * Hides the keyboard and shows the validation message from result.data under the
     * incomplete-data title.
     */
    private fun showIncompleteDataSnackbar(result: StatusData) {
        try {
            UiHelper.hideKeyboard(activity)
            UiHelper.showErrorDialogSafely(binding!!.root, result.data.toString(), resources.getString(R.string.incomplete_data))
        } catch (e: Exception) {
            AppLogger.error(EditProfileFragment::class.java.simpleName, e.message)
            if (e.message != null) AnalyticsLogger.log(e.message!!)
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * Shows the message first and then moves focus to the failing field.
     */
    private fun showFieldError(view: RPAutoCompleteTextView, result: StatusData) {
        UiHelper.hideKeyboard(activity)
        UiHelper.showErrorDialogSafely(binding!!.root, result.data.toString(), resources.getString(R.string.incomplete_data))
        view.requestFocus()
    }

    /**
     * Parsing the phone text to Long drops leading zeros, so "0501234567" is shown as "+<code>
     * 501234567" and the user sees the number without the zero. The yes callback, whose button
     * shows the edit string, only dismisses. The no callback, whose button shows the yes string,
     * also focuses cityEdit.
     */
    private fun showMobileConfirmDialog() {
        val countryPhoneCode = PreferenceStore.getSession().countryPhoneCode
        val confirm = "+" + countryPhoneCode + " " + binding!!.cityEdit.text.toString().toLong()

        // The old dialog is dismissed and cleared so that only one confirmation stays on screen.
        if (mobileDialog != null) {
            mobileDialog!!.dismiss()
            mobileDialog = null
        }

        mobileDialog = CustomDialog(getContext(), getString(R.string.num_confirmation), getString(R.string.is_ph_corect), confirm, true)
        mobileDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mobileDialog!!.setYesButtonText(resources.getString(R.string.edit))
        mobileDialog!!.setNoButtonText(resources.getString(R.string.yes))
        mobileDialog!!.setCancelable(false)
        mobileDialog!!.show()

        mobileDialog!!.setYesCallback {
            mobileDialog!!.dismiss()
        }
        mobileDialog!!.setNoCallback {
            mobileDialog!!.dismiss()
            binding!!.cityEdit.requestFocus()
        }
    }

    /**
     * The sheet is told whether an image exists by checking profilePath for a non-empty value. The
     * key PROFILE_MAGE_AVAIL must match, spelled as it is, the one the sheet reads.
     */
    private fun createImagePickerSheet(): ImagePickerBottomSheet {
        hasProfileImage = viewModel.profilePath.value != null && viewModel.profilePath.value.toString().isNotEmpty()
        val bundle = Bundle()
        bundle.putBoolean("PROFILE_MAGE_AVAIL", hasProfileImage)
        val bottomSheet = ImagePickerBottomSheet()
        bottomSheet.arguments = bundle
        return bottomSheet
    }

    /**
     * A new sheet is made on each call and stored, so later permission and image results read the
     * last sheet shown. Its host and listener are set after show is called, and any error is only
     * logged.
     */
    private fun showImagePickerSheet() {
        try {
            imagePickerSheet = createImagePickerSheet()
            if (!imagePickerSheet!!.isAdded) {
                val manager: FragmentManager? = getActivity()?.supportFragmentManager
                if (manager != null) {
                    imagePickerSheet!!.show(manager, imagePickerSheet!!.tag)
                }
            }
            imagePickerSheet!!.setHostAndListener(this@EditProfileFragment, this@EditProfileFragment)
        } catch (e: Exception) {
            AppLogger.error(EditProfileFragment::class.java.simpleName, e.message)
            if (e.message != null) AnalyticsLogger.log(e.message!!)
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * Passes the transaction and order ids and the origin on, and marks the target as opened from
     * this edit screen.
     */
    private fun openPaymentScreen() {
        val fragment: Fragment = DineTransactionDetailFragment()
        val args = Bundle()
        args.putString("TXN_OID", txnOid)
        args.putString("ORDER_ID", orderId)
        args.putString("COMING_FROM", comingFrom)
        args.putBoolean("IS_COME_FROM_EDIT", true)
        fragment.arguments = args
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 3)
    }

    /**
     * Forwards comingFrom under the same IS_COME_FROM key that initializeView reads, together with
     * the edit marker.
     */
    private fun openProfileScreen() {
        val fragment: Fragment = ProfileFragment()
        val args = Bundle()
        args.putString("IS_COME_FROM", comingFrom)
        args.putBoolean("IS_COME_FROM_EDIT", true)
        fragment.arguments = args
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 3)
    }

    /**
     * Acts only on the dropdown whose loading flag is set, and country wins when both are. With
     * neither flag set, nothing changes, including the window's touch flag.
     */
    private fun setCountryProgress(isLoading: Boolean) {
        if (isLoading) {
            if (countryLoading) {
                binding!!.countryProgress.visibility = View.VISIBLE
                binding!!.countryDropdown.visibility = View.GONE
                binding!!.countryEdit.isEnabled = false
                activity?.window
                    ?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else if (nationalityLoading) {
                binding!!.nationalityProgress.visibility = View.VISIBLE
                binding!!.nationalityDropdown.visibility = View.GONE
                binding!!.nationalityEdit.isEnabled = false
                activity?.window
                    ?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        } else {
            if (countryLoading) {
                binding!!.countryProgress.visibility = View.GONE
                binding!!.countryDropdown.visibility = View.VISIBLE
                binding!!.countryEdit.isEnabled = true
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else if (nationalityLoading) {
                binding!!.nationalityProgress.visibility = View.GONE
                binding!!.nationalityDropdown.visibility = View.VISIBLE
                binding!!.nationalityEdit.isEnabled = true
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    /**
     * heightValue carries the loader visibility and postalCode the button text: empty while
     * loading, the update string otherwise. The window stays untouchable until this is called with
     * false.
     */
    private fun setUpdateButtonState(isLoading: Boolean) {
        if (isLoading) {
            // Show loading indicator
            viewModel.heightValue.value = View.VISIBLE
            viewModel.postalCode.value = ""
            binding!!.changeProfileText.isClickable = false

            // Disable user interaction
            activity?.window
                ?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            // Hide loading indicator
            viewModel.heightValue.value = View.INVISIBLE
            viewModel.postalCode.value = getString(R.string.update)
            binding!!.changeProfileText.isClickable = true

            // Re-enable user interaction
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * The local values 0 and 4 equal View.VISIBLE and View.INVISIBLE. weightValue and
     * maritalStatusId always get opposite values, so one view is shown while the other is hidden.
     */
    private fun setImageProgress(isLoading: Boolean) {
        val VISIBLE = 0
        val INVISIBLE = 4

        if (isLoading) {
            // Show loading indicator
            viewModel.weightValue.value = VISIBLE
            viewModel.maritalStatusId.value = INVISIBLE
            // Disable user interaction
            activity?.window
                ?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            // Hide loading indicator
            viewModel.weightValue.value = INVISIBLE
            viewModel.maritalStatusId.value = VISIBLE
            // Re-enable user interaction
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Does nothing when no profile path is held. Otherwise it clears both session image paths and
     * shows the first-name initial, or the empty image view when there is no name.
     */
    private fun resetProfileImage() {
        if (viewModel.profilePath.value != null) {
            viewModel.getProgressVisibleLiveData().value = true
            viewModel.profilePath.value = null
            val pref = PreferenceStore.getSession()
            pref.profilePathLocal = ""
            pref.profileCompletePath = ""
            PreferenceStore.saveSession(pref)

            // Set default profile image based on available data
            if (viewModel.firstName.value != null && !viewModel.firstName.value!!.isEmpty()) {
                val firstChar = viewModel.firstName.value!!.substring(0, 1)
                val capitalizedFirstChar = firstChar.uppercase(Locale.getDefault())
                binding!!.firstLetterEditText.text = capitalizedFirstChar
                binding!!.firstLetterEditText.visibility = View.VISIBLE
                binding!!.avatarImage.visibility = View.INVISIBLE
            } else {
                binding!!.firstLetterEditText.visibility = View.INVISIBLE
                binding!!.avatarImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each operation tag stops its own loader. For country and nationality both flags are also
     * cleared, after the indicator is hidden, so the next click can fetch again.
     */
    private fun resetLoadingState(resource: Resource) {
        if (resource.error == ResultStatus.UPLOAD_PROFILE_IMAGE) {
            setImageProgress(false)
        } else if (resource.error == ResultStatus.UPDATE_PROFILE_API) {
            setUpdateButtonState(false)
        } else if (resource.error == ResultStatus.COUNTRY_NATIONALITY) {
            setCountryProgress(false)
            countryLoading = false
            nationalityLoading = false
        } else if (resource.error == ResultStatus.REMOVE_IMAGE) {
            setImageProgress(false)
        }
    }

    /**
     * Expects three results, with index 1 checked against READ_EXTERNAL_STORAGE and index 2
     * against CAMERA. The settings dialog appears only when Android no longer offers a rationale
     * for the denied permissions. Other result sizes show nothing.
     */
    private fun handlePermissionDenied(grantResults: IntArray) {
        try {
            if (grantResults.size == 3 && grantResults[1] == PackageManager.PERMISSION_DENIED && grantResults[2] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(
                        permission.CAMERA
                    )
                ) {
                    UiHelper.showPermissionDialog("photo", "Storage & Camera", activity!!)
                }
            } else if (grantResults.size == 3 && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE)) {
                    UiHelper.showPermissionDialog("photo", "Storage", activity!!)
                }
            } else if (grantResults.size == 3 && grantResults[2] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(permission.CAMERA)) {
                    UiHelper.showPermissionDialog("photo", "Camera", activity!!)
                }
            }
        } catch (e: Exception) {
            if (e.message != null) AnalyticsLogger.log(e.message!!)
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * Stores the URI before anything else, so the upload reads it. setYesButtonText gets the no
     * string and setNoButtonText the yes string, and the yes callback is the one that uploads. If
     * building the dialog throws, the upload runs without asking.
     */
    fun showPhotoConfirmDialog(contentUri: Uri?) {
        imageUri = contentUri
        try {
            if (photoDialog != null) {
                photoDialog!!.dismiss()
            }

            photoDialog = CustomDialog(getActivity(), getString(R.string.upload_profile_picture), getString(R.string.do_you_want_to_update_profile_photo), null, true)
            photoDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            photoDialog!!.setYesButtonText(resources.getString(R.string.no))
            photoDialog!!.setNoButtonText(resources.getString(R.string.yes))
            photoDialog!!.setCancelable(false)
            photoDialog!!.show()

            photoDialog!!.setYesCallback {
                uploadImageFromUri()
                photoDialog!!.dismiss()
            }
            photoDialog!!.setNoCallback { photoDialog!!.dismiss() }
        } catch (e: Exception) {
            if (e.message != null) AnalyticsLogger.log(e.message!!)
            AnalyticsLogger.recordException(e)
            uploadImageFromUri()
        }
    }

    /**
     * Rebuilds countryInfo from the updated country name code in the session, then refreshes the
     * flag, dial code, selected country, phone and email from it.
     */
    override fun onEmailMobileUpdated() {
        val session = PreferenceStore.getSession()
        val countryCodeBuilder = CountryCodeBuilder(getActivity())
        countryCodeBuilder.setCountryCode(session.updateCountryNameCode)
        countryCodeBuilder.setLanguage(AppUtils.getSystemLanguage())
        countryInfo = countryCodeBuilder.build()
        viewModel.countryFlag.value = countryInfo?.index
        viewModel.countryCode.value = countryInfo?.dialCode
        viewModel.setSelectedCountry(countryInfo)
        viewModel.phoneNumber.value = session.updateMobileNum
        viewModel.email.value = (session.emailId)
    }

    /**
     * The same date string goes to both LiveData values that loadProfileData fills from the stored
     * date of birth.
     */
    override fun onDateSelected(date: String) {
        viewModel.getGenderLiveData().setValue(date)
        viewModel.dateOfBirth.setValue(date)
    }

    /**
     * Reacts only to the OK press of the error dialog that was registered after a successful
     * update. Select-profile users are logged out, those who came from PAYMENT_DETAILS (any case)
     * return to the payment screen, and everyone else goes to the profile screen.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        if (apiResponse?.status == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            if (comeFromSelectProfile) {
                SessionManager.logoutAsync(context, "LAND_ON_LOGIN_SCREEN")
            } else {
                if (comingFrom != null && !comingFrom!!.isEmpty()) {
                    if (comingFrom.equals("PAYMENT_DETAILS", ignoreCase = true)) {
                        openPaymentScreen()
                    } else {
                        openProfileScreen()
                    }
                } else {
                    openProfileScreen()
                }
            }
        }
    }

    /**
     * Only successful results are passed on, and onImagePicked checks resultCode again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            onImagePicked(requestCode, resultCode, data)
        }
    }

    /**
     * Request code 112 needs all three permissions granted. The sheet's imageSource, matched
     * case-insensitively, then decides between launching the camera, whose URI is kept, and the
     * gallery. imagePickerSheet!! requires a sheet to have been shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 112) {
            if (grantResults.size == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (imagePickerSheet!!.imageSource != null && imagePickerSheet!!.imageSource.equals("camera", ignoreCase = true)) {
                    imageUri = imagePickerSheet!!.launchCamera()
                } else if (imagePickerSheet!!.imageSource != null && imagePickerSheet!!.imageSource.equals(
                        "gallery",
                        ignoreCase = true
                    )
                ) {
                    imagePickerSheet!!.launchGallery()
                }
            } else {
                handlePermissionDenied(grantResults)
            }
        }
    }

    /**
     * Arguments are cleared on the first pause. Their values were already copied into fields by
     * initializeView, which does not run again while the binding is kept.
     */
    override fun onPause() {
        super.onPause()
// Clear the arguments
        if (arguments != null) {
            arguments?.clear()

// Set the arguments to null
            arguments = null
        }
    }

    /**
     * Resets the shared flag and clears the view model's pending disposables. The binding itself
     * is kept for reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.saveFlag(false)
        val disposable = viewModel.getDisposableField()
        disposable?.clear()
    }

    /**
     * Removes the API observer here because observeForever has no lifecycle owner that would drop
     * it.
     */
    override fun onDestroy() {
        apiResultObserver?.let { viewModel.getApiResultLiveData().removeObserver(it) }
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        this.activity = getActivity()
    }

    /**
     * Marks the image as changed before any check passes. Code 300 reads the URI from the result
     * intent, the crop code sends the cropped URI to the confirm dialog, and 301 uses the sheet's
     * URI or the session's image file. Each source must decode to a bitmap before cropping starts.
     */
    private fun onImagePicked(requestCode: Int, resultCode: Int, data: Intent?) {
        imageChanged = true
        viewModel.getProgressVisibleLiveData().setValue(false)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 300) {
                if (data != null) {
                    if (ImageUtils.loadBitmapFromUri(data.data) != null) {
                        activity?.let { CropImageHelper.fromUri(data.data).start(it, this) }
                    } else {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            ViyaApp.getAppContext().resources.getString(R.string.upload_valid_image),
                            ViyaApp.getAppContext().resources.getString(R.string.viya_information)
                        )
                    }
                }
            } else if (requestCode == CropImageHelper.CROP_IMAGE_REQUEST_CODE) {
                // The cropped result's URI, not the original pick, is what goes on to be confirmed
                // and uploaded.
                val result: CropImageView.CropResult = CropImageHelper.getResult(data)
                showPhotoConfirmDialog(result.uri)
            } else if (requestCode == 301) {
                // The sheet's URI is tried first, and both outcomes return so that the session
                // file fallback below does not run.
                if (imagePickerSheet != null && imagePickerSheet!!.imageUri != null) {
                    if (ImageUtils.loadBitmapFromUri(imagePickerSheet!!.imageUri) != null) {
                        activity?.let { CropImageHelper.fromUri(imagePickerSheet!!.imageUri).start(it, this) }
                        return
                    }
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        ViyaApp.getAppContext().resources.getString(R.string.upload_valid_image),
                        ViyaApp.getAppContext().resources.getString(R.string.viya_information)
                    )
                    return
                }
                // With no sheet URI and no intent data, the session's image file is wrapped as a
                // content URI through the FileProvider authority string, so the cropper can read
                // it.
                if (data == null) {
                    if (PreferenceStore.getSession().imageFile != null) {
                        val photoURI = FileProvider.getUriForFile(
                            ViyaApp.getAppContext(), "com.wasl.viya.app.com.welriza.viya.provider",
                            PreferenceStore.getSession().imageFile!!
                        )
                        if (ImageUtils.loadBitmapFromUri(photoURI) != null) {
                            activity?.let { CropImageHelper.fromUri(photoURI).start(it, this) }
                        } else {
                            // Handle the case where the image loading from the URI fails
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                ViyaApp.getAppContext().resources.getString(R.string.upload_valid_image),
                                ViyaApp.getAppContext().resources.getString(R.string.viya_information)
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs once per retained binding. The host activity must implement HideBottomNavigation, or
     * the cast throws.
     */
    protected fun initializeView() {
        hideBottomNavigation = activity as HideBottomNavigation?
        binding!!.lifecycleOwner = this
        binding!!.formViewModel = viewModel
        val pref = PreferenceStore.getSession()

        // Copies the navigation arguments into fields, because onPause later clears them.
        if (arguments != null) {
            comingFrom = requireArguments().getString("IS_COME_FROM")
            txnOid = requireArguments().getString("TXN_OID")
            orderId = requireArguments().getString("ORDER_ID")
            comeFromSelectProfile = requireArguments().getBoolean("IS_COME_FROM_SELECT_PROFILE")
        }

        // Country and phone fields are set only for a logged-in number. Otherwise countryInfo
        // stays unbuilt.
        if (pref.userLoginId != null && !pref.userLoginId!!.isEmpty()) {
            val countryCodeBuilder = CountryCodeBuilder(getActivity())
            countryCodeBuilder.setCountryCode(pref.countryNameCode)
            countryCodeBuilder.setLanguage(AppUtils.getSystemLanguage())

            countryInfo = countryCodeBuilder.build()
            viewModel.countryFlag.value = countryInfo?.index
            viewModel.countryCode.value = countryInfo?.dialCode
            viewModel.phoneNumber.value = pref.userLoginId
            pref.countryNameCode = countryInfo?.countryCode
            pref.countryPhoneCode = countryInfo?.dialCode
            viewModel.setSelectedCountry(countryInfo)

            // Nothing changes when any of the three flags is null. The condition reduces to
            // (tenant or employee) and not member, with "X" matched in any case. For example,
            // tenant "X" with member "" leaves email and mobile unverified and the fields enabled,
            // while member "x" marks both verified and disables the root's direct children.
            if (PreferenceStore.getSession().verifyNumberRes?.isTenant != null &&
                PreferenceStore.getSession().verifyNumberRes!!.isMember != null &&
                PreferenceStore.getSession().verifyNumberRes!!.isEmployee != null
            ) {
                if (PreferenceStore.getSession().verifyNumberRes!!.isTenant.equals(
                        "X",
                        ignoreCase = true
                    ) && !PreferenceStore.getSession().verifyNumberRes!!.isMember.equals(
                        "X",
                        ignoreCase = true
                    ) ||
                    PreferenceStore.getSession().verifyNumberRes!!.isEmployee.equals(
                        "X",
                        ignoreCase = true
                    ) && !PreferenceStore.getSession().verifyNumberRes!!.isMember.equals(
                        "X",
                        ignoreCase = true
                    ) ||
                    PreferenceStore.getSession().verifyNumberRes!!.isTenant.equals(
                        "X",
                        ignoreCase = true
                    ) && PreferenceStore.getSession().verifyNumberRes!!.isEmployee.equals(
                        "X",
                        ignoreCase = true
                    ) && !PreferenceStore.getSession().verifyNumberRes!!.isMember.equals(
                        "X",
                        ignoreCase = true
                    )
                ) {
                    viewModel.isEmailVerified.setValue(false)
                    viewModel.isMobileVerified.setValue(false)
                    setMobileFieldsEnabled(true)
                } else {
                    viewModel.isEmailVerified.setValue(true)
                    viewModel.isMobileVerified.setValue(true)
                    setMobileFieldsEnabled(false)
                }
            }
        }

        // An observer is added only when no active one is present, so one API result is not
        // handled twice.
        if (viewModel != null && viewModel.getApiResultLiveData().hasActiveObservers()) {
            viewModel.getApiResultLiveData().removeObservers(this)
        } else {
            observeResponses()
        }

        if (viewModel != null && viewModel.getUiMessageLiveData().hasActiveObservers()) {
            viewModel.getUiMessageLiveData().removeObservers(this)
        } else {
            observeMessages()
        }

        // Starts with both loaders hidden and the window touchable before the form is filled.
        setUpdateButtonState(false)
        setImageProgress(false)

        // Must run after the country code block above, because it reads countryInfo's dial code.
        loadProfileData()

        AppUtils.saveFlag(false)
    }

    override fun onResume() {
        super.onResume()
        // hideBottomNavigation is set in initializeView, so this relies on that having run.
        hideBottomNavigation!!.hide()
    }

    override fun onStop() {
        super.onStop()
        // Clears the untouchable flag so that leaving mid-request does not leave the host window
        // blocking touches.
        getActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Any earlier instance is dismissed first. The single OK button only closes the dialog and
     * leaves the form as it is.
     */
    fun showNoChangeDialog() {
        if (noChangeDialog != null) {
            noChangeDialog!!.dismiss()
        }

        noChangeDialog = CustomDialog(getActivity(), getString(R.string.profile_update), getString(R.string.no_change_available), null, false)
        noChangeDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        noChangeDialog!!.setSingleButtonText(resources.getString(R.string.OK))
        noChangeDialog!!.setCancelable(false)
        noChangeDialog!!.show()

        noChangeDialog!!.setOkCallback { noChangeDialog!!.dismiss() }
    }

    /**
     * Marks the image as changed even if the user declines. The yes callback, whose button shows
     * the no string, asks the view model to remove the image, and the result arrives tagged
     * REMOVE_IMAGE.
     */
    override fun onRemovePhoto() {
        imageChanged = true
        val dialog = CustomDialog(
            getActivity(),
            getString(R.string.delete_profile_picture),
            getString(R.string.image_remove_),
            null,
            true
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setYesButtonText(resources.getString(R.string.no))
        dialog.setNoButtonText(resources.getString(R.string.yes))
        dialog.setCancelable(false)
        dialog.show()

        dialog.setYesCallback {
            viewModel.onRemoveImageClick()
            dialog.dismiss()
        }
        dialog.setNoCallback { dialog.dismiss() }
    }
}
