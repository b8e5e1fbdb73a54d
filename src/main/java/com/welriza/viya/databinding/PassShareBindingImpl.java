/*
 * Binds a share screen to its superclass fields. The screen holds header texts, a passes
 * RecyclerView, a phone entry with country flag and code, confirm, skip and proceed buttons with
 * progress bars, and one included toolbar layout held as buttonBar. Its own dirty bits track only
 * the include and invalidateAll. executeBindings binds nothing itself and only runs the include's
 * pending bindings. Invalidation, the lifecycle owner and pending checks are all forwarded to
 * buttonBar, which keeps the include in step with this binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welriza.viya.accesspass.viewmodel.RegistrationViewModel;
import com.wasl.viya.app.R;

public class PassShareBindingImpl extends RecyclerListBinding2 {

    /**
     * Bit 0x1 is set when the include reports a whole-object change, and bit 0x4 by invalidateAll.
     * It starts with every bit set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1l;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;

    static
    {
        // 23 slots. The view in slot 1 contains one include of toolbar_layout, whose binding goes
        // into slot 2. Slot 0 is the root, and slots 3 to 22 come from the id table.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(1, new String[] { "toolbar_layout" },
                new int[] { 2 },
                new int[] {  R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nestedScrollView, 3);
        viewsWithIds.put(R.id.rootView, 4);
        viewsWithIds.put(R.id.textShareHeader, 5);
        viewsWithIds.put(R.id.txtSubHeader, 6);
        viewsWithIds.put(R.id.passesRecyclerview, 7);
        viewsWithIds.put(R.id.view1, 8);
        viewsWithIds.put(R.id.txtphoneNumber, 9);
        viewsWithIds.put(R.id.mobile_continer, 10);
        viewsWithIds.put(R.id.spinnerCountryFlag, 11);
        viewsWithIds.put(R.id.textViewCounCode, 12);
        viewsWithIds.put(R.id.img_drop_down, 13);
        viewsWithIds.put(R.id.view3, 14);
        viewsWithIds.put(R.id.editTextMobile, 15);
        viewsWithIds.put(R.id.btnConfirm, 16);
        viewsWithIds.put(R.id.progressConfirm, 17);
        viewsWithIds.put(R.id.buttonLayout, 18);
        viewsWithIds.put(R.id.bt_skip, 19);
        viewsWithIds.put(R.id.layout_proceed, 20);
        viewsWithIds.put(R.id.bt_proceed, 21);
        viewsWithIds.put(R.id.progress_proceed, 22);
    }

    public PassShareBindingImpl(DataBindingComponent paramDataBindingComponent,
                                View paramView) {

        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 23, includes, viewsWithIds));
    }


    private PassShareBindingImpl(DataBindingComponent paramDataBindingComponent,
                                 View paramView, Object[] paramArrayOfObject) {
        // Local field count 1 reserves field id 0, which onFieldChange routes to
        // onChangeToolbarLayout.
        super(paramDataBindingComponent, paramView, 1, (com.welriza.viya.core.uiwidget.RPTextView)paramArrayOfObject[21], (com.welriza.viya.core.uiwidget.RPTextView)paramArrayOfObject[19], (com.welriza.viya.core.uiwidget.RPTextView)paramArrayOfObject[16], (android.widget.LinearLayout)paramArrayOfObject[18], (com.welriza.viya.core.uiwidget.RPEditText)paramArrayOfObject[15], (android.widget.ImageView)paramArrayOfObject[13], (android.widget.RelativeLayout)paramArrayOfObject[20], (android.widget.LinearLayout)paramArrayOfObject[1], (androidx.constraintlayout.widget.ConstraintLayout)paramArrayOfObject[10], (androidx.core.widget.NestedScrollView)paramArrayOfObject[3], (androidx.recyclerview.widget.RecyclerView)paramArrayOfObject[7], (android.widget.ProgressBar)paramArrayOfObject[17], (android.widget.ProgressBar)paramArrayOfObject[22], (android.widget.LinearLayout)paramArrayOfObject[4], (android.widget.ImageView)paramArrayOfObject[11], (com.welriza.viya.core.uiwidget.RPTextView)paramArrayOfObject[5], (com.welriza.viya.core.uiwidget.RPTextView)paramArrayOfObject[12], (com.welriza.viya.databinding.SettingsBinding2)paramArrayOfObject[2], (com.welriza.viya.core.uiwidget.RPTextView)paramArrayOfObject[6], (com.welriza.viya.core.uiwidget.RPTextView)paramArrayOfObject[9], (android.view.View)paramArrayOfObject[8], (android.view.View)paramArrayOfObject[14]);
        this.emptyLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)paramArrayOfObject[0];
        this.rootLayout.setTag(null);
        // Makes the include a child of this binding so its changes reach onFieldChange.
        setContainedBinding(this.buttonBar);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x4 and then invalidates the include too, so both sides report pending
            // work.
            this.dirtyFlags = 4L;
        }
        this.buttonBar.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        switch (paramInt1) {
            default:
                // Any field id other than 0 is ignored and returns false.
                return false;
            case 0:
                break;
        }
        return onChangeToolbarLayout((SettingsBinding2)paramObject, paramInt2);
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 paramHomeBinding, int paramInt) {
        // Only fieldId 0, a change to the whole include, sets bit 0x1 and returns true. Other
        // property ids return false and trigger no rebind.
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }

        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
        super.setLifecycleOwner(paramLifecycleOwner);
        // The include then observes LiveData with the same owner as this binding.
        this.buttonBar.setLifecycleOwner(paramLifecycleOwner);
    }

    @Override
    public void setListViewModel(RegistrationViewModel paramListViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears its own flags without touching any view; the only work is running the
            // include's pending bindings below.
            this.dirtyFlags = 0L;

        }
        executeBindingsOn(this.buttonBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if its own flags are non-zero, otherwise if the include is still pending. For
        // example, right after executeBindings the flags are 0, so the answer comes from buttonBar
        // alone.
        int i = 0;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                i = 1;
            }
        }
        if (i == 0) {
            if (!this.buttonBar.hasPendingBindings()) return false ;
        } else {
            return true;
        }
        return true;

    }
}
