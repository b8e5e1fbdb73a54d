package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' SafetyNet client (see SafetyNet): no attestation service can be
 * reached from this host, so attest() fails with API_NOT_CONNECTED, as on a device without Play services.
 */
public class SafetyNetClient {

    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "no Play services on this host: SafetyNet attestation is not available")));
    }
}
