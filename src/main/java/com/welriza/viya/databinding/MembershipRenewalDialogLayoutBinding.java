/*
 * Wraps membership_renewal_dialog_layout, a FrameLayout root holding a LinearLayout, an inner
 * ConstraintLayout, a renew button and a WebView. The constructor passes these four views to
 * WebViewBinding3 in slot order. The root is kept privately so its plain tag can be cleared; the
 * binding is then attached to the root and invalidateAll schedules a bind. The layout binds no
 * variables, so executeBindings only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;
import com.wasl.viya.app.R;

/**
 * Binding of membership_renewal_dialog_layout: views only, no variables.
 */
public class MembershipRenewalDialogLayoutBinding extends WebViewBinding3 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // parent_renewal is slot 1 (LinearLayout), renewal_dialog_parent is slot 2
        // (ConstraintLayout), renew_now_btn_dialog is slot 3 (RPButton) and web_view is slot 4
        // (WebView), matching the constructor's casts.
        sViewsWithIds.put(R.id.parent_renewal, 1);
        sViewsWithIds.put(R.id.renewal_dialog_parent, 2);
        sViewsWithIds.put(R.id.renew_now_btn_dialog, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }

    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MembershipRenewalDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MembershipRenewalDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ConstraintLayout) bindings[2], (RPButton) bindings[3],
                (WebView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
