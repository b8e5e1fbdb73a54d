/*
 * Binds a player row of four text views and a divider view with no variables. The constructor maps
 * them by ID, hands them to FourLabelViewBinding and schedules one bind pass, which only clears
 * mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PlayerItemBinding3 extends FourLabelViewBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five IDs take slots 1 to 5; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.tvPlayerNo, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvPlayerType, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
        sViewsWithIds.put(R.id.vHorizontal, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Has no initializer, so it holds 0 until the constructor sets it.
     */
    private long mDirtyFlags;


    public PlayerItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlayerItemBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The text views go to the superclass as delete, name, number and type (slots 4, 2, 1, 3),
        // and slot 5, vHorizontal, is passed as a plain View.
        super(bindingComponent, root, 0, (RPTextView) objects[4], (RPTextView) objects[2], (RPTextView) objects[1], (RPTextView) objects[3], (View) objects[5]);
        // Sets -1 after the super call returns; invalidateAll below then overwrites it with 1.
        mDirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        // Accepts any variable id without storing it.
        return true;
    }
}
