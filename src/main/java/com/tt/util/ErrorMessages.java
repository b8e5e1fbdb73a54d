/*
 * Collects the string ids that the permission settings dialog builds its title, message and
 * buttons from. The request code each string serves is part of the field name.
 */
package com.tt.util;

import com.wasl.viya.app.R;

/** String resources of the permission settings dialog, by request code (783 location, 785 calendar). */
public final class ErrorMessages {
    public static final int title783 = R.string.permission_location;
    /**
     * Request codes 784 and 786 share one generic title. message785 points at the same string as
     * title785.
     */
    public static final int title784 = R.string.permission_generic;
    public static final int title785 = R.string.permission_calendar;
    public static final int title786 = R.string.permission_generic;
    public static final int message785 = R.string.permission_calendar;
    public static final int appName = R.string.app_name;
    public static final int messagePrefix = R.string.permission_message_prefix;
    public static final int messageSuffix = R.string.permission_message_suffix;
    public static final int cancel = R.string.permission_cancel;
    public static final int openSettings = R.string.permission_open_settings;
}
