/*
 * Gives callers typed access to a card layout's image, its ConstraintLayout and four text views,
 * all fixed at construction because every field is final.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RPTextView cardTitleText;

    @NonNull
    public final RPTextView cardActionText;

    @NonNull
    public final RPTextView cardPriceText;

    @NonNull
    public final RPTextView cardSubText;

    /**
     * The four RPTextView arguments map by order to title, action, price and sub text, so
     * reordering the parameters changes which view each field points at.
     */
    protected ImageCardBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, RPTextView textView1, RPTextView textView2, RPTextView textView3, RPTextView textView4) {
        // The root view and local field count go to ViewDataBinding; this class declares no
        // bindable variables of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = imageView;
        this.constraintLayout = constraintLayout;
        this.cardTitleText = textView1;
        this.cardActionText = textView2;
        this.cardPriceText = textView3;
        this.cardSubText = textView4;
    }

}
