/*
 * Shows a single about-us entry: a title, an HTML description and a media slider with a row of
 * page dots. The entry and the caller tag come from saved state first and then from the fragment
 * arguments, which override them when present. onCreateView runs initViews to attach the host's
 * interfaces, set the HomeActivity state and bind the content, and bindContent then calls
 * setupSlider. That method wires the pager listener that redraws the dots. onPause clears the
 * arguments, so a later view rebuild relies on the fields or on the saved state.
 */
package com.welriza.viya.aboutus

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welriza.viya.model.content.AboutUs
import com.welriza.viya.account.viewmodel.PlaceholderViewModel
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.databinding.PagerBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.util.viewPager.adapter.MediaPagerAdapter
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * The host activity is cast to HideBottomNavigation in initViews, so it must implement that
 * interface.
 */
class AboutUsDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * Null until onCreateView; every later access uses !!, so it must run only while the view
     * exists.
     */
    private var binding: PagerBinding? = null
    private var viewModel: Lazy<PlaceholderViewModel> = inject(PlaceholderViewModel::class.java)
    private val sliderViewModel: OutletListUseCase by inject(OutletListUseCase::class.java)
    /**
     * Must hold a non-null entry with a non-null description by the time bindContent runs.
     */
    private var aboutUsDetail: AboutUs? = null
    private var pagerAdapter: PagerAdapter? = null
    private lateinit var activity: Activity
    /**
     * A value of IS_DIRECT_ON_RESPONSE, in any letter case, hides the back button and sets state
     * 22.
     */
    private var comeFrom: String? = null
    private var hideBottomNavigation: HideBottomNavigation? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Host must be an Activity; initViews and onDestroy rely on this field being set here first.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Read before initViews, so arguments, when present, replace these restored values.
        if (savedInstanceState != null) {
            aboutUsDetail = savedInstanceState.getParcelable("ABOUT_US_DETAIL")
            comeFrom = savedInstanceState.getString("IS_COME_FROM")
        }
        // initViews must come first because it sets hideBottomNavigation, which onResume
        // dereferences.
        initViews()
        initListeners()
        initData()
        return binding!!.root
    }

    private fun setBackButtonListener() {
        binding!!.backbtLayout.setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ABOUT_US_DETAIL", aboutUsDetail)
        outState.putString("IS_COME_FROM", comeFrom)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the activity captured in onAttach; it runs only when HomeActivity.defaultTab is 2.
        if (HomeActivity.defaultTab == 2) {
            AppUtils.killOtherActivities(activity)
        }
    }

    override fun onPause() {
        super.onPause()
        // After this, a later initViews keeps the values already held or restored from the bundle.
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    override fun onClick(view: View) {
        // The back layout is the only view given this listener, so any click here means back.
        getActivity()?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation!!.hide()
    }

    protected fun initViews() {
        hideBottomNavigation = activity as HideBottomNavigation
        setBackButtonListener()
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel.value)

        // Set here and then overwritten by the branch below, ending as either 22 or 5.
        HomeActivity.setStateAction(5)
        if (arguments != null) {
            aboutUsDetail = arguments?.getParcelable("ABOUT_US_DETAIL")
            comeFrom = arguments?.getString("IS_COME_FROM")
        }

        if (comeFrom != null && comeFrom!!.equals("IS_DIRECT_ON_RESPONSE", ignoreCase = true)) {
            HomeActivity.setStateAction(22)
            binding!!.backbtLayout.visibility = View.INVISIBLE
        } else {
            HomeActivity.setStateAction(5)
        }

        bindContent(aboutUsDetail)
    }

    /**
     * bind title and description, then the media slider
     */
    private fun bindContent(aboutUs: AboutUs?) {
        binding!!.contentTitle.text = aboutUs!!.aboutUsFor
        // Flag 0 is HtmlCompat's legacy mode, so HTML tags in the description become styled text.
        binding!!.contentText.text = HtmlCompat.fromHtml(aboutUs.description!!, 0)

        // The slider reads the field, not the parameter, so both must refer to the same entry.
        if (aboutUsDetail != null) {
            setupSlider()
        }
    }

    /**
     * setup slider
     */
    private fun setupSlider() {
        // The pager height is the screen width divided by scaleMid, then rounded, for example 1080
        // / 1.5 gives 720.
        val screenWidth = DisplayScale.screenWidth / DisplayScale.scaleMid
        binding!!.vpSlider.layoutParams.height = java.lang.Math.round(screenWidth)
        binding!!.vpSlider.requestLayout()
        // The list puts the detail image before the video; the middle source is passed as null.
        var mediaLinks = sliderViewModel.buildMediaLinksImageFirst(aboutUsDetail!!.detailImageUrl, null, aboutUsDetail!!.videoUrl)
        pagerAdapter = MediaPagerAdapter(getActivity()?.supportFragmentManager, mediaLinks.toMutableList())
        binding!!.vpSlider.setAdapter(pagerAdapter)

        // Dots are drawn only for more than one page, both here and on each page change.
        if (pagerAdapter!!.count > 1) {
            updateDots(0)
        }

        binding!!.vpSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (pagerAdapter != null && pagerAdapter!!.count > 1) {
                    updateDots(position)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * update dots
     */
    private fun updateDots(position: Int) {
        // Each call clears and rebuilds every dot rather than updating one.
        val length = pagerAdapter!!.count
        val dots = arrayOfNulls<ImageView>(length)
        if (length > 1) {
            binding!!.llDots.removeAllViews()
            for (i in 0 until length) {
                dots[i] = ImageView(getActivity())
                dots[i]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot_white))
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The margins are raw pixel values, 15 on the left and right, not scaled to
                // density.
                params.setMargins(15, 0, 15, 0)
                binding!!.llDots.addView(dots[i], params)
            }
            // With 3 pages at position 1, dots 0 and 2 keep slider_active_dot_white and dot 1 gets
            // slider_deactive_dot_white.
            dots[position]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_deactive_dot_white))
        } else {
            // Both callers already require more than one page, so this branch does not run from
            // them.
            binding!!.llDots.visibility = View.GONE
        }
    }

    /**
     * Inflated by onCreateView through DataBindingUtil.
     */
    protected val layoutId: Int
        get() = R.layout.fragment_aboutus_detail

    protected fun initData() {
    }

    protected fun initListeners() {
    }
}
