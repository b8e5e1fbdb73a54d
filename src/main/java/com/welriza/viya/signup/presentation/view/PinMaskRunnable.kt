package com.welriza.viya.signup.presentation.view

import android.widget.EditText
import com.tt.util.text.DotPasswordTransformation

// Masks a pin digit after it was briefly shown in plain text.
internal class PinMaskRunnable(private val editText: EditText) : Runnable {
    /**
     * Posted by focusWithDelay, so it runs 300 ms after the digit was set.
     */
    override fun run() {
        editText.transformationMethod = DotPasswordTransformation()
    }
}
