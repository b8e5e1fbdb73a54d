/*
 * Provides two ordinal-indexed tables for switches over ResultStatus, each sized to the whole enum
 * so any constant can be looked up without going out of range. Listed statuses map to case numbers
 * counted from 1, and the rest stay 0.
 */
package com.welriza.viya.outlet.result;

import com.welriza.viya.core.common.ResultStatus;

// Ordinal lookup tables used by switches over ResultStatus.
public final class OutletResultSwitchMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus$;

    static {
        // SUCCESS is 1, then AUTH_FAIL, FAIL_400 and FAIL follow in that order up to 4.
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.AUTH_FAIL.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.FAIL_400.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.FAIL.ordinal()] = 4;
        // Second table covers only OUTLET_LIST, REDEEM_OUTLET and REDEEMABLE_OUTLET, numbered 1 to
        // 3.
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.OUTLET_LIST.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.REDEEM_OUTLET.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.REDEEMABLE_OUTLET.ordinal()] = 3;
    }
}
