/*
 * Shows a bottom sheet that lets the user take a profile photo with the camera, pick one from the
 * gallery, remove the current one or cancel. Every click dismisses the sheet first. A camera or
 * gallery click then checks the storage and camera permissions against the host fragment: if they
 * are granted it launches the intent, and if not it records imageSource and asks for the
 * permissions. Intents and permission requests go to the host fragment when one is set, and to the
 * app's current activity otherwise, with request codes 301, 300 and 112. setHostAndListener must
 * be called before any click.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.databinding.ToolbarActionsBinding
import com.welriza.viya.helpers.AppLogger
import com.wasl.viya.app.R
import java.io.File

class ImagePickerBottomSheet : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Filled by launchCamera; stays null when the image file can't be created, so callers must
     * handle a null imageUri (read as getImageUri() from Java).
     */
    var imageUri: Uri? = null
    /**
     * Set to "camera" or "gallery" only when permissions have to be requested, so the permission
     * result can tell which launch to repeat; otherwise it stays "".
     */
    var imageSource = ""
    /**
     * Receives the activity and permission results; hasStoragePermissions needs it to be non-null.
     */
    private var hostFragment: Fragment? = null
    /**
     * Called after the sheet is dismissed when the remove row is tapped, so it must be set by
     * then.
     */
    private var deleteClickListener: ProfileDeleteClickListener? = null
    /**
     * Inflated in onCreateView; the helpers call it with !! from then on.
     */
    private var binding: ToolbarActionsBinding? = null
    private var profileImageAvailable: Boolean = false

    companion object {
        /**
         * Read once from the application context; it names both the storage folder and the image
         * file prefix.
         */
        private val appName: String = ViyaApp.getAppContext().resources.getString(R.string.app_name)
    }

    interface ProfileDeleteClickListener {
        fun onRemovePhoto()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.image_picker_bottom_sheet,
                container,
                false
            )

        // When the argument is missing, profileImageAvailable keeps its current value, which
        // starts as false and so hides the remove row.
        arguments?.getBoolean("PROFILE_MAGE_AVAIL")?.let {
            profileImageAvailable = it
        }

        // Must run after binding is inflated.
        updateRemovePhotoVisibility()

        setClickListeners()
        return binding!!.root
    }

    private fun updateRemovePhotoVisibility() {
        if (profileImageAvailable) {
            binding!!.removePhotoLinear.visibility = View.VISIBLE
        } else {
            binding!!.removePhotoLinear.visibility = View.GONE
        }
    }

    fun setHostAndListener(
        hostFragment: Fragment?,
        deleteClickListener: ProfileDeleteClickListener?
    ) {
        this.hostFragment = hostFragment
        this.deleteClickListener = deleteClickListener
    }

    override fun onPause() {
        super.onPause()
        // Once paused, a later onCreateView finds no argument and keeps the availability value it
        // already had.
        if (arguments != null) {
            arguments?.clear()
            setArguments(null)
        }

    }

    override fun onClick(view: View) {

        // Each branch dismisses before it acts, so the sheet is already closing when the launch or
        // permission request starts.
        when(view.id) {

            R.id.camera_img ->{
                dismiss()
                if (hasStoragePermissions()) {
                    launchCamera()
                } else {
                    imageSource = "camera"
                    requestPermissions()
                }
            }

            R.id.gallery_img ->{
                dismiss()
                if (hasStoragePermissions()) {
                    launchGallery()
                } else {
                    imageSource = "gallery"
                    requestPermissions()
                }
            }

            R.id.remove_photo_img ->{
                dismiss()
                deleteClickListener!!.onRemovePhoto()
            }

            R.id.txt_cancel ->{
                dismiss()
            }
        }
    }

    /**
     * Returns the FileProvider Uri of the target file, or null if the folder couldn't be made; in
     * that case EXTRA_OUTPUT is put as null.
     */
    fun launchCamera(): Uri? {

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val imageFile = createImageFile()
        imageUri = if (imageFile != null) FileProvider.getUriForFile(
            ViyaApp.getAppContext(),
            "com.wasl.viya.app.com.welriza.viya.provider",
            imageFile
        ) else null

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)

        // Remember the target file so the result can be picked up after returning from the camera
        val session = PreferenceStore.getSession()
        // Calls createImageFile again, which gives the same path as imageUri while the folder
        // exists, or null if the folder can't be made.
        session.imageFile = createImageFile()
        session.isComeFromCameraSetting = true
        PreferenceStore.saveSession(session)

        // The result for code 301 goes to whichever component started the intent.
        if (hostFragment != null) {
            hostFragment!!.startActivityForResult(intent, 301)
        } else {
            // A null current activity makes !! throw; the exception is caught and sent to
            // analytics and AppLogger instead of crashing.
            try {
                val currentActivity = ViyaApp.getCurrentActivity()
                currentActivity!!.startActivityForResult(intent, 301)
            } catch (e: Exception) {
                if (e.message != null) {
                    AnalyticsLogger.log(e.message!!)
                }
                AnalyticsLogger.recordException(e)
                AppLogger.error(ImagePickerBottomSheet::class.java.simpleName, e.message)
            }
        }
        return imageUri
    }



    fun launchGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        if (hostFragment != null) {
            hostFragment!!.startActivityForResult(Intent.createChooser(intent, "Select File"), 300)
        } else {
            try{
                val currentActivity = ViyaApp.getCurrentActivity()
                currentActivity!!.startActivityForResult(Intent.createChooser(intent, "Select File"), 300)
            } catch (e: Exception) {
                if (e.message != null) {
                    AnalyticsLogger.log(e.message!!)
                }
                AnalyticsLogger.recordException(e)
                AppLogger.error(ImagePickerBottomSheet::class.java.simpleName, e.message)
            }
        }
    }


    /**
     * Returns true only if all three permissions are granted; requireContext throws if the host
     * fragment isn't attached.
     */
    private fun hasStoragePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            hostFragment!!.requireContext(),
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            hostFragment!!.requireContext(),
            "android.permission.READ_EXTERNAL_STORAGE"
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            hostFragment!!.requireContext(),
            "android.permission.CAMERA"
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Returns null when the app folder on external storage can't be created
    private fun createImageFile(): File? {
        val dir = File(Environment.getExternalStorageDirectory(), appName)
        // An existing folder is reused; mkdirs also creates missing parent folders, and null comes
        // back only if it reports failure.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null
            }
        }
        // The file sits inside the folder, e.g. ".../X" gives ".../X/X_PROFILE_IMG.jpg".
        return File(dir, appName + "_PROFILE_IMG.jpg")
    }

    private fun requestPermissions() {
        // With a host fragment, onRequestPermissionsResult arrives there; otherwise the current
        // activity receives code 112.
        if (hostFragment != null) {
            hostFragment!!.requestPermissions(
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                ), 112
            )
        } else {
            try{
                val currentActivity = ViyaApp.getCurrentActivity()
                ActivityCompat.requestPermissions(
                    currentActivity!!,
                    arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    ),
                    112
                )
            } catch (e: Exception) {
                // Errors such as a null current activity are logged rather than rethrown, so no
                // request is made.
                AppLogger.error(ImagePickerBottomSheet::class.java.simpleName, e.message)
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
            }
        }
    }

    /**
     * Routes all four rows to onClick; needs binding, so it runs at the end of onCreateView.
     */
    private fun setClickListeners() {
        binding!!.galleryImg.setOnClickListener(this)
        binding!!.cameraImg.setOnClickListener(this)
        binding!!.removePhotoImg.setOnClickListener(this)
        binding!!.txtCancel.setOnClickListener(this)
    }
}
