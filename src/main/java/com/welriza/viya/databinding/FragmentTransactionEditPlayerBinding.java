/*
 * Binds the edit players layout to an EditPaxViewModel. Three Integer LiveData values set the
 * visibility of the list, the error include and the loader, a String LiveData sets subtitleText's
 * text, and titleText and subtitleText get click listeners. Setters and LiveData changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings clears the bits, refreshes the
 * matching views and then runs the navBar and toolbar includes.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * fragment_transaction_edit_player: the edit players screen: the toolbar, the players list, the empty state and the price texts.
 * EditPaxViewModel drives it: seatData the players list, statusData the error include, countData the loader,
 * messageData the update button's text; the buttons call onCancelClick (titleText) and onUpdateClick (subtitleText).
 */
public class FragmentTransactionEditPlayerBinding extends ProductListBinding {

    /**
     * error_layout sits at slot 3 and toolbar_layout at slot 6 under the root; sViewsWithIds
     * covers the rest of slots 1-12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"error_layout", "toolbar_layout"}, new int[] {3, 6}, new int[] {R.layout.error_layout, R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.empty_title_text, 8);
        sViewsWithIds.put(R.id.empty_subtitle_text, 9);
        sViewsWithIds.put(R.id.action_text, 10);
        sViewsWithIds.put(R.id.footer_text, 11);
        sViewsWithIds.put(R.id.price_text, 12);
    }

    /**
     * Bits 0-3 mark local fields 0-3 (three visibility LiveData and messageData), bit 4 (0x10) a
     * new view model and bit 5 (0x20) a full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentTransactionEditPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentTransactionEditPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts the local observable fields used in executeBindings; the null leaves that
        // superclass view field null for this binding.
        super(bindingComponent, root, 4, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (com.welriza.viya.core.uiwidget.RPTextView) bindings[2], null, (SingleTextBinding3) bindings[3], (android.widget.ProgressBar) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (SettingsBinding2) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (com.welriza.viya.core.uiwidget.RPTextView) bindings[8], (com.welriza.viya.core.uiwidget.RPTextView) bindings[9], (com.welriza.viya.core.uiwidget.RPTextView) bindings[10], (com.welriza.viya.core.uiwidget.RPTextView) bindings[11], (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]);
        setContainedBinding(this.navBar);
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone selects every step of executeBindings, so the other bits need not be
            // kept.
            mDirtyFlags = 0x20L;
        }
        navBar.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.welriza.viya.addplayers.model.EditPaxViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a messageData change on local field 3 sets 0x8, which only the text step's
        // 0x38 mask matches.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welriza.viya.addplayers.model.EditPaxViewModel model = this.mViewModel;
        // Local fields 0-2 observe the visibility LiveData of the list, the error include and the loader.
        View[] views = {recyclerView, navBar.getRoot(), progressBar};
        for (int i = 0; i < views.length; i++) {
            // Mask 0x30 adds the view-model bit and the full-refresh bit to bit i, so a model
            // change refreshes all three views.
            if ((dirtyFlags & ((1L << i) | 0x30L)) != 0) {
                androidx.lifecycle.MutableLiveData<Integer> data = null;
                if (model != null) {
                    data = i == 0 ? model.seatData : i == 1 ? model.statusData : model.countData;
                }
                updateLiveDataRegistration(i, data);
                // A missing model or value unboxes to 0, which is View.VISIBLE.
                views[i].setVisibility(safeUnbox(data != null ? data.getValue() : null));
            }
        }
        // 0x38 covers bit 3 (messageData), bit 4 and bit 5; the text becomes null when there is no
        // model or no value.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.lifecycle.MutableLiveData<String> message = model != null ? model.messageData : null;
            updateLiveDataRegistration(3, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, message != null ? message.getValue() : null);
        }
        // The listeners are set once per full refresh and read mViewModel only when clicked, so a
        // later setViewModel still reaches them.
        if ((dirtyFlags & 0x20L) != 0) {
            titleText.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.onCancelClick();
                }
            });
            subtitleText.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.onUpdateClick();
                }
            });
        }
        executeBindingsOn(navBar);
        executeBindingsOn(toolbar);
    }
}
