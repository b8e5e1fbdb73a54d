package com.welriza.viya.coupon.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.welriza.viya.barcode.cart.CouponDetailViewModel
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.CouponStamp
import com.welriza.viya.coupon.model.Voucher
import com.welriza.viya.helpers.ImageUtils
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Detail of a dine, relax or experience coupon, opened with its couponId and COMING_FROM (a banner,
 * a coupon list, a push, an outlet) or with the coupon itself (DINE, or a voucher as COUPON_MODEL): title,
 * description, terms and, on request, its QR code. A banner's coupon comes from bannerCouponDetail,
 * a voucher from voucherDetail, any other from couponDetail. A coupon is redeemed at the outlet (CouponDetailViewModel:
 * redeemBannerCoupon for a banner's, redeem/coupon otherwise): the redeemed code shows as a QR code.
 * Back (code 5) first closes a shown QR code (HomeActivity.canRefresh).
 */
class DineCouponDetailFragment : BaseFragment() {

    private val couponApi: Lazy<HomeApiUseCase> = inject(HomeApiUseCase::class.java)
    private val viewModel: CouponDetailViewModel by viewModel()
    private val disposables = CompositeDisposable()
    private var qrCode: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dine_coupon_detail, container, false)
        qrCode = view.findViewById(R.id.qr_code)
        view.requireViewById<View>(R.id.back_layout).setOnClickListener { activity?.onBackPressed() }
        HomeActivity.setStateAction(5)
        HomeActivity.canRefresh = false
        viewModel.getResultLiveData().observe(viewLifecycleOwner) { redeemed(view, it) }
        // A list that already holds the coupon passes it as DINE (or COUPON_MODEL) instead of its id.
        val passed = arguments?.getParcelable<Parcelable>("DINE") ?: arguments?.getParcelable<Parcelable>("COUPON_MODEL")
        if (passed != null) {
            show(view, Resource(ResultStatus.SUCCESS, passed, ResultStatus.COUPON_DETAIL_API))
            return view
        }
        val couponId = arguments?.getString("couponId")
        val request = when (arguments?.getString("COMING_FROM")) {
            "BANNERLIST" -> couponApi.value.getBannerCouponDetail(couponId)
            "VOUCHER_DETAILS" -> couponApi.value.getVoucherCoupon(couponId.orEmpty())
            else -> couponApi.value.getCouponDetail(couponId)
        }
        request?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ show(view, it) }, { showError(view, getString(R.string.retrofit_error)) })
            ?.let { disposables.add(it) }
        return view
    }

    private fun show(view: View, result: Resource) {
        view.requireViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        if (result.status != ResultStatus.SUCCESS) {
            showError(view, result.data as? String ?: getString(R.string.default_error))
            return
        }
        val coupon = result.data
        val title = if (coupon is Voucher) coupon.getVoucherTitle() else (coupon as? CouponDetails)?.couponTitle
        val code = if (coupon is CouponDetails) coupon.couponCode else if (coupon is Voucher) coupon.getVoucherCode() else arguments?.getString("couponId")
        view.requireViewById<TextView>(R.id.coupon_title).text = title
        view.requireViewById<TextView>(R.id.coupon_description).text = (coupon as? CouponDetails)?.couponDescription
        view.requireViewById<TextView>(R.id.coupon_terms).text = (coupon as? CouponDetails)?.termsAndCondition
        view.requireViewById<View>(R.id.show_qr).setOnClickListener {
            qrCode!!.setImageBitmap(ImageUtils.generateQrCode(code))
            qrCode!!.visibility = View.VISIBLE
            HomeActivity.canRefresh = true
        }
        // Vouchers have no redeem call: the outlet reads their QR code.
        val redeem = view.requireViewById<View>(R.id.bt_redeem_offer)
        redeem.visibility = if (coupon is CouponDetails) View.VISIBLE else View.GONE
        redeem.setOnClickListener {
            val id = (coupon as CouponDetails).couponId
            if (arguments?.getString("COMING_FROM") == "BANNERLIST") viewModel.startRedeemBannerCoupon(id) else viewModel.startRedeemCoupon(id)
        }
    }

    /** A redeemed coupon's code shows as a QR code for the outlet; a refusal says why. */
    private fun redeemed(view: View, result: Resource) {
        when (result.status) {
            ResultStatus.LOADING -> {}
            ResultStatus.SUCCESS -> {
                qrCode!!.setImageBitmap(ImageUtils.generateQrCode((result.data as CouponStamp).couponCode))
                qrCode!!.visibility = View.VISIBLE
                view.requireViewById<View>(R.id.bt_redeem_offer).visibility = View.GONE
            }
            ResultStatus.AUTH_FAIL -> viewModel.refreshTokenAndRetry(result.error!!)
            else -> UiHelper.showErrorDialogSafely(view, result.data.toString(), getString(R.string.viya_information))
        }
    }

    private fun showError(view: View, message: String) {
        view.requireViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        view.requireViewById<TextView>(R.id.coupon_description).text = message
    }

    /** Closes the QR code opened with "show QR code"; the next back press leaves the screen. */
    fun hideQrCode() {
        qrCode?.visibility = View.GONE
        HomeActivity.canRefresh = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        HomeActivity.canRefresh = false
    }
}
