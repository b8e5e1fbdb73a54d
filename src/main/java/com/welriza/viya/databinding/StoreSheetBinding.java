package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.l;

import com.google.android.gms.maps.MapView;
import com.welriza.viya.outlet.result.OutletViewModel;
import com.wasl.viya.app.R;

/**
 * Binds progress and sheet visibility to two LiveData values taken from an OutletViewModel.
 */
public class StoreSheetBinding extends MapBinding {
   private static final ViewDataBinding.f_2 includes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   public StoreSheetBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, D(bindingComponent, root, 6, includes, sViewsWithIds));
   }

   private StoreSheetBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
      // The 2 matches the two slots, 0 and 1, that G handles.
      super(bindingComponent, view, 2, (ConstraintLayout)objects[3], (MapView)objects[4], (ProgressBar)objects[5], (ProgressBar)objects[1], (CoordinatorLayout)objects[0], (View)objects[2]);
      this.mDirtyFlags = -1L;
      this.mapProgress.setTag((Object)null);
      this.mapCoordinator.setTag((Object)null);
      P(view);
      this.A();
   }

   /**
    * Only idx 0 marks the binding dirty; any other idx is ignored and reports no change.
    */
   private boolean onLoadingChanged(l<Integer> liveData, int idx) {
      if (idx != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   private boolean onVisibilityChanged(l<Integer> liveData, int idx) {
      if (idx != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      }
   }

   @Override
   public void A() {
      synchronized(this) {
         // Flag 8 is the full invalidation bit, so the next pass reapplies both visibilities.
         this.mDirtyFlags = 8L;
      }

      this.K();
   }

   @Override
   protected boolean G(int id, Object object, int index) {
      switch(id) {
      case 0:
         return this.onLoadingChanged((l)object, index);
      case 1:
         return this.onVisibilityChanged((l)object, index);
      default:
         return false;
      }
   }

   @Override
   public void bindMapModel(OutletViewModel mapViewModel) {
      // Stored before flag 4 is raised, so a pass that sees the flag reads the new model.
      this.mapViewModel = mapViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.f(45);
      super.K();
   }

   @Override
   protected void o() {
      long dirtyFlags = 0L;
      // Flags are taken and cleared under the lock; later work uses the copy, so a flag set
      // meanwhile waits for the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // 0x1/0x2: LiveData changes, 0x4: view model changed, 0x8: full invalidation
      OutletViewModel viewModel = this.mapViewModel;
      int visibilityOverlay = 0;
      int visibilityProgress = 0;
      if ((15L & dirtyFlags) != 0L) {
         LiveData mapCoordinatorVisibility;
         // 13 = 8|4|1: full invalidation, a new model or a progress visibility change.
         if ((dirtyFlags & 13L) != 0L) {
            // With no view model, null is passed on and the value read stays null.
            if (viewModel != null) {
               mapCoordinatorVisibility = viewModel.getProgressVisibility();
            } else {
               mapCoordinatorVisibility = null;
            }

            // Index 0 here matches case 0 in G, which routes to onLoadingChanged and flag 1.
            this.S(0, mapCoordinatorVisibility);
            Integer loading = null;
            if (mapCoordinatorVisibility != null) {
               loading = (Integer)mapCoordinatorVisibility.f();
            }

            visibilityProgress = ViewDataBinding.L(loading);
         }

         // 14 = 8|4|2: full invalidation, a new model or a sheet visibility change.
         if ((dirtyFlags & 14L) != 0L) {
            if (viewModel != null) {
               mapCoordinatorVisibility = viewModel.getStoreSheetVisibility();
            } else {
               mapCoordinatorVisibility = null;
            }

            this.S(1, mapCoordinatorVisibility);
            Integer progress = null;
            if (mapCoordinatorVisibility != null) {
               progress = (Integer)mapCoordinatorVisibility.f();
            }

            visibilityOverlay = ViewDataBinding.L(progress);
         }
      }

      if ((dirtyFlags & 13L) != 0L) {
         this.mapProgress.setVisibility(visibilityProgress);
      }

      if ((dirtyFlags & 14L) != 0L) {
         this.storeSheet.setVisibility(visibilityOverlay);
      }

   }

   @Override
   public boolean z() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   static {
      SparseIntArray sparseIntArray = new SparseIntArray();
      sViewsWithIds = sparseIntArray;
      sparseIntArray.put(R.id.store_sheet, 2);
      sViewsWithIds.put(R.id.child_view, 3);
      sViewsWithIds.put(R.id.mapView, 4);
      sViewsWithIds.put(R.id.progress_all_store, 5);
   }
}
