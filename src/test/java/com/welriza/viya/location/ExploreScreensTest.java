package com.welriza.viya.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.AppFlow;
import com.welriza.viya.databinding.RefreshableListBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.location.outlet.list.OutletDetailFragment;
import com.welriza.viya.location.outlet.list.OutletListFragment;
import com.welriza.viya.location.outlet.list.TransactionsFragment;
import com.welriza.viya.outlet.mapping.LocationsDbUseCase;
import com.welriza.viya.outlet.model.OutletListResponse;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** J14.1/J14.2 from the start: the Explore tab lists the server's partners and courses, caches them, and searches them. */
@RunWith(RobolectricTestRunner.class)
public class ExploreScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Every text that a row or screen shows, one after another. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    public static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Home -> Explore tab; waits for the partner list of the explore host and returns its recycler. */
    public static RecyclerView openExplore(HomeActivity home) {
        home.findViewById(R.id.action_location).performClick();
        waitFor(() -> current(home) instanceof TransactionsFragment);
        waitFor(() -> current(home).getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container) instanceof OutletListFragment
                && current(home).getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container).getView() != null);
        Fragment partners = current(home).getChildFragmentManager().findFragmentById(R.id.transactions_fragment_container);
        RecyclerView list = ((RefreshableListBinding) DataBindingUtil.getBinding(partners.getView())).locationListRecycler;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void exploreTabListsCachesAndSearchesPartners() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        RecyclerView list = openExplore(home);
        // three partner outlets and two golf courses, all kept in Room for the offline path
        assertEquals(5, list.getAdapter().getItemCount());
        OutletListResponse cached = (OutletListResponse) KoinJavaComponent.get(LocationsDbUseCase.class)
                .fetchCachedOutlets().blockingGet().getData();
        assertEquals(3, cached.getOutletList().size());
        assertEquals(2, cached.getCourseList().size());

        TransactionsFragment explore = (TransactionsFragment) current(home);
        explore.getView().findViewById(R.id.imageShowSearchbar).performClick();
        // the search bar slides in and empties itself when the slide ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText search = explore.getSearchEditText();
        search.setText("grill");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.layout(0, 0, 1080, 4000);
        assertTrue(texts(list.getChildAt(0)).contains("Harbour Grill"));

        search.setText("nothing like this");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, explore.getView().findViewById(R.id.no_data_found_text).getVisibility());
    }

    /** Explore -> the row that shows the name -> its detail screen, once the server's detail has been shown. */
    public static OutletDetailFragment openOutlet(HomeActivity home, String name) {
        RecyclerView list = openExplore(home);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) list.getChildAt(i).performClick();
        }
        waitFor(() -> current(home) instanceof OutletDetailFragment);
        OutletDetailFragment outlet = (OutletDetailFragment) current(home);
        waitFor(() -> outlet.getBinding() != null && name.contentEquals(outlet.getBinding().titleText.getText()));
        return outlet;
    }

    @Test
    public void anOutletRowOpensItsDetailAndBookingFollowsItsSettings() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        OutletDetailFragment olive = openOutlet(home, "Olive Terrace");
        assertTrue(olive.getBinding().outletContentText.getText().toString().startsWith("Mediterranean terrace dining"));
        assertEquals(View.VISIBLE, olive.getBinding().btBookTable.getVisibility());
        assertTrue(texts(olive.getView()).contains("Mediterranean"));

        // Harbour Grill takes no bookings (no booking hours): Book a table answers with the not-allowed message
        home.onBackPressed();
        OutletDetailFragment grill = openOutlet(home, "Harbour Grill");
        grill.getBinding().btBookTable.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(home.getString(R.string.book_table_not_allowed_error)));
        assertTrue(current(home) instanceof OutletDetailFragment);
    }
}
