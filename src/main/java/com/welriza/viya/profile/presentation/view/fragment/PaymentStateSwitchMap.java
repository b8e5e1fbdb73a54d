/*
 * Builds four ResultStatus-ordinal lookup tables when the class initializes, each with its own
 * case numbers counting from 1. The first holds only NO_INTERNET, as 1. The second numbers
 * ON_SHOW_SHIMMER, ON_SHOW_ERROR and SUCCESS as 1 to 3, and the third gives LOADING through
 * FAIL_400 the numbers 1 to 5. The fourth numbers six order, card and dialog outcomes, from
 * CREATE_ORDER_FAIL as 1 to ERROR_DIALOG_OK_CALLBACK as 6.
 */
package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.ResultStatus;

// Maps ResultStatus ordinals to the case indices of switch statements over ResultStatus.
public final class PaymentStateSwitchMap {
    /**
     * Only NO_INTERNET gets a nonzero entry, so a lookup in this table tells that one status apart
     * from all the others.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[ResultStatus.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$$;
    /**
     * There are four arrays, one per switch, and each is sized to ResultStatus.values().length.
     * Entries that are never set stay 0 and take the default branch.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$$$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[ResultStatus.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.ON_SHOW_SHIMMER.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[ResultStatus.ON_SHOW_ERROR.ordinal()] = 2;
        // SUCCESS maps to 3 in the second table and to 2 in the third; the local keeps one
        // reference for both writes.
        ResultStatus success = ResultStatus.SUCCESS;
        $SwitchMap$com$welriza$viya$core$common$EventType$[success.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[success.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[ResultStatus.FAIL_400.ordinal()] = 5;
        // Unlike the last table in PaymentSwitchMap, this one has no SAVEDCARD_SUCCESS or
        // SELECT_PAYMENT_MODE entry. As a result NEWCARD_SUCCESS is 4 here rather than 5, and
        // ERROR_DIALOG_OK_CALLBACK is 6 rather than 8.
        $SwitchMap$com$welriza$viya$core$common$EventType$$$ = new int[ResultStatus.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$$$[ResultStatus.CREATE_ORDER_FAIL.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$$$[ResultStatus.SAVEDCARD_FAIL.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$$$[ResultStatus.NEWCARD_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$$$[ResultStatus.NEWCARD_SUCCESS.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$$$[ResultStatus.ORDER_REFERENCE_ID.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$$$[ResultStatus.ERROR_DIALOG_OK_CALLBACK.ordinal()] = 6;
    }
}
