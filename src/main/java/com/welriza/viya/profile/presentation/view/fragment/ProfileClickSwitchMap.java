/*
 * Fills two ResultStatus-ordinal lookup tables once, at class initialization. The first repeats
 * the shared numbering: LOADING 1, SUCCESS 2, FAIL 3, AUTH_FAIL 4 and FAIL_400 5. The second
 * numbers sixteen statuses, from NO_INTERNET as 1 to DEFAULT_MSG as 16, covering clicks, field
 * errors and a default message.
 */
package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.ResultStatus;

// Maps ResultStatus ordinals to the case indices of switch statements over ResultStatus.
public final class ProfileClickSwitchMap {
    /**
     * Lookups use ordinal() read when the class initializes, so adding or reordering ResultStatus
     * constants needs no edit here. Constants left out read 0 and take the default branch.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[ResultStatus.values().length];
    /**
     * Unlike the first table, this one is created inside the static block, and that must happen
     * before its sixteen element writes.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.FAIL_400.ordinal()] = 5;
        // The numbers follow the order of the writes: NO_INTERNET 1, CANCEL_CLICK 2, UPDATE_CLICK
        // 3 and so on. Inserting a status mid-list and renumbering would therefore change the
        // number of every later status.
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CANCEL_CLICK.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.UPDATE_CLICK.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CLICK_COUNTRY.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CLICK_NATIONALITY.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CLICK_GENDER.ordinal()] = 6;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CLICK_CHANGE_EMAIL.ordinal()] = 7;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CLICK_CHANGE_MOBILE_NUM.ordinal()] = 8;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.CLICK_CHANGE_PROFILE.ordinal()] = 9;
        // ERROR_MOBILE is 13 in this table but 2 in CarPlateErrorSwitchMap; each class keeps its
        // own tables, so the numbers are not shared between them.
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.ERROR_FNAME.ordinal()] = 10;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.EMPTY_EMAIL.ordinal()] = 11;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.GENDER_ERROR.ordinal()] = 12;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.ERROR_MOBILE.ordinal()] = 13;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.ERROR_MOBILE_ZERO.ordinal()] = 14;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.DOB_CLICK.ordinal()] = 15;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.DEFAULT_MSG.ordinal()] = 16;
    }
}
