package com.welriza.viya.changemobile.dialog;

import com.welriza.viya.core.common.ResultStatus;

/**
 * Ordinal-to-case lookup tables for switches over {@link ResultStatus}.
 */
public final class LoginStateMap {
    /**
     * Indexed by ordinal and sized from ResultStatus.values(), so every constant has a slot. Constants
     * not set below keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.EMAIL_CONFIRMATION.ordinal()] = 2;
        // This is a second, separate table whose case numbers restart at 1.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.AUTH_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.FAIL_400.ordinal()] = 4;
    }
}
