package com.welriza.viya;

import com.wasl.viya.app.R;

/**
 * Ids of views that screens look up with findViewById inside layouts that have no binding of their
 * own.
 */
public final class AppConstants {
    public static final int webViewRenewal = R.id.web_view_renewal;
    public static final int notRenewBtn = R.id.not_renew_btn;
    public static final int renewLaterBtn = R.id.renew_later_btn;
    public static final int renewNowBtn = R.id.renew_now_btn;

    private AppConstants() {
    }
}
