/*
 * Binds the views of a tournament detail screen to a TournamentDetailViewModel. Twelve text views
 * show String LiveData values, and four containers take their visibility from Integer LiveData
 * values. Edits made in those twelve text views flow back into the same LiveData objects. Every
 * change sets a bit in mDirtyFlags: bits 0 to 17 belong to the observed local ids, bit 18 to a new
 * view model and bit 19 to a full refresh. executeBindings snapshots and clears the bits, rereads
 * only the properties whose masks match, and rewrites only their views. A click on subtitleText
 * ends in onItemClick, which calls onProceedClicked on the view model.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel;

/**
 * The view fields and the viewModel field used throughout are inherited from
 * ProductDetailBinding4. Implementing OnClickListener.Listener lets mCallback route clicks back
 * into onItemClick.
 */
public class CoursePlayersBinding extends ProductDetailBinding4 implements OnClickListener.Listener {

    /**
     * Describes the two included layouts. Slot 18 gets the toolbar_layout binding found inside the
     * root at slot 0, and slot 19 gets the error_layout binding found inside the view at slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 20 to 30 of the mapBindings
     * array, so those views are located by id rather than by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout at slot 0. It only has its tag cleared and is never otherwise
     * updated here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The container at slot 1. executeBindings sets its visibility from bookButtonVisibility,
     * tracked by bit 0x8000.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Built once in the constructor and attached to subtitleText only during a full-refresh pass
     * (bit 0x80000).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Attached to nameText during the full-refresh pass. Its setValue call comes back into this
     * binding through the LiveData registered at local id 6, which sets bit 0x40, so nameText is
     * rendered again from the value just written.
     */
    private InverseBindingListener titleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of nameText back to viewModel.getDescription().
            String titleValue = TextViewBindingAdapter.getTextString(nameText);
            // Reads the viewModel field once into a local, so the null check and the getter call
            // act on the same object even if setViewModel replaces it in between.
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetTitle = null;
            boolean viewModelLogoimageGetTitleJavaLangObjectNull = false;

            // If the view model is null, or the getter returns a null LiveData, the typed text is
            // dropped and nothing is written anywhere.
            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetTitle = viewModelLogoimage.getDescription();

                viewModelLogoimageGetTitleJavaLangObjectNull = (viewModelLogoimageGetTitle) != (null);
                if (viewModelLogoimageGetTitleJavaLangObjectNull) {
                    // setValue notifies observers even when the text has not changed. The rebind
                    // that follows relies on TextViewBindingAdapter.setText skipping equal text,
                    // which is what keeps the write from bouncing back into this listener over and
                    // over.
                    viewModelLogoimageGetTitle.setValue(((java.lang.String) (titleValue)));
                }
            }
        }
    };
    /**
     * Paired with priceText. Its write lands on the LiveData at local id 5, bit 0x20, the same bit
     * whose mask 0xc0020 refreshes priceText.
     */
    private InverseBindingListener subtitleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of priceText back to viewModel.getDateTime().
            String subtitleValue = TextViewBindingAdapter.getTextString(priceText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetSubtitle = null;
            boolean viewModelLogoimageGetSubtitleJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetSubtitle = viewModelLogoimage.getDateTime();

                viewModelLogoimageGetSubtitleJavaLangObjectNull = (viewModelLogoimageGetSubtitle) != (null);
                if (viewModelLogoimageGetSubtitleJavaLangObjectNull) {
                    viewModelLogoimageGetSubtitle.setValue(((java.lang.String) (subtitleValue)));
                }
            }
        }
    };
    /**
     * Paired with discountText. Its write reaches local id 16, bit 0x10000, whose mask 0xd0000
     * refreshes discountText and no other view.
     */
    private InverseBindingListener priceInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of discountText back to viewModel.getPlayers().
            String priceValue = TextViewBindingAdapter.getTextString(discountText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetPrice = null;
            boolean viewModelLogoimageGetPriceJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetPrice = viewModelLogoimage.getPlayers();

                viewModelLogoimageGetPriceJavaLangObjectNull = (viewModelLogoimageGetPrice) != (null);
                if (viewModelLogoimageGetPriceJavaLangObjectNull) {
                    viewModelLogoimageGetPrice.setValue(((java.lang.String) (priceValue)));
                }
            }
        }
    };
    /**
     * Paired with taxText. The time LiveData it writes is registered at local id 4, bit 0x10.
     */
    private InverseBindingListener nameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of taxText back to viewModel.getTime().
            String nameValue = TextViewBindingAdapter.getTextString(taxText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            boolean viewModelLogoimageGetNameJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageName = null;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageName = viewModelLogoimage.getTime();
                viewModelLogoimageGetNameJavaLangObjectNull = (viewModelLogoimageName) != (null);
                if (viewModelLogoimageGetNameJavaLangObjectNull) {
                    viewModelLogoimageName.setValue(((java.lang.String) (nameValue)));
                }
            }
        }
    };
    /**
     * Paired with totalText. tournamentName is registered at local id 12, bit 0x1000, and is
     * checked with mask 0xc1000.
     */
    private InverseBindingListener levelInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of totalText back to viewModel.getTournamentName().
            String levelValue = TextViewBindingAdapter.getTextString(totalText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetLevel = null;
            boolean viewModelLogoimageGetLevelJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetLevel = viewModelLogoimage.getTournamentName();

                viewModelLogoimageGetLevelJavaLangObjectNull = (viewModelLogoimageGetLevel) != (null);
                if (viewModelLogoimageGetLevelJavaLangObjectNull) {
                    viewModelLogoimageGetLevel.setValue(((java.lang.String) (levelValue)));
                }
            }
        }
    };
    /**
     * Paired with labelText. title is registered at local id 14, bit 0x4000.
     */
    private InverseBindingListener descriptionInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of labelText back to viewModel.getTitle().
            String descriptionValue = TextViewBindingAdapter.getTextString(labelText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetDescription = null;
            boolean viewModelLogoimageGetDescriptionJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetDescription = viewModelLogoimage.getTitle();

                viewModelLogoimageGetDescriptionJavaLangObjectNull = (viewModelLogoimageGetDescription) != (null);
                if (viewModelLogoimageGetDescriptionJavaLangObjectNull) {
                    viewModelLogoimageGetDescription.setValue(((java.lang.String) (descriptionValue)));
                }
            }
        }
    };
    /**
     * Paired with noteText. Writing to image sets bit 0x2000 through local id 13, and the text is
     * then shown again in noteText.
     */
    private InverseBindingListener countInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of noteText back to viewModel.getImage().
            String countValue = TextViewBindingAdapter.getTextString(noteText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetCount = null;
            boolean viewModelLogoimageGetCountJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetCount = viewModelLogoimage.getImage();

                viewModelLogoimageGetCountJavaLangObjectNull = (viewModelLogoimageGetCount) != (null);
                if (viewModelLogoimageGetCountJavaLangObjectNull) {
                    viewModelLogoimageGetCount.setValue(((java.lang.String) (countValue)));
                }
            }
        }
    };
    /**
     * Pairs codeText with logo, the property shown in codeText.
     */
    private InverseBindingListener statusInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of codeText back to viewModel.getLogo().
            String statusValue = TextViewBindingAdapter.getTextString(codeText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetStatus = null;
            boolean viewModelLogoimageGetStatusJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                // logo is registered at local id 11. A write here therefore goes through
                // onChangeViewModelValue11, and codeText is rendered again on the next pass.
                viewModelLogoimageGetStatus = viewModelLogoimage.getLogo();

                viewModelLogoimageGetStatusJavaLangObjectNull = (viewModelLogoimageGetStatus) != (null);
                if (viewModelLogoimageGetStatusJavaLangObjectNull) {
                    viewModelLogoimageGetStatus.setValue(((java.lang.String) (statusValue)));
                }
            }
        }
    };
    /**
     * Paired with addressText. venue is registered at local id 17, bit 0x20000, and is checked
     * with mask 0xe0000.
     */
    private InverseBindingListener categoryInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of addressText back to viewModel.getVenue().
            String categoryValue = TextViewBindingAdapter.getTextString(addressText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetCategory = null;
            boolean viewModelLogoimageGetCategoryJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetCategory = viewModelLogoimage.getVenue();

                viewModelLogoimageGetCategoryJavaLangObjectNull = (viewModelLogoimageGetCategory) != (null);
                if (viewModelLogoimageGetCategoryJavaLangObjectNull) {
                    viewModelLogoimageGetCategory.setValue(((java.lang.String) (categoryValue)));
                }
            }
        }
    };
    /**
     * Paired with dateText. fee is registered at local id 10, bit 0x400.
     */
    private InverseBindingListener durationInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of dateText back to viewModel.getFee().
            String durationValue = TextViewBindingAdapter.getTextString(dateText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetDuration = null;
            boolean viewModelLogoimageGetDurationJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetDuration = viewModelLogoimage.getFee();

                viewModelLogoimageGetDurationJavaLangObjectNull = (viewModelLogoimageGetDuration) != (null);
                if (viewModelLogoimageGetDurationJavaLangObjectNull) {
                    viewModelLogoimageGetDuration.setValue(((java.lang.String) (durationValue)));
                }
            }
        }
    };
    /**
     * Paired with orderText. subtitle is registered at local id 0, bit 0x1.
     */
    private InverseBindingListener locationInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of orderText back to viewModel.getSubtitle().
            String locationValue = TextViewBindingAdapter.getTextString(orderText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetLocation = null;
            boolean viewModelLogoimageGetLocationJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetLocation = viewModelLogoimage.getSubtitle();

                viewModelLogoimageGetLocationJavaLangObjectNull = (viewModelLogoimageGetLocation) != (null);
                if (viewModelLogoimageGetLocationJavaLangObjectNull) {
                    viewModelLogoimageGetLocation.setValue(((java.lang.String) (locationValue)));
                }
            }
        }
    };
    /**
     * Paired with actionText. dateSubtitle is registered at local id 7, bit 0x80.
     */
    private InverseBindingListener noteInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of actionText back to viewModel.getDateSubtitle().
            String noteValue = TextViewBindingAdapter.getTextString(actionText);
            com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModelLogoimage = viewModel;
            boolean viewModelLogoimageJavaLangObjectNull = (viewModelLogoimage != null) ? true : false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoimageGetNote = null;
            boolean viewModelLogoimageGetNoteJavaLangObjectNull = false;

            if (viewModelLogoimageJavaLangObjectNull) {
                viewModelLogoimageGetNote = viewModelLogoimage.getDateSubtitle();

                viewModelLogoimageGetNoteJavaLangObjectNull = (viewModelLogoimageGetNote) != (null);
                if (viewModelLogoimageGetNoteJavaLangObjectNull) {
                    viewModelLogoimageGetNote.setValue(((java.lang.String) (noteValue)));
                }
            }
        }
    };
    /**
     * Pending-change bits, one per source, bits 0 to 19. The field starts with all 64 bits set,
     * and the constructor's invalidateAll then replaces that with 0x80000. After construction
     * every read and write of it is made under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Has 31 slots. Slots 0 to 17 are views found by layout tag, 18 and 19 are the two include
        // bindings, and 20 to 30 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The root at slot 0 contains toolbar_layout. Its binding is stored in slot 18, which the
        // constructor passes on cast to SettingsBinding2.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{18}, new int[]{com.wasl.viya.app.R.layout.toolbar_layout});
        // The RelativeLayout at slot 16 contains error_layout. Its binding is stored in slot 19,
        // which the constructor passes on cast to EmptyStateBinding.
        sIncludes.setIncludes(16, new String[]{"error_layout"}, new int[]{19}, new int[]{com.wasl.viya.app.R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.wasl.viya.app.R.id.clPlayer, 20);
        sViewsWithIds.put(com.wasl.viya.app.R.id.rvPlayers, 21);
        sViewsWithIds.put(com.wasl.viya.app.R.id.tvLblPlayers, 22);
        sViewsWithIds.put(com.wasl.viya.app.R.id.layoutClubSlider, 23);
        sViewsWithIds.put(com.wasl.viya.app.R.id.imClubSlider, 24);
        sViewsWithIds.put(com.wasl.viya.app.R.id.parent_view, 25);
        sViewsWithIds.put(com.wasl.viya.app.R.id.btnAddtoCalender, 26);
        sViewsWithIds.put(com.wasl.viya.app.R.id.txt_use_viya_points, 27);
        sViewsWithIds.put(com.wasl.viya.app.R.id.txt_Total, 28);
        sViewsWithIds.put(com.wasl.viya.app.R.id.txt_chose_payment, 29);
        sViewsWithIds.put(com.wasl.viya.app.R.id.course_name, 30);
    }


    /**
     * mapBindings walks the inflated root once and returns the 31-element array that the private
     * constructor reads slot by slot.
     */
    public CoursePlayersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private CoursePlayersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local field ids the base class reserves for observed objects. It
        // matches ids 0 to 17, which onFieldChange dispatches.
        super(bindingComponent, root, 18
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[26]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[30]
                , (android.widget.RelativeLayout) bindings[16]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[19]
                , (android.widget.ImageView) bindings[24]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
                , (com.welriza.viya.databinding.SettingsBinding2) bindings[18]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[29]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[28]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[27]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
        );
        // Clears the layout tag that mapBindings used to find each bound view, so that tag no
        // longer sits on the view.
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Makes this binding the container of the include, so rebind requests from the include are
        // routed up to this binding. The same is done for stateInclude below.
        setContainedBinding(this.loadingInclude);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.stateInclude);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.labelText.setTag(null);
        this.noteText.setTag(null);
        this.codeText.setTag(null);
        this.addressText.setTag(null);
        this.dateText.setTag(null);
        this.orderText.setTag(null);
        this.actionText.setTag(null);
        // Stores this binding as the tag of the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Created before invalidateAll, so the first pass has a listener to attach to
        // subtitleText. onItemClick never checks the source id 1 given here.
        this.mCallback = new OnClickListener(this, 1);
        // Sets bit 0x80000. The first pass then reads every property, registers every LiveData,
        // and attaches the click listener and all twelve text watchers.
        invalidateAll();
    }

    /**
     * Local id 8 sets bit 0x100. The read mask 0xffefd leaves this bit out, so its only effect is
     * a rebind, during which both includes run executeBindingsOn.
     */
    private boolean onChangeToolbarLayout(SingleTextBinding3 ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            // The lock pairs with the snapshot-and-clear in executeBindings. A bit set while a
            // pass is running is kept for the next pass instead of being lost.
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            // Returning true tells the base class that the change mattered, and the base class
            // then requests a rebind.
            return true;
        }
        // Any fieldId other than 0 is ignored, and no rebind follows.
        return false;
    }

    /**
     * Local id 1 sets bit 0x2. Like bit 0x100, it triggers a pass but no property reads.
     */
    private boolean onChangeErrorLayout(SettingsBinding2 ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12 is tournamentName, which is shown in totalText.
     */
    private boolean onChangeViewModelValue12(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14 is title, which is shown in labelText.
     */
    private boolean onChangeViewModelValue14(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x800 is bit 11: logo, shown in codeText.
     */
    private boolean onChangeViewModelValue11(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13 is image, and its value is written into noteText as plain text.
     */
    private boolean onChangeViewModelValue13(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 is description, which is shown in nameText.
     */
    private boolean onChangeViewModelValue6(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5 is dateTime, which is shown in priceText.
     */
    private boolean onChangeViewModelValue5(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10 is fee, which is shown in dateText.
     */
    private boolean onChangeViewModelValue10(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is subtitle, which is shown in orderText. fieldId 0 is the whole-object id that
     * LiveData updates report, and only that id marks the bit.
     */
    private boolean onChangeViewModelValue0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 is loadingVisibility, an Integer that becomes the visibility of contentLayout.
     */
    private boolean onChangeViewModelValue2(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16 is players. Its mask 0xd0000 is bit 16 combined with the two refresh bits.
     */
    private boolean onChangeViewModelValue16(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15 is bookButtonVisibility, which is applied to mboundView1.
     */
    private boolean onChangeViewModelValue15(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7 is dateSubtitle, which is shown in actionText.
     */
    private boolean onChangeViewModelValue7(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 is buttonVisibility, which is applied to bottomLayout.
     */
    private boolean onChangeViewModelValue3(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9 is playersVisibility, which is applied to shimmerLayout.
     */
    private boolean onChangeViewModelValue9(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17 is venue, which is shown in addressText and checked with mask 0xe0000.
     */
    private boolean onChangeViewModelValue17(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 is time, which is shown in taxText.
     */
    private boolean onChangeViewModelValue4(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any single-property bits are dropped. That
            // loses nothing, because bit 0x80000 is part of every mask that executeBindings
            // checks.
            mDirtyFlags = 0x80000L;
        }
        // Both includes are invalidated as well, because their pending state is kept apart from
        // mDirtyFlags.
        this.stateInclude.invalidateAll();
        this.loadingInclude.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts here, including 0x2 and 0x100, which trigger no property reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. The includes are asked only when this
        // binding has nothing pending.
        if (stateInclude.hasPendingBindings()) {
            return true;
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Each case casts the object
        // to the type registered under that id and marks that id's bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValue0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            // Cases 1 and 8 receive binding objects rather than LiveData. Their handlers ignore
            // the object and only mark a bit.
            case 1:
                return onChangeErrorLayout((SettingsBinding2) object, fieldId);
            case 2:
                return onChangeViewModelValue2((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelValue3((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeViewModelValue4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelValue5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelValue6((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelValue7((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeToolbarLayout((SingleTextBinding3) object, fieldId);
            case 9:
                return onChangeViewModelValue9((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10:
                return onChangeViewModelValue10((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelValue11((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeViewModelValue12((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13:
                return onChangeViewModelValue13((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14:
                return onChangeViewModelValue14((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15:
                return onChangeViewModelValue15((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16:
                return onChangeViewModelValue16((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17:
                return onChangeViewModelValue17((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown id marks nothing, so no rebind follows.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both includes, so the LiveData they observe follows the same
        // lifecycle. Data binding observes LiveData only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.stateInclude.setLifecycleOwner(lifecycleOwner);
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable TournamentDetailViewModel ViewModel) {
        // Null is accepted here. The next pass then drops every LiveData registration, sets all
        // twelve texts to null and sets every visibility to 0.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40000 is part of every property mask. The next pass therefore rereads all
            // sixteen properties from the new view model and moves each registration to the new
            // LiveData. Listeners are not attached again, because that needs bit 0x80000, and they
            // read the viewModel field each time they fire.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Ignores sourceId and the clicked view. With a null view model the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.onProceedClicked();
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, and the rest of the pass works from that
        // copy outside the lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel viewModel = this.viewModel;
        // viewModel.subtitle
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        // viewModel.subtitle.value
        java.lang.String viewModelSubtitleValue = null;
        // viewModel.loadingVisibility
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoadingVisibility = null;
        // viewModel.loadingVisibility.value
        java.lang.Integer viewModelLoadingVisibilityValue = null;
        // These defaults are never written to a view. Each one is applied only under the same mask
        // whose block computes it, and that mask always lies inside the 0xffefd guard.
        int viewModelLoadingVisibilityInt0 = 0;
        // viewModel.buttonVisibility
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelButtonVisibility = null;
        // viewModel.buttonVisibility.value
        java.lang.Integer viewModelButtonVisibilityValue = null;
        int viewModelButtonVisibilityInt0 = 0;
        // viewModel.time
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTime = null;
        // viewModel.time.value
        java.lang.String viewModelTimeValue = null;
        // viewModel.dateTime
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateTime = null;
        // viewModel.dateTime.value
        java.lang.String viewModelDateTimeValue = null;
        // viewModel.description
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        // viewModel.description.value
        java.lang.String viewModelDescriptionValue = null;
        // viewModel.dateSubtitle
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateSubtitle = null;
        // viewModel.dateSubtitle.value
        java.lang.String viewModelDateSubtitleValue = null;
        // viewModel.playersVisibility
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlayersVisibility = null;
        // viewModel.playersVisibility.value
        java.lang.Integer viewModelPlayersVisibilityValue = null;
        int viewModelPlayersVisibilityInt0 = 0;
        // viewModel.fee
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFee = null;
        // viewModel.fee.value
        java.lang.String viewModelFeeValue = null;
        // viewModel.logo
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogo = null;
        // viewModel.logo.value
        java.lang.String viewModelLogoValue = null;
        // viewModel.tournamentName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTournamentName = null;
        // viewModel.tournamentName.value
        java.lang.String viewModelTournamentNameValue = null;
        // viewModel.image
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImage = null;
        // viewModel.image.value
        java.lang.String viewModelImageValue = null;
        // viewModel.title
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        // viewModel.title.value
        java.lang.String viewModelTitleValue = null;
        // viewModel.bookButtonVisibility
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBookButtonVisibility = null;
        // viewModel.bookButtonVisibility.value
        java.lang.Integer viewModelBookButtonVisibilityValue = null;
        int viewModelBookButtonVisibilityInt0 = 0;
        // viewModel.players
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlayers = null;
        // viewModel.players.value
        java.lang.String viewModelPlayersValue = null;
        // viewModel.venue
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVenue = null;
        // viewModel.venue.value
        java.lang.String viewModelVenueValue = null;

        // 0xffefd covers bits 0 to 19 except 0x2 and 0x100, so include-only changes skip every
        // read. Example: dirtyFlags 0x2 gives 0x2 & 0xffefd = 0, so only the two executeBindingsOn
        // calls at the end run.
        if ((dirtyFlags & 0xffefdL) != 0) {

            // Each property mask is its own bit plus 0xc0000, the bits for a new view model and a
            // full refresh. Example: a players change alone gives dirtyFlags 0x10000, which
            // matches 0xd0000 but not 0xc0001, so discountText is the only view rewritten.
            if ((dirtyFlags & 0xc0001L) != 0) {

                // A null view model leaves the LiveData null. Passing null to the registration
                // below removes the observer from whatever LiveData was held at this id before.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Registers, or replaces, the observer for local id 0, so later subtitle changes
                // reach onChangeViewModelValue0.
                updateLiveDataRegistration(0, viewModelSubtitle);

                // A LiveData that exists but holds no value yet gives null, and setText then shows
                // empty text.
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.value
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
                // Local id 2 matches onFieldChange case 2 and bit 0x4.
                updateLiveDataRegistration(2, viewModelLoadingVisibility);

                if (viewModelLoadingVisibility != null) {
                    // read viewModel.loadingVisibility.value
                    viewModelLoadingVisibilityValue = viewModelLoadingVisibility.getValue();
                }

                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
                // shows contentLayout rather than hiding it.
                viewModelLoadingVisibilityInt0 = ViewDataBinding.safeUnbox(viewModelLoadingVisibilityValue);
            }
            if ((dirtyFlags & 0xc0008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonVisibility
                    viewModelButtonVisibility = viewModel.getButtonVisibility();
                }
                updateLiveDataRegistration(3, viewModelButtonVisibility);

                if (viewModelButtonVisibility != null) {
                    // read viewModel.buttonVisibility.value
                    viewModelButtonVisibilityValue = viewModelButtonVisibility.getValue();
                }

                viewModelButtonVisibilityInt0 = ViewDataBinding.safeUnbox(viewModelButtonVisibilityValue);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                updateLiveDataRegistration(4, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.value
                    viewModelTimeValue = viewModelTime.getValue();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateTime
                    viewModelDateTime = viewModel.getDateTime();
                }
                updateLiveDataRegistration(5, viewModelDateTime);

                if (viewModelDateTime != null) {
                    // read viewModel.dateTime.value
                    viewModelDateTimeValue = viewModelDateTime.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(6, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.value
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateSubtitle
                    viewModelDateSubtitle = viewModel.getDateSubtitle();
                }
                updateLiveDataRegistration(7, viewModelDateSubtitle);

                if (viewModelDateSubtitle != null) {
                    // read viewModel.dateSubtitle.value
                    viewModelDateSubtitleValue = viewModelDateSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playersVisibility
                    viewModelPlayersVisibility = viewModel.getPlayersVisibility();
                }
                updateLiveDataRegistration(9, viewModelPlayersVisibility);

                if (viewModelPlayersVisibility != null) {
                    // read viewModel.playersVisibility.value
                    viewModelPlayersVisibilityValue = viewModelPlayersVisibility.getValue();
                }

                viewModelPlayersVisibilityInt0 = ViewDataBinding.safeUnbox(viewModelPlayersVisibilityValue);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fee
                    viewModelFee = viewModel.getFee();
                }
                updateLiveDataRegistration(10, viewModelFee);

                if (viewModelFee != null) {
                    // read viewModel.fee.value
                    viewModelFeeValue = viewModelFee.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                }
                updateLiveDataRegistration(11, viewModelLogo);

                if (viewModelLogo != null) {
                    // read viewModel.logo.value
                    viewModelLogoValue = viewModelLogo.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tournamentName
                    viewModelTournamentName = viewModel.getTournamentName();
                }
                updateLiveDataRegistration(12, viewModelTournamentName);

                if (viewModelTournamentName != null) {
                    // read viewModel.tournamentName.value
                    viewModelTournamentNameValue = viewModelTournamentName.getValue();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateLiveDataRegistration(13, viewModelImage);

                if (viewModelImage != null) {
                    // read viewModel.image.value
                    viewModelImageValue = viewModelImage.getValue();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(14, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bookButtonVisibility
                    viewModelBookButtonVisibility = viewModel.getBookButtonVisibility();
                }
                updateLiveDataRegistration(15, viewModelBookButtonVisibility);

                if (viewModelBookButtonVisibility != null) {
                    // read viewModel.bookButtonVisibility.value
                    viewModelBookButtonVisibilityValue = viewModelBookButtonVisibility.getValue();
                }

                viewModelBookButtonVisibilityInt0 = ViewDataBinding.safeUnbox(viewModelBookButtonVisibilityValue);
            }
            // 0xd0000 is 0xc0000 | 0x10000. The digits merge because bit 16 shares a hex digit
            // with bits 18 and 19.
            if ((dirtyFlags & 0xd0000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.players
                    viewModelPlayers = viewModel.getPlayers();
                }
                updateLiveDataRegistration(16, viewModelPlayers);

                if (viewModelPlayers != null) {
                    // read viewModel.players.value
                    viewModelPlayersValue = viewModelPlayers.getValue();
                }
            }
            // Likewise, 0xe0000 is 0xc0000 | 0x20000, built from bit 17 for venue.
            if ((dirtyFlags & 0xe0000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.venue
                    viewModelVenue = viewModel.getVenue();
                }
                updateLiveDataRegistration(17, viewModelVenue);

                if (viewModelVenue != null) {
                    // read viewModel.venue.value
                    viewModelVenueValue = viewModelVenue.getValue();
                }
            }
        }

        // Listeners are attached only on a full refresh, never on a plain view-model or property
        // change, so each view gets its watcher once per invalidateAll.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.subtitleText.setOnClickListener(mCallback);
            // Only the after-change listener is supplied. Each edit to nameText therefore calls
            // titleInverseListener, which writes the new text into description.
            TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, titleInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.priceText, null, null, null, subtitleInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.discountText, null, null, null, priceInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.taxText, null, null, null, nameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.totalText, null, null, null, levelInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.labelText, null, null, null, descriptionInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.noteText, null, null, null, countInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.codeText, null, null, null, statusInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.addressText, null, null, null, categoryInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.dateText, null, null, null, durationInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.orderText, null, null, null, locationInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.actionText, null, null, null, noteInverseListener);
        }
        // Views are written only after every read is done, each under the same mask as its read. A
        // property whose mask did not match keeps its current text or visibility.
        if ((dirtyFlags & 0xc0004L) != 0) {
            // Example: loadingVisibility holding 8 (View.GONE) hides contentLayout, while holding
            // null shows it, through safeUnbox returning 0.
            this.contentLayout.setVisibility(viewModelLoadingVisibilityInt0);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.bottomLayout.setVisibility(viewModelButtonVisibilityInt0);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelDescriptionValue);
        }
        // mboundView1 is the container at slot 1, and bit 0x8000 belongs to bookButtonVisibility.
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.mboundView1.setVisibility(viewModelBookButtonVisibilityInt0);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // shimmerLayout follows playersVisibility, which is registered at local id 9 and
            // tracked by bit 0x200.
            this.shimmerLayout.setVisibility(viewModelPlayersVisibilityInt0);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelDateTimeValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, viewModelPlayersValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.taxText, viewModelTimeValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, viewModelTournamentNameValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, viewModelImageValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, viewModelLogoValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelVenueValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelFeeValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.orderText, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelDateSubtitleValue);
        }
        // The includes run their own pending bindings on every pass, whatever bits were set.
        // Changes marked by bits 0x2 and 0x100 reach the views only through these calls.
        ViewDataBinding.executeBindingsOn(this.stateInclude);
        ViewDataBinding.executeBindingsOn(this.loadingInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing. The view model reaches this binding only
        // through setViewModel.
        return true;
    }
}
