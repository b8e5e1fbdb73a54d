/*
 * Binds an icon, three text views and a progress bar, storing each in the public final field of
 * the same name after ViewDataBinding's setup. It declares no variables.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageTextBinding4 extends ViewDataBinding {

    public final ImageView iconImage;

    public final RPTextView titleText;

    public final RPTextView subtitleText;

    public final RPTextView captionText;

    public final ProgressBar progressBar;

    /**
     * Order matters for callers: rootLayout comes fourth, between subtitleText and captionText,
     * and must be passed there even though no field takes it.
     */
    protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage, RPTextView titleText, RPTextView subtitleText, ConstraintLayout rootLayout
            , RPTextView captionText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.progressBar = progressBar;
    }
}
