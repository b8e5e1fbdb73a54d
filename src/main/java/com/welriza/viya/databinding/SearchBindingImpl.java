/*
 * Binds a search list screen to a BookingListViewModel. Three integer LiveData set the visibility
 * of the error container, the results list and the shimmer placeholder, and a tap on the icon
 * image calls the view model's onCancelClicked. Changes set bits in dirtyFlags and queue a rebind.
 * executeBindings clears the bits and touches only the views whose masks they hit. Two included
 * bindings, a toolbar and an error layout, receive the same lifecycle owner, invalidation and
 * rebinding. The click listener is built once in the constructor and attached only on a full
 * refresh.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class SearchBindingImpl extends SearchListBinding implements com.welriza.viya.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // 13 slots: slot 1 includes toolbar_layout with its binding at 7, and slot 6 includes
        // error_layout with its binding at 8.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{7}, new int[]{R.layout.toolbar_layout});
        includes.setIncludes(6, new String[]{"error_layout"}, new int[]{8}, new int[]{R.layout.error_layout});
        viewsWithIds = new SparseIntArray();
        // Views found by id only, at slots 9 to 12.
        viewsWithIds.put(R.id.toobar_container, 9);
        viewsWithIds.put(R.id.toobar_search, 10);
        viewsWithIds.put(R.id.laySearch, 11);
        viewsWithIds.put(R.id.edtQuery, 12);
    }

    /**
     * Slot 0, the layout's root view; slot 5 is linearLayout. Both only have their tags cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;
    private final android.widget.LinearLayout linearLayout;
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 index data, 0x2 error binding, 0x4 size data, 0x8 count data, 0x10 toolbar
     * binding, 0x20 view model, 0x40 full refresh.
     */
    private long dirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[12]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
                , (com.welriza.viya.databinding.SettingsBinding2) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        // Clears the binding tags mapBindings used to find the tagged views.
        this.emptyLayout.setTag(null);
        setContainedBinding(this.errorLayout);
        this.faqRecycler.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[5];
        this.linearLayout.setTag(null);
        this.shimmerViewFaq.setTag(null);
        setContainedBinding(this.toobar);
        this.toobarPrimary.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in onItemClick. The field is final and
        // must exist before the first pass attaches it under bit 0x40.
        this.clickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x40, which every mask in executeBindings contains, so the
            // next pass reattaches the listener and reapplies all three visibilities.
            dirtyFlags = 0x40L;
        }
        toobar.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding or either included binding still has bits left.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toobar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unhandled; the view model comes in only through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used to register each source: 0 index data, 2 size data, 3
        // count data, with 1 and 4 for the included bindings. Only fieldId 0, a whole-object
        // change, marks the binding dirty and returns true.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuery((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 2:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeToolbar((SettingsBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding errorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuery(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResults(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(SettingsBinding2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the owner, so their LiveData observers follow this screen's
        // lifecycle.
        this.toobar.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.welriza.viya.booking.viewmodel.BookingListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 makes the next pass fetch all three LiveData from the new view model. The
            // click listener is not reattached, because it reads the view model at click time.
            dirtyFlags |= 0x20L;
        }
        // Notifies property observers under variable id 35.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field on each click, so a view model set later is used, and a tap while it is
        // null does nothing. The source id and view are not used.
        com.welriza.viya.booking.viewmodel.BookingListViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCancelClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under one lock so that changes during the pass set bits for the
            // next pass.
            this.dirtyFlags = 0;
        }
        int viewModelResultsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelResults = null;
        int viewModelQueryViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelQuery = null;
        com.welriza.viya.booking.viewmodel.BookingListViewModel viewModel = this.viewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        Integer viewModelResultsGetValue = null;
        Integer viewModelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        Integer viewModelQueryGetValue = null;

        // 0x6d covers the three read masks; a pass with only 0x2 or 0x10 (an included binding)
        // reads nothing here.
        if ((dirtyFlags & 0x6dL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1: index data is reread on a full refresh, a view model swap
            // or its own change.
            if ((dirtyFlags & 0x61L) != 0) {

                viewModelQuery = viewModel != null ? viewModel.getIndexData() : null;
                // Moves observer slot 0 to the current LiveData; passing null when the view model
                // is missing stops observing.
                updateLiveDataRegistration(0, viewModelQuery);

                viewModelQueryGetValue = viewModelQuery != null ? viewModelQuery.getValue() : null;


                // safeUnbox gives 0, View.VISIBLE, for a null LiveData or value.
                viewModelQueryViewVISIBLEViewGONE = safeUnbox(viewModelQueryGetValue);
            }
            // 0x64 = 0x40 | 0x20 | 0x4. Example: size data changing alone gives 0x4, so only
            // emptyLayout is updated.
            if ((dirtyFlags & 0x64L) != 0) {

                viewModelLoading = viewModel != null ? viewModel.getSizeData() : null;
                updateLiveDataRegistration(2, viewModelLoading);

                viewModelLoadingGetValue = viewModelLoading != null ? viewModelLoading.getValue() : null;


                viewModelLoadingViewVISIBLEViewGONE = safeUnbox(viewModelLoadingGetValue);
            }
            // 0x68 = 0x40 | 0x20 | 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                viewModelResults = viewModel != null ? viewModel.getCountData() : null;
                updateLiveDataRegistration(3, viewModelResults);

                viewModelResultsGetValue = viewModelResults != null ? viewModelResults.getValue() : null;


                viewModelResultsViewVISIBLEViewGONE = safeUnbox(viewModelResultsGetValue);
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {

            // Each integer is passed straight through as the visibility constant.
            this.emptyLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.faqRecycler.setVisibility(viewModelQueryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only on a full refresh; the listener is final, so later passes need not attach it
            // again.
            this.iconImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.shimmerViewFaq.setVisibility(viewModelResultsViewVISIBLEViewGONE);
        }
        // Included bindings run after this binding's own views, toolbar first.
        executeBindingsOn(this.toobar);
        executeBindingsOn(this.errorLayout);
    }
}
