/*
 * Binds a player entry form layout to SearchBinding3, with no variables and no observed data. The
 * public constructor maps fifteen id-registered views plus the root into a sixteen-slot array. The
 * private constructor passes them to the superclass in that class's own parameter order, then
 * clears the root's tag and schedules a rebind. Each executeBindings pass only clears the single
 * dirty bit that invalidateAll sets.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class PlayerDetailsBinding extends SearchBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created at its declaration, which runs before the static block below because static
     * initialisers run in source order, so the puts never see a null map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.player_layout, 1);
        sViewsWithIds.put(R.id.playerLayout, 2);
        sViewsWithIds.put(R.id.txt_player, 3);
        sViewsWithIds.put(R.id.playerTypeConstraint, 4);
        sViewsWithIds.put(R.id.playerTypeAutoCompleteTextView, 5);
        sViewsWithIds.put(R.id.player_dropdown, 6);
        sViewsWithIds.put(R.id.viewPlayerType, 7);
        sViewsWithIds.put(R.id.editTxtLayout, 8);
        sViewsWithIds.put(R.id.edtxt_firstname_player, 9);
        sViewsWithIds.put(R.id.edtxt_lastname_player, 10);
        sViewsWithIds.put(R.id.txt_visitor, 11);
        sViewsWithIds.put(R.id.txt_Junior, 12);
        sViewsWithIds.put(R.id.txt_EGF, 13);
        sViewsWithIds.put(R.id.selectAddOn, 14);
        sViewsWithIds.put(R.id.addOn_recyclerview, 15);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public PlayerDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus ids 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PlayerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order. Slot 15 (addOn_recyclerview) comes first,
        // and slot 0, the root ConstraintLayout, is tenth as thirdConstraintLayout. Each cast must
        // match the view registered at that slot.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.LinearLayout) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPAutoCompleteTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (android.view.View) bindings[7]
        );
        // Only the root's lookup tag is cleared; the other views were found by id.
        this.thirdConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound; it only keeps hasPendingBindings true
            // until the next pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
