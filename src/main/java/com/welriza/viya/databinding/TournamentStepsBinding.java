/*
 * Provides the concrete data binding for a tournament steps layout, built on SettingsBinding2. A
 * static block describes where the three included layouts and thirteen id-bearing views land in a
 * 20-slot array. The public constructor has mapBindings fill that array from the root view, then
 * hands the slots positionally to the superclass. The binding owns no variables of its own: its
 * dirty flags only record that it or one of its three child bindings changed. executeBindings
 * clears those flags and pushes pending bindings down to the member steps, non-member steps and
 * back button children. Invalidation, pending checks and lifecycle owners are forwarded to the
 * same three children.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class TournamentStepsBinding extends SettingsBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit flags: 1 means the non-member steps child changed, 2 the back button child, 4 the member
     * steps child, and 8 a full invalidation. Starting at -1 sets every bit, so the binding
     * reports pending work even before invalidateAll runs in the constructor. Every read and write
     * happens under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    // Included layouts and id-bearing views, mapped to their slots in the bindings array
    static {
        // 20 is the size of the bindings array. Slots 0 to 3 hold views found by binding tags,
        // slots 4 to 6 the included bindings, and slots 7 to 19 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Each setIncludes call names the slot of the parent view holding the include and the slot
        // where its binding is stored. For example, the include in slot 1 is
        // member_tournament_steps, stored at slot 4. Slot 2 holds non_member_tournament_steps at
        // 5, and slot 3 holds back_button_layout at 6.
        sIncludes.setIncludes(1, new String[]{"member_tournament_steps"}, new int[]{4}, new int[]{R.layout.member_tournament_steps});
        sIncludes.setIncludes(2, new String[]{"non_member_tournament_steps"}, new int[]{5}, new int[]{R.layout.non_member_tournament_steps});
        sIncludes.setIncludes(3, new String[]{"back_button_layout"}, new int[]{6}, new int[]{R.layout.back_button_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the bindings slot mapBindings fills with that view, from toolbar_title
        // at 7 to cancel_carplate_txt at 19. These slot numbers must agree with the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.notify_switch, 8);
        sViewsWithIds.put(R.id.stepLayout, 9);
        sViewsWithIds.put(R.id.stepRecyclerview, 10);
        sViewsWithIds.put(R.id.close_txt, 11);
        sViewsWithIds.put(R.id.image_search, 12);
        sViewsWithIds.put(R.id.cancel_txt, 13);
        sViewsWithIds.put(R.id.reset_text, 14);
        sViewsWithIds.put(R.id.notificationSwitch, 15);
        sViewsWithIds.put(R.id.iv_plus, 16);
        sViewsWithIds.put(R.id.edit_carplate_txt, 17);
        sViewsWithIds.put(R.id.done_carplate_txt, 18);
        sViewsWithIds.put(R.id.cancel_carplate_txt, 19);
    }

    public TournamentStepsBinding(DataBindingComponent parent, View root) {
        // mapBindings walks the root view once and returns the 20-slot array that the private
        // constructor casts from.
        this(parent, root, mapBindings(parent, root, 20, sIncludes, sViewsWithIds));
    }

    private TournamentStepsBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the three child field ids handled in
        // onFieldChange. The slots are cast in the exact order SettingsBinding2's constructor
        // expects. Slot 4 becomes a DualImageBinding, slot 5 an ImageViewPairBinding and slot 6 a
        // BackButtonBinding.
        super(parent, root, 3, (ConstraintLayout) bindings[3], (BackButtonBinding) bindings[6], (RPTextView) bindings[19], (RPTextView) bindings[13], (CardView) bindings[0], (RPTextView) bindings[11], (RPTextView) bindings[18], (RPTextView) bindings[17], (ImageView) bindings[12], (DualImageBinding) bindings[4], (ImageViewPairBinding) bindings[5], (ImageView) bindings[16], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (Switch) bindings[15], (Switch) bindings[8], (RPTextView) bindings[14], (ConstraintLayout) bindings[9], (RecyclerView) bindings[10], (RPTextView) bindings[7]);
        // Clearing the tags that mapBindings used to find these views frees each tag for other use
        // once the view is stored in a field.
        this.cardLayout.setTag(null);
        // Registering each child with setContainedBinding lets it be treated as part of this
        // binding, for example when executeBindingsOn runs it.
        setContainedBinding(backButton);
        this.contentLayout.setTag(null);
        setContainedBinding(memberSteps);
        setContainedBinding(nonMemberSteps);
        this.carplateLayout.setTag(null);
        this.backConstraint.setTag(null);
        // The root tag lets the binding be found again from its root view, and invalidateAll then
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the value to 8 replaces any earlier bits, and the child invalidations
            // outside the lock mark each child dirty as well. requestRebind then schedules
            // executeBindings rather than running it at once.
            this.mDirtyFlags = 8L;
        }
        memberSteps.invalidateAll();
        nonMemberSteps.invalidateAll();
        backButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return memberSteps.hasPendingBindings() || nonMemberSteps.hasPendingBindings() || backButton.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for each child field id. Field 0 is the non-member steps
        // child, 1 the back button and 2 the member steps child. Any other id returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onChangeNonMemberTournamentSteps((ImageViewPairBinding) object, fieldId);
            case 1:
                return this.onChangeBackButtonLayout((BackButtonBinding) object, fieldId);
            case 2:
                return this.onChangeMemberTournamentSteps((DualImageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNonMemberTournamentSteps(ImageViewPairBinding nonMemberTournamentSteps, int fieldId) {
        // Only fieldId 0, a change to the whole child binding, sets a dirty bit and asks for a
        // rebind; any other field id inside the child is ignored here. The two handlers below
        // follow the same rule with bits 2 and 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackButtonLayout(BackButtonBinding backButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMemberTournamentSteps(DualImageBinding memberTournamentSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to the three children as well, so their observed data follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        memberSteps.setLifecycleOwner(lifecycleOwner);
        nonMemberSteps.setLifecycleOwner(lifecycleOwner);
        backButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change that arrives during the
        // children's bindings sets a bit again and is not lost. No views of this layout are
        // written here; only the children are bound, in member, non-member, back-button order.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.memberSteps);
        executeBindingsOn(this.nonMemberSteps);
        executeBindingsOn(this.backButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
