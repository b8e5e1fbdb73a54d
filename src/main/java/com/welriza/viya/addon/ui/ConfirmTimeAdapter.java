/*
 * A RecyclerView adapter that draws one chip per tee-time slot of a course, showing its time, its
 * price and how many offers it has, and lets the user select or deselect slots and apply coupons
 * to them. The timeSlots list and the selectedOffers and appliedOffers maps given by the caller
 * are all changed in place, so the caller sees every selection and applied offer. onBindViewHolder
 * first syncs each slot's coupon flags from appliedOffers, then draws the row as unselected or
 * selected. A tap on the chip goes to onConfirmClick, which either runs the coupon-redeem path or
 * a plain toggle. A tap on the offers area opens an OfferBottomSheet with this adapter as its
 * callback, and the chosen offer comes back through onResult. Conflicts are decided by
 * TransactionViewModel.evaluateRule, and rejections go to the listener with code -1 and a
 * ResultStatus.
 */
package com.welriza.viya.addon.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.FourTextBinding;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.welriza.viya.golf.booking.model.GolfOffersBundle;
import com.welriza.viya.golf.booking.model.SlotAvailability;
import com.welriza.viya.booking.model2.CouponDetail2;
import com.welriza.viya.booking.model2.CourseBooking;
import com.welriza.viya.booking.model2.DealDetail;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.dialogs.OfferBottomSheet;
import com.welriza.viya.teetime.viewmodel.TransactionViewModel;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * Implements CommonCallBackListner so the offer sheet it opens can hand its chosen offer back
 * through onResult.
 */
public class ConfirmTimeAdapter extends RecyclerView.Adapter<ConfirmTimeAdapter.SlotViewHolder> implements CommonCallBackListner {

    /**
     * Starts as an empty immutable list, so getItemCount is 0 until setTimeSlots runs. After that
     * the caller's list itself is held, and its DealDetail flags are changed in place.
     */
    private List<DealDetail> timeSlots = Collections.emptyList();
    /**
     * Gives the course id used in every "<time> <courseId>" key and is wrapped into each
     * SlotAvailability that is stored or reported.
     */
    CourseBooking bookingContext;
    /**
     * Receives rejection results from updateSelectionResult. A null listener only means rejections
     * go unreported.
     */
    CommonCallBackListner listener;
    private Fragment fragment;
    // Selected slots, keyed by "<time> <courseId>"
    Map<String, Object> selectedOffers;
    /**
     * When true, the time label gets a suffix: the shotgun string if the slot is a shotgun start,
     * otherwise the tee-time string.
     */
    boolean showShotgunLabel;
    // Offers applied to slots, keyed by "<time> <courseId>"
    private Map<String, Object> appliedOffers;
    /**
     * Only "COUPON_REDEEM_FLOW", compared ignoring case, changes behaviour. Null or any other
     * value takes the plain toggle path on every tap.
     */
    private String flow;
    /**
     * Resolved from Koin on the first getValue call and reused after that. The view model on the
     * next line is handled the same way.
     */
    private Lazy<BookingPriceUseCase> priceRepositoryLazy = KoinJavaComponent.inject(BookingPriceUseCase.class);
    private Lazy<TransactionViewModel> transactionViewModelLazy = KoinJavaComponent.inject(TransactionViewModel.class);
    /**
     * Compared ignoring case with each CouponDetail2 coupon id. When it is null, no coupon ever
     * matches, so every coupon-redeem branch acts as if the slot had no redeem coupon.
     */
    private String couponCode;

    /**
     * Holds the most recently shown offer sheet, so clearing offers can call notifyAdapter on it.
     * It stays null until the first sheet is opened.
     */
    private OfferBottomSheet NonMembersFragment;


    /**
     * Only stores references. Both maps are later changed by this adapter, so they must be
     * mutable, and appliedOffers must also be Serializable for createOffersFragment.
     */
    public ConfirmTimeAdapter(Fragment fragment, CommonCallBackListner listener, CourseBooking bookingContext, Map<String, Object> selectedOffers, boolean showShotgunLabel, Map<String, Object> appliedOffers, String flow, String couponCode) {
        this.fragment = fragment;
        this.listener = listener;
        this.selectedOffers = selectedOffers;
        this.bookingContext = bookingContext;
        this.showShotgunLabel = showShotgunLabel;
        this.appliedOffers = appliedOffers;
        this.flow = flow;
        this.couponCode = couponCode;
    }

    /**
     * Replaces the whole list, with no diffing, and redraws every row.
     */
    public void setTimeSlots(List<DealDetail> timeSlots) {
        this.timeSlots = timeSlots;
        notifyDataSetChanged();
    }

    /**
     * Copies the applied bundle's coupon type, chargeable players and discount value onto the slot
     * and marks it offerApplied. For example, a slot at "07:30" on course "12" matches the key
     * "07:30 12". The numbers come in as strings and are parsed through FormatUtils.
     */
    private void applySelectedOffer(DealDetail deals) {

        if (appliedOffers.size() > 0) {

            for (Map.Entry<String, Object> entry : appliedOffers.entrySet()) {
                String key = entry.getKey();
                if (key != null) {
                    if (key.equalsIgnoreCase(deals.getBookingTime() + " " + bookingContext.getCourseId())) {

                        GolfOffersBundle bundle = (GolfOffersBundle) appliedOffers.get(deals.getBookingTime() + " " + bookingContext.getCourseId());
                        deals.setOfferApplied(true);
                        deals.setCouponType(bundle.getGolfOffersRes().getCouponType());
                        deals.setChargeablePlayers(FormatUtils.INSTANCE.parseInt(bundle.getGolfOffersRes().getChargeablePlayers()));
                        deals.setDiscountValue(FormatUtils.INSTANCE.parseDouble(bundle.getGolfOffersRes().getDiscountValue()));
                    }

                }
            }

        }


    }


    @Override
    public SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FourTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_child_confirm_time, parent, false);
        return new SlotViewHolder(binding);
    }

    /**
     * Returns true at the first coupon whose id equals couponCode, ignoring case. It returns false
     * for an empty list or when couponCode is null.
     */
    private boolean hasCouponOffer(List<CouponDetail2> coupons) {

        for (CouponDetail2 bundle : coupons) {
            if (this.couponCode != null) {
                if (bundle.getCouponId().equalsIgnoreCase(this.couponCode)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Draws a selected row. With an offer applied, the price shows the coupon price and the second
     * label depends on the coupon type: "dealType" shows the coupon title without strike-through,
     * "bundlePackage" strikes through the per-player rack rate, and any other type strikes through
     * the rack rate from the price details. All three branches end in the blue selected style.
     */
    private void bindPriceLabels(SlotViewHolder holder, DealDetail deal) {
        if (deal.isOfferApplied()) {
            holder.binding.originalPriceText.setVisibility(View.VISIBLE);
            String amount = FormatUtils.INSTANCE.formatGroupedDecimal(deal.getCouponPrice());
            holder.binding.priceText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + amount);

            if (deal.getCouponType() != null && deal.getCouponType().equalsIgnoreCase("dealType")) {
                // Setting the flags to 0 removes any strike-through left on this recycled view by
                // an earlier bind.
                holder.binding.originalPriceText.setPaintFlags(0);
                holder.binding.originalPriceText.setText(deal.getCouponTitle());
            } else if (deal.getCouponType() != null && deal.getCouponType().equalsIgnoreCase("bundlePackage")) {
                holder.binding.originalPriceText.setPaintFlags(holder.binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                amount=FormatUtils.INSTANCE.formatGroupedDecimal(deal.getPerPlayerRackRate());
                holder.binding.originalPriceText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + amount);

            } else {
                holder.binding.originalPriceText.setPaintFlags(holder.binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                amount=FormatUtils.INSTANCE.formatGroupedDecimal(priceRepositoryLazy.getValue().getRackRate(deal.getPriceDetailsList()));

                holder.binding.originalPriceText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + amount);
            }
            applySelectedStyle(holder);
        } else if (flow != null && flow.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
            bindCouponOffers(deal, holder);
            applySelectedStyle(holder);
        }else{
            holder.binding.originalPriceText.setVisibility(View.GONE);
            applySelectedStyle(holder);
        }
    }


    @Override
    public void onBindViewHolder(SlotViewHolder holder, int position) {

        DealDetail deals = timeSlots.get(position);

        // The rack rate is written first as the default price. bindPriceLabels or bindCouponOffers
        // later overwrite it when a coupon price applies.
        String amount = FormatUtils.INSTANCE.formatGroupedDecimal(priceRepositoryLazy.getValue().getRackRate(deals.getPriceDetailsList()));

        holder.binding.priceText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + amount);
        // Shotgun applies only when getShotgunTime is Boolean.TRUE, so a null value shows the
        // tee-time suffix.
        if (showShotgunLabel) {

            if (Boolean.TRUE.equals(deals.getShotgunTime())) {
                holder.binding.timeText.setText(deals.getBookingTime() + " - " + fragment.getString(R.string.shotgun));

            } else {
                holder.binding.timeText.setText(deals.getBookingTime() + " - " + fragment.getString(R.string.tee_time));

            }

        } else {
            holder.binding.timeText.setText(deals.getBookingTime());
        }


        int offerCount = deals.getCouponList().size();

        // When an applied bundle exists for the slot, its offer is copied onto the deal. Otherwise
        // every coupon in the slot is unchecked, so stale checks from an earlier selection don't
        // show up in the offer sheet. This bundle is also captured by the click listener.
        GolfOffersBundle bundle = (GolfOffersBundle) appliedOffers.get(deals.getBookingTime() + " " + bookingContext.getCourseId());
        if (bundle != null) {
            applySelectedOffer(deals);
        } else {
            clearOffers(timeSlots.get(position).getCouponList());
        }

        // INVISIBLE, rather than GONE, hides the offers area while keeping its space in the
        // layout.
        if (offerCount > 0) {
            holder.binding.offersLayout.setVisibility(View.VISIBLE);
            holder.binding.offersCountText.setText(deals.getCouponList().size() + " " + fragment.getString(R.string.offers_cap));
        } else {
            holder.binding.offersLayout.setVisibility(View.INVISIBLE);
        }

        if (!timeSlots.get(position).isChecked()) {
            bindUnselectedState(holder, deals);
        } else {
            bindPriceLabels(holder, deals);
        }

        // The listeners are rebuilt on every bind. Every state change ends in
        // notifyDataSetChanged, which rebinds the rows, so the captured position and bundle are
        // current again after each change.
        bindClickListeners(timeSlots, holder, position, bundle, deals);
    }

    /**
     * For each coupon that matches couponCode, this shows the second price label in the light
     * taupe style, picks its text by coupon type, runs updateDiscount on the coupon and deal, and
     * then shows the coupon price. If several coupons match, the last one decides what is shown.
     */
    private void bindCouponOffers(DealDetail deal, SlotViewHolder holder) {
        for (CouponDetail2 coupon : deal.getCouponList()) {
            if (couponCode != null) {
                if (coupon.getCouponId().equalsIgnoreCase(couponCode)) {
                    holder.binding.originalPriceText.setVisibility(View.VISIBLE);
                    holder.binding.originalPriceText.invalidate();
                    holder.binding.originalPriceText.setTextColor(AppUtils.getColor2(R.color.taupe));
                    // The font is loaded from assets on every bind. applySelectedStyle and
                    // bindUnselectedState do the same.
                    Typeface tf = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(),
                            "fonts/aktiv_Grotesk_light.ttf");
                    holder.binding.originalPriceText.setTypeface(tf);
                    String amount = "";
                    if (coupon.getCouponType() != null && coupon.getCouponType().equalsIgnoreCase("dealType")) {
                        holder.binding.originalPriceText.setPaintFlags(0);
                        holder.binding.originalPriceText.setText(coupon.getCouponTitle());

                    } else if (coupon.getCouponType() != null && coupon.getCouponType().equalsIgnoreCase("bundlePackage")) {
                        holder.binding.originalPriceText.setPaintFlags(holder.binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        amount = coupon.getPerPlayerRackRate();
                        // The bundle per-player rate arrives as a string and is parsed to a double
                        // before grouped formatting.
                        amount=FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(amount));

                        holder.binding.originalPriceText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + amount);

                    } else {
                        holder.binding.originalPriceText.setPaintFlags(holder.binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        amount=FormatUtils.INSTANCE.formatGroupedDecimal(priceRepositoryLazy.getValue().getRackRate(deal.getPriceDetailsList()));

                        holder.binding.originalPriceText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + amount);
                    }

                    holder.binding.originalPriceText.setVisibility(View.VISIBLE);
                    priceRepositoryLazy.getValue().updateDiscount(coupon, deal);

                    amount=FormatUtils.INSTANCE.formatGroupedDecimal(coupon.getCouponPrice());
                    holder.binding.priceText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + amount);


                }
            }
        }
        // Hides the second label when no coupon matches, which includes the case of a null
        // couponCode, so a recycled row doesn't keep an old crossed-out price.
        if (!hasCouponOffer(deal.getCouponList())) {
            holder.binding.originalPriceText.setVisibility(View.GONE);
        }
    }

    /**
     * The selected look: blue price, time and second-price text, a medium font for the price, and
     * the blue chip background.
     */
    private void applySelectedStyle(SlotViewHolder holder) {
        holder.binding.priceText.invalidate();
        holder.binding.priceText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
        Typeface tf = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(),
                "fonts/Aktiv_grotesk_medium.ttf");
        holder.binding.priceText.setTypeface(tf);
        holder.binding.originalPriceText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
        holder.binding.timeText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
        holder.binding.timeSlotLayout.setBackground(AppUtils.getDrawable2(R.drawable.shape_chip_blue));

    }

    /**
     * The unselected look: taupe text, a light font and a transparent background. In the
     * coupon-redeem flow it still previews the redeem coupon's price.
     */
    private void bindUnselectedState(SlotViewHolder holder,DealDetail deal) {
        holder.binding.priceText.invalidate();
        if (flow != null && flow.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
            bindCouponOffers(deal, holder);
        }else{
            holder.binding.originalPriceText.setVisibility(View.GONE);
        }
        holder.binding.priceText.setTextColor(AppUtils.getColor2(R.color.taupe));
        Typeface tf = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(),
                "fonts/aktiv_Grotesk_light.ttf");
        holder.binding.priceText.setTypeface(tf);
        holder.binding.timeText.setTextColor(AppUtils.getColor2(R.color.taupe));
        holder.binding.timeSlotLayout.setBackgroundColor(AppUtils.getColor2(android.R.color.transparent));


    }

    private void bindClickListeners(List<DealDetail> list, SlotViewHolder holder, int position, GolfOffersBundle bundle, DealDetail deals) {
        holder.binding.timeSlotLayout.setOnClickListener(v -> onConfirmClick(list, position, bundle, deals, v));
        holder.binding.offersLayout.setOnClickListener(v -> onOffersClick(deals, list, position, v));
    }
    /**
     * In the coupon-redeem flow, tapping a checked slot deselects it and clears all of its coupon
     * fields. Tapping an unchecked slot that has the redeem coupon applies that coupon. Every
     * other case, and every tap outside that flow, falls back to toggleSlotSelection.
     */
    private void onConfirmClick(List<DealDetail> list, int position, GolfOffersBundle bundle, DealDetail deals, View v) {
        if (flow != null && flow.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
            if (list.get(position).isChecked()) {
                for (CouponDetail2 coupon : list.get(position).getCouponList()) {
                    if (this.couponCode != null) {
                        if (coupon.getCouponId().equalsIgnoreCase(this.couponCode)) {
                            // Marking the slot defaultSelected makes onOffersClick pre-check the
                            // redeem coupon the next time the offer sheet opens for this slot.
                            list.get(position).setDefaultSelected(true);
                        }
                    }
                }
                // A logging failure is caught and sent to Crashlytics, so the deselection below
                // still runs.
                try {

                    FirebaseEventLogger.logTeeTimeCoupon(fragment.getContext(), "NM_BTT_Confirm_Time_CouponApply", "GolfNMAvailableTimeScreen", bundle, deals, OfferBottomSheet.class.getSimpleName());
                } catch (Exception e) {
                    AppLogger.error(ConfirmTimeAdapter.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
                // The coupon fields are reset on the slot first. clearSlotOffers then unchecks the
                // applied bundle's coupons, refreshes the open sheet and drops the appliedOffers
                // entry, and the final notify redraws every row.
                list.get(position).setChecked(false);
                selectedOffers.remove((list.get(position).getBookingTime() + " " + bookingContext.getCourseId()));
                list.get(position).setCouponID(0);
                list.get(position).setDiscount(0.0);
                list.get(position).setCouponPrice(0.0);
                list.get(position).setCouponTitle("");
                list.get(position).setCouponCode(null);
                list.get(position).setDiscountValue(0.0);
                list.get(position).setOfferApplied(false);
                list.get(position).setCouponType(null);
                clearSlotOffers(list.get(position));
                notifyDataSetChanged();

            } else {
                if (!list.get(position).getCouponList().isEmpty()) {
                    if (hasCouponOffer(list.get(position).getCouponList())) {
                        CouponDetail2 coupon = null;
                        // Every coupon whose id matches the redeem code is checked, in every slot,
                        // not just this one. The match in this slot becomes the coupon that is
                        // priced and bundled below.
                        for (DealDetail dl : list) {
                            for (CouponDetail2 cp : dl.getCouponList()) {
                                if (this.couponCode != null) {
                                    if (cp.getCouponId().equalsIgnoreCase(this.couponCode)) {
                                        cp.setChecked(true);
                                        if (dl == list.get(position)) {
                                            coupon = cp;
                                        }
                                    }
                                }
                            }
                        }


                        // The bundle is built with position as its id. Later code uses getId as an
                        // index into the slot list, so the id and the position must stay equal.
                        priceRepositoryLazy.getValue().updateDiscount(coupon, deals);
                        GolfOffersBundle golfOffersBundle = new GolfOffersBundle(coupon, list.get(position).getCouponList(), position);
                        // The usage limit is enforced only when it parses above zero. For example,
                        // with a limit of 2 and two applied bundles already carrying this coupon
                        // id, the count is 3, which is more than 2. The result is then
                        // COUPON_LIMIT, the matching coupons are unchecked in every slot, and the
                        // method returns without selecting.
                        if (FormatUtils.INSTANCE.parseDouble(golfOffersBundle.getGolfOffersRes().getCouponUsageLimit())> 0) {
                            int selectedCount=countSelectionsOfCoupon(FormatUtils.INSTANCE.parseInt(golfOffersBundle.getGolfOffersRes().getCouponId()));

                            if(selectedCount>FormatUtils.INSTANCE.parseInt(golfOffersBundle.getGolfOffersRes().getCouponUsageLimit())){
                                updateSelectionResult(position, ResultStatus.COUPON_LIMIT);
                                for (DealDetail dl : list) {
                                    for (CouponDetail2 cp : dl.getCouponList()) {
                                        if (this.couponCode != null) {
                                            if (cp.getCouponId().equalsIgnoreCase(this.couponCode)) {
                                                cp.setChecked(false);
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                        }
                        // When evaluateRule returns false, the slot is accepted: it is recorded in
                        // selectedOffers and the bundle in appliedOffers, the slot is checked, the
                        // deal details are applied and the row state is updated. When it returns
                        // true for an unchecked slot, ERROR_SAME_SLOT is reported and the coupon
                        // checks set above are undone.
                        if (!transactionViewModelLazy.getValue().evaluateRule((list.get(golfOffersBundle.getId()).getBookingTime() + " " + bookingContext.getCourseId()), selectedOffers)) {
                            selectedOffers.put((list.get(golfOffersBundle.getId()).getBookingTime() + " " + bookingContext.getCourseId()), new SlotAvailability(bookingContext, list.get(golfOffersBundle.getId())));
                            appliedOffers.put((list.get(position).getBookingTime() + " " + bookingContext.getCourseId()), golfOffersBundle);
                            list.get(position).setChecked(true);
                            priceRepositoryLazy.getValue().applyDealDetails(list.get(position), golfOffersBundle);
                            updateSlotState(golfOffersBundle.getId(), true);



                        } else if (!list.get(golfOffersBundle.getId()).isChecked()) {
                            updateSelectionResult(golfOffersBundle.getId(), ResultStatus.ERROR_SAME_SLOT);
                            for (DealDetail dl : list) {
                                for (CouponDetail2 cp : dl.getCouponList()) {
                                    if (this.couponCode != null) {
                                        if (cp.getCouponId().equalsIgnoreCase(this.couponCode)) {
                                            cp.setChecked(false);
                                        }
                                    }
                                }
                            }
                        } else {
                            selectedOffers.put((list.get(golfOffersBundle.getId()).getBookingTime() + " " + bookingContext.getCourseId()), new SlotAvailability(bookingContext, list.get(golfOffersBundle.getId())));
                            appliedOffers.put((list.get(position).getBookingTime() + " " + bookingContext.getCourseId()), golfOffersBundle);
                            list.get(position).setChecked(true);
                            priceRepositoryLazy.getValue().applyDealDetails(list.get(position), golfOffersBundle);
                            updateSlotState(golfOffersBundle.getId(), true);

                        }

                    } else {
                        // The slot has coupons, but none of them matches the redeem code, so it is
                        // selected like a slot with no offers.
                        toggleSlotSelection(position);
                    }

                } else {
                    toggleSlotSelection(position);

                }


            }


        } else {
            toggleSlotSelection(position);

        }
    }

    // Counts applied offers with the given coupon id, starting at one for the offer being added
    private int countSelectionsOfCoupon(int couponId) {
        int count = 1;
        if (appliedOffers.size() > 0) {
            for (Object bundleObj : appliedOffers.values()) {
                // Every value in appliedOffers must be a GolfOffersBundle, or this cast throws.
                GolfOffersBundle offersBundle = (GolfOffersBundle) bundleObj;
                if (FormatUtils.INSTANCE.parseInt(offersBundle.getGolfOffersRes().getCouponId()) == couponId) {
                    count+=1;
                }
            }
        }
        return count;
    }

    /**
     * When the slot has coupons, this pre-checks the redeem coupon if the slot is defaultSelected,
     * then opens the offer sheet priced at the slot's rack rate. A slot without coupons behaves as
     * if the chip itself were tapped.
     */
    private void onOffersClick(DealDetail deal, List<DealDetail> list, int position, View v) {
        if (TextHelper.hasItems(deal.getCouponList())) {
            if (list.get(position).isDefaultSelected()) {
                for (CouponDetail2 coupon : list.get(position).getCouponList()) {
                    if (this.couponCode != null) {
                        if (coupon.getCouponId().equalsIgnoreCase(this.couponCode)) {
                            coupon.setChecked(true);
                        }
                    }
                }
            }
            showOffersDialog(position, priceRepositoryLazy.getValue().getRackRate(deal.getPriceDetailsList()), appliedOffers, list.get(position));
        } else {
            toggleSlotSelection(position);
        }
    }
    /**
     * Does nothing when there is no applied bundle for the slot. Otherwise it unchecks every
     * coupon in the bundle's list, refreshes the open sheet if there is one, and removes the
     * entry.
     */
    private void clearSlotOffers(DealDetail deal) {

        if (appliedOffers.size() > 0) {
            GolfOffersBundle appliedBundle = (GolfOffersBundle) appliedOffers.get(deal.getBookingTime() + " " + bookingContext.getCourseId());
            if (appliedBundle != null) {
                for (CouponDetail2 coupon : appliedBundle.getGolfOffersResList()) {
                    coupon.setChecked(false);
                }
                if (NonMembersFragment != null) {
                    NonMembersFragment.notifyAdapter();
                }
                appliedOffers.remove((deal.getBookingTime() + " " + bookingContext.getCourseId()));
            }
        }
    }

    /**
     * Unchecks every coupon in the given list and refreshes the open sheet so its checkboxes
     * match.
     */
    private void clearOffers(List<CouponDetail2> coupons) {
        for (CouponDetail2 coupon : coupons) {
            coupon.setChecked(false);
        }
        if (NonMembersFragment != null) {
            NonMembersFragment.notifyAdapter();
        }
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    /**
     * Builds a new sheet on every call and shows it through the host activity's support fragment
     * manager. It then registers this adapter for the result. Any exception is logged to
     * Crashlytics, and the callback is then not registered.
     */
    private void showOffersDialog(int position, double chargeableAmount, Map<String, Object> appliedOffers, DealDetail deals) {
        try {

            NonMembersFragment = createOffersFragment(position, chargeableAmount, appliedOffers, deals, flow, bookingContext.getCourseId());
            if (!NonMembersFragment.isAdded()) {

                NonMembersFragment.show(fragment.getActivity().getSupportFragmentManager(), NonMembersFragment.getTag());
            }
            NonMembersFragment.setCallBackListener(this);
        } catch (Exception e) {
            AppLogger.error(ConfirmTimeAdapter.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Packs the slot index, flow, default price, offer map, slot and course id into the sheet's
     * arguments. The map is cast to Serializable, so a map type that isn't Serializable throws
     * ClassCastException here.
     */
    public static OfferBottomSheet createOffersFragment(int tabPosition, double chargeableAmount,
                                                        Map<String, Object> selectedOffers, DealDetail group,
                                                        String from, String courseId) {
        Bundle args = new Bundle();
        args.putInt("POSITION", tabPosition);
        args.putString("IS_COME_FROM", from);
        args.putDouble("DEFAULT_ID_PRICE", chargeableAmount);
        args.putSerializable("OFFER_LIST", (Serializable) selectedOffers);
        args.putParcelable("TIME_AVAIL_NON_MEM_RES_MODEL", group);
        args.putString("COURSE_ID", courseId);
        OfferBottomSheet fragment = new OfferBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * When evaluateRule returns false, the slot is put into selectedOffers and its checked flag is
     * flipped by updateSlotState. When it returns true, an unchecked slot gets ERROR_SAME_SLOT,
     * and a checked slot is unchecked and removed from selectedOffers.
     */
    private void toggleSlotSelection(int position) {
        if (!transactionViewModelLazy.getValue().evaluateRule((timeSlots.get(position).getBookingTime() + " " + bookingContext.getCourseId()), selectedOffers)) {
            selectedOffers.put((timeSlots.get(position).getBookingTime() + " " + bookingContext.getCourseId()), new SlotAvailability(bookingContext, timeSlots.get(position)));
            updateSlotState(position, false);

        } else if (!timeSlots.get(position).isChecked()) {

            updateSelectionResult(position, ResultStatus.ERROR_SAME_SLOT);

        } else {
            updateSlotState(position, false);
            selectedOffers.remove((timeSlots.get(position).getBookingTime() + " " + bookingContext.getCourseId()));

        }
    }

    /**
     * Sends code -1 with the given status and a SlotAvailability for the slot. The parameter also
     * carries COUPON_LIMIT, not only same-slot errors.
     */
    private void updateSelectionResult(int position, ResultStatus errorSameSlot) {
        if (listener != null) {
            listener.onResult(AppUtils.createCommonModel(-1, errorSameSlot, new SlotAvailability(bookingContext, timeSlots.get(position))));
        }
    }

    /**
     * Only the row at position changes; the loop skips every other index. With the coupon flag
     * set, a checked row stays checked and gets the bundle re-applied. Without it, a checked row
     * is unchecked, and its coupon fields are cleared if the bundle's coupon is checked. An
     * unchecked row gets any bundle applied and is checked.
     */
    private void updateSlotState(int position, boolean isCoupenSelect) {
        GolfOffersBundle bundle = null;
        if (appliedOffers.size() > 0) {
            bundle = (GolfOffersBundle) appliedOffers.get(timeSlots.get(position).getBookingTime() + " " + bookingContext.getCourseId());
        }

        for (int i = 0; i < timeSlots.size(); i++) {
            if (position == i) {
                if (timeSlots.get(position).isChecked()) {
                    if (isCoupenSelect) {
                        if (bundle!=null)
                            priceRepositoryLazy.getValue().applyDealDetails(timeSlots.get(i), bundle);
                        timeSlots.get(i).setChecked(true);
                    } else {
                        timeSlots.get(position).setChecked(false);
                        if (bundle != null && bundle.getGolfOffersRes().isChecked()) {
                            timeSlots.get(position).setCouponID(0);
                            timeSlots.get(position).setDiscount(0.0);
                            timeSlots.get(position).setCouponPrice(0.0);
                            timeSlots.get(position).setCouponTitle("");
                            timeSlots.get(position).setCouponCode(null);
                            timeSlots.get(position).setDiscountValue(0.0);
                            clearSlotOffers(timeSlots.get(position));
                            timeSlots.get(position).setOfferApplied(false);
                            timeSlots.get(position).setCouponType(null);
                            appliedOffers.remove((timeSlots.get(position).getBookingTime() + " " + bookingContext.getCourseId()));
                        }
                    }
                } else {
                    if (bundle!=null)
                        priceRepositoryLazy.getValue().applyDealDetails(timeSlots.get(i), bundle);
                    timeSlots.get(i).setChecked(true);
                }
            }
        }
        // The full redraw also rebinds the click listeners with the new state.
        notifyDataSetChanged();
    }

    /**
     * Handles only OFFER_SELETED from the offer sheet. The bundle's id is the slot index into
     * timeSlots. Acceptance follows the same evaluateRule rule as onConfirmClick, and
     * defaultSelected is cleared once an offer is accepted.
     */
    @Override
    public void onResult(ApiResponse apiResponse) {

        if (apiResponse.getStatus() == ResultStatus.OFFER_SELETED) {
            GolfOffersBundle golfOffersBundle = (GolfOffersBundle) apiResponse.getData();
            if (golfOffersBundle != null) {
                if (!transactionViewModelLazy.getValue().evaluateRule((timeSlots.get(golfOffersBundle.getId()).getBookingTime() + " " + bookingContext.getCourseId()), selectedOffers)) {
                    selectedOffers.put((timeSlots.get(golfOffersBundle.getId()).getBookingTime() + " " + bookingContext.getCourseId()), new SlotAvailability(bookingContext, timeSlots.get(golfOffersBundle.getId())));
                    timeSlots.get(golfOffersBundle.getId()).setDefaultSelected(false);
                    updateSlotState(golfOffersBundle.getId(), true);
                } else if (!timeSlots.get(golfOffersBundle.getId()).isChecked()) {
                    updateSelectionResult(golfOffersBundle.getId(), ResultStatus.ERROR_SAME_SLOT);
                    // On a same-slot rejection, a defaultSelected slot keeps the redeem coupon
                    // checked and unchecks the others. A null couponCode equals no id, so in that
                    // case every coupon is unchecked.
                    if(timeSlots.get(golfOffersBundle.getId()).isDefaultSelected()){
                        for (CouponDetail2 cp : timeSlots.get(golfOffersBundle.getId()).getCouponList()) {
                            if(!cp.getCouponId().equalsIgnoreCase(this.couponCode)){
                                cp.setChecked(false);
                            }
                        }
                    }else{
                        for (CouponDetail2 cp : timeSlots.get(golfOffersBundle.getId()).getCouponList()) {
                            cp.setChecked(false);
                        }
                    }

                } else {

                    selectedOffers.put((timeSlots.get(golfOffersBundle.getId()).getBookingTime() + " " + bookingContext.getCourseId()), new SlotAvailability(bookingContext, timeSlots.get(golfOffersBundle.getId())));
                    updateSlotState(golfOffersBundle.getId(), true);
                    timeSlots.get(golfOffersBundle.getId()).setDefaultSelected(false);
                }
            }

        }
    }

    /**
     * Holds the row's data binding so binds can reach its views directly.
     */
    public class SlotViewHolder extends RecyclerView.ViewHolder {
        FourTextBinding binding;

        public SlotViewHolder(FourTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
