/*
 * Binds a question text view and an answer text view under a ConstraintLayout root. mapBindings
 * fills three slots; the private constructor passes slots 2 and 1 to the superclass, keeps slot 0
 * as rootLayout, then calls invalidateAll to mark the binding dirty. Rebinding only clears the
 * flag, as nothing is bound from variables.
 */
package com.welriza.viya.databinding;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class QuestionAnswerBinding extends DualTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.text_question, 1);
        viewIds.put(R.id.text_answer, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public QuestionAnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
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

    /**
     * True from construction until the first executeBindings, since the flag goes from -1 to 1 to
     * 0.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports false for every variable id, so this binding accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private QuestionAnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The answer in slot 2 comes before the question in slot 1, matching the superclass
        // constructor's order.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
