// Stand-in for payment.sdk.android.core.PaymentData of Network International's payment-sdk-android (billing,
// not served): what a card payment starts from, the order's authorization URL and payment code.
package payment.sdk.android.core;

public final class PaymentData {
    private final String authorizationUrl;
    private final String code;

    public PaymentData(String authorizationUrl, String code) {
        this.authorizationUrl = authorizationUrl;
        this.code = code;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public String getCode() {
        return code;
    }
}
