package com.welriza.viya.changemobile.dialog;

import com.welriza.viya.core.common.Status;

/**
 * Ordinal-to-case lookup tables for switches over {@link Status}.
 */
public final class ClickStateMap {
    /**
     * There is one slot per Status constant, looked up by ordinal(). Any constant left unset reads
     * 0 and so falls outside every numbered case.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.AUTH_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.FAIL_400.ordinal()] = 4;
        // Assigned only after the first table is filled. Its cases 1 to 6 are numbered
        // independently of the first table's 1 to 4.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[Status.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.FLAG_CLICK.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.UPDATE_CLICK.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.ERROR_MOBILE.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.ERROR_MOBILE_ZERO.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.SAME_NUMBER_PROFILE.ordinal()] = 6;
    }
}
