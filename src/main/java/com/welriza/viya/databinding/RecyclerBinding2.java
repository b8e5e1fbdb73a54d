/*
 * Exposes the only RecyclerView of its layout as rvBookings.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  @NonNull public final RecyclerView rvBookings;

  /**
   * The argument is named listRecyclerView but stored as rvBookings; no adapter or layout manager
   * is set here.
   */
  protected RecyclerBinding2(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBookings = listRecyclerView;
  }
}
