package com.welriza.viya.golf.flow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.golf.confirmtime.GolfTabFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.wasl.viya.app.R;

import java.util.function.Supplier;

/** Steps of the golf screens' tests: from HomeActivity to the golf tab, and what a screen shows. */
public final class GolfFlow {
    private GolfFlow() {
    }

    /** Runs the main looper (calls answer on io threads) until probe gives a value (not null, not false). */
    public static <T> T await(Supplier<T> probe) {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("never came");
    }

    /** The screen in HomeActivity's container. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Home -> golf tab of the home tabs: GolfTabFragment. */
    public static GolfTabFragment openGolf(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.dine_home_tabs);
        tabs.getTabAt(1).select();
        return (GolfTabFragment) await(() -> shown(home) instanceof GolfTabFragment ? shown(home) : null);
    }

    /** Lays a list out on a phone-sized screen so its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Every text that a screen shows. */
    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first list inside a row. */
    public static RecyclerView findRecycler(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup && findRecycler((ViewGroup) child) != null) return findRecycler((ViewGroup) child);
        }
        return null;
    }
}
