/*
 * Binds a player-entry item whose root ConstraintLayout in slot 0 holds a player header,
 * first-name and last-name fields, three type labels and a RecyclerView of player types. It has no
 * variables, includes or observed data. The dirty mask uses only the full-rebind bit, which
 * invalidateAll sets and executeBindings clears, so binding only resolves the views into the
 * superclass fields.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class ItemChildPlayerMemberBinding extends AddressFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes, so the array of 10 holds the root plus the nine id-mapped views below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 9 must match the casts in the private constructor. For example,
        // players_type_recyclerview at 9 is cast to RecyclerView.
        sViewsWithIds.put(R.id.player_layout, 1);
        sViewsWithIds.put(R.id.txt_player, 2);
        sViewsWithIds.put(R.id.editTxtLayout, 3);
        sViewsWithIds.put(R.id.edtxt_firstname_player, 4);
        sViewsWithIds.put(R.id.edtxt_lastname_player, 5);
        sViewsWithIds.put(R.id.txt_visitor, 6);
        sViewsWithIds.put(R.id.txt_Junior, 7);
        sViewsWithIds.put(R.id.txt_EGF, 8);
        sViewsWithIds.put(R.id.players_type_recyclerview, 9);
    }

    private long mDirtyFlags = -1L;

    public ItemChildPlayerMemberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemChildPlayerMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field ids means nothing is observed. Slot 0, the root, is passed as a
        // ConstraintLayout among the fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RPEditText) bindings[4]
                , (RPEditText) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (RPTextView) bindings[8]
                , (RPTextView) bindings[7]
                , (RPTextView) bindings[2]
                , (RPTextView) bindings[6]
        );
        // Only the root view carries a mapBindings tag to clear. The other views were found by id.
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single bit used. It stays set until executeBindings runs, so
            // hasPendingBindings reports true until then.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every id falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views have expressions, so a pass only clears the mask.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }
}
