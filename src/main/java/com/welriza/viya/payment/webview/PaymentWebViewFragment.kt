/*
 * Hosts a payment page in a WebView: HTML passed in the arguments under "Html_DATA" is loaded, and
 * every link or redirect stays inside the same view. When a page finishes loading, the status held
 * in paymentInfo decides what happens next. A success status sends a success result, and a missing
 * or unknown status sends a cancel result. An initiated status waits for the status endpoint to
 * load, then asks the view model to save the card after three seconds. The view model's
 * paymentStatus LiveData is observed forever and mapped to the same success or cancel results.
 * Each result first removes this fragment through the host's fragment manager. onCreateView must
 * run before any getBinding()!! call, and onDestroyView detaches the observer.
 */
package com.welriza.viya.payment.webview

import android.app.ActivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.WebViewBinding
import com.welriza.viya.golf.confirmtime.BookingFragment
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.card.model.OrderReference
import com.welriza.viya.card.model.PaymentRequest
import com.welriza.viya.checkout.model.Payment
import com.welriza.viya.checkout.model.PaymentResult
import com.welriza.viya.payment.model2.SavedCardViewModel
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

/**
 * Constructor arguments are copied into private fields in init, so the rest of the class reads
 * only those fields.
 */
class PaymentWebViewFragment(
    paymentResult: PaymentResult?,
    paymentRequest: PaymentRequest?,
    callBackListner: CommonCallBackListner?,
    fragment: Fragment?
) : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; every getBinding()!! call before that throws.
     */
    private var binding: WebViewBinding? = null
    /**
     * Resolved lazily through Koin on the first .value access.
     */
    private val viewModel: Lazy<SavedCardViewModel> = KoinJavaComponent.inject(SavedCardViewModel::class.java)
    private var callbackListener: CommonCallBackListner? = null
    private var paymentInfo: PaymentResult? = null
    private var savedCardInfo: PaymentRequest? = null
    private var htmlData: String? = null
    private var hostFragment: Fragment? = null
    /**
     * Kept so onDestroyView can remove exactly this observer, since observeForever is not bound to
     * the fragment lifecycle.
     */
    private var paymentStatusObserver: Observer<Resource>? = null

    /**
     * No-argument form for framework re-creation; it leaves the listener, payment data, card data
     * and host fragment all null.
     */
    constructor() : this(null, null, null, null)

    init {
        this.callbackListener = callBackListner
        this.paymentInfo = paymentResult
        this.savedCardInfo = paymentRequest
        this.hostFragment = fragment
    }

    protected val layoutId: Int
        protected get() = R.layout.fragment_payment_webview

    /**
     * If paymentStatus already has observers, only those owned by this fragment are removed and no
     * new one is registered; otherwise observePaymentStatus registers one.
     */
    protected fun setupWebView() {
        getBinding()!!.setLifecycleOwner(this)
        getBinding()!!.setViewModel(viewModel.value)
        if (viewModel.value.paymentStatus.hasObservers()) {
            viewModel.value.paymentStatus.removeObservers(this)
        } else {
            observePaymentStatus()
        }
        getBinding()!!.progressBar.setVisibility(View.GONE)
        val webview = getBinding()!!.webview
        val settings = webview.getSettings()
        // The client is installed before loading, so redirects and page-finished events pass
        // through PaymentWebViewClient.
        getBinding()!!.webview.setWebViewClient(PaymentWebViewClient())
        settings.setJavaScriptEnabled(true)
        val webSettings: WebSettings = getBinding()!!.webview.getSettings()
        // A fixed 100 percent text zoom keeps the page independent of the system font-size
        // setting.
        webSettings.setTextZoom(100)
        // With no HTML in the arguments, the WebView stays blank and no page-finished event fires.
        if (htmlData != null) {
            getBinding()!!.webview.loadDataWithBaseURL(
                null,
                htmlData!!,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * Shows the title and back control and routes back taps to onClick.
     */
    protected fun setupToolbar() {
        getBinding()!!.includedErrorView.toolbarTitle.setVisibility(View.VISIBLE)
        getBinding()!!.includedErrorView.backConstraint.setVisibility(View.VISIBLE)
        getBinding()!!.includedErrorView.backConstraint.setOnClickListener(this)
        getBinding()!!.includedErrorView.toolbarTitle.setText(resources.getString(R.string.make_payment))
    }

    fun getBinding(): WebViewBinding? {
        return binding
    }

    fun getPaymentInfo(): PaymentResult? {
        return paymentInfo
    }

    fun getSavedCardInfo(): PaymentRequest? {
        return savedCardInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate<WebViewBinding>(
            inflater,
            layoutId,
            container,
            false
        )
        HomeActivity.setStateAction(39)
        return getBinding()!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, an observer registered through observeForever would keep firing into a
        // view that no longer exists.
        paymentStatusObserver?.let { viewModel.value.paymentStatus.removeObserver(it) }
        paymentStatusObserver = null
        if (viewModel.value.disposables != null) viewModel.value.disposables!!.clear()
    }

    /**
     * Empties and drops the argument bundle on every pause; htmlData was already copied into its
     * field in onViewCreated.
     */
    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            if (arguments != null) arguments!!.clear()
            arguments = null
        }
    }

    /**
     * A back tap removes the fragment first, then reports SAVEDCARD_FAIL with code -1 and the
     * cancelled message.
     */
    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.backConstraint -> {
                popBackStack()
                if (callbackListener != null) callbackListener!!.onResult(
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.SAVEDCARD_FAIL,
                        resources.getString(R.string.your_payment_has_been_cancelled)
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            val bundle = arguments
            htmlData = bundle?.getString("Html_DATA")
        }
        // htmlData must be read before setupWebView, which loads it.
        setupWebView()
        setupToolbar()
    }

    /**
     * Removes only this fragment in a new transaction on the host activity's manager; it does not
     * pop a back-stack entry. Any exception, including a null hostFragment, is logged and recorded
     * rather than rethrown, so callers still send their results.
     */
    fun popBackStack() {
        try {
            val fragmentManager: FragmentManager? = hostFragment!!.activity?.supportFragmentManager
            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()
                if (transaction != null) {
                    transaction.remove(this)
                    transaction.commit()
                }
            }
            if (hostFragment is BookingFragment) {
                HomeActivity.setStateAction(36)
            } else {
                HomeActivity.setStateAction(5)
            }
        } catch (ex: Exception) {
            val message = ex.message
            if (message != null) {
                AnalyticsLogger.log(message)
                AppLogger.error(PaymentWebViewFragment::class.java.getName(), ex.message)
            }
            AnalyticsLogger.recordException(ex)
        }
    }

    /**
     * Sends two results in order: ORDER_REFERENCE_ID carrying the order reference, then
     * SAVEDCARD_FAIL with code 2 when the app is in the foreground or visible, and 1 otherwise. An
     * exception, for example a null paymentInfo, stops the remaining results and is only logged.
     */
    private fun sendCancelCallback() {
        try {
            getBinding()!!.progressBar.setVisibility(View.GONE)
            popBackStack()
            if (callbackListener != null) callbackListener!!.onResult(
                AppUtils.createCommonModel(
                    -1,
                    ResultStatus.ORDER_REFERENCE_ID,
                    paymentInfo!!.getOrderReference()
                )
            )
            if (isAppInForeground()) {
                if (callbackListener != null) callbackListener!!.onResult(
                    AppUtils.createCommonModel(
                        2,
                        ResultStatus.SAVEDCARD_FAIL,
                        resources.getString(R.string.your_payment_has_been_cancelled)
                    )
                )
            } else {
                if (callbackListener != null) callbackListener!!.onResult(
                    AppUtils.createCommonModel(
                        1,
                        ResultStatus.SAVEDCARD_FAIL,
                        resources.getString(R.string.your_payment_has_been_cancelled)
                    )
                )
            }
        } catch (ex: Exception) {
            val message = ex.message
            if (message != null) {
                AnalyticsLogger.log(message)
                AppLogger.error(PaymentWebViewFragment::class.java.getName(), ex.message)
            }
            AnalyticsLogger.recordException(ex)
        }
    }

    /**
     * Unlike the cancel path, this path has no try/catch, so an exception propagates to the
     * caller.
     */
    private fun sendSuccessCallback(orderRef: String?) {
        popBackStack()
        if (callbackListener != null) callbackListener!!.onResult(
            AppUtils.createCommonModel(
                1,
                ResultStatus.SAVEDCARD_SUCCESS,
                orderRef
            )
        )
    }

    /**
     * LOADING shows the spinner. SUCCESS goes to success only when the data is a Payment whose
     * paymentStatus equals PAYMENT_SUCCESS, ignoring case; null data or any other status cancels.
     * FAIL and FAIL_400 cancel, AUTH_FAIL asks the view model to refresh and retry, and other
     * statuses are ignored.
     */
    private fun observePaymentStatus() {
        paymentStatusObserver = object : Observer<Resource> {
            override fun onChanged(responseApi: Resource) {
                when (responseApi.status) {
                    ResultStatus.LOADING -> getBinding()!!.progressBar.setVisibility(View.VISIBLE)
                    ResultStatus.SUCCESS -> {
                        getBinding()!!.progressBar.setVisibility(View.GONE)
                        val paymentStatus: Payment? =
                            responseApi.data as Payment?
                        if (paymentStatus != null && paymentStatus.paymentStatus != null && paymentStatus.paymentStatus!!
                                .equals("PAYMENT_SUCCESS", ignoreCase = true)
                        ) sendSuccessCallback(getPaymentInfo()!!.getOrderReference()) else sendCancelCallback()
                    }
                    ResultStatus.FAIL -> sendCancelCallback()
                    ResultStatus.AUTH_FAIL -> viewModel.value.refreshAuthAndRetry(responseApi.error)
                    ResultStatus.FAIL_400 -> sendCancelCallback()
                    else -> {
                    }
                }
            }
        }
        // observeForever delivers updates even while the fragment is stopped.
        viewModel.value.paymentStatus.observeForever(paymentStatusObserver!!)
    }

    /**
     * Inner class, so it can read paymentInfo, savedCardInfo and the binding of the enclosing
     * fragment.
     */
    private inner class PaymentWebViewClient : WebViewClient() {
        /**
         * Loading every URL here and returning true keeps navigation out of any external browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        /**
         * Runs after every page load. A null status cancels, and PAYMENT_SUCCESS succeeds. Any
         * other status except PAYMENT_INITIATED cancels. With PAYMENT_INITIATED, every page except
         * the status endpoint is ignored.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (paymentInfo!!.getPaymentStatus() != null) {
                if (paymentInfo!!.getPaymentStatus().equals("PAYMENT_INITIATED", ignoreCase = true)) {
                    // Strip the query string before comparing with the status endpoint
                    val redirectedUrl: String = Regex("\\?").split(url, 0).toTypedArray()[0]
                    // For a URL of the form endpoint?ref=1, the split keeps only the endpoint part
                    // before comparing; a URL without "?" is compared whole.
                    if (redirectedUrl != null && redirectedUrl.equals(
                            "https://api.example/api/ns/payment/v1/paymentStatus",
                            ignoreCase = true
                        )
                    ) {
                        getBinding()!!.progressBar.setVisibility(View.VISIBLE)
                        // The no-argument Handler uses the current thread's looper, which is the
                        // UI thread inside onPageFinished.
                        val handler = Handler()
                        // After 3000 ms, builds the reference from paymentInfo's merchant and
                        // order references and savedCardInfo's outlet. The outcome reaches this
                        // fragment only through the paymentStatus observer.
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                val orderReference = OrderReference()
                                orderReference.setMerchantOrderReference(
                                    paymentInfo!!.getMerchantOrderReference()
                                )
                                orderReference.setOrderReference(paymentInfo!!.getOrderReference())
                                orderReference.setOutlet(savedCardInfo!!.getOutlet())
                                viewModel.value.saveCardIfOnline(orderReference)
                            }
                        }, 3000)
                    }
                } else {
                    if (paymentInfo!!.getPaymentStatus().equals("PAYMENT_SUCCESS", ignoreCase = true)) sendSuccessCallback(
                        paymentInfo!!.getOrderReference()
                    ) else sendCancelCallback()
                }
            } else sendCancelCallback()
        }
    }

    // True when this process is in the foreground or visible
    fun isAppInForeground(): Boolean {
        // getMyMemoryState fills the given info for the calling process. Only importance is read,
        // and any level other than foreground or visible gives false.
        val appProcessInfo: ActivityManager.RunningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            return true
        } else return false
    }
}
