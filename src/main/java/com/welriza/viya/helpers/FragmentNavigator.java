/*
 * Static helpers that run fragment transactions on an activity's or a parent fragment's
 * FragmentManager. addFragment and replaceFragment put fragments into a container, and when an
 * entry goes onto the back stack it is tagged with the fragment's full class name. The pop helpers
 * later find entries by that name or by their position in the stack. Each method catches and logs
 * its exceptions (popBackStackByName only IllegalStateException), so a failed transaction leaves
 * the screen as it was without telling the caller.
 */
package com.welriza.viya.helpers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.coupon.detail.NonMemberCouponDetailFragment;
import com.welriza.viya.golf.confirmtime.FindAvailabilityFragment;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment2;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.location.outlet.list.CourseDetailFragment;
import com.welriza.viya.transactions.golf.presentation.edit.NonMemberBookingDetailsFragment;
import com.wasl.viya.app.R;

public class FragmentNavigator {

    /**
     * Private constructor
     */
    private FragmentNavigator() {
    }

    /**
     * This method addfragment
     */
    public static synchronized void addFragment(Context context, Fragment fragment, int id, boolean addToBackStack, int animation) {

        // Adding and replacing are both synchronized on the class, so only one thread at a time
        // builds a transaction through these two methods.
        FragmentTransaction fragmentTransaction = null;
        try {
            // context must be an AppCompatActivity; any other type throws ClassCastException,
            // which is caught and logged.
            fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            // Animation code 4 enters with slide_down and exits with slide_up, 5 the reverse; any
            // other value adds no animation.
            switch (animation) {
                case 4:
                    fragmentTransaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
                    break;
                case 5:
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
                    break;
                default:
                    break;
            }
            fragmentTransaction.add(id, fragment);
            if (addToBackStack) {
                // The class name is the key that popBackStackByName and the navigateTo methods
                // look up later.
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
            }
            // commit() is applied asynchronously and throws IllegalStateException once the
            // activity state is saved, which the catch absorbs.
            fragmentTransaction.commit();
        } catch (Exception e) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log((e.getMessage()));
            AnalyticsLogger.recordException(e);
        }
    }


    /**
     * id is a position in the back stack counted from the bottom, not an entry id. With entries
     * [A, B, C], id 1 pops B and C because the pop is inclusive.
     */
    public static void popHomeFragmentById(int id, HomeActivity _activity) {
        try {
            final FragmentManager fm = _activity.getSupportFragmentManager();
            // Without an entry at this index the exception is caught and logged.
            final FragmentManager.BackStackEntry f = fm.getBackStackEntryAt(id);
            fm.popBackStack(f.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log((e.getMessage()));
            AnalyticsLogger.recordException(e);
        }
    }

    /**
     * Same index-based inclusive pop as popHomeFragmentById, but on the given fragment's parent
     * manager and logged only through AppLogger.
     */
    public static void popFragmentById(int id, Fragment fragment) {
        try {
            final FragmentManager fm = fragment.getParentFragmentManager();
            final FragmentManager.BackStackEntry f = fm.getBackStackEntryAt(id);

            fm.popBackStack(f.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), e.getMessage());
        }
    }


    /**
     * This method popBackStackByName
     */
    public static void popBackStackByName(String fragmentTransactionName, FragmentManager fm) {
        try {
            // Pops asynchronously through the named entry, inclusive; with no matching name
            // nothing is popped. Only IllegalStateException is caught, so other exceptions reach
            // the caller.
            fm.popBackStack(fragmentTransactionName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException ex) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), ex.getMessage());

            AnalyticsLogger.log((ex.getMessage()));
            AnalyticsLogger.recordException(ex);
        }
    }

    public static void popBackStackToName(Fragment currentFragment, String name, HomeActivity _activity) {
        try {
            // Flag 0 pops everything above the named entry synchronously and keeps that entry; if
            // the name is absent nothing changes.
            _activity.getSupportFragmentManager().popBackStackImmediate(name, 0);
        } catch (Exception ex) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log((ex.getMessage()));
            AnalyticsLogger.recordException(ex);
        }
    }

    public static void navigateToTracking(Fragment fragment){
        try {
            // Returns to the entry tagged with NonMemberCouponDetailFragment's class name and
            // keeps it on top; the navigateTo methods below differ only in which class's entry
            // they return to.
            fragment.getParentFragmentManager().popBackStackImmediate(NonMemberCouponDetailFragment.class.getName(), 0);
        } catch (Exception ex) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log((ex.getMessage()));
            AnalyticsLogger.recordException(ex);
        }
    }

    public static void navigateToProfile(Fragment fragment){
        try {
            fragment.getParentFragmentManager().popBackStackImmediate(CourseDetailFragment.class.getName(), 0);
        } catch (Exception ex) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log((ex.getMessage()));
            AnalyticsLogger.recordException(ex);
        }
    }

    public static void navigateToCart(Fragment fragment){
        try {
            fragment.getParentFragmentManager().popBackStackImmediate(FindAvailabilityMemberFragment.class.getName(), 0);
        } catch (Exception ex) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log((ex.getMessage()));
            AnalyticsLogger.recordException(ex);
        }
    }

    public static void navigateToOrders(Fragment fragment){
        try {
            fragment.getParentFragmentManager().popBackStackImmediate(FindAvailabilityMemberFragment2.class.getName(), 0);
        } catch (Exception ex) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log((ex.getMessage()));
            AnalyticsLogger.recordException(ex);
        }
    }
    public static void navigateToPayment(Fragment fragment){
        try {
            fragment.getParentFragmentManager().popBackStackImmediate(FindAvailabilityFragment.class.getName(), 0);
        } catch (Exception ex) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log((ex.getMessage()));
            AnalyticsLogger.recordException(ex);
        }
    }


    public static void navigateToHome(Fragment fragment){
        try {
            fragment.getParentFragmentManager().popBackStackImmediate(NonMemberBookingDetailsFragment.class.getName(), 0);
        } catch (Exception ex) {
            AppLogger.error(FragmentNavigator.class.getSimpleName(), ex.getMessage());
            AnalyticsLogger.log((ex.getMessage()));
            AnalyticsLogger.recordException(ex);
        }
    }


    /**
     * This method replaces current fragment with new fragment
     */
    public static synchronized void replaceFragment(Context context, Fragment newFragment, int id, int animation) {

        FragmentTransaction fragmentTransaction = null;
        try {
            fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            switch (animation) {
                case 4:
                    fragmentTransaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
                    break;
                case 5:
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
                    break;
                default:
                    break;
            }

            // Unlike addFragment, every replace goes onto the back stack under the new fragment's
            // class name, so Back restores the previous fragment.
            fragmentTransaction.addToBackStack(newFragment.getClass().getName());
            fragmentTransaction.replace(id, newFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            AnalyticsLogger.log((e.getMessage()));
            AnalyticsLogger.recordException(e);
            AppLogger.error(FragmentNavigator.class.getSimpleName(), e.getMessage());
        }
    }
}
