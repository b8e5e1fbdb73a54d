/*
 * Holds forty-nine view references as public final fields, one of them a nested EmptyStateBinding,
 * plus the ProfileViewModel variable in mProfile. The constructor passes the component, root and
 * local field count to ViewDataBinding, then copies every view argument into the field of the same
 * name. Storing the variable and scheduling a rebind are left to the abstract setProfile.
 * getProfile returns only the stored value, which is null until something assigns mProfile.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tt.util.circleImage.CircleImageView;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ProfileViewModel;

/**
 * Base of the fragment_profile binding: its views, named by their ids, and its variables.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final RPTextView accountInfoHeadText;
    public final ConstraintLayout accountInfoLayout;
    public final RPTextView pageTitleLabel;
    public final RPTextView carButton;
    public final ConstraintLayout carLayout;
    public final ImageView downArrowIcon;
    public final RPTextView editText;
    public final RPTextView buttonLabel;
    public final RPTextView employerNameTxt;
    public final RPTextView employerNameValue;
    /**
     * This is a nested binding rather than a view; the views of that included layout are reached
     * through its own fields.
     */
    public final EmptyStateBinding errorLayout;
    /**
     * etEmail is the only editable field here. The others are text, image, list, progress and
     * container views.
     */
    public final RPEditText etEmail;
    public final RPTextView firstLetterProfileText;
    public final RPTextView subtitleLabel;
    public final RPTextView golfMemberShipExpiryTxt;
    public final RPTextView golfMemberShipExpiryValue;
    public final RPTextView golfMemberShipNumberTxt;
    public final RPTextView golfMemberShipNumberValue;
    public final ConstraintLayout headerProfileLayout;
    /**
     * The profile picture is typed as CircleImageView from the util package, not as a plain
     * ImageView field.
     */
    public final CircleImageView imageProfile;
    public final RPTextView inProgressRenewal;
    public final RPTextView memberShipCategoryTxt;
    public final RPTextView memberShipCategoryValue;
    public final RPTextView memberShipTypeTxt;
    public final RPTextView memberShipTypeValue;
    public final RPTextView membersHeadText;
    public final ConstraintLayout membersLayout;
    public final RPTextView mergeMembershipHeadText;
    public final ConstraintLayout mergeMembershipLayout;
    public final RPTextView hintLabel;
    public final RPTextView myProfileText;
    public final RPTextView titleLabel;
    public final ConstraintLayout otherDetailsLayout;
    public final RPTextView otherThingsHeadText;
    /**
     * pageIndicatorLayout is typed as a ProgressBar, not as a layout class.
     */
    public final ProgressBar pageIndicatorLayout;
    public final RPTextView labelView;
    public final RPTextView refferalHeadText;
    public final ConstraintLayout refferalLayout;
    public final ConstraintLayout renewMembership;
    public final RPTextView renewMembershipButton;
    public final RPTextView renewelDateTxt;
    public final RPTextView renewelDateValue;
    public final RPTextView saveCardHeadText;
    public final ConstraintLayout saveCardLayout;
    /**
     * savedCardRecycler and selectProfileRecycler are two separate lists, and each needs its own
     * adapter.
     */
    public final RecyclerView savedCardRecycler;
    public final RecyclerView selectProfileRecycler;
    public final RPTextView shareText;
    /**
     * buttonLayout is the ShimmerFrameLayout; buttonLabel, declared earlier, is a separate text
     * view.
     */
    public final ShimmerFrameLayout buttonLayout;
    public final RPTextView errorLabel;
    /**
     * Because it is protected, only this class, its subclasses and the package can write it;
     * getProfile reads it back.
     */
    protected ProfileViewModel mProfile;

    protected ProfileBinding(Object component, View root, int localFieldCount, RPTextView accountInfoHeadText, ConstraintLayout accountInfoLayout, RPTextView pageTitleLabel, RPTextView carButton, ConstraintLayout carLayout, ImageView downArrowIcon, RPTextView editText, RPTextView buttonLabel, RPTextView employerNameTxt, RPTextView employerNameValue, EmptyStateBinding errorLayout, RPEditText etEmail, RPTextView firstLetterProfileText, RPTextView subtitleLabel, RPTextView golfMemberShipExpiryTxt, RPTextView golfMemberShipExpiryValue, RPTextView golfMemberShipNumberTxt, RPTextView golfMemberShipNumberValue, ConstraintLayout headerProfileLayout, CircleImageView imageProfile, RPTextView inProgressRenewal, RPTextView memberShipCategoryTxt, RPTextView memberShipCategoryValue, RPTextView memberShipTypeTxt, RPTextView memberShipTypeValue, RPTextView membersHeadText, ConstraintLayout membersLayout, RPTextView mergeMembershipHeadText, ConstraintLayout mergeMembershipLayout, RPTextView hintLabel, RPTextView myProfileText, RPTextView titleLabel, ConstraintLayout otherDetailsLayout, RPTextView otherThingsHeadText, ProgressBar pageIndicatorLayout, RPTextView labelView, RPTextView refferalHeadText, ConstraintLayout refferalLayout, ConstraintLayout renewMembership, RPTextView renewMembershipButton, RPTextView renewelDateTxt, RPTextView renewelDateValue, RPTextView saveCardHeadText, ConstraintLayout saveCardLayout, RecyclerView savedCardRecycler, RecyclerView selectProfileRecycler, RPTextView shareText, ShimmerFrameLayout buttonLayout, RPTextView errorLabel) {
        // localFieldCount sizes ViewDataBinding's table of observed fields.
        super(component, root, localFieldCount);
        // Each assignment pairs a parameter with the field of the same name. With about fifty
        // positional arguments, most of them RPTextView, swapping two of the same type at the call
        // site compiles, and each view lands in the other's field.
        this.accountInfoHeadText = accountInfoHeadText;
        this.accountInfoLayout = accountInfoLayout;
        this.pageTitleLabel = pageTitleLabel;
        this.carButton = carButton;
        this.carLayout = carLayout;
        this.downArrowIcon = downArrowIcon;
        this.editText = editText;
        this.buttonLabel = buttonLabel;
        this.employerNameTxt = employerNameTxt;
        this.employerNameValue = employerNameValue;
        this.errorLayout = errorLayout;
        this.etEmail = etEmail;
        this.firstLetterProfileText = firstLetterProfileText;
        this.subtitleLabel = subtitleLabel;
        this.golfMemberShipExpiryTxt = golfMemberShipExpiryTxt;
        this.golfMemberShipExpiryValue = golfMemberShipExpiryValue;
        this.golfMemberShipNumberTxt = golfMemberShipNumberTxt;
        this.golfMemberShipNumberValue = golfMemberShipNumberValue;
        this.headerProfileLayout = headerProfileLayout;
        this.imageProfile = imageProfile;
        this.inProgressRenewal = inProgressRenewal;
        this.memberShipCategoryTxt = memberShipCategoryTxt;
        this.memberShipCategoryValue = memberShipCategoryValue;
        this.memberShipTypeTxt = memberShipTypeTxt;
        this.memberShipTypeValue = memberShipTypeValue;
        this.membersHeadText = membersHeadText;
        this.membersLayout = membersLayout;
        this.mergeMembershipHeadText = mergeMembershipHeadText;
        this.mergeMembershipLayout = mergeMembershipLayout;
        this.hintLabel = hintLabel;
        this.myProfileText = myProfileText;
        this.titleLabel = titleLabel;
        this.otherDetailsLayout = otherDetailsLayout;
        this.otherThingsHeadText = otherThingsHeadText;
        this.pageIndicatorLayout = pageIndicatorLayout;
        this.labelView = labelView;
        this.refferalHeadText = refferalHeadText;
        this.refferalLayout = refferalLayout;
        this.renewMembership = renewMembership;
        this.renewMembershipButton = renewMembershipButton;
        this.renewelDateTxt = renewelDateTxt;
        this.renewelDateValue = renewelDateValue;
        this.saveCardHeadText = saveCardHeadText;
        this.saveCardLayout = saveCardLayout;
        this.savedCardRecycler = savedCardRecycler;
        this.selectProfileRecycler = selectProfileRecycler;
        this.shareText = shareText;
        this.buttonLayout = buttonLayout;
        this.errorLabel = errorLabel;
    }

    /**
     * It is abstract because this class holds no dirty flags, so marking a rebind after a new
     * profile is stored is left to the implementation.
     */
    public abstract void setProfile(ProfileViewModel profile);

    public ProfileViewModel getProfile() {
        // Returns the stored reference unchanged, or null if no profile has been assigned.
        return mProfile;
    }
}
