/*
 * Concrete binding for a bottom-sheet layout with a FrameLayout root, two images, a header text, a
 * WebView and three RPButtons, all found by id. The constructor maps eight slots and hands every
 * view, the root included, to MembershipRenewBottomsheetBinding. Nothing is bound afterwards, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class RenewalBinding2 extends MembershipRenewBottomsheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the ids fill slots 1 to 7 in the order listed, giving the eight
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_rectangle, 1);
        sViewsWithIds.put(R.id.image_top, 2);
        sViewsWithIds.put(R.id.header_renew_txt, 3);
        sViewsWithIds.put(R.id.webView_renewal, 4);
        sViewsWithIds.put(R.id.renew_now_btn_bottom, 5);
        sViewsWithIds.put(R.id.renew_later_btn, 6);
        sViewsWithIds.put(R.id.not_renew_btn, 7);
    }

    public RenewalBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RenewalBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in this order: slot 3 (header text), 2 (image_top), 7
        // (not_renew_btn), 0 (the root frame), 6 (renew_later_btn), 5 (renew_now_btn_bottom), 1
        // (top_rectangle) and 4 (the WebView).
        super(bindingComponent, root, 0
            , (RPTextView) bindings[3]
            , (ImageView) bindings[2]
            , (RPButton) bindings[7]
            , (FrameLayout) bindings[0]
            , (RPButton) bindings[6]
            , (RPButton) bindings[5]
            , (ImageView) bindings[1]
            , (WebView) bindings[4]
            );
        // buttonFrame is assigned by the superclass from slot 0. Its mapping tag is cleared here.
        this.buttonFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 keeps hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
