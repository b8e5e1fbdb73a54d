/*
 * Concrete binding, with no variables, for a room row: a ConstraintLayout root holding three texts
 * and a view. The constructor maps five views and passes the four children to TripleTextBinding3.
 * invalidateAll then flags one pending pass, and executeBindings clears the flag without writing
 * any view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class RoomItemBinding extends TripleTextBinding3 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public RoomItemBinding(DataBindingComponent bindingComponent, View root) {
        // Root at slot 0, with roomNameTxt, roomriceTxt, roomMemberTxt and viewRoom at slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private RoomItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passes roomMemberTxt (3), roomNameTxt (1), roomriceTxt (2) and viewRoom (4).
        // TripleTextBinding3's parameters must keep that order.
        super(bindingComponent, view, 0, (RPTextView) objects[3], (RPTextView) objects[1], (RPTextView) objects[2], (View) objects[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the tag mapBindings relied on to find the root, before setRootTag tags it with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.roomNameTxt, 1);
        sViewsWithIds.put(R.id.roomriceTxt, 2);
        sViewsWithIds.put(R.id.roomMemberTxt, 3);
        sViewsWithIds.put(R.id.viewRoom, 4);
    }
}
