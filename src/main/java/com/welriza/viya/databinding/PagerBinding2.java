/*
 * Abstract binding base for a pager screen that exposes a tab strip, a root layout, an error text
 * and a ViewPager, and requires subclasses to accept a HomeViewModel through setPresenter.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.barcode.cart.HomeViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class PagerBinding2 extends ViewDataBinding {

    /**
     * Nothing in this class reads or writes it, so it stays null unless a subclass assigns it.
     */
    protected HomeViewModel presenter;
    public final LinearLayout tabsLayout;
    public final ConstraintLayout rootLayout;
    public final RPTextView textError;
    public final ViewPager vpSlider;

    /**
     * Arguments are positional. root becomes rootLayout and title becomes textError, so subclasses
     * must pass views in this order.
     */
    protected PagerBinding2(Object component, View view, int localFieldCount, RelativeLayout view2, LinearLayout layout, ProgressBar progress, ConstraintLayout root, RPTextView title, ViewPager pager) {
        super(component, view, localFieldCount);
        // layout fills tabsLayout and pager fills vpSlider; view2 and progress are passed in but
        // kept in no field.
        this.tabsLayout = layout;
        this.rootLayout = root;
        this.textError = title;
        this.vpSlider = pager;
    }

    public abstract void setPresenter(HomeViewModel presenter);
}
