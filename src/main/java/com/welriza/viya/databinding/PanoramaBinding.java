/*
 * Abstract binding base that holds the views of a panorama item layout as public fields. The
 * constructor takes six views and keeps five under names that differ from its parameters. The
 * PanoramaImageView argument is accepted but not stored.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tt.util.panormaImageview.PanoramaImageView;

public abstract class PanoramaBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final RelativeLayout overlayLayout;
    public final ImageView shareImage;
    public final ConstraintLayout panoramaLayout;

    protected PanoramaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout ItemContainer, ImageView ItemImage
            , RelativeLayout ItemInfo, ImageView ItemTitle, PanoramaImageView PanoramaImage, ConstraintLayout constraintLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by position: ItemContainer becomes rootLayout, ItemImage becomes
        // imageView, ItemInfo becomes overlayLayout, ItemTitle becomes shareImage and
        // constraintLayout2 becomes panoramaLayout.
        this.rootLayout = ItemContainer;
        this.imageView = ItemImage;
        this.overlayLayout = ItemInfo;
        this.shareImage = ItemTitle;
        this.panoramaLayout = constraintLayout2;
    }
}
