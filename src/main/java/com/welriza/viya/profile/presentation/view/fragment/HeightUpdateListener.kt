package com.welriza.viya.profile.presentation.view.fragment

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies each animated value of a height animation to the view's layout height.
 */
class HeightUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
