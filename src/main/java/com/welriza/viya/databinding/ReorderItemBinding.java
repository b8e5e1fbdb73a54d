/*
 * Shows three texts from an OutletDetailModel in a reorder item row. setViewModel stores the
 * model, marks bit 0x8 and requests a rebind. executeBindings() then reads the model's detail,
 * subtitle and title ObservableFields, registers them as local fields 0 to 2, and copies their
 * strings into three text views. A later change to one field sets only its own bit, so the next
 * pass re-reads and re-sets only that text.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.outlet.result.OutletDetailModel;
import com.wasl.viya.app.R;

/**
 * Dirty bits: 0x1 detail field, 0x2 subtitle field, 0x4 title field, 0x8 view model, 0x10 full
 * rebind.
 */
public class ReorderItemBinding extends ProductDetailBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Mapped ids start at slot 4. Slots 1 to 3 are not in this map and are filled by
        // mapBindings from the views' binding tags.
        sViewsWithIds.put(R.id.rootView, 4);
        sViewsWithIds.put(R.id.img_item, 5);
        sViewsWithIds.put(R.id.img_item_view, 6);
        sViewsWithIds.put(R.id.direction_layout, 7);
        sViewsWithIds.put(R.id.text_reorder, 8);
        sViewsWithIds.put(R.id.call_layout, 9);
        sViewsWithIds.put(R.id.bt_icon_call, 10);
        sViewsWithIds.put(R.id.text_Call, 11);
    }

    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    public ReorderItemBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root, three tagged views and eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReorderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches local field ids 0 to 2, which onFieldChange handles.
        super(bindingComponent, root, 3, (ImageView) bindings[10], (LinearLayout) bindings[9],
                (LinearLayout) bindings[7], (RelativeLayout) bindings[5], (ImageView) bindings[6],
                (ConstraintLayout) bindings[4], (RPTextView) bindings[2], (RPTextView) bindings[11],
                (RPTextView) bindings[8], (RPTextView) bindings[3], (RPTextView) bindings[1]);
        // All bits are set until invalidateAll() below replaces them with 0x10.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // The three text views that executeBindings() writes to have their tags cleared.
        titleText.setTag(null);
        priceText.setTag(null);
        actionText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, which is inside all three text masks (0x19, 0x1a and 0x1c), so the
                // first pass sets every text.
                mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copied and cleared under the lock, so a change during the pass sets fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> mViewModelSecondaryText2 = null;
        ObservableField<String> mViewModelTertiaryText3 = null;
        ObservableField<String> mViewModelPrimaryText2 = null;
        String mViewModelSecondaryLandmarkName = null;
        String mViewModelTertiaryLandmarkName = null;
        String mViewModelPrimaryLandmarkName = null;
        OutletDetailModel viewModel = this.viewModel;
        // 0x1f covers every bit, so any dirty bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full rebind, new view model, or a detail field change. Example: a
            // subtitle-only change sets 0x2, which skips this block and the title block, so only
            // titleText is reset.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        mViewModelTertiaryText3 = viewModel.getDetail();
                    }
                    // Registers the current detail field at slot 0, replacing any earlier one, so
                    // its changes come back as local field 0 (bit 0x1).
                    updateRegistration(0, mViewModelTertiaryText3);


                    if (mViewModelTertiaryText3 != null) {
                        mViewModelTertiaryLandmarkName = mViewModelTertiaryText3.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        mViewModelSecondaryText2 = viewModel.getSubtitle();
                    }
                    // Slot 1 follows the subtitle field, and its changes set bit 0x2.
                    updateRegistration(1, mViewModelSecondaryText2);


                    if (mViewModelSecondaryText2 != null) {
                        mViewModelSecondaryLandmarkName = mViewModelSecondaryText2.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        mViewModelPrimaryText2 = viewModel.getTitle();
                    }
                    // Slot 2 follows the title field, and its changes set bit 0x4.
                    updateRegistration(2, mViewModelPrimaryText2);


                    if (mViewModelPrimaryText2 != null) {
                        mViewModelPrimaryLandmarkName = mViewModelPrimaryText2.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // titleText shows the model's subtitle, priceText its title and actionText its detail.
            // The mask checks match the ones used to read each value.
            TextViewBindingAdapter.setText(this.titleText, mViewModelSecondaryLandmarkName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.priceText, mViewModelPrimaryLandmarkName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, mViewModelTertiaryLandmarkName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to dirty bit 1<<n, the same slots used by updateRegistration above.
        switch (localFieldId) {
            case 0 :
                return onChangeTertiaryText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSecondaryText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePrimaryText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTertiaryText(ObservableField<String> TertiaryText, int fieldId) {
        // Field id 0 is a change to the field's whole value, which is the only change that dirties
        // the binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryText(ObservableField<String> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryText(ObservableField<String> PrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the same property id the setter notifies. Any other id is rejected with false.
        if (variableId == 52) {
            setViewModel((OutletDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OutletDetailModel ViewModel) {
        // Stored in the superclass field. Bit 0x8 is inside all three text masks, so every text is
        // re-read from the new model and every registration moves to its fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        // Notifies listeners on this binding that property 52 changed.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
}
