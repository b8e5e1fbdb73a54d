/*
 * Holds typed references to a bottom sheet's views: four ImageButtons, each paired with the
 * LinearLayout that holds it, an outer LinearLayout, a root ConstraintLayout and two text views.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the share_referral_bottom_sheet binding: its views, named by their ids, and its variables.
 */
public abstract class ImageButtonBarBinding extends ViewDataBinding {
    public final ImageButton emailImg;
    public final LinearLayout emailLinear;
    public final LinearLayout imageLinear;
    public final ImageButton othersImg;
    public final LinearLayout othersLinear;
    public final ConstraintLayout rootLayout;
    public final RPTextView shareText;
    public final ImageButton smsImg;
    public final LinearLayout smsLinear;
    public final RPTextView txtCancel;
    public final ImageButton whatsappImg;
    public final LinearLayout whatsappLinear;

    /**
     * Twelve views follow the three base arguments, in alphabetical order of their names
     * (emailImg, emailLinear, imageLinear and so on up to whatsappLinear), so each ImageButton
     * comes just before its LinearLayout. Every argument is stored unchanged in the field of the
     * same name, so the order of this list and of the subclass call must stay the same.
     */
    protected ImageButtonBarBinding(Object component, View root, int localFieldCount, ImageButton emailImg, LinearLayout emailLinear, LinearLayout imageLinear, ImageButton othersImg, LinearLayout othersLinear, ConstraintLayout rootLayout, RPTextView shareText, ImageButton smsImg, LinearLayout smsLinear, RPTextView txtCancel, ImageButton whatsappImg, LinearLayout whatsappLinear) {
        super(component, root, localFieldCount);
        this.emailImg = emailImg;
        this.emailLinear = emailLinear;
        this.imageLinear = imageLinear;
        this.othersImg = othersImg;
        this.othersLinear = othersLinear;
        this.rootLayout = rootLayout;
        this.shareText = shareText;
        this.smsImg = smsImg;
        this.smsLinear = smsLinear;
        this.txtCancel = txtCancel;
        this.whatsappImg = whatsappImg;
        this.whatsappLinear = whatsappLinear;
    }
}
