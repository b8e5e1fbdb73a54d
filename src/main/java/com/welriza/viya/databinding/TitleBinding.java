/*
 * Exposes three RPTextView fields of a title layout, dateText, headText and captionText, each
 * final and set in the constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TitleBinding extends ViewDataBinding {

    @NonNull
    public final RPTextView dateText;

    @NonNull
    public final RPTextView headText;

    @NonNull
    public final RPTextView captionText;

    /**
     * The text views go in order, textView1, textView2 and textView3, into dateText, headText and
     * captionText, with the LinearLayout argument sitting between the second and third.
     */
    protected TitleBinding(Object _bindingComponent, View _root,
                           int _localFieldCount, RPTextView textView1, RPTextView textView2, LinearLayout linearLayout, RPTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = textView1;
        this.headText = textView2;
        this.captionText = textView3;
    }
}
