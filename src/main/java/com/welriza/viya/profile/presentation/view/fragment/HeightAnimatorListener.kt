package com.welriza.viya.profile.presentation.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Shows the view when an expand starts; hides it when a collapse ends. After an expand the height
 * goes back to wrap_content so later content changes still size the view.
 */
class HeightAnimatorListener(private val expand: Boolean, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (expand) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (expand) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        } else {
            view.visibility = View.GONE
        }
    }
}
