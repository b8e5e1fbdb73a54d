/*
 * Binds a payment layout that holds a progress bar, a WebView and a toolbar_layout include, but
 * maps no view model value onto any view. Its only tracked changes are the include, as local field
 * 0 with bit 0x1, and a full invalidation with bit 0x4. executeBindings just clears those bits and
 * flushes the include, while invalidation, pending checks and the lifecycle owner are forwarded to
 * it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welriza.viya.payment.model2.SavedCardViewModel;
import com.wasl.viya.app.R;

public class PaymentBinding extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Four slots: 0 is the root, 1 the include binding, and 2 and 3 the progress bar and
        // WebView found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_layout"},
                new int[]{1},
                new int[]{R.layout.toolbar_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.horizontalProgress, 2);
        VIEW_IDS.put(R.id.paymentWebview, 3);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRoot;

    public PaymentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private PaymentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field id, 0, which onFieldChange uses for the include binding.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[2]
                , (android.webkit.WebView) bindings[3]
                , (com.welriza.viya.databinding.SettingsBinding2) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.includedErrorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 forces the next pass; since there are no views to write, that pass only flushes
            // the include.
            mDirtyFlags = 0x4L;
        }
        this.includedErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SavedCardViewModel ViewModel) {
        // this layout binds nothing from the view model
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the include, whose changes set bit 0x1.
                return onChangeToolbarModel((com.welriza.viya.databinding.SettingsBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarModel(com.welriza.viya.databinding.SettingsBinding2 ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bit is tested, because every pass does the same work; clearing them all ends the
            // pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }

        // Flushes the include's own pending bindings on each pass.
        ViewDataBinding.executeBindingsOn(this.includedErrorView);
    }
}
