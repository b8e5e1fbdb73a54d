/*
 * An auto-complete text field that can take a font file name from the RPView attributes and load
 * that font from assets/fonts. It keeps the default typeface when no name is given or when loading
 * fails.
 */
package com.welriza.viya.core.uiwidget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.wasl.viya.app.R

class RPAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RPView, 0, 0)
        val fontName = typedArray.getString(0)

        fontName?.let {
            loadTypeface(fontName, context)?.let { typeface ->
                setTypeface(typeface)
            }
        }
        typedArray.recycle()
    }

    private fun loadTypeface(fontName: String, context: Context): Typeface? {
        // Any exception from createFromAsset, such as a missing file, becomes null, so the view
        // still builds.
        return try {
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/$fontName")
            typeface
        } catch (e: Exception) {
            null
        }
    }
}
