/*
 * Keeps the views of an address form as public final fields and declares three bound variables: a
 * tournament item, a booking view model and a fragment used as click handler, each set through an
 * abstract setter. The constructor passes the binding component, root view and observable-field
 * count to ViewDataBinding. It then stores eighteen of its twenty-nine view arguments, matched by
 * position rather than by name.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.viewmodel.BookingViewModel;

public abstract class AddressFormBinding3 extends ViewDataBinding {

    public final RPTextView titleText;

    public final RPEditText firstNameEdit;

    public final RPEditText lastNameEdit;

    public final RPEditText streetEdit;

    public final RPEditText cityEdit;

    public final RPEditText stateEdit;

    public final RPEditText zipEdit;

    public final ImageView searchIcon;

    public final ProgressBar progressBar;

    public final FrameLayout frameLayout;

    public final ImageView clearIcon;

    public final RPTextView headerText;

    /**
     * Binding of an included layout; its inner views are reached through this object, not as
     * fields of this class.
     */
    public final SettingsBinding2 toolbar;

    public final RPTextView footerText;

    public final ConstraintLayout rootLayout;

    public final RPTextView primaryText;

    public final RPTextView secondaryText;

    public final View divider;

    /**
     * These three variables are protected and nothing in this class assigns them, so each stays
     * null unless a subclass sets it.
     */
    protected TournamentListResponse.TournamentItem formModel;
    protected BookingViewModel addressViewModel;
    protected com.welriza.viya.tournament.booking.detail.BookTournamentFragment clickHandler;
    protected AddressFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , RPTextView titleText, RPEditText firstNameEdit, RPEditText lastNameEdit, RPEditText streetEdit
            , RPEditText cityEdit, RPEditText stateEdit, RPEditText zipEdit, ImageView searchIcon
            , LinearLayout checkBoxLayout, ProgressBar progressBar, FrameLayout frameLayout, ScrollView scrollView
            , ImageView clearIcon, RPTextView headerText, RPTextInputLayout firstNameLayout, RPTextInputLayout lastNameLayout
            , RPTextInputLayout streetLayout, RPTextInputLayout cityLayout, RPTextInputLayout linearLayout, SettingsBinding2 toolbar
            , RPTextView label3, RPTextView checkBox, RPTextView primaryText, RPTextView secondaryText1
            , RPTextView secondaryText, ConstraintLayout textView, RPTextView rootLayout2, RPTextView secondaryText2
            , View rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.streetEdit = streetEdit;
        this.cityEdit = cityEdit;
        this.stateEdit = stateEdit;
        this.zipEdit = zipEdit;
        this.searchIcon = searchIcon;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.clearIcon = clearIcon;
        this.headerText = headerText;
        this.toolbar = toolbar;
        // From here the fields take arguments with different names. footerText gets secondaryText,
        // the twenty-fifth view argument; rootLayout gets the ConstraintLayout passed as textView;
        // primaryText gets rootLayout2; secondaryText gets secondaryText2; and divider gets the
        // View named rootLayout, the last argument. The argument called primaryText, the
        // twenty-third, does not feed the primaryText field.
        this.footerText = secondaryText;
        this.rootLayout = textView;
        this.primaryText = rootLayout2;
        this.secondaryText = secondaryText2;
        this.divider = rootLayout;
    }

    /**
     * A concrete subclass implements this and the two setters below. There are no getters, so the
     * variables cannot be read back through this class.
     */
    public abstract void setFormModel(TournamentListResponse.TournamentItem model);

    public abstract void setAddressViewModel(BookingViewModel addressViewModel);

    public abstract void setClickHandler(com.welriza.viya.tournament.booking.detail.BookTournamentFragment clickHandler);
}
