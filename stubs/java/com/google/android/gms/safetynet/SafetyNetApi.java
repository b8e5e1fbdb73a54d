package com.google.android.gms.safetynet;

/** Stand-in for Play services' SafetyNet API types (see SafetyNet): the attestation answer. */
public interface SafetyNetApi {

    class AttestationResponse {
        private final String jwsResult;

        public AttestationResponse(String jwsResult) {
            this.jwsResult = jwsResult;
        }

        /** The signed attestation (a JWS), whose payload the app reads. */
        public String getJwsResult() {
            return jwsResult;
        }
    }
}
