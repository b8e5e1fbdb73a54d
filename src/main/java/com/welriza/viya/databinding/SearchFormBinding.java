/*
 * Exposes a list, two inputs and a submit text from a form layout, as a base for its concrete
 * binding.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SearchFormBinding extends ViewDataBinding {

    @Nullable
    public final RecyclerView optionList;
    @Nullable
    public final RPEditText firstInput;
    @Nullable
    public final RPEditText secondInput;
    @Nullable
    public final RPTextView submitText;

    /**
     * All four views are nullable; secondInput takes the argument named location and submitText
     * the one named button, so callers must keep this order.
     */
    protected SearchFormBinding(Object bindingComponent, View root, int localFieldCount,
                                RecyclerView list,
                                RPEditText input,
                                RPEditText location,
                                RPTextView button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.optionList = list;
        this.firstInput = input;
        this.secondInput = location;
        this.submitText = button;
    }
}
