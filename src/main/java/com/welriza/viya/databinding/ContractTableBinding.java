/*
 * Binds a contract table layout that declares no variables and observes no fields. A static map
 * from view ids to slot numbers lets mapBindings gather fifteen views into an array, and the
 * private constructor passes them by slot to ItemListBinding. The dirtyFlags field is the only
 * state: invalidateAll sets it and asks for a rebind, and executeBindings just clears it, because
 * no view takes its value from data.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class ContractTableBinding extends ItemListBinding {

    private static final ViewDataBinding.IncludedLayouts includesInfo = null;
    /**
     * Slot number for each view id; slot 0 is absent because the private constructor reads it as
     * the root LinearLayout.
     */
    private static final SparseIntArray viewIdSparse = new SparseIntArray();
    static {
        viewIdSparse.put(R.id.membership_contract_label, 1);
        viewIdSparse.put(R.id.membership_contract_txt, 2);
        viewIdSparse.put(R.id.new_contract_end_label, 3);
        viewIdSparse.put(R.id.new_contract_end_txt, 4);
        viewIdSparse.put(R.id.item_header_label, 5);
        viewIdSparse.put(R.id.qty_column_contract, 6);
        viewIdSparse.put(R.id.qty_header_label, 7);
        viewIdSparse.put(R.id.amount_header_label, 8);
        viewIdSparse.put(R.id.amount_header_label_aed, 9);
        viewIdSparse.put(R.id.vat_header_label, 10);
        viewIdSparse.put(R.id.vat_header_label_aed, 11);
        viewIdSparse.put(R.id.total_header_label, 12);
        viewIdSparse.put(R.id.total_header_label_aed, 13);
        viewIdSparse.put(R.id.contract_recylerview, 14);
    }

    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings runs.
     */
    private long dirtyFlags = -1;

    public ContractTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includesInfo, viewIdSparse));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x1 is the only flag used; any nonzero value makes hasPendingBindings
                    // return true.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the flags is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }

    private ContractTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemListBinding's parameter order, and each cast reads the slot the
        // static map assigned; for example, bindings[14] is the view with id contract_recylerview.
        super(bindingComponent, root, 0
            , (RPTextView) bindings[8]
            , (RPTextView) bindings[9]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[14]
            , (RPTextView) bindings[5]
            , (RPTextView) bindings[1]
            , (RPTextView) bindings[2]
            , (RPTextView) bindings[3]
            , (RPTextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (RPTextView) bindings[7]
            , (RPTextView) bindings[12]
            , (RPTextView) bindings[13]
            , (RPTextView) bindings[10]
            , (RPTextView) bindings[11]
            );
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
