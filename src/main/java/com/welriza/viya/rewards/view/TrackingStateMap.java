package com.welriza.viya.rewards.view;

import com.welriza.viya.core.common.Status;

/**
 * Ordinal-to-case lookup tables for switches over {@link Status}.
 */
public final class TrackingStateMap {
    /**
     * Click events and request states use separate tables, each numbering its cases from 1. A
     * constant missing from a table reads 0.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[Status.MONTH_CLICK.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.REDEEM_OUTLET_CLICK.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[Status.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.SUCCESS.ordinal()] = 2;
        // Case numbers follow the order of these lines, not Status ordinals, so FAIL is 3 here.
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$Status$[Status.FAIL_400.ordinal()] = 5;
    }
}
