/*
 * Binds a booking form layout to a BookingViewModel and a TournamentListResponse.TournamentItem.
 * It pushes view-model LiveData values and item fields into text views, visibilities and an image,
 * and writes three edited texts back into view-model LiveData. Every setter or observed LiveData
 * change ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and refreshes only the views whose masks match. The included toolbar
 * binding, settingsLayout, follows this binding for invalidation, pending checks, lifecycle owner
 * and execution.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.tournament.viewmodel.BookingViewModel;
import com.wasl.viya.app.R;

/**
 * The view fields used here (memberNameText, flagImage, settingsLayout and others) and the
 * mPrimaryViewModel and mSecondaryViewModel variables belong to FormScreenBinding, which receives
 * the views from the super call below.
 */
public class PlayerDetailsBindingImpl extends FormScreenBinding {

    /**
     * Describes the toolbar_layout include that mapBindings inflates into its own binding; it is
     * filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    /**
     * Maps view resource ids to slots in the mapped views array, so mapBindings can find views
     * that carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 8 of the mapped views; its visibility comes from visibilityFor on each bind.
     */
    private final LinearLayout containerLayout;
    /**
     * Two-way listener for memberNameText: user edits flow into the action error LiveData.
     */
    private InverseBindingListener memberNameListener;
    /**
     * Two-way listener for tournamentNameEdit: user edits flow into the tournament price LiveData.
     */
    private InverseBindingListener tournamentNameListener;
    /**
     * Two-way listener for phoneNumberEdit: user edits flow into the tournament date LiveData.
     */
    private InverseBindingListener phoneNumberListener;
    // views
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root view and collects 30 views into an array indexed by slot, using
     * layout tags, the include table and sViewsWithIds. The private constructor then unpacks that
     * array.
     */
    public PlayerDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Splits the mapped array into typed views, builds the write-back listeners, clears mapping
     * tags and schedules the first bind.
     */
    private PlayerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object _bindings[]) {
        // The 9 is the number of locally observed fields, matching the nine cases 0 to 8 in
        // onFieldChange. Each cast below must match the view type at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 9
                , (RPTextView) _bindings[12]
                , (RPEditText) _bindings[6]
                , (RPEditText) _bindings[7]
                , (ImageView) _bindings[21]
                , (ImageView) _bindings[3]
                , (View) _bindings[22]
                , (FrameLayout) _bindings[10]
                , (ProgressBar) _bindings[11]
                , (ScrollView) _bindings[14]
                , (RPTextView) _bindings[23]
                , (RPTextInputLayout) _bindings[27]
                , (RPTextInputLayout) _bindings[26]
                , (SettingsBinding2) _bindings[13]
                , (RPTextView) _bindings[5]
                , (RPTextView) _bindings[24]
                , (RPTextView) _bindings[19]
                , (RPTextView) _bindings[17]
                , (RPTextView) _bindings[28]
                , (RPTextView) _bindings[16]
                , (RPTextView) _bindings[15]
                , (ConstraintLayout) _bindings[20]
                , (RPTextView) _bindings[18]
                , (RPTextView) _bindings[9]
                , (RPTextView) _bindings[4]
                , (RPTextView) _bindings[2]
                , (RPTextView) _bindings[1]
                , (View) _bindings[25]
                , (RPTextView) _bindings[29]
        );
        // Reads the current text of memberNameText and stores it in getActionError(). If the view
        // model or its LiveData is null, the edit is dropped and nothing is written.
        this.memberNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // getTextString turns the view's current text into a String before any view-model
                // checks.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(memberNameText);
                // localize variables for thread safety
                // primaryViewModel != null
                boolean primaryViewModelJavaLangObjectNull = false;
                // primaryViewModel.getActionError()
                androidx.lifecycle.MutableLiveData<String> primaryViewModelGetActionError = null;
                // primaryViewModel
                BookingViewModel primaryViewModel = mPrimaryViewModel;
                // primaryViewModel.getActionError() != null
                boolean primaryViewModelGetActionErrorJavaLangObjectNull = false;

                primaryViewModelJavaLangObjectNull = (primaryViewModel) != (null);
                if (primaryViewModelJavaLangObjectNull) {

                    primaryViewModelGetActionError = primaryViewModel.getActionError();

                    primaryViewModelGetActionErrorJavaLangObjectNull = (primaryViewModelGetActionError) != (null);
                    if (primaryViewModelGetActionErrorJavaLangObjectNull) {

                        primaryViewModelGetActionError.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Same write-back pattern as memberNameListener, but for tournamentNameEdit and
        // getTournamentPrice().
        this.tournamentNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(tournamentNameEdit);
                // localize variables for thread safety
                // primaryViewModel != null
                boolean primaryViewModelJavaLangObjectNull = false;
                // primaryViewModel.getTournamentPrice()
                androidx.lifecycle.MutableLiveData<String> primaryViewModelGetTournamentPrice = null;
                // primaryViewModel
                BookingViewModel primaryViewModel = mPrimaryViewModel;
                // primaryViewModel.getTournamentPrice() != null
                boolean primaryViewModelGetTournamentPriceJavaLangObjectNull = false;

                primaryViewModelJavaLangObjectNull = (primaryViewModel) != (null);
                if (primaryViewModelJavaLangObjectNull) {

                    primaryViewModelGetTournamentPrice = primaryViewModel.getTournamentPrice();

                    primaryViewModelGetTournamentPriceJavaLangObjectNull = (primaryViewModelGetTournamentPrice) != (null);
                    if (primaryViewModelGetTournamentPriceJavaLangObjectNull) {

                        primaryViewModelGetTournamentPrice.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Same write-back pattern, for phoneNumberEdit and getTournamentDate().
        this.phoneNumberListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumberEdit);
                // localize variables for thread safety
                // primaryViewModel != null
                boolean primaryViewModelJavaLangObjectNull = false;
                // primaryViewModel.getTournamentDate()
                androidx.lifecycle.MutableLiveData<String> primaryViewModelGetTournamentDate = null;
                // primaryViewModel
                BookingViewModel primaryViewModel = mPrimaryViewModel;
                // primaryViewModel.getTournamentDate() != null
                boolean primaryViewModelGetTournamentDateJavaLangObjectNull = false;

                primaryViewModelJavaLangObjectNull = (primaryViewModel) != (null);
                if (primaryViewModelJavaLangObjectNull) {

                    primaryViewModelGetTournamentDate = primaryViewModel.getTournamentDate();

                    primaryViewModelGetTournamentDateJavaLangObjectNull = (primaryViewModelGetTournamentDate) != (null);
                    if (primaryViewModelGetTournamentDateJavaLangObjectNull) {

                        // Setting the value notifies the slot 4 observer, which marks 0x10 and
                        // rebinds. TextViewBindingAdapter.setText then leaves the field untouched
                        // because the text is equal, so the round trip does not loop.
                        primaryViewModelGetTournamentDate.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Clears the tags mapBindings used to locate these views, now that each view sits in its
        // slot.
        this.memberNameText.setTag(null);
        this.tournamentNameEdit.setTag(null);
        this.phoneNumberEdit.setTag(null);
        // Slot 0 is the layout root, kept privately because the super constructor does not take
        // it.
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) _bindings[8];
        this.containerLayout.setTag(null);
        this.flagImage.setTag(null);
        this.secondaryContainer.setTag(null);
        this.primaryProgressBar.setTag(null);
        // Registers the included toolbar binding as a child, so its state follows this binding.
        setContainedBinding(this.settingsLayout);
        this.tournamentTitleText.setTag(null);
        this.playerCountText.setTag(null);
        this.bookingIdText.setTag(null);
        this.tournamentNameText.setTag(null);
        this.courseNameText.setTag(null);
        // Associates the root view with this binding so it can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x800. Every mask tested in
        // executeBindings contains 0x800, so the first pass still reads all data and also attaches
        // the text watchers.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of the toolbar, for example after the views were
     * refreshed outside data binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x800 alone already selects every branch, so the other
            // bits would add nothing.
            mDirtyFlags = 0x800L;
        }
        this.settingsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports whether the next frame would change any view. It checks this binding's flags under
     * the lock first, then the included toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.settingsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called through onFieldChange for local slot 1, where executeBindings registers
     * getActionError(), so a change marks 0x2. Only fieldId 0, the general change notice, marks
     * the binding dirty; any other id returns false and is ignored.
     */
    private boolean onChangeViewModelVenueText(androidx.lifecycle.MutableLiveData<String> ViewModelVenueText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 (playerCountInput). Marks 0x20, which reloads flagImage.
     */
    private boolean onChangeViewModelPlayersCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelPlayersCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, the included toolbar binding. Marks 0x40, the one bit that the 0xfbf view-model mask
     * excludes.
     */
    private boolean onChangeToolbarLayout(SettingsBinding2 ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 (getPrimaryVisibility()). Marks 0x8, which updates primaryProgressBar visibility.
     */
    private boolean onChangeViewModelCountText(androidx.lifecycle.MutableLiveData<Integer> ViewModelCountText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 (getSecondaryVisibility()). Marks 0x100, which updates secondaryContainer visibility.
     */
    private boolean onChangeViewModelHandicapCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelHandicapCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 (getTournamentTitle()). Marks 0x4, which refreshes tournamentTitleText.
     */
    private boolean onChangeViewModelPhoneText(androidx.lifecycle.MutableLiveData<String> ViewModelPhoneText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 (getTournamentPrice()). Marks 0x80, which refreshes tournamentNameEdit.
     */
    private boolean onChangeViewModelInstructionsText(androidx.lifecycle.MutableLiveData<String> ViewModelInstructionsText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 (getTournamentDate()). Marks 0x10, which refreshes phoneNumberEdit.
     */
    private boolean onChangeViewModelEmailText(androidx.lifecycle.MutableLiveData<String> ViewModelEmailText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 (getBookingId()). Marks 0x1, which refreshes bookingIdText.
     */
    private boolean onChangeViewModelNameText(androidx.lifecycle.MutableLiveData<String> ViewModelNameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches an observer callback by local slot to the handler for that slot's flag bit. The
     * unchecked casts rely on each slot holding the type registered for it in executeBindings. An
     * unknown slot returns false, so no rebind happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVenueText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountText((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPlayersCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 7 :
                return onChangeViewModelInstructionsText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelHandicapCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * The toolbar binding gets the same owner, so its LiveData observers start and stop with this
     * screen.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.settingsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the item and marks 0x200. The next bind re-reads tournament name, course name and
     * partners, and recomputes visibilityFor. notifyPropertyChanged then tells property callbacks
     * registered on this binding.
     */
    @Override
    public void setTournamentItem(TournamentListResponse.TournamentItem SecondaryViewModel) {
        this.mSecondaryViewModel = SecondaryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Stores the view model and marks 0x400. Every view-model mask (0xc01 through 0xd00, and
     * 0xe00) contains 0x400, so each LiveData is fetched again and its observer registration moves
     * to the new instance.
     */
    @Override
    public void setViewModel(BookingViewModel PrimaryViewModel) {
        this.mPrimaryViewModel = PrimaryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Runs the pending work recorded in mDirtyFlags. Values are first read from both variables
     * into locals, then written to views, so each view is written at most once per pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TournamentListResponse.TournamentItem secondaryViewModel = mSecondaryViewModel;
        BookingViewModel primaryViewModel = mPrimaryViewModel;
        String secondaryViewModelTournamentName = null;
        String secondaryViewModelTournamentDisplay = null;
        Integer secondaryViewModelPlayersLimit = null;
        int secondaryViewModelPlayersLimitUnboxed = 0;
        String secondaryViewModelPlayersLimitToString = null;
        LiveData<String> primaryViewModelBookingId = null;
        String primaryViewModelBookingIdValue = null;
        LiveData<String> primaryViewModelActionError = null;
        String primaryViewModelActionErrorValue = null;
        LiveData<String> primaryViewModelTournamentTitle = null;
        String primaryViewModelTournamentTitleValue = null;
        int primaryViewModelVisibilityFor = 0;
        LiveData<Integer> primaryViewModelPrimaryVisibility = null;
        int primaryViewModelPrimaryVisibilityValue = 0;
        LiveData<String> primaryViewModelTournamentDate = null;
        String primaryViewModelTournamentDateValue = null;
        LiveData<Integer> primaryViewModelPlayerCountInput = null;
        int primaryViewModelPlayerCountInputValue = 0;
        LiveData<String> primaryViewModelTournamentPrice = null;
        String primaryViewModelTournamentPriceValue = null;
        LiveData<Integer> primaryViewModelSecondaryVisibility = null;
        int primaryViewModelSecondaryVisibilityValue = 0;

        // 0xe00 is the first bind, a new view model or a new item. Partners is needed for
        // visibilityFor even when only the view model changed.
        if (((dirtyFlags & 0xe00L) != 0)) {

            // 0xa00 leaves out the view-model bit 0x400, so replacing the view model alone does
            // not re-read the item's text fields.
            if (((dirtyFlags & 0xa00L) != 0)) {
                if (secondaryViewModel != null) {
                    // read secondaryViewModel.getTournamentName()
                    secondaryViewModelTournamentName = secondaryViewModel.getTournamentName();
                    // read secondaryViewModel.getCourseName() (the venue)
                    secondaryViewModelTournamentDisplay = secondaryViewModel.getCourseName();
                }
            }

            // Example: after setViewModel only, dirtyFlags is 0x400. 0x400 & 0xe00 is nonzero, so
            // partners is read here, but 0x400 & 0xa00 is zero, so the item text views keep their
            // values.
            if (secondaryViewModel != null) {
                // read secondaryViewModel.getPartners() (the players limit)
                secondaryViewModelPlayersLimit = secondaryViewModel.getPartners();
            }
            // read safeUnbox(secondaryViewModel.getPlayersLimit())
            secondaryViewModelPlayersLimitUnboxed = safeUnbox(secondaryViewModelPlayersLimit);
            if (((dirtyFlags & 0xa00L) != 0)) {
                // read secondaryViewModel.getPartners() (the players limit).toString()
                secondaryViewModelPlayersLimitToString = (secondaryViewModelPlayersLimit != null ? secondaryViewModelPlayersLimit.toString() : null);
            }
        }
        // 0xfbf is every bit except 0x40, so a toolbar-only change skips all view-model reads.
        if (((dirtyFlags & 0xfbfL) != 0)) {

            // Each block below uses 0xc00 plus the bit for its slot. It runs on the first bind, on
            // a new view model, or when that LiveData changed. Example: a booking id update sets
            // 0x1, and 0x1 & 0xc01 is nonzero.
            if (((dirtyFlags & 0xc01L) != 0)) {

                    if (primaryViewModel != null) {
                        // read primaryViewModel.getBookingId()
                        primaryViewModelBookingId = primaryViewModel.getBookingId();
                    }
                    // Moves the slot 0 observer to the current LiveData. A null view model yields
                    // null here, which removes the registration.
                    updateLiveDataRegistration(0, primaryViewModelBookingId);

                    if (primaryViewModelBookingId != null) {
                        // read primaryViewModel.getBookingId().getValue()
                        primaryViewModelBookingIdValue = primaryViewModelBookingId.getValue();
                    }
            }
            if (((dirtyFlags & 0xc02L) != 0)) {

                    if (primaryViewModel != null) {
                        // read primaryViewModel.getActionError()
                        primaryViewModelActionError = primaryViewModel.getActionError();
                    }
                    updateLiveDataRegistration(1, primaryViewModelActionError);

                    if (primaryViewModelActionError != null) {
                        // read primaryViewModel.getActionError().getValue()
                        primaryViewModelActionErrorValue = primaryViewModelActionError.getValue();
                    }
            }
            if (((dirtyFlags & 0xc04L) != 0)) {

                    if (primaryViewModel != null) {
                        // read primaryViewModel.getTournamentTitle()
                        primaryViewModelTournamentTitle = primaryViewModel.getTournamentTitle();
                    }
                    updateLiveDataRegistration(2, primaryViewModelTournamentTitle);

                    if (primaryViewModelTournamentTitle != null) {
                        // read primaryViewModel.getTournamentTitle().getValue()
                        primaryViewModelTournamentTitleValue = primaryViewModelTournamentTitle.getValue();
                    }
            }
            // With a null view model the result stays 0, which equals View.VISIBLE, so
            // containerLayout is shown.
            if (((dirtyFlags & 0xe00L) != 0)) {

                if (primaryViewModel != null) {
                    // read primaryViewModel.visibilityFor(safeUnbox(secondaryViewModel.getPlayersLimit()))
                    primaryViewModelVisibilityFor = primaryViewModel.visibilityFor(secondaryViewModelPlayersLimitUnboxed);
                }
            }
            if (((dirtyFlags & 0xc08L) != 0)) {

                    if (primaryViewModel != null) {
                        // read primaryViewModel.getPrimaryVisibility()
                        primaryViewModelPrimaryVisibility = primaryViewModel.getPrimaryVisibility();
                    }
                    updateLiveDataRegistration(3, primaryViewModelPrimaryVisibility);

                    // read safeUnbox(primaryViewModel.getPrimaryVisibility().getValue())
                    primaryViewModelPrimaryVisibilityValue = safeUnbox(primaryViewModelPrimaryVisibility != null ? primaryViewModelPrimaryVisibility.getValue() : null);
            }
            if (((dirtyFlags & 0xc10L) != 0)) {

                    if (primaryViewModel != null) {
                        // read primaryViewModel.getTournamentDate()
                        primaryViewModelTournamentDate = primaryViewModel.getTournamentDate();
                    }
                    updateLiveDataRegistration(4, primaryViewModelTournamentDate);

                    if (primaryViewModelTournamentDate != null) {
                        // read primaryViewModel.getTournamentDate().getValue()
                        primaryViewModelTournamentDateValue = primaryViewModelTournamentDate.getValue();
                    }
            }
            // playerCountInput is read as a field, not through a getter, and its unboxed value (0
            // when null) goes to ImageLoader.
            if (((dirtyFlags & 0xc20L) != 0)) {

                    if (primaryViewModel != null) {
                        // read primaryViewModel.playerCountInput
                        primaryViewModelPlayerCountInput = primaryViewModel.playerCountInput;
                    }
                    updateLiveDataRegistration(5, primaryViewModelPlayerCountInput);

                    // read safeUnbox(primaryViewModel.playerCountInput.getValue())
                    primaryViewModelPlayerCountInputValue = safeUnbox(primaryViewModelPlayerCountInput != null ? primaryViewModelPlayerCountInput.getValue() : null);
            }
            if (((dirtyFlags & 0xc80L) != 0)) {

                    if (primaryViewModel != null) {
                        // read primaryViewModel.getTournamentPrice()
                        primaryViewModelTournamentPrice = primaryViewModel.getTournamentPrice();
                    }
                    updateLiveDataRegistration(7, primaryViewModelTournamentPrice);

                    if (primaryViewModelTournamentPrice != null) {
                        // read primaryViewModel.getTournamentPrice().getValue()
                        primaryViewModelTournamentPriceValue = primaryViewModelTournamentPrice.getValue();
                    }
            }
            if (((dirtyFlags & 0xd00L) != 0)) {

                    if (primaryViewModel != null) {
                        // read primaryViewModel.getSecondaryVisibility()
                        primaryViewModelSecondaryVisibility = primaryViewModel.getSecondaryVisibility();
                    }
                    updateLiveDataRegistration(8, primaryViewModelSecondaryVisibility);

                    // read safeUnbox(primaryViewModel.getSecondaryVisibility().getValue())
                    primaryViewModelSecondaryVisibilityValue = safeUnbox(primaryViewModelSecondaryVisibility != null ? primaryViewModelSecondaryVisibility.getValue() : null);
            }
        }
        // memberNameText shows the action error value, the same LiveData its listener writes into.
        if (((dirtyFlags & 0xc02L) != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNameText, primaryViewModelActionErrorValue);
        }
        // Watchers are attached only on a full invalidation, so ordinary rebinds do not stack
        // extra watchers on the edit fields.
        if (((dirtyFlags & 0x800L) != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.memberNameText, null, null, null, memberNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tournamentNameEdit, null, null, null, tournamentNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEdit, null, null, null, phoneNumberListener);
        }
        if (((dirtyFlags & 0xc80L) != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tournamentNameEdit, primaryViewModelTournamentPriceValue);
        }
        if ((((dirtyFlags & 0xc10L) != 0))) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEdit, primaryViewModelTournamentDateValue);
        }
        // Recomputed whenever the view model or the item changes, since visibilityFor takes both.
        if (((dirtyFlags & 0xe00L) != 0)) {

            this.containerLayout.setVisibility(primaryViewModelVisibilityFor);
        }
        // Passes the unboxed player count input into ImageLoader for flagImage.
        if (((dirtyFlags & 0xc20L) != 0)) {

            ImageLoader.loadImageResource(this.flagImage, primaryViewModelPlayerCountInputValue);
        }
        if (((dirtyFlags & 0xd00L) != 0)) {

            this.secondaryContainer.setVisibility(primaryViewModelSecondaryVisibilityValue);
        }
        if (((dirtyFlags & 0xc08L) != 0)) {

            this.primaryProgressBar.setVisibility(primaryViewModelPrimaryVisibilityValue);
        }
        if ((((dirtyFlags & 0xc04L) != 0))) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tournamentTitleText, primaryViewModelTournamentTitleValue);
        }
        // playerCountText shows partners as a string or null. tournamentNameText receives
        // getCourseName(), and courseNameText receives getTournamentName().
        if (((dirtyFlags & 0xa00L) != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerCountText, secondaryViewModelPlayersLimitToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tournamentNameText, secondaryViewModelTournamentDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameText, secondaryViewModelTournamentName);
        }
        if (((dirtyFlags & 0xc01L) != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingIdText, primaryViewModelBookingIdValue);
        }
        // Runs the toolbar binding's pending work in the same pass, after this binding's views are
        // updated.
        executeBindingsOn(settingsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryViewModel.getBookingId()
        flag 1 (0x2L): primaryViewModel.getActionError()
        flag 2 (0x4L): primaryViewModel.getTournamentTitle()
        flag 3 (0x8L): primaryViewModel.getPrimaryVisibility()
        flag 4 (0x10L): primaryViewModel.getTournamentDate()
        flag 5 (0x20L): primaryViewModel.playerCountInput
        flag 6 (0x40L): settingsLayout
        flag 7 (0x80L): primaryViewModel.getTournamentPrice()
        flag 8 (0x100L): primaryViewModel.getSecondaryVisibility()
        flag 9 (0x200L): secondaryViewModel
        flag 10 (0x400L): primaryViewModel
        flag 11 (0x800L): null
    flag mapping end*/
    static {
        // Index 0 is the root: the toolbar_layout include under it goes to slot 13, which the
        // super call casts to SettingsBinding2.
        sIncludes.setIncludes(
            0, new String[]{"toolbar_layout"}, new int[]{13}, new int[]{R.layout.toolbar_layout});
        // Views found by resource id take slots 14 to 29. Slots 1 to 12 are located by mapBindings
        // from layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.tvLblTournamentVenue, 15);
        sViewsWithIds.put(R.id.tvLblTournamentName, 16);
        sViewsWithIds.put(R.id.tvLblMemberName, 17);
        sViewsWithIds.put(R.id.tvMemberName, 18);
        sViewsWithIds.put(R.id.tvLblMPhoneNumber, 19);
        sViewsWithIds.put(R.id.tvMPhoneNumber, 20);
        sViewsWithIds.put(R.id.m_img_drop_down, 21);
        sViewsWithIds.put(R.id.mview3, 22);
        sViewsWithIds.put(R.id.textMViewCounCode, 23);
        sViewsWithIds.put(R.id.tvLblEmail, 24);
        sViewsWithIds.put(R.id.viewEmail, 25);
        sViewsWithIds.put(R.id.tlMembershipHendicap, 26);
        sViewsWithIds.put(R.id.tlInstructions, 27);
        sViewsWithIds.put(R.id.tvLblNumberOfPlayers, 28);
        // Slot 29 is the last argument to the super call, typed as RPTextView.
        sViewsWithIds.put(R.id.btnTourAddPlayers, 29);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
