/*
 * Abstract binding that forwards the component, root view and binding size to ViewDataBinding and
 * declares no fields or variables.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBinding extends ViewDataBinding {
   protected TabBinding(Object component, View view, int bindingSize, TabLayout tabLayout) {
      super(component, view, bindingSize);
   }
}
