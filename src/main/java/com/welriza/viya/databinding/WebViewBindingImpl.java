/*
 * Sets the visibility of three parts of a web page screen from a CacheViewModel. currentPage
 * drives the container holding the included error layout, the page count drives the progress bar
 * and the page size drives the toolbar layout. A LiveData change, a view model swap or a full
 * invalidate sets a bit in dirtyFlags and queues a rebind. executeBindings clears the bits and
 * updates only the views whose masks they hit. The included error binding gets the same lifecycle
 * owner and is invalidated and rebound with this one. The web view is only mapped here, never
 * bound.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class WebViewBindingImpl extends WebViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // 7 slots: slot 3 includes error_layout with its binding at 5.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(3, new String[]{"error_layout"}, new int[]{5}, new int[]{R.layout.error_layout});
        viewsWithIds = new SparseIntArray();
        // Views found by id only: slot 4 and the web view at slot 6.
        viewsWithIds.put(R.id.backbt_layout, 4);
        viewsWithIds.put(R.id.menuWebview, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 error binding, 0x2 currentPage, 0x4 page count, 0x8 page size, 0x10 view model,
     * 0x20 full refresh.
     */
    private long dirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, ids 0 to 3 in onFieldChange; the casts hand slots 1 to 6 to the
        // superclass's view fields.
        super(bindingComponent, root, 4
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[5]
                , (android.widget.ProgressBar) bindings[2]
                , (android.webkit.WebView) bindings[6]
        );
        // Clears the binding tags mapBindings used to find these slots; id-only views have none.
        this.toolbarLayout.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.stateInclude);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x20, which every mask below contains, so the next pass
            // reapplies all three.
            dirtyFlags = 0x20L;
        }
        stateInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateLiveDataRegistration: 1 currentPage, 2 page count, 3 page size; 0
        // is the error binding. Only fieldId 0, a whole-object change, returns true.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding errorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stateInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.welriza.viya.cache.viewmodel.CacheViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass fetch the three LiveData from the new view model and
            // move the observers to them.
            dirtyFlags |= 0x10L;
        }
        // Notifies property observers under variable id 46.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under one lock so that changes during the pass set bits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTitle = null;
        int viewModelUrlViewVISIBLEViewGONE = 0;
        int viewModelTitleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUrl = null;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        com.welriza.viya.cache.viewmodel.CacheViewModel viewModel = this.viewModel;
        Integer viewModelTitleGetValue = null;
        Integer viewModelUrlGetValue = null;
        Integer viewModelProgressGetValue = null;

        // 0x3e covers the three read masks; a pass with only 0x1 reads nothing and just reruns the
        // error binding.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 = 0x20 | 0x10 | 0x2. currentPage is read as a field; the other two come from
            // getters.
            if ((dirtyFlags & 0x32L) != 0) {

                viewModelUrl = viewModel != null ? viewModel.currentPage : null;
                updateLiveDataRegistration(1, viewModelUrl);

                viewModelUrlGetValue = viewModelUrl != null ? viewModelUrl.getValue() : null;


                // safeUnbox gives 0 (View.VISIBLE) when the view model, LiveData or value is null.
                viewModelUrlViewVISIBLEViewGONE = safeUnbox(viewModelUrlGetValue);
            }
            // 0x34 = 0x20 | 0x10 | 0x4. Example: the page count changing alone gives 0x4, so only
            // the progress bar is updated.
            if ((dirtyFlags & 0x34L) != 0) {

                viewModelTitle = viewModel != null ? viewModel.getPageCount() : null;
                updateLiveDataRegistration(2, viewModelTitle);

                viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;


                viewModelTitleViewVISIBLEViewGONE = safeUnbox(viewModelTitleGetValue);
            }
            // 0x38 = 0x20 | 0x10 | 0x8.
            if ((dirtyFlags & 0x38L) != 0) {

                viewModelProgress = viewModel != null ? viewModel.getPageSize() : null;
                updateLiveDataRegistration(3, viewModelProgress);

                viewModelProgressGetValue = viewModelProgress != null ? viewModelProgress.getValue() : null;


                viewModelProgressViewVISIBLEViewGONE = safeUnbox(viewModelProgressGetValue);
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {

            // Integers are used directly as visibility constants.
            this.toolbarLayout.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.contentLayout.setVisibility(viewModelUrlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.progressBar.setVisibility(viewModelTitleViewVISIBLEViewGONE);
        }
        // Runs the error binding's pending work after this binding's own views.
        executeBindingsOn(this.stateInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing it.
        return true;
    }
}
