/*
 * Sends POST requests through the shared Volley queue as Gson requests. If the queue refuses a
 * request, it shows a no-network dialog that the user cannot dismiss. Continue calls the named
 * request method again by reflection with the same arguments, and cancel finishes the calling
 * activity.
 */
package com.lorrenex.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import com.LorreNex.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lorrenex.custom.dialogs.NoticeDialogFragment;
import com.lorrenex.volley.CustomErrorListener;
import com.lorrenex.volley.GsonRequest;
import com.lorrenex.volley.MyVolley;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class RequestModel {

    /**
     * methodName must name a public static method of this class whose parameters match the list
     * built below. callNetworkRequest passes its own name.
     */
    public static void showDialog(final Context context, final String methodName, final FragmentManager fm, final String TAG, final Response.Listener mResponseListener, final boolean showLoading, final CustomErrorListener customErrorListener,
                                  final Map<String, String> mParams, final String url, final Class clazz) {

        // Retries the named request method with the same arguments once the user chooses to continue
        DialogInterface.OnClickListener refreshListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    // clazz.getClass() is Class.class, which matches the final Class parameter of
                    // callNetworkRequest.
                    Method method = RequestModel.class.getMethod(methodName, new Class[]{Context.class, String.class, Response.Listener.class, boolean.class, FragmentManager.class, CustomErrorListener.class, Map.class, String.class, clazz.getClass()});
                    // The receiver is null because the target method is static. If lookup or
                    // invocation throws, the trace is printed and the dialog stays open.
                    method.invoke(null, context, TAG, mResponseListener, showLoading, fm, customErrorListener, mParams, url, clazz);
                    // The dialog is dismissed only after the retry call returns without an
                    // exception.
                    dialog.dismiss();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            // Cancel casts the context to Activity, so callers must pass an Activity.
            public void onClick(DialogInterface dialog, int id) {
                ((Activity) context).finish();
            }
        };
        NoticeDialogFragment noticeDialogFragment = new NoticeDialogFragment(context.getString(R.string.no_network_connection), context.getString(R.string.please_connect_internet_connect), context.getString(R.string.lbl_continue), context.getString(R.string.cancel), refreshListener, cancelListener);
        noticeDialogFragment.show(fm, "dialog");
        // With cancelable false, back presses and outside touches do not close the dialog; the
        // user must choose continue or cancel.
        noticeDialogFragment.setCancelable(false);
    }

    public static void callNetworkRequest(Context context, String requestTag, Response.Listener listener, boolean showPDLoading, FragmentManager fm, CustomErrorListener customErrorListener, Map<String, String> params, String url, Class classType) {
        try {
            GsonRequest objectGsonRequest = new GsonRequest<>(url, classType, null, listener, customErrorListener, params, context, Request.Method.POST, showPDLoading);
            // A false return from the queue is treated as no connection. The retry goes through
            // this method again, so another failure opens a new dialog.
            if (!MyVolley.getInstance(context).addToRequestQueue(objectGsonRequest, requestTag)) {
                showDialog(context, "callNetworkRequest", fm, requestTag, listener, showPDLoading, customErrorListener, params, url, classType);

            }
        } catch (Exception e) {
            // Exceptions here are only printed; the listener and error listener are not told.
            e.printStackTrace();
        }
    }
}
