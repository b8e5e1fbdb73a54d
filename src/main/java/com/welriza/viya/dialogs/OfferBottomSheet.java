/*
 * Lets the user pick a coupon for one tee-time slot in a bottom sheet and applies it, subject to a
 * per-coupon usage limit. onCreateDialog reads the slot, the offers already applied, the course id
 * and the price from the arguments, then fills the list. The adapter reports a tapped coupon
 * through onResult, which stores it in selectedOffer. The apply button checks the limit against
 * offerMap, then records the offer under the slot's key, notifies the caller's listener, logs an
 * analytics event and closes. If the sheet closes without an applied coupon, onDestroy clears the
 * chosen coupons' checked flags.
 */
package com.welriza.viya.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.OfferBindingBase;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.welriza.viya.golf.booking.model.GolfOffersBundle;
import com.welriza.viya.booking.model2.CouponDetail2;
import com.welriza.viya.booking.model2.DealDetail;
import com.welriza.viya.addon.ui.OfferAdapter;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class OfferBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, CommonCallBackListner {
    OfferBindingBase binding;
    /**
     * On a press, this asks the list's parent not to intercept the gesture, so the sheet does not
     * drag while the list scrolls. Returning false keeps the touch with the RecyclerView itself.
     */
    RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                default:
                    return false;
            }
        }
    };
    private int position;
    private double defaultIdPrice;
    /**
     * Only applyOffer sets this. onDestroy uses it to tell an applied choice from one that was
     * abandoned.
     */
    private boolean offerSelected;
    private DealDetail timeAvailModel;
    private GolfOffersBundle selectedOffer;
    private OfferAdapter timeAvailAdapter;
    private CommonCallBackListner callBackListener;
    private CustomDialog couponDialog;
    /**
     * Holds the offers already applied, keyed by booking time and course id. Its contents decide
     * both the usage count and whether the apply button may close the sheet without a new choice.
     */
    private Map<String, Object> offerMap;
    private String courseId;
    private String comeFromScreen;

    /**
     * This listener is set on the list as well as touchListener, so every touch event on it, not
     * only presses, asks the parent to stop intercepting.
     */
    private void disallowInterceptOnTouch(RecyclerView recyclerView) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return OfferBottomSheet.requestParentDisallowIntercept(view, motionEvent);
            }
        });
    }

    // Keeps the bottom sheet from taking over the list's scroll gestures
    static boolean requestParentDisallowIntercept(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    // Number of times the coupon would be used: already applied ones plus this one
    private int countAppliedUsage(int couponId) {
        // With nothing applied yet, this is the first use. For example, entries with coupon ids 5,
        // 5 and 8 and a couponId of 5 give 2 + 1 = 3. Every map value must be a GolfOffersBundle,
        // or the cast fails.
        if (this.offerMap.size() <= 0) {
            return 1;
        }
        int usageCount = 0;
        for (Object offer : this.offerMap.values()) {
            if (FormatUtils.INSTANCE.parseInt(((GolfOffersBundle) offer).getGolfOffersRes().getCouponId()) == couponId) {
                usageCount++;
            }
        }
        return usageCount + 1;
    }

    private void onAlertOkClicked(String message) {
        // Only the usage-limit message also runs dismiss(). Any other message just closes the alert.
        // The comparison is against the localized string.
        if (message == null || !message.equalsIgnoreCase(getString(R.string.coupon_usage_limit))) {
            this.couponDialog.dismiss();
        } else {
            dismiss();
            this.couponDialog.dismiss();
        }
    }

    private void applyOffer() {
        this.offerSelected = true;
        // The key joins the booking time and the course id with a space. Applying again for the
        // same slot and course replaces the earlier entry.
        this.offerMap.put(this.timeAvailModel.getBookingTime() + " " + this.courseId, this.selectedOffer);
        // callBackListener is non-null here, because onClick checks it before calling this method.
        // The OFFER_SELETED status carries the bundle to the caller.
        this.callBackListener.onResult(AppUtils.createCommonModel(-1, ResultStatus.OFFER_SELETED, this.selectedOffer));
        // The analytics event name depends on whether the sheet was opened from the coupon redeem
        // flow. A null value or any other value logs the second name.
        if (this.comeFromScreen != null && this.comeFromScreen.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
            FirebaseEventLogger.logTeeTimeCoupon(getContext(), "NM_BTT_Confirm_Time_CouponApply", OfferBottomSheet.class.getSimpleName(), this.selectedOffer, this.timeAvailModel, OfferBottomSheet.class.getSimpleName());
        } else {
            FirebaseEventLogger.logTeeTimeCoupon(getContext(), "NM_WC_BTT_Confirm_Time_CouponApply", OfferBottomSheet.class.getSimpleName(), this.selectedOffer, this.timeAvailModel, OfferBottomSheet.class.getSimpleName());
        }
        dismiss();
    }

    private void setupOfferList() {
        // The adapter receives this fragment as its callback, which is how a tapped coupon reaches
        // onResult.
        this.timeAvailAdapter = new OfferAdapter(this.position, getContext(), this.defaultIdPrice, this, this.timeAvailModel);
        this.binding.offerList.setAdapter(this.timeAvailAdapter);
        this.binding.offerList.setHasFixedSize(true);
        this.binding.offerList.setNestedScrollingEnabled(true);
        this.binding.offerList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.binding.offerList.addOnItemTouchListener(this.touchListener);
        this.timeAvailAdapter.setOffers(this.timeAvailModel.getCouponList());
    }

    private void showAlert(String message) {
        Dialog dialog = this.couponDialog;
        // Only one alert is kept at a time. An alert that is showing is closed and dropped before
        // a new one is built.
        if (dialog != null && dialog.isShowing()) {
            this.couponDialog.dismiss();
            this.couponDialog = null;
        }
        // Every alert uses the incomplete-data title with the given message and a single OK
        // button.
        this.couponDialog = new CustomDialog(getContext(), getString(R.string.incomplete_data), message, null, false);
        Window window = this.couponDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.couponDialog.setSingleButtonText(getResources().getString(R.string.OK));
        this.couponDialog.setCancelable(false);
        this.couponDialog.show();
        // The callback is attached after show(). The message passed decides whether
        // onAlertOkClicked also runs dismiss().
        this.couponDialog.setOkCallback(() -> onAlertOkClicked(message));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The base class builds the BottomSheetDialog. The layout is inflated and bound here
        // because this sheet sets its own content instead of using onCreateView.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View view = View.inflate(getContext(), R.layout.offer_bottomsheet, null);
        this.binding = DataBindingUtil.bind(view);
        this.binding.setFragment(this);
        // The fields are read only from the arguments. Without arguments, timeAvailModel and
        // offerMap stay null and no list is built. After onPause clears the arguments, a later
        // call skips these reads and keeps the values already in the fields.
        if (getArguments() != null) {
            this.position = getArguments().getInt("POSITION");
            this.comeFromScreen = getArguments().getString("IS_COME_FROM");
            this.defaultIdPrice = getArguments().getDouble("DEFAULT_ID_PRICE");
            this.offerMap = (Map) getArguments().getSerializable("OFFER_LIST");
            this.courseId = getArguments().getString("COURSE_ID");
            this.timeAvailModel = getArguments().getParcelable("TIME_AVAIL_NON_MEM_RES_MODEL");
        }
        this.binding.applyButton.setOnClickListener(this);
        DealDetail dealDetail = this.timeAvailModel;
        // The list is set up only for a slot with at least one coupon. Otherwise offerList has no
        // adapter.
        if (dealDetail != null && TextHelper.hasItems(dealDetail.getCouponList())) {
            setupOfferList();
        }
        bottomSheetDialog.setContentView(view);
        // This runs even when no list was set up.
        disallowInterceptOnTouch(this.binding.offerList);
        return bottomSheetDialog;
    }

    public void notifyAdapter() {
        // Does nothing until setupOfferList has created the adapter. Callers use it to redraw the
        // list after changing the coupon models.
        RecyclerView.Adapter adapter = this.timeAvailAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setCallBackListener(CommonCallBackListner commonCallBackListner) {
        this.callBackListener = commonCallBackListner;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the sheet goes away with a selection that was never applied, every coupon in that
        // bundle is unchecked and the list is refreshed. This stops the selection from showing as
        // chosen later.
        if (!this.offerSelected && this.selectedOffer != null) {
            Iterator<CouponDetail2> it = this.selectedOffer.getGolfOffersResList().iterator();
            while (it.hasNext()) {
                it.next().setChecked(false);
            }
            RecyclerView.Adapter adapter = this.timeAvailAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this.offerSelected = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        // Only the OFFER_SELETED status updates the choice, and any other status is ignored. A
        // later selection replaces an earlier one.
        if (apiResponse.getStatus() == ResultStatus.OFFER_SELETED) {
            this.selectedOffer = (GolfOffersBundle) apiResponse.getData();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.apply_btn) {
            return;
        }
        // With no listener set, a selected offer is neither applied nor alerted, so the tap does
        // nothing.
        if (this.selectedOffer != null) {
            if (this.callBackListener != null) {
                // A usage limit of zero or less counts as unlimited. For example, with a limit of
                // 2 and one earlier use of this coupon, the count is 2 and the offer applies. With
                // two earlier uses, the count is 3 and the usage-limit alert is shown, and its OK
                // button also closes this sheet.
                if (FormatUtils.INSTANCE.parseInt(this.selectedOffer.getGolfOffersRes().getCouponUsageLimit()) <= 0) {
                    applyOffer();
                    return;
                } else if (countAppliedUsage(FormatUtils.INSTANCE.parseInt(this.selectedOffer.getGolfOffersRes().getCouponId())) <= FormatUtils.INSTANCE.parseInt(this.selectedOffer.getGolfOffersRes().getCouponUsageLimit())) {
                    applyOffer();
                    return;
                } else {
                    showAlert(getString(R.string.coupon_usage_limit));
                    return;
                }
            }
            return;
        }
        // With nothing selected, dismiss() runs if coupons are already applied. Otherwise the user is
        // asked to apply one.
        Map<String, Object> map = this.offerMap;
        if (map != null && map.size() > 0) {
            dismiss();
        } else {
            showAlert(getString(R.string.please_apply_coupon));
        }
    }
}
