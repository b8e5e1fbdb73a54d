/*
 * Sets up two ordinal-indexed lookup tables for ResultStatus once, at class initialization. The
 * first gives LOADING, SUCCESS, FAIL, AUTH_FAIL and FAIL_400 the numbers 1 to 5, the same
 * numbering the other maps here use, and adds ERROR_LAYOUT as 6. The second numbers EDIT_PROFILE,
 * EDIT_CLICK_CHECK, NO_INTERNET, INVALID_OTP and CLICK_SAVED_CARD as 1 to 5.
 */
package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.ResultStatus;

// Maps ResultStatus ordinals to the case indices of switch statements over ResultStatus.
public final class EditProfileSwitchMap {
    /**
     * Allocated by its initializer, which runs before the static block that fills it, so the
     * writes below land in an array that already exists.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.FAIL_400.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.ERROR_LAYOUT.ordinal()] = 6;
        // Created only after the first table is filled. The two tables share no storage, so the
        // order between them does not change either result.
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.EDIT_PROFILE.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.EDIT_CLICK_CHECK.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.NO_INTERNET.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.INVALID_OTP.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CLICK_SAVED_CARD.ordinal()] = 5;
    }
}
