/*
 * Holds three views of a layout, an ImageView kept as checkImage, a LinearLayout as clubLayout and
 * an RPTextView as textTitle, after forwarding the component, root and field count to
 * ViewDataBinding; nothing is observed or bound here.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final ImageView checkImage;

    public final LinearLayout clubLayout;

    public final RPTextView textTitle;

    protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, LinearLayout container, RPTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = icon;
        this.clubLayout = container;
        this.textTitle = label;
    }
}
