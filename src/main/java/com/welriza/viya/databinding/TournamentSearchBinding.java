/*
 * Drives the visibility of four views from four MutableLiveData integers of a
 * TournamentListViewModel, and routes two click listeners to its filter actions. setViewModel and
 * LiveData changes set bits in mDirtyFlags. executeBindings snapshots and clears those bits, then
 * re-registers and unboxes only the LiveData whose mask matches and applies each value with
 * setVisibility. It then rebinds the toolbar and error-layout includes. Clicks on clearIcon and
 * noResultText pass through OnClickListener instances with ids 2 and 1 into onItemClick, which
 * calls clickFilter or cancelFilter when a view model is set.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.tournament.viewmodel.TournamentListViewModel;

public class TournamentSearchBinding extends SearchBinding4 implements OnClickListener.Listener {

  
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 12 slots. Root slot 0 holds the toolbar include at slot 8, and slot 7 holds the error
        // include at slot 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(
            0, new String[] {"toolbar_layout"}
            , new int[] {8}
            , new int[] {com.wasl.viya.app.R.layout.toolbar_layout});
        INCLUDES.setIncludes(7, new String[] {"error_layout"}
            , new int[] {9}
            , new int[] {com.wasl.viya.app.R.layout.error_layout});
        // etSearch and the progress bar map to slots 10 and 11 by view id.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.etSearch, 10);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.progressTournamentList, 11);
    }

    public TournamentSearchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 12-slot array once from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private TournamentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields: the two includes and four visibility LiveData, numbered as in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (EmptyStateBinding) bindings[9]
                , (RPEditText) bindings[10]
                , (SettingsBinding2) bindings[8]
                , (ImageView) bindings[3]
                , (ProgressBar) bindings[11]
                , (RecyclerView) bindings[4]
                , (RPTextView) bindings[2]
                );
        
        this.rootLayout.setTag(null);
        this.searchLayout.setTag(null);
        // Contained includes route their rebind requests through this binding, which binds them at
        // the end of executeBindings.
        this.setContainedBinding(this.emptyInclude);
        this.setContainedBinding(this.headerInclude);
        this.clearIcon.setTag(null);
        // Slots 0, 5 and 6 are kept here; the remaining views come through the superclass fields.
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[5];
        this.shimmerLayout.setTag(null);
        this.contentContainer = (LinearLayout) bindings[6];
        this.contentContainer.setTag(null);
        this.resultList.setTag(null);
        this.noResultText.setTag(null);

        this.setRootTag(root);
        // Each listener carries an id that onItemClick switches on: 2 runs clickFilter and 1 runs
        // cancelFilter. They must exist before invalidateAll, since the first bind attaches them.
        this.searchClickListener = new OnClickListener(this, 2);
        this.backClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the owner, so LiveData they bind follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.emptyInclude.setLifecycleOwner(lifecycleOwner);
    }

    private final View.OnClickListener searchClickListener;
    private final ConstraintLayout rootLayout8;
    private final ShimmerFrameLayout shimmerLayout;
    private final LinearLayout contentContainer;
    private final View.OnClickListener backClickListener;
    /**
     * Bits: 0x1 error include, 0x2 toolbar include, 0x4 emptyVisibility, 0x8 progressVisibility,
     * 0x10 filterVisibility, 0x20 tournamentVisibility, 0x40 view model replaced, 0x80 full
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80 alone. It is in every mask in executeBindings, and it alone attaches
                // the click listeners.
                this.mDirtyFlags = 128L;
        }
        this.headerInclude.invalidateAll();
        this.emptyInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then the toolbar and error includes, and returns
        // true on the first pending one.
        synchronized(this) {
                if (this.mDirtyFlags != 0L) {
                                return true;
                }
        }
        if (this.headerInclude.hasPendingBindings()) {
                        return true;
                    }
        if (this.emptyInclude.hasPendingBindings()) {
                        return true;
                    }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 2–5 match the ids passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelFilterVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTournamentVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(EmptyStateBinding ContainerErrorLayoutBinding, int fieldId) {
        // Only fieldId 0 sets the bit, and returning true lets the base class schedule a rebind.
        // No mask in executeBindings tests 0x1 or 0x2, but the includes are rebound on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(SettingsBinding2 ContainerToolbarLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelFilterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTournamentVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelTournamentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TournamentListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask, so a new view model re-registers all four observers
            // and rereads their values.
            this.mDirtyFlags |= 0x40L;
        }
        // Announces property id 70 to this binding's callbacks before scheduling the rebind.
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-bind sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TournamentListViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<Integer> ViewModelEmptyVisibility = null;
        androidx.lifecycle.MutableLiveData<Integer> ViewModelProgressVisibility = null;
        androidx.lifecycle.MutableLiveData<Integer> ViewModelFilterVisibility = null;
        androidx.lifecycle.MutableLiveData<Integer> ViewModelTournamentVisibility = null;
        java.lang.Integer ViewModelEmptyVisibilityF = null;
        java.lang.Integer ViewModelProgressVisibilityF = null;
        java.lang.Integer ViewModelFilterVisibilityF = null;
        java.lang.Integer ViewModelTournamentVisibilityF = null;
        int ViewModelEmptyVisibilityInt = 0;
        int ViewModelProgressVisibilityInt = 0;
        int ViewModelFilterVisibilityInt = 0;
        int ViewModelTournamentVisibilityInt = 0;

        // 0xfc covers 0x4 through 0x80, so include-only changes (0x1, 0x2) skip all LiveData
        // reads.
        if ((dirtyFlags & 0xfcL) != 0) {


                // 0xc4 means a full invalidate, a new view model or an emptyVisibility change.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.emptyVisibility
                            ViewModelEmptyVisibility = viewModel.emptyVisibility;
                        }
                        // Moves local field 2's observer to this LiveData, or drops it when null,
                        // so later emptyVisibility changes reach onFieldChange.
                        this.updateLiveDataRegistration(2, ViewModelEmptyVisibility);


                        // A missing view model or LiveData leaves the Integer null, which
                        // safeUnbox turns into 0, View.VISIBLE.
                        if (ViewModelEmptyVisibility != null) {
                            // read ViewModel.emptyVisibility.getValue()
                            ViewModelEmptyVisibilityF = ViewModelEmptyVisibility.getValue();
                        }
                        // read unbox(ViewModel.emptyVisibility.getValue())
                        ViewModelEmptyVisibilityInt = ViewDataBinding.safeUnbox(ViewModelEmptyVisibilityF);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.progressVisibility
                            ViewModelProgressVisibility = viewModel.progressVisibility;
                        }
                        this.updateLiveDataRegistration(3, ViewModelProgressVisibility);


                        if (ViewModelProgressVisibility != null) {
                            // read ViewModel.progressVisibility.getValue()
                            ViewModelProgressVisibilityF = ViewModelProgressVisibility.getValue();
                        }
                        // read unbox(ViewModel.progressVisibility.getValue())
                        ViewModelProgressVisibilityInt = ViewDataBinding.safeUnbox(ViewModelProgressVisibilityF);
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.filterVisibility
                            ViewModelFilterVisibility = viewModel.filterVisibility;
                        }
                        this.updateLiveDataRegistration(4, ViewModelFilterVisibility);


                        if (ViewModelFilterVisibility != null) {
                            // read ViewModel.filterVisibility.getValue()
                            ViewModelFilterVisibilityF = ViewModelFilterVisibility.getValue();
                        }
                        // read unbox(ViewModel.filterVisibility.getValue())
                        ViewModelFilterVisibilityInt = ViewDataBinding.safeUnbox(ViewModelFilterVisibilityF);
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.tournamentVisibility
                            ViewModelTournamentVisibility = viewModel.tournamentVisibility;
                        }
                        this.updateLiveDataRegistration(5, ViewModelTournamentVisibility);


                        if (ViewModelTournamentVisibility != null) {
                            // read ViewModel.tournamentVisibility.getValue()
                            ViewModelTournamentVisibilityF = ViewModelTournamentVisibility.getValue();
                        }
                        // read unbox(ViewModel.tournamentVisibility.getValue())
                        ViewModelTournamentVisibilityInt = ViewDataBinding.safeUnbox(ViewModelTournamentVisibilityF);
                }
        }

        // Example: progressVisibility emits 8 (View.GONE) with no other change, so dirtyFlags is
        // 0x8. Only 0xc8 matches among the four read masks. The value unboxes to 8, and rootLayout
        // is hidden while the other views keep their state.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.rootLayout.setVisibility(ViewModelProgressVisibilityInt);
        }
        // emptyVisibility drives searchLayout.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.searchLayout.setVisibility(ViewModelEmptyVisibilityInt);
        }
        // The listeners are final and attached only on a full invalidate: searchClickListener on
        // clearIcon, backClickListener on noResultText.
        if ((dirtyFlags & 0x80L) != 0) {
            this.clearIcon.setOnClickListener(searchClickListener);
            this.noResultText.setOnClickListener(backClickListener);
        }
        // filterVisibility drives the shimmer; tournamentVisibility below drives resultList.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.shimmerLayout.setVisibility(ViewModelFilterVisibilityInt);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.resultList.setVisibility(ViewModelTournamentVisibilityInt);
        }
        // The includes are bound after this binding's own views on every pass, whatever the flags
        // hold.
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.emptyInclude);
    }
    /**
     * The id comes from the OnClickListener built in the constructor, and the view argument is not
     * used. An unknown id does nothing.
     */
    @Override
    public final void onItemClick(int xx, View view) {
        switch (xx) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TournamentListViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {


                    // Reached from noResultText through backClickListener.
                    viewModel.cancelFilter();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TournamentListViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from clearIcon through searchClickListener.
                    viewModel.clickFilter();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id while storing nothing; the view model is set through
        // setViewModel.
        return true;
    }
}
