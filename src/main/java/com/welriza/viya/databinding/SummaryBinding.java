/*
 * Stores a root container and six labels as public final fields. labelOne to labelSix take text1
 * to text6 one for one, so labelN is always the Nth text argument after clMainContainer.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SummaryBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RPTextView labelOne;
    public final RPTextView labelTwo;
    public final RPTextView labelThree;
    public final RPTextView labelFour;
    public final RPTextView labelFive;
    public final RPTextView labelSix;

    protected SummaryBinding(Object component
            , View view
            , int viewCount
            , ConstraintLayout clMainContainer
            , RPTextView text1
            , RPTextView text2
            , RPTextView text3
            , RPTextView text4
            , RPTextView text5
            , RPTextView text6) {
        super(component, view, viewCount);
        this.rootLayout = clMainContainer;
        this.labelOne = text1;
        this.labelTwo = text2;
        this.labelThree = text3;
        this.labelFour = text4;
        this.labelFive = text5;
        this.labelSix = text6;
    }
}
