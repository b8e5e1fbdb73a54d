/*
 * Exposes five content rows, their labels and a total view from a layout, as a base for its
 * concrete binding.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class InfoRowsBinding extends ViewDataBinding{



    /**
     * Carries no nullness annotation, unlike every field below.
     */
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final RPTextView firstLabel;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final RPTextView secondLabel;
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    public final RPTextView thirdLabel;
    @NonNull
    public final LinearLayout fifthRow;
    @NonNull
    public final RPTextView fourthLabel;
    @NonNull
    public final RPTextView fifthLabel;
    @NonNull
    public final RPTextView totalLabel;




    /**
     * Numbering shifts against the parameter names: secondRow takes lyContentFirstRow2, thirdRow
     * takes lyContentSecondRow, fourthRow takes lyContentThirdRow and fifthRow takes lyInfo.
     * lyBottom is accepted but not stored. Keep callers in this parameter order, since the rows
     * share the LinearLayout type and the labels share RPTextView.
     */
    protected InfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyBottom, LinearLayout lyContentFirstRow, LinearLayout lyContentFirstRow2, RPTextView lyContentFirstRowKey, LinearLayout lyContentSecondRow, RPTextView lyContentSecondRowKey, LinearLayout lyContentThirdRow, RPTextView lyContentThirdRowKey, LinearLayout lyInfo, RPTextView lyInfoKey, RPTextView tvBottomValue, RPTextView tvPayAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow=lyContentFirstRow;
        this.secondRow=lyContentFirstRow2;
        this.firstLabel=lyContentFirstRowKey;
        this.thirdRow=lyContentSecondRow;
        this.secondLabel=lyContentSecondRowKey;
        this.fourthRow=lyContentThirdRow;
        this.thirdLabel=lyContentThirdRowKey;
        this.fifthRow=lyInfo;
        this.fourthLabel=lyInfoKey;
        // fifthLabel takes tvBottomValue and totalLabel takes tvPayAmount.
        this.fifthLabel=tvBottomValue;
        this.totalLabel=tvPayAmount;
    }
}
