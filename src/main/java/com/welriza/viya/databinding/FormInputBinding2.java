/*
 * Holds direct references to the views of one car entry row: two edit texts for plate code and
 * number, a delete image and three labels. A concrete subclass passes each view once to the
 * protected constructor, which stores it in a final public field.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the item_car_add_row_layout binding: its views, named by their ids, and its variables.
 */
public abstract class FormInputBinding2 extends ViewDataBinding {
    public final RPEditText etCarPlateCode;
    public final RPEditText etCarPlateNo;
    public final ImageView imgDeleteItem;
    public final RPTextView rowCarLabel;
    public final RPTextView rowCarPlateLabel;
    public final RPTextView rowCarPlateNumberLabel;

    /**
     * Views are matched by position, so a subclass must keep this argument order; swapping the two
     * RPEditText arguments would still compile but would swap plate code and plate number.
     */
    protected FormInputBinding2(Object component, View root, int localFieldCount, RPEditText etCarPlateCode, RPEditText etCarPlateNo, ImageView imgDeleteItem, RPTextView rowCarLabel, RPTextView rowCarPlateLabel, RPTextView rowCarPlateNumberLabel) {
        super(component, root, localFieldCount);
        this.etCarPlateCode = etCarPlateCode;
        this.etCarPlateNo = etCarPlateNo;
        this.imgDeleteItem = imgDeleteItem;
        this.rowCarLabel = rowCarLabel;
        this.rowCarPlateLabel = rowCarPlateLabel;
        this.rowCarPlateNumberLabel = rowCarPlateNumberLabel;
    }
}
