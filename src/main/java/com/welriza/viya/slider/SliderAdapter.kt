/*
 * Supplies ViewPager pages for a list of banners, one page per item. Each page's layout is chosen
 * per item. Banners with neither heading nor text get an image-only page, whose image is loaded
 * from a URL at a height from DisplayScale and whose clicks report SLIDER_CLICK to the listener.
 * The other banners show a heading, a description and a local drawable. The inflated view itself
 * serves as the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package com.welriza.viya.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.coupon.model.HomeBannerModel
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.ImageLoader
import com.wasl.viya.app.R

class SliderAdapter(private val activity: Context, private val imageList: List<HomeBannerModel>,
                    private val listener: CommonCallBackListner?) : PagerAdapter() {
    override fun getCount(): Int {
        return imageList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Holds because instantiateItem returns the page view itself as its key.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view: View? = null

        // If only one of heading and text is null, the text layout is still used, and the null
        // field shows as empty text.
        if (imageList[position].heading == null && imageList[position].text == null) {
            view = inflater?.inflate(R.layout.item_image_slider, container, false)

            val imSlider = view!!.findViewById<ImageView>(R.id.img_item_view)!!
            val imageHeight: Int = DisplayScale.widthDivisor(DisplayScale.lowScale)
            // The same height is passed to the loader below, so the requested image matches the
            // view's size.
            imSlider.layoutParams.height = imageHeight
            imSlider.requestLayout()

            imSlider.setOnClickListener {
                // The lambda captures position, so each page reports its own banner's homeImage;
                // with a null listener the click does nothing.
                listener?.onResult(AppUtils.createCommonModel(-1, ResultStatus.SLIDER_CLICK, imageList[position].homeImage))
            }
            ImageLoader.loadResizedImage(
                imSlider,
                imageList[position].imageUrl,
                DisplayScale.screenWidth,
                imageHeight,
                AppUtils.getDrawable2(2131231282),
                false
            )
        } else {

            view = inflater?.inflate(R.layout.item_slider, container, false)
            val imSlider = view!!.findViewById<ImageView>(R.id.im_slider)!!
            val headText = view!!.findViewById<TextView>(R.id.headText)!!
            val headDesc = view!!.findViewById<TextView>(R.id.head_desc)!!
            val txtLayout = view!!.findViewById<LinearLayout>(R.id.txtLayout)!!
            txtLayout.visibility = View.VISIBLE
            headText.text=imageList[position].heading
            headDesc.text=imageList[position].text
            // This layout gets a local drawable resource instead of a URL, and it sets no click
            // listener.
            imSlider.setImageResource(imageList[position].imageId)
        }
        // PagerAdapter requires the page to be added to the container, and the returned view
        // becomes the key passed back to destroyItem.
        container.addView(view)
        return view
    }

    // Removes the page view from the pager.
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        val view = any as View
        // Failures while removing the page are logged locally and reported to analytics, not
        // rethrown.
        try {
            container.removeView(view)
        } catch (e: Exception) {
            AppLogger.error(SliderAdapter::class.java.simpleName, e.message)
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }
    }
}
