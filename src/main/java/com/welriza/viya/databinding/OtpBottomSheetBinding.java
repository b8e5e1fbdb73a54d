/*
 * Binds an OTP bottom sheet to a SecurityViewModel held in item. Four LiveData values from it set
 * titleText's text, amountText's visibility and text, and progressBar's visibility. G maps a
 * change on slot n to dirty bit 1<<n, setItem ORs 0x20, and A narrows the flags to 0x40. o then
 * takes and clears the flags under the lock and redoes only the reads and view updates whose masks
 * hit a set bit. The single include, headerBinding, gets A, the lifecycle owner and the pending
 * check z from this binding, and is handed to ViewDataBinding.r at the end of o.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.welriza.viya.account.viewmodel.SecurityViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class OtpBottomSheetBinding extends CouponDetailBinding {

    /**
     * Places otp_view_layout at index 5 inside the view at index 1, among 14 mapped slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Index 0 is the root of the layout.
     */
    private final NestedScrollView boundView0;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(1, new String[]{"otp_view_layout"}, new int[]{5}, new int[]{R.layout.otp_view_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.root_layout, 6);
        VIEWS_WITH_IDS.put(R.id.view1, 7);
        VIEWS_WITH_IDS.put(R.id.constraint_bottomsheet, 8);
        VIEWS_WITH_IDS.put(R.id.top_rectangle, 9);
        VIEWS_WITH_IDS.put(R.id.enterdigit_txt, 10);
        VIEWS_WITH_IDS.put(R.id.enter_pin_txt, 11);
        VIEWS_WITH_IDS.put(R.id.sumbit_btn_progress, 12);
        VIEWS_WITH_IDS.put(R.id.view2, 13);
    }

    /**
     * Stays all ones until A, called at the end of the constructor, narrows it to 0x40.
     */
    private long dirtyFlags = -1;


    public OtpBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private OtpBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] viewIncluded) {
        // 5 is one more than the highest slot (4) that G handles.
        super(bindingComponent, root, 5,
              (RPTextView) viewIncluded[4],
              (ConstraintLayout) viewIncluded[8],
              (ConstraintLayout) viewIncluded[1],
              (RPTextView) viewIncluded[11],
              (RPTextView) viewIncluded[10],
              (RPTextView) viewIncluded[2],
              (FiveInputBinding) viewIncluded[5],
              (ProgressBar) viewIncluded[3],
              (ConstraintLayout) viewIncluded[6],
              (ProgressBar) viewIncluded[12],
              (ImageView) viewIncluded[9],
              (View) viewIncluded[7],
              (View) viewIncluded[13]);
        titleText.setTag(null);
        contentLayout.setTag(null);
        amountText.setTag(null);
        boundView0 = (NestedScrollView) viewIncluded[0];
        boundView0.setTag(null);
        N(headerBinding);
        progressBar.setTag(null);
        P(root);
        // Ends construction by narrowing the flags to 0x40, so the first pass rereads every value.
        A();
    }

    @Override
    public void A() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        headerBinding.A();
        K();
    }

    @Override
    protected boolean G(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.l<String>) object, fieldId);
            case 1:
                return onChangeViewModelIconRes((androidx.lifecycle.l<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((androidx.lifecycle.l<String>) object, fieldId);
            case 3:
                return onChangeIncludedLayout((FiveInputBinding) object, fieldId);
            case 4:
                return onChangeViewModelProgress((androidx.lifecycle.l<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.l<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.l<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconRes(androidx.lifecycle.l<Integer> ViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(androidx.lifecycle.l<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedLayout(FiveInputBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 is outside the 0x77 gate and every setter mask, so a header change alone
                // skips every read here.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to headerBinding so the LiveData registered in both bindings
        // follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(SecurityViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // 0x20 is also in every inner mask in o, so a new item rereads all four values and
            // moves each slot's registration to the new item's LiveData.
            dirtyFlags |= 0x20L;
        }
        // binding id of the item variable
        f(54);
        super.K();
    }

    @Override
    protected void o() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives mid-pass set a fresh bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ViewModelTitleGet = null;
        int ViewModelProgressGet = 0;
        java.lang.String ViewModelSubtitleGet = null;
        com.welriza.viya.account.viewmodel.SecurityViewModel item = this.item;
        int ViewModelIconResGet = 0;

        // 0x77 covers bits 0, 1, 2 and 4 plus 0x20 and 0x40, and leaves out the include bit 0x8.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {


                    // Slot 0 holds textState; registering null when item is null drops the old
                    // observation.
                    LiveData<String> ViewModelTitle = null;
                    if (item != null) {
                        ViewModelTitle = item.textState;
                    }
                    updateLiveDataRegistration(0, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read ViewModel.title.get()
                        ViewModelTitleGet = ViewModelTitle.f();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    LiveData<Integer> ViewModelIconRes = null;
                    if (item != null) {
                        ViewModelIconRes = item.flagState;
                    }
                    updateLiveDataRegistration(1, ViewModelIconRes);


                    java.lang.Integer viewModelIconResGet = null;
                    if (ViewModelIconRes != null) {
                        // read ViewModel.iconRes.get()
                        viewModelIconResGet = ViewModelIconRes.f();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.iconRes.get())
                    ViewModelIconResGet = ViewDataBinding.safeUnbox(viewModelIconResGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    LiveData<String> ViewModelSubtitle = null;
                    if (item != null) {
                        ViewModelSubtitle = item.pinState;
                    }
                    updateLiveDataRegistration(2, ViewModelSubtitle);


                    if (ViewModelSubtitle != null) {
                        // read ViewModel.subtitle.get()
                        ViewModelSubtitleGet = ViewModelSubtitle.f();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    LiveData<Integer> ViewModelProgress = null;
                    if (item != null) {
                        ViewModelProgress = item.countState;
                    }
                    updateLiveDataRegistration(4, ViewModelProgress);



                    java.lang.Integer viewModelProgressGet = null;
                    if (ViewModelProgress != null) {
                        // read ViewModel.progress.get()
                        viewModelProgressGet = ViewModelProgress.f();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.progress.get())
                    ViewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgressGet);
            }
        }

        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.c(this.titleText, ViewModelTitleGet);
        }
        // amountText takes its visibility from flagState (slot 1) and its text from pinState (slot
        // 2); for example, 8 in flagState hides it while pinState changes still update its text.
        if ((dirtyFlags & 0x62L) != 0) {
            this.amountText.setVisibility(ViewModelIconResGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.c(this.amountText, ViewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // countState is a raw visibility constant, so 8 hides progressBar and 0 shows it.
            this.progressBar.setVisibility(ViewModelProgressGet);
        }
        ViewDataBinding.r(headerBinding);
    }

    @Override
    public boolean z() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.z()) {
            return true;
        }
        return false;
    }

}
