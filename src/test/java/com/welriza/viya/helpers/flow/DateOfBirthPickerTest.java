/*
 * Drives the app from login to the profile editor against a StubServer and checks the
 * date-of-birth DatePickerDialog. Each step clicks a view, then polls with until, which idles the
 * main looper before every check so posted navigation and server replies get handled; current and
 * pinDialog read the fragment state those checks wait on.
 */
package com.welriza.viya.helpers.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welriza.viya.AppFlow;
import com.welriza.viya.changemobile.dialog.EnterPinDialogFragment;
import com.welriza.viya.databinding.EditFormBinding3;
import com.welriza.viya.databinding.ProfileBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.profile.presentation.view.fragment.EditProfileFragment;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The date-of-birth picker (DateOfBirthDialog) as the profile editor opens it from the start. */
@RunWith(RobolectricTestRunner.class)
public class DateOfBirthPickerTest {
    /**
     * Started before each test and handed back to AppFlow.stop after it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    private static void until(String what, BooleanSupplier done) {
        // At most 3000 rounds with a 10 ms sleep each, about 30 seconds plus idle time, before
        // failing with the step's name.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the wait fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("never: " + what);
    }

    private static Fragment current(HomeActivity home) {
        // Null until a fragment sits in home_container.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static EnterPinDialogFragment pinDialog(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only a PIN dialog whose view exists counts, so the wait ends once its layout can
            // take input.
            if (f instanceof EnterPinDialogFragment && f.getView() != null) return (EnterPinDialogFragment) f;
        }
        return null;
    }

    /** More -> My profile -> Edit -> PIN -> the date of birth: the picker stops 15 years back and the pick shows as dd MMM yyyy. */
    @Test
    public void theBirthDatePickerAllowsOnlyFifteenYearsBackAndShowsThePick() {
        HomeActivity home = AppFlow.logIn("501234567", "1234").get();
        home.findViewById(R.id.action_more).performClick();
        // Both the fragment and its view are null-checked before the entry is looked up.
        until("More", () -> current(home) != null && current(home).getView() != null
                && current(home).getView().findViewById(R.id.textMyProfile) != null);
        current(home).requireView().findViewById(R.id.textMyProfile).performClick();
        until("profile", () -> current(home) instanceof ProfileFragment && current(home).getView() != null);
        ProfileBinding profile = DataBindingUtil.getBinding(current(home).requireView());
        // A non-empty initial letter is the sign that profile data has been bound.
        until("profile shown", () -> profile.firstLetterProfileText.getText().length() > 0);
        profile.editText.performClick();
        until("PIN", () -> pinDialog(home) != null);
        AppFlow.type(pinDialog(home).requireView(), "1234");
        until("editor", () -> current(home) instanceof EditProfileFragment && current(home).getView() != null);
        EditFormBinding3 edit = DataBindingUtil.getBinding(current(home).requireView());

        edit.dobEdit.performClick();
        until("picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar latest = Calendar.getInstance();
        // Only the year of the maximum date is compared with today's year minus 15; month and day
        // are not checked.
        latest.setTimeInMillis(picker.getDatePicker().getMaxDate());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 15, latest.get(Calendar.YEAR));

        picker.updateDate(1990, Calendar.MARCH, 5);
        // Setting the date and then clicking the positive button mirrors a user confirming the
        // pick.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // contentEquals compares against the field's CharSequence text; March 5, 1990 must read as
        // dd MMM yyyy.
        until("date shown", () -> "05 Mar 1990".contentEquals(edit.dobEdit.getText()));
        // Confirming the date leaves the editor on screen.
        assertTrue(current(home) instanceof EditProfileFragment);
    }
}
