/*
 * Connects one screen's layout to two view models and keeps its title, banner text and eight
 * visibility states in step with the LiveData values those models expose. Each value is read from
 * a cart model of type TeeTimeBookingViewModel2 when one is set, and otherwise from a cart
 * presenter of type CartViewModel2. A long bit mask records what has changed. The setters, the
 * LiveData change callbacks and invalidateAll only set bits and ask for a rebind, and
 * executeBindings later takes those bits, chooses a source for each value, reads it and writes
 * only the views whose inputs changed. Five included layouts get their own bindings, which are
 * invalidated, given the lifecycle owner, run and checked for pending work together with this one.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.welriza.viya.teetime.viewmodel.CartViewModel2;
import com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel2;

/**
 * Fills in the view and model fields declared by the parent CalendarScheduleBinding, and tracks
 * change through the single flag word mDirtyFlags.
 */
public class FindAvailabilityMemberLayoutBinding extends CalendarScheduleBinding  {

    /**
     * Describes which included layouts sit inside which parent views, so that mapBindings can
     * build a child binding for each of them.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // There are 48 binding slots: 0 to 12 for tagged views, 13 to 17 for included layouts and
        // 18 to 47 for views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(48);
        // Each call names the parent slot, the layout tag, the slot that will receive the child
        // binding, and the layout resource. Here the child at slot 13 is placed inside the root
        // view in slot 0.
        INCLUDES.setIncludes(
                0,
                new String[] {"dots_toolbar_layout"},
                new int[] {13},
                new int[] {com.wasl.viya.app.R.layout.dots_toolbar_layout});
        INCLUDES.setIncludes(
                2,
                new String[] {"modify_layout"},
                new int[] {14},
                new int[] {com.wasl.viya.app.R.layout.modify_layout});
        INCLUDES.setIncludes(
                3,
                new String[] {"item_club_slider"},
                new int[] {15},
                new int[] {com.wasl.viya.app.R.layout.item_club_slider});
        INCLUDES.setIncludes(
                11,
                new String[] {"error_layout"},
                new int[] {16},
                new int[] {com.wasl.viya.app.R.layout.error_layout});
        INCLUDES.setIncludes(
                12,
                new String[] {"membership_renew_bottomsheet"},
                new int[] {17},
                new int[] {com.wasl.viya.app.R.layout.membership_renew_bottomsheet});
        // Maps view ids to slots 18 to 47. These views have no bound expression, so they are only
        // looked up so that the constructor can pass them to the parent class.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.wasl.viya.app.R.id.vp_slider, 18);
        VIEW_IDS.put(com.wasl.viya.app.R.id.ll_dots, 19);
        VIEW_IDS.put(com.wasl.viya.app.R.id.golf_club_recycler, 20);
        VIEW_IDS.put(com.wasl.viya.app.R.id.playerSelection, 21);
        VIEW_IDS.put(com.wasl.viya.app.R.id.playersLayout, 22);
        VIEW_IDS.put(com.wasl.viya.app.R.id.textNumPlayers, 23);
        VIEW_IDS.put(com.wasl.viya.app.R.id.num_players_recyclerview, 24);
        VIEW_IDS.put(com.wasl.viya.app.R.id.view, 25);
        VIEW_IDS.put(com.wasl.viya.app.R.id.textNumHoles, 26);
        VIEW_IDS.put(com.wasl.viya.app.R.id.num_holes_recyclerview, 27);
        VIEW_IDS.put(com.wasl.viya.app.R.id.month_layout, 28);
        VIEW_IDS.put(com.wasl.viya.app.R.id.preffered_date_text, 29);
        VIEW_IDS.put(com.wasl.viya.app.R.id.calendarViewMonth, 30);
        VIEW_IDS.put(com.wasl.viya.app.R.id.calendarViewDay, 31);
        VIEW_IDS.put(com.wasl.viya.app.R.id.timeSlotError, 32);
        VIEW_IDS.put(com.wasl.viya.app.R.id.preffered_time_text, 33);
        VIEW_IDS.put(com.wasl.viya.app.R.id.timerLayout, 34);
        VIEW_IDS.put(com.wasl.viya.app.R.id.time_info, 35);
        VIEW_IDS.put(com.wasl.viya.app.R.id.hourLoopView, 36);
        VIEW_IDS.put(com.wasl.viya.app.R.id.minLoopView, 37);
        VIEW_IDS.put(com.wasl.viya.app.R.id.peekViewLayout, 38);
        VIEW_IDS.put(com.wasl.viya.app.R.id.peekShadow, 39);
        VIEW_IDS.put(com.wasl.viya.app.R.id.layoutCartSelection, 40);
        VIEW_IDS.put(com.wasl.viya.app.R.id.layoutFindAvailabilty, 41);
        VIEW_IDS.put(com.wasl.viya.app.R.id.findAvailabilityProgress, 42);
        VIEW_IDS.put(com.wasl.viya.app.R.id.buttonFindAvailability, 43);
        VIEW_IDS.put(com.wasl.viya.app.R.id.layoutViewSelection, 44);
        VIEW_IDS.put(com.wasl.viya.app.R.id.cart_count, 45);
        VIEW_IDS.put(com.wasl.viya.app.R.id.btViewSelection, 46);
        VIEW_IDS.put(com.wasl.viya.app.R.id.shadow_view, 47);
    }
    /**
     * Bits 0 to 22 mark changes to observed fields and match the local field ids in onFieldChange.
     * Bit 23 marks a new cart presenter, bit 24 a new cart model and bit 25 a full invalidate.
     * executeBindings adds bits 26 to 43 to a local copy only. The starting value of -1 is
     * replaced by invalidateAll, which the constructor calls.
     */
    private long mDirtyFlags = -1L;
    /**
     * The view in slot 8, which this class holds itself instead of passing it to the parent
     * constructor.
     */
    @NonNull
    private final LinearLayout bodyLayout;

    /**
     * Lets mapBindings walk the inflated tree, using INCLUDES and VIEW_IDS, and fill a 48-element
     * array. That array then goes to the private constructor.
     */
    public FindAvailabilityMemberLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, INCLUDES, VIEW_IDS));
    }
    /**
     * The 23 passed to the parent is the number of observable local fields, ids 0 to 22, which
     * matches the cases handled in onFieldChange. Each array element is cast to the type its slot
     * is known to hold, so the order of the arguments must match the parent constructor exactly.
     */
    private FindAvailabilityMemberLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
                , (com.welriza.viya.databinding.MembershipRenewBottomsheetBinding) bindings[17]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[46]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[43]
                , (com.tt.util.horizontalcalendar.HorizontalCalendarView) bindings[31]
                , (com.tt.util.horizontalcalendar.HorizontalCalendarView) bindings[30]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[16]
                , (android.widget.ProgressBar) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.ProgressBar) bindings[9]
                , (com.tt.util.timewheel.LoopView) bindings[36]
                , (com.welriza.viya.databinding.ImageLabelBinding) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.RelativeLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[19]
                , (com.tt.util.timewheel.LoopView) bindings[37]
                , (com.welriza.viya.databinding.ConstraintTextBinding) bindings[14]
                , (android.widget.LinearLayout) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.view.View) bindings[39]
                , (android.widget.FrameLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[29]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[33]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.FrameLayout) bindings[10]
                , (android.view.View) bindings[47]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[26]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[23]
                , (android.widget.ImageView) bindings[35]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[32]
                , (android.widget.LinearLayout) bindings[34]
                , (com.welriza.viya.databinding.DotsToolbarLayoutBinding) bindings[13]
                , (android.view.View) bindings[25]
                , (androidx.viewpager.widget.ViewPager) bindings[18]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                );
        // Registers each included binding as a child, so that changes inside it come back through
        // onFieldChange under its own local id (for this one, 17).
        setContainedBinding(this.membershipRenewBottomsheet);
        // Clears the marker tag that the layout used so mapBindings could find this view. After
        // this the view's tag is free for other use.
        this.titleText.setTag(null);
        this.modifyContainer.setTag(null);
        this.errorContainer.setTag(null);
        setContainedBinding(this.emptyState);
        this.contentContainer.setTag(null);
        this.sliderContainer.setTag(null);
        this.loadingProgress.setTag(null);
        setContainedBinding(this.bottomBar);
        this.membershipContainer.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[8];
        this.bodyLayout.setTag(null);
        setContainedBinding(this.modifyLayout);
        this.scrollArea.setTag(null);
        this.refreshBar.setTag(null);
        this.emptyFrame.setTag(null);
        this.shimmerView.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.bannerText.setTag(null);
        // Links this binding to the root view, so that it can be looked up again from that view.
        setRootTag(root);
        // Sets bit 25 before any model is given. The first executeBindings pass therefore resolves
        // all nine bound values, and with no models those values come out as null text and a
        // visibility of 0.
        invalidateAll();
    }

    /**
     * Marks everything as stale, both here and in the five included bindings, and then schedules a
     * single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it drops any pending bits and leaves only bit
                // 25. Bit 25 is included in all nine group masks of executeBindings, so nothing is
                // missed.
                mDirtyFlags = 0x2000000L;
        }
        // Child bindings keep their own flags, so each one must be invalidated here as well.
        // Otherwise the executeBindingsOn calls at the end of executeBindings would find them with
        // nothing to do.
        toolbarLayout.invalidateAll();
        modifyLayout.invalidateAll();
        bottomBar.invalidateAll();
        emptyState.invalidateAll();
        membershipRenewBottomsheet.invalidateAll();
        requestRebind();
    }

    /**
     * Each handler below follows the same pattern. It accepts only a whole-object change, sets one
     * bit under the lock and returns true, which tells the base class that a rebind is needed.
     */
    private boolean onChangeMembershipRenew(com.welriza.viya.databinding.MembershipRenewBottomsheetBinding MembershipRenew, int fieldId) {
        // Notifications about a specific property id are ignored. Only BR._all, which is what
        // LiveData and child bindings send, marks this value as dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 17 is in none of the nine group masks in executeBindings. A change here causes a
            // rebind pass, and the child's own bindings then run through executeBindingsOn.
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }
    private boolean onChangeEmptyState(com.welriza.viya.databinding.EmptyStateBinding EmptyState, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * The model title uses bit 0x80 and the presenter title (local id 0) uses bit 0x1. Both fall
     * in the title group mask 0x3800081, so a change to either one updates titleText.
     */
    private boolean onChangeCartModelTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * For example, when the model's titleVisibility changes, bit 0x20 is set. Mask 0x3c00020 then
     * matches, and if the cart model is present the next pass reads only that value again and
     * calls setVisibility on titleText.
     */
    private boolean onChangeCartModelTitleVisibility(androidx.lifecycle.MutableLiveData<Integer> TitleVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeCartModelErrorVisibility(androidx.lifecycle.MutableLiveData<Integer> ErrorVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }
    private boolean onChangeCartModelLoadingVisibility(androidx.lifecycle.MutableLiveData<Integer> LoadingVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeCartModelContentVisibility(androidx.lifecycle.MutableLiveData<Integer> ContentVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeCartModelRefreshVisibility(androidx.lifecycle.MutableLiveData<Integer> RefreshVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeCartModelEmptyVisibility(androidx.lifecycle.MutableLiveData<Integer> EmptyVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }
    private boolean onChangeCartModelShimmerVisibility(androidx.lifecycle.MutableLiveData<Integer> ShimmerVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeCartModelBanner(androidx.lifecycle.MutableLiveData<String> Banner, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    /**
     * This is set only if the presenter's title LiveData was registered, which happens only in a
     * pass where the cart model was null.
     */
    private boolean onChangeCartPresenterTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeCartPresenterTitleVisibility(androidx.lifecycle.MutableLiveData<Integer> TitleVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        return true;
    }
    private boolean onChangeCartPresenterErrorVisibility(androidx.lifecycle.MutableLiveData<Integer> ErrorVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    private boolean onChangeCartPresenterLoadingVisibility(androidx.lifecycle.MutableLiveData<Integer> LoadingVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeCartPresenterContentVisibility(androidx.lifecycle.MutableLiveData<Integer> ContentVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        return true;
    }
    private boolean onChangeCartPresenterRefreshVisibility(androidx.lifecycle.MutableLiveData<Integer> RefreshVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        return true;
    }
    private boolean onChangeCartPresenterEmptyVisibility(androidx.lifecycle.MutableLiveData<Integer> EmptyVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeCartPresenterShimmerVisibility(androidx.lifecycle.MutableLiveData<Integer> ShimmerVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    private boolean onChangeCartPresenterBanner(androidx.lifecycle.MutableLiveData<String> Banner, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        return true;
    }
    /**
     * Bit 0x4 belongs to an included layout, not to a value of this binding, so no group in
     * executeBindings reads it. It just causes a pass in which the child binding is run.
     */
    private boolean onChangeBottomBar(com.welriza.viya.databinding.ImageLabelBinding BottomBar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeModifyLayout(com.welriza.viya.databinding.ConstraintTextBinding ModifyLayout, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeToolbar(com.welriza.viya.databinding.DotsToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * The base class calls this when an observed LiveData or child binding changes. localFieldId
     * is the id given to updateLiveDataRegistration or assigned to the child, and it selects the
     * handler that sets the matching dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, id 12 is the model banner. onChangeCartModelBanner sets 0x1000, and in the
        // next pass mask 0x3a01000 matches, so only the banner text is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeCartPresenterTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCartModelShimmerVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeBottomBar((com.welriza.viya.databinding.ImageLabelBinding) object, fieldId);
            case 3 :
                return onChangeModifyLayout((com.welriza.viya.databinding.ConstraintTextBinding) object, fieldId);
            case 4 :
                return onChangeCartModelContentVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeCartModelTitleVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeCartPresenterEmptyVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeCartModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeCartModelLoadingVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeEmptyState((com.welriza.viya.databinding.EmptyStateBinding) object, fieldId);
            case 10 :
                return onChangeCartPresenterLoadingVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeCartModelRefreshVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeCartModelBanner((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeToolbar((com.welriza.viya.databinding.DotsToolbarLayoutBinding) object, fieldId);
            case 14 :
                return onChangeCartPresenterShimmerVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 15 :
                return onChangeCartPresenterErrorVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeCartModelErrorVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 17 :
                return onChangeMembershipRenew((com.welriza.viya.databinding.MembershipRenewBottomsheetBinding) object, fieldId);
            case 18 :
                return onChangeCartModelEmptyVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 19 :
                return onChangeCartPresenterContentVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 20 :
                return onChangeCartPresenterRefreshVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 21 :
                return onChangeCartPresenterBanner((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangeCartPresenterTitleVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        // Ids outside 0 to 22 cause no rebind.
        return false;
    }

    /**
     * Observers registered with updateLiveDataRegistration deliver changes only when a lifecycle
     * owner is set. Passing the owner down lets the included layouts observe their LiveData on the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        modifyLayout.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        membershipRenewBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This class accepts no variable id through the generic setter, so it always returns false.
     * Models must be passed through setCartModel and setCartPresenter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Stores the model, marks bit 24 (which is in all nine group masks) and schedules a rebind, so
     * every bound value picks a source again. Passing null makes all values fall back to the cart
     * presenter.
     */
    @Override
    public void setCartModel(@Nullable TeeTimeBookingViewModel2 CartModel) {
        this.cartModel = CartModel;
        synchronized(this) {
            // The lock keeps this OR from losing bits when executeBindings takes and clears the
            // flags at the same moment.
            mDirtyFlags |= 0x1000000L;
        }
        // Tells property listeners on this binding that the cart model has changed, before the
        // rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Marks bit 23, which is also in every group mask. Replacing the presenter therefore causes
     * all nine values to be evaluated again, even though the values only come from the presenter
     * while the cart model is null.
     */
    @Override
    public void setCartPresenter(@Nullable CartViewModel2 CartPresenter) {
        this.cartPresenter = CartPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Runs on a scheduled rebind. It turns the dirty bits into per-value work, reads the current
     * LiveData values from the chosen model, writes the affected views and then runs the included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a copy of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CartViewModel2 cartPresenter = this.cartPresenter;
        TeeTimeBookingViewModel2 cartModel = this.cartModel;
        // Without a cart model every value is taken from the cart presenter instead.
        boolean cartModelIsNull;
        // 0x3fdddf3 is the union of the nine group masks, that is, every field bit except the five
        // child-binding bits. If it does not match, no value needs a source chosen.
        if ((dirtyFlags & 0x3fdddf3L) != 0L) {
            cartModelIsNull = cartModel == null;
            // Each block checks one group mask (the two field bits for that value, plus bits 23 to
            // 25) and records the source in a spare high bit: the lower bit of each pair for the
            // model and the higher bit for the presenter. For example, with invalidateAll and a
            // null cart model, bit 0x8000000 is set here and the presenter's titleVisibility is
            // read below.
            if ((dirtyFlags & 0x3c00020L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3880010L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3818000L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x3800500L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3a01000L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x3840040L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x3804002L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x3900800L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x3800081L) != 0L) {
                if (cartModelIsNull) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        } else {
            // This default is never used for a choice, because every group mask lies inside the
            // outer mask. A value is only resolved when that test passed and the null check was
            // made.
            cartModelIsNull = false;
        }

        // Each model read happens only when its "use model" bit was set above. It also moves the
        // LiveData observer for that local id to the current object, or removes it when the model
        // is null.
        Integer cartModelShimmerVisibility = null;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            LiveData<Integer> shimmerVisibilityData = cartModel != null ? cartModel.shimmerVisibility : null;
            // Registering under local id 1 routes later changes of this LiveData to case 1 of
            // onFieldChange.
            updateLiveDataRegistration(1, shimmerVisibilityData);
            if (shimmerVisibilityData != null) {
                cartModelShimmerVisibility = shimmerVisibilityData.getValue();
            }
        }
        Integer cartModelContentVisibility = null;
        if ((dirtyFlags & 0x10000000L) != 0L) {
            LiveData<Integer> contentVisibilityData = cartModel != null ? cartModel.contentVisibility : null;
            updateLiveDataRegistration(4, contentVisibilityData);
            if (contentVisibilityData != null) {
                cartModelContentVisibility = contentVisibilityData.getValue();
            }
        }
        Integer cartModelTitleVisibility = null;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData<Integer> titleVisibilityData = cartModel != null ? cartModel.titleVisibility : null;
            updateLiveDataRegistration(5, titleVisibilityData);
            if (titleVisibilityData != null) {
                cartModelTitleVisibility = titleVisibilityData.getValue();
            }
        }
        String cartModelTitle = null;
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            LiveData<String> titleData = cartModel != null ? cartModel.title : null;
            updateLiveDataRegistration(7, titleData);
            if (titleData != null) {
                cartModelTitle = titleData.getValue();
            }
        }
        Integer cartModelLoadingVisibility = null;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            LiveData<Integer> loadingVisibilityData = cartModel != null ? cartModel.loadingVisibility : null;
            updateLiveDataRegistration(8, loadingVisibilityData);
            if (loadingVisibilityData != null) {
                cartModelLoadingVisibility = loadingVisibilityData.getValue();
            }
        }
        Integer cartModelRefreshVisibility = null;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            LiveData<Integer> refreshVisibilityData = cartModel != null ? cartModel.refreshVisibility : null;
            updateLiveDataRegistration(11, refreshVisibilityData);
            if (refreshVisibilityData != null) {
                cartModelRefreshVisibility = refreshVisibilityData.getValue();
            }
        }
        String cartModelBanner = null;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            LiveData<String> bannerData = cartModel != null ? cartModel.banner : null;
            updateLiveDataRegistration(12, bannerData);
            if (bannerData != null) {
                cartModelBanner = bannerData.getValue();
            }
        }

        String cartPresenterTitle = null;
        Integer cartPresenterEmptyVisibility = null;
        Integer cartPresenterLoadingVisibility = null;
        Integer cartPresenterShimmerVisibility = null;
        Integer cartPresenterErrorVisibility = null;
        Integer cartPresenterContentVisibility = null;
        Integer cartPresenterRefreshVisibility = null;
        String cartPresenterBanner = null;
        Integer cartPresenterTitleVisibility = null;
        // 0xaaaa8000000 combines the nine "use presenter" bits, so the presenter is not touched at
        // all unless at least one value falls back to it.
        if ((dirtyFlags & 0xaaaa8000000L) != 0L) {
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                // A null presenter (when the model is also null) registers nothing and leaves the
                // value null.
                LiveData<String> titleData = cartPresenter != null ? cartPresenter.title : null;
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    cartPresenterTitle = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                LiveData<Integer> emptyVisibilityData = cartPresenter != null ? cartPresenter.emptyVisibility : null;
                updateLiveDataRegistration(6, emptyVisibilityData);
                if (emptyVisibilityData != null) {
                    cartPresenterEmptyVisibility = emptyVisibilityData.getValue();
                }
            }
            if ((dirtyFlags & 0x200000000L) != 0L) {
                LiveData<Integer> loadingVisibilityData = cartPresenter != null ? cartPresenter.loadingVisibility : null;
                updateLiveDataRegistration(10, loadingVisibilityData);
                if (loadingVisibilityData != null) {
                    cartPresenterLoadingVisibility = loadingVisibilityData.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                LiveData<Integer> shimmerVisibilityData = cartPresenter != null ? cartPresenter.shimmerVisibility : null;
                updateLiveDataRegistration(14, shimmerVisibilityData);
                if (shimmerVisibilityData != null) {
                    cartPresenterShimmerVisibility = shimmerVisibilityData.getValue();
                }
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                LiveData<Integer> errorVisibilityData = cartPresenter != null ? cartPresenter.errorVisibility : null;
                updateLiveDataRegistration(15, errorVisibilityData);
                if (errorVisibilityData != null) {
                    cartPresenterErrorVisibility = errorVisibilityData.getValue();
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                LiveData<Integer> contentVisibilityData = cartPresenter != null ? cartPresenter.contentVisibility : null;
                updateLiveDataRegistration(19, contentVisibilityData);
                if (contentVisibilityData != null) {
                    cartPresenterContentVisibility = contentVisibilityData.getValue();
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                LiveData<Integer> refreshVisibilityData = cartPresenter != null ? cartPresenter.refreshVisibility : null;
                updateLiveDataRegistration(20, refreshVisibilityData);
                if (refreshVisibilityData != null) {
                    cartPresenterRefreshVisibility = refreshVisibilityData.getValue();
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                LiveData<String> bannerData = cartPresenter != null ? cartPresenter.banner : null;
                updateLiveDataRegistration(21, bannerData);
                if (bannerData != null) {
                    cartPresenterBanner = bannerData.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                LiveData<Integer> titleVisibilityData = cartPresenter != null ? cartPresenter.titleVisibility : null;
                updateLiveDataRegistration(22, titleVisibilityData);
                if (titleVisibilityData != null) {
                    cartPresenterTitleVisibility = titleVisibilityData.getValue();
                }
            }
        }

        // The model's error and empty visibilities are read here, after the presenter block. The
        // order has no effect, since every read only depends on its own bit.
        Integer cartModelErrorVisibility = null;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            LiveData<Integer> errorVisibilityData = cartModel != null ? cartModel.errorVisibility : null;
            updateLiveDataRegistration(16, errorVisibilityData);
            if (errorVisibilityData != null) {
                cartModelErrorVisibility = errorVisibilityData.getValue();
            }
        }
        Integer cartModelEmptyVisibility = null;
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            LiveData<Integer> emptyVisibilityData = cartModel != null ? cartModel.emptyVisibility : null;
            updateLiveDataRegistration(18, emptyVisibilityData);
            if (emptyVisibilityData != null) {
                cartModelEmptyVisibility = emptyVisibilityData.getValue();
            }
        }

        // Values are resolved only for groups whose mask matches the original flags. The source
        // bits set earlier decide which local value is filled in, and cartModelIsNull picks the
        // same side again here.
        long titleVisibilityFlags = dirtyFlags & 0x3c00020L;
        // safeUnbox turns a null Integer into 0. So a missing model, a missing LiveData or a
        // LiveData with no value yet all give 0, which setVisibility treats as VISIBLE.
        int titleVisibility = titleVisibilityFlags != 0L
                ? safeUnbox(cartModelIsNull ? cartPresenterTitleVisibility : cartModelTitleVisibility) : 0;
        long contentVisibilityFlags = dirtyFlags & 0x3880010L;
        int contentVisibility = contentVisibilityFlags != 0L
                ? safeUnbox(cartModelIsNull ? cartPresenterContentVisibility : cartModelContentVisibility) : 0;
        long errorVisibilityFlags = dirtyFlags & 0x3818000L;
        int errorVisibility = errorVisibilityFlags != 0L
                ? safeUnbox(cartModelIsNull ? cartPresenterErrorVisibility : cartModelErrorVisibility) : 0;
        long loadingVisibilityFlags = dirtyFlags & 0x3800500L;
        int loadingVisibility = loadingVisibilityFlags != 0L
                ? safeUnbox(cartModelIsNull ? cartPresenterLoadingVisibility : cartModelLoadingVisibility) : 0;
        // The banner and title are strings, so they are not unboxed. A null value is passed on as
        // it is to setText.
        long bannerFlags = dirtyFlags & 0x3a01000L;
        String banner;
        if (bannerFlags != 0L) {
            banner = cartModelIsNull ? cartPresenterBanner : cartModelBanner;
        } else {
            banner = null;
        }
        long emptyVisibilityFlags = dirtyFlags & 0x3840040L;
        int emptyVisibility = emptyVisibilityFlags != 0L
                ? safeUnbox(cartModelIsNull ? cartPresenterEmptyVisibility : cartModelEmptyVisibility) : 0;
        long shimmerVisibilityFlags = dirtyFlags & 0x3804002L;
        int shimmerVisibility = shimmerVisibilityFlags != 0L
                ? safeUnbox(cartModelIsNull ? cartPresenterShimmerVisibility : cartModelShimmerVisibility) : 0;
        long refreshVisibilityFlags = dirtyFlags & 0x3900800L;
        int refreshVisibility = refreshVisibilityFlags != 0L
                ? safeUnbox(cartModelIsNull ? cartPresenterRefreshVisibility : cartModelRefreshVisibility) : 0;
        long titleFlags = dirtyFlags & 0x3800081L;
        String title;
        if (titleFlags != 0L) {
            title = cartModelIsNull ? cartPresenterTitle : cartModelTitle;
        } else {
            title = null;
        }

        // Each view is written only when its group changed. A value left at its default from an
        // untouched group never reaches a view.
        if (titleFlags != 0L) {
            // The binding adapter is used for setText instead of a direct call, so it can handle
            // null and unchanged text for this view.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (titleVisibilityFlags != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        if (errorVisibilityFlags != 0L) {
            this.errorContainer.setVisibility(errorVisibility);
        }
        if (loadingVisibilityFlags != 0L) {
            this.loadingProgress.setVisibility(loadingVisibility);
        }
        if (contentVisibilityFlags != 0L) {
            this.scrollArea.setVisibility(contentVisibility);
        }
        if (refreshVisibilityFlags != 0L) {
            this.refreshBar.setVisibility(refreshVisibility);
        }
        if (emptyVisibilityFlags != 0L) {
            this.emptyFrame.setVisibility(emptyVisibility);
        }
        if (shimmerVisibilityFlags != 0L) {
            this.shimmerView.setVisibility(shimmerVisibility);
        }
        if (bannerFlags != 0L) {
            TextViewBindingAdapter.setText(this.bannerText, banner);
        }

        // Runs the included layouts' own pending bindings after this layout's views are updated.
        // Each child only does work if its own flags were set.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.modifyLayout);
        executeBindingsOn(this.bottomBar);
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.membershipRenewBottomsheet);
    }
    /**
     * Reports pending work if this binding has any dirty bit, or if any of the five included
     * bindings does. Child flags are checked outside the lock because each child guards its own
     * state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (modifyLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (membershipRenewBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
