package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds three text views and one plain View. A swapped text view argument compiles but fills the
 * wrong field.
 */
public abstract class DetailRowBinding extends ViewDataBinding {

    @NonNull
    public final RPTextView textView1;

    @NonNull
    public final RPTextView textView2;

    @NonNull
    public final RPTextView textView3;

    /**
     * This field is typed only as View, so anything beyond base View behaviour needs a cast.
     */
    @NonNull
    public final View view;

    protected DetailRowBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, RPTextView textView1, RPTextView textView2, RPTextView textView3, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view = view;
    }

}
