/*
 * Shows the signed-in user's profile image full screen. onCreateView inflates the layout, sets
 * AppUtils.saveFlag(true) and loads the image URL from the stored session profile with Glide. The
 * close text pops the parent fragment manager's back stack. onDestroy resets the flag to false and
 * drops the arguments unless state is saved. onPause tells the host through HideBottomNavigation.
 */
package com.welriza.viya.profile.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.databinding.ZoomImageBinding
import com.welriza.viya.golf.confirmtime.GolfMemberPaymentFragment
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R

class ProfileImageFragment : BaseFragment(), View.OnClickListener {

    /**
     * Cleared in onDestroyView, so code that uses binding may only run between onCreateView and
     * onDestroyView.
     */
    private var binding: ZoomImageBinding? = null

    private var activity: Activity? = null

    private var hideBottomNavigation: HideBottomNavigation? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ZoomImageBinding>(
            inflater, getLayoutId(), container, false
        )
        // Set here and reset in onDestroy, so the flag stays true from view creation until the
        // fragment is destroyed, even while its view is gone.
        AppUtils.saveFlag(true)

        setupViews()

        onViewReady()
        onSetupComplete()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.saveFlag(false)

        // Arguments are replaced only when state is not saved, because setting arguments on a
        // fragment whose state is saved throws IllegalStateException.
        if (arguments != null && !isStateSaved) {
            arguments?.clear()
            arguments = null
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txt_close -> {
                // A failing popBackStack is logged and recorded as an exception instead of
                // crashing the close action.
                try {
                    parentFragmentManager.popBackStack()
                } catch (e: Exception) {
                    e.message?.let {
                        AnalyticsLogger.log(it)
                        AppLogger.error(GolfMemberPaymentFragment::class.java.simpleName, e.message)
                    }
                    AnalyticsLogger.recordException(e)
                }

            }
        }
    }


    override fun onPause() {
        super.onPause()
        // hideBottomNavigation is assigned in setupViews, so this relies on onCreateView having
        // run.
        hideBottomNavigation!!.onClose()
    }

    protected fun setupViews() {
        HomeActivity.setStateAction(5)
        hideBottomNavigation = activity as HideBottomNavigation

        val placeholder = R.drawable.place_holder_viya
        // The placeholder also serves as the error image. Original and transformed images are
        // cached on disk.
        val options = RequestOptions()
            .fitCenter()
            .dontAnimate()
            .placeholder(placeholder)
            .error(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(""))

        // With no profile or no image URL, Glide is never called and the ImageView keeps whatever
        // the layout gives it.
        val userData: UserProfile? = PreferenceStore.getSession().profileRes

        userData?.profileImage?.let {
            loadProfileImage(it, options)
        }

        setupClickListeners()
    }

    protected fun onViewReady() {
    }

    private fun loadProfileImage(imageUrl: String, options: RequestOptions) {
        // The request is tied to the activity's lifecycle, so the fragment must still be attached
        // when this runs.
        Glide.with(activity!!)
            .load(imageUrl)
            .apply(options)
            .into(binding!!.imageProfile)
    }

    protected fun onSetupComplete() {
    }

    private fun setupClickListeners() {
        binding!!.txtClose.setOnClickListener(this)
    }

    private fun getLayoutId(): Int {
        return R.layout.fragment_profile_image
    }

}
