package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds three text views plus one plain View, matched to fields by constructor position.
 */
public abstract class TripleTextBinding3 extends ViewDataBinding {

    @NonNull
    public final RPTextView textView1;

    @NonNull
    public final RPTextView textView2;

    @NonNull
    public final RPTextView textView3;

    /**
     * This field is typed only as View, so only base View methods such as visibility work without
     * a cast.
     */
    @NonNull
    public final View view;

    protected TripleTextBinding3(Object _bindingComponent, View _root,
                                 int _localFieldCount, RPTextView textView1, RPTextView textView2, RPTextView textView3, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view = view;
    }

}
