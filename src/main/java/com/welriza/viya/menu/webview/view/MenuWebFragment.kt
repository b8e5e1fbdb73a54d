package com.welriza.viya.menu.webview.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.databinding.WebViewBinding2
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.cache.viewmodel.CacheViewModel
import com.welriza.viya.helpers.TextHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Fragment that displays a menu page.
 *
 * This fragment loads the menu URL into a WebView and handles loading, error handling,
 * and navigation of web pages within the menu.
 */
class MenuWebFragment : BaseFragment(), View.OnClickListener{

    var binding: WebViewBinding2? = null
        private set

    /**
     * ViewModel for managing the menu data.
     */
    val menuViewModel: Lazy<CacheViewModel> = inject(CacheViewModel::class.java)

    private var activity: Activity? = null
    private var menuUrl: String? = null
    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * Layout resource inflated for this fragment.
     */
    protected fun getLayoutId(): Int {
        return R.layout.fragment_menu_webview
    }

    private fun loadMenuUrl(menuUrl: String?) {
        menuViewModel.value.pageSize.value = 8
        menuViewModel.value.currentPage.value = 8
        // JavaScript and DOM storage are on for the menu page. Overview mode together with a wide
        // viewport fits the page to the screen width.
        binding!!.menuWebview.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
        }
        // The client is set before loadUrl, so the first page load already goes through these
        // callbacks.
        binding!!.menuWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                menuViewModel.value.pageCount.value = 8
                menuViewModel.value.pageSize.value = 0
            }

            // This callback also fires for failed subresources, so only main-frame failures set
            // the error text.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (request.isForMainFrame) {
                    menuViewModel.value.currentPage.value = 0
                    binding!!.stateInclude.textError.setText(R.string.default_error)
                }
            }

            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                menuViewModel.value.pageCount.value = 0
                view.loadUrl(url)
                return true
            }
        }
        if (menuUrl != null) {
            binding!!.menuWebview.loadUrl(menuUrl)
        }
    }

    /**
     * Sets the click listeners.
     */
    private fun setClickListeners() {
        binding!!.dividerView.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host context is not an Activity. onCreateView relies on this having run
        // first.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<WebViewBinding2>(inflater, getLayoutId(), container, false)
        HomeActivity.setStateAction(5)
        // The host activity must implement HideBottomNavigation, or this cast throws.
        hideBottomNavigation = activity as HideBottomNavigation?
        initViews()
        setClickListeners()
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    /**
     * Goes back on any click.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // Only dividerView is registered, so it is the one view that acts as back.
        activity!!.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation!!.onClose()
    }

    /**
     * Initializes the views and sets up the WebView.
     */
    protected fun initViews() {
        if (arguments != null) {
            menuUrl = arguments?.getString("MENU_URL")
            // The QR code flag is read but not used.
            arguments?.getBoolean("IS_COMING_FROM_QR_CODE")!!
        }
        // Without a lifecycle owner, LiveData in the layout's binding expressions is not observed
        // and the view does not update.
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(menuViewModel.value)
        // With no URL the WebView gets neither settings nor a client, and it stays blank.
        if (TextHelper.isNonEmpty(menuUrl)) {
          loadMenuUrl(menuUrl)
        }
    }
}
