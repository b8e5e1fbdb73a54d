/*
 * Binding for a video layout with no binding expressions. The root, a VideoView and two
 * RPTextViews are mapped by id and handed to VideoViewBinding, and the bind pass only clears the
 * dirty flag. It accepts no variables and observes nothing.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class VideoBinding extends VideoViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public VideoBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills four slots: 0 is the root, 1 the VideoView, and 2 and 3 the two text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VideoBinding.sIncludes, VideoBinding.sViewsWithIds));
    }

    private VideoBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (RPTextView) array[2], (VideoView) array[1], (RPTextView) array[3]);
        // -1 is overwritten with 1 by invalidateAll, which also schedules the first, empty pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        // The static block runs when the class is initialised, before any constructor, so its
        // position after the constructors does not matter. sIncludes stays null because this
        // layout includes nothing.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.vedioView, 1);
        VideoBinding.sViewsWithIds.put(R.id.desc_text, 2);
        VideoBinding.sViewsWithIds.put(R.id.watch_video_text, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding takes no variables.
        return false;
    }
}
