/*
 * Binds a card row that holds three text views and no variables. The constructor maps the views by
 * ID, hands them to TripleLabelBinding in slot order and requests one bind pass, which only clears
 * mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CardItemBinding extends TripleLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are taken in this order, since slot 0 is reserved for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.tvCardName, 1);
        sViewsWithIds.put(R.id.tvCardNumber, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three IDs at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The card name, card number and delete label go to the superclass in that order.
        super(bindingComponent, root, 0, (RPTextView) objects[1], (RPTextView) objects[2], (RPTextView) objects[3]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Returns false for every id, telling the caller that no variable was taken, so
        // setVariable can't push data into this binding.
        return false;
    }
}
