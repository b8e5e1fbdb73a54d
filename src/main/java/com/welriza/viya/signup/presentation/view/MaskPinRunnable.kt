package com.welriza.viya.signup.presentation.view

import android.widget.EditText
import com.tt.util.text.DotPasswordTransformation

/**
 * Masks a PIN box again after its digit was briefly shown.
 * Re-applies [DotPasswordTransformation] to mask the PIN digit shown in [editText].
 */
internal class MaskPinRunnable(private val editText: EditText) : Runnable {
    /**
     * Replaces the visible-digit transformation set on entry with dot masking.
     */
    override fun run() {
        // Runs on the posting handler's thread and applies a fresh transformation instance each
        // time.
        editText.transformationMethod = DotPasswordTransformation()
    }
}
