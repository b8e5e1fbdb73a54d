/*
 * Keeps three ImageViews as public final fields. The root layout and both text views are passed to
 * the constructor but not kept, and the class has no variables.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ThreeImageBinding extends ViewDataBinding {

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    /**
     * Argument order is root, title, three icons, then caption, so the icons are the third to
     * fifth view arguments.
     */
    protected ThreeImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, RPTextView titleText, ImageView firstIcon, ImageView secondIcon
            , ImageView thirdIcon, RPTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
