/*
 * Checks the saved-card payment path below the screens. createSavedCardOrder posts an order
 * straight to Api.createOrderAccessPass with an explicit Authorization header and decodes the
 * returned data into a PaymentResult holding the order references and the 3-D Secure page. The
 * saved-card status is then read through SavedCardPaymentUseCase before and after the ACS form is
 * posted, showing the payment succeeds only after that post. The other tests cover an unknown
 * order and an expired token.
 */
package com.welriza.viya.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welriza.viya.card.model.OrderReference;
import com.welriza.viya.card.model.PaymentRequest;
import com.welriza.viya.checkout.model.Payment;
import com.welriza.viya.checkout.model.PaymentData;
import com.welriza.viya.checkout.model.PaymentResult;
import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.core.refreshtoken.Api;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.model.price.CardDetails;
import com.welriza.viya.model.price.Price;
import com.welriza.viya.payment.usecase.SavedCardPaymentUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;
import stubs.server.StubServer;

/**
 * Saved-card payment with 3-D Secure against the server replacement: the order the gateway opens,
 * and the saved-card status the app asks for once the card holder has been through the check.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayTest {
    private StubServer server;
    private String authorization;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        // The authorization value is token_type, a space, then access_token. It is saved in the
        // session for the use case and also sent as a header by createSavedCardOrder.
        authorization = tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString();
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken(authorization);
        PreferenceStore.saveSession(session);
    }

    @After
    public void stop() {
        TestProcess.reset();
        server.stop();
    }

    @Test
    public void savedCardIsPaidOnlyOnceThe3DSecureCheckIsPassed() throws Exception {
        PaymentResult initiated = createSavedCardOrder();
        assertEquals("PAYMENT_INITIATED", initiated.getPaymentStatus());
        OrderReference reference = new OrderReference();
        reference.setOrderReference(initiated.getOrderReference());
        reference.setMerchantOrderReference(initiated.getMerchantOrderReference());
        // Outlet 101 matches the outlet the order was created with.
        reference.setOutlet("101");
        SavedCardPaymentUseCase useCase = KoinJavaComponent.get(SavedCardPaymentUseCase.class);

        // getSavedCardPayment returns a Single, so blockingGet waits for its one result.
        Resource before = useCase.getSavedCardPayment(reference).blockingGet();
        assertEquals(ResultStatus.SUCCESS, before.getStatus());
        // Before the ACS post, the status call itself succeeds but reports PAYMENT_FAILED.
        assertEquals("PAYMENT_FAILED", ((Payment) before.getData()).getPaymentStatus());

        // what the payment web view does with the page: the form posts to the card issuer's ACS
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(initiated.getAcsRequest());
        // The regex takes the first action attribute in the acsRequest HTML, the URL the
        // auto-posting form would send to; find must succeed or group(1) would throw.
        assertTrue(action.find());
        HttpURLConnection acs = (HttpURLConnection) new URL(action.group(1)).openConnection();
        // An empty POST is sent to that URL, and the server must answer 200.
        acs.setRequestMethod("POST");
        assertEquals(200, acs.getResponseCode());

        Resource after = useCase.getSavedCardPayment(reference).blockingGet();
        assertEquals("PAYMENT_SUCCESS", ((Payment) after.getData()).getPaymentStatus());
        // On success the error field carries the SAVED_CARD_PAYMENT_STATUS tag, which names the
        // call.
        assertEquals(ResultStatus.SAVED_CARD_PAYMENT_STATUS, after.getError());
    }

    @Test
    public void statusOfAnUnknownOrderIsAFailureWithTheServersMessage() {
        OrderReference reference = new OrderReference();
        reference.setOrderReference("no-such-order");
        Resource resource = KoinJavaComponent.get(SavedCardPaymentUseCase.class).getSavedCardPayment(reference).blockingGet();

        // A 400 from the server becomes FAIL_400, and the data holds the server's message text
        // rather than a Payment.
        assertEquals(ResultStatus.FAIL_400, resource.getStatus());
        assertEquals("Unknown order", resource.getData());
    }

    @Test
    public void statusWithAnExpiredSessionAsksForReauthentication() {
        server.tokens().expireAll();
        OrderReference reference = new OrderReference();
        reference.setOrderReference("any");
        Resource resource = KoinJavaComponent.get(SavedCardPaymentUseCase.class).getSavedCardPayment(reference).blockingGet();

        assertEquals(ResultStatus.AUTH_FAIL, resource.getStatus());
        // On AUTH_FAIL the resource carries no data.
        assertNull(resource.getData());
    }

    /**
     * Builds a saved-card order for outlet 101 and order B-1001: an amount value of "12000" in
     * AED, a card token and CVV, the saved card marked YES and the mode SAVED_CARD. The call must
     * answer 200; the body's data string is passed through AppUtils.encrypt and the result is
     * parsed as PaymentResult JSON.
     */
    private PaymentResult createSavedCardOrder() {
        PaymentRequest request = new PaymentRequest();
        request.setOutlet("101");
        request.setOrderId("B-1001");
        Price amount = new Price();
        amount.setCurrencyCode("AED");
        amount.setValue("12000");
        request.setModel(amount);
        CardDetails card = new CardDetails();
        card.setCardToken("tok-1");
        card.setCvv("123");
        request.setSavedCard(card);
        request.setIsSavedCardSelected("YES");
        request.setPaymentMode("SAVED_CARD");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        Response<JsonObject> response = KoinJavaComponent.get(Api.class).createOrderAccessPass(headers, request).blockingGet();
        assertEquals(200, response.code());
        String data = new Gson().fromJson(response.body(), PaymentData.class).getData();
        return new Gson().fromJson(AppUtils.encrypt(data), PaymentResult.class);
    }
}
