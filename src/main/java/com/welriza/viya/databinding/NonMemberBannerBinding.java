/*
 * Concrete binding for a layout whose root is a LinearLayout holding an ImageView banner, a text
 * view and an inner LinearLayout, all found by id. With no variables, includes or observed fields,
 * its binding pass only resets the single dirty flag. Its real work is the one-time mapping of
 * views into the superclass fields.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class NonMemberBannerBinding extends ImageHeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // parentayout fills slot 1, nonMemberRedeemNow slot 2 and banner slot 3. Slot 0 is the
        // root, giving the four slots passed to mapBindings.
        sViewsWithIds.put(R.id.parentayout, 1);
        sViewsWithIds.put(R.id.nonMemberRedeemNow, 2);
        sViewsWithIds.put(R.id.banner, 3);
    }
    // views
    private final LinearLayout rootLayout;

    public NonMemberBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NonMemberBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse order (3, 2, 1), so the superclass receives banner, then
        // nonMemberRedeemNow, then parentayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RPTextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // The root is not passed to the superclass, so it is kept here and its tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
