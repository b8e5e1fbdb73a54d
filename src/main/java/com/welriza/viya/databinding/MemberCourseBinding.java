/*
 * Holds five text views of a course entry inside a ConstraintLayout root. mapBindings fills six
 * slots: the root goes in slot 0, and each text view goes in the slot that viewIds gives its id.
 * The private constructor hands them all to the superclass. The dirty flag moves from -1 to 1 in
 * invalidateAll and to 0 in executeBindings, which sets no view content.
 */
package com.welriza.viya.databinding;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class MemberCourseBinding extends ConstraintTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.member_course_name, 1);
        viewIds.put(R.id.member_date_time, 2);
        viewIds.put(R.id.memberClubName, 3);
        viewIds.put(R.id.member_players_count, 4);
        viewIds.put(R.id.member_holes_count, 5);
    }

    private long dirtyFlags = -1;

    public MemberCourseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count of 6 is the highest slot in viewIds plus one for the root; the private
        // constructor's cast of bindings[5] reads that last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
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

    private MemberCourseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 3 comes first,
        // then 1, 2, 5, 4, and the root from slot 0 last.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // container holds the root from slot 0, so its plain tag is cleared before setRootTag
        // attaches this binding to it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
