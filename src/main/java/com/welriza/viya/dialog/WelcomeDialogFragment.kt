/*
 * Shows a welcome dialog with an HTML-formatted message from the "WELCOME_MESSAGE" argument or
 * from saved state, logs an analytics event, and dismisses itself after five seconds. The handler
 * and timeoutRunnable fields carry the timer through the lifecycle. onCreateView posts it, onPause
 * removes it, and onResume removes and reposts it, so each resume restarts the full five seconds.
 * A tap on either background view cancels the timer and dismisses at once, while the back key is
 * consumed.
 */
package com.welriza.viya.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.LinearTextBinding
import com.welriza.viya.firebase.OtpAnalytics
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class WelcomeDialogFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: LinearTextBinding
    private var welcomeMessage: String? = null
    /**
     * Created in onCreateView with the no-argument constructor, which binds it to the looper of
     * the calling thread.
     */
    private var handler: Handler? = null
    private var timeoutRunnable: Runnable? = null

    private fun loadWelcomeMessage() {
        if (arguments != null) {
            welcomeMessage = arguments?.getString("WELCOME_MESSAGE")
        }
        if (TextHelper.isNonEmpty(welcomeMessage)) {
            // Legacy mode turns the message's HTML tags into styled text; a null or empty message
            // keeps the layout's default text.
            binding.welcomeSubtext.text = HtmlCompat.fromHtml(
                welcomeMessage!!,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // Runs on every view creation, so a recreated dialog logs the event again.
        OtpAnalytics.trackUserActionWithOrigin(context, "WelcomePopUp", WelcomeDialogFragment::class.java.simpleName, "OB_Successfull")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val parentView = context?.let {
            ConstraintLayout(it)
        }

        parentView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = context?.let {
            Dialog(it)
        }

        // Must come before setContentView, as Android requires for window features.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        parentView?.let { dialog?.setContentView(it) }

        dialog?.setCancelable(true)
        dialog?.window!!.setGravity(Gravity.CENTER)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sets full screen width with height fitted to the content.
        dialog?.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimation

        return dialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.welcome_dialog_layout,
            null,
            false
        )

        // The saved message is taken first, then loadWelcomeMessage may replace it from the
        // arguments.
        welcomeMessage = savedInstanceState?.getString("WELCOME_MESSAGE") ?: welcomeMessage
        loadWelcomeMessage()

        binding.apply {
            rowLayout.setOnClickListener(this@WelcomeDialogFragment)
            rootLayout.setOnClickListener(this@WelcomeDialogFragment)
        }

         // If dismiss() throws, the error message and exception are recorded, the state action is
         // set, and a back press is sent to the current activity.
         timeoutRunnable = Runnable {
            try {
                dismiss() // Close the dialog programmatically after 5 seconds
            } catch (ex: Exception) {
                if (ex.message != null) {
                    AnalyticsLogger.log(ex.message!!)
                }
                AnalyticsLogger.recordException(ex)
                HomeActivity.setStateAction(27)
                ViyaApp.getCurrentActivity().onBackPressed()
            }
        }
         handler = Handler()
         // Five thousand milliseconds; onResume immediately replaces this posting with a fresh
         // one.
         handler!!.postDelayed(timeoutRunnable!!, 5000)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the message across recreation, because the arguments are cleared in onPause.
        outState.putString("WELCOME_MESSAGE", welcomeMessage)
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer while paused so dismiss() does not run in the background.
        timeoutRunnable?.let { handler?.removeCallbacks(it) }
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.parent, R.id.welcome_dialog_parent -> {
                // Removing the pending callback first stops the delayed dismiss() from running again
                // after this tap.
                handler!!.removeCallbacks(timeoutRunnable!!)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val dialog = getDialog()
        // Consume the back key so the dialog is not closed by it
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        // Removing before reposting leaves at most one pending dismiss in the queue and restarts
        // the five-second wait from this resume.
        timeoutRunnable?.let {
            handler?.removeCallbacks(it)
            handler?.postDelayed(it, 5000)
        }
    }
}
