// Stand-in for payment.sdk.android.cardpayment.CardPaymentData of Network International's payment-sdk-android
// (billing, not served): the outcome code the card payment screen hands back in its result intent.
package payment.sdk.android.cardpayment;

import android.content.Intent;

public final class CardPaymentData {
    public static final int STATUS_PAYMENT_AUTHORIZED = 1;
    public static final int STATUS_PAYMENT_CAPTURED = 2;
    public static final int STATUS_PAYMENT_FAILED = 3;
    static final String INTENT_DATA_KEY = "data";

    private final int code;

    CardPaymentData(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static CardPaymentData getFromIntent(Intent intent) {
        return new CardPaymentData(intent.getIntExtra(INTENT_DATA_KEY, STATUS_PAYMENT_FAILED));
    }
}
