/*
 * Binds a tabbed layout that includes a back-button layout and declares no variables. Static
 * include info and an id-to-slot map let mapBindings collect fifteen entries, which the private
 * constructor passes to TabsBinding. The included BackButtonBinding is local field 0: its changes
 * set dirty bit 0x1. invalidateAll sets bit 0x2 and invalidates the child too. hasPendingBindings
 * and executeBindings both cover the child as well as this binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class LocationsTransactionsBinding extends TabsBinding {

    private static final ViewDataBinding.IncludedLayouts includesInfo = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray viewIdSparse;
    static {
        // The view in slot 2 includes back_button_layout, and the included binding fills slot 4,
        // which is why bindings[4] is cast to BackButtonBinding below.
        includesInfo.setIncludes(2, new String[] {"back_button_layout"}, new int[] {4}, new int[] {R.layout.back_button_layout});
        // Slots 0, 1, 2 and 4 are absent: slot 4 comes from the include, and the constructor reads
        // slots 0 to 2 as views directly.
        viewIdSparse = new SparseIntArray();
        viewIdSparse.put(R.id.search_parent_layout, 3);
        viewIdSparse.put(R.id.headerExploreLayout, 5);
        viewIdSparse.put(R.id.cardView, 6);
        viewIdSparse.put(R.id.head_text, 7);
        viewIdSparse.put(R.id.locations_tabs, 8);
        viewIdSparse.put(R.id.expiry_point, 9);
        viewIdSparse.put(R.id.points_text, 10);
        viewIdSparse.put(R.id.expiry_date, 11);
        viewIdSparse.put(R.id.worth_txt, 12);
        viewIdSparse.put(R.id.count_outlet, 13);
        viewIdSparse.put(R.id.transactions_fragment_container, 14);
    }

    private long dirtyFlags = -1;

    /**
     * Holds slot 1, which is not passed to the superclass constructor.
     */
    @NonNull
    private final ConstraintLayout contentLayout4;

    public LocationsTransactionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includesInfo, viewIdSparse));
    }

    /**
     * Its localFieldId parameter receives onFieldChange's fieldId. A value of 0 is the data
     * binding id for a change to all properties: it marks bit 0x1 and returns true, so a rebind is
     * requested. Other ids return false.
     */
    private boolean onChildChanged(BackButtonBinding backButton, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigning 0x2 replaces any 0x1 set by the child, since a full rebind covers
                    // that case.
                    dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views rebind along with this one.
        includedContent.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((BackButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work as part of this rebind.
        ViewDataBinding.executeBindingsOn(includedContent);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private LocationsTransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the included binding registered below.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (BackButtonBinding) bindings[4]
            , (CardView) bindings[6]
            , (RPTextView) bindings[13]
            , (RPTextView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (RPTextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (TabLayout) bindings[8]
            , (RPTextView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (FrameLayout) bindings[14]
            , (RPTextView) bindings[12]
            );
        this.backContainer.setTag(null);
        // Registers includedContent as local field 0, so its change notices reach onFieldChange
        // and then onChildChanged.
        setContainedBinding(includedContent);
        this.contentLayout4 = (ConstraintLayout) bindings[1];
        this.contentLayout4.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs last because it calls includedContent.invalidateAll and needs every field in place.
        invalidateAll();
    }

}
