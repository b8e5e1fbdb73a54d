/*
 * Base binding for a layout with a title view; the constructor passes only the component, root and
 * field count upward and keeps no reference to the title.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TitleOnlyBinding extends ViewDataBinding {

    protected TitleOnlyBinding(Object bindingComponent, View root, int localFieldCount,
                                 RPTextView title
    ) {
        super(bindingComponent, root, localFieldCount);

    }
}
