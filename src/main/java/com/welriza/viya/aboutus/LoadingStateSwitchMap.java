/*
 * Maps a ResultStatus to a switch case number by indexing an int array with the constant's
 * ordinal: LOADING through FAIL_400 get 1 to 5, and any other status reads 0, which no case uses.
 */
package com.welriza.viya.aboutus;

import com.welriza.viya.core.common.ResultStatus;

// Ordinal lookup table used by switches over ResultStatus.
public final class LoadingStateSwitchMap {
    /**
     * Sized by values().length, so every constant's ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus = new int[ResultStatus.values().length];

    static {
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.FAIL_400.ordinal()] = 5;
    }
}
