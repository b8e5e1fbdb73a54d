// Stand-in for payment.sdk.android.cardpayment.CardPaymentRequest of Network International's payment-sdk-android
// (billing, not served): the order's authorization URL and payment code, built with builder().
package payment.sdk.android.cardpayment;

import java.util.Collections;
import java.util.Set;

import payment.sdk.android.core.PaymentData;
import payment.sdk.android.core.PaymentMethod;

public final class CardPaymentRequest {
    private final PaymentData paymentData;

    private CardPaymentRequest(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public Set<PaymentMethod> getPaymentMethods() {
        return Collections.emptySet();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String gatewayUrl;
        private String code;

        public Builder gatewayUrl(String gatewayUrl) {
            this.gatewayUrl = gatewayUrl;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public CardPaymentRequest build() {
            return new CardPaymentRequest(new PaymentData(gatewayUrl, code));
        }
    }
}
