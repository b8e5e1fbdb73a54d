/*
 * Pages through an outlet's gallery images in a ViewPager, one page per image. instantiateItem
 * inflates a page, starts loading its image into a zoomable view, adds the page to the container
 * and returns the page itself as its key. isViewFromObject then matches pages by identity, and
 * destroyItem removes them.
 */
package com.welriza.viya.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.core.uiwidget.ZoomableImageView
import com.welriza.viya.outlet.model.OutletGalleryImage
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.ImageLoader
import com.wasl.viya.app.R

class GalleryPagerAdapter(
    private val activity: FragmentActivity,
    private val imageList: List<OutletGalleryImage>
) :
    PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity check works because instantiateItem returns the inflated page view as its
        // key object.
        return (view === `object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        try {
            container.removeView(view)
        } catch (e: Exception) {
            AppLogger.error(
                GalleryPagerAdapter::class.java.simpleName,
                e.message
            )
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val model = imageList[position]
        val layoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pages: View = layoutInflater.inflate(
            R.layout.item_gallery_fullview,
            container,
            false
        )
        // img_item in item_gallery_fullview must be a ZoomableImageView, or this cast throws.
        val imageView = pages.findViewById<View>(R.id.img_item) as ZoomableImageView
        ImageLoader.loadImage(imageView,model.galleryImagePath)
        container.addView(pages)
        return pages
    }


}
