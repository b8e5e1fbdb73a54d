/*
 * Builds two lookup tables indexed by ResultStatus ordinal during class initialization. The first
 * numbers NO_INTERNET, CLICK_SUBMIT, ERROR_FEEDBACK_RENEWAL, ERROR_NO_REASON and SUCCESS as 1 to
 * 5. The second gives LOADING, SUCCESS, FAIL, AUTH_FAIL and FAIL_400 the numbers 1 to 5.
 */
package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.ResultStatus;

// Maps ResultStatus ordinals to the case indices of switch statements over ResultStatus.
public final class FeedbackSwitchMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.CLICK_SUBMIT.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.ERROR_FEEDBACK_RENEWAL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.ERROR_NO_REASON.ordinal()] = 4;
        // Held in a local because SUCCESS is written into both tables, as 5 in the first and 2 in
        // the second.
        ResultStatus success = ResultStatus.SUCCESS;
        $SwitchMap$com$welriza$viya$core$common$EventType[success.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[success.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.FAIL_400.ordinal()] = 5;
    }
}
