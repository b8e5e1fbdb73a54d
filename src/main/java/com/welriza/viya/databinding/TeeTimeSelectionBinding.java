/*
 * Binds thirteen views under a ConstraintLayout root: two images, two LinearLayouts, a
 * RelativeLayout, a RecyclerView and seven text views. The public constructor has mapBindings fill
 * fourteen slots, slot 0 for the root and slots 1 to 13 from viewIds. The private constructor
 * casts each view to its widget type, passes all thirteen to the superclass and keeps the root
 * itself. A rebind pass only resets the dirty flag, since no variable or observable field is
 * bound.
 */
package com.welriza.viya.databinding;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class TeeTimeSelectionBinding extends ItemListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Each number is the slot this id fills; slot 0 is reserved for the root, so the highest
        // slot, 13, needs an array of 14.
        viewIds.put(R.id.img_golf_course, 1);
        viewIds.put(R.id.layout_earlier, 2);
        viewIds.put(R.id.txt_earlier, 3);
        viewIds.put(R.id.layoutLater, 4);
        viewIds.put(R.id.laterImg, 5);
        viewIds.put(R.id.txt_later, 6);
        viewIds.put(R.id.recycle_child_availity, 7);
        viewIds.put(R.id.timeSlotError, 8);
        viewIds.put(R.id.courseLayout, 9);
        viewIds.put(R.id.txt_golf_course_name, 10);
        viewIds.put(R.id.txtClubName, 11);
        viewIds.put(R.id.txt_players_count, 12);
        viewIds.put(R.id.txt_holes_count, 13);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public TeeTimeSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TeeTimeSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parameter order is the superclass's: bindings[9] (courseLayout) first, then the
        // images from slots 1 and 5, the layouts from 2 and 4, the list from 7, and the text views
        // from 8, 11, 3, 10, 13, 6 and 12. A cast to the wrong type here throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
