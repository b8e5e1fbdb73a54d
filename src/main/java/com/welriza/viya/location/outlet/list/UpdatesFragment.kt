/*
 * Shows a three-column staggered grid of gallery images taken from an ApiResponse argument, and
 * opens GalleryFullViewFragment when an image is tapped. In onViewCreated, initData reads the
 * argument, and setupRecycler fills the adapter: with status OUTLET_LIST the data is used directly
 * as outlet images, otherwise it is treated as course images and converted by the view model's
 * mapPressReleases. The adapter reports taps through onResult, which wraps the displayed list in a
 * new response marked OUTLET_LIST. The full view therefore always receives outlet images,
 * whichever kind was passed in.
 */
package com.welriza.viya.location.outlet.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.HeaderListBinding
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.model.CourseGalleryImage
import com.welriza.viya.outlet.model.OutletGalleryImage
import com.welriza.viya.home.adapter.OutletGalleryAdapter
import com.welriza.viya.outlet.result.HeaderViewModel
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject

class UpdatesFragment : BaseFragment(), CommonCallBackListner, View.OnClickListener {
    private var binding: HeaderListBinding? = null

    private val viewModel by inject<HeaderViewModel>()

    private var adapter: OutletGalleryAdapter? = null
    private var dataModel: ApiResponse? = null
    /**
     * Holds the list currently shown so that onResult can hand the same list to the full view.
     */
    private var outlets: List<OutletGalleryImage>? = ArrayList()

    protected val layoutId: Int
        get() = R.layout.updates_fragment_layout

    protected fun onViewReady() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        HomeActivity.setStateAction(5)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isStateSaved) arguments?.let {
            requireArguments().clear()
            arguments = null
        }
    }

    private fun setupRecycler() {
        // Passing this as the callback routes item taps to onResult.
        adapter = OutletGalleryAdapter(this)
        binding!!.updatesRecycler.adapter = adapter
        binding!!.updatesRecycler.layoutManager = StaggeredGridLayoutManager(
            3,
            StaggeredGridLayoutManager.VERTICAL
        )

        // With no argument dataModel stays null and the grid gets no items.
        dataModel?.let { item ->
            if (item.status == ResultStatus.OUTLET_LIST) {
                outlets = item.data as List<OutletGalleryImage>?
                adapter!!.items = outlets!!
            } else {
                // Any status other than OUTLET_LIST is read as course images and mapped into
                // outlet images, so both branches feed the adapter the same type.
                outlets =
                    viewModel.mapPressReleases(item.data as List<CourseGalleryImage>?)
                adapter!!.items = outlets!!
            }
        }
    }

    private fun navigateTo(fragment: Fragment) {
        // Replaces the screen inside home_container, passing 3 to FragmentNavigator.
        FragmentNavigator.replaceFragment(
            activity,
            fragment,
            R.id.home_container,
            3
        )
    }

    /**
     * The tapped model must be non-null; its code becomes the new response's code, which
     * GalleryFullViewFragment uses as the starting page.
     */
    override fun onResult(model: ApiResponse?) {
        val fragment = GalleryFullViewFragment()
        Bundle().apply {
            // The key must match the one GalleryFullViewFragment reads, and the whole displayed
            // list is sent so the pager can swipe past the tapped image.
            putParcelable(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(model!!.code, ResultStatus.OUTLET_LIST, outlets)
            )
            fragment.arguments = this
        }
        navigateTo(fragment)
    }

    override fun onClick(view: View) {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupToolbar()
        onViewReady()
    }

    protected fun initData() {
        arguments?.let {
            dataModel =
                requireArguments().getParcelable("COMMON_DATA_MODEL") as ApiResponse?
        }
        setupRecycler()
        // Hides the loading indicator, since this screen shows only the data passed in and fetches
        // nothing itself.
        viewModel.loadingVisibility.setValue(View.GONE)
    }

    protected fun setupToolbar() {
        // The toolbar setup matches the full view: a visible back control routed to onClick and
        // the gallery title.
        binding!!.toobarContainer.backConstraint.visibility = View.VISIBLE
        binding!!.toobarContainer.backConstraint.setOnClickListener(this)
        binding!!.toobarContainer.toolbarTitle.visibility = View.VISIBLE
        binding!!.toobarContainer.toolbarTitle.text =
            ViyaApp.getInstance().getString(R.string.gallery)
    }
}
