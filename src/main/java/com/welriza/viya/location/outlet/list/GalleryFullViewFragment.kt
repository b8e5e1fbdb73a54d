/*
 * Shows a swipeable full-screen pager of outlet gallery images passed in through the fragment
 * arguments, with a back button and a title in the toolbar. onCreateView inflates the binding and
 * attaches the shared header view model. onViewCreated then reads the ApiResponse argument, builds
 * the pager adapter from its data list, opens at the index held in its code field, and wires the
 * toolbar. Because every setup step dereferences the binding with !!, each one must run after
 * onCreateView has assigned it.
 */
package com.welriza.viya.location.outlet.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.databinding.ViewPagerBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.model.OutletGalleryImage
import com.welriza.viya.home.adapter.GalleryPagerAdapter
import com.welriza.viya.outlet.result.HeaderViewModel
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject

class GalleryFullViewFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every later !! access depends on that having run first.
     */
    private var binding: ViewPagerBinding? = null

    private val viewModel by inject<HeaderViewModel>()
    /**
     * Starts as an empty response, so when no arguments arrive the pager setup finds null data and
     * leaves the pager without an adapter.
     */
    private var commonDataModel: ApiResponse? = ApiResponse()

    protected val layoutId: Int get() = R.layout.fragment_gallery_fullview

    protected fun onViewReady() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding!!.lifecycleOwner = this
        binding!!.setPagerViewModel(viewModel)
        HomeActivity.setStateAction(5)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view model's pending subscriptions once the views they would update are gone.
        viewModel.disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Arguments are kept when state was saved, because a recreated fragment needs them to
        // restore the same gallery.
        if (!isStateSaved) arguments?.let {
            requireArguments().clear()
            arguments = null
        }
    }

    override fun onClick(view: View) {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupToolbar()
        onViewReady()
    }

    protected fun setupViewPager() {
        arguments?.let {
            // The nullable cast lets a missing key replace the default model with null, which
            // skips pager setup.
            commonDataModel =
                requireArguments().getParcelable("COMMON_DATA_MODEL") as ApiResponse?
        }

        commonDataModel?.let { model ->
            if (model.data != null) {
                // Stays null when the fragment is detached from its activity, leaving the pager
                // empty.
                val adapter =
                    activity?.let {
                        GalleryPagerAdapter(
                            it,
                            model.data as List<OutletGalleryImage>
                        )
                    }
                binding!!.vpSlider.adapter = adapter
                // Opens the pager at the image the user tapped
                binding!!.vpSlider.currentItem = model.code
            }
        }
    }

    protected fun setupToolbar() {
        // The back control routes to onClick, which forwards to the activity's back handling.
        binding!!.toobarContainer.backConstraint.visibility = View.VISIBLE
        binding!!.toobarContainer.backConstraint.setOnClickListener(this)
        binding!!.toobarContainer.toolbarTitle.visibility = View.VISIBLE
        binding!!.toobarContainer.toolbarTitle.text =
            ViyaApp.getInstance().getString(R.string.gallery)
    }
}
