/*
 * Robolectric tests that build CustomDialog in a plain Activity with a title, a message and a flag
 * choosing one or two buttons. Every callback appends its own word and a space to a shared buffer,
 * so the assertions check both which callbacks fired and in what order. Each test starts a
 * StubServer, and stops Koin's global context and that server afterwards.
 */
package com.welriza.viya.util.alertDialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The message dialog's two modes: one button answers OK; with two, each button answers its own callback. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    /**
     * JUnit creates a new test instance for each test, so this buffer starts empty every time.
     */
    private final StringBuilder calls = new StringBuilder();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    private CustomDialog show(boolean twoButtons) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // The last argument chooses two-button mode, and the first string becomes the title that
        // is checked later.
        CustomDialog dialog = new CustomDialog(activity, "Golf booking", "The price has changed", null, twoButtons);
        dialog.setSingleButtonText("OK");
        dialog.setYesButtonText("No");
        dialog.setNoButtonText("Yes");
        dialog.setOkCallback(() -> calls.append("ok "));
        dialog.setYesCallback(() -> calls.append("yes "));
        dialog.setNoCallback(() -> calls.append("no "));
        // All three callbacks are set before show(), so whichever mode was chosen has its
        // callbacks in place.
        dialog.show();
        return dialog;
    }

    @Test
    public void oneButtonAnswersOk() {
        CustomDialog dialog = show(false);
        // In one-button mode btn_no is GONE, while btn_yes shows the single button text and fires
        // the OK callback.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_no).getVisibility());
        TextView button = dialog.findViewById(R.id.btn_yes);
        assertEquals("OK", button.getText().toString());
        button.performClick();
        assertEquals("ok ", calls.toString());
    }

    @Test
    public void twoButtonsAnswerYesAndNo() {
        CustomDialog dialog = show(true);
        // Clicking yes and then no records "yes no ", which confirms that each button reaches only
        // its own callback.
        dialog.findViewById(R.id.btn_yes).performClick();
        dialog.findViewById(R.id.btn_no).performClick();
        assertEquals("yes no ", calls.toString());
        assertEquals("Golf booking", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }
}
