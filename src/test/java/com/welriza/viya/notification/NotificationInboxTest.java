/*
 * Checks the notification use case, taken from Koin, against a StubServer for one signed-in
 * member. Before each test the server starts, a device id is written to secure settings and a
 * freshly issued access token is saved in the session, so the use case's calls carry it. After
 * each test the server stops and TestProcess.reset runs. Each call is read through blockingFirst,
 * which takes only its first emission.
 */
package com.welriza.viya.notification;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.google.gson.Gson;
import com.welriza.viya.TestProcess;
import com.welriza.viya.content.model.ContentRef;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.net.model.NotificationResponse;
import com.welriza.viya.notification.model.NotificationList;
import com.welriza.viya.notification.usecase.NotificationUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The notification inbox and marking one read through NotificationUseCase as Koin
 * builds it, against the server replacement, for a signed-in member.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UserSession session = PreferenceStore.getSession();
        // The session token is the literal "Bearer " prefix plus the access_token field of the
        // JSON the server issues for the member; saveSession then stores the edited session.
        session.setAccessToken("Bearer " + server.tokens().issue("971501234567").get("access_token").getAsString());
        PreferenceStore.saveSession(session);
    }

    @After
    public void stop() {
        server.stop();
        TestProcess.reset();
    }

    @Test
    public void inboxListsTheMembersNotificationsAndMarkingOneReadLowersTheUnreadCount() {
        NotificationUseCase notifications = KoinJavaComponent.get(NotificationUseCase.class);
        Resource list = notifications.getNotifications().blockingFirst();
        assertEquals(ResultStatus.SUCCESS, list.getStatus());
        NotificationList inbox = (NotificationList) list.getData();
        assertEquals(3, inbox.getNotifications().size());
        assertEquals("Unread", inbox.getNotifications().get(0).getStatus());
        assertEquals("New dining offer", inbox.getNotifications().get(0).getNotificationContent().getTitle());

        // The reference is built from JSON with Gson and carries the contentId read from the first
        // listed notification, so the item marked is the one just checked as Unread.
        ContentRef ref = new Gson().fromJson("{\"contentId\": " + inbox.getNotifications().get(0).getContentId() + "}", ContentRef.class);
        Resource marked = notifications.setStatus(ref).blockingFirst();
        // When marking succeeds, the error field holds the NOTIFICATION_STATUS tag and the data is
        // a NotificationResponse whose unread count is 1 after the mark.
        assertEquals(ResultStatus.NOTIFICATION_STATUS, marked.getError());
        assertEquals(1, ((NotificationResponse) marked.getData()).getNotificationCount());
        // A fresh list call shows that the first item's status is now Read on the server.
        assertEquals("Read", ((NotificationList) notifications.getNotifications().blockingFirst().getData())
                .getNotifications().get(0).getStatus());
    }

    @Test
    public void anExpiredSessionGivesAnAuthFailure() {
        // expireAll invalidates the token saved in setup, so the list call fails with AUTH_FAIL
        // and its error field names the call as NOTIFICATION_LIST.
        server.tokens().expireAll();
        Resource list = KoinJavaComponent.get(NotificationUseCase.class).getNotifications().blockingFirst();
        assertEquals(ResultStatus.AUTH_FAIL, list.getStatus());
        assertEquals(ResultStatus.NOTIFICATION_LIST, list.getError());
    }
}
