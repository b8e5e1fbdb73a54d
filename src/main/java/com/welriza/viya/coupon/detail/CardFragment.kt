/*
 * Shows a member card. It fills in a QR code built from the member's barcode, along with the name,
 * tier, points and membership details, and it toggles an enlarged QR view. onCreateView inflates
 * the binding, shows the loading state, calls viewModel.checkInternetAndLoad() and registers two
 * observers. Loaded data arrives through resultEvent, while QR, profile and connectivity notices
 * arrive through statusEvent. The loading, error and content areas are shown or hidden through
 * view-model LiveData holding View visibility constants. The host is cast to Activity,
 * HideBottomNavigation and HomeActivity, so it must be all three.
 */
package com.welriza.viya.coupon.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.zxing.WriterException
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.barcode.cart.QrCodeViewModel
import com.welriza.viya.coupon.model.BarCodeInfo
import com.welriza.viya.coupon.model.Member
import com.welriza.viya.databinding.StoreDetailBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.ImageUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject
import java.util.Locale

/**
 * Works with a lazily injected QrCodeViewModel. All UI changes run on the main thread through
 * LiveData observers bound to this fragment.
 */
class CardFragment : BaseFragment() {
    private var bottomNavigation: HideBottomNavigation? = null
    private var binding: StoreDetailBinding? = null
    /**
     * Set in onAttach. It is used for brightness changes and for the casts to HomeActivity.
     */
    private var activity: Activity? = null
    /**
     * Holds the last Member delivered with the CARD_DETAILS tag. bindCardDetails reads it again
     * for the profile-completed check.
     */
    private var cardDetails: Member? = null

    private val viewModel: QrCodeViewModel by inject(QrCodeViewModel::class.java)


    /**
     * Every status event hides the keyboard first, whichever branch follows.
     */
    private fun observeMessages() {
        // The observer is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        viewModel.statusEvent.observe(this, object : Observer<StatusData> {
            override fun onChanged(messgeNotifyStatus: StatusData) {
                UiHelper.hideKeyboard(getActivity())
                when (messgeNotifyStatus.status) {

                    // Sets wishlistCountLive to VISIBLE, so isBigQrCodeVisible becomes true, and
                    // passes true to setScreenBrightness. It calls bottomNavigation.onClose(), so
                    // initBottomNavigation must have run before this event.
                    ResultStatus.QR_CODE_CLICK -> {
                        viewModel.wishlistCountLive.value = View.VISIBLE
                        bottomNavigation!!.onClose()
                        UiHelper.setScreenBrightness(true, activity)
                    }

                    // Reverses QR_CODE_CLICK: wishlistCountLive goes to GONE and
                    // setScreenBrightness gets false. hideBigQrCode repeats these same three
                    // steps.
                    ResultStatus.BIG_QR_CODE_CLICK -> {
                        viewModel.wishlistCountLive.value = View.GONE
                        bottomNavigation!!.hide()
                        UiHelper.setScreenBrightness(false, activity)
                    }

                    ResultStatus.PROFILE_CARD_CLICK -> {

                        // Opens the profile in R.id.home_container with IS_COME_FROM set to
                        // BACK_TO_PREVIOUS. It then selects bottom tab 4 on the host, which must
                        // be a HomeActivity.
                        val fragment = ProfileFragment()
                        val bundle = Bundle()
                        bundle.putString("IS_COME_FROM", "BACK_TO_PREVIOUS")
                        fragment.arguments = bundle;
                        FragmentNavigator.replaceFragment(
                            context, fragment, R.id.home_container,
                            3
                        );
                        (activity as HomeActivity?)!!.selectBottomTab(4)
                    }

                    // Same visibility pattern as the NO_INTERNET result below: loading and content
                    // hidden, cart view shown, and the event's data printed as text.
                    ResultStatus.NO_INTERNET -> {
                        viewModel.orderCountLive.value = View.GONE
                        viewModel.barcodeCountLive.value = View.GONE
                        viewModel.cartCountLive.value = View.VISIBLE
                        binding!!.errorLayout.textError.text = messgeNotifyStatus.data.toString()
                    }

                    else -> {

                    }
                }
            }
        })
    }

    private fun observeCardResponse() {
        // response.error carries a tag here, not only an error. On SUCCESS it picks which model
        // the data holds, and on AUTH_FAIL it is handed on to the token refresh.
        viewModel.resultEvent.observe(this) { response ->
            when (response.status) {
                ResultStatus.LOADING -> updateLoadingState(true)

                ResultStatus.SUCCESS -> {
                    if (response.data != null) {
                        if (response.error === ResultStatus.CARD_DETAILS) {
                            cardDetails = response.data as Member
                            binding!!.cardDetails = cardDetails
                            AppUtils.saveFlag(true)
                            // bindCardDetails sits inside the try. If QR generation throws a
                            // WriterException, the text fields are not bound for this response and
                            // only logging happens.
                            try {
                                val qrCodeData = cardDetails!!.getBarcode()
                                if (qrCodeData != null) {
                                    // The same bitmap feeds both the small icon and the enlarged
                                    // toolbar image, so the two always show one code.
                                    val qrCodeImage = ImageUtils.generateQrCode(qrCodeData)
                                    binding!!.iconStart.setImageBitmap(qrCodeImage)
                                    binding!!.toolbarBinding.imageBigQr.setImageBitmap(qrCodeImage)
                                }
                                bindCardDetails(cardDetails!!)
                            } catch (e: WriterException) {
                                e.message?.let {
                                    AnalyticsLogger.log(it)
                                    AppLogger.error(
                                        CardFragment::class.java.simpleName,
                                        e.message
                                    )
                                }
                                AnalyticsLogger.recordException(e)
                            }
                        }
                        else if (response.error === ResultStatus.BARCODE_LIST){
                            // Only a non-null BarCodeInfo with a non-empty barCodeValues list is
                            // passed to submitBarcodes; an empty list is ignored.
                            val barCodeInfo = response.data as BarCodeInfo?

                            if (barCodeInfo != null) {
                                if (barCodeInfo.barCodeValues!!.isNotEmpty()) {
                                    viewModel.submitBarcodes(barCodeInfo.barCodeValues!!)
                                }
                            }
                        }
                    }

                    // Runs for every SUCCESS, including null data or a tag that matches neither
                    // branch, so loading always ends here.
                    updateLoadingState(false)
                }

                // Unlike FAIL_400, NO_INTERNET and FAIL do not call updateLoadingState. They write
                // the four visibility values themselves and leave wishlistCountLive as it was.
                ResultStatus.NO_INTERNET -> {
                    viewModel.orderCountLive.value = View.GONE
                    viewModel.barcodeCountLive.value = View.GONE
                    viewModel.cartCountLive.value = View.VISIBLE
                    binding!!.errorLayout.textError.text = response.data.toString()
                }

                ResultStatus.FAIL -> {
                    viewModel.orderCountLive.value = View.GONE
                    viewModel.barcodeCountLive.value = View.GONE
                    viewModel.cartCountLive.value = View.VISIBLE
                    binding!!.errorLayout.textError.text = response.data.toString()
                }

                // updateLoadingState(false) must come first: it sets cartCountLive to GONE, and
                // the next lines then override it to VISIBLE. The data is cast to String?, so it
                // must be a String or null.
                ResultStatus.FAIL_400 -> {
                    updateLoadingState(false)
                    viewModel.orderCountLive.value = View.GONE
                    viewModel.barcodeCountLive.value = View.GONE
                    viewModel.cartCountLive.value = View.VISIBLE
                    binding!!.errorLayout.textError.text = response.data as String?
                }

                // When the tag is null, nothing is retried and the loading state stays as it was.
                ResultStatus.AUTH_FAIL -> {
                    response.error?.let {
                        viewModel.refreshTokenAndRetry(it)
                    }
                }

                else -> {
                    // Any other status ends loading and shows an error dialog with the data's text
                    // and the R.string.connection string.
                    updateLoadingState(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root, response.data.toString(),
                        resources.getString(R.string.connection)
                    )
                }
            }
        }
    }

    /**
     * Everything except the points row is skipped when getMobileNumber() is null; the else branch
     * then hides that row and sets visibility to GONE.
     */
    private fun bindCardDetails(cardDetails: Member) {

        if (cardDetails.getMobileNumber() != null){
            binding!!.linearPoints.visibility = View.VISIBLE
            viewModel.visibility.value = View.VISIBLE
            // With a profile image, couponCountLive is VISIBLE and pointsLive GONE. Without one,
            // the first-letter view is used instead, unless the first name is also empty, which
            // falls back to the user_img drawable.
            if (cardDetails.getProfileImage() != null && cardDetails.getProfileImage()!!.isNotEmpty()) {
                val profileUrl = cardDetails.getProfileImage()
                viewModel.couponCountLive.value = View.VISIBLE
                QrCodeViewModel.Helper.loadProfileImage(binding!!.imageCardProfile, profileUrl)
                viewModel.pointsLive.value = View.GONE
            } else {
                viewModel.couponCountLive.value = View.INVISIBLE
                viewModel.pointsLive.value = View.VISIBLE

                if (cardDetails.getFirstName() != null && cardDetails.getFirstName()!!.isNotEmpty()) {
                    // Uppercased with the default locale, so a first name starting with "m" shows
                    // "M".
                    val firstLetter =
                        cardDetails.getFirstName()!!.substring(0, 1).uppercase(Locale.getDefault())
                    binding!!.firstLetterCardText.text = firstLetter
                } else {
                    viewModel.couponCountLive.value = View.VISIBLE
                    binding!!.imageCardProfile.setImageResource(R.drawable.user_img)
                    viewModel.pointsLive.value = View.GONE
                }
            }

            // Both names give "First Last". A first name alone gives "First " with a trailing
            // space. An empty first name gives the viya_member string even if a last name exists.
            if (TextHelper.isNonEmpty(cardDetails.getFirstName()) && TextHelper.isNonEmpty(cardDetails.getLastName())) {
                viewModel.cardNumber.value = cardDetails.getFirstName() + " " + cardDetails.getLastName()
            } else if (TextHelper.isNonEmpty(cardDetails.getFirstName())) {
                if (TextHelper.isNonEmpty(cardDetails.getLastName())) {
                    viewModel.cardNumber.value = cardDetails.getFirstName() + " " + cardDetails.getLastName()
                } else {
                    viewModel.cardNumber.value = cardDetails.getFirstName() + " "
                }
            } else {
                viewModel.cardNumber.value =
                    ViyaApp.getInstance().getString(R.string.viya_member)
            }

            // A case-insensitive match on "true", so "TRUE" counts as a member, while null or
            // "yes" does not.
            val isMember = "true".equals(cardDetails.getMember(), ignoreCase = true)
            if (isMember) {
                binding!!.linearMemberDetails.visibility = View.VISIBLE
                binding!!.tvClubName.text = cardDetails.getClubName()
                binding!!.tvCategory.text = cardDetails.getMemberCategory()
                binding!!.tvMemberNumber.text = cardDetails.getMembershipNumber()
                // The expiry text is the membership_expires string, a space, and the date
                // reformatted by DateUtils2.convertDate between the two patterns shown.
                binding!!.tvMemberExpiry.text = String.format(
                    "%s %s",
                    ViyaApp.getInstance().getString(R.string.membership_expires),
                    DateUtils2.convertDate("dd MMM yyyy", "dd-MM-yyyy", cardDetails.getMembershipExpiry())
                )
            } else {
                binding!!.linearMemberDetails.visibility = View.GONE
            }

            // Reads the fragment field rather than the parameter. Any value other than a
            // case-insensitive "YES", null included, shows the complete-profile prompts.
            if ("YES".equals(this@CardFragment.cardDetails!!.getProfileCompleted(), ignoreCase = true)) {
                binding!!.linearProfileComplete.visibility = View.GONE
            } else {
                binding!!.linearProfileComplete.visibility = View.VISIBLE
                binding!!.profileComplete.text = HtmlCompat.fromHtml(
                    getString(R.string.card_complete_profile),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding!!.profileCompleteReedem.text = HtmlCompat.fromHtml(
                    getString(R.string.to_reedem_points),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            // Example: tier "Gold" and mobile "123" give "Gold Tier +123". An empty tier gives "
            // Tier +123", and an empty mobile gives "Gold Tier ".
            viewModel.cardName.value =
                ((if (!cardDetails.getTier().isNullOrEmpty()) cardDetails.getTier() else "") + " "
                        + "Tier" + " " + (if (cardDetails.getMobileNumber() != null && cardDetails.getMobileNumber()!!.isEmpty()) "" else "+" + cardDetails.getMobileNumber()))
            // Points "120" becomes "120 Pts"; null or empty points become an empty string.
            viewModel.errorMessage.value =
                if (cardDetails.getPoints() != null) if (cardDetails.getPoints()!!.isEmpty()) "" else (cardDetails.getPoints() + " Pts") else ""

            // The currency code, or an empty string, then a space, then getWorth() parsed by
            // parseDouble and formatted by formatGroupedDecimal.
            viewModel.cardExpiry.value =
                ((if (!cardDetails.getCurrencyCode().isNullOrEmpty()) cardDetails.getCurrencyCode() else "") + " "
                        + (FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(cardDetails.getWorth()))))


        }
        else{
            viewModel.visibility.value = View.GONE
            binding!!.linearPoints.visibility = View.GONE

        }



    }


    /**
     * Both states hide cartCountLive and wishlistCountLive. That means any load update also closes
     * the enlarged QR state that isBigQrCodeVisible reports. Loading shows orderCountLive;
     * finished loading shows barcodeCountLive instead.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        viewModel.cartCountLive.value = View.GONE
        viewModel.wishlistCountLive.value = View.GONE

        if (isLoading) {
            viewModel.orderCountLive.value = View.VISIBLE
            viewModel.barcodeCountLive.value = View.GONE
        } else {
            viewModel.orderCountLive.value = View.GONE
            viewModel.barcodeCountLive.value = View.VISIBLE
        }
    }

    fun hideBigQrCode() {
        viewModel.wishlistCountLive.value = View.GONE
        bottomNavigation!!.hide()
        UiHelper.setScreenBrightness(false, activity)
    }

    /**
     * True only while wishlistCountLive holds VISIBLE, which is set solely by the QR_CODE_CLICK
     * branch.
     */
    val isBigQrCodeVisible: Boolean
        get() = viewModel.wishlistCountLive.value == View.VISIBLE

    fun initBottomNavigation() {
        // A host that is not a HideBottomNavigation makes this cast throw. Every !! use of
        // bottomNavigation depends on this having run.
        bottomNavigation = activity as HideBottomNavigation?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        UiHelper.enableSecureWindow(getActivity())

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel

        HomeActivity.setStateAction(1)

        // The loading state is shown before checkInternetAndLoad starts, so the view never shows
        // stale content while the request runs.
        updateLoadingState(true)
        viewModel.checkInternetAndLoad()

        // The observers are added once per fragment, so recreating the view (back from the
        // profile) neither adds a second one nor replays the last event to a new one.
        if (!viewModel.resultEvent.hasObservers()) observeCardResponse()
        if (!viewModel.statusEvent.hasObservers()) observeMessages()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flag that the CARD_DETAILS branch set to true, and disposes the view model's
        // subscriptions together with the view.
        AppUtils.saveFlag(false)
        viewModel.compositeDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fragment arguments cannot be replaced once state is saved, so the bundle is cleared and
        // dropped only when it has not been saved.
        if (arguments != null && !isStateSaved) {
            if (arguments != null) {
                arguments!!.clear()
            }
            arguments = null
        }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so bottomNavigation is already set here.
        bottomNavigation!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity?)!!.selectBottomTab(0)
        initBottomNavigation()
        initListeners()
        initViews()
    }

    /**
     * Used by onCreateView as the layout to inflate into the binding.
     */
    fun getLayoutId(): Int {
        return R.layout.fragment_card
    }

    fun initViews() {}

    fun initListeners() {}
}
