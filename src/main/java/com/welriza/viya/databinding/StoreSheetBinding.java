/*
 * Binds a map screen's progress bar and an overlay view to two LiveData values of an
 * OutletCourseViewModel. bindMapModel stores the view model and sets a dirty bit. executeBindings
 * then registers both LiveData objects, reads their current values and applies them as
 * visibilities. Later LiveData changes arrive through onFieldChange, which sets the bit for that
 * source so the next pass updates only the matching view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.MapView;
import com.welriza.viya.outlet.result.OutletCourseViewModel;
import com.wasl.viya.app.R;

public class StoreSheetBinding extends MapBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   public StoreSheetBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots: the coordinator at 0 and the progress bar at 1, which are not in sViewsWithIds,
      // then the ids mapped to slots 2 to 5.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
   }

   private StoreSheetBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
      // The 2 matches the two slots, 0 and 1, that onFieldChange handles.
      super(bindingComponent, view, 2, (ConstraintLayout)objects[3], (MapView)objects[4], (ProgressBar)objects[5], (ProgressBar)objects[1], (CoordinatorLayout)objects[0], (View)objects[2]);
      this.mDirtyFlags = -1L;
      this.progressBar.setTag((Object)null);
      this.coordinatorLayout.setTag((Object)null);
      setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Handles slot 0. Only field id 0 counts as a change; any other id returns false, so no rebind
    * is requested.
    */
   private boolean onLoadingChanged(LiveData<Integer> liveData, int idx) {
      if (idx != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   /**
    * Same as onLoadingChanged, but for slot 1 and bit 2.
    */
   private boolean onVisibilityChanged(LiveData<Integer> liveData, int idx) {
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
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, yet bit 8 alone passes both the 13 and 14 masks, so every
         // bound view is refreshed.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int id, Object object, int index) {
      switch(id) {
      case 0:
         return this.onLoadingChanged((LiveData<Integer>)object, index);
      case 1:
         return this.onVisibilityChanged((LiveData<Integer>)object, index);
      default:
         return false;
      }
   }

   @Override
   public void bindMapModel(OutletCourseViewModel mapViewModel) {
      this.mapViewModel = mapViewModel;
      synchronized(this) {
         // Bit 4 is inside both masks, so a new view model re-registers both LiveData objects and
         // reapplies their values.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(45);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         // Copies and clears under the lock, so a change flagged during this pass leaves a bit set
         // and triggers another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // 0x1/0x2: LiveData changes, 0x4: view model changed, 0x8: full invalidation
      OutletCourseViewModel viewModel = this.mapViewModel;
      int visibilityOverlay = 0;
      int visibilityProgress = 0;
      // Example: when only the store info LiveData changed, dirtyFlags is 2. Then 2 & 13 is 0 and
      // the progress branch is skipped, while 2 & 14 is 2, so only the overlay is re-read and
      // updated.
      if ((15L & dirtyFlags) != 0L) {
         LiveData mapCoordinatorVisibility;
         if ((dirtyFlags & 13L) != 0L) {
            if (viewModel != null) {
               mapCoordinatorVisibility = viewModel.getProgressVisibility();
            } else {
               mapCoordinatorVisibility = null;
            }

            // Index 0 here matches case 0 in onFieldChange, which routes to onLoadingChanged and flag 1.
            this.updateLiveDataRegistration(0, mapCoordinatorVisibility);
            Integer loading = null;
            if (mapCoordinatorVisibility != null) {
               loading = (Integer)mapCoordinatorVisibility.getValue();
            }

            // safeUnbox turns a null value, or the null left by a missing view model, into 0,
            // which is View.VISIBLE, so the progress bar then shows.
            visibilityProgress = ViewDataBinding.safeUnbox(loading);
         }

         if ((dirtyFlags & 14L) != 0L) {
            if (viewModel != null) {
               mapCoordinatorVisibility = viewModel.getStoreInfoVisibility();
            } else {
               mapCoordinatorVisibility = null;
            }

            // Slot 1 pairs with case 1 in onFieldChange and bit 2. A new LiveData here replaces
            // the one previously observed in that slot.
            this.updateLiveDataRegistration(1, mapCoordinatorVisibility);
            Integer progress = null;
            if (mapCoordinatorVisibility != null) {
               progress = (Integer)mapCoordinatorVisibility.getValue();
            }

            visibilityOverlay = ViewDataBinding.safeUnbox(progress);
         }
      }

      if ((dirtyFlags & 13L) != 0L) {
         this.progressBar.setVisibility(visibilityProgress);
      }

      if ((dirtyFlags & 14L) != 0L) {
         // view is an inherited field, not declared in this class.
         this.view.setVisibility(visibilityOverlay);
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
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
