/*
 * Shows one banner passed in the arguments under "BANNERLIST": its title in a text view, its HTML
 * content in a WebView, and a media slider with page dots. onCreateView inflates the binding only
 * once and keeps it; a later call returns the same root and skips all setup. On the first call,
 * initViews wires the back tap and binds the injected CourseModule to the layout. It then reads
 * the banner and calls bindBanner, which fills the content and then calls setupSlider. onPause
 * clears the arguments, so the banner can only be read during the first view creation.
 */
package com.welriza.viya.coupon.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.coupon.model.Banner
import com.welriza.viya.barcode.cart.CourseModule
import com.welriza.viya.databinding.ViewPagerWebBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.util.viewPager.adapter.MediaPagerAdapter
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

class BannerDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * Kept after onDestroyView and reused by onCreateView, so views and their listeners outlive a
     * single view lifecycle.
     */
    private var binding: ViewPagerWebBinding? = null
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    var pagerAdapter: PagerAdapter? = null
        private set
    /**
     * Set when onCreateView reuses the binding; bindBanner checks it before calling setupSlider.
     */
    private var isViewRecreated = false
    private var banner: Banner? = null

    /**
     * Both are resolved lazily through Koin; the first .value access creates or fetches the
     * instance.
     */
    private val detailViewModel: Lazy<CourseModule> = inject(CourseModule::class.java)
    private val sliderViewModel: Lazy<OutletListUseCase> = inject(OutletListUseCase::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity; the stored reference
        // is used for the HTML styling and for AppUtils.killOtherActivities.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A repeat call returns the cached root without calling initViews, so the content, the
        // slider and the listeners from the first creation stay as they are.
        if (binding != null) {
            isViewRecreated = true
            return binding!!.root
        } else {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        }
        initViews()
        onInitExtras()
        onInitComplete()

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Other activities are closed only when HomeActivity.defaultTab equals 2 at the moment
        // this fragment is destroyed.
        if (HomeActivity.defaultTab == 2) {
            AppUtils.killOtherActivities(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the CourseModule subscriptions when the view goes away, even though the binding
        // itself is kept for reuse.
        if (detailViewModel.value.disposables != null) detailViewModel.value.disposables!!.clear()
    }

    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    /**
     * Called after [initViews]; does nothing here.
     */
    protected fun onInitExtras() {}

    /**
     * Post init code. To initialise after [onInitExtras]
     */
    protected fun onInitComplete() {}

    /**
     * To initialise inflated views
     */
    protected fun initViews() {

        // If the activity is non-null but does not implement HideBottomNavigation, this cast
        // throws; if it is null, the field stays null and onResume then fails on !!.
        hideBottomNavigation = activity as HideBottomNavigation?

        setupClickListeners()

        binding!!.lifecycleOwner = this

        binding!!.setViewModel(detailViewModel.value)

        HomeActivity.setStateAction(5)

        if (arguments != null) {
            // A missing key yields null, and bindBanner then skips the title and the WebView but
            // still sets up the slider.
            banner = arguments?.getParcelable<Banner>("BANNERLIST")
        }
        bindBanner(banner)
    }

    override fun onClick(view: View) {
        // The only view registered with this listener is divider, so a tap on it acts as the back
        // action.
        getActivity()?.onBackPressed()
    }

    private fun setupClickListeners() {
        binding!!.divider.setOnClickListener(this)
    }

    private fun setupSlider() {

        // Height is the screen width divided by scaleMid, rounded to the nearest pixel; for
        // example, 1080 / 1.5 gives 720.
        val outletImageWidth: Float = DisplayScale.screenWidth / DisplayScale.scaleMid
        binding!!.vpSlider.layoutParams.height = Math.round(outletImageWidth)
        binding!!.vpSlider.requestLayout()

        if (banner != null) {
            // The list puts the video link before the image link; both come from the banner.
            pagerAdapter = MediaPagerAdapter(getActivity()?.supportFragmentManager,
                sliderViewModel.value.buildMediaLinksVideoFirst(banner!!.videoUrl, banner!!.imageUrl, null).toMutableList())
            binding!!.vpSlider.adapter = pagerAdapter
            // Dots are drawn only for two or more pages; updateDots(0) marks the first page.
            if (pagerAdapter!!.count > 1)
                updateDots(0)
        }
        // Redraws every dot on each page change, passing the newly selected index.
        binding!!.vpSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (pagerAdapter!!.count > 1)
                    updateDots(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun updateDots(currentSlide: Int) {
        val dotsCount = pagerAdapter!!.count
        // All dots are rebuilt on each call, and the dot at currentSlide gets the other drawable;
        // currentSlide must be below the count.
        val dots = arrayOfNulls<ImageView>(dotsCount)
        // With zero or one page, the dot row is hidden instead of being drawn.
        if (dotsCount > 1) {
            binding!!.llDots.removeAllViews()
            for (i in 0 until dotsCount) {
                dots[i] = ImageView(getActivity())
                dots[i]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot_white))

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Margins are in raw pixels, 15 on the left and right of each dot.
                params.setMargins(15, 0, 15, 0)

                binding!!.llDots.addView(dots[i], params)
            }
            dots[currentSlide]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_deactive_dot_white))
        } else {
            binding!!.llDots.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Requires the host activity to implement HideBottomNavigation; otherwise the !! throws
        // here.
        hideBottomNavigation!!.hide()
    }

    /**
     * To provide your layout id
     */
    protected val layoutId: Int
        /**
         * Read by onCreateView when the binding is first inflated.
         */
        protected get() = R.layout.fragment_banner_detail

    private fun bindBanner(banner: Banner?) {
        if (banner != null) {
            binding!!.contentTitle.text = banner.title
            // The banner content is passed through TextHelper with the activity before the WebView
            // loads it.
            val html = TextHelper.wrapInHtmlStyle(
                banner.content,
                activity
            )
            binding!!.webview.settings.textZoom = 100
            // A null base URL means the HTML string is loaded as inline data, not as a page
            // address.
            binding!!.webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        // Runs after the content is bound, whether or not a banner was found.
        if (!isViewRecreated) setupSlider()
    }

}
