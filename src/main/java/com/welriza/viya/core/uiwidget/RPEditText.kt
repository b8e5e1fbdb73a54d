/*
 * An edit text that reads the RPView attributes once, at construction. Index 0 names a font file
 * under assets/fonts. Index 1, which defaults to false, switches the field to
 * DotPasswordTransformation.
 */
package com.welriza.viya.core.uiwidget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.wasl.viya.app.R
import com.tt.util.text.DotPasswordTransformation

class RPEditText : AppCompatEditText {

    /**
     * This is separate from the view's own context. The constructor leaves it null until
     * setMContext is called.
     */
    private var mContext: Context? = null

    fun getMContext(): Context? {
        return mContext
    }

    fun setMContext(mContext: Context?) {
        this.mContext = mContext
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RPView, 0, 0)
        val fontName = typedArray.getString(0)
        val isPwd = typedArray.getBoolean(1, false)

        fontName?.let {
            Typeface.createFromAsset(
                context.assets,
                "fonts/$fontName"
            )?.let { typeface ->
                setTypeface(typeface)
            }
        }

        // When the attribute is absent, the default of false keeps the normal transformation.
        if (isPwd) {
            setTransformationMethod(DotPasswordTransformation())
        }

        typedArray.recycle()
    }

}
