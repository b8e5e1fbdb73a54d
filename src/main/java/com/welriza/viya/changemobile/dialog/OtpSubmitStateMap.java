package com.welriza.viya.changemobile.dialog;

import com.welriza.viya.core.common.Status;

/**
 * Ordinal-to-case lookup tables for switches over {@link Status}.
 */
public final class OtpSubmitStateMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        // Ordinals are read at class initialization, so reordering Status keeps these lookups
        // consistent. The stored numbers are case labels, not Status values.
        $SwitchMap$com$welriza$viya$core$common$Status[Status.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.INVALID_OTP.ordinal()] = 2;
        // A 0 in any slot means this switch does not handle that constant.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[Status.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.AUTH_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.FAIL_400.ordinal()] = 4;
    }
}
