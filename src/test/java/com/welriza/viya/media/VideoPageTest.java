/*
 * Shows one video page inside a bare FragmentActivity that Robolectric builds, with a stub server
 * running during each test and Koin torn down afterwards. The page gets its link through the
 * VIDEO_URL argument, is committed at once, and the main looper is drained so the view and
 * thumbnail exist before the play button is clicked. The started intent is read from the
 * activity's shadow and then used to build the player activity, whose finishing state is checked.
 */
package com.welriza.viya.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.wasl.viya.app.R;
import com.welriza.viya.util.viewPager.activity.YoutubeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * A video page of a gallery: without the YouTube app (the player stand-in answers SERVICE_MISSING) the
 * thumbnail shows the placeholder; play opens the player screen with the video's id, which closes.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, stopped again in stop.
        server = StubServer.start();
    }

    @After
    public void stop() {
        // Clears the global Koin context so the next test can start its own.
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    @Test
    public void placeholderThumbnailAndPlayOpensThePlayer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Gives the activity the app theme before the page inflates its layout against it.
        activity.setTheme(R.style.AppTheme);
        VideoFragment page = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("VIDEO_URL", "https://www.youtube.com/watch?v=abc123");
        page.setArguments(args);
        // commitNow adds the page right away, so its view exists once the posted work below has
        // run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView thumbnail = page.requireView().findViewById(R.id.video_thumbnail_image_view);
        assertNotNull(thumbnail.getDrawable());
        page.requireView().findViewById(R.id.btn_youtube).performClick();

        // The shadow only records the intent without launching anything, so the test reads the
        // target class and the VideoId extra from it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("abc123", started.getStringExtra("VideoId"));
        // Builds the player from that same intent, so it receives the id abc123.
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, started).setup().get();
        assertTrue(player.isFinishing());
    }
}
