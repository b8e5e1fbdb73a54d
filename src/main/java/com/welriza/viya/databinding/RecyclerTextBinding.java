/*
 * Binds a RecyclerView and a text view, each copied from the same-named constructor argument. With
 * no variables, list content goes through the RecyclerView's adapter and text is set on emptyText
 * directly.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final RPTextView emptyText;

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, RPTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
