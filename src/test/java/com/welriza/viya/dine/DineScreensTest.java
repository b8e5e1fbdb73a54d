package com.welriza.viya.dine;

import static com.welriza.viya.location.ExploreScreensTest.texts;
import static com.welriza.viya.location.ExploreScreensTest.waitFor;
import static org.junit.Assert.assertTrue;

import com.welriza.viya.AppFlow;
import com.welriza.viya.dine.booking.summary.DineTransactionListFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** J07.5 from the start: Bookings & transactions opens on the member's purchases and dining history. */
@RunWith(RobolectricTestRunner.class)
public class DineScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    @Test
    public void transactionsOpenOnTheDiningHistory() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        home.openTransactionList(null);
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getChildFragmentManager().getFragments().stream()
                .anyMatch(c -> c instanceof DineTransactionListFragment && c.getView() != null && texts(c.getView()).contains("Harbour Grill"))));
        String shown = texts(home.getWindow().getDecorView());
        // newest first: the pending bill of Harbour Grill, then Olive Terrace's paid one with its points
        assertTrue(shown, shown.contains("|Harbour Grill|08 Dec 2026|AED 185.50|"));
        assertTrue(shown, shown.contains("|Olive Terrace|01 Dec 2026|AED 420.00|+42 pts|"));
    }
}
