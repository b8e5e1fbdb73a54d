/*
 * Provides a data-binding base whose constructor takes two text views but forwards only the
 * component, root view and local field count to ViewDataBinding, keeping no fields of its own.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class EmptyTextBinding extends ViewDataBinding {
    protected EmptyTextBinding(
            Object component, View view, int viewCount
            , RPTextView text1
            , RPTextView textDesc) {
        super(component, view, viewCount);

    }
}
