package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.accesspass.viewmodel.CouponDetailViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract base for a coupon detail binding. Subclasses bind a CouponDetailViewModel through
 * setViewModel.
 */
public abstract class BaseImageBinding extends ViewDataBinding {

    public final ImageView align;
    public final ImageView layoutShimmer;
    public final FrameLayout bgImg;
    public final View viewLineRed;

    protected BaseImageBinding(
            Object bindingComponent, View rootView, int localFieldCount,
            ProgressBar shimmerImg,
            RPTextView clinetName,
            RPTextView couponId,
            ConstraintLayout layoutImage,
            ImageView align,
            ImageView layoutShimmer,
            LinearLayout bigImg,
            FrameLayout bgImg,
            RecyclerView smallImg,
            RPTextView description,
            RPTextView donateSaveCouponBtn,
            RPTextView termRecycle,
            RPTextView tvAlertMessage,
            RPTextView textError,
            ConstraintLayout termsNConditonLayout,
            RPTextView tittleTermsCondition,
            View viewLineRed) {

        // localFieldCount sets the number of observer slots the subclass can register.
        super(bindingComponent, rootView, localFieldCount);

        // Only these four views are kept as fields.
        this.align = align;
        this.layoutShimmer = layoutShimmer;
        this.bgImg = bgImg;
        this.viewLineRed = viewLineRed;
    }

    public abstract void setViewModel(CouponDetailViewModel viewModel);
}
