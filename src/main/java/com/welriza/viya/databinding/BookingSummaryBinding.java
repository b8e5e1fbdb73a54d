/*
 * Binds the booking-summary layout to two models, a TeeTimeLockViewModel and an optional
 * TeeTimePriceViewModel, plus a dots-toolbar include. There are four outputs: titleText's text and
 * the visibility of progressBar, frameLayout and loadingProgress. Each output reads one LiveData
 * from whichever model the null test on the secondary model selects. Changes arrive as bits in
 * mDirtyFlags: 0x1 to 0x100 from onFieldChange, 0x200 and 0x400 from the two setters, and 0x800
 * from invalidateAll. executeBindings snapshots these bits, adds per-pass bits from 0x1000 up to
 * name the chosen branch, and then reads, registers and writes only what those bits select. The
 * include is invalidated, checked, given the lifecycle owner and flushed alongside this binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welriza.viya.teetime.viewmodel.TeeTimeLockViewModel;
import com.welriza.viya.teetime.viewmodel.TeeTimePriceViewModel;
import com.wasl.viya.app.R;

public class BookingSummaryBinding extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twenty-one slots. The include's binding lands in slot 5 and the ids listed below fill
        // slots 6 to 20, matching the casts in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        // The toolbar is included directly in the root view, which is slot 0.
        INCLUDES.setIncludes(0,
                new String[]{"dots_toolbar_layout"},
                new int[]{5},
                new int[]{R.layout.dots_toolbar_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.nestedScrollView, 6);
        VIEW_IDS.put(R.id.com_parent, 7);
        VIEW_IDS.put(R.id.user_detail_layout, 8);
        VIEW_IDS.put(R.id.txtCourseName, 9);
        VIEW_IDS.put(R.id.txtDate, 10);
        VIEW_IDS.put(R.id.txtClubName, 11);
        VIEW_IDS.put(R.id.txtPlayersCount, 12);
        VIEW_IDS.put(R.id.txtHoleCount, 13);
        VIEW_IDS.put(R.id.member_player_layout, 14);
        VIEW_IDS.put(R.id.txt_member_player_one, 15);
        VIEW_IDS.put(R.id.txt_member_player_name, 16);
        VIEW_IDS.put(R.id.golf_recycler, 17);
        VIEW_IDS.put(R.id.txt_terms_conditions, 18);
        VIEW_IDS.put(R.id.termsText, 19);
        VIEW_IDS.put(R.id.toggle_button, 20);
    }

    /**
     * Bits 0x1 to 0x100 mirror local field ids 0 to 8, 0x200 and 0x400 the two model setters, and
     * 0x800 a full invalidation. Bits from 0x1000 up are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRoot;

    public BookingSummaryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    private BookingSummaryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 9 is the number of local field ids, 0 to 8, that onFieldChange handles. Id 7 is the
        // include binding and the rest are LiveData slots.
        super(bindingComponent, root, 9
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[19]
                , (android.widget.Switch) bindings[20]
                , (com.welriza.viya.databinding.DotsToolbarLayoutBinding) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[16]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        );
        // Set to all ones during construction; invalidateAll at the end replaces this value with
        // 0x800.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.frameLayout.setTag(null);
        this.loadingProgress.setTag(null);
        // Makes the header include a child of this binding so that its rebinds are driven from
        // here.
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. 0x800 is in 0xf7f and in all four output masks, so
            // the pass rereads every value, and any other pending bit would add nothing.
            mDirtyFlags = 0x800L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own bits are clear.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the models are set only through the two typed setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable TeeTimeLockViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x200 is in all four output masks, so replacing the lock view model recomputes every
            // output, including those currently fed from the secondary model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSecondaryViewModel(@Nullable TeeTimePriceViewModel SecondaryViewModel) {
        this.secondaryViewModel = SecondaryViewModel;
        synchronized (this) {
            // 0x400 also hits all four masks. Because setting or clearing the secondary model
            // flips which branch each output reads, every output must be recomputed.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include's LiveData observers follow this binding's lifecycle.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The slots map to sources through the registration calls in executeBindings: 0
        // ViewModel.groupCount, 1 ViewModel.seatCount, 2 ViewModel.ticketCount, 3
        // SecondaryViewModel.groupCount, 4 SecondaryViewModel.labelText, 5 ViewModel.labelText, 6
        // SecondaryViewModel.seatCount and 8 SecondaryViewModel.ticketCount. Id 7 is the include.
        switch (localFieldId) {
            case 0:
                return onChangePlayerCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeHoleCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeRoundCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeTeeTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeClubName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeTermsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeMemberCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeTermsModel((com.welriza.viya.databinding.DotsToolbarLayoutBinding) object, fieldId);
            case 8:
                return onChangeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlayerCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayerCount, int fieldId) {
        // This is the same contract every handler below follows: only a whole-object change (field
        // id 0) sets the bit and returns true, which asks the library for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHoleCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHoleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoundCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRoundCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTeeTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTeeTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClubName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClubName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTermsText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTermsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMemberCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMemberCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTermsModel(com.welriza.viya.databinding.DotsToolbarLayoutBinding TermsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> SecondaryViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits for the next one instead of being lost.
            mDirtyFlags = 0;
        }
        TeeTimeLockViewModel ViewModel = this.viewModel;
        TeeTimePriceViewModel SecondaryViewModel = this.secondaryViewModel;
        boolean secondaryViewModelNull = false;
        java.lang.Integer SecondaryViewModelTeeTimeGet = null;
        java.lang.Integer ViewModelPlayerCountGet = null;
        java.lang.Integer ViewModelHoleCountGet = null;
        java.lang.Integer ViewModelRoundCountGet = null;
        java.lang.String ViewModelTermsTextGet = null;
        java.lang.String SecondaryViewModelClubNameGet = null;
        java.lang.Integer SecondaryViewModelMemberCountGet = null;
        java.lang.Integer SecondaryViewModelVisibilityGet = null;
        java.lang.String titleTextValue = null;
        int progressBarVisibility = 0;
        int frameLayoutVisibility = 0;
        int loadingProgressVisibility = 0;

        // 0xf7f is every source bit except the include's 0x80, so a change that touches only the
        // include skips all the reads and writes here.
        if ((dirtyFlags & 0xf7fL) != 0) {
            // values come from the secondary view model once it is set, else from the view model
            secondaryViewModelNull = SecondaryViewModel == null;
            // Each block picks the branch for one output and records it as a local bit: 0x1000 or
            // 0x2000 for the title, 0x4000 or 0x8000 for progressBar, 0x10000 or 0x20000 for
            // frameLayout, and 0x40000 or 0x80000 for loadingProgress. Only the chosen branch's
            // LiveData is read below.
            if ((dirtyFlags & 0xe30L) != 0) {
                if (secondaryViewModelNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: with no secondary model, ViewModel.seatCount changes and onFieldChange(1)
            // sets 0x2. 0x2 & 0xe42 is nonzero, so 0x8000 is added, and the 0x8000 block reads and
            // re-registers that LiveData.
            if ((dirtyFlags & 0xe42L) != 0) {
                if (secondaryViewModelNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The frameLayout inputs are ViewModel.groupCount (0x1) and
            // SecondaryViewModel.groupCount (0x8).
            if ((dirtyFlags & 0xe09L) != 0) {
                if (secondaryViewModelNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // The loadingProgress inputs are ViewModel.ticketCount (0x4) and
            // SecondaryViewModel.ticketCount (0x100).
            if ((dirtyFlags & 0xf04L) != 0) {
                if (secondaryViewModelNull) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // Each read block runs only if its branch bit was set above. It registers its slot so that
        // later changes call back into onFieldChange, and it leaves the value null when the model
        // or the LiveData is null.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read SecondaryViewModel.groupCount
            androidx.lifecycle.MutableLiveData<java.lang.Integer> SecondaryViewModelTeeTime = (SecondaryViewModel != null) ? SecondaryViewModel.groupCount : null;
            updateLiveDataRegistration(3, SecondaryViewModelTeeTime);
            if (SecondaryViewModelTeeTime != null) {
                SecondaryViewModelTeeTimeGet = SecondaryViewModelTeeTime.getValue();
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // read ViewModel.groupCount
            androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayerCount = (ViewModel != null) ? ViewModel.groupCount : null;
            updateLiveDataRegistration(0, ViewModelPlayerCount);
            if (ViewModelPlayerCount != null) {
                ViewModelPlayerCountGet = ViewModelPlayerCount.getValue();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // read ViewModel.seatCount
            androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHoleCount = (ViewModel != null) ? ViewModel.seatCount : null;
            updateLiveDataRegistration(1, ViewModelHoleCount);
            if (ViewModelHoleCount != null) {
                ViewModelHoleCountGet = ViewModelHoleCount.getValue();
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // read ViewModel.ticketCount
            androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRoundCount = (ViewModel != null) ? ViewModel.ticketCount : null;
            updateLiveDataRegistration(2, ViewModelRoundCount);
            if (ViewModelRoundCount != null) {
                ViewModelRoundCountGet = ViewModelRoundCount.getValue();
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // read ViewModel.labelText
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTermsText = (ViewModel != null) ? ViewModel.labelText : null;
            updateLiveDataRegistration(5, ViewModelTermsText);
            if (ViewModelTermsText != null) {
                ViewModelTermsTextGet = ViewModelTermsText.getValue();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // read SecondaryViewModel.labelText
            androidx.lifecycle.MutableLiveData<java.lang.String> SecondaryViewModelClubName = (SecondaryViewModel != null) ? SecondaryViewModel.labelText : null;
            updateLiveDataRegistration(4, SecondaryViewModelClubName);
            if (SecondaryViewModelClubName != null) {
                SecondaryViewModelClubNameGet = SecondaryViewModelClubName.getValue();
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // read SecondaryViewModel.seatCount
            androidx.lifecycle.MutableLiveData<java.lang.Integer> SecondaryViewModelMemberCount = (SecondaryViewModel != null) ? SecondaryViewModel.seatCount : null;
            updateLiveDataRegistration(6, SecondaryViewModelMemberCount);
            if (SecondaryViewModelMemberCount != null) {
                SecondaryViewModelMemberCountGet = SecondaryViewModelMemberCount.getValue();
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // read SecondaryViewModel.ticketCount
            androidx.lifecycle.MutableLiveData<java.lang.Integer> SecondaryViewModelVisibility = (SecondaryViewModel != null) ? SecondaryViewModel.ticketCount : null;
            updateLiveDataRegistration(8, SecondaryViewModelVisibility);
            if (SecondaryViewModelVisibility != null) {
                SecondaryViewModelVisibilityGet = SecondaryViewModelVisibility.getValue();
            }
        }
        if ((dirtyFlags & 0xe30L) != 0) {
            // A missing model field or an unset LiveData gives null title text.
            titleTextValue = secondaryViewModelNull ? ViewModelTermsTextGet : SecondaryViewModelClubNameGet;
        }
        if ((dirtyFlags & 0xe42L) != 0) {
            // safeUnbox turns a missing value into 0, which is View.VISIBLE, so a null model or
            // unset value shows the view. Example: seatCount holding 8 (View.GONE) hides
            // progressBar.
            progressBarVisibility = ViewDataBinding.safeUnbox(secondaryViewModelNull ? ViewModelHoleCountGet : SecondaryViewModelMemberCountGet);
        }
        if ((dirtyFlags & 0xe09L) != 0) {
            frameLayoutVisibility = ViewDataBinding.safeUnbox(secondaryViewModelNull ? ViewModelPlayerCountGet : SecondaryViewModelTeeTimeGet);
        }
        if ((dirtyFlags & 0xf04L) != 0) {
            loadingProgressVisibility = ViewDataBinding.safeUnbox(secondaryViewModelNull ? ViewModelRoundCountGet : SecondaryViewModelVisibilityGet);
        }

        // Each write reuses its output mask, so a view is touched only when one of its inputs or
        // one of the models changed.
        if ((dirtyFlags & 0xe30L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0xe42L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xe09L) != 0) {
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        if ((dirtyFlags & 0xf04L) != 0) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }

        // The include is flushed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }
}
