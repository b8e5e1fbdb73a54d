/*
 * Builds the app's one-button error dialog on a Robolectric activity, sets its title, message,
 * button text and OK callback, and shows it. It then checks the views by id and clicks the yes
 * button to prove the callback ran.
 */
package com.welriza.viya.util.alertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.wasl.viya.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The one-button error dialog: its texts, the hidden confirmation line and no button, and its OK callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilErrorDialogTest {

    @Test
    public void showsTitleMessageAndOneButtonThatCallsOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Applied before the dialog is constructed, so the dialog is created under the app theme
        // rather than the plain Activity default.
        activity.setTheme(R.style.AppTheme);
        // A one-element array, because the lambda may capture only effectively final locals; the
        // callback flips it and the last assert reads it.
        boolean[] ok = {false};
        UtilErrorDialog dialog = new UtilErrorDialog(activity, "Viya information", "No internet connection");
        dialog.setButtonText("OK");
        dialog.setOkCallback(() -> ok[0] = true);
        // Views are looked up only after show(), which creates the dialog's content.
        dialog.show();

        assertEquals("Viya information", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("No internet connection", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.num_confirmation_text).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        TextView yes = dialog.findViewById(R.id.btn_yes);
        assertEquals("OK", yes.getText().toString());
        // performClick runs the click listener at once on this thread, so ok[0] is already set
        // when the assert runs.
        yes.performClick();
        assertTrue(ok[0]);
    }
}
