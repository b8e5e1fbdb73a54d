/*
 * Holds a purchase header's root linear layout and two text views, one for amount and one for
 * type, each set once by the constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class HeaderBinding extends ViewDataBinding{


    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RPTextView purchaseAmount;

    @NonNull
    public final RPTextView purchaseType;

    /**
     * purchaseAmount comes before purchaseType. Swapping them compiles but shows each text in the
     * other's place.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, RPTextView firstTextView, RPTextView secondTextView) {
        // ViewDataBinding receives the binding component, root view and observed-field count
        // before the three views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = linearLayout;
        this.purchaseAmount = firstTextView;
        this.purchaseType = secondTextView;
    }
}
