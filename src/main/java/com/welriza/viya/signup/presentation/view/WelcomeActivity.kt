/*
 * Shows four onboarding slides in a ViewPager with dot indicators, then opens LoginActivity and
 * passes on the QR-code, referral and deep-link extras this screen was launched with. onCreate
 * reads those extras, builds the slides and wires the pager. Page selection redraws the dots and
 * keeps currentPosition in step, and the Next button reads that index to advance. Next on the last
 * slide, or Skip on any slide, starts LoginActivity without finishing this screen.
 */
package com.welriza.viya.signup.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.databinding.TabbedPagerBinding
import com.welriza.viya.firebase.AccountAnalytics
import com.welriza.viya.coupon.model.HomeBannerModel
import com.welriza.viya.slider.SliderAdapter
import com.wasl.viya.app.R

class WelcomeActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Holds the index of the shown slide, from 0 to 3, as set by showPage and updateIndicators.
     * onClick reads it to decide what Next does.
     */
    private var currentPosition: Int = 0

    /**
     * Set in onCreate; the non-null assertions elsewhere rely on that.
     */
    private var binding: TabbedPagerBinding? = null
    private var sliderItems: MutableList<HomeBannerModel> = mutableListOf()

    /**
     * These are copied from the launching intent and passed unchanged to LoginActivity by both
     * buttons.
     */
    private var isComingFromQrCode = false
    private var deepLinkUrl: String? = null
    private var qrCodeFor: Int = 0
    private var isComingFromReferralFlow = false

    // Rebuilds the page dots and marks the one at the given position
    private fun updateIndicators(position: Int) {
        currentPosition = position
        val dots = arrayOfNulls<ImageView>(sliderItems.size)
        // Clearing first keeps dots from piling up, since this runs again on every page change.
        binding!!.container.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(this)
            dots[i]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_inactive_dot))
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so these margins are 15 raw pixels, not dp.
            params.setMargins(15, 0, 15, 0)
            binding!!.container.addView(dots[i], params)
        }
        // Every dot is drawn with slider_inactive_dot, and only the dot at position is switched to
        // slider_active_dot. Position must be between 0 and sliderItems.size - 1.
        dots[position]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot))
    }

    private fun readIntentExtras() {
        if (intent != null) {
            isComingFromQrCode = intent.getBooleanExtra("IS_COMING_FROM_QR_CODE", false)
            isComingFromReferralFlow =
                intent.getBooleanExtra("IS_COMING_FROM_REFERAL_FLOW", false)
            qrCodeFor = intent.getIntExtra("QR_CODE_FOR", 0)
            // deepLinkUrl changes only when the extra exists; otherwise it stays null.
            if (intent.getStringExtra("DEEP_LINK_URL") != null) {
                deepLinkUrl = intent.getStringExtra("DEEP_LINK_URL")
            }
        }
    }

    private fun showPage(position: Int) {
        currentPosition = position

        // Setting currentPosition first means a quick second tap sees the new index before
        // onPageSelected fires.
        binding!!.vpSlider.setCurrentItem(position)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_next -> {
                // Pages 0 to 2 each advance by one, and page 3 is the last of the four slides, so
                // changing the slide count means changing these branches. Any other index does
                // nothing.
                if (currentPosition == 0)
                    showPage(currentPosition + 1)
                else if (currentPosition == 1)
                    showPage(currentPosition + 1)
                else if (currentPosition == 2)
                    showPage(currentPosition + 1)
                else if (currentPosition == 3) {
                    // The event is logged with -1 rather than a page index. Unlike Skip, no
                    // COMMON_DATA_MODEL extra is sent and the button stays enabled.
                    AccountAnalytics.trackScreenSkipped(
                        this,
                        "OnBoardingScreen",
                        WelcomeActivity::class.java.simpleName,
                        "Pre_Login",
                        -1
                    )
                    var goToLogin = Intent(this@WelcomeActivity, LoginActivity::class.java)
                    goToLogin.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
                    goToLogin.putExtra(
                        "IS_COMING_FROM_REFERAL_FLOW",
                        isComingFromReferralFlow
                    )
                    goToLogin.putExtra("DEEP_LINK_URL", deepLinkUrl)
                    goToLogin.putExtra("QR_CODE_FOR", qrCodeFor)

                    startActivity(goToLogin)
                }
            }
            R.id.skip_txt -> {
                AccountAnalytics.trackScreenSkipped(
                    this,
                    "OnBoardingScreen",
                    WelcomeActivity::class.java.simpleName,
                    "Pre_Login",
                    currentPosition
                )
                var goToLogin = Intent(this@WelcomeActivity, LoginActivity::class.java)
                // The model carries code 100, a null status and an empty string as data.
                goToLogin.putExtra(
                    "COMMON_DATA_MODEL",
                    AppUtils.createCommonModel(100, null, "")
                )
                goToLogin.putExtra("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
                goToLogin.putExtra(
                    "IS_COMING_FROM_REFERAL_FLOW",
                    isComingFromReferralFlow
                )
                goToLogin.putExtra("DEEP_LINK_URL", deepLinkUrl)
                goToLogin.putExtra("QR_CODE_FOR", qrCodeFor)

                startActivity(goToLogin)

                // Disabling Skip stops further taps from starting more LoginActivity instances;
                // onResume turns it back on.
                binding!!.skipTxt.isClickable = false
                binding!!.skipTxt.isEnabled=false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        UiHelper.setLightStatusBar(this)

        sliderItems = ArrayList()
        readIntentExtras()



        // Pager order follows the order of the adds. Four slides pair heading, heading1, heading3
        // and heading2 with the welcome, earn, save and reward texts.
        var sliderModel = HomeBannerModel(
            R.drawable.heading,
            getString(R.string.welcome),
            getString(R.string.welcome_txt),
            null
        )
        sliderItems.add(sliderModel)

        sliderModel = HomeBannerModel(
            R.drawable.heading1,
            getString(R.string.earn),
            getString(R.string.earn_txt),
            null
        )
        sliderItems.add(sliderModel)

        sliderModel = HomeBannerModel(
            R.drawable.heading3,
            getString(R.string.save),
            getString(R.string.save_txt),
            null
        )
        sliderItems.add(sliderModel)

        sliderModel = HomeBannerModel(
            R.drawable.heading2,
            getString(R.string.reward),
            getString(R.string.reward_txt),
            null
        )
        sliderItems.add(sliderModel)

        // The dots are sized from sliderItems, not from the adapter, so they can be drawn before
        // the adapter is attached.
        updateIndicators(0)
        val sliderAdapter = SliderAdapter(this@WelcomeActivity, sliderItems, null)
        binding?.vpSlider?.adapter = sliderAdapter


        binding?.vpSlider?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With fewer than two slides, the dots from the first call are kept.
                if (TextHelper.hasItems(sliderItems) && sliderItems.size > 1)
                    updateIndicators(position)
            }

            override fun onPageScrollStateChanged(state: Int) {


            }
        })

        binding?.skipTxt?.setOnClickListener(this)
        binding?.btNext?.setOnClickListener(this)


    }


    override fun onPause() {


        super.onPause()
        // Emptying the intent leaves the fields untouched, because readIntentExtras runs only in
        // onCreate.
        if (intent != null) {
            intent?.replaceExtras(Bundle())
        }
        intent.data = null

    }


    override fun onResume() {
        super.onResume()
        if(binding?.skipTxt!=null)
        {
            binding!!.skipTxt.isClickable=true
            binding!!.skipTxt.isEnabled=true
        }



        // Every resume restarts at the first slide. If the pager moves, onPageSelected resets
        // currentPosition and the dots.
        binding?.vpSlider?.currentItem=0



    }
}
