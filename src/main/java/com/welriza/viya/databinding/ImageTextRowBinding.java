/*
 * Binds an icon and a single label of a row layout, with no bound variables.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final RPTextView tvPassName;

    protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage, RPTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        // tvPassName is filled from the labelText argument, the second view passed in, so it can
        // be found under the parameter's name.
        this.tvPassName = labelText;
    }
}
