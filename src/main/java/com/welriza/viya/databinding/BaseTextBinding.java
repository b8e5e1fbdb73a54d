/*
 * Keeps typed references to five text views and one progress bar for subclasses to bind. The
 * constructor pairs its arguments with fields by position, so btnFirst is stored as actionText,
 * btnSecond as loadingBar and bottomLayout as errorText.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class BaseTextBinding extends ViewDataBinding {

    public final RPTextView titleText;
    public final RPTextView subtitleText;
    public final RPTextView actionText;

    public final ProgressBar loadingBar;
    public final RPTextView errorText;
    public final RPTextView hintText;

    protected BaseTextBinding(Object obj, View view, int i, RPTextView firstText, RPTextView secondText,
                              LinearLayout topLayout, RPTextView btnFirst,
                              ProgressBar btnSecond, RPTextView bottomLayout, RPTextView bottomBar) {
        super(obj, view, i);
        this.titleText = firstText;
        this.subtitleText = secondText;
        this.actionText = btnFirst;
        this.loadingBar = btnSecond;
        this.errorText = bottomLayout;
        this.hintText = bottomBar;
    }
}
