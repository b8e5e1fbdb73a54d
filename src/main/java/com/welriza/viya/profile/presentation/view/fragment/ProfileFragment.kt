/*
 * Shows the signed-in user's profile screen. It inflates a data-bound layout once and registers
 * forever-observers on the view model's responses and viewEvents streams, then requests the
 * profile. Each successful profile response is kept in profileResponse, copied into the saved
 * session, and pushed through rebindProfile. The bind helpers that rebindProfile calls write
 * display strings into view-model LiveData fields and toggle view visibility directly. The same
 * response stream also carries referral-share and card-delete results, told apart by an API tag in
 * the response's error field. Card deletion runs across onCardClick, the DELETE_CARD success
 * branch and onResult, which share cardDetails and selectedCardPosition.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.welriza.viya.addon.ui.ConfirmTimeAdapter
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.database.UserSession
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.ProfileBinding
import com.welriza.viya.firebase.ProfileAnalytics
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.adapter.SelectProfileAdapter
import com.welriza.viya.booking.entity.MembershipInfo2
import com.welriza.viya.booking.entity.ReferralResponse
import com.welriza.viya.booking.entity.ContractSummary
import com.welriza.viya.booking.entity.TimedNotice
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.changemobile.dialog.EnterPinDialogFragment
import com.welriza.viya.membership.viewmodel.ProfileViewModel
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.profile.presentation.view.adapter.SavedCardAdapter
import com.welriza.viya.decoration.DividerItemDecoration
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.alertDialog.ProgressDialog
import com.wasl.viya.app.R
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as the click listener for its own views and as the saved-card listener handed to
 * SavedCardAdapter. It is also the CommonCallBackListner registered with UiHelper, so the
 * delete-result dialog can call onResult.
 */
class ProfileFragment : BaseFragment(), View.OnClickListener, SavedCardAdapter.ClickListener,
    CommonCallBackListner {
    /**
     * Kept across view recreation. When it is non-null, onCreateView returns its root instead of
     * inflating again, so views, adapters and observers are set up only once per fragment
     * instance.
     */
    private var binding: ProfileBinding? = null
    /**
     * The layout resource that onCreateView inflates on its first pass.
     */
    protected fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    /**
     * Assigned in onAttach from the attach context. It is used for window flags, string lookups
     * and navigation, and reads with !! assume onAttach has already run.
     */
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var selectProfileAdapter: SelectProfileAdapter? = null
    private var shareReferralFragment: ShareReferralBottomSheet? = null
    private var editProfileDialog: EnterPinDialogFragment? = null
    /**
     * Latest successful profile. Every bind helper reads it, and most of them use !!, so
     * rebindProfile must only run after it is assigned.
     */
    private var profileResponse: UserProfile? = null
    private var shareReferralResponse: ReferralResponse? = null
    /**
     * Holds the delete-card result; its message is what the confirmation dialog shows.
     */
    private var selectedCard: TimedNotice? = null
    private var savedCardAdapter: SavedCardAdapter? = null
    /**
     * This one list instance is given to SavedCardAdapter.cards in setupSavedCardsRecycler.
     * bindSavedCards and onResult then change it in place rather than replacing it.
     */
    private var cardDetails: MutableList<CardDetails>? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Set by onCardClick and read by onResult to pick which row to remove once deletion is
     * acknowledged.
     */
    private var selectedCardPosition = 0
    /**
     * Read from arguments in onCreate. navigateBack maps it to a back-state value, and it is also
     * passed to the PIN dialog.
     */
    private var comingFrom: String? = null
    private var isComingFromEdit = false
    /**
     * Read only when comingFrom is "PAYMENT_DETAILS". It is forwarded to the PIN dialog together
     * with orderId, and only when both are non-empty.
     */
    private var txnOid: String? = null
    private var orderId: String? = null
    /**
     * Parsed from the profile's membershipRenewalDetails JSON string. It is assigned only when
     * that string is non-empty, so a later profile without it leaves the earlier value in place.
     */
    private var membershipResponse: MembershipInfo2? = null
    /**
     * Resolved from Koin through KoinJavaComponent.inject. It is typed nullable, yet most uses
     * dereference it with !!.
     */
    private val viewModel: ProfileViewModel? by org.koin.java.KoinJavaComponent.inject(ProfileViewModel::class.java)
    /**
     * Empty hook that onCreateView calls right after initializeView.
     */
    protected fun onPrepareViews() {

    }

    protected fun initializeView() {
        // The host activity must implement HideBottomNavigation. A non-null activity of another
        // type makes this cast throw ClassCastException, and onResume later dereferences the result with
        // !!.
        hideBottomNavigation = activity as HideBottomNavigation?
        binding!!.setLifecycleOwner(this)
        binding!!.setProfile(viewModel)
        cardDetails = ArrayList()
        // When responses already has observers, the code calls removeObservers(this) and registers
        // nothing. Otherwise it registers the response handler. The viewEvents block below follows
        // the same pattern.
        if (viewModel != null) {
            if (viewModel!!.responses.hasObservers()) {
                viewModel!!.responses.removeObservers(this@ProfileFragment)
            } else {
                observeProfileResponses()
            }
        } else {
            observeProfileResponses()
        }
        if (viewModel != null) {
            if (viewModel!!.viewEvents.hasObservers()) {
                viewModel!!.viewEvents.removeObservers(this@ProfileFragment)
            } else {
                observeMessages()
            }
        } else {
            observeMessages()
        }
        // The request is issued only after the observers above are set up. Its outcome is handled
        // in observeProfileResponses, which ends in rebindProfile.
        viewModel!!.loadProfileIfOnline()
        // The saved-card list starts collapsed. animateViewHeight treats any non-VISIBLE state as
        // collapsed, so the first CLICK_SAVED_CARD event expands it.
        binding!!.savedCardRecycler.visibility = View.GONE
        setupProfileRecycler()
        setupSavedCardsRecycler()
        setupClickListeners()
        // Shows the loading state until the first profile result arrives.
        // setShareInProgress(false) also clears any FLAG_NOT_TOUCHABLE on the window and sets the
        // share label.
        setLoadingVisibility(true)
        setShareInProgress(false)
    }

    /**
     * Empty hook that onCreateView calls after onPrepareViews.
     */
    protected fun onPrepareData() {

    }

    /**
     * Appends " Tier" to the tier name. For example, customerTier "Gold" gives "Gold Tier", while
     * null or "" gives " Tier".
     */
    private fun bindTier() {
        viewModel!!.subtitleText.setValue(nullToEmpty(profileResponse!!.customerTier).toString() + " Tier")
    }

    /**
     * lengthState is always hidden here; only showErrorOnScreen makes it visible. With enable
     * true, the view bound to errorCode is shown and the one bound to statusCode is hidden; false
     * swaps the two.
     */
    private fun setLoadingVisibility(enable: Boolean) {
        viewModel!!.lengthState.setValue(View.GONE)
        if (enable) {
            viewModel!!.errorCode.setValue(View.VISIBLE)
            viewModel!!.statusCode.setValue(View.GONE)
        } else {
            viewModel!!.errorCode.setValue(View.GONE)
            viewModel!!.statusCode.setValue(View.VISIBLE)
        }
    }

    /**
     * Both names non-empty gives "first last". Both empty gives the viya_member string. Exactly
     * one empty gives the plain concatenation, so "Ana" and "" yield "Ana ". If one name is null
     * and the other is non-empty, or both are null, no branch matches and titleText keeps its
     * previous value.
     */
    private fun bindFullName() {
        val firstName: String? = profileResponse!!.firstName
        val lastName: String? = profileResponse!!.lastName
        if (firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty()) {
            viewModel!!.titleText.setValue("$firstName $lastName")
        } else if ((firstName != null && firstName.isEmpty()) && (lastName != null && lastName.isEmpty())) {
            viewModel!!.titleText.setValue(getString(R.string.viya_member))
        } else if (firstName != null && firstName.isEmpty() || lastName != null && lastName.isEmpty()) {
            viewModel!!.titleText.setValue("$firstName $lastName")
        }
    }

    /**
     * Writes the emailId, decrypted through AppUtils.decrypt, into session.updateEmailId, but
     * shows the field exactly as received. bindViyaId repeats the same session write.
     */
    private fun bindEmail() {
        val session: UserSession = PreferenceStore.getSession()
        session.updateEmailId = AppUtils.decrypt(profileResponse!!.emailId)
        PreferenceStore.saveSession(session)
        viewModel!!.buttonText.setValue(nullToEmpty(profileResponse!!.emailId))
    }

    /**
     * The label is the viya_id resource text, then ": ", then the id. For example, id "V123" shows
     * as "<label>: V123", and an empty id leaves only "<label>: ".
     */
    private fun bindViyaId() {
        val session: UserSession = PreferenceStore.getSession()
        session.updateEmailId = AppUtils.decrypt(profileResponse!!.emailId)
        PreferenceStore.saveSession(session)
        viewModel!!.errorText.setValue(
            getContext()?.resources?.getString(R.string.viya_id) + ": " + nullToEmpty(profileResponse!!.viyaId)
        )
    }

    /**
     * Built from the saved session, not from the profile. Country code "971" and login id
     * "501234567" give "+971 501234567".
     */
    private fun bindPhoneNumber() {
        viewModel!!.hintText.setValue(
            "+" + PreferenceStore.getSession().countryPhoneCode + " " + PreferenceStore.getSession().userLoginId
        )
    }

    /**
     * Treats null and "" the same and returns "" for both. Any other value is returned as it is.
     */
    private fun nullToEmpty(value: String?): String {
        return if (value == null || value.isEmpty()) "" else value
    }

    /**
     * A stored image is used only when its path ends in ".jpg", ".png" or ".jpeg". The check is
     * case-sensitive, so ".JPG" falls through to the initial letter. An accepted path is also
     * saved as the session's profileCompletePath.
     */
    private fun bindProfileImage() {
        val imagePath: String? = profileResponse!!.profileImage
        if (TextHelper.isNonEmpty(imagePath)) {
            if (imagePath!!.endsWith(".jpg") || imagePath.endsWith(".png") || imagePath.endsWith(".jpeg")) {
                binding!!.firstLetterProfileText.visibility = View.INVISIBLE
                binding!!.imageProfile.visibility = View.VISIBLE
                viewModel!!.headerText.setValue(imagePath)
                val session: UserSession = PreferenceStore.getSession()
                session.profileCompletePath = imagePath
                PreferenceStore.saveSession(session)
                return
            }
        }
        PreferenceStore.saveSession(PreferenceStore.getSession())
        // Fallback order: the upper-cased first letter of firstName in the default locale (for
        // example "sara" gives "S"), otherwise the profile_ico drawable.
        val firstName: String? = profileResponse!!.firstName
        if (firstName != null && !firstName.isEmpty()) {
            binding!!.firstLetterProfileText.visibility = View.VISIBLE
            binding!!.imageProfile.visibility = View.INVISIBLE
            binding!!.firstLetterProfileText.setText(
                firstName.substring(
                    0,
                    1
                ).uppercase(Locale.getDefault())
            )
        } else {
            binding!!.imageProfile.visibility = View.VISIBLE
            binding!!.firstLetterProfileText.visibility = View.INVISIBLE
            binding!!.imageProfile.setImageResource(R.drawable.profile_ico)
        }
    }

    /**
     * A non-empty code is shown through labelText. A null or empty code hides refferalLayout.
     */
    private fun bindReferralCode() {
        val referralText: String? = profileResponse!!.referralCode
        if (referralText != null && !referralText.isEmpty()) {
            viewModel!!.labelText.setValue(referralText)
        } else {
            binding!!.refferalLayout.visibility = View.GONE
        }
    }

    private fun bindAddress() {
        viewModel!!.cardLastFourText.setValue(nullToEmpty(profileResponse!!.address))
    }

    /**
     * A non-empty gender is passed through TextHelper.capitalizeSentence before display. Otherwise
     * the empty text is shown.
     */
    private fun bindGender() {
        if (TextHelper.isNonEmpty(profileResponse!!.gender)) {
            viewModel!!.bankNameText.setValue(
                nullToEmpty(TextHelper.capitalizeSentence(profileResponse!!.gender))
            )
        } else {
            viewModel!!.bankNameText.setValue(nullToEmpty(profileResponse!!.gender))
        }
    }

    private fun bindCity() {
        viewModel!!.cardBrandText.setValue(nullToEmpty(profileResponse?.cityName))
    }

    /**
     * Shows the country name only when both the country object and its name are present; otherwise
     * it shows an empty string.
     */
    private fun bindCountry() {
        if (profileResponse!!.country != null && profileResponse!!.country.name != null) {
            viewModel!!.cardTypeText.setValue(profileResponse!!.country.name)
        } else {
            viewModel!!.cardTypeText.setValue("")
        }
    }

    private fun bindNationality() {
        viewModel!!.cardStatusText.setValue(
            nullToEmpty(
                profileResponse?.nationality?.name
            )
        )
    }

    /**
     * The car row appears only when the session's verifyNumberRes.isMember equals "X" (ignoring
     * case) and the profile carries memberCarDetails. The button reads "view" when the list has
     * items and "add_" otherwise. Every other case returns no early exit and hides the row.
     */
    private fun bindCarDetails() {
        if (PreferenceStore.getSession().verifyNumberRes?.isMember != null && PreferenceStore.getSession().verifyNumberRes?.isMember.equals("X", ignoreCase = true)) {
            if (profileResponse?.memberCarDetails != null) {
                binding!!.carLayout.visibility = View.VISIBLE
                if (TextHelper.hasItems(profileResponse?.memberCarDetails?.memberCarDetailsList)) {
                    binding!!.carButton.text = activity!!.getString(R.string.view)
                } else {
                    binding!!.carButton.text = activity!!.getString(R.string.add_)
                }
                return
            }
        }
        binding!!.carLayout.visibility = View.GONE
    }

    /**
     * A missing or empty dateOfBirth shows as ""; otherwise the value goes through
     * DateUtils2.convertDate with the two patterns shown.
     */
    private fun bindBirthDate() {
        if (profileResponse!!.dateOfBirth != null && profileResponse!!.dateOfBirth.isNotEmpty()) {
            viewModel!!.cardHolderText.setValue(
                DateUtils2.convertDate(
                    "dd MMM yyyy",
                    "dd-MM-yyyy",
                    profileResponse!!.dateOfBirth
                )
            )
        } else {
            viewModel!!.cardHolderText.setValue("")
        }
    }

    /**
     * Calls each bind helper in turn. It needs profileResponse set and, for bindRenewMembership,
     * membershipResponse already parsed; the SUCCESS branch does both before calling it.
     */
    private fun rebindProfile() {
        bindProfileImage()
        bindFullName()
        bindTier()
        bindPhoneNumber()
        bindEmail()
        bindViyaId()
        bindSavedCards()
        bindEmploymentAndRenewal()
        bindReferralCode()
        bindFamilyMembers()
        bindBirthDate()
        bindGender()
        bindCountry()
        bindCity()
        bindAddress()
        bindNationality()
        bindCarDetails()
        bindRenewMembership()
    }

    /**
     * A non-empty profiles list is handed to the adapter created in setupProfileRecycler. A null
     * or empty list hides membersLayout.
     */
    private fun bindFamilyMembers() {
        if (profileResponse!!.profiles != null && !profileResponse!!.profiles.isEmpty()) {
            selectProfileAdapter!!.profileList = profileResponse!!.profiles
        } else {
            binding!!.membersLayout.visibility = View.GONE
        }
    }

    /**
     * otherDetailsLayout is shown when any of these is present: an employer name, tenantDetails,
     * or golfMembershipDetails. Each of those three then controls its own label and value rows
     * below.
     */
    private fun bindEmploymentAndRenewal() {
        if (TextHelper.isNonEmpty(profileResponse!!.employerName) || profileResponse!!.tenantDetails != null || profileResponse!!.golfMembershipDetails != null) {
            binding!!.otherDetailsLayout.visibility = View.VISIBLE
        } else {
            binding!!.otherDetailsLayout.visibility = View.GONE
        }
        if (TextHelper.isNonEmpty(profileResponse!!.employerName)) {
            binding!!.employerNameTxt.visibility = View.VISIBLE
            binding!!.employerNameValue.visibility = View.VISIBLE
            viewModel!!.messageText.setValue(profileResponse!!.employerName)
        } else {
            binding!!.employerNameTxt.visibility = View.GONE
            binding!!.employerNameValue.visibility = View.GONE
        }
        if (profileResponse!!.tenantDetails != null) {
            binding!!.renewelDateTxt.visibility = View.VISIBLE
            binding!!.renewelDateValue.visibility = View.VISIBLE
            viewModel!!.valueText.setValue(
                DateUtils2.convertDate(
                    "dd MMM yyyy",
                    "dd-MM-yyyy",
                    profileResponse!!.tenantDetails.renewalDate
                )
            )
            viewModel!!.expiryText.setValue(
                profileResponse!!.tenantDetails.currency + " " + profileResponse!!.tenantDetails.contractAmount
            )

            // Every path of this branch writes valueText and expiryText again, so these are the
            // values the screen ends with. For example, contractAmount "0" with a null renewalDate
            // takes the else path: valueText becomes "" and, because parseDouble gives 0.0,
            // expiryText becomes "" too. Currency "AED" with amount "12000" and a date shows "AED
            // 12000".
            val tenantDetails: ContractSummary = profileResponse!!.tenantDetails
            if (tenantDetails.contractAmount != null && tenantDetails.renewalDate != null) {
                viewModel!!.valueText.setValue(
                    DateUtils2.convertDate(
                        "dd MMM yyyy",
                        "dd-MM-yyyy",
                        tenantDetails.renewalDate
                    )
                )
                viewModel!!.expiryText.setValue(
                    tenantDetails.currency + " " + tenantDetails.contractAmount
                )
            } else {
                if (tenantDetails.renewalDate != null && !tenantDetails.renewalDate!!.isEmpty()) {

                    viewModel!!.valueText.setValue(
                        DateUtils2.convertDate(
                            "dd MMM yyyy",
                            "dd-MM-yyyy",
                            tenantDetails.renewalDate
                        )
                    )
                } else {
                    viewModel!!.valueText.setValue("")
                }
                if (tenantDetails.contractAmount != null && FormatUtils.parseDouble(
                        tenantDetails.contractAmount
                    ) != 0.0
                ) {
                    viewModel!!.expiryText.setValue(
                        tenantDetails.currency + " " + tenantDetails.contractAmount
                    )
                } else {
                    viewModel!!.expiryText.setValue("")
                }
            }

        } else {
            binding!!.renewelDateTxt.visibility = View.GONE
            binding!!.renewelDateValue.visibility = View.GONE
        }

        // Each golf field shows its label and value pair only when non-empty. The amount line is
        // "currency amount" and has no rows of its own to hide. With no golf details at all, every
        // golf pair is hidden.
        if (profileResponse!!.getGolfMembershipDetails() != null) {

            if (TextHelper.isNonEmpty(
                    profileResponse!!.getGolfMembershipDetails()
                        ?.membershipAmount
                )
            ) {
                viewModel!!.amountText.setValue(
                    profileResponse!!.getGolfMembershipDetails()
                        ?.currency + " " + profileResponse!!.getGolfMembershipDetails()
                        ?.membershipAmount
                )

            } else {
                viewModel!!.amountText.setValue("")
            }

            if (TextHelper.isNonEmpty(profileResponse!!.getGolfMembershipDetails()?.membershipType)) {
                viewModel!!.tipText.setValue(
                    profileResponse!!.getGolfMembershipDetails()?.membershipType
                )
                binding!!.memberShipTypeTxt.setVisibility(View.VISIBLE)
                binding!!.memberShipTypeValue.setVisibility(View.VISIBLE)

            } else {
                viewModel!!.tipText.setValue("")
                binding!!.memberShipTypeTxt.setVisibility(View.GONE)
                binding!!.memberShipTypeValue.setVisibility(View.GONE)
            }

            if (TextHelper.isNonEmpty(profileResponse!!.getGolfMembershipDetails()?.membershipCategory)) {
                viewModel!!.actionText.setValue(
                    profileResponse!!.getGolfMembershipDetails()?.membershipCategory
                )
                binding!!.memberShipCategoryTxt.setVisibility(View.VISIBLE)
                binding!!.memberShipCategoryValue.setVisibility(View.VISIBLE)

            } else {
                viewModel!!.actionText.setValue("")
                binding!!.memberShipCategoryTxt.setVisibility(View.GONE)
                binding!!.memberShipCategoryValue.setVisibility(View.GONE)
            }
            if (TextHelper.isNonEmpty(profileResponse!!.getGolfMembershipDetails()?.membershipNumber)) {
                viewModel!!.placeholderText.setValue(
                    profileResponse!!.getGolfMembershipDetails()?.membershipNumber
                )
                binding!!.golfMemberShipNumberTxt.setVisibility(View.VISIBLE)
                binding!!.golfMemberShipNumberValue.setVisibility(View.VISIBLE)

            } else {
                viewModel!!.placeholderText.setValue("")
                binding!!.golfMemberShipNumberTxt.setVisibility(View.GONE)
                binding!!.golfMemberShipNumberValue.setVisibility(View.GONE)
            }

            if (TextHelper.isNonEmpty(profileResponse!!.getGolfMembershipDetails()?.renewalDate)) {
                viewModel!!.captionText.setValue(
                    DateUtils2.convertDate(
                        "dd MMM yyyy",
                        "dd-MM-yyyy",
                        profileResponse!!.getGolfMembershipDetails()?.renewalDate
                    )
                )
                binding!!.golfMemberShipExpiryValue.setVisibility(View.VISIBLE)
                binding!!.golfMemberShipExpiryTxt.setVisibility(View.VISIBLE)

            } else {
                viewModel!!.captionText.setValue("")
                binding!!.golfMemberShipExpiryValue.setVisibility(View.GONE)
                binding!!.golfMemberShipExpiryTxt.setVisibility(View.GONE)
            }
        } else {
            binding!!.golfMemberShipExpiryValue.setVisibility(View.GONE)
            binding!!.golfMemberShipExpiryTxt.setVisibility(View.GONE)
            binding!!.memberShipCategoryTxt.setVisibility(View.GONE)
            binding!!.memberShipCategoryValue.setVisibility(View.GONE)
            binding!!.golfMemberShipNumberTxt.setVisibility(View.GONE)
            binding!!.golfMemberShipNumberValue.setVisibility(View.GONE)
            binding!!.golfMemberShipExpiryValue.setVisibility(View.GONE)
            binding!!.golfMemberShipExpiryTxt.setVisibility(View.GONE)
            binding!!.memberShipTypeTxt.setVisibility(View.GONE)
            binding!!.memberShipTypeValue.setVisibility(View.GONE)
        }
    }

    /**
     * Clears and refills the shared list in place. saveCardLayout is shown whenever the profile's
     * card list is non-null, even if that list is empty.
     */
    private fun bindSavedCards() {
        cardDetails!!.clear()
        if (profileResponse!!.cardDetails != null) {
            cardDetails!!.addAll(profileResponse!!.cardDetails)
            binding!!.saveCardLayout.visibility = View.VISIBLE
        } else {
            binding!!.saveCardLayout.visibility = View.GONE
        }
    }

    /**
     * Shown only for sessions whose isMember equals "X" and that have parsed renewal details.
     * While a renewal is in progress, the button is replaced by the inProgressRenewal view.
     * Otherwise isRenewed false labels the button "renew" and true labels it "view". A null
     * isRenewed leaves the label unchanged, and onClick routes on that label.
     */
    private fun bindRenewMembership() {

        if (PreferenceStore.getSession().verifyNumberRes?.isMember != null && PreferenceStore.getSession().verifyNumberRes?.isMember.equals(
                "X", ignoreCase = true
            )
        ) {
            if (membershipResponse != null) {
                binding!!.renewMembership.visibility = View.VISIBLE
                if (membershipResponse!!.isRenewalInProgress != null && membershipResponse!!.isRenewalInProgress!!) {
                    binding!!.renewMembershipButton.visibility = View.GONE
                    binding!!.inProgressRenewal.visibility = View.VISIBLE
                } else {
                    binding!!.inProgressRenewal.visibility = View.GONE
                    binding!!.renewMembershipButton.visibility = View.VISIBLE
                    if (membershipResponse?.isRenewed == false) {
                        binding!!.renewMembershipButton.text = getString(R.string.renew)
                    } else if (membershipResponse?.isRenewed == true) {
                        binding!!.renewMembershipButton.text = getString(R.string.view)
                    }
                }
            } else {
                binding!!.renewMembership.visibility = View.GONE
            }
        } else {
            binding!!.renewMembership.visibility = View.GONE
        }

    }

    /**
     * Registered with observeForever, so it is not tied to the fragment's lifecycle. Events are
     * routed first by status and then by the error field, which here carries the API tag
     * (VIEW_PROFILE_API, SHARE_REFERRAL or DELETE_CARD) rather than a message.
     */
    private fun observeProfileResponses() {
        viewModel!!.responses.observeForever(Observer<Resource> { apiResponse ->
            UiHelper.hideKeyboard(getActivity())
            when (apiResponse.status) {
                ResultStatus.LOADING -> {
                    if (apiResponse.error == ResultStatus.VIEW_PROFILE_API) {
                        setLoadingVisibility(true)
                    } else if (apiResponse.error == ResultStatus.SHARE_REFERRAL) {
                        setShareInProgress(true)
                    }
                }

                ResultStatus.SUCCESS -> {
                    if (apiResponse.error == ResultStatus.VIEW_PROFILE_API) {
                        setLoadingVisibility(false)
                        // The payload is cast to UserProfile. The renewal details then arrive as a
                        // JSON string that Gson turns into MembershipInfo2.
                        profileResponse = apiResponse.data as UserProfile?
                        if (profileResponse?.membershipRenewalDetails != null && profileResponse?.membershipRenewalDetails!!.isNotEmpty()) {
                            val gson = Gson()
                            membershipResponse = gson.fromJson(
                                profileResponse?.membershipRenewalDetails!!,
                                MembershipInfo2::class.java
                            )
                        }
                        // Set true after a successful profile load and reset to false in onDestroyView.
                        AppUtils.saveFlag(true)
                        val session = PreferenceStore.getSession()
                        session.profileRes = profileResponse
                        // The completion value is stored as read (the flag above reveals it), next to the raw
                        // profile object.
                        session.profileCompleted = profileResponse!!.profileCompleted
                        PreferenceStore.saveSession(session)
                        rebindProfile()
                        // The analytics call is wrapped so that an exception is logged and
                        // recorded instead of escaping the observer after the screen has been
                        // bound.
                        try {
                            ProfileAnalytics.trackProfileEvent(
                                activity,
                                "My_Profile_Details",
                                "ProfileScreen",
                                ProfileFragment::class.java.simpleName,
                                null,
                                null,
                                false,
                                null
                            )
                        } catch (e: Exception) {
                            AppLogger.error(ProfileFragment::class.java.simpleName, e.message)
                            e.message?.let { AnalyticsLogger.log(it) }
                            AnalyticsLogger.recordException(e)
                        }

                    } else if (apiResponse.error == ResultStatus.SHARE_REFERRAL) {
                        // Turns the share button back on (onClick turned it off) and restores
                        // touch input. The bottom sheet opens only when referralContent is
                        // non-empty.
                        setShareInProgress(false)
                        binding!!.shareText.setEnabled(true)
                        shareReferralResponse = apiResponse.data as ReferralResponse?
                        if (shareReferralResponse!!.referralContent != null && !shareReferralResponse!!.referralContent!!
                                .isEmpty()
                        ) {
                            showShareReferralDialog()
                        }
                    } else if (apiResponse.error == ResultStatus.DELETE_CARD) {
                        // Dismisses the confirmation dialog and registers this fragment as the
                        // dialog callback, so acknowledging the message triggers onResult, which
                        // removes the row. The visibility check below runs before that removal, so
                        // with one card left the sections stay visible until onResult runs.
                        selectedCard = apiResponse.data as TimedNotice?
                        progressDialog!!.dismiss()
                        UiHelper.setErrorDialogCallback(this@ProfileFragment)
                        UiHelper.showErrorDialogSafely(binding!!.root, selectedCard!!.message, resources.getString(R.string.card_details_deleted))
                        if (cardDetails!!.isEmpty()) {
                            binding!!.saveCardLayout.visibility = View.GONE
                            binding!!.savedCardRecycler.visibility = View.GONE
                        } else {
                            binding!!.saveCardLayout.visibility = View.VISIBLE
                            binding!!.savedCardRecycler.visibility = View.VISIBLE
                        }
                    }
                }

                // A profile failure hands the message back to the view model as a new FAIL
                // resource. The payload goes through string interpolation here, whereas the
                // FAIL_400 branch passes it unchanged.
                ResultStatus.FAIL -> if (apiResponse.error == ResultStatus.VIEW_PROFILE_API) {
                    setLoadingVisibility(false)
                    viewModel!!.postResponse(Resource(ResultStatus.FAIL, "${apiResponse.data}", null))
                } else if (apiResponse.error == ResultStatus.SHARE_REFERRAL) {
                    setShareInProgress(false)
                    binding!!.shareText.setEnabled(true)
                    // If the message equals the default_error text (ignoring case), that resource
                    // text is shown; otherwise the message is shown as given. Both cases use the
                    // connection title.
                    if (apiResponse.data.toString().equals(
                            ViyaApp.getInstance().getString(R.string.default_error),
                            ignoreCase = true
                        )
                    ) {
                        UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.getInstance()
                                .getString(R.string.default_error),
                            resources.getString(R.string.connection))
                    } else {
                        UiHelper.showErrorDialogSafely(binding!!.root, apiResponse.data as String?, resources.getString(R.string.connection))
                    }
                } else if (apiResponse.error == ResultStatus.DELETE_CARD) {
                    progressDialog?.dismiss()
                    if (apiResponse.data.toString().equals(
                            ViyaApp.getInstance().getString(R.string.default_error),
                            ignoreCase = true
                        )
                    ) {
                        UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.getInstance()
                                .getString(R.string.default_error),
                            resources.getString(R.string.connection))
                    } else {
                        UiHelper.showErrorDialogSafely(binding!!.root, apiResponse.data as String?, resources.getString(R.string.connection))
                    }
                }

                // Asks the view model to refresh the token, passing along the tag from the error
                // field.
                ResultStatus.AUTH_FAIL -> viewModel!!.refreshAuthToken(apiResponse.error)
                ResultStatus.FAIL_400 -> if (apiResponse.error == ResultStatus.VIEW_PROFILE_API) {
                    setLoadingVisibility(false)
                    viewModel!!.postResponse(Resource(ResultStatus.FAIL_400, apiResponse.data, null))
                } else if (apiResponse.error == ResultStatus.SHARE_REFERRAL) {
                    setShareInProgress(false)
                    binding!!.shareText.setEnabled(true)
                    setLoadingVisibility(false)

                    UiHelper.showErrorDialogSafely(binding!!.root, apiResponse.data as String?, resources.getString(R.string.viya_information))

                } else if (apiResponse.error == ResultStatus.DELETE_CARD) {
                    progressDialog?.dismiss()

                    UiHelper.showErrorDialogSafely(binding!!.root, apiResponse.data as String?, resources.getString(R.string.viya_information))
                }

                // Swaps the content for the inline error layout and shows the payload as the error
                // text.
                ResultStatus.ERROR_LAYOUT -> {
                    setLoadingVisibility(false)
                    showErrorOnScreen(ResultStatus.ON_SHOW_ERROR, "${apiResponse.data}")
                }

                else -> {}
            }
        })
    }

    /**
     * While a share is in progress, pageIndex is set to 0, the title is blanked, and the whole
     * window gets FLAG_NOT_TOUCHABLE, so no view takes touch input. The SHARE_REFERRAL branches
     * for SUCCESS, FAIL and FAIL_400 call this with false, which sets pageIndex 4 and the share
     * label and clears the flag.
     */
    private fun setShareInProgress(isInProgress: Boolean) {
        if (isInProgress) {
            viewModel!!.pageIndex.setValue(0)
            viewModel!!.pageTitle.setValue("")
            binding!!.shareText.setClickable(false)
            activity!!.getWindow()
                .setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
        } else {
            viewModel!!.pageIndex.setValue(4)
            viewModel!!.pageTitle.setValue(getString(R.string.share))
            binding!!.shareText.setClickable(true)
            activity!!.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Also registered with observeForever. It handles UI events from the view model rather than
     * API results, and hides the keyboard on each one.
     */
    private fun observeMessages() {
        viewModel!!.viewEvents.observeForever(Observer<StatusData> { messgeNotifyStatus ->
            UiHelper.hideKeyboard(getActivity())
            when (messgeNotifyStatus.status) {
                // A connectivity failure during share only turns the button back on and shows a
                // dialog. Other NO_INTERNET events are re-posted to the view model as a
                // NO_INTERNET resource.
                ResultStatus.NO_INTERNET -> if (messgeNotifyStatus.data == ResultStatus.SHARE_REFERRAL) {
                    binding!!.shareText.setEnabled(true)
                    UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.getInstance().getString(R.string.internet_check), resources.getString(R.string.connectivity))
                } else {
                    viewModel!!.postResponse(Resource(ResultStatus.NO_INTERNET, null, null))
                }

                ResultStatus.INVALID_OTP -> {
                    UiHelper.showErrorDialogSafely(binding!!.root, resources.getString(R.string.error_invalid_password), resources.getString(R.string.incorrect_pin))
                }

                ResultStatus.EDIT_CLICK_CHECK -> UiHelper.showErrorDialogSafely(binding!!.root, "${messgeNotifyStatus.data}", resources.getString(R.string.connection))
                // Toggles the saved-card list over 1000 ms, but only when the loaded profile has
                // cards.
                ResultStatus.CLICK_SAVED_CARD -> {
                    if (profileResponse != null && TextHelper.hasItems(
                            profileResponse!!.cardDetails
                        )
                    ) {
                        animateViewHeight(binding!!.savedCardRecycler, 1000)
                    }
                }

                ResultStatus.EDIT_PROFILE -> {
                    // An earlier dialog instance gets dismiss() before it is replaced, so
                    // editProfileDialog always refers to the newest one.
                    if (editProfileDialog != null) {
                        editProfileDialog!!.dismiss()
                    }
                    editProfileDialog = EnterPinDialogFragment()
                    editProfileDialog!!.isComeFrom = comingFrom
                    // orderId and txnOid are filled only for the PAYMENT_DETAILS launch (see
                    // onCreate), and are passed on only when both are non-empty.
                    if (txnOid != null && txnOid!!.isNotEmpty() && orderId != null && orderId!!.isNotEmpty()) {
                        editProfileDialog!!.orderId = orderId
                        editProfileDialog!!.txnOid = txnOid
                    }

                    // Style 0 is DialogFragment.STYLE_NORMAL; AppTheme supplies the dialog's
                    // theme.
                    editProfileDialog!!.setStyle(0, R.style.AppTheme)
                    editProfileDialog!!.setCancelable(true)
                    getActivity()?.supportFragmentManager?.let { editProfileDialog!!.show(it, ProfileFragment::class.java.simpleName) }
                }

                else -> {}
            }
        })
    }

    /**
     * Builds a new bottom sheet each time and shows it on the activity's fragment manager. Any
     * exception is logged and recorded instead of thrown.
     */
    private fun showShareReferralDialog() {
        try {
            shareReferralFragment = createShareReferralDialog(shareReferralResponse)
            if (!shareReferralFragment!!.isAdded) {
                getActivity()?.supportFragmentManager?.let { shareReferralFragment?.show(it, shareReferralFragment?.tag) }
            }
        } catch (e: Exception) {
            AppLogger.error(ConfirmTimeAdapter::class.java.simpleName, e.message)
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * The response travels in the arguments as a Parcelable under the "SHARE_REFERRAL_RESPONSE"
     * key.
     */
    private fun createShareReferralDialog(shareReferralResponse: ReferralResponse?): ShareReferralBottomSheet {
        val fragment = ShareReferralBottomSheet()
        val args = Bundle()
        args.putParcelable("SHARE_REFERRAL_RESPONSE", shareReferralResponse)
        fragment.setArguments(args)
        return fragment
    }

    /**
     * On a second call with the binding already set, inflation and initializeView are skipped;
     * only the back-state value is refreshed and the same root is returned. On the first call the
     * order is inflate, initialize, the two hooks, then navigateBack.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding != null) {
            navigateBack()
            return binding!!.root
        }
        binding = DataBindingUtil.inflate<ProfileBinding>(
            inflater,
            getLayoutId(),
            container,
            false
        )
        initializeView()
        onPrepareViews()
        onPrepareData()
        navigateBack()
        return binding!!.root
    }

    /**
     * "BACK_TO_PREVIOUS" maps to 14 when isComingFromEdit is set and to 5 otherwise.
     * "PAYMENT_DETAILS" maps to 18, "COMING_FROM_NOTIFICATION_LISTING" to 5, and anything else,
     * including null, to 27.
     */
    private fun navigateBack() {
        if (comingFrom != null && comingFrom == "BACK_TO_PREVIOUS") {
            if (isComingFromEdit) {
                HomeActivity.setStateAction(14)
            } else {
                HomeActivity.setStateAction(5)
            }
        } else if (comingFrom != null && comingFrom == "PAYMENT_DETAILS") {
            HomeActivity.setStateAction(18)
        } else if (comingFrom != null && comingFrom == "COMING_FROM_NOTIFICATION_LISTING") {
            HomeActivity.setStateAction(5)
        } else {
            HomeActivity.setStateAction(27)
        }
    }

    /**
     * The adapter starts with a null list and is filled later by bindFamilyMembers. Nested
     * scrolling is off so the list moves with the enclosing page.
     */
    private fun setupProfileRecycler() {
        binding!!.selectProfileRecycler.setHasFixedSize(true)
        binding!!.selectProfileRecycler.setNestedScrollingEnabled(false)
        val layoutManager = LinearLayoutManager(
            ViyaApp.getInstance()
        )
        binding!!.selectProfileRecycler.setLayoutManager(layoutManager)
        selectProfileAdapter = SelectProfileAdapter(activity!!, null)
        binding!!.selectProfileRecycler.setAdapter(selectProfileAdapter)
        binding!!.selectProfileRecycler.setNestedScrollingEnabled(false)
    }

    private fun setupSavedCardsRecycler() {
        savedCardAdapter = SavedCardAdapter(this)
        binding!!.savedCardRecycler.setAdapter(savedCardAdapter)
        binding!!.savedCardRecycler.setHasFixedSize(true)
        binding!!.savedCardRecycler.setNestedScrollingEnabled(false)
        binding!!.savedCardRecycler.addItemDecoration(
            DividerItemDecoration()
        )
        binding!!.savedCardRecycler.setLayoutManager(
            LinearLayoutManager(
                getContext(),
                LinearLayoutManager.VERTICAL, false
            )
        )
        // Hands over the shared cardDetails instance; the cast only narrows the declared type.
        savedCardAdapter!!.cards = cardDetails as List<CardDetails>
        savedCardAdapter!!.notifyDataSetChanged()
    }

    private fun setupClickListeners() {
        binding!!.shareText.setOnClickListener(this)
        binding!!.imageProfile.setOnClickListener(this)
        binding!!.editText.setOnClickListener(this)
        binding!!.carButton.setOnClickListener(this)
        binding!!.renewMembershipButton.setOnClickListener(this)
    }

    /**
     * Acts only for ON_SHOW_ERROR: it shows the view bound to lengthState, hides the other two,
     * and writes the message into errorLayout.textError.
     */
    private fun showErrorOnScreen(msgStatus: ResultStatus?, errorMsg: String?) {
        if (msgStatus == ResultStatus.ON_SHOW_ERROR) {
            viewModel!!.lengthState.setValue(View.VISIBLE)
            viewModel!!.statusCode.setValue(View.GONE)
            viewModel!!.errorCode.setValue(View.GONE)
            val textView: TextView = binding!!.errorLayout.textError
            textView.setText(errorMsg)
        }
    }

    /**
     * Opens a non-cancelable confirmation dialog for the tapped card. The callback set through
     * setYesCallback switches the dialog to loading and asks the view model to delete the card.
     * The dialog then stays open until a DELETE_CARD result dismisses it. The callback set through
     * setNoCallback just dismisses it.
     */
    override fun onCardClick(cardModel: CardDetails, position: Int) {
        selectedCardPosition = position
        progressDialog = ProgressDialog(
            getActivity(),
            activity!!.getString(R.string.delete_card),
            resources.getString(R.string.do_you_want_to_delete_card_details),
            null,
            true
        )
        progressDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setYesButtonText(resources.getString(R.string.cancel))
        progressDialog!!.setCancelable(false)
        progressDialog!!.setNoButtonText(resources.getString(R.string.yes))
        progressDialog!!.show()
        progressDialog!!.setYesCallback(object : ProgressDialog.SecondCallcack {
            override fun onYes() {
                progressDialog!!.setLoading(true, "")
                viewModel!!.deleteCardIfOnline(cardModel!!.getCardId())
            }
        })
        progressDialog!!.setNoCallback(object : ProgressDialog.FirstCallcack {
            override fun onNo() {
                progressDialog!!.dismiss()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.share_text -> {
                // The button stays disabled until a share result or a no-connection event turns it
                // back on.
                binding!!.shareText.isEnabled = false
                viewModel!!.shareReferralIfOnline()
            }

            R.id.car_button -> {
                val carDetailsFragment: Fragment = CarDetailsFragment()
                val bundle =
                    Bundle()
                // Car details travel to CarDetailsFragment as a Parcelable under
                // "MEMBER_CAR_DETAILS" and may be null.
                bundle.putParcelable("MEMBER_CAR_DETAILS", profileResponse?.memberCarDetails)
                carDetailsFragment.setArguments(bundle)
                FragmentNavigator.replaceFragment(
                    activity, carDetailsFragment,
                    R.id.home_container,
                    2
                )
            }

            R.id.edit_text -> viewModel!!.editProfileIfOnline()
            R.id.imageProfile -> FragmentNavigator.replaceFragment(
                getActivity(), ProfileImageFragment(),
                R.id.home_container,
                2
            )

            R.id.renew_membership_button -> {
                // Routes on the label bindRenewMembership set. "renew" opens
                // MembershipRenewalFragment with empty arguments. "view" opens RenewNowFragment
                // with COMING_FROM set to the view label text. Any other label does nothing.
                if (binding!!.renewMembershipButton.getText().equals(getString(R.string.renew))) {
                    val membershipRenewalFragment: Fragment = MembershipRenewalFragment()
                    membershipRenewalFragment.setArguments(Bundle())
                    FragmentNavigator.replaceFragment(
                        activity, membershipRenewalFragment,
                        R.id.home_container,
                        2
                    )
                } else if (binding!!.renewMembershipButton.getText()
                        .equals(getString(R.string.view))
                ) {
                    val membershipRenewalFragment: Fragment = RenewNowFragment()
                    val bundle =
                        Bundle()
                    bundle.putString("COMING_FROM", getString(R.string.view))
                    membershipRenewalFragment.setArguments(bundle)
                    FragmentNavigator.replaceFragment(
                        activity, membershipRenewalFragment,
                        R.id.home_container,
                        2
                    )
                }
            }
        }
    }

    /**
     * Expands when the view is not VISIBLE and collapses otherwise; the arrow turns to 90 degrees
     * on expand and back to 0 on collapse. The animation runs from the current height to the
     * measured height, or to 0 when collapsing. For example, expanding from 0 to a measured 300 px
     * runs 0→300 over the given duration with deceleration. HeightUpdateListener and
     * HeightAnimatorListener handle the per-frame update and the end of the animation.
     */
    fun animateViewHeight(view: View, duration: Int) {
        val expand: Boolean = view.getVisibility() != View.VISIBLE
        if (expand) {
            binding!!.downArrowIcon.setRotation(90f)
        } else {
            binding!!.downArrowIcon.setRotation(0f)
        }
        val startHeight: Int = view.getHeight()
        var endHeight = 0
        if (expand) {
            val widthSpec: Int = View.MeasureSpec.getSize(0)
            view.measure(widthSpec, widthSpec)
            endHeight = view.getMeasuredHeight()
        }
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener(HeightUpdateListener(view))
        animator.addListener(HeightAnimatorListener(expand, view))
        animator.setInterpolator(DecelerateInterpolator())
        animator.setDuration(duration.toLong())
        animator.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the context is not an Activity.
        activity = context as Activity
    }

    /**
     * Copies the launch arguments into fields before any view exists. txnOid and orderId are read
     * only for the "PAYMENT_DETAILS" origin.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            comingFrom = arguments!!.getString("IS_COME_FROM")
            isComingFromEdit = arguments!!.getBoolean("IS_COME_FROM_EDIT")
            if (comingFrom != null && comingFrom == "PAYMENT_DETAILS") {
                txnOid = arguments!!.getString("TXN_OID")
                orderId = arguments!!.getString("ORDER_ID")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the bottom navigation every time the screen resumes, relying on the cast done in
        // initializeView.
        hideBottomNavigation!!.hide()
    }

    /**
     * Clears the saved flag and the view model's disposables. The binding is kept, so a later
     * onCreateView reuses it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.saveFlag(false)
        if (viewModel!!.disposables != null) {
            viewModel!!.disposables?.clear()
        }
    }

    /**
     * Drops the launch arguments after the first pause. The values already copied into fields
     * stay, but a fresh onCreate on this instance would find no arguments.
     */
    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            arguments?.clear()
            setArguments(null)
        }
    }

    /**
     * After the delete result is acknowledged, removes the row at selectedCardPosition and
     * notifies the adapter. For example, with three cards and position 1, it calls
     * notifyItemRemoved(1) and then notifyItemRangeChanged(1, 2). Both sections are hidden once
     * the list is empty.
     */
    override fun onResult(data: ApiResponse?) {
        if (data?.status == ResultStatus.ERROR_DIALOG_OK_CALLBACK && TextHelper.hasItems(cardDetails)) {
            if (!cardDetails!!.isEmpty()) {
                cardDetails!!.removeAt(selectedCardPosition)
                savedCardAdapter!!.notifyItemRemoved(selectedCardPosition)
                savedCardAdapter!!.notifyItemRangeChanged(
                    selectedCardPosition,
                    cardDetails!!.size
                )
                if (cardDetails!!.isEmpty()) {
                    binding!!.saveCardLayout.visibility = View.GONE
                    binding!!.savedCardRecycler.visibility = View.GONE
                } else {
                    binding!!.saveCardLayout.visibility = View.VISIBLE
                    binding!!.savedCardRecycler.visibility = View.VISIBLE
                }
            }
        }
    }
}
