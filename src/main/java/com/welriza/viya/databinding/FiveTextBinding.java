/*
 * Holds five text views. The constructor passes the component, root and local field count to
 * ViewDataBinding, then stores each view argument in the field of the same name. No variable state
 * is declared, so nothing here stores a value or requests a rebind.
 */
package com.welriza.viya.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the item_contract_renew binding: its views, named by their ids, and its variables.
 */
public abstract class FiveTextBinding extends ViewDataBinding {
    public final RPTextView amountTxtRenew;
    public final RPTextView itemTxtRenew;
    public final RPTextView qtyTxtRenew;
    public final RPTextView totalTxtRenew;
    public final RPTextView vatTxtRenew;

    protected FiveTextBinding(Object component, View root, int localFieldCount, RPTextView amountTxtRenew, RPTextView itemTxtRenew, RPTextView qtyTxtRenew, RPTextView totalTxtRenew, RPTextView vatTxtRenew) {
        super(component, root, localFieldCount);
        this.amountTxtRenew = amountTxtRenew;
        this.itemTxtRenew = itemTxtRenew;
        this.qtyTxtRenew = qtyTxtRenew;
        this.totalTxtRenew = totalTxtRenew;
        this.vatTxtRenew = vatTxtRenew;
    }
}
