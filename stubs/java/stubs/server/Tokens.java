/*
 * Part of the stand-in for the app's REST server (see StubServer): the token store. Log-in hands
 * out an access token (lives tokens.accessSeconds of the seed) and a refresh token; a refresh
 * swaps a live refresh token for new ones.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Tokens {
    private final JsonObject settings;
    private final Map<String, String> accessCustomer = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();
    private final Map<String, String> refreshCustomer = new HashMap<>();

    Tokens(JsonObject settings) {
        this.settings = settings;
    }

    /** New tokens for a customer: access_token, token_type, refresh_token, expires_in, scope. */
    public synchronized JsonObject issue(String customerId) {
        long seconds = settings.get("accessSeconds").getAsLong();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessCustomer.put(access, customerId);
        accessExpiry.put(access, System.currentTimeMillis() + seconds * 1000);
        refreshCustomer.put(refresh, customerId);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", access);
        tokens.addProperty("token_type", settings.get("type").getAsString());
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("expires_in", seconds);
        tokens.addProperty("scope", settings.get("scope").getAsString());
        return tokens;
    }

    /** The customer of a live access token; null when unknown or expired. */
    public synchronized String customerFor(String accessToken) {
        Long expiry = accessExpiry.get(accessToken);
        return expiry != null && expiry > System.currentTimeMillis() ? accessCustomer.get(accessToken) : null;
    }

    /** Uses up a refresh token: the customer it was issued to, or null when it is not live. */
    public synchronized String redeem(String refreshToken) {
        return refreshToken == null ? null : refreshCustomer.remove(refreshToken);
    }

    /** Ends one access token's session (log out). */
    public synchronized void revoke(String accessToken) {
        accessExpiry.remove(accessToken);
    }

    /** Lets every access token issued so far run out, as time would. */
    public synchronized void expireAll() {
        accessExpiry.replaceAll((token, expiry) -> 0L);
    }
}
