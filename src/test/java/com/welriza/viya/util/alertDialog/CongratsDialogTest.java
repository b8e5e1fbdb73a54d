/*
 * Robolectric tests that show CongratsDialog inside a real FragmentActivity, passing its source
 * and points through fragment arguments, then read the dialog's text views and click it. Each test
 * starts a StubServer before it runs, and stops Koin's global context and that server after it.
 */
package com.welriza.viya.util.alertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The congrats dialog's wording follows where it comes from (IS_COME_FROM) and the points earned; a tap confirms. */
@RunWith(RobolectricTestRunner.class)
public class CongratsDialogTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        // Stopping Koin's global context here means each test begins without a Koin instance left
        // running by the previous one.
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    private CongratsDialog show(String source, String points) {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show a dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the dialog inflates its layout, so the layout's theme attributes
        // resolve.
        activity.setTheme(R.style.AppTheme);
        CongratsDialog dialog = new CongratsDialog();
        Bundle args = new Bundle();
        args.putString("IS_COME_FROM", source);
        // The points travel as a string, for example "250", not as a number.
        args.putString("secondSubText", points);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "congrats");
        // show() commits a fragment transaction that has not run yet, so the main looper is idled
        // to run it; until then getDialog() returns null and no views exist.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String text(CongratsDialog dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void voucherPurchaseWithoutPoints() {
        // With "0" points the second subtext stays INVISIBLE, which keeps its layout space rather
        // than collapsing it.
        CongratsDialog dialog = show("VOUCHER", "0");
        assertEquals("Congratulations", text(dialog, R.id.congrats_text));
        assertEquals("You have successfully purchased the voucher", text(dialog, R.id.congrats_subtext));
        assertEquals(View.INVISIBLE, dialog.getDialog().findViewById(R.id.congrats_second_subtext).getVisibility());
    }

    @Test
    public void bookingWithPointsSaysWhatWasEarnedAndTheTapConfirms() {
        CongratsDialog dialog = show("Golf Member", "250");
        assertEquals("You have earned 250 Points on the booking", text(dialog, R.id.congrats_second_subtext));
        // A one-element array lets the lambda change the flag while the local variable itself
        // stays effectively final.
        boolean[] confirmed = {false};
        // The callback is set after the dialog is already shown, and the click goes to the parent
        // of constraint_bottomsheet rather than to the sheet itself.
        dialog.setClickCallback(() -> confirmed[0] = true);
        ((View) dialog.getDialog().findViewById(R.id.constraint_bottomsheet).getParent()).performClick();
        assertTrue(confirmed[0]);
    }
}
