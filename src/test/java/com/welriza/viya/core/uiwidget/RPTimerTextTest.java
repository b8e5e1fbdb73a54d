/*
 * Runs the timer on a plain Application, so the app's own startup does not run, and moves the main
 * looper's clock forward in two steps.
 */
package com.welriza.viya.core.uiwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The OTP resend timer counts down three minutes as mm:ss and tells its callback when it ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RPTimerTextTest {

    @Test
    public void countsDownAsMinutesAndSecondsThenFinishes() {
        RPTimerText timer = new RPTimerText(RuntimeEnvironment.getApplication(), null);
        // An array, so the anonymous callback can count into it.
        int[] finished = {0};
        timer.setTimerCallback(new RPTimerText.TimerCallback() {
            @Override
            public void onTimerFinished() {
                finished[0]++;
            }

            @Override
            public void onTimerTick(int minutes, int seconds) {
            }
        });
        // 55 s into the 180 s countdown leaves 125 s, shown as 02:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertEquals("02:05", timer.getText().toString());
        // 130 s more makes 185 s in all, which passes the end. The finished text is 00 : 00 with
        // spaced colons, unlike the ticking form, and the callback fired exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130));
        assertEquals("00 : 00", timer.getText().toString());
        assertEquals(1, finished[0]);
    }
}
