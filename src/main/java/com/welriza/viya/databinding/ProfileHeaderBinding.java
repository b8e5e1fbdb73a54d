/*
 * Holds a profile header's first-letter text, heading text, circular profile image and progress
 * bar, each set once by the constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.tt.util.circleImage.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ProfileHeaderBinding extends ViewDataBinding{


    @NonNull
    public final RPTextView firstLetterSelectText;

    @NonNull
    public final RPTextView headText;

    /**
     * A CircleImageView from the imported com.tt.util.circleImage package, kept under its own type
     * so callers need no cast.
     */
    @NonNull
    public final CircleImageView imageSelectProfile;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * firstLetterSelectText and headText share a type, so their order must match the subclass call.
     * A swap still compiles.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstLetterSelectText, RPTextView headText, CircleImageView imageSelectProfile, LinearLayout linearLayout, ProgressBar progressBar) {
        // ViewDataBinding receives the component, root and observed-field count first.
        // firstLetterSelectText, headText, imageSelectProfile and progressBar are then each stored
        // from the parameter of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLetterSelectText = firstLetterSelectText;
        this.headText = headText;
        this.imageSelectProfile = imageSelectProfile;
        this.progressBar = progressBar;
    }
}
