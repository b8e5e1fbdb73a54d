/*
 * Holds two separate tables, each filled once at class initialization and read by a status's
 * ordinal. The first numbers the two click statuses and the second numbers the load results.
 */
package com.welriza.viya.rewards.view;

import com.welriza.viya.core.common.ResultStatus;

/**
 * Ordinal-to-case lookup tables for switches over {@link ResultStatus}.
 */
public final class TrackingStateMap {
    /**
     * Only MONTH_CLICK (1) and REDEEM_OUTLET_CLICK (2) are nonzero, so a LOADING status reads 0
     * here.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.MONTH_CLICK.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.REDEEM_OUTLET_CLICK.ordinal()] = 2;
        // Numbers in this table are unrelated to the first: 1 means LOADING here but MONTH_CLICK
        // there.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.SUCCESS.ordinal()] = 2;
        // Case numbers follow the order of these lines, not ResultStatus ordinals, so FAIL is 3 here.
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.FAIL_400.ordinal()] = 5;
    }
}
