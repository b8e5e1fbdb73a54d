/*
 * Binds a selectable type item. The constructor gets the root and three id-tagged views from
 * mapBindings and passes the check image, title and inner type layout to LabelledImageBinding. No
 * variables or observers exist, so invalidateAll only requests a pass whose executeBindings clears
 * the flag.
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

public class TypeSelectionItemBinding extends LabelledImageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // The ids fill slots 1 to 3 with the root in slot 0, hence the count of 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.type_layout, 1);
        viewsWithIds.put(R.id.textTitle, 2);
        viewsWithIds.put(R.id.checkImage, 3);
    }

    public TypeSelectionItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private TypeSelectionItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The arguments run from slot 3 down to slot 1.
        super(component, view, 0, (ImageView) objArr[3], (RPTextView) objArr[2], (LinearLayout) objArr[1]);
        // Overwritten with 1 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit stands for a full bind, which here has nothing to set.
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
        // Returns false for any id, so no variable reaches this binding.
        return false;
    }
}
