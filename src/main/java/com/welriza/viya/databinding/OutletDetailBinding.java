/*
 * Concrete binding for an outlet-detail screen that mirrors LiveData held by an
 * OutletCourseViewModel onto views and writes edits in two text views back into it. Each observed
 * value owns one of fourteen slots. When a slot's LiveData fires, onFieldChange marks its bit in
 * mDirtyFlags and a rebind follows. executeBindings then re-registers and reads only the affected
 * LiveData and updates only the matching views. A new view model or invalidateAll marks
 * everything. Three included layouts have their own bindings, which this class invalidates, gives
 * its lifecycle owner and runs at the end of each pass.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.outlet.result.OutletCourseViewModel;
import com.wasl.viya.app.R;

public class OutletDetailBinding extends ProductDetailBinding3 {

    /**
     * Tells mapBindings which mapped views hold included layouts, so the bindings of those layouts
     * are placed in the array at the given indices.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array indices for views found by id rather than by binding tag. These take
     * indices 16 to 46, after the tagged views 0 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two plain LinearLayouts from array slots 15 and 6 that have no base-class field. Slot 6 is
     * the view that holds both applicable_* includes.
     */
    private final LinearLayout mboundView15;
    private final LinearLayout mboundView6;
    /**
     * Pending-change bits. Bit n for n in 0 to 13 marks observer slot n as changed; for example,
     * slot 8, the title, sets 0x100. 0x4000 means a new view model, 0x8000 means invalidateAll,
     * and 0x10000 and 0x20000 are only set inside executeBindings. Bits 6, 7 and 9 belong to the
     * includes. No branch of executeBindings tests them, so they only keep this binding pending.
     */
    private long mDirtyFlags;
    /**
     * Inverse listener that copies titleText's current text into the view model's title LiveData.
     * It is attached as a text watcher during a pass that carries the invalidateAll bit.
     */
    private InverseBindingListener titleTextListener;
    /**
     * Works like titleTextListener but for subtitleText, writing into getLocationLabel(), the same
     * LiveData that feeds subtitleText.
     */
    private InverseBindingListener subtitleTextListener;

    static {
        // 47 is the total number of mapped views, matching the count passed to mapBindings and the
        // highest index, 46.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // Inside view 6 the time and day layouts are included, and their bindings are stored at
        // indices 17 and 18. The three arrays line up by position.
        sIncludes.setIncludes(6,
                new String[]{
                        "applicable_time_layout",
                        "applicable_day_layout"
                },
                new int[]{
                        17,
                        18
                },
                new int[]{
                        R.layout.applicable_time_layout,
                        R.layout.applicable_day_layout
                }
        );
        // The error layout is included inside view 13, and its binding lands at index 19.
        sIncludes.setIncludes(13,
                new String[]{"error_layout"},
                new int[]{19},
                new int[]{
                        R.layout.error_layout
                }
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backbt_layout, 16);
        sViewsWithIds.put(R.id.linearlayoutParent, 20);
        sViewsWithIds.put(R.id.slider_layout, 21);
        sViewsWithIds.put(R.id.vp_slider, 22);
        sViewsWithIds.put(R.id.ll_dots, 23);
        sViewsWithIds.put(R.id.view_gallery_layout, 24);
        sViewsWithIds.put(R.id.gallery_icon, 25);
        sViewsWithIds.put(R.id.ciew_gallery_text, 26);
        sViewsWithIds.put(R.id.forward_arrow_icon, 27);
        sViewsWithIds.put(R.id.get_update_text, 28);
        sViewsWithIds.put(R.id.backOutletDetailmage, 29);
        sViewsWithIds.put(R.id.bt_call_venue, 30);
        sViewsWithIds.put(R.id.location_layout, 31);
        sViewsWithIds.put(R.id.location_icon, 32);
        sViewsWithIds.put(R.id.about_outlet_head, 33);
        sViewsWithIds.put(R.id.outlet_content_text, 34);
        sViewsWithIds.put(R.id.lable_couponNote, 35);
        sViewsWithIds.put(R.id.outlet_time_layout, 36);
        sViewsWithIds.put(R.id.time_icon, 37);
        sViewsWithIds.put(R.id.day_name_text, 38);
        sViewsWithIds.put(R.id.down_arrow_icon, 39);
        sViewsWithIds.put(R.id.time_list_recycler, 40);
        sViewsWithIds.put(R.id.button_layout, 41);
        sViewsWithIds.put(R.id.bt_book_table, 42);
        sViewsWithIds.put(R.id.bt_menu_items, 43);
        sViewsWithIds.put(R.id.tnc_offer_head, 44);
        sViewsWithIds.put(R.id.webview_terms_condition, 45);
        sViewsWithIds.put(R.id.frame_layout, 46);
    }

    /**
     * mapBindings walks root once and fills a 47-element array with views and included bindings,
     * which the private constructor then unpacks by index.
     */
    public OutletDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        47,
                        OutletDetailBinding.sIncludes,
                        OutletDetailBinding.sViewsWithIds
                )
        );
    }

    private OutletDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 14 is the local field count: one observer slot for each case 0 to 13 in onFieldChange.
        // Each array element is cast to the view type that the base constructor expects at that
        // position.
        super(bindingComponent, root, 14, (RPTextView) array[33], (RPTextView) array[10], (RecyclerView) array[11], (CouponDaysBinding) array[18], (RecyclerListBinding) array[17], (RelativeLayout) array[12], (ImageView) array[29], (View) array[16], (RPTextView) array[42], (ImageView) array[30], (RPTextView) array[43], (LinearLayout) array[41], (RPTextView) array[26], (RPTextView) array[4], (RPTextView) array[3], (RPTextView) array[38], (ImageView) array[39], (RelativeLayout) array[13], (EmptyStateBinding) array[19], (ImageView) array[27], (FrameLayout) array[46], (ImageView) array[25], (RPTextView) array[28], (RPTextView) array[35],
                (RPTextView) array[2], (LinearLayout) array[20], (LinearLayout) array[23], (ImageView) array[32], (ConstraintLayout) array[31], (RPTextView) array[8], (RecyclerView) array[9], (RPTextView) array[34], (RecyclerView) array[5], (ConstraintLayout) array[36], (ConstraintLayout) array[0], (ShimmerFrameLayout) array[14], (ConstraintLayout) array[21], (ImageView) array[37], (RecyclerView) array[40], (RPTextView) array[7], (RPTextView) array[44], (ConstraintLayout) array[1], (ConstraintLayout) array[24], (ViewPager) array[22], (WebView) array[45]);
        this.titleTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The text is read as a String and stored through getTitle() only when both the
                // view model and that LiveData are non-null. Otherwise the edit is dropped.
                final String textString = TextViewBindingAdapter.getTextString(OutletDetailBinding.this.titleText);
                final OutletCourseViewModel viewModel = OutletDetailBinding.this.viewModel;
                boolean notNull = false;
                if (viewModel != null) {
                    notNull = true;
                }
                if (notNull) {
                    final MutableLiveData<String> title = viewModel.getTitle();
                    notNull = false;
                    if (title != null) {
                        notNull = true;
                    }
                    if (notNull) {
                        title.setValue(textString);
                    }
                }
            }
        };
        this.subtitleTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Uses the same null guarding as the title listener. Text typed into subtitleText
                // goes to getLocationLabel().
                final String textString = TextViewBindingAdapter.getTextString(OutletDetailBinding.this.subtitleText);
                final OutletCourseViewModel viewModel = OutletDetailBinding.this.viewModel;
                boolean notNull = false;
                if (viewModel != null) {
                    notNull = true;
                }
                if (notNull) {
                    final MutableLiveData<String> subtitle = viewModel.getLocationLabel();
                    notNull = false;
                    if (subtitle != null) {
                        notNull = true;
                    }
                    if (notNull) {
                        subtitle.setValue(textString);
                    }
                }
            }
        };
        // All bits are set here until invalidateAll, a few lines below, replaces them with 0x8000.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to locate each bound
        // view.
        this.buttonTitleText.setTag(null);
        this.offersRecyclerview.setTag(null);
        // Registers each included binding as a child of this one. errorLayout is registered a few
        // lines further down.
        this.setContainedBinding(this.applicableDayInclude);
        this.setContainedBinding(this.applicableTimeInclude);
        this.backLayout.setTag(null);
        this.couponOutletDetailText.setTag(null);
        this.outletInfoText.setTag(null);
        this.errorContainer.setTag(null);
        this.setContainedBinding(this.errorLayout);
        this.titleText.setTag(null);
        // The two views without a base-class field are taken from the array here, by index.
        this.mboundView15 = (LinearLayout) array[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (LinearLayout) array[6];
        this.mboundView6.setTag(null);
        this.locationText.setTag(null);
        this.outletDetailRecyclerview.setTag(null);
        this.amentiesRecyclerview.setTag(null);
        this.rootLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.updateParentLayout.setTag(null);
        // Attaches this binding to root. invalidateAll then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Slot 6, the applicable day include, sets bit 0x40 only when fieldId is 0, the id under which
     * a whole-object change arrives. Any other id returns false, so no rebind follows. No branch
     * tests this bit; it only keeps the binding pending until the include runs at the end of a
     * pass.
     */
    private boolean onChangeApplicableDayLayout(final CouponDaysBinding couponDaysBinding, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7, the applicable time include, uses bit 0x80 and follows the same rule as the day
     * include.
     */
    private boolean onChangeApplicableTimeLayout(final RecyclerListBinding recyclerListBinding, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 9, the error include, uses bit 0x200 and follows the same rule as the other includes.
     */
    private boolean onChangeErrorLayout(final EmptyStateBinding emptyStateBinding, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 2 (getOfferListVisibility) sets bit 0x4, which on the next pass drives buttonTitleText
     * and offersRecyclerview.
     */
    private boolean onChangeViewModelButtonsVisibility(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 11 (getAddress) sets bit 0x800, which drives the text of outletInfoText.
     */
    private boolean onChangeViewModelOutletInfo(final MutableLiveData<String> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 0 (getStoreInfoVisibility) sets bit 0x1, which drives the visibility of outletInfoText.
     * That view gets its text from slot 11.
     */
    private boolean onChangeViewModelOutletInfoVisibility(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 13 (getEmptyVisibility) sets bit 0x2000, which drives locationText and
     * outletDetailRecyclerview.
     */
    private boolean onChangeViewModelProductsVisibility(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 5 (getBannerUrl) sets bit 0x20, and its string becomes the text of
     * couponOutletDetailText.
     */
    private boolean onChangeViewModelCouponOutletDetail(final MutableLiveData<String> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 1 (getOutletListVisibility) sets bit 0x2, which drives amentiesRecyclerview.
     */
    private boolean onChangeViewModelOutletCoursesVisibility(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 8 (getTitle) sets bit 0x100, which drives the text of titleText.
     */
    private boolean onChangeViewModelTitle(final MutableLiveData<String> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 12 (getErrorVisibility) sets bit 0x1000, which drives errorContainer.
     */
    private boolean onChangeViewModelErrorVisibility(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 10 (getLoadingVisibility) sets bit 0x400, which drives progressLayout through the extra
     * 0x10000/0x20000 step in executeBindings.
     */
    private boolean onChangeViewModelLoadingVisibility(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 3 (getLocationLabel) sets bit 0x8, which drives the text of subtitleText.
     */
    private boolean onChangeViewModelSubtitle(final MutableLiveData<String> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4 (getBookTableVisibility) sets bit 0x10, which drives updateParentLayout.
     */
    private boolean onChangeViewModelTopInfoVisibility(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Replaces all pending bits with 0x8000, which every mask in executeBindings includes. The
     * next pass therefore recomputes every view and re-attaches the text watchers. The includes
     * are invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }
        this.applicableTimeInclude.invalidateAll();
        this.applicableDayInclude.invalidateAll();
        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change from observer slot localFieldId to that slot's handler. The slot numbers
     * match the first argument of each updateLiveDataRegistration call in executeBindings. Unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 13: {
                return this.onChangeViewModelProductsVisibility((MutableLiveData<Integer>) object, fieldId);
            }
            case 12: {
                return this.onChangeViewModelErrorVisibility((MutableLiveData<Integer>) object, fieldId);
            }
            case 11: {
                return this.onChangeViewModelOutletInfo((MutableLiveData<String>) object, fieldId);
            }
            case 10: {
                return this.onChangeViewModelLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
            }
            case 9: {
                return this.onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            }
            case 8: {
                return this.onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return this.onChangeApplicableTimeLayout((RecyclerListBinding) object, fieldId);
            }
            case 6: {
                return this.onChangeApplicableDayLayout((CouponDaysBinding) object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelCouponOutletDetail((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelTopInfoVisibility((MutableLiveData<Integer>) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelButtonsVisibility((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelOutletCoursesVisibility((MutableLiveData<Integer>) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelOutletInfoVisibility((MutableLiveData<Integer>) object, fieldId);
            }
        }
    }

    /**
     * Forwards the owner to the three includes, so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.applicableTimeInclude.setLifecycleOwner(lifecycleOwner);
        this.applicableDayInclude.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 53, the id that setViewModel notifies with, is accepted. The value is
        // cast, so a non-null object of another type throws ClassCastException.
        if (variableId == 53) {
            setViewModel((OutletCourseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final OutletCourseViewModel viewModel) {
        // The view model is stored before 0x4000 is marked, so the next pass re-registers every
        // slot against it. With null, every slot is unregistered and the visibilities fall back to
        // 0.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        // Notifies this binding's property-change listeners under id 53, then schedules
        // executeBindings.
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes a snapshot of the dirty bits and clears them under the lock. A change that arrives
        // mid-pass then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OutletCourseViewModel viewModel = this.viewModel;
        // Each value defaults to 0 or null. A value whose branch does not run keeps its default,
        // but the matching write below uses the same mask, so such a default is never written to a
        // view.
        int outletInfoVisibility = 0;
        int outletCoursesVisibility = 0;
        int buttonsVisibility = 0;
        String subtitle = null;
        int topInfoVisibility = 0;
        String couponOutletDetail = null;
        String title = null;
        String outletInfo = null;
        int errorVisibility = 0;
        int productsVisibility = 0;
        // 0xFD3F covers bits 0 to 5, 8 and 10 to 15: every view-model slot plus 0x4000 and 0x8000.
        // It leaves out the include bits 6, 7 and 9.
        if ((0xFD3FL & mDirtyFlags) != 0L) {
            if ((mDirtyFlags & 0xC400L) != 0L) {
                // picks the dirty bit that decides how the loading visibility is read
                mDirtyFlags |= viewModel == null ? 0x20000L : 0x10000L;
            }
            // Each mask is 0xC000 plus one slot bit, for example 0xC001 for slot 0. The block runs
            // when the view model changed, on invalidateAll, or when that slot's LiveData fired.
            // Re-registering moves the slot's observer onto the current view model's LiveData, or
            // drops it when the view model is null.
            if ((mDirtyFlags & 0xC001L) != 0L) {
                LiveData<Integer> outletInfoVisibilityData = null;
                Integer outletInfoVisibilityValue = null;
                if (viewModel != null) {
                    outletInfoVisibilityData = viewModel.getStoreInfoVisibility();
                }
                this.updateLiveDataRegistration(0, outletInfoVisibilityData);
                if (outletInfoVisibilityData != null) {
                    outletInfoVisibilityValue = outletInfoVisibilityData.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing view model or an unset
                // LiveData yields 0, which is View.VISIBLE.
                outletInfoVisibility = ViewDataBinding.safeUnbox(outletInfoVisibilityValue);
            }
            if ((mDirtyFlags & 0xC002L) != 0L) {
                LiveData<Integer> outletCoursesVisibilityData = null;
                Integer outletCoursesVisibilityValue = null;
                if (viewModel != null) {
                    outletCoursesVisibilityData = viewModel.getOutletListVisibility();
                }
                this.updateLiveDataRegistration(1, outletCoursesVisibilityData);
                if (outletCoursesVisibilityData != null) {
                    outletCoursesVisibilityValue = outletCoursesVisibilityData.getValue();
                }
                outletCoursesVisibility = ViewDataBinding.safeUnbox(outletCoursesVisibilityValue);
            }
            if ((mDirtyFlags & 0xC004L) != 0L) {
                LiveData<Integer> buttonsVisibilityData = null;
                Integer buttonsVisibilityValue = null;
                if (viewModel != null) {
                    buttonsVisibilityData = viewModel.getOfferListVisibility();
                }
                this.updateLiveDataRegistration(2, buttonsVisibilityData);
                if (buttonsVisibilityData != null) {
                    buttonsVisibilityValue = buttonsVisibilityData.getValue();
                }
                buttonsVisibility = ViewDataBinding.safeUnbox(buttonsVisibilityValue);
            }
            if ((mDirtyFlags & 0xC008L) != 0L) {
                LiveData<String> subtitleData = null;
                if (viewModel != null) {
                    subtitleData = viewModel.getLocationLabel();
                }
                this.updateLiveDataRegistration(3, subtitleData);
                // Strings are not unboxed, so a null LiveData value reaches setText as null.
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                }
            }
            if ((mDirtyFlags & 0xC010L) != 0L) {
                LiveData<Integer> topInfoVisibilityData = null;
                Integer topInfoVisibilityValue = null;
                if (viewModel != null) {
                    topInfoVisibilityData = viewModel.getBookTableVisibility();
                }
                this.updateLiveDataRegistration(4, topInfoVisibilityData);
                if (topInfoVisibilityData != null) {
                    topInfoVisibilityValue = topInfoVisibilityData.getValue();
                }
                topInfoVisibility = ViewDataBinding.safeUnbox(topInfoVisibilityValue);
            }
            if ((mDirtyFlags & 0xC020L) != 0L) {
                LiveData<String> couponOutletDetailData = null;
                if (viewModel != null) {
                    couponOutletDetailData = viewModel.getBannerUrl();
                }
                this.updateLiveDataRegistration(5, couponOutletDetailData);
                if (couponOutletDetailData != null) {
                    couponOutletDetail = couponOutletDetailData.getValue();
                }
            }
            if ((mDirtyFlags & 0xC100L) != 0L) {
                LiveData<String> titleData = null;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                }
                this.updateLiveDataRegistration(8, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                }
            }
            if ((mDirtyFlags & 0xC800L) != 0L) {
                LiveData<String> outletInfoData = null;
                if (viewModel != null) {
                    outletInfoData = viewModel.getAddress();
                }
                this.updateLiveDataRegistration(11, outletInfoData);
                if (outletInfoData != null) {
                    outletInfo = outletInfoData.getValue();
                }
            }
            // 0xD000 is 0xC000 plus bit 0x1000 for slot 12. The 0xE000 mask below likewise adds
            // 0x2000 for slot 13.
            if ((mDirtyFlags & 0xD000L) != 0L) {
                LiveData<Integer> errorVisibilityData = null;
                Integer errorVisibilityValue = null;
                if (viewModel != null) {
                    errorVisibilityData = viewModel.getErrorVisibility();
                }
                this.updateLiveDataRegistration(12, errorVisibilityData);
                if (errorVisibilityData != null) {
                    errorVisibilityValue = errorVisibilityData.getValue();
                }
                errorVisibility = ViewDataBinding.safeUnbox(errorVisibilityValue);
            }
            if ((mDirtyFlags & 0xE000L) != 0L) {
                LiveData<Integer> productsVisibilityData = null;
                Integer productsVisibilityValue = null;
                if (viewModel != null) {
                    productsVisibilityData = viewModel.getEmptyVisibility();
                }
                this.updateLiveDataRegistration(13, productsVisibilityData);
                if (productsVisibilityData != null) {
                    productsVisibilityValue = productsVisibilityData.getValue();
                }
                productsVisibility = ViewDataBinding.safeUnbox(productsVisibilityValue);
            }
        }
        // The loading value is read in its own block keyed on 0x30000. One of those bits is set
        // above exactly when 0xC400 is dirty. Example: only slot 10 fires, giving 0x400; the view
        // model is non-null, so 0x10000 is added and the LiveData is read.
        Integer loadingVisibilityValue = null;
        if ((mDirtyFlags & 0x30000L) != 0L) {
            LiveData<Integer> loadingVisibilityData = null;
            if (viewModel != null) {
                loadingVisibilityData = viewModel.getLoadingVisibility();
            }
            this.updateLiveDataRegistration(10, loadingVisibilityData);
            if (loadingVisibilityData != null) {
                loadingVisibilityValue = loadingVisibilityData.getValue();
            }
        }
        // Ensures the value is unboxed and progressLayout updated only when slot 10, the view
        // model or invalidateAll is dirty.
        final long loadingDirty = mDirtyFlags & 0xC400L;
        final int loadingVisibility = loadingDirty != 0L ? ViewDataBinding.safeUnbox(loadingVisibilityValue) : 0;
        // Writes start here. Each view is touched only under the mask used to compute its value,
        // so an unrelated change leaves other views alone.
        if ((mDirtyFlags & 0xC004L) != 0L) {
            this.buttonTitleText.setVisibility(buttonsVisibility);
            this.offersRecyclerview.setVisibility(buttonsVisibility);
        }
        if ((mDirtyFlags & 0xC020L) != 0L) {
            TextViewBindingAdapter.setText(this.couponOutletDetailText, couponOutletDetail);
        }
        if ((mDirtyFlags & 0xC800L) != 0L) {
            TextViewBindingAdapter.setText(this.outletInfoText, outletInfo);
        }
        if ((mDirtyFlags & 0xC001L) != 0L) {
            this.outletInfoText.setVisibility(outletInfoVisibility);
        }
        if ((mDirtyFlags & 0xD000L) != 0L) {
            this.errorContainer.setVisibility(errorVisibility);
        }
        if ((mDirtyFlags & 0xC100L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 0x8000 is set only by invalidateAll, so the watchers are attached on the first pass and
        // after each later invalidateAll, not on ordinary value changes. The title text is set
        // just before its watcher is attached.
        if ((mDirtyFlags & 0x8000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.titleTextListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, this.subtitleTextListener);
        }
        if ((mDirtyFlags & 0xE000L) != 0L) {
            this.locationText.setVisibility(productsVisibility);
            this.outletDetailRecyclerview.setVisibility(productsVisibility);
        }
        if ((mDirtyFlags & 0xC002L) != 0L) {
            this.amentiesRecyclerview.setVisibility(outletCoursesVisibility);
        }
        if (loadingDirty != 0L) {
            this.progressLayout.setVisibility(loadingVisibility);
        }
        if ((mDirtyFlags & 0xC008L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((mDirtyFlags & 0xC010L) != 0L) {
            this.updateParentLayout.setVisibility(topInfoVisibility);
        }
        // The included bindings run after this binding's own views, each only if it has pending
        // work.
        ViewDataBinding.executeBindingsOn(this.applicableTimeInclude);
        ViewDataBinding.executeBindingsOn(this.applicableDayInclude);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding is pending if any dirty bit is set here or if any of the three includes
        // still has work.
        return this.applicableTimeInclude.hasPendingBindings() || this.applicableDayInclude.hasPendingBindings() || this.errorLayout.hasPendingBindings();
    }
}
