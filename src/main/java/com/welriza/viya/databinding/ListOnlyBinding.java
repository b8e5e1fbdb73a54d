/*
 * Holds the single RecyclerView of a layout, stored as rvCourses, after forwarding the component,
 * root and field count to ViewDataBinding.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListOnlyBinding extends ViewDataBinding {

    public final RecyclerView rvCourses;

    protected ListOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCourses = list;
    }
}
