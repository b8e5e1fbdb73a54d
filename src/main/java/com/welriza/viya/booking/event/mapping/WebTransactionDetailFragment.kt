/*
 * Shows the details of one booking transaction fetched by its id. onViewCreated reads the id,
 * business type and origin flow from the arguments or saved state, and initScreen puts the screen
 * into its loading state, binds the view model, attaches the response observer and sends the
 * request. The observer turns each Resource status into a view state; on success it keeps the
 * BookingDetails and renders them, picking the experience layout or the hotel layout by business
 * type. Taps on the location or address ask HomeActivity for a permission whose answer arrives in
 * onResult to open a map, while the phone views dial a number.
 */
package com.welriza.viya.booking.event.mapping

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.model.LatLng
import com.welriza.viya.booking.model5.BookingDetails
import com.welriza.viya.booking.model5.GolfDetails
import com.welriza.viya.booking.model5.Inclusion
import com.welriza.viya.booking.model5.Room
import com.welriza.viya.booking.model5.Traveller
import com.welriza.viya.usecase.transaction.CreateTransactionUseCase
import com.welriza.viya.booking.adapter.InclusionAdapter
import com.welriza.viya.booking.adapter.RoomAdapter
import com.welriza.viya.booking.adapter.TeeTimeAdapter
import com.welriza.viya.booking.adapter.TravellerAdapter
import com.welriza.viya.webtrans.viewmodel.WebTransViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.PaymentBinding2
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Registers itself as HomeActivity's PermissionResults in onCreateView, so a permission asked for
 * in onClick comes back to onResult here.
 */
class WebTransactionDetailFragment : BaseFragment(), View.OnClickListener,
    HomeActivity.PermissionResults {
    /**
     * Inflated only once and kept after onDestroyView, so a view rebuilt from the back stack
     * reuses the same binding and its rendered content.
     */
    private var binding: PaymentBinding2? = null
    /**
     * Set in onAttach; onClick and onResult use it as the HomeActivity that asks for permission
     * and as the context for dialling.
     */
    private var hostActivity: Activity? = null
    /**
     * Encrypted transaction id from the arguments or saved state; requestDetails runs it through
     * AppUtils.decrypt before building the request.
     */
    private var transactionOid: String? = null
    private var bottomNavigation: HideBottomNavigation? = null
    /**
     * Cached on each successful detail response, so that onClick and onResult can reach the phone
     * number and coordinates after rendering.
     */
    private var bookingDetails: BookingDetails? = null
    /**
     * Resolved lazily from Koin on the first .value access; it carries the response LiveData, the
     * visibility LiveData used by showViewState and the disposables cleared in onDestroyView.
     */
    private val viewModel: Lazy<WebTransViewModel> = inject(
        WebTransViewModel::class.java
    )

    /**
     * Chooses the layout: "EXPERIENCE" (ignoring case) selects the experience branch and any other
     * value selects the hotel branch, while "HOTEL_AND_GOLF" also swaps the title and shows the
     * cancellation text.
     */
    private var businessType: String? = ""
    /**
     * When this equals "NOTIFICATION_FLOW", onViewCreated passes a different state code to
     * HomeActivity.
     */
    private var comeFromFlow: String? = ""
    /**
     * Used only to build the request object in requestDetails; the fetch itself goes through
     * viewModel.
     */
    private val loaderViewModel: Lazy<CreateTransactionUseCase> = inject(
        CreateTransactionUseCase::class.java
    )

    /**
     * Reused for every experience render; bindExperienceDetails empties it with setLength(0)
     * before appending, so counts from an earlier render never carry over.
     */
    private val summaryBuilder = StringBuilder()

    /**
     * Attaches a forever observer to the view model's response LiveData; the Resource's error
     * field serves as a tag, and only responses tagged WEB_TRANS_DETAIL (compared by identity)
     * start the shimmer or get rendered.
     */
    private fun observeResponse() {
        viewModel.value.webResponseLiveData.observeForever(object : Observer<Resource> {
            override fun onChanged(responseApi: Resource) {
                when (responseApi.status) {
                    ResultStatus.LOADING -> {
                        if (responseApi.error === ResultStatus.WEB_TRANS_DETAIL) {
                            // Only the detail request's LOADING switches to the shimmer state;
                            // LOADING with any other tag leaves the screen unchanged.
                            showViewState(ResultStatus.ON_SHOW_SHIMMER, "")
                        }
                    }
                    ResultStatus.SUCCESS -> {
                        // The data state is set for every SUCCESS, whatever its tag, but only the
                        // detail response gets stored and rendered.
                        showViewState(ResultStatus.ON_SHOW_DATA, "")
                        if (responseApi.error === ResultStatus.WEB_TRANS_DETAIL) {
                            // The cast accepts null, and a null payload still reaches
                            // renderBookingDetails, whose safe calls leave most fields blank.
                            val details = responseApi.data as BookingDetails?
                            bookingDetails = details
                            renderBookingDetails(details)
                        }
                    }
                    ResultStatus.FAIL, ResultStatus.FAIL_400 -> {
                        // The failure payload's toString() becomes the error text, so the text
                        // shown is whatever the data object prints.
                        showViewState(
                            ResultStatus.ON_SHOW_ERROR,
                            responseApi.data.toString()
                        )
                    }
                    // The error value is passed on to refreshTokenAndRetry; when it is null
                    // nothing happens and the view state stays as it was.
                    ResultStatus.AUTH_FAIL -> if (responseApi.error != null) {
                        viewModel.value.refreshTokenAndRetry(responseApi.error!!)
                    }
                    else -> {
                        // Every other status, including the view-state values, falls back to the
                        // error view with the payload's text.
                        showViewState(
                            ResultStatus.ON_SHOW_ERROR,
                            responseApi.data.toString()
                        )
                    }
                }
            }
        })
    }

    /**
     * Fills the shared header and price section, then hands the type-specific part to
     * bindExperienceDetails or bindHotelDetails. Each optional row is hidden unless its value is
     * present and positive.
     */
    private fun renderBookingDetails(details: BookingDetails?) {
        binding?.bookingStatusText?.text = details?.bookingStatus
        binding?.transactionDateText?.text =
            DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", details?.transDate)
        binding?.bookingIdText?.text =
            "${resources.getString(R.string.viya_booking_id)} ${details?.txnOid}"

        // Click listeners are attached on every render; onClick sorts them out by view id.
        binding?.locationIcon?.setOnClickListener(this)
        binding?.numberText?.setOnClickListener(this)
        binding?.callIcon?.setOnClickListener(this)
        binding?.addressText?.setOnClickListener(this)

        // Any business type other than "EXPERIENCE", null included, takes the hotel path.
        if (businessType.equals("EXPERIENCE", ignoreCase = true)) {
            bindExperienceDetails(details)
        } else {
            bindHotelDetails(details)
        }

        // Has to run after bindHotelDetails, which sets the title to hotel_details; this then
        // overwrites it for the combined type.
        if (businessType.equals("HOTEL_AND_GOLF", ignoreCase = true)) {
            binding?.detailsTitleText?.text = resources.getString(R.string.hotel_golf_details)
        }

        // The promo row needs both a non-empty code and a parsed discount above zero; for example
        // code "X" with discount "0" hides the row.
        if (TextHelper.isNonEmpty(details?.promoCode)) {
            if (FormatUtils.parseDouble(details?.promoCodeDiscount) > 0) {
                binding?.promoCodeLayout?.visibility = View.VISIBLE
                // Shown as the currency label, a minus sign and the grouped amount, e.g. discount
                // "50" gives "<aed> -" followed by the formatted 50.
                binding?.promoDiscountText?.text =
                    "${resources.getString(R.string.aed)} -${
                        FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(details?.promoCodeDiscount))
                    }"
                binding?.promoCodeText?.text = details?.promoCode
            } else {
                binding?.promoCodeLayout?.visibility = View.GONE
            }
        } else {
            binding?.promoCodeLayout?.visibility = View.GONE
        }

        // The same positive-value rule as the promo row, except that the rule discount fills both
        // the discount row and the savings text.
        if (TextHelper.isNonEmpty(details?.ruleDiscount)) {
            if (FormatUtils.parseDouble(details?.ruleDiscount) > 0) {
                binding?.ruleDiscountLayout?.visibility = View.VISIBLE
                binding?.ruleDiscountText?.text =
                    "${resources.getString(R.string.aed)} -${
                        FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(details?.ruleDiscount))
                    }"
                binding?.saveAmountText?.text =
                    "${resources.getString(R.string.save_aed)} -${
                        FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(details?.ruleDiscount))
                    }"
            } else {
                binding?.ruleDiscountLayout?.visibility = View.GONE
            }
        } else {
            binding?.ruleDiscountLayout?.visibility = View.GONE
        }

        if (TextHelper.isNonEmpty(details?.paidAmount)) {
            binding?.totalPaidText?.text =
                "${resources.getString(R.string.aed)} ${
                    FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(details?.paidAmount))
                }"
        } else {
            // With no paid amount the Double literal prints as "0.0", so the text reads "<aed>
            // 0.0" without grouping.
            binding?.totalPaidText?.text = "${resources.getString(R.string.aed)} ${0.0}"
        }

        // The points line appears only when earnPoint parses to an int above zero; its worth is
        // formatted separately from earnPointWorth.
        if (TextHelper.isNonEmpty(details?.earnPoint)) {
            if (FormatUtils.parseInt(details?.earnPoint) > 0) {
                binding?.earnedPointsText?.visibility = View.VISIBLE
                binding?.earnedPointsText?.text =
                    "${resources.getString(R.string.you_have_earned)} ${details?.earnPoint} ${
                        resources.getString(R.string.points_worth)
                    } ${resources.getString(R.string.aed)} ${
                        FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(details?.earnPointWorth))
                    }"
            } else {
                binding?.earnedPointsText?.visibility = View.GONE
            }
        } else {
            binding?.earnedPointsText?.visibility = View.GONE
        }

        // Only the combined hotel-and-golf type shows the cancellation message; every other type
        // hides it.
        if (businessType.equals("HOTEL_AND_GOLF", ignoreCase = true)) {
            binding?.cancellationPolicyText?.visibility = View.VISIBLE
            binding?.cancellationPolicyText?.text = details?.cancellationMessage
        } else {
            binding?.cancellationPolicyText?.visibility = View.GONE
        }
    }

    /**
     * Sets a fresh TeeTimeAdapter on the tee-time list only when the list has items; visibility is
     * left to the caller, bindHotelDetails.
     */
    private fun bindAddOns(addOns: List<GolfDetails>?) {
        if (TextHelper.hasItems(addOns)) {
            if (addOns!!.size > 0) {
                val addOnAdapter = TeeTimeAdapter()
                addOnAdapter.updateTeeTimes(context, addOns)
                binding!!.teeTimeRecycler.layoutManager = LinearLayoutManager(activity)
                binding!!.teeTimeRecycler.adapter = addOnAdapter
            }
        }
    }

    /**
     * Unlike the other list binders, this one controls visibility itself: it shows the inclusion
     * list and title when items exist and returns early, otherwise it hides both.
     */
    private fun bindGuests(guests: List<Inclusion>?) {
        if (TextHelper.hasItems(guests)) {
            if (guests!!.size > 0) {
                binding?.inclusionLayout?.visibility = View.VISIBLE
                binding?.inclusionTitleText?.visibility = View.VISIBLE
                val inclusionAdapter = InclusionAdapter()
                inclusionAdapter.updateInclusions(context, guests)
                binding!!.inclusionLayout.layoutManager = LinearLayoutManager(activity)
                binding!!.inclusionLayout.adapter = inclusionAdapter
                return
            }
        }
        binding?.inclusionLayout?.visibility = View.GONE
        binding?.inclusionTitleText?.visibility = View.GONE
    }

    /**
     * Fills golfDetailsRecyler with rooms through RoomAdapter when the list is non-empty;
     * otherwise the list keeps whatever adapter it had.
     */
    private fun bindPackageItems(packageItems: List<Room>?) {
        if (TextHelper.hasItems(packageItems)) {
            if (packageItems!!.size > 0) {
                val packageItemAdapter = RoomAdapter()
                packageItemAdapter.updateRooms(context, packageItems)
                binding!!.golfDetailsRecyler.layoutManager = LinearLayoutManager(activity)
                binding!!.golfDetailsRecyler.adapter = packageItemAdapter
            }
        }
    }

    /**
     * Maps a view state onto the three visibility LiveData in the view model, which the layout
     * observes through the binding set in initScreen. Only the error states write errorMessage
     * into the error text.
     */
    private fun showViewState(
        status: ResultStatus?,
        errorMessage: String?
    ) {
        when (status) {
            ResultStatus.ON_SHOW_DATA -> {
                hideShimmer()
                // retryCount, responseState and statusCode hold View visibility constants rather
                // than counts or codes; here only the content is visible.
                viewModel.value.retryCount.setValue(View.GONE)
                viewModel.value.responseState.setValue(View.VISIBLE)
                viewModel.value.statusCode.setValue(View.GONE)
            }
            ResultStatus.ON_SHOW_ERROR -> {
                hideShimmer()
                viewModel.value.retryCount.setValue(View.GONE)
                viewModel.value.responseState.setValue(View.GONE)
                viewModel.value.statusCode.setValue(View.VISIBLE)
                // Needs a non-null binding; the observer can only reach this once initScreen has
                // run.
                binding!!.errorLayout.textError.text = errorMessage
            }
            ResultStatus.ON_SHOW_NO_INTERNET -> {
                hideShimmer()
                viewModel.value.retryCount.setValue(View.GONE)
                viewModel.value.responseState.setValue(View.GONE)
                viewModel.value.statusCode.setValue(View.VISIBLE)
                binding!!.errorLayout.textError.text = errorMessage
            }
            // This state sets visibilities only; hideShimmer is not called here, and the shimmer
            // animation itself is not started here either.
            ResultStatus.ON_SHOW_SHIMMER -> {
                viewModel.value.retryCount.setValue(View.VISIBLE)
                viewModel.value.responseState.setValue(View.GONE)
                viewModel.value.statusCode.setValue(View.GONE)
            }
            else -> {}
        }
    }

    /**
     * Sets a new TravellerAdapter on the traveller list when it has items; bindExperienceDetails
     * makes the list visible before calling this.
     */
    private fun bindTravelers(travelers: List<Traveller>?) {
        if (TextHelper.hasItems(travelers)) {
            if (travelers!!.size > 0) {
                val travellerAdapter = TravellerAdapter()
                travellerAdapter.updateTravellers(context, travelers)
                binding!!.travellerDetailsRecyler.layoutManager = LinearLayoutManager(activity)
                binding!!.travellerDetailsRecyler.adapter = travellerAdapter
            }
        }
    }

    /**
     * Sets up the experience layout: hides the hotel-only guest, rating and check-in views, shows
     * travel date and traveller count, and anchors the price section under the traveller list.
     * experienceDetails and its four passenger counts must be non-null, because the !! reads
     * further down throw otherwise.
     */
    private fun bindExperienceDetails(details: BookingDetails?) {
        binding?.detailsTitleText?.text = resources.getString(R.string.experience_details)
        binding?.establishmentNameText?.setTextColor(AppUtils.getColor2(R.color.davy_grey_dine))
        binding?.establishmentNameText?.text = details?.experienceDetails?.experienceName
        binding?.ratingLayout?.visibility = View.GONE
        binding?.addressText?.text = details?.experienceDetails?.address
        binding?.numberText?.visibility = View.GONE
        binding?.guestInfoTitleText?.text = resources.getString(R.string.traveler_details)
        binding?.emailLabel?.visibility = View.GONE
        binding?.emailText?.visibility = View.GONE
        binding?.guestNameLabel?.visibility = View.GONE
        binding?.guestNameText?.visibility = View.GONE
        binding?.dobLabel?.visibility = View.GONE
        binding?.dobText?.visibility = View.GONE
        binding?.nationalityLabel?.visibility = View.GONE
        binding?.nationalityText?.visibility = View.GONE
        binding?.locationIcon?.visibility = View.GONE
        binding?.mobileLabel?.visibility = View.GONE
        binding?.mobileText?.visibility = View.GONE

        // Price section is anchored below the traveller list
        val constraintSet = ConstraintSet()
        // The clone copies the current constraints first, so only the price section's top link
        // changes when applyTo runs.
        constraintSet.clone(binding?.constraintLayout)
        constraintSet.connect(
            R.id.viewPrice,
            ConstraintSet.TOP,
            R.id.travellerDetailsRecyler,
            ConstraintSet.BOTTOM,
            0
        )
        constraintSet.applyTo(binding?.constraintLayout)
        binding?.travellerDetailsRecyler?.visibility = View.VISIBLE
        bindTravelers(details?.experienceDetails?.travellerDetailList)
        binding?.inclusionLayout?.visibility = View.GONE
        binding?.inclusionTitleText?.visibility = View.GONE
        binding?.travelDateLabel?.visibility = View.VISIBLE
        binding?.travelDateText?.visibility = View.VISIBLE
        binding?.travellerCountLabel?.visibility = View.VISIBLE
        binding?.travellerCountText?.visibility = View.VISIBLE
        binding?.checkInLabel?.visibility = View.GONE
        binding?.checkInText?.visibility = View.GONE
        binding?.nightsText?.visibility = View.GONE
        binding?.checkOutLabel?.visibility = View.GONE
        binding?.checkOutText?.visibility = View.GONE

        // Builds the optional time range: from "10:00" and to "12:00" give "10:00 - 12:00", and a
        // missing from time leaves only "12:00".
        var timeFrom = ""
        if (TextHelper.isNonEmpty(details?.experienceDetails?.travelFromTime)) {
            timeFrom = "${details?.experienceDetails?.travelFromTime!!} - "
        }
        val timeTo = if (TextHelper.isNonEmpty(details?.experienceDetails?.travelToTime)) {
            details?.experienceDetails?.travelToTime!!
        } else {
            ""
        }

        // The source date comes in as dd-MM-yyyy here, whereas the hotel dates use yyyy-MM-dd.
        binding?.travelDateText?.text = "${
            DateUtils2.convertDate(
                "dd MMM yyyy",
                "dd-MM-yyyy",
                details?.experienceDetails?.travelFromDate
            )
        } $timeFrom$timeTo"

        binding?.travellerCountLabel?.text = "${getString(R.string.number_of_traveller)}"

        // Each label is singular for exactly 1, plural for more and empty for 0; these literals
        // are hard-coded rather than taken from string resources.
        val adultLabel = if (details?.experienceDetails?.noOfAdult!! == 1) {
            "Adult"
        } else if (details?.experienceDetails?.noOfAdult!! > 1) {
            "Adults"
        } else {
            ""
        }
        val childLabel = if (details?.experienceDetails?.noOfChild!! == 1) {
            "Child"
        } else if (details?.experienceDetails?.noOfChild!! > 1) {
            "Child's"
        } else {
            ""
        }
        val infantLabel = if (details?.experienceDetails?.noOfInfant!! == 1) {
            "Infant"
        } else if (details?.experienceDetails?.noOfInfant!! > 1) {
            "Infants"
        } else {
            ""
        }
        val youngLabel = if (details?.experienceDetails?.noOfYoung!! == 1) {
            "Young"
        } else if (details?.experienceDetails?.noOfYoung!! > 1) {
            "Youngs"
        } else {
            ""
        }

        // Joins the non-zero counts with ", " in adult, child, infant, young order; for example
        // adults 2, child 1, infants 0 and young 0 give "2 Adults, 1 Child".
        summaryBuilder.setLength(0)
        if ((details?.experienceDetails?.noOfAdult ?: 0) > 0) {
            summaryBuilder.append("${details?.experienceDetails?.noOfAdult} $adultLabel")
        }
        if ((details?.experienceDetails?.noOfChild ?: 0) > 0) {
            // A separator is added only when something is already in the builder, so the first
            // non-zero count never has a leading comma.
            if (TextHelper.isNonEmpty(summaryBuilder.toString())) {
                summaryBuilder.append(",")
                summaryBuilder.append(" ${details?.experienceDetails?.noOfChild} $childLabel")
            } else {
                summaryBuilder.append("${details?.experienceDetails?.noOfChild} $childLabel")
            }
        }
        if ((details?.experienceDetails?.noOfInfant ?: 0) > 0) {
            if (TextHelper.isNonEmpty(summaryBuilder.toString())) {
                summaryBuilder.append(",")
                summaryBuilder.append(" ${details?.experienceDetails?.noOfInfant} $infantLabel")
            } else {
                summaryBuilder.append("${details?.experienceDetails?.noOfInfant} $infantLabel")
            }
        }
        if ((details?.experienceDetails?.noOfYoung ?: 0) > 0) {
            if (TextHelper.isNonEmpty(summaryBuilder.toString())) {
                summaryBuilder.append(",")
                summaryBuilder.append(" ${details?.experienceDetails?.noOfYoung} $youngLabel")
            } else {
                summaryBuilder.append("${details?.experienceDetails?.noOfYoung} $youngLabel")
            }
        }
        binding?.travellerCountText?.text = summaryBuilder.toString()

        // Golf-only views are hidden because the experience layout has no tee times or golf
        // charges.
        binding?.golfDetailsRecyler?.visibility = View.GONE
        binding?.teeTimeDivider?.visibility = View.GONE
        binding?.teeTimeTitleText?.visibility = View.GONE
        binding?.teeTimeRecycler?.visibility = View.GONE
        binding?.golfChargesLabel?.visibility = View.GONE
        binding?.golfChargesText?.visibility = View.GONE

        // The charges row shows only for a positive activityCharges, and its label states the
        // adult count alone, leaving out other traveller types.
        if (TextHelper.isNonEmpty(details?.activityCharges)) {
            if (FormatUtils.parseDouble(details?.activityCharges) > 0) {
                binding?.chargesLabel?.visibility = View.VISIBLE
                binding?.chargesText?.visibility = View.VISIBLE
                binding?.chargesLabel?.text =
                    "${getString(R.string.activity_charges)} (${details?.experienceDetails?.noOfAdult} ${
                        getString(R.string.adult_small)
                    })"
                val activityCharges = FormatUtils.parseDouble(details?.activityCharges)
                binding?.chargesText?.text =
                    "${resources.getString(R.string.aed)} ${FormatUtils.formatGroupedDecimal(activityCharges)}"
            } else {
                binding?.chargesLabel?.visibility = View.GONE
                binding?.chargesText?.visibility = View.GONE
            }
        } else {
            binding?.chargesLabel?.visibility = View.GONE
            binding?.chargesText?.visibility = View.GONE
        }
    }

    /**
     * Sets up the hotel layout: the star rating, establishment contact, check-in and check-out
     * dates with a nights text, inclusions, primary guest, room list, optional tee times, golf
     * charges and the hotel charges label. establismentDetails with its rating, noOfNights and
     * noOfRooms must be non-null because of the !! reads.
     */
    private fun bindHotelDetails(details: BookingDetails?) {
        binding?.detailsTitleText?.text = resources.getString(R.string.hotel_details)
        binding?.establishmentNameText?.setTextColor(AppUtils.getColor2(R.color.rich_electric_blu))

        binding?.ratingLayout?.visibility = View.VISIBLE
        val ratingLayout: LinearLayout = binding?.ratingLayout!!
        val rating = details?.establismentDetails?.rating!!
        // The old stars are cleared before new ones are added, so a second render does not pile
        // them up; for example rating 3 adds three star images.
        ratingLayout.removeAllViews()
        for (index in 0 until rating) {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Stars are created with the application context, not the fragment's context.
            val star = ImageView(ViyaApp.instance)
            params.gravity = Gravity.CENTER_VERTICAL
            params.setMargins(0, 15, 10, 0)
            star.layoutParams = params
            star.setImageResource(R.drawable.rating_star)
            ratingLayout.addView(star)
        }
        binding?.establishmentNameText?.text = details?.establismentDetails?.establishmentName
        binding?.addressText?.text = details?.establismentDetails?.address
        binding?.numberText?.visibility = View.VISIBLE
        binding?.numberText?.text = details?.establismentDetails?.mobileNumber
        binding?.travelDateLabel?.visibility = View.GONE
        binding?.travelDateText?.visibility = View.GONE
        binding?.travellerCountLabel?.visibility = View.GONE
        binding?.travellerCountText?.visibility = View.GONE
        binding?.checkInLabel?.visibility = View.VISIBLE
        binding?.checkInText?.visibility = View.VISIBLE
        binding?.nightsText?.visibility = View.VISIBLE
        binding?.checkOutLabel?.visibility = View.VISIBLE
        binding?.checkOutText?.visibility = View.VISIBLE
        binding?.checkInText?.text = DateUtils2.convertDate(
            "dd MMM yyyy",
            "yyyy-MM-dd",
            details?.establismentDetails?.checkInDate
        )
        binding?.checkOutText?.text = DateUtils2.convertDate(
            "dd MMM yyyy",
            "yyyy-MM-dd",
            details?.establismentDetails?.checkOutDate
        )

        // Anything above 1 uses nights_cap; 1 and 0 both fall to night_cap, so 0 nights reads as
        // "0" followed by the singular word.
        if (details?.establismentDetails?.noOfNights!! > 1) {
            binding?.nightsText?.text =
                "${details?.establismentDetails?.noOfNights} ${getString(R.string.nights_cap)}"
        } else {
            binding?.nightsText?.text =
                "${details?.establismentDetails?.noOfNights} ${getString(R.string.night_cap)}"
        }

        // Inclusions decide their own visibility inside bindGuests.
        bindGuests(details?.establismentDetails?.inclusionList)

        binding?.guestInfoTitleText?.text = resources.getString(R.string.primary_guest_information)
        binding?.emailLabel?.visibility = View.VISIBLE
        binding?.emailText?.visibility = View.VISIBLE
        binding?.guestNameLabel?.visibility = View.VISIBLE
        binding?.guestNameText?.visibility = View.VISIBLE
        binding?.dobLabel?.visibility = View.VISIBLE
        binding?.dobText?.visibility = View.VISIBLE
        binding?.nationalityLabel?.visibility = View.VISIBLE
        binding?.nationalityText?.visibility = View.VISIBLE
        binding?.locationIcon?.visibility = View.VISIBLE
        binding?.mobileLabel?.visibility = View.VISIBLE
        binding?.mobileText?.visibility = View.VISIBLE

        binding?.guestNameText?.text =
            "${details?.establismentDetails?.primaryGuest?.firstName} ${details?.establismentDetails?.primaryGuest?.lastName}"
        binding?.emailText?.text = details?.establismentDetails?.primaryGuest?.emailId
        binding?.dobText?.text = DateUtils2.convertDate(
            "dd MMM yyyy",
            "yyyy-MM-dd",
            details?.establismentDetails?.primaryGuest?.dateOfBirth
        )
        binding?.nationalityText?.text = details?.establismentDetails?.primaryGuest?.title
        binding?.mobileText?.text =
            details?.establismentDetails?.primaryGuest?.countryCode + details?.establismentDetails?.primaryGuest?.mobileNumber

        // The hotel layout swaps the traveller list for the room list, the reverse of the
        // experience layout.
        binding?.travellerDetailsRecyler?.visibility = View.GONE
        binding?.golfDetailsRecyler?.visibility = View.VISIBLE
        bindPackageItems(details?.establismentDetails?.roomDetailsList)

        // Price section is anchored below the golf list
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding?.constraintLayout)
        constraintSet.connect(
            R.id.viewPrice,
            ConstraintSet.TOP,
            R.id.golfDetailsRecyler,
            ConstraintSet.BOTTOM,
            0
        )
        constraintSet.applyTo(binding?.constraintLayout)

        // The tee-time section appears only when golfDetailsList has items, and bindAddOns then
        // fills it.
        if (TextHelper.hasItems(details?.golfDetailsList)) {
            binding?.teeTimeDivider?.visibility = View.VISIBLE
            binding?.teeTimeTitleText?.visibility = View.VISIBLE
            binding?.teeTimeRecycler?.visibility = View.VISIBLE
            bindAddOns(details?.golfDetailsList)
        } else {
            binding?.teeTimeDivider?.visibility = View.GONE
            binding?.teeTimeTitleText?.visibility = View.GONE
            binding?.teeTimeRecycler?.visibility = View.GONE
        }

        // The golf charges row follows the same present-and-positive rule as the other amounts.
        if (TextHelper.isNonEmpty(details?.golfCharges)) {
            if (FormatUtils.parseDouble(details?.golfCharges) > 0) {
                binding?.golfChargesLabel?.visibility = View.VISIBLE
                binding?.golfChargesText?.visibility = View.VISIBLE
                binding?.golfChargesText?.text =
                    "${resources.getString(R.string.aed)} ${
                        FormatUtils.formatGroupedDecimal(FormatUtils.parseDouble(details?.golfCharges))
                    }"
            } else {
                binding?.golfChargesLabel?.visibility = View.GONE
                binding?.golfChargesText?.visibility = View.GONE
            }
        } else {
            binding?.golfChargesLabel?.visibility = View.GONE
            binding?.golfChargesText?.visibility = View.GONE
        }

        // Charges label wording depends on the singular/plural room and night counts
        if (details?.establismentDetails?.noOfRooms!! > 0 && details?.establismentDetails?.noOfNights!! > 0) {
            // With both counts positive, singular or plural words are picked for each: rooms 2 and
            // nights 1 give rooms/night, rooms 1 and nights 3 give room/nights, both above 1 give
            // rooms/nights, and 1 and 1 fall to the last branch.
            if (details?.establismentDetails?.noOfRooms!! > 1 && details?.establismentDetails?.noOfNights!! == 1) {
                binding?.chargesLabel?.text =
                    "${getString(R.string.hotel_charges)} (${details?.establismentDetails?.noOfRooms} ${getString(R.string.rooms)} ${
                        getString(R.string.cross_symbol)
                    } ${details?.establismentDetails?.noOfNights} ${getString(R.string.night)})"
            } else if (details?.establismentDetails?.noOfNights!! > 1 && details?.establismentDetails?.noOfRooms!! == 1) {
                binding?.chargesLabel?.text =
                    "${getString(R.string.hotel_charges)} (${details?.establismentDetails?.noOfRooms} ${getString(R.string.room)} ${
                        getString(R.string.cross_symbol)
                    } ${details?.establismentDetails?.noOfNights} ${getString(R.string.nights)})"
            } else if (details?.establismentDetails?.noOfNights!! > 1 && details?.establismentDetails?.noOfRooms!! > 1) {
                binding?.chargesLabel?.text =
                    "${getString(R.string.hotel_charges)} (${details?.establismentDetails?.noOfRooms} ${getString(R.string.rooms)} ${
                        getString(R.string.cross_symbol)
                    } ${details?.establismentDetails?.noOfNights} ${getString(R.string.nights)})"
            } else {
                binding?.chargesLabel?.text =
                    "${getString(R.string.hotel_charges)} (${details?.establismentDetails?.noOfRooms} ${getString(R.string.room)} ${
                        getString(R.string.cross_symbol)
                    } ${details?.establismentDetails?.noOfNights} ${getString(R.string.night)})"
            }
        } else if (details?.establismentDetails?.noOfRooms!! == 0 && details?.establismentDetails?.noOfNights!! > 1) {
            // With zero rooms only the nights are shown; rooms 0 and nights 0 match no branch, so
            // the label keeps its earlier text.
            binding?.chargesLabel?.text =
                "${getString(R.string.hotel_charges)} (${details?.establismentDetails?.noOfNights} ${getString(R.string.nights)})"
        } else if (details?.establismentDetails?.noOfRooms!! == 0 && details?.establismentDetails?.noOfNights!! == 1) {
            binding?.chargesLabel?.text =
                "${getString(R.string.hotel_charges)} (${details?.establismentDetails?.noOfNights} ${getString(R.string.night)})"
        } else if (details?.establismentDetails?.noOfRooms!! > 1 && details?.establismentDetails?.noOfNights!! == 0) {
            // With zero nights only the rooms are shown, in plural for more than one and in
            // singular for exactly one.
            binding?.chargesLabel?.text =
                "${getString(R.string.hotel_charges)} (${details?.establismentDetails?.noOfRooms} ${getString(R.string.rooms)})"
        } else if (details?.establismentDetails?.noOfRooms!! == 1 && details?.establismentDetails?.noOfNights!! == 0) {
            binding?.chargesLabel?.text =
                "${getString(R.string.hotel_charges)} (${details?.establismentDetails?.noOfRooms} ${getString(R.string.room)})"
        }

        // hotelCharges is printed as it came, with no parsing or grouping, unlike the other
        // amounts.
        binding?.chargesText?.text = "${resources.getString(R.string.aed)} ${details?.hotelCharges}"
    }

    /**
     * Stops the shimmer only if it is running, so it can be called repeatedly from any finished
     * state.
     */
    fun hideShimmer() {
        val shimmerViewOutletList: ShimmerFrameLayout = binding!!.shimmerViewOutletList
        if (shimmerViewOutletList.isShimmerStarted) {
            binding!!.shimmerViewOutletList.stopShimmer()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a context that is not an Activity.
        hostActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives onDestroyView, so a rebuilt view returns the same root with its
        // earlier content.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater, getLayoutId(), container,
                false
            )
        }
        // The host has to be a HomeActivity; the !! throws if the activity is missing.
        val mainActivity = activity as HomeActivity?
        mainActivity!!.setPermissionResults(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's pending subscriptions when the view goes, without disposing the
        // container, so later requests can still add to it.
        if (viewModel.value.disposables != null) {
            val disposables = viewModel.value.disposables!!
            disposables.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        // Arguments are emptied on the first pause; after that, onViewCreated finds none and falls
        // back to savedInstanceState or to the values still held in the fields.
        if (arguments != null) {
            val bundle = arguments
            bundle?.clear()
            setArguments(null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones onViewCreated reads, including the "BUSSINESS_TYPE"
        // spelling.
        outState.putString("TXN_OID", transactionOid)
        outState.putString("BUSSINESS_TYPE", businessType)
        outState.putString("IS_COME_FROM", comeFromFlow)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The back view gets this listener in setupToolbar; the other ids get theirs in
            // renderBookingDetails.
            R.id.backConstraint -> {
                activity?.onBackPressed()
            }

            R.id.location_icon, R.id.address_text -> {
                // Asks HomeActivity for the permission; the answer comes back through onResult,
                // which ignores the request code.
                val mainActivity = hostActivity as HomeActivity?
                mainActivity!!.requestPermission(783)
            }

            R.id.call_icon, R.id.number_text -> {
                // The number is taken from experienceDetails or establismentDetails by business
                // type; nothing is dialled until the details have loaded or when the number is
                // null.
                if (businessType.equals("EXPERIENCE", ignoreCase = true)) {
                    bookingDetails?.experienceDetails?.mobileNumber?.let {
                        AppUtils.dialPhone(hostActivity!!, it)
                    }
                } else {
                    bookingDetails?.establismentDetails?.mobileNumber?.let {
                        AppUtils.dialPhone(hostActivity!!, it)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // bottomNavigation is set in initScreen during onViewCreated, which runs before onResume,
        // so the host has to implement HideBottomNavigation.
        bottomNavigation!!.hide()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments take priority over saved state; when neither exists, the fields keep the
        // values they already had.
        if (arguments != null) {
            transactionOid = arguments?.getString("TXN_OID")
            businessType = arguments?.getString("BUSSINESS_TYPE")
            comeFromFlow = arguments?.getString("IS_COME_FROM")
        } else if (savedInstanceState != null) {
            transactionOid = savedInstanceState.getString("TXN_OID")
            businessType = savedInstanceState.getString("BUSSINESS_TYPE")
            comeFromFlow = savedInstanceState.getString("IS_COME_FROM")
        }
        initScreen()
        setupToolbar()
        // HomeActivity gets one of two state codes, depending on whether the screen was opened
        // from the notification flow.
        if (comeFromFlow.equals("NOTIFICATION_FLOW", ignoreCase = true)) {
            HomeActivity.setStateAction(27)
        } else {
            HomeActivity.setStateAction(5)
        }
    }

    protected fun getLayoutId(): Int {
        return R.layout.fragment_web_transaction_detail
    }

    /**
     * Order matters here: the loading state is set and the view model bound before the observer is
     * attached, and the request is sent last so its responses reach the observer.
     */
    protected fun initScreen() {
        showViewState(ResultStatus.ON_SHOW_SHIMMER, "")
        bottomNavigation = activity as HideBottomNavigation?
        binding!!.setLifecycleOwner(this)
        binding!!.bindViewModel(viewModel.value)
        // Observers are attached only when the LiveData has none; if any exist, the ones owned by
        // this fragment are removed and no new observer is added.
        if (viewModel.value.webResponseLiveData.hasObservers()) {
            viewModel.value.webResponseLiveData.removeObservers(this)
        } else {
            observeResponse()
        }
        requestDetails()
    }

    private fun requestDetails() {
        // The transaction id is hidden (AppUtils.decrypt) before it goes into the request, together with
        // businessType as passed in the arguments.
        val request = loaderViewModel.value.createRequest(
            AppUtils.decrypt(transactionOid.toString()),
            businessType
        )
        // The result does not come back here; it arrives asynchronously through
        // webResponseLiveData to the observer in observeResponse.
        viewModel.value.fetchWebTransaction(request)
    }

    /**
     * Shows the toolbar title and back button and routes the back tap to onClick.
     */
    protected fun setupToolbar() {
        binding!!.sectionBinding.toolbarTitle.visibility = View.VISIBLE
        binding!!.sectionBinding.backConstraint.visibility = View.VISIBLE
        binding!!.sectionBinding.backConstraint.setOnClickListener(this)
        val textView: TextView = binding!!.sectionBinding.toolbarTitle
        val currentActivity: Activity? = activity
        textView.text = currentActivity?.getString(R.string.transaction_details)
    }

    /**
     * Opens a map only when GPS is on and the permission was granted, using the experience
     * latitude or the establishment lattitude field by business type; any failed check shows the
     * location-not-available toast.
     */
    override fun onResult(isAllowed: Boolean, requestCode: Int) {
        if (businessType.equals("EXPERIENCE", ignoreCase = true)) {
            if (LocationUtils.isGpsEnabled() && isAllowed) {
                // The coordinates are converted to strings before the emptiness check and then
                // parsed to doubles for LatLng.
                if (TextHelper.isNonEmpty(bookingDetails?.experienceDetails?.latitude.toString())) {
                    if (TextHelper.isNonEmpty(bookingDetails?.experienceDetails?.longitude.toString())) {
                        LocationUtils.openMap(
                            binding!!.root, LatLng(
                                FormatUtils.parseDouble(bookingDetails?.experienceDetails?.latitude.toString()),
                                FormatUtils.parseDouble(
                                    bookingDetails?.experienceDetails?.longitude.toString()
                                )
                            )
                        )
                    } else {
                        UiHelper
                            .showToast(resources.getString(R.string.location_detail_not_available))
                    }
                } else {
                    UiHelper
                        .showToast(resources.getString(R.string.location_detail_not_available))
                }
            } else {
                UiHelper
                    .showToast(resources.getString(R.string.location_detail_not_available))
            }
        } else {
            // This branch mirrors the experience branch but reads the establishment's own
            // coordinate fields.
            if (LocationUtils.isGpsEnabled() && isAllowed) {
                if (TextHelper.isNonEmpty(bookingDetails?.establismentDetails?.lattitude.toString())) {
                    if (TextHelper.isNonEmpty(bookingDetails?.establismentDetails?.longitude.toString())) {
                        LocationUtils.openMap(
                            binding!!.root, LatLng(
                                FormatUtils.parseDouble(bookingDetails?.establismentDetails?.lattitude.toString()),
                                FormatUtils.parseDouble(
                                    bookingDetails?.establismentDetails?.longitude.toString()
                                )
                            )
                        )
                    } else {
                        UiHelper
                            .showToast(resources.getString(R.string.location_detail_not_available))
                    }
                } else {
                    UiHelper
                        .showToast(resources.getString(R.string.location_detail_not_available))
                }
            } else {
                UiHelper
                    .showToast(resources.getString(R.string.location_detail_not_available))
            }
        }
    }
}
