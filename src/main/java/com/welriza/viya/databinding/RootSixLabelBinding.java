/*
 * Holds a ConstraintLayout and six RPTextView labels of a list-item-style layout, after passing
 * the component, root and field count to ViewDataBinding; nothing is observed or bound.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RootSixLabelBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final RPTextView tvClubName;

    public final RPTextView tvCost;

    public final RPTextView tvPoints;

    public final RPTextView tvStatus;

    public final RPTextView tvTime;

    public final RPTextView tvTournamentName;

    /**
     * Labels map in order: label1 to tvClubName, label2 to tvCost, label3 to tvPoints, label4 to
     * tvStatus, label5 to tvTime, label6 to tvTournamentName.
     */
    protected RootSixLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, RPTextView label1, RPTextView label2, RPTextView label3,
            RPTextView label4, RPTextView label5, RPTextView label6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvClubName = label1;
        this.tvCost = label2;
        this.tvPoints = label3;
        this.tvStatus = label4;
        this.tvTime = label5;
        this.tvTournamentName = label6;
    }
}
