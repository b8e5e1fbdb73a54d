/*
 * Binds the banner layout to a HomeViewModel presenter. Setting the presenter, or a value change
 * in either of its two LiveData fields, ORs in a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and reapplies only the visibility updates those
 * bits select. Each pass re-registers the current LiveData in its slot, so a replaced presenter
 * stops being observed.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.barcode.cart.HomeViewModel;
import com.wasl.viya.app.R;

/**
 * Binds fragment_banner: the slider box shows with the presenter's errorCount visibility, the
 * progress bar and its text with progressCount. Dirty bits: 0x1 errorCount (slot 0), 0x2
 * progressCount (slot 1), 0x4 presenter replaced, 0x8 full invalidate.
 */
public class FragmentBannerBinding extends PagerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.slider_layout, 1);
        sViewsWithIds.put(R.id.tabs_layout, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.text_error, 4);
        sViewsWithIds.put(R.id.vp_slider, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local field slots, one for errorCount and one for
        // progressCount.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.sliderLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final android.widget.ProgressBar progressBar;
    private final android.widget.RelativeLayout sliderLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only value changes (fieldId 0) in slots 0 and 1 count: slot 0 sets 0x1 and slot 1 sets
        // 0x2. Anything else returns false and requests no rebind.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable HomeViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that lands during
            // binding sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel presenter = this.presenter;
        // 0xd is 0x1|0x4|0x8, so a change to progressCount alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<Integer> errorCount = presenter != null ? presenter.getErrorCount() : null;
            // Points slot 0 at the current LiveData, or clears the slot when the presenter is
            // null.
            updateLiveDataRegistration(0, errorCount);
            // A missing value reads as 0, which is View.VISIBLE.
            sliderLayout.setVisibility(safeUnbox(errorCount != null ? errorCount.getValue() : null));
        }
        // 0xe is 0x2|0x4|0x8; for dirtyFlags 0x1, 0x1 & 0xe is 0, so the progress views keep their
        // state.
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<Integer> progressCount = presenter != null ? presenter.getProgressCount() : null;
            updateLiveDataRegistration(1, progressCount);
            // The Integer is applied as a View visibility constant to both the progress bar and
            // textError.
            int visibility = safeUnbox(progressCount != null ? progressCount.getValue() : null);
            progressBar.setVisibility(visibility);
            textError.setVisibility(visibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
