package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.EventType;

// Maps EventType ordinals to the case indices of switch statements over EventType.
public final class FeedbackSwitchMap {
    /**
     * Constants left out stay 0 and reach the switch's default branch.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[EventType.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;

    static {
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.NO_INTERNET.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.CLICK_SUBMIT.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.ERROR_FEEDBACK_RENEWAL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.ERROR_NO_REASON.ordinal()] = 4;
        // SUCCESS is read once and reused. It gets 5 in the first map and 2 in the second, since
        // each array numbers only its own switch's cases.
        EventType success = EventType.SUCCESS;
        $SwitchMap$com$welriza$viya$core$common$EventType[success.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[EventType.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[success.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.FAIL_400.ordinal()] = 5;
    }
}
