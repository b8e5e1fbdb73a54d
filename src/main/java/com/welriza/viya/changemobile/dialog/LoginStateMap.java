package com.welriza.viya.changemobile.dialog;

import com.welriza.viya.core.common.Status;

/**
 * Ordinal-to-case lookup tables for switches over {@link Status}.
 */
public final class LoginStateMap {
    /**
     * Indexed by ordinal and sized from Status.values(), so every constant has a slot. Constants
     * not set below keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[Status.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.EMAIL_CONFIRMATION.ordinal()] = 2;
        // This is a second, separate table whose case numbers restart at 1.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[Status.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.AUTH_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.FAIL_400.ordinal()] = 4;
    }
}
