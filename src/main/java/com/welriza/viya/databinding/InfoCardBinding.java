/*
 * Stores a root container and five text views of an info card as public final fields, filled
 * positionally by a subclass constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class InfoCardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RPTextView firstText;
    public final RPTextView secondText;
    public final RPTextView thirdText;
    public final RPTextView fourthText;
    public final RPTextView fifthText;

    protected InfoCardBinding(Object component, View view, int viewCount
            , ConstraintLayout clMainContainer
            , RPTextView textName
            , RPTextView textFree
            , RPTextView textTop
            , RPTextView textPer
            , RPTextView textDate
            , RPTextView textMob) {
        super(component, view, viewCount);
        this.rootLayout = clMainContainer;
        this.firstText = textName;
        this.secondText = textFree;
        this.thirdText = textTop;
        // fourthText takes textDate, the argument after textPer, and fifthText takes textMob, so
        // the field order follows the arguments but not one for one.
        this.fourthText = textDate;
        this.fifthText = textMob;
    }
}
