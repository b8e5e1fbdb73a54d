/*
 * Abstract fragment parent that clears a stored user preference whenever an instance is built, and
 * shows an empty TextView by default.
 */
package com.welriza.viya.core.application.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welriza.viya.helpers.UiHelper

abstract class BaseFragment : Fragment() {

    /**
     * Runs in the constructor, so it also fires when the fragment manager re-creates fragments
     * from saved state.
     */
    init {
        UiHelper.clearUserPreference()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This placeholder view appears unless a subclass overrides this method.
        return TextView(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
