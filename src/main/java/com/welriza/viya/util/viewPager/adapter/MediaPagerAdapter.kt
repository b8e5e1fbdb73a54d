/*
 * Pager adapter that turns each media link into a page fragment: a video fragment for VIDEO_URL
 * types, an image fragment flagged as 360 for IMAGE_360URL types and a plain image fragment for
 * anything else. FragmentStatePagerAdapter calls getItem when it has to create the fragment for a
 * position, and the page count follows the list size.
 */
package com.welriza.viya.util.viewPager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.outlet.model.MediaLink
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.media.ImageFragment
import com.welriza.viya.media.VideoFragment

/**
 * The !! throws at construction if no FragmentManager is passed.
 */
class MediaPagerAdapter(
    manager: FragmentManager?,
    private var mediaItems: MutableList<MediaLink>
) : FragmentStatePagerAdapter(manager!!) {
    /**
     * Overwritten on every getItem call, so these hold the most recently created fragment and its
     * bundle, which need not be the page on screen.
     */
    private var currentFragment: Fragment? = null
    private var currentArgs: Bundle? = null
    /**
     * Reads the list live, so the pager sees changes to mediaItems only after
     * notifyDataSetChanged.
     */
    override fun getCount(): Int {
        return mediaItems.size
    }

    override fun getItem(position: Int): Fragment {
        // Types match ignoring case, e.g. "video_url" still yields a VideoFragment; a null type
        // fails both checks and takes the plain image branch.
        if ("VIDEO_URL".equals(
                mediaItems[position].type,
                true
            )
        ) {
            currentFragment = VideoFragment()
            currentArgs = Bundle()
            currentArgs!!.putString("VIDEO_URL", mediaItems[position].url)
            currentFragment?.arguments = currentArgs
            return currentFragment as VideoFragment
        } else if ("IMAGE_360URL".equals(mediaItems[position].type, true)) {
            currentFragment = ImageFragment()
            currentArgs = Bundle()
            currentArgs!!.putParcelable(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(
                    -1,
                    ResultStatus.IMAGE_360_URL,
                    mediaItems[position].url
                )
            )
            currentFragment?.arguments = currentArgs
            return currentFragment as ImageFragment
        } else {
            currentFragment = ImageFragment()
            currentArgs = Bundle()
            currentArgs!!.putParcelable(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(
                    -1,
                    ResultStatus.IMAGE_URL,
                    mediaItems[position].url
                )
            )
            currentFragment?.arguments = currentArgs
            return currentFragment as ImageFragment
        }
    }

}
