/*
 * Lazily creates one app-wide holder and, on first use, one Volley queue, both guarded by
 * synchronized. It keeps the application context rather than the caller's, so the long-lived
 * singleton holds no Activity. addToRequestQueue checks connectivity before queuing and tags each
 * request, so callers can cancel requests by tag.
 */
package com.lorrenex.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lorrenex.utility.Utils;

/**
 * One request queue for the whole app.
 */
public class MyVolley {

    private static MyVolley instance;
    private final Context context;
    private RequestQueue requestQueue;

    private MyVolley(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the context of the first call is used; later calls get the same instance whatever they
     * pass.
     */
    public static synchronized MyVolley getInstance(Context context) {
        if (instance == null) {
            instance = new MyVolley(context);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * Returns false, queuing nothing, when there is no network connection.
     */
    public boolean addToRequestQueue(Request request, String tag) {
        // In this case the request never reaches a queue, so neither listener is called and a
        // GsonRequest never shows its progress dialog.
        if (!Utils.isNetworkAvailable(context)) {
            return false;
        }
        request.setTag(tag);
        getRequestQueue().add(request);
        return true;
    }
}
