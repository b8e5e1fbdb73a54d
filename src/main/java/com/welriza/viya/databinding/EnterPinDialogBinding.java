/*
 * Binds the PIN entry dialog: the root, an included PIN input binding and two views found by id
 * are mapped once in the constructor. Each invalidate, pending check, lifecycle owner change and
 * binding pass is forwarded to the included binding so it stays in step with this one.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.account.viewmodel.SecurityViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * Binding of enter_pin_dialog: the PIN boxes (included otp_view_layout), the close icon and the
 * continue button, named by their ids, and the SecurityViewModel item. It binds no expressions.
 */
public class EnterPinDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include hangs under slot 0, the root, and fills slot 1, while the thumbnail and the
        // continue button take slots 2 and 3.
        sIncludes.setIncludes(0, new String[]{"otp_view_layout"}, new int[]{1}, new int[]{R.layout.otp_view_layout});
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.btn_continue, 3);
    }

    public final FiveInputBinding otpViewPinLayout;
    public final ImageView thumbnail;
    public final RPTextView btnContinue;
    private final ConstraintLayout rootLayout;
    protected SecurityViewModel mItem;
    private long mDirtyFlags = -1L;

    public EnterPinDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EnterPinDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.otpViewPinLayout = (FiveInputBinding) bindings[1];
        // Once contained, the include's rebind requests go through this binding.
        setContainedBinding(this.otpViewPinLayout);
        this.thumbnail = (ImageView) bindings[2];
        this.btnContinue = (RPTextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SecurityViewModel getItem() {
        return mItem;
    }

    /**
     * Stores the item only: no flag is set and no rebind is requested, since no expression reads
     * it.
     */
    public void setItem(SecurityViewModel item) {
        this.mItem = item;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Cascades so the PIN boxes are rebound too.
        otpViewPinLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // True if either this binding or the PIN boxes have work pending.
        return otpViewPinLayout.hasPendingBindings();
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same owner.
        otpViewPinLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The only work a pass does here is running the include's pending bindings.
        executeBindingsOn(otpViewPinLayout);
    }
}
