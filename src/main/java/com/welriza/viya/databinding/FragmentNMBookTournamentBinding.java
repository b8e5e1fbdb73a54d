/*
 * Binds the tournament booking form layout to three variables: a tournament item, a
 * BookingViewModel and the BookTournamentFragment as click handler. Setting any of them, or a
 * change in any observed LiveData, sets the single dirty bit and requests a rebind. Each pass
 * hands the click handler to the add-players button. When the view model is present, it also pairs
 * six edit texts with six of its MutableLiveData fields through bindTwoWay, then rebinds the
 * toolbar include.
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
 * fragment_n_m_book_tournament: the non-member tournament booking form: the toolbar, the player's inputs (bound both ways to the view model's form fields), the footer texts and the add-players button, whose clicks go to the click handler.
 */
public class FragmentNMBookTournamentBinding extends AddressFormBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots: 0 is the root ConstraintLayout, 13 is the toolbar_layout include, and
        // every other index is a view looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {13}, new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.first_name_edit, 2);
        sViewsWithIds.put(R.id.last_name_edit, 3);
        sViewsWithIds.put(R.id.street_edit, 4);
        sViewsWithIds.put(R.id.city_edit, 5);
        sViewsWithIds.put(R.id.state_edit, 6);
        sViewsWithIds.put(R.id.zip_edit, 7);
        sViewsWithIds.put(R.id.search_icon, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.frame_layout, 10);
        sViewsWithIds.put(R.id.clear_icon, 11);
        sViewsWithIds.put(R.id.header_text, 12);
        sViewsWithIds.put(R.id.footer_text, 14);
        sViewsWithIds.put(R.id.primary_text, 15);
        sViewsWithIds.put(R.id.secondary_text, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.btnAddTourPlayers, 18);
    }

    /**
     * Looked up from bindings[18] in the constructor; it is the only view this class holds itself.
     */
    @NonNull
    private final com.welriza.viya.core.uiwidget.RPButton btnAddTourPlayers;
    private long mDirtyFlags = -1L;

    public FragmentNMBookTournamentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentNMBookTournamentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one slot per two-way field; null positions leave those
        // superclass views unset. Index 13 becomes the toolbar include and index 0 the root.
        super(bindingComponent, root, 6, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (com.welriza.viya.core.uiwidget.RPEditText) bindings[2], (com.welriza.viya.core.uiwidget.RPEditText) bindings[3], (com.welriza.viya.core.uiwidget.RPEditText) bindings[4], (com.welriza.viya.core.uiwidget.RPEditText) bindings[5], (com.welriza.viya.core.uiwidget.RPEditText) bindings[6], (com.welriza.viya.core.uiwidget.RPEditText) bindings[7], (android.widget.ImageView) bindings[8], null, (android.widget.ProgressBar) bindings[9], (android.widget.FrameLayout) bindings[10], null, (android.widget.ImageView) bindings[11], (com.welriza.viya.core.uiwidget.RPTextView) bindings[12], null, null, null, null, null, (SettingsBinding2) bindings[13], null, null, null, null, (com.welriza.viya.core.uiwidget.RPTextView) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.welriza.viya.core.uiwidget.RPTextView) bindings[15], (com.welriza.viya.core.uiwidget.RPTextView) bindings[16], (android.view.View) bindings[17]);
        this.btnAddTourPlayers = (com.welriza.viya.core.uiwidget.RPButton) bindings[18];
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for every change, so any rebind reruns the whole of executeBindings.
            mDirtyFlags = 0x1L;
        }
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
        // A pending toolbar include also counts as pending, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFormModel(@Nullable com.welriza.viya.booking.model3.TournamentListResponse.TournamentItem variable) {
        this.formModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAddressViewModel(@Nullable com.welriza.viya.tournament.viewmodel.BookingViewModel variable) {
        this.addressViewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.welriza.viya.tournament.booking.detail.BookTournamentFragment variable) {
        this.clickHandler = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change sets 0x1 whatever its slot or fieldId, and returns true to request a
        // rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared without being read, since each pass rebinds everything.
            mDirtyFlags = 0;
        }
        // Set on every pass, so a null click handler clears the listener.
        btnAddTourPlayers.setOnClickListener(clickHandler);
        // Without a view model, the edit texts are left untouched in this pass.
        if (addressViewModel != null) {
            // Slots 0 to 5 follow the input order; for example, slot 2 pairs streetEdit with the
            // field from getBookingId.
            bindTwoWay(0, firstNameEdit, addressViewModel.getPlayerName());
            bindTwoWay(1, lastNameEdit, addressViewModel.getPlayerError());
            bindTwoWay(2, streetEdit, addressViewModel.getBookingId());
            bindTwoWay(3, cityEdit, addressViewModel.getTournamentTitle());
            bindTwoWay(4, stateEdit, addressViewModel.getTournamentPrice());
            bindTwoWay(5, zipEdit, addressViewModel.getTournamentDate());
        }
        executeBindingsOn(toolbar);
    }

    /** The form's inputs in the order the view model's form fields are checked (first and last name, mobile, email,
     * handicap, instructions): each shows its field, observed as local field localFieldId, and writes what is typed back into it. */
    private void bindTwoWay(int localFieldId, android.widget.EditText input, androidx.lifecycle.MutableLiveData<String> field) {
        // Registering first points slot localFieldId at this field, so later setValue calls reach
        // onFieldChange.
        updateLiveDataRegistration(localFieldId, field);
        // setText writes the field's current value into the input; a null value leaves the input
        // empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(input, field.getValue());
        // Replaces the watcher installed on the previous pass. The watcher copies the typed text
        // back with setValue, which must run on the main thread, and that change then marks this
        // binding dirty through onFieldChange.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(input, null, null, null,
                () -> field.setValue(input.getText().toString()));
    }
}
