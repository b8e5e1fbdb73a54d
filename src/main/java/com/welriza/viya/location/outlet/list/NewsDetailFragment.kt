/*
 * Shows one news item: an HTML title and body, plus a media pager built from the item's image and
 * video links with a row of indicator dots. All setup happens inside onCreateView: initViews reads
 * the NewsItem argument and passes it to bindData, which fills the text and calls setupSlider only
 * for a non-null item. setupSlider sizes the pager from the screen width, builds the pages through
 * OutletListUseCase, and registers a listener that redraws the dots on each page change. The dot
 * row is rebuilt from scratch on every change.
 */
package com.welriza.viya.location.outlet.list

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.databinding.ViewPagerScreenBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.model.NewsItem
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.outlet.result.HeaderViewModel
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.util.viewPager.adapter.MediaPagerAdapter
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject

class NewsDetailFragment : BaseFragment(), View.OnClickListener {

    private var binding: ViewPagerScreenBinding? = null
    private val viewModel by inject<HeaderViewModel>()
    private val outletListUseCase by inject<OutletListUseCase>()

    /**
     * Readable from outside but assigned only in setupSlider; the dot logic reads its page count.
     */
    var pagerAdapter: PagerAdapter? = null
        private set

    private var newsUpdate: NewsItem? = null
    private var contentText: Spanned? = null

    protected val layoutId: Int get() = R.layout.update_detail_fragment_layout

    protected fun onViewReady() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Runs before the root is returned, so the title, body and pager are filled before the
        // view is attached.
        initViews()
        onViewReady()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isStateSaved) arguments?.let {
            arguments?.clear()
            arguments = null
        }
    }

    override fun onClick(view: View) {
        activity?.onBackPressed()
    }

    protected fun initViews() {
        setupClickListeners()
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        // Sets the same state value, 5, as the other two screens in this package.
        HomeActivity.setStateAction(5)

        arguments?.let {
            // A missing key yields null, and bindData then leaves the inflated layout unchanged.
            newsUpdate = it.getParcelable("NEWS_UPDATE_DETAIL")
        }
        bindData(newsUpdate)
    }

    private fun bindData(data: NewsItem?) {
        // Both newsTitle and newsContent must be non-null; either one being null throws at the !!
        // before anything is shown.
        data?.let { item ->
            binding!!.contentTitle.text =
                HtmlCompat.fromHtml(item.newsTitle!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            contentText =
                HtmlCompat.fromHtml(item.newsContent!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Makes links inside the HTML body respond to taps.
            binding!!.contentText.movementMethod = LinkMovementMethod.getInstance()
            binding!!.contentText.text = contentText
            setupSlider()
        }
    }

    private fun setupSlider() {
        // The pager height comes from the screen width divided by DisplayScale.scaleMid; for
        // example, a width of 1080 with scaleMid 2 gives a 540-pixel pager.
        val scale = (DisplayScale.screenWidth / DisplayScale.scaleMid).toFloat()

        binding!!.vpSlider.layoutParams.height = Math.round(scale)
        // Needed so the changed height takes effect on the next layout pass.
        binding!!.vpSlider.requestLayout()

        // Builds the pages from the image URL passed through AppUtils.encrypt, a null second link
        // and the video URL; a detached fragment passes a null fragment manager.
        pagerAdapter = MediaPagerAdapter(
            activity?.supportFragmentManager,
            outletListUseCase.buildMediaLinksImageFirst(
                AppUtils.encrypt(newsUpdate!!.imageUrl),
                null,
                newsUpdate!!.videoUrl
            )
        )
        binding!!.vpSlider.adapter = pagerAdapter

        // The listener does not fire for the starting page, so the first dot row is drawn here; a
        // single page gets no dots at all.
        if (pagerAdapter!!.getCount() > 1) {
            updateDots(0)
        }

        binding!!.vpSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Redraws the dots for the newly selected page, again only when there is more than
                // one page.
                if (pagerAdapter!!.getCount() > 1) {
                    updateDots(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // Rebuilds the page indicator dots and marks the one at the given position
    private fun updateDots(position: Int) {
        var dots: Array<ImageView?>?
        val count: Int = pagerAdapter!!.getCount()
        dots = arrayOfNulls(count)
        // Clears the previous row so repeated calls do not pile up dots.
        binding!!.listContainer.removeAllViews()
        for (i in 0 until count) {
            dots[i] = ImageView(activity)
            // Every dot starts with the same drawable; the entry at position is then swapped
            // below.
            dots[i]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot_white))
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams
                    .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixels, 15 on each side, not density-scaled.
            params.setMargins(15, 0, 15, 0)
            binding!!.listContainer.addView(
                dots[i],
                params
            )
        }
        // Position must lie in 0 until count; callers pass 0 or a pager position, both inside that
        // range.
        dots[position]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_deactive_dot_white))
    }

    protected fun setupClickListeners() {
        // Tapping the header goes back through onClick.
        binding!!.headerView.setOnClickListener(this)
    }
}
