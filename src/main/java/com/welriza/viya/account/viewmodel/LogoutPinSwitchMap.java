/*
 * Numbers USER_LOGOUT as 1 and VERIFY_PIN as 2 in an array indexed by ResultStatus ordinal, giving
 * a switch its case; every other status reads 0, which no case uses.
 */
package com.welriza.viya.account.viewmodel;

import com.welriza.viya.core.common.ResultStatus;

// Ordinal lookup table used by switches over ResultStatus.
public final class LogoutPinSwitchMap {
    public static final int[] $SwitchMap$com$welriza$viya$core$common$ResultStatus = new int[ResultStatus.values().length];

    static {
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.USER_LOGOUT.ordinal()] = 1;
        $SwitchMap$com$welriza$viya$core$common$ResultStatus[ResultStatus.VERIFY_PIN.ordinal()] = 2;
    }
}
