/*
 * Stores four views of an image-and-text card as public final fields. The banner image comes from
 * imageCalender, courseNameTxt from textInfo, nonMemberRedeemNow from textPoint and textHeadTag
 * from textAmount.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView banner;
    public final RPTextView courseNameTxt;
    public final RPTextView nonMemberRedeemNow;
    public final RPTextView textHeadTag;

    protected ImageTextBinding2(Object component, View view, int viewCount, ImageView imageCalender, RPTextView textInfo, ConstraintLayout clInfo, RPTextView textPoint, RPTextView textAmount) {
        super(component, view, viewCount);
        this.banner = imageCalender;
        this.courseNameTxt = textInfo;
        this.nonMemberRedeemNow = textPoint;
        this.textHeadTag = textAmount;
    }
}
