/*
 * Holds a grid of nine RPTextView fields and their ConstraintLayout container. The constructor
 * assigns them by position from parameters with unrelated names, so the mapping below is the only
 * link between argument and field.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextGridBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView dateText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView golfClubNameText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView golfHeadText;
    /**
     * Filled from final_layout, the fourth argument, the only one that isn't an RPTextView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvPoints;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvPrice;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvStatus;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvTotal;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvTotalPrice;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView tvonePoints;

    /**
     * Nine parameters share the RPTextView type, so a reordered call still compiles but fills the
     * wrong fields.
     */
    protected TextGridBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPTextView focusText, com.welriza.viya.core.uiwidget.RPTextView toDoText, com.welriza.viya.core.uiwidget.RPTextView natureText, androidx.constraintlayout.widget.ConstraintLayout final_layout, com.welriza.viya.core.uiwidget.RPTextView highText, com.welriza.viya.core.uiwidget.RPTextView highContentText, com.welriza.viya.core.uiwidget.RPTextView lowText, com.welriza.viya.core.uiwidget.RPTextView lowContentText, com.welriza.viya.core.uiwidget.RPTextView fearText, com.welriza.viya.core.uiwidget.RPTextView fearContentText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first three text arguments become dateText, golfClubNameText and golfHeadText in
        // that order.
        this.dateText = focusText;
        this.golfClubNameText = toDoText;
        this.golfHeadText = natureText;
        this.container = final_layout;
        // The remaining texts come in pairs: highText and highContentText become tvPoints and
        // tvPrice, lowText and lowContentText become tvStatus and tvTotal, and fearText and
        // fearContentText become tvTotalPrice and tvonePoints.
        this.tvPoints = highText;
        this.tvPrice = highContentText;
        this.tvStatus = lowText;
        this.tvTotal = lowContentText;
        this.tvTotalPrice = fearText;
        this.tvonePoints = fearContentText;
    }
}
