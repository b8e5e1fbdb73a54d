package com.welriza.viya.changemobile.dialog;

import com.welriza.viya.core.common.ResultStatus;

/**
 * Ordinal-to-case lookup tables for switches over {@link ResultStatus}.
 */
public final class OtpSubmitStateMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        // Ordinals are read at class initialization, so reordering ResultStatus keeps these lookups
        // consistent. The stored numbers are case labels, not ResultStatus values.
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.INVALID_OTP.ordinal()] = 2;
        // A 0 in any slot means this switch does not handle that constant.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.AUTH_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.FAIL_400.ordinal()] = 4;
    }
}
