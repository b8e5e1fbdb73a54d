package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.EventType;

// Maps EventType ordinals to the case indices of switch statements over EventType.
public final class PaymentSwitchMap {
    /**
     * Sized to EventType.values().length so any ordinal indexes in range. Events left unset read
     * 0, which is the default branch.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[EventType.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.OK.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.ERROR_PAYMENT_MODE.ordinal()] = 2;
        // NO_INTERNET is 6 in this map, next to LOADING through FAIL_400, so one switch handles
        // both load state and lost connectivity.
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[EventType.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.FAIL_400.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.NO_INTERNET.ordinal()] = 6;
        // The third map starts again at 1. Its value 8 for ERROR_DIALOG_OK_CALLBACK means
        // something only to the switch that reads this array.
        $SwitchMap$com$welriza$viya$core$common$EventType$$ = new int[EventType.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.CREATE_ORDER_FAIL.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.SAVEDCARD_FAIL.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.NEWCARD_FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.SAVEDCARD_SUCCESS.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.NEWCARD_SUCCESS.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.ORDER_REFERENCE_ID.ordinal()] = 6;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.SELECT_PAYMENT_MODE.ordinal()] = 7;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.ERROR_DIALOG_OK_CALLBACK.ordinal()] = 8;
    }
}
