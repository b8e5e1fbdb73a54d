package com.google.android.gms.safetynet;

import android.app.Activity;

/**
 * Stand-in for Play services' SafetyNet entry point (the host here, Robolectric, has no Play services:
 * the served library's attestation waits for them forever). The client it hands out answers as a
 * device without Play services: the attestation fails.
 */
public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
