/*
 * Opens this app's details page in system settings so the user can grant permissions there.
 */
package com.welriza.viya.helpers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

class SettingsClickListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        // 777: request code for returning from the app settings screen
        (context as AppCompatActivity).startActivityForResult(intent, 777)
    }
}
