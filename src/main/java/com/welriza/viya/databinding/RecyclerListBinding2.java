/*
 * Keeps nineteen views as public final fields, filled positionally from twenty-two constructor
 * arguments whose names mostly differ from the fields. The order of arguments, not their names,
 * decides which view lands where. The class declares one abstract setter for its view model and no
 * getter.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.accesspass.viewmodel.RegistrationViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Pass share screen (fragment_share_access_pass): passes, phone entry and buttons. The RegistrationViewModel is attached only
 * through setListViewModel, and no field holds it.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final RPTextView btProceed;

    public final RPTextView btSkip;

    public final RPTextView btnConfirm;

    public final LinearLayout buttonLayout;

    public final RPEditText editTextMobile;

    public final ImageView imgDropDown;

    public final LinearLayout emptyLayout;

    public final ConstraintLayout mobileContiner;

    public final RecyclerView recyclerView;

    public final ProgressBar progressConfirm;

    public final ProgressBar progressProceed;

    public final ImageView spinnerCountryFlag;

    public final RPTextView textShareHeader;

    public final RPTextView textViewCounCode;

    public final SettingsBinding2 buttonBar;

    public final RPTextView txtSubHeader;

    public final RPTextView txtphoneNumber;

    public final View view1;

    public final View view3;

    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RPTextView titleText, RPTextView subtitleText, RPTextView countText, LinearLayout filterLayout
            , RPEditText searchEdit, ImageView searchIcon, RelativeLayout emptyLayout, LinearLayout contentLayout
            , ConstraintLayout recyclerView, NestedScrollView loadingBar, RecyclerView refreshBar, ProgressBar progressBar
            , ProgressBar progressBar2, LinearLayout arrowIcon, ImageView firstText, RPTextView secondText
            , RPTextView buttonBar, SettingsBinding2 thirdText, RPTextView fourthText, RPTextView fifthText
            , View sixthText, View seventhText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btProceed = titleText;
        this.btSkip = subtitleText;
        this.btnConfirm = countText;
        this.buttonLayout = filterLayout;
        this.editTextMobile = searchEdit;
        this.imgDropDown = searchIcon;
        // emptyLayout takes the LinearLayout passed as contentLayout, the eighth argument. The
        // seventh, a RelativeLayout named emptyLayout, is not stored.
        this.emptyLayout = contentLayout;
        // mobileContiner gets the ConstraintLayout passed as recyclerView, and the recyclerView
        // field gets the RecyclerView passed as refreshBar, so the types line up even though the
        // names do not.
        this.mobileContiner = recyclerView;
        this.recyclerView = refreshBar;
        this.progressConfirm = progressBar;
        this.progressProceed = progressBar2;
        this.spinnerCountryFlag = firstText;
        this.textShareHeader = secondText;
        // textViewCounCode takes the RPTextView argument named buttonBar, while the buttonBar
        // field takes the SettingsBinding2 argument named thirdText, the eighteenth.
        this.textViewCounCode = buttonBar;
        this.buttonBar = thirdText;
        this.txtSubHeader = fourthText;
        this.txtphoneNumber = fifthText;
        this.view1 = sixthText;
        this.view3 = seventhText;
    }

    public abstract void setListViewModel(RegistrationViewModel viewModel);
}
