/*
 * Fills two text views, tvYear and slotTimeText, from either a selected slot model or a selected
 * date model, and keeps a toolbar include and two modify_layout includes executing with it.
 * setSelectedSlot and setSelectedDate store a model, set its dirty bit and request a rebind, and
 * LiveData changes reported to onFieldChange set further bits. executeBindings takes and clears
 * the bits, then chooses the source: the slot when no date is set, otherwise the date. It
 * registers the chosen LiveData under fixed local ids so later changes return here, and it writes
 * only the texts whose inputs changed. The three child bindings are invalidated, checked, given
 * the lifecycle owner and executed together.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2;
import com.welriza.viya.teetime.viewmodel.TransactionViewModel;
import com.tt.util.horizontalcalendar.HorizontalCalendarView;
import com.tt.util.horizontalcalenderarrow.HorizontalCalendarViewArrow;
import com.wasl.viya.app.R;

public class TimeSlotBinding extends CalendarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 0 to 4 are tagged views, 5 to 7 are included bindings and 8 to 31 are views found
        // by id. The 32 must match the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        // The root view itself includes the toolbar, which is bound into slot 5.
        INCLUDES.setIncludes(0, new String[]{"dots_toolbar_layout"}, new int[]{5}, new int[]{R.layout.dots_toolbar_layout});
        // Slots 1 and 2 each include modify_layout, bound into slots 6 and 7 as separate bindings.
        INCLUDES.setIncludes(1, new String[]{"modify_layout"}, new int[]{6}, new int[]{R.layout.modify_layout});
        INCLUDES.setIncludes(2, new String[]{"modify_layout"}, new int[]{7}, new int[]{R.layout.modify_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.com_parent, 8);
        VIEW_IDS.put(R.id.month_layout, 9);
        VIEW_IDS.put(R.id.month_text, 10);
        VIEW_IDS.put(R.id.calendarViewMonth, 11);
        VIEW_IDS.put(R.id.calendarViewDay, 12);
        VIEW_IDS.put(R.id.ivBackword, 13);
        VIEW_IDS.put(R.id.ivForward, 14);
        VIEW_IDS.put(R.id.find_availibility_recycler, 15);
        VIEW_IDS.put(R.id.nonMembertimeSlotError, 16);
        VIEW_IDS.put(R.id.memberLayout, 17);
        VIEW_IDS.put(R.id.img_golf_course, 18);
        VIEW_IDS.put(R.id.layout_earlier, 19);
        VIEW_IDS.put(R.id.txt_earlier, 20);
        VIEW_IDS.put(R.id.member_view2_recycler, 21);
        VIEW_IDS.put(R.id.timeSlotError, 22);
        VIEW_IDS.put(R.id.later_layout, 23);
        VIEW_IDS.put(R.id.txt_later, 24);
        VIEW_IDS.put(R.id.expandIcon, 25);
        VIEW_IDS.put(R.id.suggestion_layout, 26);
        VIEW_IDS.put(R.id.selected_txt, 27);
        VIEW_IDS.put(R.id.btnConfirmTime, 28);
        VIEW_IDS.put(R.id.progressMemberTime, 29);
        VIEW_IDS.put(R.id.horizontalProgress, 30);
        VIEW_IDS.put(R.id.progressMemberTimelayout, 31);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bits 1, 8 and 0x20 are the three includes; 2, 4, 0x10 and 0x40 are LiveData ids 1, 2, 4 and
     * 6; 0x80 is the slot model, 0x100 the date model and 0x200 a full rebind. Bits 0x400 to
     * 0x2000 are never stored here, because executeBindings adds them only to its local copy.
     */
    private long dirtyFlags = -1L;

    public TimeSlotBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 32, INCLUDES, VIEW_IDS));
    }

    private TimeSlotBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Seven local field ids, 0 to 6, match the cases in onFieldChange, and each cast fixes the
        // view type a slot must hold.
        super(component, view, 7, (RPTextView) bindings[28], (HorizontalCalendarViewArrow) bindings[12], (HorizontalCalendarView) bindings[11]
                , (ConstraintLayout) bindings[8], (RPTextView) bindings[4], (ImageView) bindings[25], (RecyclerView) bindings[15], (ProgressBar) bindings[30], (ImageView) bindings[18], (ImageView) bindings[13], (ImageView) bindings[14], (RelativeLayout) bindings[23], (RelativeLayout) bindings[19], (ConstraintLayout) bindings[17], (RecyclerView) bindings[21], (ConstraintLayout) bindings[1], (ConstraintTextBinding) bindings[6], (LinearLayout) bindings[9], (RPTextView) bindings[10], (RPTextView) bindings[16], (ConstraintLayout) bindings[2], (ConstraintTextBinding) bindings[7], (ProgressBar) bindings[29], (FrameLayout) bindings[31], (RPTextView) bindings[27], (ConstraintLayout) bindings[26], (RPTextView) bindings[22], (DotsToolbarLayoutBinding) bindings[5], (RPTextView) bindings[20], (RPTextView) bindings[24], (RPTextView) bindings[3]);

        this.tvYear.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modifyBookingLayout.setTag(null);

        setContainedBinding(modifyBookingDetails);

        this.courseInfoLayout.setTag(null);
        setContainedBinding(courseDetails);

        setContainedBinding(toolbar);

        this.slotTimeText.setTag(null);

        setRootTag(view);
        // Runs last, after every child is assigned, because it invalidates them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is kept, and it is in every mask of executeBindings, so the next pass
            // rewrites both texts.
            this.dirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        modifyBookingDetails.invalidateAll();
        courseDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first, then the three children; the first pending one returns
            // true.
            if (dirtyFlags != 0L) return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (modifyBookingDetails.hasPendingBindings()) {
            return true;
        }
        if (courseDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
        modifyBookingDetails.setLifecycleOwner(owner);
        courseDetails.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes no variables by id, so both models arrive only through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3 and 5 are included bindings and the rest are LiveData; any unknown id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeStartSlotModify((ConstraintTextBinding) object, fieldId);
            case 1:
                // Ids 1, 2, 4 and 6 are the LiveData registered in executeBindings: 1 is the
                // slot's year, 2 the date's year, 4 the slot's people count and 6 the
                // date's people count.
                return onChangeSelectedText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeMemberTimeText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeEndSlotModify((ConstraintTextBinding) object, fieldId);
            case 4:
                return onChangeEarlierText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeDotsToolbar((DotsToolbarLayoutBinding) object, fieldId);
            case 6:
                return onChangeSuggestionVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStartSlotModify(ConstraintTextBinding startSlotModify, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedText(androidx.lifecycle.MutableLiveData<String> selectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMemberTimeText(androidx.lifecycle.MutableLiveData<String> memberTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEndSlotModify(ConstraintTextBinding endSlotModify, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEarlierText(androidx.lifecycle.MutableLiveData<String> earlierText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDotsToolbar(DotsToolbarLayoutBinding dotsToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuggestionVisible(androidx.lifecycle.MutableLiveData<String> suggestionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSelectedSlot(TransactionViewModel vm) {
        // The model is stored before the bit is set, so the pass that requestRebind schedules sees
        // the new model.
        this.mSelectedSlot = vm;
        synchronized (this) {
            // 0x80 is in both text masks, so a new slot rewrites tvYear and slotTimeText.
            this.dirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setSelectedDate(TeeTimeViewModel2 vm) {
        // A non-null date makes executeBindings read both texts from it instead of from the slot.
        this.mSelectedDate = vm;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransactionViewModel slot = this.mSelectedSlot;
        TeeTimeViewModel2 date = this.mSelectedDate;
        // Stays false when no text input changed, and it is then never read, because every later
        // mask needs one of those bits.
        boolean flag = false;
        // 0x3d6 is the union of the two text masks. A change only in an include, which sets bit 1,
        // 8 or 0x20, goes straight to executing the children.
        if ((dirtyFlags & 0x3d6L) != 0L) {
            // without a selected date the texts come from the selected slot
            flag = date == null;
            // 0x386 is full rebind, date, slot and ids 1 and 2, which are the inputs of tvYear.
            // 0x800 picks the slot's year and 0x400 the date's. Example: with no date,
            // setSelectedSlot leaves 0x80, which hits this mask, so 0x800 is added.
            if ((dirtyFlags & 0x386L) != 0L) {
                if (flag) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x3d0 is full rebind, date, slot and ids 4 and 6, which are the inputs of
            // slotTimeText. 0x2000 picks the slot's people count and 0x1000 the date's. Example:
            // a change at id 4 sets 0x10, which misses 0x386, so only slotTimeText is rewritten.
            if ((dirtyFlags & 0x3d0L) != 0L) {
                if (flag) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;

                }
            }
        }
        // Each of the four reads below runs only when its derived bit was added, so an unchanged
        // source is neither read nor re-registered.
        String dateYear = null;
        if ((dirtyFlags & 0x400L) != 0L) {
            LiveData selectedYearData = date != null ? date.selectedYear : null;
            // Registering at id 2 keeps the date's year observed, so a later change sets bit 4
            // and reruns this pass.
            updateLiveDataRegistration(2, selectedYearData);
            // A missing LiveData or a missing value gives a null year, and that null is written
            // to the view as is.
            dateYear = selectedYearData != null ? (String) selectedYearData.getValue() : null;
        }

        String slotYear = null;
        String slotNumberOfPeople = null;
        // 0x2800 groups the two slot reads, so the slot model is touched only when one of its
        // values is needed.
        if ((dirtyFlags & 0x2800L) != 0L) {

            if ((dirtyFlags & 0x800L) != 0L) {
                LiveData selectedYearData = slot != null ? slot.selectedYear : null;
                // Registered at id 1, so a later change to the slot's year sets bit 2 and reruns
                // this pass.
                updateLiveDataRegistration(1, selectedYearData);
                slotYear = selectedYearData != null ? (String) selectedYearData.getValue() : null;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                LiveData numberOfPeopleData = slot != null ? slot.numberOfPeople : null;
                // Registered at id 4; a later change sets 0x10, which only the slotTimeText mask
                // contains.
                updateLiveDataRegistration(4, numberOfPeopleData);
                slotNumberOfPeople = numberOfPeopleData != null ? (String) numberOfPeopleData.getValue() : null;
            }
        }
        String dateNumberOfPeople = null;
        if ((dirtyFlags & 0x1000L) != 0L) {
            LiveData numberOfPeopleData = date != null ? date.numberOfPeople : null;
            // Registered at id 6, whose changes set 0x40.
            updateLiveDataRegistration(6, numberOfPeopleData);
            // Each value is cast to String, and a null model, LiveData or value leaves the text
            // null.
            dateNumberOfPeople = numberOfPeopleData != null ? (String) numberOfPeopleData.getValue() : null;
        }
        String yearText = null;
        String numberOfPeopleText = null;
        // The flag picks the source. With no date, yearText is slotYear; otherwise it is dateYear,
        // and the slot's year is not read in that pass.
        if ((dirtyFlags & 0x386L) != 0L) {
            if (flag) {
                yearText = slotYear;
            } else {
                yearText = dateYear;
            }

        }
        if ((dirtyFlags & 0x3d0L) != 0L) {
            if (flag) {
                numberOfPeopleText = slotNumberOfPeople;
            } else {
                numberOfPeopleText = dateNumberOfPeople;
            }
        }
        // Writes use the same masks as the computations above, so a text is set only when one of
        // its inputs changed. A null text leaves the view empty.
        if ((dirtyFlags & 0x386L) != 0L) {
            TextViewBindingAdapter.setText(tvYear, yearText);
        }
        if ((dirtyFlags & 0x3d0L) != 0L) {
            TextViewBindingAdapter.setText(slotTimeText, numberOfPeopleText);
        }
        // Children run after this binding's own views are written.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(modifyBookingDetails);
        ViewDataBinding.executeBindingsOn(courseDetails);
    }
}
