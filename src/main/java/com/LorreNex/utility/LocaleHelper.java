/*
 * Stores the app language in the default SharedPreferences and applies it by setting the JVM
 * default Locale and updating the resource configuration. The one-argument onCreate also records
 * the device's display country and UTC offset through OrganisemeePreference, then applies the
 * stored language, falling back to the device language. setLocale always persists the language
 * before updating resources, so the choice survives restarts.
 */
package com.lorrenex.utility;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;
import java.util.TimeZone;

public class LocaleHelper {
    /**
     * This key lives in the default preferences, not in the user preference file.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static void onCreate(Context context) {
        String lang = getPersistedData(context, Locale.getDefault().getLanguage());

        OrganisemeePreference.setUserDetails(context, Constants.DEVICE_DEFAULT_COUNTRY, Locale.getDefault().getDisplayCountry());
        // Sign is prepended once, so hours and minutes are taken as absolute values
        String tempTimeZone = (TimeZone.getDefault().getRawOffset()<0 ? "-" : "")
                + String.valueOf(Math.abs(TimeZone.getDefault().getRawOffset()/1000/60/60));
        // For an offset of -3:30, the raw offset is -12600000 ms. The hours come out as -3,
        // because integer division truncates toward zero, and are shown as 3 after the sign. The
        // minutes are -210 % 60, which is -30, taken as 30, giving "-3:30". Daylight saving is not
        // included.
        int minutes = Math.abs(TimeZone.getDefault().getRawOffset()/1000/60%60);
        String timeZone;
        // Zero minutes are padded, so an offset of +2 hours reads "2:00".
        if(minutes == 0)
            timeZone = tempTimeZone + ":00";
        else
            timeZone = tempTimeZone + ":" + minutes;
        OrganisemeePreference.setUserDetails(context, Constants.DEVICE_DEFAULT_TIME_ZONE, timeZone);

        // setLocale writes the value just read back to storage, even when it came from the device
        // default.
        setLocale(context, lang);
    }


    public static void onCreate(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        setLocale(context, lang);
    }

    public static String getLanguage(Context context) {
        return getPersistedData(context, Locale.getDefault().getLanguage());
    }

    public static void setLocale(Context context, String language) {
        // The language is persisted first so getLanguage returns the new value even before
        // resources update.
        persist(context, language);

        updateResources(context, language);
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
                editor.putString(SELECTED_LANGUAGE, language);
        // apply writes to disk asynchronously, but the new value is visible in memory immediately.
        editor.apply();
    }

    private static void updateResources(Context context, String language) {
        // Only the language is set, so any country part of the previous default locale is dropped.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        setLocaleValue(config, locale);
        res.updateConfiguration(config,res.getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void setLocaleValue(Configuration config, Locale locale) {
        // Configuration.setLocale exists from API 17 onward. Older versions assign the public
        // locale field instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
    }
}
