/*
 * Builds three lookup tables keyed by ResultStatus ordinal at class initialization. The first
 * numbers ON_SHOW_SHIMMER, SUCCESS and ON_SHOW_ERROR as 1 to 3. The second gives LOADING through
 * FAIL_400 the usual 1 to 5, and the third maps only ERROR_DIALOG_OK_CALLBACK, as 1.
 */
package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.ResultStatus;

// Maps ResultStatus ordinals to the case indices of switch statements over ResultStatus.
public final class ShimmerSwitchMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.ON_SHOW_SHIMMER.ordinal()] = 1;
        // The local serves two writes, and here SUCCESS happens to be 2 in both tables.
        ResultStatus success = ResultStatus.SUCCESS;
        $SwitchMap$com$welriza$viya$core$common$EventType[success.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.ON_SHOW_ERROR.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[success.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.FAIL_400.ordinal()] = 5;
        // A table with one entry: ERROR_DIALOG_OK_CALLBACK reads 1, and every other status reads
        // 0.
        $SwitchMap$com$welriza$viya$core$common$EventType$$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.ERROR_DIALOG_OK_CALLBACK.ordinal()] = 1;
    }
}
