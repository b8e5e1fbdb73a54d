package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract base that holds six views. Subclasses pass in the views they found.
 */
public abstract class BaseTextBinding extends ViewDataBinding {

    public final RPTextView firstText;
    public final RPTextView secondText;
    public final RPTextView btnFirst;

    public final ProgressBar btnSecond;
    public final RPTextView bottomLayout;
    public final RPTextView bottomBar;

    protected BaseTextBinding(Object obj, View view, int i, RPTextView firstText, RPTextView secondText,
                              LinearLayout topLayout, RPTextView btnFirst,
                              ProgressBar btnSecond, RPTextView bottomLayout, RPTextView bottomBar) {
        // i is the observer slot count passed on to ViewDataBinding.
        super(obj, view, i);
        this.firstText = firstText;
        this.secondText = secondText;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.bottomLayout = bottomLayout;
        this.bottomBar = bottomBar;
    }
}
