package com.welriza.viya.signup.presentation.view

import android.widget.EditText
import com.tt.util.text.DotPasswordTransformation

/**
 * Re-applies [DotPasswordTransformation] to mask the PIN digit shown in [editText].
 */
internal class MaskPinRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        // Runs on the posting handler's thread and applies a fresh transformation instance each
        // time.
        editText.transformationMethod = DotPasswordTransformation()
    }
}
