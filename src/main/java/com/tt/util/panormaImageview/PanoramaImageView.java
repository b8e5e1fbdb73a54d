/*
 * An AppCompatImageView with only the XML inflation constructor, so it is meant to be created from
 * layouts.
 */
package com.tt.util.panormaImageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view for 360-degree (panorama) pictures. */
public class PanoramaImageView extends AppCompatImageView {
    public PanoramaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
