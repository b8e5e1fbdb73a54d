// Stand-in for payment.sdk.android.cardpayment.CardPaymentActivity of Network International's payment-sdk-android
// (billing, not served): takes no card and answers at once "payment failed" (unpaid). Only a test's own call to
// answerNextPaid() makes the next answer "payment captured".
package payment.sdk.android.cardpayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

import payment.sdk.android.core.PaymentData;
import payment.sdk.android.core.PaymentMethod;

public class CardPaymentActivity extends Activity {
    private static boolean nextPaid;

    public static Intent newIntent(Activity context, PaymentData paymentData, Set<PaymentMethod> paymentMethods) {
        return new Intent(context, CardPaymentActivity.class);
    }

    public static void answerNextPaid() {
        nextPaid = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int code = nextPaid ? CardPaymentData.STATUS_PAYMENT_CAPTURED : CardPaymentData.STATUS_PAYMENT_FAILED;
        nextPaid = false;
        setResult(RESULT_OK, new Intent().putExtra(CardPaymentData.INTENT_DATA_KEY, code));
        finish();
    }
}
