/*
 * Stores seven text views of a detail layout as public final fields, filled positionally by a
 * subclass constructor and otherwise only passing the component, root view and field count to
 * ViewDataBinding.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class DetailTextBinding extends ViewDataBinding {

    public final RPTextView textOne;
    public final RPTextView textTwo;
    public final RPTextView textThree;
    public final RPTextView textFour;
    public final RPTextView textFive;
    public final RPTextView textSix;
    public final RPTextView textSeven;

    protected DetailTextBinding(
            Object component, View view, int viewCount
            , RPTextView text1
            , RPTextView textDesc
            , RPTextView textTournamentTitle
            , RPTextView textDate
            , RPTextView textTime
            , RPTextView textPlace
            , RPTextView text2
            , RPTextView textTournament
            , RPTextView text3
            , RPTextView textAddress
    ) {
        super(component, view, viewCount);

        // The fields pair with these arguments in order: textOne is textDesc, textTwo
        // textTournamentTitle, textThree textDate, textFour textTime, textFive textPlace, textSix
        // textTournament and textSeven textAddress. Inserting or reordering constructor arguments
        // shifts which view each field holds.
        this.textOne = textDesc;
        this.textTwo = textTournamentTitle;
        this.textThree = textDate;
        this.textFour = textTime;
        this.textFive = textPlace;
        this.textSix = textTournament;
        this.textSeven = textAddress;
    }
}
