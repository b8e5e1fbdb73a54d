/*
 * Keeps the course-detail views in step with an OutletCourseViewModel's LiveData fields and writes
 * two text views back into it. setViewModel, invalidateAll or a LiveData change sets bits in
 * dirtyFlags and requests a rebind; executeBindings copies and clears those bits, rereads and
 * re-registers only the LiveData whose bits are set, updates the matching views, then runs the
 * included error-layout binding. The text watchers on headerText and titleText are attached only
 * on the full pass that invalidateAll requests. The included binding shares this binding's
 * lifecycle owner, invalidation and pending state.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.outlet.result.OutletCourseViewModel;
import com.wasl.viya.app.R;

/**
 * Binds the course-detail layout to an OutletCourseViewModel. Edits to headerText are written
 * into viewModel.title, and edits to titleText into viewModel.bannerUrl.
 */
public class CourseDetailBinding extends DashboardBinding {

    // Inverse Binding Event Handlers
    private InverseBindingListener titleListener = new InverseBindingListener() {
        // Called by headerText's text watcher on each text change. With no view model, or a null
        // title LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(headerText);
            // localize variables for thread safety
            // viewModel
            OutletCourseViewModel viewModel = mViewModel;
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            MutableLiveData<java.lang.String> viewModelTitle = null;

            viewModelTitleJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTitleJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // setValue notifies this binding's observer on local field 1, which marks 0x2
                    // and rebinds headerText with the same string; TextViewBindingAdapter.setText
                    // returns early for unchanged text, so the watcher does not fire again.
                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener subtitleListener = new InverseBindingListener() {
        // Called by titleText's text watcher on each change; it follows the same null checks as
        // the listener above.
        @Override
        public void onChange() {
            // Inverse of viewModel.bannerUrl.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // viewModel
            OutletCourseViewModel viewModel = mViewModel;
            boolean viewModelBannerUrlJavaLangObjectNull = false;
            // viewModel.bannerUrl
            MutableLiveData<java.lang.String> viewModelBannerUrl = null;

            viewModelBannerUrlJavaLangObjectNull = (viewModel) != (null);
            if (viewModelBannerUrlJavaLangObjectNull) {


                viewModelBannerUrl = viewModel.getBannerUrl();

                viewModelBannerUrlJavaLangObjectNull = (viewModelBannerUrl) != (null);
                if (viewModelBannerUrlJavaLangObjectNull) {




                    // This marks 0x10 through onSubtitleChanged, and the rebind rewrites titleText
                    // only if the text differs.
                    viewModelBannerUrl.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private static final ViewDataBinding.IncludedLayouts includes;
/**
 * Slot 0 of the mapped views.
 */
private final ConstraintLayout rootLayout;
private final RelativeLayout contentLayout2;
/**
 * Slot 7 of the mapped views.
 */
private final LinearLayout linearContainer;
    private static final SparseIntArray viewsWithIds;
    static {
        // Twenty-nine slots: 0 to 7 are the views whose tags the constructor clears, 8 and 10 to
        // 28 come from viewsWithIds, and 9 receives the error_layout include, which sits inside
        // the view in slot 4 (errorContainer).
        includes = new ViewDataBinding.IncludedLayouts(29);
        includes.setIncludes(4, new String[]{"error_layout"}, new int[]{9}, new int[]{R.layout.error_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backbt_layout, 8);
        viewsWithIds.put(R.id.courseNestedScrollView, 10);
        viewsWithIds.put(R.id.linearlayout_parent, 11);
        viewsWithIds.put(R.id.slider_layout, 12);
        viewsWithIds.put(R.id.vp_slider, 13);
        viewsWithIds.put(R.id.ll_dots, 14);
        viewsWithIds.put(R.id.view_gallery_layout, 15);
        viewsWithIds.put(R.id.gallery_icon, 16);
        viewsWithIds.put(R.id.ciew_gallery_text, 17);
        viewsWithIds.put(R.id.forward_arrow_icon, 18);
        viewsWithIds.put(R.id.get_update_text, 19);
        viewsWithIds.put(R.id.backCourseDetailImage, 20);
        viewsWithIds.put(R.id.content_text, 21);
        viewsWithIds.put(R.id.direction_layout, 22);
        viewsWithIds.put(R.id.website_layout, 23);
        viewsWithIds.put(R.id.call_layout, 24);
        viewsWithIds.put(R.id.shadow_view, 25);
        viewsWithIds.put(R.id.btBookNow_parent, 26);
        viewsWithIds.put(R.id.btnBookNow, 27);
        viewsWithIds.put(R.id.progressCourseDetail, 28);
    }
    // bit set of bindings that still have to run
    private long dirtyFlags = -1;

    public CourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 29 here must equal the slot count given to IncludedLayouts above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, viewsWithIds));
    }
    /**
     * Each on...Changed handler below sets its one dirty bit when fieldId is 0 and returns true,
     * which makes the base class request a rebind; any other fieldId returns false and changes
     * nothing.
     */
    private boolean onErrorLayoutChanged(EmptyStateBinding ErrorLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x4L;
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
    /**
     * Bit 0x20 set here drives errorContainer's visibility.
     */
    private boolean onCountVisibilityChanged(MutableLiveData<java.lang.Integer> countVisibility, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 set here drives shimmerLayout's visibility.
     */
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
    /**
     * Bit 0x1 set here drives updateParentLayout's visibility.
     */
    private boolean onStatusChanged(MutableLiveData<java.lang.Integer> status, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone gives a full pass because every mask in executeBindings includes it,
                // and it is the only bit that reattaches the text watchers.
                dirtyFlags = 0x80L;
        }
        // The included error layout is invalidated too, so its bindings refresh in the
        // executeBindingsOn call at the end of the pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
            // Copying and clearing under the lock means a change that arrives while views are
            // updated sets a fresh bit and gets its own pass instead of being lost.
            synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
            }
        // localize variables for thread safety
        // viewModel
        OutletCourseViewModel viewModel = mViewModel;
        // viewModel.emptyVisibility.getValue()
        int viewModelEmptyVisibilityGetValue1 = 0;
        // viewModel.title.getValue()
        java.lang.String viewModelTitleGetValue = null;
        // viewModel.bannerUrl.getValue()
        java.lang.String viewModelBannerUrlGetValue = null;
        // viewModel.errorVisibility.getValue()
        int viewModelErrorVisibilityGetValue1 = 0;
        // viewModel.progressVisibility.getValue()
        java.lang.Integer viewModelProgressVisibilityGetValue = null;

        // Bits: 0x1 emptyVisibility, 0x2 title, 0x4 errorLayout, 0x8 progressVisibility, 0x10
        // bannerUrl, 0x20 errorVisibility, 0x40 setViewModel, 0x80 invalidateAll. Mask 0xfb is
        // every bit but 0x4, since an error-layout change needs no work here; each inner mask is
        // one field's bit plus 0x40 and 0x80. Example: a new title value sets only 0x2, which
        // matches 0xfb and 0xc2 alone, so only title is reread and only headerText is set.
        if ((dirtyFlags & 0xfbL) != 0) {
            // When the progress bit, a new view model or a full pass is pending, 0x200 (no view
            // model) or 0x100 (view model present) is added to the local copy; either one opens
            // the 0x300 block below, so progressVisibility is read on exactly the passes that
            // update shimmerLayout.
            if ((dirtyFlags & 0xc8L) != 0) {
                // mark which way the progress visibility is read below
                if (viewModel == null) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // viewModel.emptyVisibility
                LiveData<java.lang.Integer> viewModelEmptyVisibility = null;
                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }
                // Re-registering local id 0 observes the current LiveData, or nothing when it is
                // null, so a replaced view model's old LiveData stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelEmptyVisibility);
                // read ViewDataBinding.safeUnbox(viewModel.emptyVisibility.getValue())
                viewModelEmptyVisibilityGetValue1 = ViewDataBinding.safeUnbox(viewModelEmptyVisibility != null ? viewModelEmptyVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // viewModel.title
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registered as local id 1; with no view model or a null title LiveData,
                // headerText is later set to null.
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // viewModel.bannerUrl
                LiveData<java.lang.String> viewModelBannerUrl = null;
                if (viewModel != null) {
                    // read viewModel.bannerUrl
                    viewModelBannerUrl = viewModel.getBannerUrl();
                }
                // Registered as local id 4, whose changes set 0x10; its value is shown in
                // titleText.
                updateLiveDataRegistration(4, viewModelBannerUrl);
                if (viewModelBannerUrl != null) {
                    // read viewModel.bannerUrl.getValue()
                    viewModelBannerUrlGetValue = viewModelBannerUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // viewModel.errorVisibility
                LiveData<java.lang.Integer> viewModelErrorVisibility = null;
                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                // A null errorVisibility LiveData or value unboxes to 0, View.VISIBLE, so
                // errorContainer is then shown.
                updateLiveDataRegistration(5, viewModelErrorVisibility);
                // read ViewDataBinding.safeUnbox(viewModel.errorVisibility.getValue())
                viewModelErrorVisibilityGetValue1 = ViewDataBinding.safeUnbox(viewModelErrorVisibility != null ? viewModelErrorVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // viewModel.progressVisibility
            LiveData<java.lang.Integer> viewModelProgressVisibility = null;
            if (viewModel != null) {
                // read viewModel.progressVisibility
                viewModelProgressVisibility = viewModel.getProgressVisibility();
            }
            // Registered as local id 3, whose changes set 0x8. With no view model this LiveData is
            // null and the boxed value stays null.
            updateLiveDataRegistration(3, viewModelProgressVisibility);
            if (viewModelProgressVisibility != null) {
                // read viewModel.progressVisibility.getValue()
                viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
            }
        }
        // read ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
        int viewModelProgressVisibilityGetValue1 = (dirtyFlags & 0xc8L) != 0 ? ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue) : 0;
        // errorContainer follows errorVisibility whenever 0x20, 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            this.errorContainer.setVisibility(viewModelErrorVisibilityGetValue1);
        }
        // setText skips unchanged text, so a value the inverse listener just wrote back leaves
        // headerText untouched.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelTitleGetValue);
        }
        // Only invalidateAll sets 0x80, so both watchers are attached after construction or a full
        // invalidation, not on every view-model change.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.headerText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subtitleListener);
        }
        // A null progress value unboxes to 0, so with no view model shimmerLayout is VISIBLE.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            this.shimmerLayout.setVisibility(viewModelProgressVisibilityGetValue1);
        }
        // titleText shows bannerUrl's value, or null when the view model or that LiveData is
        // missing.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBannerUrlGetValue);
        }
        // A null emptyVisibility unboxes to 0, so updateParentLayout becomes VISIBLE.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.updateParentLayout.setVisibility(viewModelEmptyVisibilityGetValue1);
        }
        // The included error layout runs its own pending bindings at the end of this pass.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error layout counts as pending here, since this binding's
        // pass runs it.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the view model is set through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 (emptyVisibility) goes to
        // onStatusChanged, 1 (title) to onTitleChanged, 2 to onErrorLayoutChanged, 3
        // (progressVisibility) to onCountChanged, 4 (bannerUrl) to onSubtitleChanged and 5
        // (errorVisibility) to onCountVisibilityChanged.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onErrorLayoutChanged((EmptyStateBinding) object, fieldId);
            case 3 :
                return onCountChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onSubtitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onCountVisibilityChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding then observes its own LiveData under the same lifecycle owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(OutletCourseViewModel viewModel) {
        this.mViewModel = viewModel;
            synchronized(this) {
                    // 0x40 makes the next pass reread and re-register every LiveData of the new
                    // view model, but unlike 0x80 it does not reattach the text watchers.
                    dirtyFlags |= 0x40L;
            }
        // Notifies property-change observers of this binding under id 53 before the rebind is
        // requested.
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    private CourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids handled in onFieldChange; the slots are passed in
        // DashboardBinding's constructor order, not slot order.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[17]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.welriza.viya.databinding.EmptyStateBinding) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[19]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[28]
            , (android.view.View) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            );
        // The views in slots 0 to 7 have their tags cleared here and below; setRootTag then tags
        // the root with this binding.
        this.errorContainer.setTag(null);
        // Registers the included error-layout binding as a child of this one.
        setContainedBinding(errorLayout);
        this.headerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout2 = (RelativeLayout) bindings[5];
        this.contentLayout2.setTag(null);
        this.linearContainer = (LinearLayout) bindings[7];
        this.linearContainer.setTag(null);
        this.shimmerLayout.setTag(null);
        this.titleText.setTag(null);
        this.updateParentLayout.setTag(null);
        setRootTag(root);
        // The first pass is a full one (0x80), which also attaches the text watchers.
        invalidateAll();
    }
}
