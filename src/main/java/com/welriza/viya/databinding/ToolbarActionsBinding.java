/*
 * Holds final references to a photo picker sheet. It has camera, gallery and remove-photo rows,
 * each a LinearLayout paired with an ImageButton, plus a change-picture text, a cancel text, an
 * imageLinear row and a container. The constructor assigns every field from the argument of the
 * same name, in declaration order.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the image_picker_bottom_sheet binding: its views, named by their ids, and its variables.
 */
public abstract class ToolbarActionsBinding extends ViewDataBinding {
    /**
     * Each action has two views, the ImageButton and its LinearLayout. Click handling can be
     * attached to either one, and they are separate objects.
     */
    public final ImageButton cameraImg;
    public final LinearLayout cameraLinear;
    public final RPTextView changeProfilePictureTxt;
    public final ImageButton galleryImg;
    public final LinearLayout galleryLinear;
    public final LinearLayout imageLinear;
    public final ImageButton removePhotoImg;
    public final LinearLayout removePhotoLinear;
    public final ConstraintLayout toolbarContainer;
    public final RPTextView txtCancel;

    /**
     * Ten views are passed by position. The three ImageButtons and the LinearLayouts share types,
     * so swapping two of them compiles but wires the wrong row.
     */
    protected ToolbarActionsBinding(Object component, View root, int localFieldCount, ImageButton cameraImg, LinearLayout cameraLinear, RPTextView changeProfilePictureTxt, ImageButton galleryImg, LinearLayout galleryLinear, LinearLayout imageLinear, ImageButton removePhotoImg, LinearLayout removePhotoLinear, ConstraintLayout toolbarContainer, RPTextView txtCancel) {
        // Super runs first, as Java requires, before any field is written.
        super(component, root, localFieldCount);
        this.cameraImg = cameraImg;
        this.cameraLinear = cameraLinear;
        this.changeProfilePictureTxt = changeProfilePictureTxt;
        this.galleryImg = galleryImg;
        this.galleryLinear = galleryLinear;
        this.imageLinear = imageLinear;
        this.removePhotoImg = removePhotoImg;
        this.removePhotoLinear = removePhotoLinear;
        this.toolbarContainer = toolbarContainer;
        this.txtCancel = txtCancel;
    }
}
