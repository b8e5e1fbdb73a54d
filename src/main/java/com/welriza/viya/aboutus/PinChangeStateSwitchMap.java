/*
 * Holds two ordinal-indexed tables for two separate switches over ResultStatus: the first numbers
 * LOADING, SUCCESS and FAIL_400 as 1 to 3, and the second numbers CHANGE_PIN and NO_INTERNET as 1
 * and 2.
 */
package com.welriza.viya.aboutus;

import com.welriza.viya.core.common.ResultStatus;

// Ordinal lookup tables used by switches over ResultStatus.
public final class PinChangeStateSwitchMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus$;

    static {
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.FAIL_400.ordinal()] = 3;
        // Created inside the static block, so both tables are filled once when the class
        // initialises, and statuses not listed stay 0.
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.CHANGE_PIN.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.NO_INTERNET.ordinal()] = 2;
    }
}
