/*
 * Maps SUCCESS, AUTH_FAIL, FAIL_400 and FAIL to case numbers 1 to 4 by their ResultStatus ordinal,
 * the same numbering as the first table in OutletResultSwitchMap; any other status reads 0.
 */
package com.welriza.viya.outlet.result;

import com.welriza.viya.core.common.ResultStatus;

// Ordinal lookup table used by switches over ResultStatus.
public final class ResultStatusSwitchMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus = new int[ResultStatus.values().length];

    static {
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.AUTH_FAIL.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.FAIL_400.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.FAIL.ordinal()] = 4;
    }
}
