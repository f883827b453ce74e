/*
 * Keeps one shared header map, set and cleared key by key. GsonRequest lays these headers under
 * each request's own headers. All access is synchronized on the single instance, and getHeaders
 * returns a copy, so callers never iterate the live map while a setter changes it.
 */
package com.lorrenex.volley;

import android.content.Context;

import com.lorrenex.utility.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the headers that go on every request: API key, access token and user id.
 */
public class VolleyGlobal {

    private static VolleyGlobal instance;
    private final Map<String, String> headers = new HashMap<>();

    private VolleyGlobal() {
    }

    public static synchronized VolleyGlobal getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyGlobal();
        }
        return instance;
    }

    public synchronized Map<String, String> getHeaders() {
        // Returns a copy, so later sets or removes do not affect headers a request has already
        // taken.
        return new HashMap<>(headers);
    }

    public synchronized void setApiKeyInHeader(String apiKey) {
        // Putting a key again replaces its value, so each header holds at most one value.
        headers.put(Constants.LBL_X_API_KEY, apiKey);
    }

    public synchronized void setAccessToken(String accessToken) {
        headers.put(Constants.ACCESS_TOKEN, accessToken);
    }

    public synchronized void setUserId(String userId) {
        headers.put(Constants.USER_ID, userId);
    }

    public synchronized void removeApiKeyFromHeader() {
        headers.remove(Constants.LBL_X_API_KEY);
    }

    public synchronized void removeAccessTokenFromHeader() {
        headers.remove(Constants.ACCESS_TOKEN);
    }

    public synchronized void removeUserIdFromHeader() {
        headers.remove(Constants.USER_ID);
    }
}
