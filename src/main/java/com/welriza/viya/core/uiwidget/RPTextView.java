/*
 * TextView that loads its typeface from assets/fonts/ using the file name given by the first
 * attribute in ResourceIds.attrIds; without that attribute the default typeface stays.
 */
package com.welriza.viya.core.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welriza.viya.ResourceIds;

public class RPTextView extends AppCompatTextView {
    public RPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.attrIds, 0, 0);

        String font = ta.getString(0);

        if (font != null) {
            // A value x.ttf loads fonts/x.ttf; createFromAsset throws if the file is absent.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
            if (tf != null)
                this.setTypeface(tf);
        }
        ta.recycle();
    }
}
