/*
 * Keeps a player-list screen in step with a BookTournamentViewModel: four LiveData fields and one
 * plain getter drive a progress bar, a step container, a register layout and two text views, and
 * one text view writes its edits back into the view model's title. setViewModel, invalidateAll or
 * a LiveData change sets bits in dirtyFlags and requests a rebind; executeBindings copies and
 * clears them, rereads only the dirty fields and updates their views, then runs the included
 * toolbar binding. Clicks on titleText reach onItemClick through a callback object built in the
 * constructor, and onItemClick calls the view model's clickProceed.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.tournament.viewmodel.BookTournamentViewModel;
import com.wasl.viya.app.R;

public class PlayerListBinding extends StepListBinding implements OnClickListener.Listener {

    // Inverse Binding Event Handlers
    private InverseBindingListener textListener = new InverseBindingListener() {
        // Called by titleText2's text watcher on each text change; the text goes into
        // viewModel.title unless the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText2);
            // localize variables for thread safety
            // viewModel
            BookTournamentViewModel viewModel = PlayerListBinding.this.viewModel;
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            MutableLiveData<java.lang.String> viewModelTitle = null;

            viewModelTitleJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTitleJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // setValue triggers the observer on local field 4, marking 0x10 through
                    // onSubtitleChanged; the rebind's setText finds the same text and returns
                    // early, so the watcher does not fire again.
                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private static final ViewDataBinding.IncludedLayouts includes;
private final ConstraintLayout rootLayout;
private final ConstraintLayout registerLayout;
/**
 * Slot 2; its edits feed the title LiveData through textListener.
 */
private final RPTextView titleText2;
    private static final SparseIntArray viewsWithIds;
    static {
        // Eight slots: 0 to 5 are views whose tags the constructor clears, 6 holds the
        // toolbar_layout include placed inside the root (slot 0), and 7 is rvPlayers.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{6}, new int[]{R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rvPlayers, 7);
    }
/**
 * Built in the constructor with this binding as listener and id 1; attached to titleText on full
 * passes.
 */
private final android.view.View.OnClickListener clickListener;
    // bit set of bindings that still have to run
    private long dirtyFlags = -1;

    public PlayerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    /**
     * Each handler below sets one dirty bit when fieldId is 0 and returns true so the base class
     * requests a rebind; other fieldIds return false.
     */
    private boolean onToolbarChanged(SettingsBinding2 Toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<java.lang.String> title, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(MutableLiveData<java.lang.Integer> visibility, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onCountChanged(MutableLiveData<java.lang.Integer> count, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(MutableLiveData<java.lang.String> subtitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone gives a full pass, since every mask in executeBindings includes it.
                dirtyFlags = 0x40L;
        }
        // The included toolbar binding is invalidated along with this one.
        includedSteps.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        BookTournamentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click while no view model is set does nothing; position and view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {















            viewModel.clickProceed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
            }
        // localize variables for thread safety
        // viewModel
        BookTournamentViewModel viewModel = this.viewModel;
        // viewModel.playerCount.getValue()
        int viewModelPlayerCountGetValue = 0;
        // viewModel.errorText.getValue()
        java.lang.String viewModelErrorTextGetValue = null;
        // viewModel.registerVisibility
        int viewModelRegisterVisibility = 0;
        // viewModel.title.getValue()
        java.lang.String viewModelTitleGetValue = null;
        // viewModel.proceedVisibility.getValue()
        int viewModelProceedVisibilityGetValue = 0;

        // Bits: 0x1 playerCount, 0x2 errorText, 0x4 toolbar, 0x8 proceedVisibility, 0x10 title,
        // 0x20 setViewModel, 0x40 invalidateAll. Mask 0x7b skips only 0x4, and each inner mask is
        // one field's bit plus 0x60, so a new view model or a full pass rereads everything.
        // Example: a new errorText value sets 0x2, which matches only 0x62, so just titleText's
        // text is rewritten.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // viewModel.playerCount
                LiveData<java.lang.Integer> viewModelPlayerCount = null;
                if (viewModel != null) {
                    // read viewModel.playerCount
                    viewModelPlayerCount = viewModel.getPlayerCount();
                }
                // Registered as local id 0, whose changes set 0x1 through onVisibilityChanged; a
                // null LiveData or value unboxes to 0.
                updateLiveDataRegistration(0, viewModelPlayerCount);
                // read ViewDataBinding.safeUnbox(viewModel.playerCount.getValue())
                viewModelPlayerCountGetValue = ViewDataBinding.safeUnbox(viewModelPlayerCount != null ? viewModelPlayerCount.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // viewModel.errorText
                LiveData<java.lang.String> viewModelErrorText = null;
                if (viewModel != null) {
                    // read viewModel.errorText
                    viewModelErrorText = viewModel.getErrorText();
                }
                // Registered as local id 1, whose changes set 0x2 through onTitleChanged.
                updateLiveDataRegistration(1, viewModelErrorText);
                if (viewModelErrorText != null) {
                    // read viewModel.errorText.getValue()
                    viewModelErrorTextGetValue = viewModelErrorText.getValue();
                }
            }
            // registerVisibility comes from a plain getter, not LiveData, so nothing observes it;
            // it is reread only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                // read viewModel != null ? viewModel.registerVisibility : 0
                viewModelRegisterVisibility = ((viewModel != null) ? (viewModel.getRegisterVisibility()) : (0));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // viewModel.proceedVisibility
                LiveData<java.lang.Integer> viewModelProceedVisibility = null;
                if (viewModel != null) {
                    // read viewModel.proceedVisibility
                    viewModelProceedVisibility = viewModel.getProceedVisibility();
                }
                // Registered as local id 3, whose changes set 0x8 through onCountChanged.
                updateLiveDataRegistration(3, viewModelProceedVisibility);
                // read ViewDataBinding.safeUnbox(viewModel.proceedVisibility.getValue())
                viewModelProceedVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProceedVisibility != null ? viewModelProceedVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // viewModel.title
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registered as local id 4, whose changes set 0x10 through onSubtitleChanged.
                updateLiveDataRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x40, so the click listener and titleText2's watcher are
        // attached on full passes, not on view-model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.titleText.setOnClickListener(this.clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        // titleText shows errorText's value, or null when the view model or its LiveData is
        // missing.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelErrorTextGetValue);
        }
        // registerLayout follows the getter's value, 0 (VISIBLE) when no view model is set.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.registerLayout.setVisibility(viewModelRegisterVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, viewModelTitleGetValue);
        }
        // progressBar's visibility is taken from playerCount's unboxed value; a null count gives
        // 0, VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelPlayerCountGetValue);
        }
        // stepContainer follows proceedVisibility, 0 (VISIBLE) when it is unset.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.stepContainer.setVisibility(viewModelProceedVisibilityGetValue);
        }
        // The included toolbar runs its own pending bindings at the end of this pass.
        ViewDataBinding.executeBindingsOn(this.includedSteps);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, since this binding's pass runs it.
        if (includedSteps.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 (playerCount) goes to onVisibilityChanged, 1 (errorText) to onTitleChanged, 2 to
        // onToolbarChanged, 3 (proceedVisibility) to onCountChanged and 4 (title) to
        // onSubtitleChanged.
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onToolbarChanged((SettingsBinding2) object, fieldId);
            case 3 :
                return onCountChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onSubtitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar observes its LiveData under the same lifecycle owner.
        includedSteps.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(BookTournamentViewModel viewModel) {
        this.viewModel = viewModel;
            synchronized(this) {
                    // 0x20 rereads every field on the next pass but does not reattach the click
                    // listener or the text watcher.
                    dirtyFlags |= 0x20L;
            }
        // Notifies property-change observers of this binding under id 70 before the rebind is
        // requested.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    private PlayerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local field ids in onFieldChange; arguments follow StepListBinding's
        // constructor order, not slot order.
        super(bindingComponent, root, 5
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (SettingsBinding2) bindings[6]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registerLayout = (ConstraintLayout) bindings[1];
        this.registerLayout.setTag(null);
        this.titleText2 = (RPTextView) bindings[2];
        this.titleText2.setTag(null);
        this.progressBar.setTag(null);
        this.stepContainer.setTag(null);
        // Registers the toolbar include as a child binding of this one.
        setContainedBinding(includedSteps);
        setRootTag(root);
        // listeners
        clickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 1);
        // The first pass is full (0x40), which attaches the click listener and the text watcher.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing; the view model arrives only through
        // setViewModel.
        return true;
    }
}
