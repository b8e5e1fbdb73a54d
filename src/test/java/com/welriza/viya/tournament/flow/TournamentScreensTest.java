package com.welriza.viya.tournament.flow;

import static com.welriza.viya.golf.flow.GolfFlow.await;
import static com.welriza.viya.golf.flow.GolfFlow.findRecycler;
import static com.welriza.viya.golf.flow.GolfFlow.laidOut;
import static com.welriza.viya.golf.flow.GolfFlow.openGolf;
import static com.welriza.viya.golf.flow.GolfFlow.shown;
import static com.welriza.viya.golf.flow.GolfFlow.texts;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.AppFlow;
import com.welriza.viya.databinding.DetailScrollBinding2;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.databinding.SearchBinding4;
import com.welriza.viya.golf.confirmtime.GolfTabFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.tournament.booking.detail.TournamentDetailsFragment;
import com.welriza.viya.tournament.booking.detail.TournamentListFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** P06 tournament jobs, from the launcher through the golf tab's tournament tab. */
@RunWith(RobolectricTestRunner.class)
public class TournamentScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void stop() {
        AppFlow.stop(server);
    }

    /** Golf -> tournament tab: the list screen with the server's tournaments. */
    static TournamentListFragment openTournaments(HomeActivity home) {
        GolfTabFragment golf = openGolf(home);
        ((TabLayout) golf.getView().findViewById(R.id.golf_tabs)).getTabAt(1).select();
        return (TournamentListFragment) await(() -> golf.getChildFragmentManager()
                .findFragmentById(R.id.golf_fragment_container) instanceof TournamentListFragment
                ? golf.getChildFragmentManager().findFragmentById(R.id.golf_fragment_container) : null);
    }

    /** Taps the first tournament of the month sections. */
    static TournamentDetailsFragment openFirst(HomeActivity home, TournamentListFragment list) {
        RecyclerView sections = ((SearchBinding4) DataBindingUtil.getBinding(list.getView())).resultList;
        await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        laidOut(sections);
        RecyclerView months = findRecycler((ViewGroup) sections.getChildAt(0));
        laidOut(months);
        months.getChildAt(0).performClick();
        return (TournamentDetailsFragment) await(() -> shown(home) instanceof TournamentDetailsFragment ? shown(home) : null);
    }

    /**
     * J06.1 + J06.2: a member browses the tournaments and opens the first one, which shows its name and course; signing
     * up before the profile is known asks to complete it, and "yes" opens the profile.
     */
    @Test
    public void memberOpensATournamentAndIsAskedToCompleteTheProfile() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        TournamentDetailsFragment details = openFirst(home, openTournaments(home));
        String shows = texts(details.getView());
        assertTrue(shows, shows.contains("Winter Medal"));
        DetailScrollBinding2 binding = DataBindingUtil.getBinding(details.getView());
        binding.titleText.performClick();
        Dialog ask = AppFlow.dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(home.getString(R.string.incomplete_profile)));
        ask.findViewById(R.id.btn_yes).performClick();
        await(() -> shown(home) instanceof ProfileFragment);
    }
}
