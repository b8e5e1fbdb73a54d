package com.welriza.viya.profile.presentation.view.fragment;

import com.welriza.viya.core.common.EventType;

// Maps EventType ordinals to the case indices of switch statements over EventType.
public final class CarPlateErrorSwitchMap {
    /**
     * Sized by EventType.values().length so every constant has a slot. Constants never assigned
     * keep 0, which matches no case and falls to the switch's default branch.
     */
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType = new int[EventType.values().length];
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$;
    public static final int[] $SwitchMap$com$welriza$viya$core$common$EventType$$;

    static {
        // Indices start at 1 because 0 marks an unlisted constant.
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.ERROR_CARPLATE_MIN_LENGTH.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.ERROR_MOBILE.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType[EventType.UPDATE_CLICK.ordinal()] = 3;
        EventType success = EventType.SUCCESS;
        $SwitchMap$com$welriza$viya$core$common$EventType[success.ordinal()] = 4;
        // Each array serves its own switch, so SUCCESS can carry 4 above and 2 here without
        // conflict.
        $SwitchMap$com$welriza$viya$core$common$EventType$ = new int[EventType.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.LOADING.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$[success.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.FAIL.ordinal()] = 3;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.AUTH_FAIL.ordinal()] = 4;
        $SwitchMap$com$welriza$viya$core$common$EventType$[EventType.FAIL_400.ordinal()] = 5;
        $SwitchMap$com$welriza$viya$core$common$EventType$$ = new int[EventType.values().length];
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.DELETE_ITEM_CLICKED.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.ERROR_DIALOG_OK_CALLBACK.ordinal()] = 2;
        $SwitchMap$com$welriza$viya$core$common$EventType$$[EventType.ITEM_CLICK.ordinal()] = 3;
    }
}
