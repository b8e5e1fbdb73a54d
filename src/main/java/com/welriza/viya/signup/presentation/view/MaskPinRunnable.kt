package com.welriza.viya.signup.presentation.view

import android.widget.EditText
import com.tt.util.text.DotPasswordTransformation

// Masks a PIN box again after its digit was briefly shown.
internal class MaskPinRunnable(private val editText: EditText) : Runnable {
    /**
     * Replaces the visible-digit transformation set on entry with dot masking.
     */
    override fun run() {
        this.editText.transformationMethod = DotPasswordTransformation()
    }
}
