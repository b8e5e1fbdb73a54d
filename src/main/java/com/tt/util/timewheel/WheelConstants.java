package com.tt.util.timewheel;

/**
 * Kinds of the step markers the booking screens show (marker.MarkerAdapter): a step already done,
 * the current step, a step still to come, or a loading placeholder. The screens name the same
 * three states in several ways.
 */
public final class WheelConstants {
    static final int DONE = 0;
    static final int CURRENT = 1;
    static final int PENDING = 2;

    public static final int MARKER_PRIMARY = DONE;
    public static final int MARKER_SECONDARY = CURRENT;
    public static final int MARKER_START = DONE;
    public static final int MARKER_MIDDLE = CURRENT;
    public static final int MARKER_END = PENDING;
    public static final int STEP_DONE = DONE;
    public static final int STEP_CURRENT = CURRENT;
    public static final int STEP_PENDING = PENDING;
    public static final int COLOR_COMPLETED = DONE;
    public static final int COLOR_CURRENT = CURRENT;
    public static final int COLOR_UPCOMING = PENDING;
    public static final int STEP = DONE;
    public static final int END = CURRENT;
    public static final int HIGHLIGHTED = CURRENT;
    public static final int NORMAL = PENDING;
    public static final int firstItem = CURRENT;
    public static final int otherItem = PENDING;
    public static final int WHEEL_LINE_SPACING = DONE;
    public static final int WHEEL_LINE_WIDTH = CURRENT;
    public static final int WHEEL_LINE_HEIGHT = PENDING;
    public static final int SHIMMER_TYPE = 3;
}
