/*
 * Holds a MapView, a progress bar, a CoordinatorLayout and a plain view for one layout, plus a
 * bindable OutletCourseViewModel slot. Concrete subclasses receive the model through bindMapModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.welriza.viya.outlet.result.OutletCourseViewModel;

public abstract class MapBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final View view;

    @Bindable
    protected OutletCourseViewModel mapViewModel;

    protected MapBinding(Object _bindingComponent, View _root,
                         int _localFieldCount, ConstraintLayout constraintLayout, MapView mapView, ProgressBar firstProgressBar, ProgressBar progressBar, CoordinatorLayout coordinatorLayout, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.view = view;
    }
    /**
     * Abstract here and accepts null, so the effect of a call, including detaching the model, is
     * defined by the implementing subclass.
     */
    public abstract void bindMapModel(@Nullable OutletCourseViewModel mapViewModel);


}
