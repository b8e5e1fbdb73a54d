/*
 * Abstract binding base for a titled list with a divider, exposing four of the views its
 * constructor receives as public final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ListBinding extends ViewDataBinding {

    public final RPTextView titleText;
    public final View divider;
    public final RecyclerView itemList;
    public final ConstraintLayout contentLayout;

    /**
     * Only titleText, divider, list and layout are stored; view3 and text are passed in but land
     * in no field, so nothing can reach them through this binding.
     */
    protected ListBinding(Object component, View view, int localFieldCount, RPTextView titleText, ConstraintLayout view3, View divider, RecyclerView list, ConstraintLayout layout, RPTextView text) {
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.itemList = list;
        this.contentLayout = layout;
    }
}
