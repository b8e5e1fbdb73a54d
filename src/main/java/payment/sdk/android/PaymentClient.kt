package payment.sdk.android

import android.app.Activity
import payment.sdk.android.cardpayment.CardPaymentActivity
import payment.sdk.android.cardpayment.CardPaymentRequest

/**
 * Starts the payment flow from the given [Activity]
 */
class PaymentClient constructor(private val context: Activity) {

  /**
   * Starts the payment flow
   *
   * @param requestCode the request code to pass to [Activity.startActivityForResult]
   * @param request the request parameters
   */
  fun startPayment(request: CardPaymentRequest, requestCode: Int) {
    // Only paymentData and paymentMethods from the request are passed to the activity.
    val intent = CardPaymentActivity.newIntent(
      context, request.paymentData, request.paymentMethods
    )

    // The outcome reaches the activity's onActivityResult under requestCode, not the caller of
    // this method.
    context.startActivityForResult(intent, requestCode)
  }

  interface SupportedPaymentTypesListener
}
