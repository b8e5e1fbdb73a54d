package com.welriza.viya.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubs.server.StubServer;

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`; the build leaves it out of `mvn test`):
 * starts the server replacement on 127.0.0.1, points the app at it, launches the manifest's launcher
 * activity in Robolectric, follows the activities it starts and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final int SCREENS = 3;
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
        TestProcess.reset();
    }

    @Test
    public void start() throws Exception {
        server = StubServer.start();
        ViyaApp app = ViyaApp.getInstance();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // the host device: GPS on and the app's location permission granted (the launcher asks for both)
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.out.println("Server replacement: " + server.url());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        String launcher = launchers.get(0).activityInfo.name;
        Class<? extends Activity> screen = Class.forName(launcher).asSubclass(Activity.class);
        Intent intent = launch.setClassName(app, launcher);
        for (int i = 0; i < SCREENS && screen != null; i++) {
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Intent next = settle(activity);
            System.out.println("Screen " + (i + 1) + ": " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            screen = next == null || next.getComponent() == null ? null
                    : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            intent = next;
        }
    }

    /** Lets the screen's calls to the server answer; returns the activity it starts, if any. */
    private static Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
