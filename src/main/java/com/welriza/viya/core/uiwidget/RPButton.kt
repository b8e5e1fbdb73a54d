/*
 * A button that reads the RPView attributes. When a font name is present, it applies one bundled
 * medium font from assets/fonts instead of the named font.
 */
package com.welriza.viya.core.uiwidget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.wasl.viya.app.R

class RPButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RPView, 0, 0)
        val fontName = typedArray.getString(0)

        // Any font attribute switches the button to the fixed medium font
        fontName?.let {
            Typeface.createFromAsset(
                context.assets,
                "fonts/" + "Aktiv_grotesk_medium.ttf"
            )?.let { typeface ->
                setTypeface(typeface)
            }
        }

        // Recycling returns the shared TypedArray, so it must come after every read from it.
        typedArray.recycle()
    }
}
