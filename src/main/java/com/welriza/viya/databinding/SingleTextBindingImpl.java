/*
 * Binds a card's title text to the filter name of a FilterOption. setCardViewModel stores the
 * option and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings writes the name into
 * titleText whenever either bit is set. No view ids are mapped; both views are found by their
 * binding tags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welriza.viya.coupon.model.FilterOption;
import com.welriza.viya.core.uiwidget.RPTextView;

public class SingleTextBindingImpl extends SimpleCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1l;

    static {
        includes = null;

        // With no id table, mapBindings fills both slots from binding tags: slot 0 is the root
        // ConstraintLayout and slot 1 is the text view.
        viewsWithIds = null;
    }

    public SingleTextBindingImpl(DataBindingComponent compo, View view) {
        this(compo, view, mapBindings(compo, view, 2, includes, viewsWithIds));
    }

    private SingleTextBindingImpl(DataBindingComponent compo, View view, Object[] objs) {
        super(compo, view, 0, (ConstraintLayout) objs[0], (RPTextView) objs[1]);
        this.itemBackgroundDine.setTag(null);
        // Clears the binding tags mapBindings used to find both views before setRootTag attaches
        // the binding.
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0; the option is not observed, so changes inside it are not picked up
        // until the next rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the first executeBindings set the title even before any option is
            // given.
            this.dirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public void setCardViewModel(FilterOption paramCardViewModel) {
        this.viewModel = paramCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1l;
        }
        // Notifies property-change listeners and schedules executeBindings to apply bit 0x1.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flag;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0l;
        }
        FilterOption filterOption = this.viewModel;

        String filterName = null;

        // 3 covers both bits. For example, after setCardViewModel the flags are 0x1, and 1 & 3 =
        // 1, so the text is refreshed; with a null option, filterName stays null and setText
        // receives null.
        if ((flag & 3l) != 0 && filterOption != null) {
            filterName = filterOption.getFilterName();
        }
        if ((flag & 3l) != 0) {
            TextViewBindingAdapter.setText(this.titleText, filterName);
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0l)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it; the option arrives only through
        // setCardViewModel.
        return true;
    }
}
