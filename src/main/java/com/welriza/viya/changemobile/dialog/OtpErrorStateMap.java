package com.welriza.viya.changemobile.dialog;

import com.welriza.viya.core.common.Status;

/**
 * Ordinal-to-case lookup tables for switches over {@link Status}.
 */
public final class OtpErrorStateMap {
    /**
     * Sized from Status.values() at class load, so every constant's ordinal is in range. Constants
     * not listed read 0.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.AUTH_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.FAIL_400.ordinal()] = 4;
        // NO_INTERNET is case 1 in this table, sharing no numbering with LOADING above.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[Status.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.INVALID_OTP.ordinal()] = 2;
    }
}
