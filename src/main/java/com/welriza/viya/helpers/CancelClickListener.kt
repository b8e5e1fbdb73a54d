/*
 * Makes a dialog button simply cancel the dialog it belongs to.
 */
package com.welriza.viya.helpers

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.cancel()
    }
}
