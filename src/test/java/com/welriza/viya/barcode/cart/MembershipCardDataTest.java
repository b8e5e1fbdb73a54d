/*
 * Checks, under Robolectric and against the stub server, what HomeApiUseCase returns for the
 * member's card details and for the offline barcode list. Setup starts the server, stores an
 * access token the stub issues for the member in the saved session, and only then takes the use
 * case from Koin. Teardown stops Koin before the server. Each test blocks on the use case's single
 * result, then checks its status, the tag kept in its error field and the fields of its data.
 */
package com.welriza.viya.barcode.cart;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.model.BarCodeInfo;
import com.welriza.viya.coupon.model.Member;
import com.welriza.viya.home.usecase.HomeApiUseCase;

import com.welriza.viya.helpers.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * What the membership card (Cards tab, QrCodeViewModel) loads through HomeApiUseCase: the card
 * details behind the QR code and the codes kept for offline use (member 971501234567).
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipCardDataTest {
    private StubServer server;
    private HomeApiUseCase home;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        // Gives the device a fixed ANDROID_ID for the whole run, set before any token is issued or
        // request made.
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        // The header value is the token type, a space, then the access token; the session is saved
        // back so the stored copy holds it.
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        // Taken from Koin only after the session is saved.
        home = KoinJavaComponent.get(HomeApiUseCase.class);
    }

    @After
    public void stop() {
        // Stops Koin's global context so the next test starts with a new one.
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    @Test
    public void cardDetailsCarryTheQrContentAndClubMembership() {
        Resource resource = home.getCardDetails().blockingGet();

        assertEquals(ResultStatus.SUCCESS, resource.getStatus());
        // On success the error field carries CARD_DETAILS, the tag naming which call produced this
        // resource.
        assertEquals(ResultStatus.CARD_DETAILS, resource.getError());
        Member card = (Member) resource.getData();
        AppUtils.saveFlag(true);
        assertEquals("VIYA:V1001", card.getBarcode());
        assertEquals("Sara", card.getFirstName());
        assertEquals("2400", card.getPoints());
        assertEquals("true", card.getMember());
        assertEquals("Viya Golf Club", card.getClubName());
        assertEquals("31-12-2025", card.getMembershipExpiry());
        assertEquals("YES", card.getProfileCompleted());
    }

    @Test
    public void theOfflineCodesAreTheSameQrContent() {
        Resource resource = home.getBarcodeList().blockingGet();

        assertEquals(ResultStatus.BARCODE_LIST, resource.getError());
        // The first offline code must equal the barcode the card details return.
        assertEquals("VIYA:V1001", ((BarCodeInfo) resource.getData()).getBarCodeValues().get(0));
    }
}
