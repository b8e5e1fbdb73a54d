/*
 * Binds a membership card screen to a QrCodeViewModel. Eleven LiveData values from the view model
 * set the text of five text views and the visibility of seven views, and five click listeners pass
 * taps back to the view model. A change on a registered slot ORs one bit into dirtyFlags,
 * setViewModel ORs 0x2000, and invalidateAll narrows the flags to 0x8000. executeBindings then
 * takes and clears the flags under the lock and redoes only the reads and view updates whose masks
 * hit a set bit. The two included bindings, errorLayout and toolbarBinding, get the same
 * invalidation, lifecycle owner, pending check and binding pass. Until setViewModel runs, each
 * pass writes null text and visibility 0, and taps are ignored.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.barcode.cart.QrCodeViewModel;
import com.welriza.viya.coupon.model.Member;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.tt.util.circleImage.CircleImageView;
import com.wasl.viya.app.R;

public class MembershipCardBinding extends StoreDetailBinding implements OnClickListener.Listener {

    /**
     * Places error_layout at index 18 inside the view at index 14, and qr_code_layout at index 19
     * inside the view at index 15, among the 34 mapped slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Lets mapBindings find these views by resource id and store them at indexes 20 to 33 of the
     * mapped array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Attached only on a pass that has bit 0x8000 set: One to iconStart, Two to actionsLayout,
     * Three to valueText, Four to statusText and Five to wishlistLayout.
     */
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerFour;
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerFive;
    private final View.OnClickListener clickListenerTwo;
    /**
     * These views are held by this class rather than the superclass; of the three, only
     * containerLayout has a bound value, its visibility from slot 0.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout containerLayout;
    private final ShimmerFrameLayout shimmerLayout;

    static {
        // 34 is the number of mapped slots (indexes 0 to 33) and matches the count passed to
        // mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(34);
        INCLUDES.setIncludes(14, new String[]{"error_layout"}, new int[]{18}, new int[]{R.layout.error_layout});
        INCLUDES.setIncludes(15, new String[]{"qr_code_layout"}, new int[]{19}, new int[]{R.layout.qr_code_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_viya, 20);
        VIEWS_WITH_IDS.put(R.id.qr_code_image, 21);
        VIEWS_WITH_IDS.put(R.id.tap_info, 22);
        VIEWS_WITH_IDS.put(R.id.linear_points, 23);
        VIEWS_WITH_IDS.put(R.id.linear_member_details, 24);
        VIEWS_WITH_IDS.put(R.id.tv_club_name, 25);
        VIEWS_WITH_IDS.put(R.id.tv_category, 26);
        VIEWS_WITH_IDS.put(R.id.tv_member_number, 27);
        VIEWS_WITH_IDS.put(R.id.tv_member_expiry, 28);
        VIEWS_WITH_IDS.put(R.id.tvWorth, 29);
        VIEWS_WITH_IDS.put(R.id.desc_text, 30);
        VIEWS_WITH_IDS.put(R.id.linear_profile_complete, 31);
        VIEWS_WITH_IDS.put(R.id.profile_complete, 32);
        VIEWS_WITH_IDS.put(R.id.profile_complete_reedem, 33);
    }

    /**
     * All bits stay set only until the constructor's call to invalidateAll() narrows them to the full-rebind
     * bit.
     */
    private long dirtyFlags = -1;


    /**
     * Collects the inflated tree into a 34-entry array of tagged views, the two include bindings
     * and the id-mapped views, then hands it to the private constructor.
     */
    public MembershipCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each entry is cast to the type the superclass expects, so the argument order must match the
     * superclass constructor and each index must match its place in the layout.
     */
    private MembershipCardBinding(DataBindingComponent bindingComponent, View root, Object[] viewIncluded) {
        // The 13 is one more than the highest slot id (12) used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 13,
              (RPTextView) viewIncluded[30],
              (RPTextView) viewIncluded[6],
              (RelativeLayout) viewIncluded[14],
              (EmptyStateBinding) viewIncluded[18],
              (RPTextView) viewIncluded[4],
              (CircleImageView) viewIncluded[5],
              (ImageView) viewIncluded[2],
              (ImageView) viewIncluded[20],
              (ConstraintLayout) viewIncluded[3],
              (LinearLayout) viewIncluded[1],
              (LinearLayout) viewIncluded[24],
              (LinearLayout) viewIncluded[23],
              (LinearLayout) viewIncluded[9],
              (RPTextView) viewIncluded[7],
              (RPTextView) viewIncluded[12],
              (RPTextView) viewIncluded[10],
              (RPTextView) viewIncluded[11],
              (RelativeLayout) viewIncluded[15],
              (RelativeLayout) viewIncluded[21],
              (ImageOnlyBinding) viewIncluded[19],
              (RPTextView) viewIncluded[22],
              (RPTextView) viewIncluded[8],
              (RPTextView) viewIncluded[26],
              (RPTextView) viewIncluded[25],
              (RPTextView) viewIncluded[28],
              (RPTextView) viewIncluded[27],
              (RPTextView) viewIncluded[29],
              (RPTextView) viewIncluded[13],
              (LinearLayout) viewIncluded[31],
              (RPTextView) viewIncluded[32],
              (RPTextView) viewIncluded[33]);
        // Tags are cleared once mapping is done, while the two includes are instead registered as
        // children of this binding through setContainedBinding.
        titleText.setTag(null);
        container.setTag(null);
        setContainedBinding(errorLayout);
        firstLetterCardText.setTag(null);
        imageCardProfile.setTag(null);
        iconStart.setTag(null);
        contentLayout.setTag(null);
        optionsLayout.setTag(null);
        actionsLayout.setTag(null);
        // Index 0 is the root of the layout.
        rootLayout = (RelativeLayout) viewIncluded[0];
        rootLayout.setTag(null);
        containerLayout = (LinearLayout) viewIncluded[16];
        containerLayout.setTag(null);
        shimmerLayout = (ShimmerFrameLayout) viewIncluded[17];
        shimmerLayout.setTag(null);
        subtitleText.setTag(null);
        labelText.setTag(null);
        valueText.setTag(null);
        statusText.setTag(null);
        wishlistLayout.setTag(null);
        setContainedBinding(toolbarBinding);
        dateText.setTag(null);
        noteText.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Each number is the position passed back to onItemClick and must stay in step with its
        // switch. The listeners are created before invalidateAll() so they exist when the full-rebind pass
        // attaches them.
        clickListenerThree = new OnClickListener(this, 3);
        clickListenerFour = new OnClickListener(this, 4);
        clickListenerOne = new OnClickListener(this, 1);
        clickListenerFive = new OnClickListener(this, 5);
        clickListenerTwo = new OnClickListener(this, 2);
        // Ends construction by narrowing dirtyFlags from -1 to 0x8000 and scheduling the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This keeps only bit 0x8000. That bit is in every mask in executeBindings(), so the next pass
            // rereads every value and reattaches the click listeners. Both includes are reset too.
            dirtyFlags = 32768L;
        }
        // The includes are invalidated outside the lock, because the lock guards only this
        // binding's own flags.
        errorLayout.invalidateAll();
        toolbarBinding.invalidateAll();
        // Schedules the pass rather than running it here, and executeBindings then reads the flag
        // set above.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n sets bit 1<<n, and that bit is what executeBindings() tests, whatever the handler's name says.
        // Slots 1 and 6 are the included layouts, not LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeQrCodeLayout((ImageOnlyBinding) object, fieldId);
            case 2:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelPoints((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelMemberNumber((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelClubName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 7:
                return onChangeViewModelHeading((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelCategory((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelMemberCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onChangeViewModelBadgeCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            // For example, a change on slot 12 ORs 0x1000, which only the 0xb000 mask tests, so
            // only wishlistLayout's visibility is redone.
            case 12:
                return onChangeViewModelExpiry((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds orderCountLive; its bit 0x1 redoes containerLayout's visibility.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Integer> ViewModelLoading, int fieldId) {
        // Only fieldId 0, the whole value, marks the slot dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds pointsLive; its bit 0x4 redoes firstLetterCardText's visibility.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getVisibility(); its bit 0x8 redoes contentLayout's visibility.
     */
    private boolean onChangeViewModelPoints(androidx.lifecycle.MutableLiveData<Integer> ViewModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds getErrorMessage(); its bit 0x200 redoes labelText's text.
     */
    private boolean onChangeViewModelCategory(androidx.lifecycle.MutableLiveData<String> ViewModelCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getCardName(); its bit 0x20 redoes dateText's text.
     */
    private boolean onChangeViewModelClubName(androidx.lifecycle.MutableLiveData<String> ViewModelClubName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x40 is outside the 0xbfbd gate and every setter mask, so a change to this
                // include alone skips every read and reaches only executeBindingsOn at the end of
                // the pass.
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQrCodeLayout(ImageOnlyBinding QrCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Like 0x40, bit 0x2 is outside every mask, so this change only leads to the
                // include's own pass.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getCardNumber(); its bit 0x10 redoes the text of both titleText and
     * subtitleText.
     */
    private boolean onChangeViewModelMemberNumber(androidx.lifecycle.MutableLiveData<String> ViewModelMemberNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds getCardExpiry(); its bit 0x80 redoes noteText's text.
     */
    private boolean onChangeViewModelHeading(androidx.lifecycle.MutableLiveData<String> ViewModelHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds cartCountLive; its bit 0x100 redoes container's visibility.
     */
    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds couponCountLive; its bit 0x400 redoes imageCardProfile's visibility.
     */
    private boolean onChangeViewModelMemberCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelMemberCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds barcodeCountLive; its bit 0x800 redoes optionsLayout's visibility.
     */
    private boolean onChangeViewModelBadgeCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelBadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 holds wishlistCountLive; its bit 0x1000 redoes wishlistLayout's visibility.
     */
    private boolean onChangeViewModelExpiry(androidx.lifecycle.MutableLiveData<Integer> ViewModelExpiry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Without an owner, LiveData registered in executeBindings is not observed, so later value
        // changes would not reach the views; both includes get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCardDetails(Member SaleFilter) {
        this.mCardDetails = SaleFilter;
    }

    @Override
    public void setViewModel(QrCodeViewModel SaleItem) {
        this.mViewModel = SaleItem;
        // Every LiveData mask in executeBindings() is 0xa000 plus one slot bit, so a new saleItem rereads all
        // eleven values.
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        // binding id of the sale item variable
        notifyPropertyChanged(com.wasl.viya.app.BR._all);
        // In that pass each updateLiveDataRegistration call moves its slot from the old model's
        // LiveData to the new model's, so the old model's changes stop reaching this binding.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The model is read at tap time, so a model set after the listeners were attached still
        // receives the call.
        com.welriza.viya.barcode.cart.QrCodeViewModel saleItem = this.mViewModel;


        boolean saleItemJavaLangObjectNull = false;

        // True only when a view model is set; with none, every tap is dropped.
        saleItemJavaLangObjectNull = (saleItem) != (null);
        if (saleItemJavaLangObjectNull) {
            // listener ids 2, 3 and 4 share the same action
            switch (position) {
                // Positions outside 1 to 5 match no case and do nothing.
                case 1:
                    saleItem.onProfileCardClick();
                    break;
                case 2:
                case 3:
                case 4:
                    saleItem.onQrCodeClick();
                    break;
                case 5:
                    saleItem.onBigQrCodeClick();
                    break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets a fresh
        // bit and is handled by the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local is written to a view only under the same mask that read it, so these defaults
        // reach a view only when the model or its LiveData is null.
        int ViewModelVisibilityGet = 0;
        java.lang.String ViewModelMemberNumberGet = null;
        java.lang.String ViewModelExpiryGet = null;
        int ViewModelPointsGet = 0;
        java.lang.String viewModelHeadingGet = null;
        java.lang.String ViewModelClubNameGet = null;
        int ViewModelBadgeCountGet = 0;
        int ViewModelMemberCountGet = 0;
        int ViewModelCouponCountGet = 0;
        int ViewModelCountGet = 0;
        int ViewModelWishlistCountGet = 0;
        com.welriza.viya.barcode.cart.QrCodeViewModel saleItem = this.mViewModel;


        // 0xbfbd covers slot bits 0, 2 to 5 and 7 to 12, plus 0x2000 and 0x8000; it leaves out the
        // include bits 0x2 and 0x40, so a pass caused only by an include reads nothing.
        if ((dirtyFlags & 0xbfbdL) != 0) {


            // Each block registers its slot before reading; with a null model it registers null,
            // which drops the slot's previous observation.
            if ((dirtyFlags & 0xa001L) != 0) {

                    LiveData<Integer> ViewModelMemberCount = null;
                    if (saleItem != null) {
                        // read SaleItem.orderCountLive
                        ViewModelMemberCount = saleItem.orderCountLive;
                    }
                    updateLiveDataRegistration(0, ViewModelMemberCount);



                    java.lang.Integer viewModelMemberCountGet2 = null;
                    if (ViewModelMemberCount != null) {
                        viewModelMemberCountGet2 = ViewModelMemberCount.getValue();
                    }

                    // safeUnbox turns a null Integer into 0, which setVisibility treats as
                    // VISIBLE, so a missing value shows the view.
                    ViewModelMemberCountGet = ViewDataBinding.safeUnbox(viewModelMemberCountGet2);
            }
            // Worked trace: pointsLive changes, slot 2 ORs 0x4, the gate passes, only this block
            // and the 0xa004 setter match, and firstLetterCardText alone gets a new visibility.
            if ((dirtyFlags & 0xa004L) != 0) {

                    LiveData<Integer> ViewModelPoints = null;
                    if (saleItem != null) {
                        // read SaleItem.pointsLive
                        ViewModelPoints = saleItem.pointsLive;
                    }
                    updateLiveDataRegistration(2, ViewModelPoints);



                    java.lang.Integer viewModelPointsGet2 = null;
                    if (ViewModelPoints != null) {
                        viewModelPointsGet2 = ViewModelPoints.getValue();
                    }

                    ViewModelPointsGet = ViewDataBinding.safeUnbox(viewModelPointsGet2);
            }
            if ((dirtyFlags & 0xa008L) != 0) {

                    LiveData<Integer> ViewModelVisibility = null;
                    if (saleItem != null) {
                        // read SaleItem.getVisibility()
                        ViewModelVisibility = saleItem.getVisibility();
                    }
                    updateLiveDataRegistration(3, ViewModelVisibility);



                    java.lang.Integer viewModelVisibilityGet2 = null;
                    if (ViewModelVisibility != null) {
                        viewModelVisibilityGet2 = ViewModelVisibility.getValue();
                    }

                    ViewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibilityGet2);
            }
            // This one value feeds two views, titleText and subtitleText.
            if ((dirtyFlags & 0xa010L) != 0) {

                    LiveData<String> ViewModelMemberNumber = null;
                    if (saleItem != null) {
                        // read SaleItem.getCardNumber()
                        ViewModelMemberNumber = saleItem.getCardNumber();
                    }
                    updateLiveDataRegistration(4, ViewModelMemberNumber);


                    if (ViewModelMemberNumber != null) {
                        ViewModelMemberNumberGet = ViewModelMemberNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xa020L) != 0) {

                    LiveData<String> ViewModelClubName = null;
                    if (saleItem != null) {
                        // read SaleItem.getCardName()
                        ViewModelClubName = saleItem.getCardName();
                    }
                    updateLiveDataRegistration(5, ViewModelClubName);


                    if (ViewModelClubName != null) {
                        ViewModelClubNameGet = ViewModelClubName.getValue();
                    }
            }
            if ((dirtyFlags & 0xa080L) != 0) {

                    LiveData<String> ViewModelExpiry = null;
                    if (saleItem != null) {
                        // read SaleItem.getCardExpiry()
                        ViewModelExpiry = saleItem.getCardExpiry();
                    }
                    updateLiveDataRegistration(7, ViewModelExpiry);


                    if (ViewModelExpiry != null) {
                        ViewModelExpiryGet = ViewModelExpiry.getValue();
                    }
            }
            if ((dirtyFlags & 0xa100L) != 0) {

                    LiveData<Integer> ViewModelCount = null;
                    if (saleItem != null) {
                        // read SaleItem.cartCountLive
                        ViewModelCount = saleItem.cartCountLive;
                    }
                    updateLiveDataRegistration(8, ViewModelCount);



                    java.lang.Integer viewModelCountGet2 = null;
                    if (ViewModelCount != null) {
                        viewModelCountGet2 = ViewModelCount.getValue();
                    }

                    ViewModelCountGet = ViewDataBinding.safeUnbox(viewModelCountGet2);
            }
            if ((dirtyFlags & 0xa200L) != 0) {

                    LiveData<String> ViewModelHeading = null;
                    if (saleItem != null) {
                        // read SaleItem.getErrorMessage()
                        ViewModelHeading = saleItem.getErrorMessage();
                    }
                    updateLiveDataRegistration(9, ViewModelHeading);


                    if (ViewModelHeading != null) {
                        viewModelHeadingGet = ViewModelHeading.getValue();
                    }
            }
            if ((dirtyFlags & 0xa400L) != 0) {

                    LiveData<Integer> ViewModelCouponCount = null;
                    if (saleItem != null) {
                        // read SaleItem.couponCountLive
                        ViewModelCouponCount = saleItem.couponCountLive;
                    }
                    updateLiveDataRegistration(10, ViewModelCouponCount);



                    java.lang.Integer viewModelCouponCountGet2 = null;
                    if (ViewModelCouponCount != null) {
                        viewModelCouponCountGet2 = ViewModelCouponCount.getValue();
                    }

                    ViewModelCouponCountGet = ViewDataBinding.safeUnbox(viewModelCouponCountGet2);
            }
            if ((dirtyFlags & 0xa800L) != 0) {

                    LiveData<Integer> ViewModelBadgeCount = null;
                    if (saleItem != null) {
                        // read SaleItem.barcodeCountLive
                        ViewModelBadgeCount = saleItem.barcodeCountLive;
                    }
                    updateLiveDataRegistration(11, ViewModelBadgeCount);



                    java.lang.Integer viewModelBadgeCountGet2 = null;
                    if (ViewModelBadgeCount != null) {
                        viewModelBadgeCountGet2 = ViewModelBadgeCount.getValue();
                    }

                    ViewModelBadgeCountGet = ViewDataBinding.safeUnbox(viewModelBadgeCountGet2);
            }
            // The mask reads differently only because slot 12's bit is 0x1000; it is still 0xa000
            // plus the slot bit.
            if ((dirtyFlags & 0xb000L) != 0) {

                    LiveData<Integer> ViewModelWishlistCount = null;
                    if (saleItem != null) {
                        // read SaleItem.wishlistCountLive
                        ViewModelWishlistCount = saleItem.wishlistCountLive;
                    }
                    updateLiveDataRegistration(12, ViewModelWishlistCount);



                    java.lang.Integer viewModelWishlistCountGet2 = null;
                    if (ViewModelWishlistCount != null) {
                        viewModelWishlistCountGet2 = ViewModelWishlistCount.getValue();
                    }

                    ViewModelWishlistCountGet = ViewDataBinding.safeUnbox(viewModelWishlistCountGet2);
            }
        }

        // Setters run after all reads, in view order rather than slot order, and each one repeats
        // its read block's mask.
        if ((dirtyFlags & 0xa010L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ViewModelMemberNumberGet);
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelMemberNumberGet);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            // The Integer is used as a raw visibility constant, so for example 8 from
            // cartCountLive hides container and 0 shows it.
            this.container.setVisibility(ViewModelCountGet);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            this.firstLetterCardText.setVisibility(ViewModelPointsGet);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            this.imageCardProfile.setVisibility(ViewModelCouponCountGet);
        }
        // Only invalidateAll sets this bit, so a new view model does not reattach the listeners;
        // it does not need to, because onItemClick reads the model at tap time.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.iconStart.setOnClickListener(this.clickListenerOne);
            this.actionsLayout.setOnClickListener(this.clickListenerTwo);
            this.valueText.setOnClickListener(this.clickListenerThree);
            this.statusText.setOnClickListener(this.clickListenerFour);
            this.wishlistLayout.setOnClickListener(this.clickListenerFive);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            this.contentLayout.setVisibility(ViewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            this.optionsLayout.setVisibility(ViewModelBadgeCountGet);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            this.containerLayout.setVisibility(ViewModelMemberCountGet);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelHeadingGet);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            // wishlistLayout also carries listener Five, so hiding it also removes that tap
            // target.
            this.wishlistLayout.setVisibility(ViewModelWishlistCountGet);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, ViewModelClubNameGet);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, ViewModelExpiryGet);
        }
        // The includes run after this binding's views are set, on every pass whatever the flags.
        ViewDataBinding.executeBindingsOn(errorLayout);
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
