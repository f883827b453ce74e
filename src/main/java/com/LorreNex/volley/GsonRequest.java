/*
 * A Volley request that posts form params with global plus per-request headers, parses the reply
 * body as JSON into the given class with one shared Gson, and can show a blocking progress dialog
 * while it runs. Before the request is built, serviceUrl may move the URL onto another service
 * base. The dialog appears when the request joins a queue and closes on delivery of a response or
 * an error, or on cancel. An HTTP error whose body parses to a reply with an error block is turned
 * into that reply, so error listeners can read its message.
 */
package com.lorrenex.volley;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrenex.pojo.home.BasicPojo;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs params as form fields and parses the reply with Gson into clazz. Every parsed reply goes
 * to the listener, which checks its errorCode; failures go to the error listener.
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * Marks where the replaceable base of a URL ends; serviceUrl keeps everything after it.
     */
    private static final String SERVICE_PATH = "/service/v16/";

    /**
     * Reply classes extend VolleyError, so the fields of VolleyError and above are skipped.
     */
    public static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // isAssignableFrom is true when the declaring class is VolleyError or one of its
            // supertypes, such as Throwable or Object. Their inherited fields are therefore
            // skipped, while fields declared on the reply classes are kept.
            return f.getDeclaringClass().isAssignableFrom(VolleyError.class);
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;
    private final Context context;
    private ProgressDialog progressDialog;

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Map<String, String> params, Context context,
                       int method, boolean showLoading) {
        super(method, serviceUrl(url), errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.params = params;
        this.listener = listener;
        this.context = context;
        // Caching is off, so each reply comes from the network.
        setShouldCache(false);
        // Uses a 30000 ms timeout with zero retries, so each request makes a single attempt.
        setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A ProgressDialog needs an Activity window, so with any other context showLoading has no
        // effect and progressDialog stays null.
        if (showLoading && context instanceof Activity) {
            progressDialog = new ProgressDialog(context);
            // Not cancelable, so the back key cannot close it; only delivery or cancel() does.
            progressDialog.setCancelable(false);
        }
    }

    /**
     * With the system property "organisemee.service.url" set, the part of url up to and
     * including "/service/v16/" is replaced by it.
     */
    public static String serviceUrl(String url) {
        // For example, with the property set to "B/" and url "A/service/v16/login", index points
        // at the path and the result is "B/login".
        String base = System.getProperty("organisemee.service.url");
        int index = url.indexOf(SERVICE_PATH);
        // Without the property, or when url lacks the path, the URL is used unchanged.
        if (base == null || index < 0) {
            return url;
        }
        return base + url.substring(index + SERVICE_PATH.length());
    }

    /**
     * Volley calls this when the request is added to a queue. progressDialog is non-null only when
     * the context was an Activity, so the cast holds. The finishing check keeps the dialog off an
     * activity that is closing.
     */
    @Override
    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        // The dialog shows once the request is queued.
        if (progressDialog != null && !((Activity) context).isFinishing()) {
            progressDialog.show();
        }
        return super.setRequestQueue(requestQueue);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Starts from a copy of the global headers; per-request headers added after override any
        // that share a key.
        Map<String, String> allHeaders = new HashMap<>(VolleyGlobal.getInstance(context).getHeaders());
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        return allHeaders;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A null or empty map makes Volley send no body.
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure while decoding or parsing, such as malformed JSON, becomes a ParseError
            // for the error listener.
            return Response.success(parse(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * An HTTP error status that carries the reply envelope reaches the error listener as that
     * reply.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        try {
            // Timeouts and lost connections carry no networkResponse, so they pass through
            // unchanged.
            if (volleyError.networkResponse != null) {
                T reply = parse(volleyError.networkResponse);
                // Only a reply that is a BasicPojo with an error block replaces the error; any
                // other body leaves the original error in place.
                if (reply instanceof BasicPojo && ((BasicPojo) reply).error != null) {
                    return (BasicPojo) reply;
                }
            }
        } catch (Exception e) {
            // A body that cannot be parsed is only printed, and the original error continues to
            // the listener.
            e.printStackTrace();
        }
        return volleyError;
    }

    private T parse(NetworkResponse response) throws Exception {
        // The charset comes from the Content-Type header and defaults to UTF-8 when none is given.
        String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        return GSON.fromJson(json, clazz);
    }

    @Override
    protected void deliverResponse(T response) {
        // The dialog is closed before the listener runs, so anything the listener opens is not
        // covered by it.
        dismissProgress();
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        dismissProgress();
        // Error delivery closes the dialog too, so a failed request never leaves the screen
        // blocked.
        super.deliverError(error);
    }

    @Override
    public void cancel() {
        dismissProgress();
        // A cancelled request gets no delivery, so the dialog has to be closed here.
        super.cancel();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
