/*
 * Shows three fixed onboarding banners in a ViewPager with a row of dot indicators, and reports to
 * HomeActivity where the screen was opened from. onAttach keeps the host activity; onCreateView
 * inflates the layout and calls setupSlider, which needs that activity both for the status bar and
 * as the HideBottomNavigation used in onResume. onViewCreated reads the COMING_FROM argument and
 * picks a state value, and onPause clears the arguments so they are read only once.
 */
package com.welriza.viya.onboarding.welcome

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.databinding.TabbedPagerBinding
import com.welriza.viya.coupon.model.HomeBannerModel
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.slider.SliderAdapter
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R

class WelcomeFragment : BaseFragment() {

    private var binding: TabbedPagerBinding? = null
    private var sliderItems = mutableListOf<HomeBannerModel>()

    private var bottomNav: HideBottomNavigation? = null

    private var comingFrom: String? = null
    private var hostActivity: Activity? = null

    private var viewCache: HashMap<*, *>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        hostActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is null until this line, so setupSlider, which dereferences it, must run after
        // it.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)

        setupSlider()

        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Arguments are emptied and dropped so a later view creation does not read COMING_FROM
        // again.
        if (getArguments() != null) {
            val bundle = getArguments()
            bundle?.clear()
            setArguments(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // bottomNav is assigned in setupSlider, which runs in onCreateView before the fragment can
        // resume.
        bottomNav!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // comingFrom is overwritten only when arguments exist, so once onPause has cleared them it
        // keeps its last value.
        if (getArguments() != null) {
            val bundle = getArguments()
            comingFrom = bundle?.getString("COMING_FROM")
        }
        // Case-insensitive match; each known origin passes its own value to
        // HomeActivity.setStateAction, and a missing or unknown origin takes the last branch.
        if (comingFrom != null && comingFrom.equals("COMING_FROM_NOTIFICATION", ignoreCase = true)) {
            HomeActivity.setStateAction(27)
        } else if (comingFrom != null && comingFrom.equals("COMING_FROM_NOTIFICATION_LISTING", ignoreCase = true)) {
            HomeActivity.setStateAction(5)
        } else {
            HomeActivity.setStateAction(42)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    protected fun setupSlider() {
        // Throws ClassCastException if the host activity does not implement HideBottomNavigation.
        bottomNav = hostActivity as HideBottomNavigation?
        UiHelper.setLightStatusBar(hostActivity!!)
        sliderItems = ArrayList<HomeBannerModel>()
        sliderItems.add(
            HomeBannerModel(
                R.drawable.earn,
                getString(R.string.earn),
                getString(R.string.earn_txt),
                null
            )
        )
        sliderItems.add(
            HomeBannerModel(
                R.drawable.save,
                getString(R.string.save),
                getString(R.string.save_txt),
                null
            )
        )
        sliderItems.add(
            HomeBannerModel(
                R.drawable.reward,
                getString(R.string.reward),
                getString(R.string.reward_txt),
                null
            )
        )

        // Dots are drawn only for more than one banner; with the three added above, dot 0 starts
        // active.
        if (TextHelper.hasItems(sliderItems) && sliderItems.size > 1) {
            updateIndicators(0)
        }

        // When getContext() is null no adapter is set.
        val adapter: SliderAdapter? = getContext()?.let {
            SliderAdapter(it, sliderItems, null)
        }
        binding!!.vpSlider.adapter = adapter
        binding!!.vpSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Rebuilds the dot row for the newly shown page under the same more-than-one rule.
            override fun onPageSelected(position: Int) {
                if (TextHelper.hasItems(sliderItems) && sliderItems.size > 1) {
                    updateIndicators(position)
                }
            }

            override fun onPageScrollStateChanged(value: Int) {}
        })

        binding!!.skipTxt.visibility = View.GONE
        binding!!.btNext.visibility = View.GONE
    }

    /**
     * Rebuilds the whole row on each call: removes old views, adds one inactive dot per banner
     * with 15 px side margins, then marks the dot at position active. position must be below
     * sliderItems.size; position 2 with three banners gives inactive, inactive, active.
     */
    private fun updateIndicators(position: Int) {
        val dotsCount = sliderItems.size
        val dots = arrayOfNulls<ImageView>(dotsCount)
        binding!!.container.removeAllViews()
        for (i in 0 until dotsCount) {
            dots[i] = ImageView(getContext())
            dots[i]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_inactive_dot))
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(15, 0, 15, 0)
            binding!!.container.addView(dots[i], params)
        }
        // The dot of the given page gets its own drawable
        dots[position]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot))
    }

    /**
     * Read by onCreateView to inflate the binding.
     */
    protected val layoutResId: Int
        protected get() = R.layout.activity_welcome
}
