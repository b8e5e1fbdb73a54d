/*
 * Shared UI helpers, callable as static methods from Java: the styling methods switch a view
 * between selected, unselected, disabled and plain looks by setting its background, text colour
 * and asset font together; window helpers set or clear flags and attributes on an activity's
 * window; others show toasts, dialogs and the keyboard, or read and update the stored session. The
 * one shared piece of state is callbackListener. It is set by setErrorDialogCallback, reported to
 * by the OK button of the next error dialog shown through showErrorDialogSafely, and then cleared.
 * Each session setter reads the session from PreferenceStore, changes one flag and saves the whole
 * session back.
 */
package com.welriza.viya.helpers

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.uiwidget.RPTextView
import com.welriza.viya.util.alertDialog.UtilErrorDialog
import com.wasl.viya.app.R

object UiHelper {

    /**
     * One listener at a time; a later setErrorDialogCallback replaces it, and tapping OK on any
     * error dialog reports to it and clears it.
     */
    private var callbackListener: CommonCallBackListner? = null
    /**
     * Exposed as a plain static field to Java callers.
     */
    @JvmField
    var isFlagSet: Boolean = false

    @JvmStatic
    fun applyUnselectedStyle(txtNonSelected: RPTextView) {
        txtNonSelected.invalidate()

        // The font is loaded from assets again on every call; the light face marks an unselected
        // chip and the bold face a selected one.
        val typeace = Typeface.createFromAsset(
            ViyaApp.getAppContext().assets, "fonts/aktiv_Grotesk_light.ttf"
        )
        txtNonSelected.background = AppUtils.getDrawable2(R.drawable.shape_chip_gray)
        txtNonSelected.setTextColor(AppUtils.getColor2(R.color.taupe))
        txtNonSelected.setTypeface(typeace)

    }

    @JvmStatic
    fun applySelectedStyle(txtView: RPTextView) {
        txtView.invalidate()

        val typeace = Typeface.createFromAsset(
            ViyaApp.getAppContext().assets, "fonts/aktiv_grotesk_bold.ttf"
        )
        txtView.background = AppUtils.getDrawable2(R.drawable.shape_chip_blue)
        txtView.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
        txtView.setTypeface(typeace)

    }

    /**
     * Same bold font as the selected style, but with the dimmed chip drawable and colour, so a
     * chosen but inactive option still reads as chosen.
     */
    fun applyDisabledSelectedStyle(txtView: RPTextView) {
        txtView.invalidate()

        val typeace = Typeface.createFromAsset(
            ViyaApp.getAppContext().assets, "fonts/aktiv_grotesk_bold.ttf"
        )
        txtView.background = AppUtils.getDrawable2(R.drawable.disable_chip_blue)
        txtView.setTextColor(AppUtils.getColor2(R.color.disable_rich_electric_blue))
        txtView.setTypeface(typeace)
        txtView.invalidate()


    }

    fun applyDisabledStyle(txtView: RPTextView) {
        txtView.invalidate()

        val typeace = Typeface.createFromAsset(
            ViyaApp.getAppContext().assets, "fonts/aktiv_Grotesk_light.ttf"
        )
        // Transparent background with no chip shape, so only the dimmed taupe text shows.
        txtView.setBackgroundColor(AppUtils.getColor2(android.R.color.transparent))
        txtView.setTextColor(AppUtils.getColor2(R.color.disable_taupe))
        txtView.setTypeface(typeace)

    }


    @JvmStatic
    fun applyPlainStyle(txtView: RPTextView) {

        txtView.invalidate()

        val typeace = Typeface.createFromAsset(
            ViyaApp.getAppContext().assets, "fonts/aktiv_Grotesk_light.ttf"
        )
        txtView.setBackgroundColor(AppUtils.getColor2(android.R.color.transparent))
        txtView.setTextColor(AppUtils.getColor2(R.color.taupe))
        txtView.setTypeface(typeace)

    }

    /** Keeps the activity's screen on (while work is in progress) or lets it turn off again. */
    @JvmStatic
    fun setKeepScreenOn(activity: Activity, keepOn: Boolean) {
        // The screen stays on only while this flag is set, so every true call needs a matching
        // false call.
        if (keepOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @JvmStatic
    fun setStepsFilledDot(imageView: ImageView) {
        imageView.setImageDrawable(
            AppUtils.getDrawable2(R.drawable.steps_fill_dot)
        )
    }

    @JvmStatic
    fun setStepsDefaultDot(imageView: ImageView) {
        imageView.setImageDrawable(
            AppUtils.getDrawable2(R.drawable.steps_default_dot)
        )
    }

    @JvmStatic
    fun setStepsBlackOutlineDot(imageView: ImageView) {
        imageView.setImageDrawable(
            AppUtils.getDrawable2(R.drawable.steps_black_outline_dot)
        )
    }

    fun setLightStatusBar(activity: Activity) {
        // The light status bar flag exists from API 23; on older versions the bar is left
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags = activity.window.decorView.systemUiVisibility
            // The flag is OR-ed in so that any visibility flags already set stay as they are.
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.decorView.systemUiVisibility = flags
            activity.window.statusBarColor = AppUtils.getColor2(R.color.color_white)
        }
    }

    fun setCheckedState(
        textTitle: RPTextView,
        linearLayout: LinearLayout,
        checkImage: ImageView
    ) {
        textTitle.invalidate()

        val typeace = Typeface.createFromAsset(
            ViyaApp.getAppContext().assets, "fonts/aktiv_grotesk_bold.ttf"
        )
        // The checked look goes on the container, not the title, so the whole row shows the blue
        // chip.
        linearLayout.background =
            AppUtils.getDrawable2(R.drawable.shape_chip_blue)
        textTitle.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
        checkImage.setImageResource(R.drawable.ic_check)
        textTitle.setTypeface(typeace)
    }

    @JvmStatic
    fun formatTwoDigits(hour: Int): String {
        // Pads only values below 10: 7 gives "07" and 12 gives "12".
        return if (hour < 10) "0$hour" else "" + hour
    }

    /**
     * Sets the unchecked state for the title, its container and the check icon.
     */
    fun setUncheckedState(
        textTitle: RPTextView,
        linearLayout: LinearLayout,
        checkImage: ImageView
    ) {
        textTitle.invalidate()

        val typeace = Typeface.createFromAsset(
            ViyaApp.getAppContext().assets, "fonts/aktiv_Grotesk_light.ttf"
        )
        linearLayout.background =
            AppUtils.getDrawable2(R.drawable.shape_chip_gray)
        textTitle.setTextColor(AppUtils.getColor2(R.color.taupe))
        checkImage.setImageResource(R.drawable.ic_uncheck)
        textTitle.setTypeface(typeace)
    }


    @JvmStatic
    fun getUserDisplayName(): String {
        val firstName = PreferenceStore.getSession().firstName
        val lastName = PreferenceStore.getSession().lastName


        var first = ""
        // A missing or empty name part becomes "" here, so the result always has the joining
        // space; with no names stored it is " ".
        if (TextHelper.isNonEmpty(firstName)) {
            first = firstName!!
        }

        var last = ""
        if (TextHelper.isNonEmpty(lastName)) {
            last = lastName!!
        }

        return "$first $last"


    }

    @JvmStatic
    fun scrollToBottom(scrollView: View?, scrolltoDestination: View) {
        // Animates scrollY to the target's bottom edge, measured in its parent's coordinates, over
        // 2000 ms; scrollToTop does the same to the top edge over 1500 ms.
        val objectAnimator = ObjectAnimator.ofInt(
            scrollView,
            "scrollY",
            scrolltoDestination.bottom
        )
        objectAnimator.duration = 2000
        objectAnimator.start()
    }

    @JvmStatic
    fun scrollToTop(scrollView: View?, scrolltoDestination: View) {
        val objectAnimator = ObjectAnimator.ofInt(
            scrollView,
            "scrollY",
            scrolltoDestination.top
        )
        objectAnimator.duration = 1500
        objectAnimator.start()
    }

    /** Closes the given screen: pops the top entry of its fragment manager. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        fragment.parentFragmentManager.popBackStack()
    }

    @JvmStatic
    fun setErrorDialogCallback(listener: CommonCallBackListner?) {
        callbackListener = listener
    }

    fun setUserPreference(isLogin: Boolean) {
        val session = PreferenceStore.getSession()
        session.isLogin = isLogin
        // Saves the whole session read above, not just the changed flag.
        PreferenceStore.saveSession(session)
    }

    @JvmStatic
    fun resetUserPreference() {
        val session = PreferenceStore.getSession()
        session.isUserMemberAsNonMember = false
        PreferenceStore.saveSession(session)
    }

    fun clearUserPreference() {
        val session = PreferenceStore.getSession()
        // Every answer's success comes here on its io thread: saving back the whole session read
        // here with nothing to reset dropped what another thread saved meanwhile (the home's
        // profile, the session's flag), so it saves only when the guard is set.
        if (!session.isRefreshApiCalled) return
        session.isRefreshApiCalled = false
        PreferenceStore.saveSession(session)
    }

    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing is shown when no view in the activity has focus.
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Context?) {
        if (activity == null) {
            return
        }
        val view = (activity as AppCompatActivity).currentFocus
        if (view != null) {
            // Runs only when a view has focus, since its window token is needed to hide the
            // keyboard.
            val imm = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 2)
        }
    }


    fun showCustomToast(activity: Activity, message: String?) {
        val inflater = activity.layoutInflater
        // The container found in the activity is passed as the root, so the layout's root
        // parameters are applied.
        val layout = inflater.inflate(
            R.layout.custom_toast_layout,
            activity.findViewById(R.id.custom_toast_container)
        )
        val txtMessage = layout.findViewById<TextView>(R.id.txtMessage)
        // Throws if the inflated layout has no txtMessage view.
        txtMessage!!.text = message
        val toast = Toast(ViyaApp.getAppContext())
        // Shown at the bottom, raised 100 pixels from the edge.
        toast.setGravity(Gravity.BOTTOM, 0, 100)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    fun showToast(message: String?) {
        Toast.makeText(ViyaApp.getAppContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks the user to grant a permission from the app's settings screen.
     */
    fun showPermissionDialog(title: String, pName: String, context: Context) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.app_name)
            builder.setMessage("To take $title, allow Viya access to $pName. Tap Settings>Permissions, and turn $pName on.")
            builder.setCancelable(false)
            builder.setNegativeButton("Not Now", CancelClickListener)
            builder.setPositiveButton("Settings", SettingsClickListener(context))

            val dialog = builder.create()
            dialog.show()

            // The buttons can only be looked up after show(), so they are recoloured here rather
            // than on the builder.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(AppUtils.getColor2(R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(AppUtils.getColor2(R.color.colorPrimary))
        } catch (ex: Exception) {
            AppLogger.error(UiHelper::class.java.simpleName, ex.message)
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
        }
    }

    @JvmStatic
    fun showErrorDialogSafely(rootLayout: View, errorMessage: String?, tittle: String) {
        try {
            if (errorMessage != null)
                showErrorDialog(rootLayout.context, errorMessage, tittle)
        } catch (ex: IllegalArgumentException) {
            AppLogger.error(UiHelper::class.java.simpleName, ex.message)
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
        }
    }

    private fun showErrorDialog(context: Context, errorMessage: String, tittle: String) {
        var mErrorDialog: UtilErrorDialog? = null
        if (mErrorDialog != null && mErrorDialog.isShowing) {
            mErrorDialog.dismiss()
            mErrorDialog = null
        }
        mErrorDialog = UtilErrorDialog(context, tittle, errorMessage)
        // A transparent window background, so only the dialog's own layout is drawn.
        mErrorDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        val okText = ViyaApp.getAppContext().resources.getString(R.string.OK)
        mErrorDialog.setButtonText(okText)
        // Not cancelable, so the OK button is the only way to close the dialog, and closing it
        // always goes through ErrorDialogOkListener.
        mErrorDialog.setCancelable(false)
        mErrorDialog.show()
        mErrorDialog.setOkCallback(ErrorDialogOkListener(mErrorDialog))

    }


    /**
     * Passing true forces full brightness for this window; passing false hands control back to the
     * system setting.
     */
    fun setScreenBrightness(setHighest: Boolean, activity: Activity?) {
        if (setHighest) {
            setMaxBrightness(activity)
        } else {
            resetBrightness(activity)
        }
    }

    fun setMaxBrightness(activity: Activity?) {
        if (activity != null) {
            val window = activity.window
            val layoutParams = window.attributes
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            // The attributes are assigned back because changing the returned copy alone does not
            // update the window.
            activity.window.attributes = layoutParams
        }
    }

    fun resetBrightness(activity: Activity?) {
        if (activity != null) {
            val window = activity.window
            val layoutParams = window.attributes
            // BRIGHTNESS_OVERRIDE_NONE removes the override, so the user's own brightness applies
            // again.
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            activity.window.attributes = layoutParams
        }
    }

    @JvmStatic
    fun setTouchDisabled(mActivity: Activity, disableTouch: Boolean) {
        if (disableTouch) {
            // While the flag is set the window ignores every touch, so a call with false is needed
            // to restore input.
            mActivity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun enableSecureWindow(activity: Activity?) {
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays; a null
        // activity does nothing.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    fun disableSecureWindow(activity: Activity?) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Reports the OK tap to the shared listener with code -1 and ERROR_DIALOG_OK_CALLBACK, then
     * clears the listener so it fires only once and dismisses its own dialog.
     */
    private class ErrorDialogOkListener(private val mErrorDialog: UtilErrorDialog) :
        UtilErrorDialog.OkCallcack {
        override fun onOk() {
            if (callbackListener != null) {
                callbackListener!!.onResult(
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.ERROR_DIALOG_OK_CALLBACK, ""
                    )
                )
            }
            // Cleared even when it was already null, so every error dialog needs a new
            // setErrorDialogCallback call to be reported.
            callbackListener = null
            mErrorDialog.dismiss()
        }
    }

}
