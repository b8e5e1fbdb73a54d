/*
 * Serves as a minimal data-binding base for a layout with no named views. Its constructor only
 * forwards the component, root view and local field count to ViewDataBinding.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
    protected EmptyBinding(
            Object component, View view, int viewCount
     ) {
        super(component, view, viewCount);

    }
}
