/*
 * Exposes one view of its layout, the tab strip, as a final field that subclasses fill through the
 * constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * transaction_tab_layout's binding base: the tab strip that TransactionTabsFragment fills.
 */
public abstract class TransactionsBindingBase extends ViewDataBinding {
    public final TabLayout tabLayout;

    /**
     * The card, heading text and fragment container arrive here but are not kept, so this binding
     * reaches only the tab strip.
     */
    protected TransactionsBindingBase(Object bindingComponent, View root, int localFieldCount,
            CardView cardView, RPTextView headText, FrameLayout transactionsFragmentContainer, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }
}
