package com.welriza.viya.membership.viewmodel;

import com.welriza.viya.core.common.Status;

/**
 * Ordinal-to-case lookup table for switches over {@link Status}.
 */
public final class ResultStateMap {
    /**
     * FAIL is handled here as case 4. Every other unlisted constant reads 0 and matches no case.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.AUTH_FAIL.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.FAIL_400.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status[Status.FAIL.ordinal()] = 4;
    }
}
