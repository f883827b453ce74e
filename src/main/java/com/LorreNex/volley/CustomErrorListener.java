package com.lorrenex.volley;

import android.app.Activity;
import android.content.Context;

import com.LorreNex.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrenex.pojo.home.BasicPojo;
import com.lorrenex.utility.dialog.DialogUtil;
import com.lorrenex.utility.logs.Logcat;

/**
 * Tells the user what went wrong: a server reply's errorLongDesc, or that the connection failed.
 * Only stores the context, so it can be built before a service or screen is running; without a
 * live screen the message is only logged.
 */
public class CustomErrorListener implements Response.ErrorListener {

    private final Context context;

    public CustomErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message;
        if (error instanceof BasicPojo && ((BasicPojo) error).error != null) {
            message = ((BasicPojo) error).error.errorLongDesc;
        } else {
            message = context.getString(R.string.connection_failed);
        }
        Logcat.showLog(CustomErrorListener.class.getSimpleName(), message);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            DialogUtil.ShowOKDialogBox(context, message, null);
        }
    }
}
