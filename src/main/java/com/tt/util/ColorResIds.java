package com.tt.util;

import com.wasl.viya.app.R;

/** Colour resources of the permission settings dialog. */
public final class ColorResIds {
    public static final int textColor = R.color.permission_dialog_text;
}
