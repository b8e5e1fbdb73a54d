/*
 * Binds a full-image view that has a close text. mapBindings fills three slots: the zoomable image
 * from slot 2 and the close text from slot 1 go to ZoomImageBinding, and the root LinearLayout
 * stays here. No data flows through this binding; the flag only records that one empty pass is
 * due.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.core.uiwidget.ZoomableImageView;
import com.wasl.viya.app.R;

public class ProfileImageBinding extends ZoomImageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Slot 0 is the root, so two ids give the total of 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_close, 1);
        viewsWithIds.put(R.id.image_profile, 2);
    }

    public ProfileImageBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private ProfileImageBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (ZoomableImageView) objArr[2], (RPTextView) objArr[1]);
        // invalidateAll at the end of the constructor replaces this value with 1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only invalidateAll makes this true, since no observed field exists to set a bit.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false: no variable id is accepted.
        return false;
    }
}
