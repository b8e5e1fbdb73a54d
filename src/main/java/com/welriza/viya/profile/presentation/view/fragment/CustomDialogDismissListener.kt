/*
 * Implements FirstCallcack so that its onNo callback dismisses the CustomDialog it was given.
 */
package com.welriza.viya.profile.presentation.view.fragment

import com.welriza.viya.util.alertDialog.CustomDialog

internal class CustomDialogDismissListener(
    private val dialog: CustomDialog
) : CustomDialog.FirstCallcack {
    override fun onNo() {
        dialog.dismiss()
    }
}
