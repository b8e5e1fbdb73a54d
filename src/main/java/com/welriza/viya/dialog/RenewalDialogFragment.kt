/*
 * Shows a centred, titleless dialog whose HTML renewal message, taken from the "RENEWAL_MESSAGE"
 * argument or from saved state, is rendered in a WebView. onCreateDialog builds the window:
 * transparent, full width and wrap height. onCreateView inflates the layout, restores and loads
 * the message, and registers this class as the click listener for three views. Tapping either
 * background view dismisses the dialog, and the renew button also opens RenewNowFragment. The
 * message is saved in the instance state because onPause drops the arguments.
 */
package com.welriza.viya.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.welriza.viya.databinding.WebViewBinding3
import com.welriza.viya.profile.presentation.view.fragment.RenewNowFragment
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R

class RenewalDialogFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: WebViewBinding3
    private var renewalMessage: String? = null

    /**
     * Arguments, when present, override the restored value; if they lack the key, getString
     * returns null and replaces it. A null or empty message leaves the WebView blank.
     */
    private fun loadRenewalMessage() {
        if (arguments != null) {
            renewalMessage = arguments?.getString("RENEWAL_MESSAGE")
        }
        if (TextHelper.isNonEmpty(renewalMessage)) {
            renewalMessage?.let {
                binding.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs an attached context: without one, both parentView and dialog are null and the
        // final dialog!! throws.
        val parentView = getContext()?.let {
            ConstraintLayout(it)
        }

        parentView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = getContext()?.let {
            Dialog(it)
        }

        // The window feature has to be requested before setContentView, as Android requires, or
        // the call throws.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        parentView?.let { dialog?.setContentView(it) }

        dialog?.setCancelable(true)
        dialog?.window!!.setGravity(Gravity.CENTER)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sets full screen width with height fitted to the content; the transparent background
        // lets the layout's own shape show.
        dialog?.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimation

        return dialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent; DialogFragment places the returned root into the dialog built
        // above.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.membership_renewal_dialog_layout,
            null,
            false
        )

        // The saved message is taken first, then loadRenewalMessage may replace it from the
        // arguments.
        renewalMessage = savedInstanceState?.getString("RENEWAL_MESSAGE") ?: renewalMessage
        loadRenewalMessage()

        binding.apply {
            parentRenewal.setOnClickListener(this@RenewalDialogFragment)
            renewalDialogParent.setOnClickListener(this@RenewalDialogFragment)
            renewNowBtnDialog.setOnClickListener(this@RenewalDialogFragment)
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the message across recreation, because the arguments are cleared in onPause.
        outState.putString("RENEWAL_MESSAGE", renewalMessage)
    }

    /**
     * After this, loadRenewalMessage finds no arguments, and only the field or the saved state can
     * supply the message.
     */
    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            arguments?.clear()
            setArguments(null)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.parent_renewal, R.id.renewal_dialog_parent -> {
                dismiss()
            }
            // Both tap paths call dismiss(); only this one also replaces the content of home_container
            // with RenewNowFragment.
            R.id.renew_now_btn_dialog -> {
                dismiss()
                FragmentNavigator.replaceFragment(getContext(), RenewNowFragment(), R.id.home_container, 3)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Throws if getDialog() is null here; keys other than back return false and keep their default
        // handling.
        val dialog = getDialog()
        // Consume the back key so the dialog is not closed by it
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }
}
