/*
 * Sets case numbers 1 to 4 for SUCCESS, AUTH_FAIL, FAIL_400 and FAIL once, at class
 * initialization. A switch then reads the slot at a status's ordinal.
 */
package com.welriza.viya.membership.viewmodel;

import com.welriza.viya.core.common.ResultStatus;

/**
 * Ordinal-to-case lookup table for switches over {@link ResultStatus}.
 */
public final class ResultStateMap {
    /**
     * LOADING and every other unlisted constant keep 0 here, so they match no numbered case.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[ResultStatus.values().length];

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.AUTH_FAIL.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.FAIL_400.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.FAIL.ordinal()] = 4;
    }
}
