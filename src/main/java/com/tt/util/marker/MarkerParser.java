package com.tt.util.marker;

import java.util.ArrayList;
import java.util.List;

/** Turns the first count entries of an array of marker kinds (timewheel.WheelConstants) into the list MarkerAdapter shows. */
public final class MarkerParser {
    public static List<Integer> parse(int[] kinds, int count) {
        List<Integer> markers = new ArrayList<>();
        for (int i = 0; i < Math.min(count, kinds.length); i++) {
            markers.add(kinds[i]);
        }
        return markers;
    }

    public static List<Integer> parseMarkers(int[] kinds, int count) {
        return parse(kinds, count);
    }
}
