/*
 * Exposes six views of a card layout as public final fields for code that fills the card. It
 * declares no bound variables, so content is set on these views directly.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class CardTextBinding extends ViewDataBinding {

    public final CardView cardView;

    public final RPTextView detailTxt;

    public final RPTextView headerTxt;

    public final ImageView notifyIconImg;

    public final RPTextView timeText;

    public final RPTextView tittleTxt;

    /**
     * The rootLayout argument is accepted but not kept as a field. The other six are stored under
     * the names of their view ids.
     */
    protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, RPTextView titleText, RPTextView subtitleText, ConstraintLayout rootLayout
            , ImageView iconImage, RPTextView valueText, RPTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // Fields are matched by position, not by parameter name: detailTxt receives the titleText
        // argument, headerTxt the subtitleText argument, and tittleTxt the last argument,
        // captionText.
        this.detailTxt = titleText;
        this.headerTxt = subtitleText;
        this.notifyIconImg = iconImage;
        this.timeText = valueText;
        this.tittleTxt = captionText;
    }
}
