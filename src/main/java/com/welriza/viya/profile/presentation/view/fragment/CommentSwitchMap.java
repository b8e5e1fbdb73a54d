/*
 * Fills two lookup tables keyed by ResultStatus ordinal when the class initializes. The first
 * numbers LOADING, SUCCESS, FAIL, AUTH_FAIL and FAIL_400 as 1 to 5. The second numbers
 * NO_INTERNET, CLICK_SUBMIT, ERROR_COMMENT and SUCCESS as 1 to 4.
 */
package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.ResultStatus;

// Maps ResultStatus ordinals to the case indices of switch statements over ResultStatus.
public final class CommentSwitchMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[ResultStatus.values().length];
    /**
     * Assigned once, inside the static block, and it must be allocated there before any of its
     * elements are written.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.LOADING.ordinal()] = 1;
        ResultStatus success = ResultStatus.SUCCESS;
        $SwitchMap$com$welriza$viya$core$common$EventType[success.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.FAIL_400.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CLICK_SUBMIT.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.ERROR_COMMENT.ordinal()] = 3;
        // SUCCESS sits in both tables, as case 2 in the first and case 4 here, because each table
        // numbers its own cases.
        $SwitchMap$com$welriza$viya$core$common$EventType$[success.ordinal()] = 4;
    }
}
