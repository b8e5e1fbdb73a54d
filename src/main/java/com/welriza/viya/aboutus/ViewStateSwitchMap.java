/*
 * Keeps three ordinal-indexed tables, each serving its own switch over ResultStatus; a lookup
 * reads the entry at status.ordinal(), where a listed status gives its case number and an unlisted
 * one gives 0. The same constant carries different numbers in different tables, so each switch
 * must read its own array.
 */
package com.welriza.viya.aboutus;

import com.welriza.viya.core.common.ResultStatus;

// Ordinal lookup tables used by switches over ResultStatus.
public final class ViewStateSwitchMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus$;
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus$$;

    static {
        // First table sets only NO_INTERNET (1) and CLICK_CANCEL (2), so LOADING, for example,
        // reads 0 here.
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.CLICK_CANCEL.ordinal()] = 2;
        // Second table numbers six statuses, LOADING as 1 through ERROR_LAYOUT as 6.
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.FAIL_400.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$[ResultStatus.ERROR_LAYOUT.ordinal()] = 6;
        // Third table numbers the four ON_SHOW statuses 1 to 4.
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$$[ResultStatus.ON_SHOW_DATA.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$$[ResultStatus.ON_SHOW_ERROR.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$$[ResultStatus.ON_SHOW_NO_INTERNET.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus$$[ResultStatus.ON_SHOW_SHIMMER.ordinal()] = 4;
    }
}
