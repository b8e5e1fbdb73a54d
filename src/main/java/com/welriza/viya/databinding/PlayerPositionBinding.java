/*
 * Concrete binding for a two-text layout under a LinearLayout root, with no variables or bound
 * expressions. mapBindings fills a three-slot array, slots 1 and 2 go to the EmptyTextBinding
 * constructor, and slot 0 stays here as a private root field.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PlayerPositionBinding extends EmptyTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public PlayerPositionBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root at slot 0 plus player_txt and position_txt.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlayerPositionBinding(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        super(bindingComponent, root, 0, (RPTextView) objectArray[1], (RPTextView) objectArray[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objectArray[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find
        // it from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses; it is set under the lock because
            // hasPendingBindings reads it under the same lock.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_txt, 1);
        sViewsWithIds.put(R.id.position_txt, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
