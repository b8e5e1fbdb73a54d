/*
 * Holds three text views as public final fields. titleText is titleText2, subtitleText infoText2
 * and footerText pointsText, each taken by argument position.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TripleTextBinding2 extends ViewDataBinding {

    public final RPTextView titleText;
    public final RPTextView subtitleText;
    public final RPTextView footerText;

    protected TripleTextBinding2(Object component, View view, int viewCount, RPTextView titleText2, RPTextView infoText2, RPTextView pointsText) {
        super(component, view, viewCount);
        this.titleText = titleText2;
        this.subtitleText = infoText2;
        this.footerText = pointsText;
    }
}
