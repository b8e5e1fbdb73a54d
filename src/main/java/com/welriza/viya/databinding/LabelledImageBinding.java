/*
 * Holds an icon, its label and the row containing them for data binding. The icon comes from
 * imageDate, the label from textDate and the row from linDate.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class LabelledImageBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RPTextView labelText;
    public final LinearLayout rowContainer;

    protected LabelledImageBinding(Object component, View view, int viewCount, ImageView imageDate, RPTextView textDate, LinearLayout linDate) {
        super(component, view, viewCount);
        this.icon = imageDate;
        this.labelText = textDate;
        this.rowContainer = linDate;
    }
}
