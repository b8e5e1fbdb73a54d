/*
 * Binds a profile menu layout of fifteen captured views under a NestedScrollView root, with no
 * variables and no observed data. The constructor finds each view by id and hands them to the
 * SummaryBinding2 parent. The only dirty state is the full-rebind bit that invalidateAll() sets,
 * and executeBindings() clears it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a menu layout with nothing bound. Views are captured by id, nothing is observed, and
 * executeBindings() only clears flags.
 */
public class ProfileMenuBinding extends SummaryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each menu view id to a slot from 1 to 15. Slot 0 is the root, so mapBindings is asked
     * for 16 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    static {
        // Any id added here needs a new slot below the count passed to mapBindings, plus a
        // matching cast in the constructor.
        sViewsWithIds.put(com.wasl.viya.app.R.id.root_view, 1);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textNotifications, 2);
        sViewsWithIds.put(com.wasl.viya.app.R.id.notification_count, 3);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textMyProfile, 4);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textBookingsTransaction, 5);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textPasses, 6);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textVouchers, 7);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textAboutUs, 8);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textBenefits, 9);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textFaqs, 10);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textWriteToUs, 11);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textChangePin, 12);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textSettings, 13);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textLogout, 14);
        sViewsWithIds.put(com.wasl.viya.app.R.id.textVersion, 15);
    }

    public ProfileMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ProfileMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Arguments follow the parent constructor's parameter order, not slot
        // order, so each cast index must stay matched to the id map above.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
        );
        // The root NestedScrollView is kept in its own field because the parent constructor does
        // not receive it; its layout tag is cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by setting the full-rebind bit, so the first pass runs once and
        // then reports nothing pending.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x2, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no slot can ever report a change.
        return false;
    }

    // The layout binds nothing from the view model
    @Override
    public void setViewModel(com.welriza.viya.account.viewmodel.SecurityViewModel ViewModel) {
    }

    /**
     * Nothing to bind. Clearing the flags under the lock is what lets hasPendingBindings() return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
