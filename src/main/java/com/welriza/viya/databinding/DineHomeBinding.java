/*
 * Binds a layout whose only bound content is six included child bindings: a tab shimmer and three
 * item shimmers nested in the container at slot 1, plus the back-button and cart-badge includes
 * handed to the superclass. It has no variables of its own, so each pass of executeBindings clears
 * its dirty flags and rebinds the six children. invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to the same six children. Changes reported by the two
 * superclass-held includes arrive through onFieldChange as flag bits.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.core.uiwidget.RPTextView;

public class DineHomeBinding extends ShimmerTabsBinding {

   
    /**
     * Sized for 22 slots. Each entry says which tagged parent slot holds which included layout and
     * which slot that include's binding lands in, so mapBindings builds child bindings there
     * rather than bare views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 10–21 of the array that mapBindings fills.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

   
    /**
     * The four shimmer includes from slots 4–7 are held here. Each is invalidated, checked, given
     * the lifecycle owner and bound alongside the back-button and cart-badge bindings from the
     * superclass.
     */
    private final ImageHeaderBinding2 tabShimmerLayout;
    private final ImageTextBinding itemShimmerFirst;
    private final ImageTextBinding itemShimmerSecond;
    private final ImageTextBinding itemShimmerThird;
    /**
     * Bits: 0x1 back-button include changed, 0x2 cart-badge include changed, 0x8 full invalidate.
     * The -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout containerLayout;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1 hosts four includes. The item layout appears three times and gets three separate
        // slots (5, 6, 7), so each copy has its own binding.
        INCLUDES.setIncludes(1, new String[]{"tab_shimmer_layout", "item_layout_shimmer", "item_layout_shimmer", "item_layout_shimmer"}, new int[]{4, 5, 6, 7}, new int[]{com.wasl.viya.app.R.layout.tab_shimmer_layout, com.wasl.viya.app.R.layout.item_layout_shimmer, com.wasl.viya.app.R.layout.item_layout_shimmer, com.wasl.viya.app.R.layout.item_layout_shimmer});
        INCLUDES.setIncludes(2, new String[]{"back_button_layout"}, new int[]{8}, new int[]{com.wasl.viya.app.R.layout.back_button_layout});
        INCLUDES.setIncludes(3, new String[]{"cart_badge_layout"}, new int[]{9}, new int[]{com.wasl.viya.app.R.layout.cart_badge_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.shimmer_layout, 10);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.parentTabLayout, 11);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.points_text, 12);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.txtViyaTitle, 13);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.viyaIcon, 14);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.filter_dine, 15);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.ivSearch, 16);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.ivFilter, 17);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.ivNotification, 18);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.dine_home_tabs, 19);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.tabLayout, 20);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.home_fragment_container, 21);
    }

    public DineHomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 22-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }
    private DineHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[2]
                
                , (BackButtonBinding) bindings[8]
                , (FrameTextBinding) bindings[9]
                , (TabLayout) bindings[19]
                , (ImageView) bindings[15]
                
                , (FrameLayout) bindings[21]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                
                , (ImageView) bindings[16]
                
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[11]
                , (RPTextView) bindings[12]
                
                , (ShimmerFrameLayout) bindings[10]
                , (TabLayout) bindings[20]
                
                , (RPTextView) bindings[13]
                , (ImageView) bindings[14]
                
                );
        
        // Clearing the tag removes the marker mapBindings used to find the view, leaving the
        // view's tag free.
        this.rootLayout.setTag(null);
        
        // Registering a child as contained routes its rebind requests through this binding, so the
        // child is bound inside this binding's executeBindings.
        this.setContainedBinding(this.backConstraint);
        this.setContainedBinding(this.cartLayout);
        this.searchLayout.setTag(null);

        this.bottomLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.tabShimmerLayout = (ImageHeaderBinding2) bindings[4];
        this.setContainedBinding(this.tabShimmerLayout);
        this.itemShimmerFirst = (ImageTextBinding) bindings[5];
        this.setContainedBinding(this.itemShimmerFirst);
        this.itemShimmerSecond = (ImageTextBinding) bindings[6];
        this.setContainedBinding(this.itemShimmerSecond);
        this.itemShimmerThird = (ImageTextBinding) bindings[7];
        this.setContainedBinding(this.itemShimmerThird);

        // Tags the root view with this binding so it can be retrieved from the view later.
        this.setRootTag(root);
        // Sets the full-invalidate flag so the first pending bind runs executeBindings.
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bits, so any non-zero value works here. It only has to
                // keep hasPendingBindings true until the next pass clears it.
                this.mDirtyFlags = 8L;
        }
        this.tabShimmerLayout.invalidateAll();
        this.itemShimmerFirst.invalidateAll();
        this.itemShimmerSecond.invalidateAll();
        this.itemShimmerThird.invalidateAll();
        this.backConstraint.invalidateAll();
        this.cartLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each child in turn, and returns on the first
        // pending one.
        synchronized(this) {
                if (this.mDirtyFlags != 0L) {
                                return true;
                }
        }
        if (this.tabShimmerLayout.hasPendingBindings()) {
                        return true;
        }
        if (this.itemShimmerFirst.hasPendingBindings()) {
                        return true;
        }
        if (this.itemShimmerSecond.hasPendingBindings()) {
                        return true;
        }
        if (this.itemShimmerThird.hasPendingBindings()) {
                        return true;
        }
        if (this.backConstraint.hasPendingBindings()) {
                        return true;
        }
        if (this.cartLayout.hasPendingBindings()) {
                        return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the back-button include and 1 is the cart-badge include; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBackButtonLayout((BackButtonBinding) object, fieldId);
            case 1 :
                return onChangeCartBadgeLayout((FrameTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackButtonLayout(BackButtonBinding ContainerBackButtonBinding, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which lets the base class schedule a
        // rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartBadgeLayout(FrameTextBinding ContainerTvCartCountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(com.welriza.viya.coupon.detail.HomeFragment fragment) {
        // The layout binds nothing from the fragment, so it is not kept.
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each child lets LiveData bound inside the includes observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.tabShimmerLayout.setLifecycleOwner(lifecycleOwner);
        this.itemShimmerFirst.setLifecycleOwner(lifecycleOwner);
        this.itemShimmerSecond.setLifecycleOwner(lifecycleOwner);
        this.itemShimmerThird.setLifecycleOwner(lifecycleOwner);
        this.backConstraint.setLifecycleOwner(lifecycleOwner);
        this.cartLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their binding
            // sets a bit again and is not lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.tabShimmerLayout);
        executeBindingsOn(this.itemShimmerFirst);
        executeBindingsOn(this.itemShimmerSecond);
        executeBindingsOn(this.itemShimmerThird);
        executeBindingsOn(this.backConstraint);
        executeBindingsOn(this.cartLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id while storing nothing.
        return true;
    }
}
