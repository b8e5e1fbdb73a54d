/*
 * Hosts two tabs whose contents are child list fragments swapped into one container through the
 * child fragment manager. On first creation it sets the default and resource locale to US English,
 * inflates the layout and reads two optional arguments: one picks the starting tab and the other
 * is passed on to each child fragment. When the fragment returns from the back stack, the binding
 * is reused, viewCreated is set and onViewCreated skips initTabs. Every tab switch resets the
 * static page counters of PaginationScrollListener and restyles the tab labels.
 */
package com.welriza.viya.transactions.golf.presentation.edit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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
import com.welriza.viya.databinding.TransactionsBindingBase;
import com.welriza.viya.firebase.DineAnalyticsEvents;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.dine.booking.summary.DineTransactionListFragment;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.pagination.PaginationScrollListener;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TransactionTabsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept across view recreation; a non-null value signals that the tabs already exist.
     */
    TransactionsBindingBase binding;
    boolean initialized;
    private Activity activity;
    private String comingFrom;
    private String notificationSource;
    /**
     * Set only when the old view is reused, so that onViewCreated skips building the tabs again.
     */
    private boolean viewCreated;
    private HideBottomNavigation bottomNavigation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view when coming back from the back stack
        if (binding != null) {
            UiHelper.resetUserPreference();
            viewCreated = true;
            return binding.getRoot();
        }

        // The JVM default locale is built from two string resources, while the resource
        // configuration is set to Locale.US directly.
        Locale locale = new Locale(getResources().getString(R.string.en), getResources().getString(R.string.us));
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = Locale.US;

        ViyaApp.getInstance().getResources().updateConfiguration(config, ViyaApp.getInstance().getResources().getDisplayMetrics());

        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);

        HomeActivity.setStateAction(26);
        UiHelper.resetUserPreference();
        // Arguments are read only on first inflation; the reuse path returns before this point.
        if (getArguments() != null) {
            comingFrom = getArguments().getString("IS_COME_FROM");
            notificationSource  = getArguments().getString("IS_COMING_FROM_NOTIF_LIST");
        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Emptying the arguments here does not affect comingFrom or notificationSource, which are
        // already copied into fields.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.backbt_layout) {
            activity.onBackPressed();
        }
    }

    protected int getLayoutResId() {
        return R.layout.transaction_tab_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first creation, initTabs assigns bottomNavigation in onViewCreated, before onResume
        // runs; on reuse the earlier value is kept.
        bottomNavigation.hide();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!viewCreated) {
            initTabs();
        }
    }

    private void setupTabs() {
        // Builds one tab per title, which is two tabs, in title order.
        for (int i = 0; i < getTabTitles().size(); i++) {
            final TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(createTabView(i));
            binding.tabLayout.addTab(tab);
        }

        // The listener is registered after the tabs are added, and TabLayout selects the first tab
        // added, so no callback fires for that first selection.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TransactionTabsFragment.this.onTabSelected(tab);

                // Page counters are static and shared, so each switch restarts paging for the new
                // child list.
                PaginationScrollListener.lastPage = 0;
                PaginationScrollListener.currentPage = 0;

                updateTabStyles(tab.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }
    private void showBookingsTab() {
        Fragment fragment = new DineTransactionListFragment();

        // The notification flag is forwarded only when it matches, ignoring case; otherwise the
        // child gets no arguments.
        if(notificationSource != null && notificationSource.equalsIgnoreCase("COMING_FROM_NOTIFICATION_LISTING")) {

            Bundle args = new Bundle();
            args.putString("IS_COMING_FROM_NOTIF_LIST", "COMING_FROM_NOTIFICATION_LISTING");

            fragment.setArguments(args);
        }

        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        replaceFragment(fragment);
    }

    private void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Position 0 logs an analytics event and shows the bookings list, position 1 shows
        // TransactionsFragment, and any other position does nothing.
        switch (position) {
            case 0:
                DineAnalyticsEvents.logSelectionEvent(activity, "Dine_Transactions", "TransactionTabScreen", "Dine_MyBookings_n_Transaction", "VIYA_Selection", TransactionTabsFragment.class.getSimpleName());
                showBookingsTab();
                break;
            case 1:
                showSecondTab();
                break;
            default:
                break;
        }
    }

    private void showSecondTab() {
        Fragment fragment = new TransactionsFragment();

        if(notificationSource != null && notificationSource.equalsIgnoreCase("COMING_FROM_NOTIFICATION_LISTING")) {

            Bundle args = new Bundle();
            args.putString("IS_COMING_FROM_NOTIF_LIST", "COMING_FROM_NOTIFICATION_LISTING");

            fragment.setArguments(args);
        }

        showFragment(fragment);
    }

    private void replaceFragment(Fragment fragment) {
        // Each switch replaces the container's child and adds a back-stack entry, so Back steps
        // through earlier tab contents.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.transactions_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The order of this list fixes the tab positions that onTabSelected and initTabs use.
     */
    public List<String> getTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.viya));
        tabTitles.add(getString(R.string.viya_golf));

        return tabTitles;
    }

    protected void initTabs() {
        // The activity must implement HideBottomNavigation. bottomNavigation is assigned only
        // here, and the call in onResume depends on it.
        bottomNavigation = (HideBottomNavigation) activity;

        if (!initialized) {
            setupTabs();

            PaginationScrollListener.lastPage = 0;
            PaginationScrollListener.currentPage = 0;

            // Tab 0 is already selected when it is added, so selecting it again only counts as a
            // reselect, which does nothing; the bookings tab is therefore shown and logged here.
            // Selecting tab 1 goes through the listener, which shows the second tab.
            if (comingFrom != null && comingFrom.equalsIgnoreCase("COMING_CONFIRMATION")) {
                binding.tabLayout.getTabAt(1).select();
                updateTabStyles(1);
            } else {
                binding.tabLayout.getTabAt(0).select();
                DineAnalyticsEvents.logSelectionEvent(activity, "Dine_Transactions", "TransactionTabScreen", "Dine_MyBookings_n_Transaction", "Default", TransactionTabsFragment.class.getSimpleName());
                updateTabStyles(0);
                showBookingsTab();
            }
        }

    }


    private void updateTabStyles(int selectedIndex) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // Each tab must use a custom view that contains text_one, as createTabView provides.
            TextView textView = tab.getCustomView().findViewById(R.id.text_one);

            if (i == selectedIndex) {
                // The typeface is loaded from assets again for every tab on every call.
                Typeface typeface = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_grotesk_regular.ttf");
                textView.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
                textView.setTypeface(typeface);
            } else {
                Typeface lightTypeface = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_Grotesk_light.ttf");
                textView.setTextColor(AppUtils.getColor2(R.color.taupe));
                textView.setTypeface(lightTypeface);
            }
        }
    }
    private View createTabView(int position) {
        // Inflated without a parent, because TabLayout attaches the view when setCustomView is
        // called.
        View customView = getLayoutInflater().inflate(R.layout.tab_text_layout, null);
        TextView text = customView.findViewById(R.id.text_one);

        text.setText(getTabTitles().get(position));
        return customView;
    }
}
