/*
 * Binds the member confirmation layout, including its dots toolbar include, to a
 * ProfileFormViewModel. Setting the view model, or any change to one of six observed LiveData
 * fields, marks the binding dirty and requests a rebind. executeBindings then writes each field's
 * current value into its index-matched text view and finally rebinds the included footer.
 * Invalidation, pending checks and the lifecycle owner are forwarded to that include.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * fragment_confirmation_member: the member booking confirmation: the toolbar, the booked item, its players, the total and the add-to-calendar and view-transactions buttons.
 * Bound: the view model's course, club, players, holes, day and time and total (its name, email, phone, address, password
 * and confirmPassword LiveData, as the screen fills them) into item_title, subtitle, quantity, status, bay_details and tv_total_billed_balance.
 */
public class FragmentConfirmationMemberBinding extends OrderSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots: index 0 is the root LinearLayout and index 10 holds the
        // dots_toolbar_layout include, the one index sViewsWithIds skips.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"dots_toolbar_layout"}, new int[] {10}, new int[] {R.layout.dots_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_back, 1);
        sViewsWithIds.put(R.id.bay_details, 2);
        sViewsWithIds.put(R.id.item_image, 3);
        sViewsWithIds.put(R.id.item_title, 4);
        sViewsWithIds.put(R.id.quantity, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.item_recycler_view, 8);
        sViewsWithIds.put(R.id.layout_bay_details, 9);
        sViewsWithIds.put(R.id.tv_total_billed_balance, 11);
        sViewsWithIds.put(R.id.btnAddtoCalender, 12);
        sViewsWithIds.put(R.id.btnViewTransactions, 13);
    }

    private long mDirtyFlags = -1L;

    public FragmentConfirmationMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentConfirmationMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one slot per observed LiveData; positions given null
        // leave those superclass views unset.
        super(bindingComponent, root, 6, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (com.welriza.viya.core.uiwidget.RPTextView) bindings[2], null, (android.widget.ImageView) bindings[3], (com.welriza.viya.core.uiwidget.RPTextView) bindings[4], (com.welriza.viya.core.uiwidget.RPTextView) bindings[5], (com.welriza.viya.core.uiwidget.RPTextView) bindings[6], (com.welriza.viya.core.uiwidget.RPTextView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[8], null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (DotsToolbarLayoutBinding) bindings[10], (com.welriza.viya.core.uiwidget.RPTextView) bindings[11], null, (com.welriza.viya.core.uiwidget.RPTextView) bindings[12], (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]);
        // Makes the footer include a child of this binding.
        setContainedBinding(this.includedFooter);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers every case here, so a full invalidate and a new view model
            // rebind identically.
            mDirtyFlags = 0x1L;
        }
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer include counts as pending here, since executeBindings also
        // runs it.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.welriza.viya.teetime.viewmodel.ProfileFormViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any observed field change sets 0x2 and rebinds, whatever its slot or fieldId.
            // executeBindings rewrites all six texts regardless of which bit was set.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since every pass rebinds everything.
            mDirtyFlags = 0;
        }
        com.welriza.viya.teetime.viewmodel.ProfileFormViewModel model = viewModel;
        // With no view model nothing is registered or written, and only the footer is rebound.
        if (model != null) {
            androidx.lifecycle.LiveData<?>[] fields = {model.nameLiveData, model.emailLiveData, model.phoneLiveData, model.addressLiveData, model.passwordLiveData, model.confirmPasswordLiveData};
            android.widget.TextView[] views = {itemTitle, subtitle, quantity, status, bayDetails, tvTotalBilledBalance};
            // The arrays are index-matched: slot i observes fields[i] and fills views[i]. For
            // example, i = 4 links passwordLiveData to bayDetails. Each value is cast to
            // CharSequence for setText.
            for (int i = 0; i < fields.length; i++) {
                updateLiveDataRegistration(i, fields[i]);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(views[i], (CharSequence) fields[i].getValue());
            }
        }
        // The footer include is bound last, after this binding's texts.
        executeBindingsOn(includedFooter);
    }
}
