/*
 * Keeps the views of the membership profile screen in step with the LiveData values of a
 * ProfileViewModel. Construction maps 59 views out of the given root view, including the included
 * error layout binding at slot 27, and schedules a first full pass. Each observed LiveData, and
 * the included binding, has a local field id n whose change sets dirty bit 1<<n in mDirtyFlags;
 * setProfile adds bit 0x2000000 and invalidateAll sets bit 0x4000000. executeBindings takes and
 * clears those bits under the object lock, re-reads only the LiveData whose own bit or one of
 * those two bits is set, and pushes the values into text setters, visibility calls and an image
 * loader. It then runs the included binding, and clicks on saveCardLayout come back through
 * onItemClick to the view model.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.membership.viewmodel.ProfileViewModel;
import com.tt.util.circleImage.CircleImageView;
import com.wasl.viya.app.R;

/**
 * Binds the membership profile layout to a ProfileViewModel. It tracks 24 LiveData fields and one
 * included error_layout binding through dirty bits, and forwards saveCardLayout clicks to the view
 * model.
 */
public class MembershipProfileBinding extends ProfileBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings that the view in slot 26 contains an included layout whose binding goes
     * into slot 27.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the array slots (28 to 58) where mapBindings stores those views; the
     * superclass constructor call reads them back by slot.
     */
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    private final LinearLayout progressLayout;
    @NonNull
    private final LinearLayout renewalLayout;
    @NonNull
    private final LinearLayout errorLayoutContainer;
    /**
     * Bit n (0 to 24) marks a change in local field n, 0x2000000 a new view model and 0x4000000 a
     * full invalidate. Read and written only inside synchronized(this), because observer callbacks
     * and executeBindings both touch it.
     */
    private long mDirtyFlags;
    @NonNull
    private final RPTextView nameText;
    @NonNull
    private final RPTextView typeText;
    @NonNull
    private final RPTextView statusText;
    @NonNull
    private final RPTextView dateText;
    @NonNull
    private final RPTextView titleText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final RPTextView subtitleText;

    static  {
        // 59 is the total number of bound views, the same count passed to mapBindings, so every
        // slot index used below must stay under 59.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // The three arrays run in parallel: the layout name, the slot its binding fills (27) and
        // the layout resource to bind.
        sIncludes.setIncludes(26, new String[] {"error_layout"}, new int[] {27}, new int[] {R.layout.error_layout});
        // Views listed here have an id but no binding expression, so mapBindings finds them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put((int) R.id.headerProfileLayout, (int) 28);
        sViewsWithIds.put((int) R.id.edit_text, (int) 29);
        sViewsWithIds.put((int) R.id.my_profile_text, (int) 30);
        sViewsWithIds.put((int) R.id.firstLetterProfileText, (int) 31);
        sViewsWithIds.put((int) R.id.refferal_layout, (int) 32);
        sViewsWithIds.put((int) R.id.refferal_head_text, (int) 33);
        sViewsWithIds.put((int) R.id.car_layout, (int) 34);
        sViewsWithIds.put((int) R.id.car_button, (int) 35);
        sViewsWithIds.put((int) R.id.renew_membership, (int) 36);
        sViewsWithIds.put((int) R.id.renew_membership_button, (int) 37);
        sViewsWithIds.put((int) R.id.in_progress_renewal, (int) 38);
        sViewsWithIds.put((int) R.id.other_details_layout, (int) 39);
        sViewsWithIds.put((int) R.id.other_things_head_text, (int) 40);
        sViewsWithIds.put((int) R.id.renewelDateTxt, (int) 41);
        sViewsWithIds.put((int) R.id.memberShipTypeTxt, (int) 42);
        sViewsWithIds.put((int) R.id.memberShipCategoryTxt, (int) 43);
        sViewsWithIds.put((int) R.id.golfMemberShipNumberTxt, (int) 44);
        sViewsWithIds.put((int) R.id.employerNameTxt, (int) 45);
        sViewsWithIds.put((int) R.id.golfMemberShipExpiryTxt, (int) 46);
        sViewsWithIds.put((int) R.id.merge_membership_layout, (int) 47);
        sViewsWithIds.put((int) R.id.merge_membership_head_text, (int) 48);
        sViewsWithIds.put((int) R.id.etEmail, (int) 49);
        sViewsWithIds.put((int) R.id.share_text, (int) 50);
        sViewsWithIds.put((int) R.id.members_layout, (int) 51);
        sViewsWithIds.put((int) R.id.members_head_text, (int) 52);
        sViewsWithIds.put((int) R.id.select_profile_recycler, (int) 53);
        sViewsWithIds.put((int) R.id.save_card_head_text, (int) 54);
        sViewsWithIds.put((int) R.id.down_arrow_icon, (int) 55);
        sViewsWithIds.put((int) R.id.saved_card_recycler, (int) 56);
        sViewsWithIds.put((int) R.id.account_info_layout, (int) 57);
        sViewsWithIds.put((int) R.id.account_info_head_text, (int) 58);
    }

    /**
     * Public entry point: mapBindings walks the root view once and fills a 59-slot array that the
     * private constructor unpacks.
     */
    public MembershipProfileBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        this(component, view, mapBindings(component, view, 59, MembershipProfileBinding.sIncludes, MembershipProfileBinding.sViewsWithIds));
    }
    /**
     * Slot numbers here must agree with sIncludes, sViewsWithIds and the layout. Each slot is cast
     * to the type the superclass expects, so a mismatched slot fails with ClassCastException while
     * the binding is built. The 25 passed to super is the number of local field ids, 0 to 24.
     */
    private MembershipProfileBinding(@NonNull final DataBindingComponent component, @NonNull final View view, @NonNull final Object[] array) {
        super(component, view, 25, (RPTextView) array[58], (ConstraintLayout) array[57], (RPTextView) array[10], (RPTextView) array[35], (ConstraintLayout) array[34], (ImageView) array[55], (RPTextView) array[29], (RPTextView) array[6], (RPTextView) array[45], (RPTextView) array[15], (EmptyStateBinding) array[27], (RPEditText) array[49], (RPTextView) array[31], (RPTextView) array[4], (RPTextView) array[46], (RPTextView) array[16], (RPTextView) array[44], (RPTextView) array[14], (ConstraintLayout) array[28], (CircleImageView) array[2], (RPTextView) array[38], (RPTextView) array[43], (RPTextView) array[13], (RPTextView) array[42], (RPTextView) array[12], (RPTextView) array[52], (ConstraintLayout) array[51], (RPTextView) array[48], (ConstraintLayout) array[47], (RPTextView) array[5], (RPTextView) array[30], (RPTextView) array[3], (ConstraintLayout) array[39], (RPTextView) array[40], (ProgressBar) array[9], (RPTextView) array[8], (RPTextView) array[33], (ConstraintLayout) array[32], (ConstraintLayout) array[36], (RPTextView) array[37], (RPTextView) array[41], (RPTextView) array[11], (RPTextView) array[54], (ConstraintLayout) array[17], (RecyclerView) array[56], (RecyclerView) array[53], (RPTextView) array[50], (ShimmerFrameLayout) array[25], (RPTextView) array[7]);
        // Whatever this holds is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Clearing each bound view's tag removes the binding tag that mapBindings used to locate
        // it.
        this.pageTitleLabel.setTag((Object)null);
        this.buttonLabel.setTag((Object)null);
        this.employerNameValue.setTag((Object)null);
        // Links the included error layout binding to this binding as its container.
        this.setContainedBinding(this.errorLayout);
        this.subtitleLabel.setTag((Object)null);
        this.golfMemberShipExpiryValue.setTag((Object)null);
        this.golfMemberShipNumberValue.setTag((Object)null);
        this.imageProfile.setTag((Object)null);
        this.contentLayout = (LinearLayout) array[0];
        this.contentLayout.setTag((Object)null);
        this.progressLayout = (LinearLayout) array[1];
        this.progressLayout.setTag((Object)null);
        this.titleText = (RPTextView) array[18];
        this.titleText.setTag((Object)null);
        this.subtitleText = (RPTextView) array[19];
        this.subtitleText.setTag((Object)null);
        this.dateText = (RPTextView) array[20];
        this.dateText.setTag((Object)null);
        this.nameText = (RPTextView) array[21];
        this.nameText.setTag((Object)null);
        this.typeText = (RPTextView) array[22];
        this.typeText.setTag((Object)null);
        this.statusText = (RPTextView) array[23];
        this.statusText.setTag((Object)null);
        this.renewalLayout = (LinearLayout) array[24];
        this.renewalLayout.setTag((Object)null);
        this.errorLayoutContainer = (LinearLayout) array[26];
        this.errorLayoutContainer.setTag((Object)null);
        this.memberShipCategoryValue.setTag((Object)null);
        this.memberShipTypeValue.setTag((Object)null);
        this.hintLabel.setTag((Object)null);
        this.titleLabel.setTag((Object)null);
        this.pageIndicatorLayout.setTag((Object)null);
        this.labelView.setTag((Object)null);
        this.renewelDateValue.setTag((Object)null);
        this.saveCardLayout.setTag((Object)null);
        this.buttonLayout.setTag((Object)null);
        this.errorLabel.setTag((Object)null);
        // Tags the root view with this binding.
        this.setRootTag(view);
        this.clickCallback = new OnClickListener(this, 1);
        // Queues the first pass with the invalidate bit, which both reads every LiveData and
        // attaches the click listener.
        this.invalidateAll();
    }
    /**
     * Field id 8, the included error layout. Only property id 0 (a change to the whole object)
     * sets bit 0x100 and returns true to ask for a rebind; any other id is ignored. No read block
     * in executeBindings uses 0x100, so this bit only leads to the included binding's own pass.
     */
    private boolean onChangeErrorLayout(final EmptyStateBinding emptyStateBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 15, the getCardLastFourText LiveData; a whole-value change (id 0) sets bit 0x8000,
     * which re-reads it and updates typeText.
     */
    private boolean onChangeSearchText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 20, the getPageTitle LiveData; id 0 sets bit 0x100000, which updates
     * pageTitleLabel.
     */
    private boolean onChangeEmailText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 7, the getCardBrandText LiveData; id 0 sets bit 0x80, which updates nameText.
     */
    private boolean onChangeFirstNameText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 24, the getCardTypeText LiveData; id 0 sets bit 0x1000000, which updates dateText.
     */
    private boolean onChangeMembershipNumber(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 23, the getCardHolderText LiveData; id 0 sets bit 0x800000, which updates
     * titleText.
     */
    private boolean onChangeCarText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 3, the getButtonText LiveData; id 0 sets bit 0x8, which updates buttonLabel.
     */
    private boolean onChangeHeaderText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 4, the getMessageText LiveData; id 0 sets bit 0x10, which updates
     * employerNameValue.
     */
    private boolean onChangeSubtitleText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 14, the getCaptionText LiveData; id 0 sets bit 0x4000, which updates
     * golfMemberShipExpiryValue.
     */
    private boolean onChangeRenewalText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 11, the getBankNameText LiveData; id 0 sets bit 0x800, which updates subtitleText.
     */
    private boolean onChangeExpiryText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 5, the getActionText LiveData; id 0 sets bit 0x20, which updates
     * memberShipCategoryValue.
     */
    private boolean onChangeNameText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 9, the getPlaceholderText LiveData; id 0 sets bit 0x200, which updates
     * golfMemberShipNumberValue.
     */
    private boolean onChangeTypeText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 18, the getTipText LiveData; id 0 sets bit 0x40000, which updates
     * memberShipTypeValue.
     */
    private boolean onChangeDescriptionText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 6, the getTitleText LiveData; id 0 sets bit 0x40, which updates titleLabel.
     */
    private boolean onChangeLabelText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 17, the getCardStatusText LiveData; id 0 sets bit 0x20000, which updates
     * statusText.
     */
    private boolean onChangeCategoryText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 2, the getHintText LiveData; id 0 sets bit 0x4, which updates hintLabel.
     */
    private boolean onChangeTitleText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 12, the getHeaderText LiveData; id 0 sets bit 0x1000, which sends the new string to
     * ProfileViewModel.loadImage for imageProfile.
     */
    private boolean onChangeAddressText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 10, the getLabelText LiveData; id 0 sets bit 0x400, which updates labelView.
     */
    private boolean onChangeStatusText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 16, the getValueText LiveData; id 0 sets bit 0x10000, which updates
     * renewelDateValue.
     */
    private boolean onChangeVisibilityFlag(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 19, the Integer getLengthState LiveData; id 0 sets bit 0x80000, which sets the
     * visibility of errorLayoutContainer.
     */
    private boolean onChangeDateText(final MutableLiveData<Integer> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 22, the Integer getStatusCode LiveData; id 0 sets bit 0x400000, which sets the
     * visibility of progressLayout.
     */
    private boolean onChangeCountValue(final MutableLiveData<Integer> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 1, the Integer getPageIndex LiveData; id 0 sets bit 0x2, which sets the visibility
     * of pageIndicatorLayout.
     */
    private boolean onChangeProgressVisibility(final MutableLiveData<Integer> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0, the Integer getErrorCode LiveData; id 0 sets bit 0x1, which sets the visibility
     * of renewalLayout.
     */
    private boolean onChangeLoadingState(final MutableLiveData<Integer> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 21, the getSubtitleText LiveData; id 0 sets bit 0x200000, which updates
     * subtitleLabel.
     */
    private boolean onChangeNoteText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 13, the getErrorText LiveData; id 0 sets bit 0x2000, which updates errorLabel.
     */
    private boolean onChangeHintText(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs: any pending bits are replaced by 0x4000000 (67108864). Nothing is
     * lost, since every read and setter mask includes 0x4000000, so the next pass refreshes every
     * view. The included binding is invalidated too, then a pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 67108864L;
        }
        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change from local field n to its handler. What links a field to its view is the
     * bit, not the handler's name. For example, field 2 holds the getHintText LiveData, case 2
     * calls onChangeTitleText, that sets 0x4, and mask 0x6000004 then re-reads getHintText and
     * sets hintLabel. A new field needs a new id here, a matching updateLiveDataRegistration id
     * and an unused bit.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeLoadingState((androidx.lifecycle.MutableLiveData<Integer>) o, n2);
            }
            case 1: {
                return this.onChangeProgressVisibility((androidx.lifecycle.MutableLiveData<Integer>) o, n2);
            }
            case 2: {
                return this.onChangeTitleText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 3: {
                return this.onChangeHeaderText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 4: {
                return this.onChangeSubtitleText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 5: {
                return this.onChangeNameText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 6: {
                return this.onChangeLabelText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 7: {
                return this.onChangeFirstNameText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 8: {
                return this.onChangeErrorLayout((EmptyStateBinding) o, n2);
            }
            case 9: {
                return this.onChangeTypeText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 10: {
                return this.onChangeStatusText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 11: {
                return this.onChangeExpiryText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 12: {
                return this.onChangeAddressText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 13: {
                return this.onChangeHintText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 14: {
                return this.onChangeRenewalText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 15: {
                return this.onChangeSearchText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 16: {
                return this.onChangeVisibilityFlag((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 17: {
                return this.onChangeCategoryText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 18: {
                return this.onChangeDescriptionText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 19: {
                return this.onChangeDateText((androidx.lifecycle.MutableLiveData<Integer>) o, n2);
            }
            case 20: {
                return this.onChangeEmailText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 21: {
                return this.onChangeNoteText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            case 22: {
                return this.onChangeCountValue((androidx.lifecycle.MutableLiveData<Integer>) o, n2);
            }
            case 23: {
                return this.onChangeCarText((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }

            case 24: {
                return this.onChangeMembershipNumber((androidx.lifecycle.MutableLiveData<String>) o, n2);
            }
            // Ids outside 0 to 24 are never registered; returning false requests no rebind.
            default: {
                return false;
            }
        }
    }


    /**
     * The included binding gets the same owner, so the LiveData it observes follows the same
     * lifecycle as the LiveData observed here.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x2000000 is part of all 24 read masks, so the next pass re-reads and re-registers every
     * LiveData against the new model. With null, each registration gets null, texts get null and
     * every visibility gets 0.
     */
    @Override
    public void setProfile(@Nullable final ProfileViewModel mProfile) {
        this.mProfile = mProfile;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000000L;
        }
        this.notifyPropertyChanged(61);
        super.requestRebind();
    }


    /**
     * With no view model set the click does nothing. Otherwise each click on saveCardLayout goes to
     * notifySavedCardClicked.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        // The id argument n is not read; this class creates a single OnClickListener, with id 1.
        // The field is read once, so the null check and the call use the same object.
        final ProfileViewModel mProfile = this.mProfile;
        int n2 = 0;
        if (mProfile != null) {
            n2 = 1;
        }
        if (n2 != 0) {
            mProfile.notifySavedCardClicked();
        }
    }


    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets a fresh bit and gets a pass of its own.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProfileViewModel mProfile = this.mProfile;
        // These defaults stay in place when a block is skipped. That is harmless only because each
        // setter below is gated by the same mask as the block that fills its local.
        int errorCodeValue = 0;
        int pageIndexValue = 0;
        int lengthStateValue = 0;
        int statusCodeValue = 0;
        String hintTextValue = null;
        String buttonTextValue = null;
        String messageTextValue = null;
        String actionTextValue = null;
        String titleTextValue = null;
        String cardBrandTextValue = null;
        String placeholderTextValue = null;
        String labelTextValue = null;
        String bankNameTextValue = null;
        String headerTextValue = null;
        String errorTextValue = null;
        String captionTextValue = null;
        String cardLastFourTextValue = null;
        String valueTextValue = null;
        String cardStatusTextValue = null;
        String tipTextValue = null;
        String pageTitleValue = null;
        String subtitleTextValue = null;
        String cardHolderTextValue = null;
        String cardTypeTextValue = null;
        // Each observed live data owns one dirty bit; bit 0x2000000 marks a new view model.
        if ((0x7FFFEFFL & mDirtyFlags) != 0x0L) {
            // The gate above covers bits 0 to 26 except 0x100, so a change from the included
            // layout alone (0x100) skips every read and setter. Each block tests its own bit plus
            // 0x6000000. Example: with only bit 0x1 set, 0x1 & 0x6000001 is non-zero and
            // getErrorCode is re-read, while 0x1 & 0x6000002 is zero and getPageIndex is skipped.
            if ((mDirtyFlags & 0x6000001L) != 0x0L) {
                LiveData errorCode = mProfile != null ? mProfile.getErrorCode() : null;
                // Registering under field id 0 ties later changes of this LiveData to
                // onChangeLoadingState. Passing null, when there is no model, drops the observer
                // held for that id.
                this.updateLiveDataRegistration(0, errorCode);
                // safeUnbox turns a null Integer into 0, so a missing model or an unset value both
                // give 0.
                errorCodeValue = ViewDataBinding.safeUnbox(errorCode != null ? (Integer) errorCode.getValue() : null);
            }
            if ((mDirtyFlags & 0x6000002L) != 0x0L) {
                LiveData pageIndex = mProfile != null ? mProfile.getPageIndex() : null;
                this.updateLiveDataRegistration(1, pageIndex);
                pageIndexValue = ViewDataBinding.safeUnbox(pageIndex != null ? (Integer) pageIndex.getValue() : null);
            }
            if ((mDirtyFlags & 0x6000004L) != 0x0L) {
                LiveData hintText = mProfile != null ? mProfile.getHintText() : null;
                this.updateLiveDataRegistration(2, hintText);
                if (hintText != null) {
                    hintTextValue = (String) hintText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6000008L) != 0x0L) {
                LiveData buttonText = mProfile != null ? mProfile.getButtonText() : null;
                this.updateLiveDataRegistration(3, buttonText);
                if (buttonText != null) {
                    buttonTextValue = (String) buttonText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6000010L) != 0x0L) {
                LiveData messageText = mProfile != null ? mProfile.getMessageText() : null;
                this.updateLiveDataRegistration(4, messageText);
                if (messageText != null) {
                    messageTextValue = (String) messageText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6000020L) != 0x0L) {
                LiveData actionText = mProfile != null ? mProfile.getActionText() : null;
                this.updateLiveDataRegistration(5, actionText);
                if (actionText != null) {
                    actionTextValue = (String) actionText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6000040L) != 0x0L) {
                LiveData titleText = mProfile != null ? mProfile.getTitleText() : null;
                this.updateLiveDataRegistration(6, titleText);
                if (titleText != null) {
                    titleTextValue = (String) titleText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6000080L) != 0x0L) {
                LiveData cardBrandText = mProfile != null ? mProfile.getCardBrandText() : null;
                this.updateLiveDataRegistration(7, cardBrandText);
                if (cardBrandText != null) {
                    cardBrandTextValue = (String) cardBrandText.getValue();
                }
            }
            // Field id 8 has no block here; it belongs to the included error layout, which runs
            // its own pass at the end.
            if ((mDirtyFlags & 0x6000200L) != 0x0L) {
                LiveData placeholderText = mProfile != null ? mProfile.getPlaceholderText() : null;
                this.updateLiveDataRegistration(9, placeholderText);
                if (placeholderText != null) {
                    placeholderTextValue = (String) placeholderText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6000400L) != 0x0L) {
                LiveData labelText = mProfile != null ? mProfile.getLabelText() : null;
                this.updateLiveDataRegistration(10, labelText);
                if (labelText != null) {
                    labelTextValue = (String) labelText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6000800L) != 0x0L) {
                LiveData bankNameText = mProfile != null ? mProfile.getBankNameText() : null;
                this.updateLiveDataRegistration(11, bankNameText);
                if (bankNameText != null) {
                    bankNameTextValue = (String) bankNameText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6001000L) != 0x0L) {
                LiveData headerText = mProfile != null ? mProfile.getHeaderText() : null;
                this.updateLiveDataRegistration(12, headerText);
                if (headerText != null) {
                    headerTextValue = (String) headerText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6002000L) != 0x0L) {
                LiveData errorText = mProfile != null ? mProfile.getErrorText() : null;
                this.updateLiveDataRegistration(13, errorText);
                if (errorText != null) {
                    errorTextValue = (String) errorText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6004000L) != 0x0L) {
                LiveData captionText = mProfile != null ? mProfile.getCaptionText() : null;
                this.updateLiveDataRegistration(14, captionText);
                if (captionText != null) {
                    captionTextValue = (String) captionText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6008000L) != 0x0L) {
                LiveData cardLastFourText = mProfile != null ? mProfile.getCardLastFourText() : null;
                this.updateLiveDataRegistration(15, cardLastFourText);
                if (cardLastFourText != null) {
                    cardLastFourTextValue = (String) cardLastFourText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6010000L) != 0x0L) {
                LiveData valueText = mProfile != null ? mProfile.getValueText() : null;
                this.updateLiveDataRegistration(16, valueText);
                if (valueText != null) {
                    valueTextValue = (String) valueText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6020000L) != 0x0L) {
                LiveData cardStatusText = mProfile != null ? mProfile.getCardStatusText() : null;
                this.updateLiveDataRegistration(17, cardStatusText);
                if (cardStatusText != null) {
                    cardStatusTextValue = (String) cardStatusText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6040000L) != 0x0L) {
                LiveData tipText = mProfile != null ? mProfile.getTipText() : null;
                this.updateLiveDataRegistration(18, tipText);
                if (tipText != null) {
                    tipTextValue = (String) tipText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6080000L) != 0x0L) {
                LiveData lengthState = mProfile != null ? mProfile.getLengthState() : null;
                this.updateLiveDataRegistration(19, lengthState);
                // Example: a LiveData holding null yields 0, which setVisibility treats as
                // View.VISIBLE.
                lengthStateValue = ViewDataBinding.safeUnbox(lengthState != null ? (Integer) lengthState.getValue() : null);
            }
            if ((mDirtyFlags & 0x6100000L) != 0x0L) {
                LiveData pageTitle = mProfile != null ? mProfile.getPageTitle() : null;
                this.updateLiveDataRegistration(20, pageTitle);
                if (pageTitle != null) {
                    pageTitleValue = (String) pageTitle.getValue();
                }
            }
            if ((mDirtyFlags & 0x6200000L) != 0x0L) {
                LiveData subtitleText = mProfile != null ? mProfile.getSubtitleText() : null;
                this.updateLiveDataRegistration(21, subtitleText);
                if (subtitleText != null) {
                    subtitleTextValue = (String) subtitleText.getValue();
                }
            }
            if ((mDirtyFlags & 0x6400000L) != 0x0L) {
                LiveData statusCode = mProfile != null ? mProfile.getStatusCode() : null;
                this.updateLiveDataRegistration(22, statusCode);
                statusCodeValue = ViewDataBinding.safeUnbox(statusCode != null ? (Integer) statusCode.getValue() : null);
            }
            if ((mDirtyFlags & 0x6800000L) != 0x0L) {
                LiveData cardHolderText = mProfile != null ? mProfile.getCardHolderText() : null;
                this.updateLiveDataRegistration(23, cardHolderText);
                if (cardHolderText != null) {
                    cardHolderTextValue = (String) cardHolderText.getValue();
                }
            }
            if ((mDirtyFlags & 0x7000000L) != 0x0L) {
                LiveData cardTypeText = mProfile != null ? mProfile.getCardTypeText() : null;
                this.updateLiveDataRegistration(24, cardTypeText);
                if (cardTypeText != null) {
                    cardTypeTextValue = (String) cardTypeText.getValue();
                }
            }
        }
        // Texts are pushed through TextViewBindingAdapter.setText, which skips a value equal to
        // the current text. A null value leaves the TextView showing no text.
        if ((mDirtyFlags & 0x6100000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.pageTitleLabel, pageTitleValue);
        }
        if ((mDirtyFlags & 0x6000008L) != 0x0L) {
            TextViewBindingAdapter.setText(this.buttonLabel, buttonTextValue);
        }
        if ((mDirtyFlags & 0x6000010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.employerNameValue, messageTextValue);
        }
        if ((mDirtyFlags & 0x6200000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleTextValue);
        }
        if ((mDirtyFlags & 0x6004000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.golfMemberShipExpiryValue, captionTextValue);
        }
        if ((mDirtyFlags & 0x6000200L) != 0x0L) {
            TextViewBindingAdapter.setText(this.golfMemberShipNumberValue, placeholderTextValue);
        }
        if ((mDirtyFlags & 0x6001000L) != 0x0L) {
            // The getHeaderText string goes to the static ProfileViewModel.loadImage together with
            // imageProfile, not to a text setter.
            ProfileViewModel.loadImage(this.imageProfile, headerTextValue);
        }
        if ((mDirtyFlags & 0x6400000L) != 0x0L) {
            // The Integer from the view model is passed straight to setVisibility, which expects
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            this.progressLayout.setVisibility(statusCodeValue);
        }
        if ((mDirtyFlags & 0x6800000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, cardHolderTextValue);
        }
        if ((mDirtyFlags & 0x6000800L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, bankNameTextValue);
        }
        if ((mDirtyFlags & 0x7000000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.dateText, cardTypeTextValue);
        }
        if ((mDirtyFlags & 0x6000080L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, cardBrandTextValue);
        }
        if ((mDirtyFlags & 0x6008000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.typeText, cardLastFourTextValue);
        }
        if ((mDirtyFlags & 0x6020000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.statusText, cardStatusTextValue);
        }
        if ((mDirtyFlags & 0x6000001L) != 0x0L) {
            this.renewalLayout.setVisibility(errorCodeValue);
        }
        if ((mDirtyFlags & 0x6080000L) != 0x0L) {
            this.errorLayoutContainer.setVisibility(lengthStateValue);
        }
        if ((mDirtyFlags & 0x6000020L) != 0x0L) {
            TextViewBindingAdapter.setText(this.memberShipCategoryValue, actionTextValue);
        }
        if ((mDirtyFlags & 0x6040000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.memberShipTypeValue, tipTextValue);
        }
        if ((mDirtyFlags & 0x6000004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.hintLabel, hintTextValue);
        }
        if ((mDirtyFlags & 0x6000040L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleLabel, titleTextValue);
        }
        if ((mDirtyFlags & 0x6000002L) != 0x0L) {
            this.pageIndicatorLayout.setVisibility(pageIndexValue);
        }
        if ((mDirtyFlags & 0x6000400L) != 0x0L) {
            TextViewBindingAdapter.setText(this.labelView, labelTextValue);
        }
        if ((mDirtyFlags & 0x6010000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.renewelDateValue, valueTextValue);
        }
        // Only the invalidate bit attaches the listener; a new view model does not need it again,
        // because onItemClick reads mProfile at click time.
        if ((mDirtyFlags & 0x4000000L) != 0x0L) {
            this.saveCardLayout.setOnClickListener(this.clickCallback);
        }
        if ((mDirtyFlags & 0x6002000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.errorLabel, errorTextValue);
        }
        // Runs the included binding's own pass at the end of every pass of this one, whatever bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }
    /**
     * Pending work exists if any bit is set here or the included binding has work of its own. The
     * lock is released before the included binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every variable id is refused, so the view model reaches this binding only through
     * setProfile.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
