/*
 * Keeps the row's single text view as a public final field, next to the root view that
 * ViewDataBinding holds.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * item_player_type's binding base: the player type's name.
 */
public abstract class PlayerTypeItemBinding extends ViewDataBinding {
    public final RPTextView playerTypeText;

    /**
     * Hands the binding component, root and count to ViewDataBinding and stores only the text
     * view.
     */
    protected PlayerTypeItemBinding(Object bindingComponent, View root, int localFieldCount, RPTextView playerTypeText) {
        super(bindingComponent, root, localFieldCount);
        this.playerTypeText = playerTypeText;
    }
}
