package com.lorrenex.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * OrganisemeePreference is used to store values in shared preference.it is used to store user information like first name, last name etc.
 */
public class OrganisemeePreference<T> {

    /**
     * Keys into the stores below. Values are looked up by these exact strings, so renaming a key
     * leaves values already saved under it unreachable.
     */
    public static final String DUE_DATE_SORT_BY = "dueDateSortBy";
    public static final String DUE_DATE_SORT_BY_ORDER = "dueDateSortByOrder";
    public static final String PRIORITY_SORT_BY = "prioritySortBy";
    public static final String PRIORITY_SORT_BY_ORDER = "prioritySortByOrder";
    public static final String SETTING_COLLABORATE_OTHERS = "settingsCollaborateOthers";
    public static final String SETTING_ACCESS_SHOPPING = "settingsAccessShopping";
    public static final String INBOX_SORT_BY = "inboxSortBy";
    public static final String INBOX_SORT_BY_ORDER = "inboxSortByOrder";
    public static final String DO_NOW_SORT_BY = "doNowSortBy";
    public static final String DO_NOW_SORT_BY_ORDER = "doNowSortByOrder";
    public static final String ASSIGNED_OTHER_SORT_BY = "assignedOtherSortBy";
    public static final String ASSIGNED_OTHER_SORT_BY_ORDER = "assignedOtherSortByOrder";
    public static final String SHOPPING_HIDE_OPTIONS = "shoppingHideOptions";
    public static final String IS_PROFILE_PIC_CHANGED = "isProfilePicChanged";
    public static final String IS_USER_NAME_CHANGED = "isUserNameChanged";
    public static final String IS_START_PAGE = "isStartPage";
    public static final String LISTS_SORT_BY = "listsSortBy";
    public static final String LISTS_SORT_BY_ORDER = "listsSortByOrder";
    public static final String IS_REGISTERED = "is_registered";
    public static final String LAST_UPDATE_TIME_SYNC = "lastUpdateTimeSync";
    public static final String REMINDER_CHANNEL_ID = "reminderChannelId";
    public static final String USER_ID = "user_id";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String USER_EMAIL = "user_email";
    public static final String DUE_DATES = "due_dates";
    public static final String USER_PROFILE_AVATAR_URL = "userProfileAvatarURL";
    public static final String SETTINGS_START_PAGE = "settingsStartPage";
    public static final String SETTINGS_LANGUAGE = "settingsLanguage";
    public static final String SETTINGS_DATE_FORMAT = "settingsDateFormat";
    public static final String SETTINGS_TIME_FORMAT = "settingsTimeFormat";
    public static final String SETTINGS_FONT_SIZE = "settingsFontSize";
    public static final String SETTINGS_TIME_ZONE = "settingsTimeZone";
    public static final String SETTINGS_COUNTRY = "settingsCountry";
    public static final String SETTINGS_MAX_TASK_LIST = "settingsMaxTaskList";
    public static final String SETTINGS_MAX_CONTACTS_LIST = "settingsMaxContactsList";
    public static final String SETTINGS_DISPLAY_PRIORITY = "settingsDisplayPriority";
    public static final String SETTINGS_DISPLAY_DUE_DATE = "settingsDisplayDueDate";
    public static final String SETTINGS_ACCOUNT_VERSION = "settingsAccountVersion";
    public static final String DO_NOW_TABS_ALL = "donowTabsAll";
    public static final String DO_NOW_TABS = "donowTabs";
    private static final String PREF_NAME = "LoggedInUserPreference";
    private static final String PREF_LABEL = "LoggedInUserObj";
    /**
     * Reassigned by every method below; each call fetches its store again.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences pref;

    /**
     * setvalue in default shared preference.
     *
     * @param context get context.
     * @param label   get label name.
     * @param value   get value.
     */
    public static void setValueInDefaultPreference(Context context, String label, String value) {
        // The default store is separate from the PREF_NAME file used by setUserDetails, so a key
        // written in one is not visible in the other.
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putString(label, value);
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // following get already sees the new value.
        editor.apply();

    }

    /**
     * get value from default shared preference.
     *
     * @param context      get context.
     * @param label        get label name.
     * @param defaultValue value returned when label is not stored.
     * @return string.
     */
    public static String getValueFromDefaultPreference(Context context, String label, String defaultValue) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(label, defaultValue);
    }

    /**
     * set userdetails in master preference.
     *
     * @param context get context.
     * @param label   get label name.
     * @param value   get value.
     */
    public static void setUserDetails(Context context, String label, String value) {
        // Private file named by PREF_NAME; LocaleHelper keeps the device country and time zone
        // here.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(label, value);
        editor.apply();
    }

    /**
     * get User details from master preference.
     *
     * @param context get context.
     * @param label   get label name.
     * @return string.
     */
    public static String getUserDetails(Context context, String label) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns null when the label was never set, so callers must handle null.
        return pref.getString(label, null);
    }
}
