package com.welriza.viya.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the item_saved_card binding: its views, named by their ids, and its variables.
 */
public abstract class TripleLabelBinding extends ViewDataBinding {
    public final RPTextView tvCardName;
    public final RPTextView tvCardNumber;
    public final RPTextView tvDelete;

    protected TripleLabelBinding(Object component, View root, int localFieldCount, RPTextView tvCardName, RPTextView tvCardNumber, RPTextView tvDelete) {
        super(component, root, localFieldCount);
        this.tvCardName = tvCardName;
        this.tvCardNumber = tvCardNumber;
        this.tvDelete = tvDelete;
    }
}
