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
 * List screen with search, filter and footer views. The RegistrationViewModel is attached only
 * through setListViewModel, and no field holds it.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final RPTextView titleText;

    public final RPTextView subtitleText;

    public final RPTextView countText;

    public final LinearLayout filterLayout;

    public final RPEditText searchEdit;

    public final ImageView searchIcon;

    public final LinearLayout emptyLayout;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final ProgressBar loadingBar;

    public final ProgressBar refreshBar;

    public final ImageView arrowIcon;

    public final RPTextView firstText;

    public final RPTextView secondText;

    public final FooterBlockBinding buttonBar;

    public final RPTextView thirdText;

    public final RPTextView fourthText;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * From emptyLayout on, each field takes the next argument of a fitting type, so argument names
     * run one slot behind the fields. Pass views by position, not by name. The RelativeLayout
     * argument and the NestedScrollView argument are not stored.
     */
    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RPTextView titleText, RPTextView subtitleText, RPTextView countText, LinearLayout filterLayout
            , RPEditText searchEdit, ImageView searchIcon, RelativeLayout emptyLayout, LinearLayout contentLayout
            , ConstraintLayout recyclerView, NestedScrollView loadingBar, RecyclerView refreshBar, ProgressBar progressBar
            , ProgressBar progressBar2, LinearLayout arrowIcon, ImageView firstText, RPTextView secondText
            , RPTextView buttonBar, FooterBlockBinding thirdText, RPTextView fourthText, RPTextView fifthText
            , View sixthText, View seventhText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.filterLayout = filterLayout;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        // For example, the emptyLayout field gets the argument named contentLayout, and
        // recyclerView gets the one named refreshBar.
        this.emptyLayout = contentLayout;
        this.contentLayout = recyclerView;
        this.recyclerView = refreshBar;
        this.loadingBar = progressBar;
        this.refreshBar = progressBar2;
        this.arrowIcon = firstText;
        this.firstText = secondText;
        this.secondText = buttonBar;
        this.buttonBar = thirdText;
        this.thirdText = fourthText;
        this.fourthText = fifthText;
        this.topDivider = sixthText;
        this.bottomDivider = seventhText;
    }

    public abstract void setListViewModel(RegistrationViewModel viewModel);
}
