/*
 * Serves as the OK callback that dismisses the given CustomDialog when OK is pressed.
 */
package com.welriza.viya.cart.payment

import com.welriza.viya.util.alertDialog.CustomDialog

internal class DialogDismissCallback(
    private val dialog: CustomDialog,
) : CustomDialog.OkCallcack {
    override fun onOk() {
        dialog.dismiss()
    }
}
