/*
 * Shows a coupon summary in a bottom sheet, with a list of coupon details and a list of terms,
 * each shown only when it has items. The summary comes from the fragment arguments. The title
 * reads privacy policy or terms and conditions, depending on the type of the first term. Each time
 * the dialog shows, the sheet is expanded to full height, and touches on the terms list ask the
 * sheet not to intercept.
 */
package com.welriza.viya.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welriza.viya.databinding.GridListBinding;
import com.welriza.viya.booking.model2.CouponSummary;
import com.welriza.viya.addon.ui.TermConditionAdapter;
import com.welriza.viya.addon.ui.TermsAdapter;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

public class TermsConditionsBottomSheet extends BottomSheetDialogFragment {
    GridListBinding binding;
    private CouponSummary termsModel;

    /**
     * Runs from the show listener, after setContentView has placed the layout in the dialog.
     */
    private void onSheetShow(DialogInterface dialogInterface) {
        expandSheet((BottomSheetDialog) dialogInterface);
    }

    private void setupPolicyList() {
        // The caller also sets this visibility. Each call builds a new adapter.
        this.binding.couponRecycle.setVisibility(View.VISIBLE);
        TermConditionAdapter termConditionAdapter = new TermConditionAdapter();
        termConditionAdapter.setItems(this.termsModel.getCouponDetails());
        this.binding.couponRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.binding.couponRecycle.setAdapter(termConditionAdapter);
        this.binding.couponRecycle.setNestedScrollingEnabled(false);
    }

    private void setupTermsList() {
        TermsAdapter termsAdapter = new TermsAdapter();
        termsAdapter.setTerms(this.termsModel.getTermsAndConditions());
        this.binding.termRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.binding.termRecycle.setAdapter(termsAdapter);
    }

    private void expandSheet(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the Material library's sheet container, and state 3 is
        // BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height instead of its
        // collapsed peek height.
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(3);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View inflate = View.inflate(getContext(), R.layout.terms_conditions_bottom_sheet, null);
        this.binding = (GridListBinding) DataBindingUtil.bind(inflate);
        this.binding.setFragment(this);
        // Without arguments, termsModel stays null and both lists are hidden.
        if (getArguments() != null) {
            this.termsModel = getArguments().getParcelable("TERMS_CONDITION_MODEL");
        }
        CouponSummary couponSummary = this.termsModel;
        // textError is hidden when either list has items. If both lists are empty, it keeps the
        // visibility set in the layout.
        if (couponSummary != null && TextHelper.hasItems(couponSummary.getCouponDetails())) {
            this.binding.textError.setVisibility(View.GONE);
            this.binding.couponRecycle.setVisibility(View.VISIBLE);
            setupPolicyList();
        } else {
            this.binding.couponRecycle.setVisibility(View.GONE);
        }
        CouponSummary couponSummary2 = this.termsModel;
        if (couponSummary2 != null && TextHelper.hasItems(couponSummary2.getTermsAndConditions())) {
            // Only the first term's type chooses the title, and case is ignored. For example,
            // POLICY or policy gives the privacy policy title, and any other type gives terms and
            // conditions. That type must not be null.
            if (this.termsModel.getTermsAndConditions().get(0).getType().equalsIgnoreCase("POLICY")) {
                this.binding.tittleTermsCondition.setText(getResources().getString(R.string.privacy_policy));
            } else {
                this.binding.tittleTermsCondition.setText(getResources().getString(R.string.terms_condition));
            }
            this.binding.textError.setVisibility(View.GONE);
            this.binding.termRecycle.setVisibility(View.VISIBLE);
            setupTermsList();
        } else {
            this.binding.termRecycle.setVisibility(View.GONE);
        }
        bottomSheetDialog.setContentView(inflate);
        // The sheet expands each time the dialog is shown, not once when it is built.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                TermsConditionsBottomSheet.this.onSheetShow(dialogInterface);
            }
        });
        // Only the terms list gets this listener. The coupon-detail list has nested scrolling
        // turned off instead.
        disallowInterceptOnTouch(this.binding.termRecycle);
        return bottomSheetDialog;
    }

    private void disallowInterceptOnTouch(RecyclerView recyclerView) {
        // Every touch on the list asks its parent to stop intercepting. Returning false leaves the
        // event to the list itself.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return TermsConditionsBottomSheet.requestParentDisallowIntercept(view, motionEvent);
            }
        });
    }

    // Keeps the bottom sheet from taking over the list's scroll gestures
    static boolean requestParentDisallowIntercept(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
