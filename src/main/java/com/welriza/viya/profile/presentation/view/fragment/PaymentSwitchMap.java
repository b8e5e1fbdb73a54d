/*
 * Builds three lookup tables indexed by ResultStatus ordinal during class initialization. The
 * first numbers OK and ERROR_PAYMENT_MODE as 1 and 2. The second keeps the common numbering of
 * LOADING through FAIL_400 as 1 to 5 and adds NO_INTERNET as 6. The third numbers eight order,
 * card and dialog outcomes, from CREATE_ORDER_FAIL as 1 to ERROR_DIALOG_OK_CALLBACK as 8.
 */
package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.ResultStatus;

// Maps ResultStatus ordinals to the case indices of switch statements over ResultStatus.
public final class PaymentSwitchMap {
    /**
     * Sized to ResultStatus.values().length so any ordinal indexes in range. Events left unset read
     * 0, which is the default branch.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[ResultStatus.values().length];
    /**
     * Left blank at declaration and assigned in the static block, after the first table's two
     * writes.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.OK.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.ERROR_PAYMENT_MODE.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.FAIL_400.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.NO_INTERNET.ordinal()] = 6;
        // These numbers differ from the matching table in PaymentStateSwitchMap. For example,
        // ORDER_REFERENCE_ID is 6 here and 5 there, so a number read from one class's table does
        // not name the same status in the other.
        $SwitchMap$com$welriza$viya$core$common$EventType$$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.CREATE_ORDER_FAIL.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.SAVEDCARD_FAIL.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.NEWCARD_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.SAVEDCARD_SUCCESS.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.NEWCARD_SUCCESS.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.ORDER_REFERENCE_ID.ordinal()] = 6;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.SELECT_PAYMENT_MODE.ordinal()] = 7;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.ERROR_DIALOG_OK_CALLBACK.ordinal()] = 8;
    }
}
