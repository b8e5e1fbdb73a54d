package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.outlet.result.HeaderViewModel;

/**
 * Pairs a ViewPager with a footer block binding. The HeaderViewModel is attached only through the
 * setter, and no field here holds it.
 */
public abstract class ViewPagerBinding extends ViewDataBinding {

    public final FooterBlockBinding buttonBar;

    public final ViewPager pager;

    protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FooterBlockBinding buttonBar, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBar = buttonBar;
        this.pager = pager;
    }

    /**
     * Subclasses implement this to attach the view model.
     */
    public abstract void setPagerViewModel(HeaderViewModel viewModel);
}
