/*
 * Builds a bottom-sheet dialog that shows a terms text, taken from the fragment arguments under
 * TERMS_RENEWAL, as a vertical list, or shows an error text when that string fails the
 * TextHelper.isNonEmpty check. onCreateDialog inflates and binds the layout, reads the argument,
 * and picks which of the two views is visible. It fills the list when the text passes, and then
 * sets the dialog's content. A show listener opens the sheet fully, and a touch listener on the
 * list stops the parent from taking over its gestures.
 */
package com.welriza.viya.changemobile.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welriza.viya.databinding.GridListBinding
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.profile.presentation.view.adapter.TermsAdapter
import com.wasl.viya.app.R

class TermsBottomSheet : BottomSheetDialogFragment() {

    private var termsBinding: GridListBinding? = null
    /**
     * Read from the arguments in onCreateDialog. It stays null when there are no arguments or the
     * key is absent.
     */
    private var termsRenewal: String? = null

    private fun disableParentInterception(recyclerView: RecyclerView) {
        recyclerView.setOnTouchListener(DisallowInterceptTouchListener)
    }

    // Keeps the parent from taking over the list's touch gestures
    private object DisallowInterceptTouchListener : View.OnTouchListener {
        /**
         * Returning false leaves the event unconsumed, so the list still handles it. Only the
         * parent's interception is switched off, and this is requested again on every touch.
         */
        override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
            view.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    /**
     * Called only from the passing branch of onCreateDialog, after termsRenewal and termsBinding
     * are set, which the !! operators here depend on.
     */
    private fun setupTermsList() {
        val termsAdapter = TermsAdapter()
        termsAdapter.setData(termsRenewal!!)

        termsBinding!!.termRecycle.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        termsBinding!!.termRecycle.adapter = termsAdapter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        @SuppressLint("InflateParams") val view: View = View.inflate(context, R.layout.terms_conditions_bottom_sheet, null)
        termsBinding = DataBindingUtil.bind<GridListBinding>(view)
        // terms_conditions_bottom_sheet declares no variable and no expression (GridListBinding has
        // no host/fragment setter), so the sheet is not handed to the binding.

        val args = arguments
        if (args != null) {
            termsRenewal = args.getString("TERMS_RENEWAL")
        }

        termsBinding!!.tittleTermsCondition.text = resources.getString(R.string.terms_condition)

        if (TextHelper.isNonEmpty(termsRenewal)) {
            termsBinding!!.textError.visibility = View.GONE
            termsBinding!!.termRecycle.visibility = View.VISIBLE
            setupTermsList()
        } else {
            termsBinding!!.textError.visibility = View.VISIBLE
            termsBinding!!.termRecycle.visibility = View.GONE
        }
        bottomSheetDialog.setContentView(view)

        // Runs each time the dialog is shown, so the sheet always opens expanded rather than in
        // its collapsed state.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            expandBottomSheet(d)
        }

        disableParentInterception(termsBinding!!.termRecycle)

        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material library's sheet container inside BottomSheetDialog.
        // The !! throws if the dialog's layout does not contain it.
        val bottomSheet: FrameLayout =
            dialog.findViewById(R.id.design_bottom_sheet)!!

        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }
}
