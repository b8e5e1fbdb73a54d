/*
 * Hosts a two-tab screen whose content fragment is swapped inside a child container: tab 0 shows a
 * member list or a coupon list, and tab 1 shows a tournament list. onCreate reads the IS_COME_FROM
 * argument into comeFrom. That value decides the first tab's title, the fragment it shows and the
 * analytics event, and it is forwarded to the tournament fragment. setupView builds the tabs from
 * getTabTitles, attaches the selection listener and then selects the tab named by the SelectTab
 * argument. Every selection goes through handleTabSelected, which replaces the child fragment, and
 * then through updateTabStyles, which restyles every label.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.databinding.TabbedLayoutBinding;
import com.welriza.viya.firebase.BookingEventLogger;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.welriza.viya.firebase.TournamentAnalytics;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.tournament.booking.detail.TournamentListFragment;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.List;

public class GolfTabFragment extends BaseFragment implements View.OnClickListener {

    TabbedLayoutBinding binding;
    private Activity activity;
    private HideBottomNavigation bottomNavigation;
    private String comeFrom;
    private Bundle bundle;
    /**
     * Stays 0 unless the SelectTab argument is present; only the value 1 opens the tournament tab,
     * and any other value falls back to the golf tab.
     */
    private int selectedTab;

    protected int getLayoutId() {
        return R.layout.golf_tab_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so this field is set before onCreate casts it to
        // HomeActivity and before setupView casts it to HideBottomNavigation; the host must be
        // both.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            comeFrom = getArguments().getString("IS_COME_FROM");
        }

        // A host that is not a HomeActivity throws ClassCastException here; pendingTab is reset to
        // 0 each time this fragment is created.
        HomeActivity activity1 = (HomeActivity) activity;
        activity1.pendingTab = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view recreation, for example on a return from the back stack, so
        // tabs are added and the first child fragment is loaded only once; only setStateAction
        // runs on every call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            setupView();
            setupListeners();
        }
        HomeActivity.setStateAction(17);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // After the first pause the arguments are gone; comeFrom keeps the value already read in
        // onCreate.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a view with id back_layout triggers back navigation; clicks from any other id do
        // nothing.
        switch (v.getId()) {
            case R.id.back_layout:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // bottomNavigation is assigned in setupView, which runs from the first onCreateView, so it
        // is set before the first onResume.
        bottomNavigation.hide();
    }

    /**
     * Inflated without a parent so it can be handed to TabLayout as a custom view; the title comes
     * from a freshly built getTabTitles list.
     */
    private View createTabView(int position) {
        View tab = getLayoutInflater().inflate(R.layout.tab_layout_two, null);
        TextView tabTextView = tab.findViewById(R.id.text_one);
        tabTextView.setText(getTabTitles().get(position));
        return tab;
    }

    protected void setupListeners() {
        binding.rootLayout.setOnClickListener(this);
    }

    protected void setupView() {
        bottomNavigation = (HideBottomNavigation) activity;

        bundle = new Bundle();

        setupTabs();

        // Get the selected tab from the bundle
        if (getArguments() != null) {
            selectedTab = getArguments().getInt("SelectTab");
        }

        // Automatically select the tab based on the bundle
        if (selectedTab == 1) {
            // Selecting tab 1 fires the listener added in setupTabs, which logs the event and
            // loads the tournament fragment.
            binding.tabLayout.getTabAt(1).select(); // Selects Tournament Tab
            updateTabStyles(1);
        } else {
            // The first added tab is already selected, and that happened before the listener
            // existed, so select() here does not reach onTabSelected; showDefaultFragment is
            // therefore called directly.
            binding.tabLayout.getTabAt(0).select(); // Selects Golf Tab
            updateTabStyles(0);
            showDefaultFragment();
        }

        binding.rootLayout.setOnClickListener(this);
    }

    private void setupTabs() {
        // getTabTitles always returns two entries, so exactly two tabs are created; the list is
        // rebuilt on each pass.
        for (int i = 0; i < getTabTitles().size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView(i)));
        }

        // Listen to tab selection changes
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                handleTabSelected(tab);
                // Styling runs after the child fragment has been replaced, so the selected label
                // is highlighted even when the tab was selected by user touch.
                updateTabStyles(tab.getPosition()); // Update styles when a tab is selected
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void handleTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();

        // Only positions 0 and 1 exist; each branch both swaps the fragment and logs its own
        // event.
        switch (tabPosition) {
            case 0:
                showDefaultFragment(); // Golf Tab
                break;
            case 1:
                // Log tournament filter event
                TournamentAnalytics.trackTournamentFilter(
                        activity,
                        "Tmnt_Tab_Selection",
                        "GolfTabScreen",
                        GolfTabFragment.class.getSimpleName(),
                        null , null
                );
                showTournamentFragment(); // Tournament Tab
                break;
        }
    }

    private void showDefaultFragment() {
        // The case-insensitive "MEMBER" check matches the one in getTabTitles, so the tab title
        // and the fragment shown agree.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MEMBER")) {
            BookingEventLogger.logUserEvent(activity,
                    "GB_Select_Golf",
                    "GolfTabScreen",
                    GolfTabFragment.class.getSimpleName());
            replaceFragment(new GolfMemberListFragment());
        } else {
            replaceFragment(new GolfCouponFragment());
            FirebaseEventLogger.logSimpleEvent(
                    getContext(),
                    "GolfTabScreen",
                    "NM_GB_Select_Golf",
                    GolfTabFragment.class.getSimpleName()
            );
        }
    }

    private void showTournamentFragment() {
        // Create Fragment and add to same bundle to preserve comeFrom
        bundle.putString("IS_COME_FROM", comeFrom);
        Fragment fragment = new TournamentListFragment();
        fragment.setArguments(bundle);

        replaceFragment(fragment);
    }

    public List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();

        // Add Golf tab with conditional title
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MEMBER")) {
            titles.add(getString(R.string.member_booking)); // Use member booking string
        } else {
            titles.add(getString(R.string.golf)); // Use default "Golf" string
        }

        // Add Tournament tab
        titles.add(getString(R.string.tournament_cap));

        return titles;
    }

    private void replaceFragment(Fragment fragment) {
        // Uses the child fragment manager, so content swaps stay inside golf_fragment_container,
        // and each swap is pushed onto the child back stack under the fragment's class name.
        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.golf_fragment_container, fragment);
        fragmentManager.addToBackStack(fragment.getClass().getName());
        fragmentManager.commit();
    }

    /**
     * Restyles every tab rather than only the changed ones, so exactly one label ends up in the
     * selected style; each call loads a typeface from assets once per tab.
     */
    private void updateTabStyles(int selectedPosition) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            View tabView = binding.tabLayout.getTabAt(i).getCustomView();
            TextView tabTextView = tabView.findViewById(R.id.text_one);

            if (i == selectedPosition) {
                // Selected Tab Style
                Typeface typeface = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_grotesk_regular.ttf");
                tabTextView.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
                tabTextView.setTypeface(typeface);
            } else {
                // Unselected Tab Style
                Typeface typeface = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_Grotesk_light.ttf");
                tabTextView.setTextColor(AppUtils.getColor2(R.color.taupe));
                tabTextView.setTypeface(typeface);
            }
        }
    }
}
