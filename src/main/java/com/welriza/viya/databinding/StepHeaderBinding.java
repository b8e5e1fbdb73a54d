/*
 * Serves as the abstract data-binding base for a bottom-sheet dialog layout, keeping an OK button,
 * title, message text, a plain view and two containers as public final fields. Each field is
 * assigned from the argument of the same name. localFieldCount is forwarded to ViewDataBinding as
 * given.
 */
package com.welriza.viya.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the dialog_mem_maintenance binding: its views, named by their ids, and its variables.
 */
public abstract class StepHeaderBinding extends ViewDataBinding {
    public final RPTextView btnOk;
    public final ConstraintLayout constraintBottomsheet;
    public final RPTextView courseMsg;
    public final View courseView;
    public final ConstraintLayout container;
    public final RPTextView tvTitle;

    protected StepHeaderBinding(Object component, View root, int localFieldCount, RPTextView btnOk, ConstraintLayout constraintBottomsheet, RPTextView courseMsg, View courseView, ConstraintLayout container, RPTextView tvTitle) {
        super(component, root, localFieldCount);
        this.btnOk = btnOk;
        this.constraintBottomsheet = constraintBottomsheet;
        this.courseMsg = courseMsg;
        this.courseView = courseView;
        this.container = container;
        this.tvTitle = tvTitle;
    }
}
