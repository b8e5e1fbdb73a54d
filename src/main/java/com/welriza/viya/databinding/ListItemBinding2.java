package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * View references for one list row. No bindable variable is declared, so row content is set
 * through these fields directly.
 */
@SuppressWarnings("unchecked")
public abstract class ListItemBinding2 extends ViewDataBinding{


    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final RPTextView thirdTextView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RPTextView fifthTextView;

    @NonNull
    public final RPTextView sixthTextView;

    @NonNull
    public final RPTextView seventhTextView;

    @NonNull
    public final RPTextView eighthTextView;

    @NonNull
    public final RPTextView tenthTextView;

    /**
     * Ten RPTextView arguments sit among the others. Swapping two of them compiles without error
     * and puts text in the wrong place.
     */
    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, RPTextView firstTextView, RPTextView secondTextView, RPTextView thirdTextView, RPTextView fourthTextView, LinearLayout linearLayout, ConstraintLayout constraintLayout, RPTextView fifthTextView, RPTextView sixthTextView, RPTextView seventhTextView, RPTextView eighthTextView, RPTextView ninthTextView, RPTextView tenthTextView) {
        // Java requires this call to come first. The base class receives the root view here.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.thirdTextView = thirdTextView;
        this.linearLayout = linearLayout;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.tenthTextView = tenthTextView;
    }

}
