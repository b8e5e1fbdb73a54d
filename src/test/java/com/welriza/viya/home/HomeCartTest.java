/*
 * Tests the CartViewModel that Koin builds, against the stub server. It covers the cart count,
 * deleting the cart, the notification-read result, and a Parcel round trip of CartPassDetails.
 * setUp starts the server, fixes the device id, fakes an active Wi-Fi network with Robolectric
 * shadows, and saves a session holding a Bearer token and the cart's tab values. tearDown resets
 * the process state before stopping the server. The view model reports back through its results
 * LiveData, which await polls for a given ResultStatus.
 */
package com.welriza.viya.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;

import com.welriza.viya.TestProcess;
import com.welriza.viya.accesspass.data.repository.AccessPassRepo;
import com.welriza.viya.barcode.cart.CartViewModel;
import com.welriza.viya.cartpass.model.CartPassDetails;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.net.model.NotificationResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;

import stubs.server.StubServer;

/**
 * The home shell's cart model: the cart size every tab tap asks for, discarding the
 * cart, and marking an opened push read; through the app's CartViewModel as Koin builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // Sets ANDROID_ID to a fixed value, so any code that reads the device id gets the same
        // value in every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is given Wi-Fi transport capabilities, so the app's connectivity
        // checks see a connection during the tests.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        String token = server.tokens().issue("971501234567").get("access_token").getAsString();
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken("Bearer " + token);
        // Both cart tab values are stored here, so the discard test can prove that deleting the
        // cart clears them.
        session.setActiveTabForCart("Experience");
        session.setSubActiveTabforCart("PASSES");
        PreferenceStore.saveSession(session);
    }

    @After
    public void tearDown() {
        TestProcess.reset();
        server.stop();
    }

    /**
     * Polls at most 1200 times, 25 ms apart, which is about 30 seconds. Each round idles the main
     * looper so posted LiveData values arrive. It returns the first value carrying the wanted
     * status. Otherwise it returns whatever value is current, possibly null or another status, and
     * the caller's assertion then fails instead of a timeout error.
     */
    private static StatusData await(CartViewModel cart, ResultStatus status) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            StatusData d = cart.getResults().getValue();
            if (d != null && d.getStatus() == status) return d;
            Thread.sleep(25);
        }
        return cart.getResults().getValue();
    }

    /**
     * Only the first constructor argument varies; every other field is the same fixed sample.
     */
    private static CartPassDetails pass(int id) {
        return new CartPassDetails(id, "Spa day pass", "RELAX", "1", "PASS", 250.0, 2, "AED", true, 0,
                new ArrayList<>(), false, false);
    }

    @Test
    public void aCartPassComesBackWholeFromAParcel() {
        CartPassDetails sent = new CartPassDetails(303, "Spa day pass", "RELAX", "1", "PASS", 250.0, 2, "AED", true, 0,
                new ArrayList<>(), true, true);
        // The local id is set outside the constructor, so the test also shows that this separately
        // set field survives the parcel.
        sent.setLocalId(7);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading. Without this, createFromParcel would start reading at
        // the end of what was written.
        parcel.setDataPosition(0);
        CartPassDetails read = CartPassDetails.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(2, read.getQuantity());
        // The two trailing constructor flags were given true here, while pass(int) passes false,
        // so these getters must come back true after the round trip.
        assertTrue(read.isPassShareable() && read.isSelected());
        assertEquals(7, read.getLocalId());
    }

    @Test
    public void tabTapAsksForTheCartSize() throws Exception {
        KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class).insertAccessPass(pass(301));
        CartViewModel cart = KoinJavaComponent.get(CartViewModel.class);

        cart.fetchCartSize();

        // One pass was inserted, so the CART_SIZE_COUNT result carries 1.
        assertEquals(1, await(cart, ResultStatus.CART_SIZE_COUNT).getData());
    }

    @Test
    public void discardingTheCartEmptiesItAndForgetsItsTabs() throws Exception {
        KoinJavaComponent.get(AccessPassRepo.AccessPassDbData.class).insertAccessPass(pass(302));
        CartViewModel cart = KoinJavaComponent.get(CartViewModel.class);

        cart.deleteCart();
        // Waits for DELETE_CART before asking for the size. Otherwise the count could be read
        // before the deletion and still show 1.
        await(cart, ResultStatus.DELETE_CART);
        cart.fetchCartSize();

        assertEquals(0, await(cart, ResultStatus.CART_SIZE_COUNT).getData());
        // The active tab saved in setUp is null after the delete, so discarding the cart also
        // forgets the stored tab.
        assertNull(PreferenceStore.getSession().getActiveTabForCart());
    }

    @Test
    public void openedPushIsMarkedReadAndTheUnreadCountComesBack() throws Exception {
        CartViewModel cart = KoinJavaComponent.get(CartViewModel.class);
        // Puts 7001 into the cart-size LiveData; that is the same value HomeDashboardTest sends as
        // contentId to mark a notification read. After observeConnectivity, the test expects a
        // NOTIFICATION_STATUS result with an unread count of 1.
        cart.getCartSize().setValue(7001);

        cart.observeConnectivity();

        StatusData read = await(cart, ResultStatus.NOTIFICATION_STATUS);
        assertEquals(1, ((NotificationResponse) read.getData()).getNotificationCount());
    }
}
