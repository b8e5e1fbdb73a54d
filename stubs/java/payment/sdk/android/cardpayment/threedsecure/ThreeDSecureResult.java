// Stand-in for payment.sdk.android.cardpayment.threedsecure.ThreeDSecureResult of Network International's
// payment-sdk-android (billing, not served): the outcome of a 3-D Secure check, named by the SDK's contract only.
package payment.sdk.android.cardpayment.threedsecure;

public final class ThreeDSecureResult {
}
