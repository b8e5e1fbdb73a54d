package com.welriza.viya.bookTable;

import static com.welriza.viya.location.ExploreScreensTest.current;
import static com.welriza.viya.location.ExploreScreensTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.AppFlow;
import com.welriza.viya.bookTable.view.BookTableFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.location.ExploreScreensTest;
import com.welriza.viya.location.outlet.list.OutletDetailFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** J07.2 from the start: Explore -> Olive Terrace -> Book a table -> two people -> the partner's free slots. */
@RunWith(RobolectricTestRunner.class)
public class BookTableScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    static BookTableFragment openBookTable(HomeActivity home) {
        OutletDetailFragment outlet = ExploreScreensTest.openOutlet(home, "Olive Terrace");
        outlet.getBinding().btBookTable.performClick();
        waitFor(() -> current(home) instanceof BookTableFragment);
        BookTableFragment booking = (BookTableFragment) current(home);
        waitFor(() -> booking.getBinding() != null && booking.getBinding().numPeopleRecyclerview.getAdapter() != null
                && booking.getBinding().numPeopleRecyclerview.getAdapter().getItemCount() > 1);
        booking.getBinding().numPeopleRecyclerview.measure(0, 0);
        booking.getBinding().numPeopleRecyclerview.layout(0, 0, 20000, 300);
        return booking;
    }

    @Test
    public void twoPeopleFindThePartnersFreeSlots() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        BookTableFragment booking = openBookTable(home);
        assertEquals("Olive Terrace", booking.getBinding().bookTableText.getText().toString());
        // the people list: 1, 2, ... (one a screen wide); two people
        RecyclerView people = booking.getBinding().numPeopleRecyclerview;
        people.scrollToPosition(1);
        people.layout(0, 0, 1080, 300);
        people.findViewHolderForAdapterPosition(1).itemView.performClick();
        booking.getBinding().btFindAvail.performClick();
        waitFor(() -> booking.getBinding().availableSlotsRecyclerview.getVisibility() == View.VISIBLE
                && booking.getBinding().availableSlotsRecyclerview.getAdapter() != null);
        // both areas (Indoor, Terrace) offer tables
        assertEquals(2, booking.getBinding().availableSlotsRecyclerview.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.proceed), booking.getBinding().btFindAvail.getText().toString());
    }
}
