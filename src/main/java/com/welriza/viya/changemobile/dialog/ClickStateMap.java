package com.welriza.viya.changemobile.dialog;

import com.welriza.viya.core.common.ResultStatus;

/**
 * Ordinal-to-case lookup tables for switches over {@link ResultStatus}.
 */
public final class ClickStateMap {
    /**
     * There is one slot per ResultStatus constant, looked up by ordinal(). Any constant left unset reads
     * 0 and so falls outside every numbered case.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$Status$;

    static {
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.AUTH_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status[ResultStatus.FAIL_400.ordinal()] = 4;
        // Assigned only after the first table is filled. Its cases 1 to 6 are numbered
        // independently of the first table's 1 to 4.
        $SwitchMap$com$welriza$viya$core$common$Status$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.FLAG_CLICK.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.UPDATE_CLICK.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.ERROR_MOBILE.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.ERROR_MOBILE_ZERO.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$Status$[ResultStatus.SAME_NUMBER_PROFILE.ordinal()] = 6;
    }
}
