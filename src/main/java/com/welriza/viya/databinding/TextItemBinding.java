/*
 * Binds one subtitle string to a TextView inside a LinearLayout root. bindSubtitle stores the
 * string in the inherited subtitle field, sets bit 1 and requests a rebind. executeBindings then
 * copies the string into the text view through TextViewBindingAdapter whenever bit 1 or the
 * invalidation bit 2 is set.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding extends SubtitleBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table: both views are located through their tags, which the constructor clears
     * afterwards.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView textView;
    private long mDirtyFlags;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) objects[1];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the first pass writes whatever subtitle holds, even
            // before bindSubtitle runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitleValue = this.subtitle;
        // Example: after bindSubtitle, dirtyFlags is 1, and 1 & 3 is 1, so the text is set. A pass
        // with no bits set leaves the view untouched.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, subtitleValue);
        }
    }

    @Override
    public void bindSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses the all-properties id rather than the id of one property.
        notifyPropertyChanged(com.wasl.viya.app.BR._all);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the subtitle reaches this binding only through
        // bindSubtitle.
        return false;
    }
}
