package com.welriza.viya.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The video page takes the YouTube id out of the forms of link the content uses. */
public class VideoFragmentTest {
    private final VideoFragment fragment = new VideoFragment();

    @Test
    public void extractsTheIdFromWatchShortAndEmbedLinks() {
        assertEquals("abc123", fragment.extractVideoId("https://www.youtube.com/watch?v=abc123&t=5"));
        assertEquals("abc123", fragment.extractVideoId("https://youtu.be/abc123?si=x"));
        assertEquals("abc123", fragment.extractVideoId("https://www.youtube.com/embed/abc123#top"));
        assertEquals("", fragment.extractVideoId("https://example.com/video.mp4"));
    }
}
