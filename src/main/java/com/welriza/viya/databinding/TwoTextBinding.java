/*
 * Binds two text views with no variables: monthText is filled from the titleText argument and
 * selectorLine, an RPTextView, from subtitleText.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final RPTextView monthText;

    public final RPTextView selectorLine;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RPTextView titleText, RPTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthText = titleText;
        this.selectorLine = subtitleText;
    }
}
