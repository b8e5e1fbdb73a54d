/*
 * Clips the view and its drawn image to an oval that spans the view's bounds. A square view
 * therefore shows a circle.
 */
package com.tt.util.circleImage;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view that shows its picture clipped to a circle (profile pictures). */
public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read each time the outline is built, so the oval follows the view
                // after layout. A non-square view gives an ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline would only shape shadows and would not clip the picture.
        setClipToOutline(true);
    }
}
