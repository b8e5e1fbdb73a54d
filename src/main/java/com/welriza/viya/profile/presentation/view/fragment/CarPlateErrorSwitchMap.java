/*
 * Builds three independent int lookup tables keyed by ResultStatus ordinal and fills them once,
 * when the class initializes. The first table is allocated by its field initializer, which runs
 * before the static block because it comes first in the text. The other two are allocated inside
 * the block just before they are filled. In each table the assigned constants get numbers counting
 * up from 1, and one constant can hold different numbers in different tables, as SUCCESS does here
 * with 4 and 2.
 */
package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.ResultStatus;

// Maps ResultStatus ordinals to the case indices of switch statements over ResultStatus.
public final class CarPlateErrorSwitchMap {
    /**
     * Sized by ResultStatus.values().length so every constant has a slot. Constants never assigned
     * keep 0, which matches no case and falls to the switch's default branch.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[ResultStatus.values().length];
    /**
     * Left blank at declaration. As a static final field it must be assigned exactly once, and the
     * static block does that before writing any element.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.ERROR_CARPLATE_MIN_LENGTH.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.ERROR_MOBILE.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.UPDATE_CLICK.ordinal()] = 3;
        // The local saves repeating the lookup, because SUCCESS is written twice: as case 4 in the
        // first table and case 2 in the second.
        ResultStatus success = ResultStatus.SUCCESS;
        $SwitchMap$com$welriza$viya$core$common$EventType[success.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[success.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.FAIL_400.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.DELETE_ITEM_CLICKED.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.ERROR_DIALOG_OK_CALLBACK.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.ITEM_CLICK.ordinal()] = 3;
    }
}
