// Stand-in for payment.sdk.android.cardpayment.CardPaymentActivity of Network International's payment-sdk-android
// (billing, not served): takes no card and answers at once "payment failed" (unpaid). Only a test's own call to
// answerNextPaid() makes the next answer "payment captured"; that payment then goes to the gateway as the SDK's
// would: the order's code (and the card the test gave, as the card holder would type it) is posted to its
// authorization URL, and the gateway keeps the order captured.
package payment.sdk.android.cardpayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import payment.sdk.android.core.PaymentData;
import payment.sdk.android.core.PaymentMethod;

public class CardPaymentActivity extends Activity {
    private static boolean nextPaid;
    private static String nextCard = "";

    public static Intent newIntent(Activity context, PaymentData paymentData, Set<PaymentMethod> paymentMethods) {
        return new Intent(context, CardPaymentActivity.class)
                .putExtra("gatewayUrl", paymentData.getAuthorizationUrl()).putExtra("code", paymentData.getCode());
    }

    public static void answerNextPaid() {
        nextPaid = true;
    }

    /** The next payment is captured, paid by this card (its masked number and scheme). */
    public static void answerNextPaid(String maskedPan, String scheme) {
        answerNextPaid();
        nextCard = ",\"pan\":\"" + maskedPan + "\",\"scheme\":\"" + scheme + "\"";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = nextPaid && capture(getIntent().getStringExtra("gatewayUrl"), getIntent().getStringExtra("code"));
        int code = paid ? CardPaymentData.STATUS_PAYMENT_CAPTURED : CardPaymentData.STATUS_PAYMENT_FAILED;
        nextPaid = false;
        nextCard = "";
        setResult(RESULT_OK, new Intent().putExtra(CardPaymentData.INTENT_DATA_KEY, code));
        finish();
    }

    /** Pays the order at the gateway (off the main thread, as the SDK's calls run); true when it was captured. */
    private static boolean capture(String gatewayUrl, String code) {
        boolean[] captured = {false};
        Thread call = new Thread(() -> {
            try {
                HttpURLConnection gateway = (HttpURLConnection) new URL(gatewayUrl).openConnection();
                gateway.setRequestMethod("POST");
                gateway.setDoOutput(true);
                gateway.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = gateway.getOutputStream()) {
                    out.write(("{\"code\":\"" + code + "\"" + nextCard + "}").getBytes(StandardCharsets.UTF_8));
                }
                captured[0] = gateway.getResponseCode() == 200;
            } catch (Exception e) {
                captured[0] = false;
            }
        });
        call.start();
        try {
            call.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return captured[0];
    }
}
