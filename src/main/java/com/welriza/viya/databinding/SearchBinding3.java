/*
 * Exposes the views of a player entry form: an add-ons list, first and last name inputs, a player
 * drop-down with its arrow, container and divider, and two text views. Each field is filled from
 * an argument chosen by its position among the parameters of its type.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class SearchBinding3 extends ViewDataBinding{


    @NonNull
    public final RecyclerView addOnsList;

    /**
     * firstEditText and secondEditText become firstNameInput and lastNameInput, in that order.
     */
    @NonNull
    public final RPEditText firstNameInput;

    @NonNull
    public final RPEditText lastNameInput;

    @NonNull
    public final AppCompatImageView dropdownArrow;

    /**
     * playerDropdown is the RPAutoCompleteTextView argument; dropdownArrow and dropdownDivider are
     * separate views.
     */
    @NonNull
    public final RPAutoCompleteTextView playerDropdown;

    @NonNull
    public final ConstraintLayout dropdownContainer;

    /**
     * thirdConstraintLayout keeps its positional name; dropdownContainer is the second
     * ConstraintLayout argument.
     */
    @NonNull
    public final ConstraintLayout thirdConstraintLayout;

    /**
     * An RPTextView filled from firstTextView; playerTitle takes fourthTextView.
     */
    @NonNull
    public final RPTextView addOnsContainer;

    @NonNull
    public final RPTextView playerTitle;

    @NonNull
    public final View dropdownDivider;

    /**
     * All five RPTextView arguments share a type, so swapping them at the call site compiles but
     * changes which views addOnsContainer and playerTitle hold.
     */
    protected SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout firstLinearLayout, RPEditText firstEditText, RPEditText secondEditText, AppCompatImageView imageView, ConstraintLayout firstConstraintLayout, LinearLayout secondLinearLayout, RPAutoCompleteTextView autoCompleteTextView, ConstraintLayout secondConstraintLayout, ConstraintLayout thirdConstraintLayout, RPTextView firstTextView, RPTextView secondTextView, RPTextView thirdTextView, RPTextView fourthTextView, RPTextView fifthTextView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addOnsList = recyclerView;
        this.firstNameInput = firstEditText;
        this.lastNameInput = secondEditText;
        this.dropdownArrow = imageView;
        this.playerDropdown = autoCompleteTextView;
        this.dropdownContainer = secondConstraintLayout;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.addOnsContainer = firstTextView;
        this.playerTitle = fourthTextView;
        this.dropdownDivider = view;
    }
}
