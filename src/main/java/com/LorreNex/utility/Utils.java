/*
 * Static helpers used across the app's screens: null-to-empty strings, English-formatted dates,
 * keyboard show and hide, toasts, colours, HTML text and a connectivity check. The date methods
 * work from epoch milliseconds or calendar fields and all end in getDate. Their pattern comes from
 * the caller or from OrganisemeeUtils' date and time format settings.
 */
package com.lorrenex.utility;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds no fields, so each call depends only on its arguments and the device state it reads.
 */
public class Utils {

    /**
     * Null becomes "", so JSON bodies never carry null.
     */
    public static String checkForNullValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * Now in GMT as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getGMTTimeStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Without this line the formatter would use the device's default time zone, as getDate
        // does.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    public static String getDate(long milliSeconds, String dateFormat) {
        // Uses the device's default time zone; Locale.ENGLISH keeps month and day names in English
        // whatever the device language.
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(new Date(milliSeconds));
    }

    public static String getTodaysDate(String dateFormat) {
        return getDate(System.currentTimeMillis(), dateFormat);
    }

    /**
     * The date days after today, in dateFormat.
     */
    public static String getLaterDate(String dateFormat, int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to the day rolls months and years over: 30 January plus 3 days gives 2 February;
        // negative days go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getDate(calendar.getTimeInMillis(), dateFormat);
    }

    /**
     * The date in the user's date format setting; month is 0-based, as the date picker gives it.
     */
    public static String getFormattedUserDate(Context context, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only the date is set, so the current hour, minute and second carry over from now; they
        // show only if the user's date format includes time fields.
        calendar.set(year, month, dayOfMonth);
        return getDate(calendar.getTimeInMillis(), OrganisemeeUtils.selectedDateFormat(context));
    }

    /**
     * Date and time of a reminder: the user's date format, then 24-hour time for setting "1" and
     * 12-hour time otherwise.
     */
    public static String getFormattedReminder(Context context, int year, int month, int dayOfMonth, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are kept from now, since this set call leaves them unchanged.
        calendar.set(year, month, dayOfMonth, hour, minute);
        String timeFormat = Constants.TIME_24_FORMAT.equals(OrganisemeeUtils.selectedTimeFormat(context)) ? Constants.TIME_24_FORMAT_VALUE : Constants.TIME_AM_PM_FORMAT_VALUE;
        return getDate(calendar.getTimeInMillis(), OrganisemeeUtils.selectedDateFormat(context) + " " + timeFormat);
    }

    public static void makeShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static void hideKeypad(View view) {
        // Called with null when no view started the action (after Google sign-in).
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeypad(Activity activity) {
        // Falls back to the decor view when nothing has focus, so hideKeypad(View) still gets a
        // window token to hide from.
        View view = activity.getCurrentFocus();
        hideKeypad(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void openKeypad(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void setTxtApperance(Context context, int style, TextView textView) {
        // Uses the Context overload of setTextAppearance, which exists on all API levels.
        textView.setTextAppearance(context, style);
    }

    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY on N and later matches the behaviour of the one-argument form used
        // before N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
