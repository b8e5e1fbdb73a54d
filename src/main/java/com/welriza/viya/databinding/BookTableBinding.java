/*
 * Binds the book-a-table layout to a TableAvailabilityViewModel held in presenter. The constructor
 * maps the inflated views into 28 slots, hands them to the DateTimePickerBinding superclass and
 * schedules a full bind. A change to one of the three observed LiveData values, a new presenter or
 * a call to invalidateAll each ORs a bit into dirtyFlags. executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set. Text edits in endText and
 * btFindAvail travel back into the presenter's LiveData through two inverse listeners. The two
 * included layouts are invalidated, given the lifecycle owner and executed along with this
 * binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.TableAvailabilityViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.tt.util.horizontalcalendar.HorizontalCalendarView;
import com.tt.util.timewheel.LoopView;
import com.tt.util.timewheel.LoopViewTimeSelector;
import com.wasl.viya.app.R;

/**
 * Data binding for the book a table screen view.
 */
public class BookTableBinding extends DateTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are 28 slots in all. The container view in slot 1 receives toolbar_layout, whose
        // binding lands in slot 8. The container in slot 2 receives back_button_layout, whose
        // binding lands in slot 7.
        includes = new ViewDataBinding.IncludedLayouts(28);
        includes.setIncludes(1, new String[] {"toolbar_layout"}, new int[] {8}, new int[] {R.layout.toolbar_layout});
        includes.setIncludes(2, new String[] {"back_button_layout"}, new int[] {7}, new int[] {R.layout.back_button_layout});
        // These are views that have an id but no binding expression. They map to slots 9 to 27, so
        // mapBindings can place them in allFields for the constructor to cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 9);
        viewsWithIds.put(R.id.head_text, 10);
        viewsWithIds.put(R.id.parent_scrollview, 11);
        viewsWithIds.put(R.id.image_root_layout, 12);
        viewsWithIds.put(R.id.outlet_image, 13);
        viewsWithIds.put(R.id.bookTableText, 14);
        viewsWithIds.put(R.id.number_of_people_text, 15);
        viewsWithIds.put(R.id.num_people_recyclerview, 16);
        viewsWithIds.put(R.id.preffered_date_text, 17);
        viewsWithIds.put(R.id.calendarViewMonth, 18);
        viewsWithIds.put(R.id.calendarViewDay, 19);
        viewsWithIds.put(R.id.preffered_time_text, 20);
        viewsWithIds.put(R.id.loop_view_hour, 21);
        viewsWithIds.put(R.id.hourLoopView, 22);
        viewsWithIds.put(R.id.minLoopView, 23);
        viewsWithIds.put(R.id.loop_view_min, 24);
        viewsWithIds.put(R.id.slot_parent_layout, 25);
        viewsWithIds.put(R.id.available_timeslot_text, 26);
        viewsWithIds.put(R.id.available_slots_recyclerview, 27);
    }

    /**
     * This is the inverse side of the endText binding. On each text change it copies the current
     * text into presenter.getDetailText(). If the presenter or that LiveData is null, the edit is
     * dropped, so typing before setPresenter changes no view model.
     */
    private InverseBindingListener dateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(BookTableBinding.this.endText);
            TableAvailabilityViewModel BookTableViewModel = BookTableBinding.this.presenter;
            boolean valuePojoNotNull = false;
            valuePojoNotNull = (BookTableViewModel != null) ? true : false;
            if (valuePojoNotNull) {
                androidx.lifecycle.MutableLiveData<String> availabilityDateData = BookTableViewModel.getDetailText();

                valuePojoNotNull = (availabilityDateData == null) ? false : true;
                if (valuePojoNotNull) {
                    availabilityDateData.setValue(inputText);
                }
            }
        }
    };

    /**
     * Same pattern for btFindAvail: its text is written to presenter.getMessage(). The edit is
     * silently dropped when either the presenter or that LiveData is null.
     */
    private InverseBindingListener slotListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(BookTableBinding.this.btFindAvail);
            TableAvailabilityViewModel BookTableViewModel = BookTableBinding.this.presenter;
            boolean valuePojoNotNull = false;
            valuePojoNotNull = (BookTableViewModel != null) ? true : false;
            if (valuePojoNotNull) {
                androidx.lifecycle.MutableLiveData<String> bookingSlotData = BookTableViewModel.getMessage();
                valuePojoNotNull = (bookingSlotData == null) ? false : true;
                if (valuePojoNotNull) {
                    bookingSlotData.setValue(inputText);
                }
            }
        }
    };
    /**
     * Bit set of pending work. Bits 1 and 2 belong to the two included bindings (local fields 0
     * and 1), 4 to the guest count, 8 to the message, 16 to the detail text, 32 to a new presenter
     * and 64 to a full invalidation. The constructor's invalidateAll replaces the starting -1 with
     * 64.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout topLayout;

    @NonNull
    private final ConstraintLayout bottomLayout;

    /**
     * mapBindings walks the inflated view tree and fills a 28-entry array using the include and id
     * tables. The private constructor then unpacks that array.
     */
    public BookTableBinding(DataBindingComponent dataBinding, View view) {
        this(dataBinding, view, mapBindings(dataBinding, view, 28, includes, viewsWithIds));
    }

    /**
     * Each allFields slot is cast to its view type in the order the superclass constructor
     * expects. The value 5 is the number of observable local fields, matching ids 0 to 4 in
     * onFieldChange.
     */
    private BookTableBinding(DataBindingComponent component, View root, Object[] allFields)
    {
        super(component, root, 5
                , (RecyclerView) allFields[27], (RPTextView) allFields[26], (RelativeLayout) allFields[2],
                 (BackButtonBinding) allFields[7], (RPTextView) allFields[14], (RPTextView) allFields[4],
                (HorizontalCalendarView) allFields[19], (HorizontalCalendarView) allFields[18], (CardView) allFields[9], (RPTextView) allFields[10],
                (LoopView) allFields[22], (ConstraintLayout) allFields[12], (LoopViewTimeSelector) allFields[21],(LoopViewTimeSelector)allFields[24], (LoopView) allFields[23],
                (RecyclerView) allFields[16], (RPTextView) allFields[15], (ImageView) allFields[13], (NestedScrollView) allFields[11],
                (RPTextView) allFields[17], (RPTextView) allFields[20], (ProgressBar) allFields[5], (FrameLayout) allFields[6],
                (LinearLayout) allFields[25],(SettingsBinding2) allFields[8],(RPTextView)allFields[3] );
        // This clears the tags that mapBindings used to find the bound views. setContainedBinding
        // registers each included binding as a child of this one.
        this.backConstraint.setTag(null);
        setContainedBinding(this.header);
        this.endText.setTag(null);
        this.topLayout = (ConstraintLayout) allFields[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) allFields[1];
        this.bottomLayout.setTag(null);
        this.progressBar.setTag(null);
        this.frameContainer.setTag(null);
        setContainedBinding(this.toobar);
        this.btFindAvail.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, after every field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 64 instead of ORing it in. Every mask tested in executeBindings
            // contains 0x40, so this one bit already forces every block to run.
            this.dirtyFlags = 64L;
        }
         // The included bindings are invalidated too, so their own views are also fully rebound on
         // the next pass.
         header.invalidateAll();
         toobar.invalidateAll();
         requestRebind();


    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock the writers use. Then either included binding
        // with pending work also counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (toobar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (2 to 4) or to one of the
     * included bindings (0 and 1). The return value tells the framework whether a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((BackButtonBinding) object, fieldId);
            case 1 :
                return onChangeBackButtonLayout((SettingsBinding2) object, fieldId);
            case 2 :
                return onChangeCountValue((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeSlotText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeHeaderText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(BackButtonBinding headerToolbarOwnerViewModel, int headerToolbarCurrentFlags) {
        // Only fieldId 0 marks the object as changed. Any other property id returns false, so no
        // bit is set and no rebind is asked for. The four handlers below follow the same rule,
        // each with its own bit.
        if (headerToolbarCurrentFlags != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 16 makes the next pass reread getDetailText and put its value into endText.
     */
    private boolean onChangeHeaderText(androidx.lifecycle.MutableLiveData<String> textChangeLiveData, int textChangeCurrentFlags) {
        if (textChangeCurrentFlags != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass reread getGuestCount and reapply it as the visibility of
     * progressBar and frameContainer.
     */
    private boolean onChangeCountValue(androidx.lifecycle.MutableLiveData<Integer> countValueLiveData, int countValueValuesCurrentFlags) {
        if (countValueValuesCurrentFlags != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |=4L;
        }
        return true;
    }

    /**
     * Bit 8 makes the next pass reread getMessage and put its value into btFindAvail.
     */
    private boolean onChangeSlotText(androidx.lifecycle.MutableLiveData<String> slotLiveData, int slotCurrentFlags) {
        if (slotCurrentFlags != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeBackButtonLayout(SettingsBinding2 backButton, int backButtonDirtyFlag) {
        if (backButtonDirtyFlag != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings, so their LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        toobar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(TableAvailabilityViewModel presenter) {
        // Bit 32 appears in the 0x64, 0x70 and 0x68 masks. So the next pass rereads all three
        // LiveData values from the new presenter and moves their registrations to it. Property id
        // 10 is then announced to listeners before the rebind is requested.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long databindingDirtyFlags = 0;
        String endTextAndHeaderTextViewPagerText2 = null;
        String saveTextAndMessageLiveData4762 = null;
        int countValueAndProgressVisibility = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets a new bit and leads to another pass instead of being lost.
        synchronized (this) {
            databindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TableAvailabilityViewModel presenter = this.presenter;
        // 0x7c covers bits 4, 8, 16, 32 and 64. When only bit 1 or 2 is set, no LiveData is read.
        if ((databindingDirtyFlags & 0x7cL) != 0) {

            // 0x64 is bit 4, 32 or 64. With no presenter, slot 2 is registered with null and the
            // count stays null.
            if ((databindingDirtyFlags & 0x64L) != 0) {
                LiveData<Integer> messageTextCountValueHtmlPagerAdapter = null;
                if (presenter != null) {
                    messageTextCountValueHtmlPagerAdapter = presenter.getGuestCount();
                }
                // Slot 2 ties the guest-count LiveData to onChangeCountValue, which sets bit 4
                // whenever its value changes.
                updateLiveDataRegistration(2, messageTextCountValueHtmlPagerAdapter);

                Integer countValue = null;
                if (messageTextCountValueHtmlPagerAdapter != null) {
                    countValue = messageTextCountValueHtmlPagerAdapter.getValue();
                }
                // safeUnbox turns a null count into 0. The int goes straight to setVisibility, so
                // a null count gives 0, which setVisibility treats as View.VISIBLE.
                countValueAndProgressVisibility = safeUnbox(countValue);
            }
            // 0x70 is bit 16, 32 or 64. Slot 4 observes getDetailText, and its value goes to
            // endText.
            if ((databindingDirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.MutableLiveData<String> messageTextDetailText = null;
                if (presenter != null) {
                    messageTextDetailText = presenter.getDetailText();
                }
                updateLiveDataRegistration(4, messageTextDetailText);
                if (messageTextDetailText != null) {
                    endTextAndHeaderTextViewPagerText2 = messageTextDetailText.getValue();
                }
            }
            // 0x68 is bit 8, 32 or 64. Slot 3 observes getMessage, and its value becomes
            // btFindAvail's text.
            if ((databindingDirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.MutableLiveData<String> messageTextMessage = null;
                if (presenter != null) {
                    messageTextMessage = presenter.getMessage();
                }
                updateLiveDataRegistration(3, messageTextMessage);


                if (messageTextMessage != null) {
                    saveTextAndMessageLiveData4762 = messageTextMessage.getValue();
                }
            }
        }

        // the text is set before the watcher is attached so the initial value is not written back
        if ((databindingDirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.endText, endTextAndHeaderTextViewPagerText2);
        }
        // Bit 64 is set only on a full invalidation. So the two watchers are attached then, not on
        // every data change.
        if ((databindingDirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.endText, null, null, null, dateListener);
            TextViewBindingAdapter.setTextWatcher(this.btFindAvail, null, null, null, slotListener);
        }
        // The same int drives both views, so the progress bar and the frame container always share
        // one visibility.
        if ((databindingDirtyFlags & 0x64L) != 0) {

            this.progressBar.setVisibility(countValueAndProgressVisibility);
            this.frameContainer.setVisibility(countValueAndProgressVisibility);
        }
        if ((databindingDirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.btFindAvail, saveTextAndMessageLiveData4762);
        }
        // The included layouts run any pending bindings after this binding's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(toobar);
    }

    /**
     * Returns true for every id and stores nothing. The presenter reaches this binding only
     * through setPresenter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
