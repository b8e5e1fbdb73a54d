/*
 * Binds a RecyclerView and a title text view, each stored from the same-named constructor
 * argument. It declares no variables, so callers set the adapter and the title on these fields
 * themselves.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final RPTextView titleText;

    protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, RPTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
