/*
 * Binds a layout holding a YouTube player view inside a root RelativeLayout, with no variables and
 * no observed fields. mapBindings fills two slots: the root at 0, and the player at 1 through the
 * id map. The private constructor hands the player to YoutubePlayerBinding. dirtyFlags alone
 * tracks pending work: invalidateAll sets it, and executeBindings clears it without binding
 * anything.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.wasl.viya.app.R;

public class VideoPlayerBinding extends YoutubePlayerBinding {

    private static final ViewDataBinding.IncludedLayouts includesInfo = null;
    private static final SparseIntArray viewIdSparse = new SparseIntArray();
    static {
        viewIdSparse.put(R.id.youtube_view, 1);
    }

    /**
     * -1 sets every bit, so work is pending until the first executeBindings runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includesInfo, viewIdSparse));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (YouTubePlayerView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once rootLayout is set and the root is tagged.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
