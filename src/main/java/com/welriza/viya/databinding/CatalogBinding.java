/*
 * Gives callers typed, final access to the views of a catalog entry: two delete buttons, a player
 * list, an offer badge, and text views for discount, date and time, course, club, holes, coupon
 * title, players and savings. The constructor fills every field once, and nothing here changes
 * them afterward.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class CatalogBinding extends ViewDataBinding{


    @NonNull
    public final View view;

    @NonNull
    public final ImageView deleteBookingButton;

    @NonNull
    public final ImageView deleteOfferButton;

    @NonNull
    public final RecyclerView playerList;

    /**
     * Set from the second ConstraintLayout argument, not the first.
     */
    @NonNull
    public final ConstraintLayout offerBadge;

    @NonNull
    public final RPTextView textDiscountAmount;

    @NonNull
    public final RPTextView textDateTime;

    @NonNull
    public final RPTextView textCourseName;

    @NonNull
    public final RPTextView textClubName;

    @NonNull
    public final RPTextView textHoles;

    @NonNull
    public final RPTextView textCouponTitle;

    @NonNull
    public final RPTextView textPlayers;

    @NonNull
    public final RPTextView textSaveAmount;

    /**
     * Text views are taken by position. firstTextView becomes textDiscountAmount, and the next
     * seven go, in order, to textDateTime, textCourseName, textClubName, textHoles,
     * textCouponTitle, textPlayers and textSaveAmount. All share one type, so a reordered call
     * still compiles but puts each value in the wrong view.
     */
    protected CatalogBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, ImageView firstImageView, ImageView secondImageView, ConstraintLayout firstConstraintLayout, RecyclerView recyclerView, ConstraintLayout secondConstraintLayout, RPTextView firstTextView, RPTextView secondTextView, RPTextView thirdTextView, RPTextView fourthTextView, RPTextView fifthTextView, RPTextView sixthTextView, RPTextView seventhTextView, RPTextView eighthTextView, RPTextView ninthTextView, RPTextView tenthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.deleteBookingButton = firstImageView;
        this.deleteOfferButton = secondImageView;
        this.playerList = recyclerView;
        this.offerBadge = secondConstraintLayout;
        this.textDiscountAmount = firstTextView;
        this.textDateTime = secondTextView;
        this.textCourseName = thirdTextView;
        this.textClubName = fourthTextView;
        this.textHoles = fifthTextView;
        this.textCouponTitle = sixthTextView;
        this.textPlayers = seventhTextView;
        this.textSaveAmount = eighthTextView;
    }
}
