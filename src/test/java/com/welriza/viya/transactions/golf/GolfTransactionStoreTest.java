/*
 * Fetches the member's golf course list from the stub server through GolfTransactionRemoteUseCase.
 * It saves the list into Room through SaveTransactionUseCase, reads it back through the store Koin
 * provides and compares the counts. Setup stores a session token before the call, and the after
 * hook stops Koin and then the server.
 */
package com.welriza.viya.transactions.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.transactions.golf.data.repository.GolfTransactionRepo;
import com.welriza.viya.transactions.golf.usecase.GolfTransactionRemoteUseCase;
import com.welriza.viya.transactions.golf.usecase.SaveTransactionUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServer;

/** The member's golf course list from the server replacement, kept in Room for the transaction screens. */
@RunWith(RobolectricTestRunner.class)
public class GolfTransactionStoreTest {
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        // The stored credential joins the issued token type and the access token with a space,
        // instead of a fixed "Bearer " prefix.
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
    }

    @After
    public void stop() {
        // Stops the global Koin context before the server, so the next test resolves its
        // components again.
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    @Test
    public void memberCourseListIsStoredAndReadBack() {
        Resource result = KoinJavaComponent.get(GolfTransactionRemoteUseCase.class).getMemberList().blockingGet();
        assertEquals(ResultStatus.SUCCESS, result.getStatus());
        AvailabilityResponse2 courses = (AvailabilityResponse2) result.getData();
        // The list must be non-empty, otherwise the count comparison below would pass at zero
        // against zero.
        assertTrue(courses.getCourseList().size() > 0);

        // Blocks until the save completes, so the read that follows sees the stored rows.
        KoinJavaComponent.get(SaveTransactionUseCase.class).saveTransaction(courses).blockingGet();

        List<CourseInfo> stored = KoinJavaComponent.get(GolfTransactionRepo.GolfTransactionDbData.class).getCourses();
        assertEquals(courses.getCourseList().size(), stored.size());
    }
}
