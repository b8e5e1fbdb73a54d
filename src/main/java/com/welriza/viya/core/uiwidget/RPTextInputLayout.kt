/*
 * A text input layout that can load a font named in the RPView attributes from assets/fonts and
 * pass it to TextInputLayout.setTypeface.
 */
package com.welriza.viya.core.uiwidget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.wasl.viya.app.R

class RPTextInputLayout  : TextInputLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RPView, 0, 0)
        val fontName = typedArray.getString(0)

        fontName?.let {
            loadTypeface(fontName, context)?.let { typeface ->
                setTypeface(typeface)
            }
        }
        // This runs after the read so the typed array is returned for reuse.
        typedArray.recycle()
    }

    private fun loadTypeface(fontName: String, context: Context): Typeface? {
        // A failed load returns null, so the layout keeps its default typeface instead of failing
        // to inflate.
        return try {
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/$fontName")
            typeface
        } catch (e: Exception) {
            null
        }
    }
}
