/*
 * Exposes four nullable references from a tabbed layout, as a base for its concrete binding.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedLayoutBinding extends ViewDataBinding {

    @Nullable
    public final RelativeLayout rootLayout;
    /**
     * tabLayout and logoImage keep the arguments of the same name.
     */
    @Nullable
    public final TabLayout tabLayout;
    @Nullable
    public final ImageView logoImage;
    @Nullable
    public final RelativeLayout backButtonContainer;

    /**
     * rootLayout and backButtonContainer both hold the rl argument, so they are the same view;
     * cvBanner and fragment are accepted but not stored.
     */
    protected TabbedLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                  RelativeLayout rl,
                                  CardView cvBanner,
                                  FrameLayout fragment,
                                  TabLayout tabLayout,
                                  ImageView logoImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rl;
        this.tabLayout = tabLayout;
        this.logoImage = logoImage;
        this.backButtonContainer = rl;

    }
}
