/*
 * Reports TokenRefresher outcomes: proceed with current token, or token refreshed.
 */
package com.welriza.viya.core.refreshtoken;

public interface AuthRefreshCallback {
    void onAuthValid();
    void onAuthRefreshed();
}
