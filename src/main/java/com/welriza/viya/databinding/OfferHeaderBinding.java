/*
 * Wraps an offer header layout that binds no expressions. mapBindings fills a ten-slot array, the
 * eight views found by id (slots 2 to 9) go to the parent constructor, and the two container views
 * at slots 0 and 1 are kept here. Its only state is a pending-pass flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class OfferHeaderBinding extends ViewPagerWebBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are
        // absent because those views are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backbt_layout, 2);
        sViewsWithIds.put(R.id.header_parent_layout, 3);
        sViewsWithIds.put(R.id.image_root_layout, 4);
        sViewsWithIds.put(R.id.vp_slider, 5);
        sViewsWithIds.put(R.id.ll_dots, 6);
        sViewsWithIds.put(R.id.contentTitle, 7);
        sViewsWithIds.put(R.id.content_text, 8);
        sViewsWithIds.put(R.id.webview, 9);
    }
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.FrameLayout frameLayout;

    private long mDirtyFlags = -1;

    public OfferHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, one more than the highest index, 9, used above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OfferHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so onFieldChange is never handed a local field id here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.webkit.WebView) bindings[9]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // setTag(null) clears the binding tag that mapBindings matched for slot 0, and slot 1
        // below gets the same treatment.
        this.scrollView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(com.welriza.viya.barcode.cart.CourseModule Presenter) {
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
