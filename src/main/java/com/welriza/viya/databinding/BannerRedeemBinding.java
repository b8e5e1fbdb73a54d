/*
 * Binds the redeem-banner layout. The constructor finds the root and five id-tagged views through
 * ViewDataBinding.mapBindings and passes the five children to ImageTextBinding2. No variables or
 * observed fields exist, so the dirty flag only records that one empty binding pass is due, and
 * executeBindings just clears it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class BannerRedeemBinding extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the five ids take slots 1 to 5 and the size passed in is 6.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.banner, 1);
        viewsWithIds.put(R.id.text_head_tag, 2);
        viewsWithIds.put(R.id.courseNameTxt, 3);
        viewsWithIds.put(R.id.nonMemberRedeemLayout, 4);
        viewsWithIds.put(R.id.nonMemberRedeemNow, 5);
    }

    public BannerRedeemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewsWithIds));
    }

    private BannerRedeemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has a
        // field to handle.
        super(component, view, 0, (ImageView) objArr[1], (RPTextView) objArr[3], (ConstraintLayout) objArr[4], (RPTextView) objArr[5], (RPTextView) objArr[2]);
        // invalidateAll at the end of the constructor replaces this value with 1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        // Clears the tag that mapBindings used to find the root.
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
        // Returns true for any id while storing nothing, so callers see every variable as
        // accepted.
        return true;
    }
}
