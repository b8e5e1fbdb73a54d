package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds one image, one container and four text views of this card layout.
 */
public abstract class ImageCardBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RPTextView textView1;

    @NonNull
    public final RPTextView textView2;

    @NonNull
    public final RPTextView textView3;

    @NonNull
    public final RPTextView textView4;

    /**
     * Arguments are matched by position. The four text views share one type, so a swapped pair
     * compiles but shows its text in the wrong place.
     */
    protected ImageCardBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, RPTextView textView1, RPTextView textView2, RPTextView textView3, RPTextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

}
