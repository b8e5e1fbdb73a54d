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

/**
 * Search screen with two edit texts, an autocomplete field and a results list. No bindable
 * variable is declared.
 */
@SuppressWarnings("unchecked")
public abstract class SearchBinding3 extends ViewDataBinding{


    /**
     * Results stay invisible until this RecyclerView has a LayoutManager and an adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RPEditText firstEditText;

    @NonNull
    public final RPEditText secondEditText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RPAutoCompleteTextView autoCompleteTextView;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ConstraintLayout thirdConstraintLayout;

    @NonNull
    public final RPTextView firstTextView;

    @NonNull
    public final RPTextView fourthTextView;

    @NonNull
    public final View view;

    /**
     * Two RPEditText, two LinearLayout, three ConstraintLayout and five RPTextView arguments can
     * each swap within their type without a compile error.
     */
    protected SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout firstLinearLayout, RPEditText firstEditText, RPEditText secondEditText, AppCompatImageView imageView, ConstraintLayout firstConstraintLayout, LinearLayout secondLinearLayout, RPAutoCompleteTextView autoCompleteTextView, ConstraintLayout secondConstraintLayout, ConstraintLayout thirdConstraintLayout, RPTextView firstTextView, RPTextView secondTextView, RPTextView thirdTextView, RPTextView fourthTextView, RPTextView fifthTextView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.imageView = imageView;
        this.autoCompleteTextView = autoCompleteTextView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.view = view;
    }
}
