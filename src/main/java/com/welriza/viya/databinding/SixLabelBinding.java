/*
 * Holds eight text views of an installment row: labels and values for date, mode and total amount,
 * plus the installment number and the status.
 */
package com.welriza.viya.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the item_installment_row binding: its views, named by their ids, and its variables.
 */
public abstract class SixLabelBinding extends ViewDataBinding {
    public final RPTextView itemDateLbl;
    public final RPTextView itemDateTxt;
    public final RPTextView itemInstallmentNo;
    public final RPTextView itemModeLbl;
    public final RPTextView itemModeTxt;
    public final RPTextView itemStatus;
    public final RPTextView itemTotalAmountLbl;
    public final RPTextView itemTotalAmountTxt;

    /**
     * All eight arguments are RPTextView, and each goes to the field of its own name. The caller's
     * argument order is therefore the only thing that keeps a label and its value from trading
     * places.
     */
    protected SixLabelBinding(Object component, View root, int localFieldCount, RPTextView itemDateLbl, RPTextView itemDateTxt, RPTextView itemInstallmentNo, RPTextView itemModeLbl, RPTextView itemModeTxt, RPTextView itemStatus, RPTextView itemTotalAmountLbl, RPTextView itemTotalAmountTxt) {
        super(component, root, localFieldCount);
        this.itemDateLbl = itemDateLbl;
        this.itemDateTxt = itemDateTxt;
        this.itemInstallmentNo = itemInstallmentNo;
        this.itemModeLbl = itemModeLbl;
        this.itemModeTxt = itemModeTxt;
        this.itemStatus = itemStatus;
        this.itemTotalAmountLbl = itemTotalAmountLbl;
        this.itemTotalAmountTxt = itemTotalAmountTxt;
    }
}
