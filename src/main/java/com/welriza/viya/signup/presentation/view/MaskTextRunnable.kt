/*
 * Runnable that, when run, switches the given EditText's display to dot masking through
 * DotPasswordTransformation.
 */
package com.welriza.viya.signup.presentation.view

import android.widget.EditText
import com.tt.util.text.DotPasswordTransformation

class MaskTextRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        editText.transformationMethod = DotPasswordTransformation()
    }
}
