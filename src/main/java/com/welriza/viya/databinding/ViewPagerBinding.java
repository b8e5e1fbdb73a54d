package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.outlet.result.HeaderViewModel;

/**
 * Pairs a ViewPager with the toolbar include. The HeaderViewModel is attached only through the
 * setter, and no field here holds it.
 */
public abstract class ViewPagerBinding extends ViewDataBinding {

    public final SettingsBinding2 toobarContainer;

    public final ViewPager vpSlider;

    protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SettingsBinding2 toobarContainer, ViewPager vpSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toobarContainer = toobarContainer;
        this.vpSlider = vpSlider;
    }

    /**
     * Subclasses implement this to attach the view model.
     */
    public abstract void setPagerViewModel(HeaderViewModel viewModel);
}
