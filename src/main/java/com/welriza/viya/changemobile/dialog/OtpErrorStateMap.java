package com.welriza.viya.changemobile.dialog;

import com.welriza.viya.core.common.ResultStatus;

/**
 * Ordinal-to-case lookup tables for switches over {@link ResultStatus}.
 */
public final class OtpErrorStateMap {
    /**
     * Sized from ResultStatus.values() at class load, so every constant's ordinal is in range. Constants
     * not listed read 0.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.AUTH_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.FAIL_400.ordinal()] = 4;
        // NO_INTERNET is case 1 in this table, sharing no numbering with LOADING above.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.INVALID_OTP.ordinal()] = 2;
    }
}
