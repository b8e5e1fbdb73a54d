/*
 * Concrete binding built over an array of root views, holding a RelativeLayout root and one image
 * with no variables or bound expressions; the flag methods only track whether a rebind is pending.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class QrCodeBinding extends ImageOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public QrCodeBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks every root in the array and fills 2 slots: the RelativeLayout at 0 and
        // img_big_qr_code at 1.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private QrCodeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] objectArray) {
        // The base class gets only roots[0] as its root view; an empty array throws an index error
        // here.
        super(bindingComponent, roots[0], 0, (ImageView) objectArray[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objectArray[0];
        this.rootLayout.setTag(null);
        // Tags every root in the array with this binding, not just the first.
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        sViewsWithIds.put(R.id.img_big_qr_code, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
