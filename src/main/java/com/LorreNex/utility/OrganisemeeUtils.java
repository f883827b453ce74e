/*
 * Static helpers shared by the task and shopping screens: they tint priority icons, strike through
 * checked rows, map enum ordinals to and from display strings, and read the user's date and time
 * settings to split dates or build SQL. After login, storeDetails saves the server's settings to
 * OrganisemeePreference and copies the token and user id into the VolleyGlobal singleton. It then
 * empties and refills the SQLite tables through SQLManager and restarts the UI at
 * TaskShareConfirmationActivity. logOutUser undoes the preference and header part. Picker helpers
 * cast their context to AppCompatActivity to reach its fragment manager.
 */
package com.lorrenex.utility;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.graphics.Paint;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.TaskShareConfirmationActivity;
import com.lorrenex.custom.comparators.DescriptionComparator;
import com.lorrenex.custom.comparators.DueDateComparator;
import com.lorrenex.custom.comparators.PriorityComparator;
import com.lorrenex.custom.dialogs.DatePickerFragment;
import com.lorrenex.custom.dialogs.TimePickerFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.ListPojo;
import com.lorrenex.pojo.home.LoginData;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.pojo.home.Settings;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.pojo.home.Shopping_tabs;
import com.lorrenex.pojo.home.Tabs;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.volley.VolleyGlobal;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static methods and no fields; any state these methods read or change lives in
 * OrganisemeePreference, SQLManager, VolleyGlobal or the views passed in.
 */
public class OrganisemeeUtils {

    /**
     * Tint the priority icon according to the priority option
     *
     * @param context        Activity context
     * @param view           ImageView object
     * @param priorityOption priority ordinal; values above high priority are treated as low priority
     */
    public static void setColor(Context context, View view, int priorityOption) {
        ImageView priorityImage = (ImageView) view;
        // Only values above HIGH are clamped, so a negative option still reaches values() below
        // and throws ArrayIndexOutOfBoundsException.
        if (priorityOption > Constants.Priority.HIGH_PRIORITY.ordinal()) {
            priorityOption = Constants.Priority.LOW_PRIORITY.ordinal();
        }

        if (Constants.Priority.values()[priorityOption] == Constants.Priority.LOW_PRIORITY) {
            priorityImage.setColorFilter(Utils.getColor(context, R.color.star_grey_new));
        } else if (Constants.Priority.values()[priorityOption] == Constants.Priority.MEDIUM_PRIORITY) {
            priorityImage.setColorFilter(Utils.getColor(context, R.color.yellow));
        } else if (Constants.Priority.values()[priorityOption] == Constants.Priority.HIGH_PRIORITY) {
            priorityImage.setColorFilter(Utils.getColor(context, R.color.orange));
        }
    }

    /**
     * Cycles a priority one step, LOW to MEDIUM to HIGH and back to LOW, tinting the icon for the
     * new level and returning its ordinal for the caller to store. For example, passing MEDIUM's
     * ordinal tints orange and returns HIGH's ordinal. There is no clamping here, so any ordinal
     * outside values() throws.
     */
    public static int changeColor(Context context, View view, int priorityOption) {
        ImageView priorityImage = (ImageView) view;
        if (Constants.Priority.values()[priorityOption] == Constants.Priority.LOW_PRIORITY) {
            priorityImage.setColorFilter(Utils.getColor(context, R.color.yellow));
            return Constants.Priority.MEDIUM_PRIORITY.ordinal();
        } else if (Constants.Priority.values()[priorityOption] == Constants.Priority.MEDIUM_PRIORITY) {
            priorityImage.setColorFilter(Utils.getColor(context, R.color.orange));
            return Constants.Priority.HIGH_PRIORITY.ordinal();
        } else if (Constants.Priority.values()[priorityOption] == Constants.Priority.HIGH_PRIORITY) {
            // The low tint set on wrap-around is imgGrey, not the star_grey_new that setColor uses
            // for low.
            priorityImage.setColorFilter(Utils.getColor(context, R.color.imgGrey));
            return Constants.Priority.LOW_PRIORITY.ordinal();
        }
        // Reached only if the ordinal names a Priority constant other than the three above; the
        // icon is left untinted and the value is returned unchanged.
        return priorityOption;
    }

    /**
     * Plain positional lookup; a position outside the list throws IndexOutOfBoundsException, as
     * does the shopping variant below.
     */
    public static TabsDetail getTaskListDetail(int position, List<TabsDetail> mTabsDetail) {

        return mTabsDetail.get(position);
    }

    public static ShoppingListPojo getShopListDetail(int position, List<ShoppingListPojo> mShopList) {
        return mShopList.get(position);
    }

    /**
     * Maps a TaskType ordinal to its localized label and returns null if the constant is none of
     * the four handled. An out-of-range ordinal throws.
     */
    public static String getTask(Context context, int selectedOption) {
        if (Constants.TaskType.values()[selectedOption] == Constants.TaskType.GENERAL) {
            return context.getString(R.string.general);
        } else if (Constants.TaskType.values()[selectedOption] == Constants.TaskType.SHOPPING) {
            return context.getString(R.string.shopping);
        } else if (Constants.TaskType.values()[selectedOption] == Constants.TaskType.PRIVATE) {
            return context.getString(R.string.private_string);
        } else if (Constants.TaskType.values()[selectedOption] == Constants.TaskType.WORK) {
            return context.getString(R.string.work);
        }
        return null;
    }

    /**
     * Inverse of getTask: the label is compared against the current locale's strings, so a label
     * saved under another language matches nothing. Any unmatched label falls back to GENERAL's
     * ordinal, and a null label throws NullPointerException.
     */
    public static int getTaskId(Context context, String selected_task) {
        Constants.TaskType taskType = Constants.TaskType.GENERAL;
        if (selected_task.equals(context.getString(R.string.general))) {
            taskType = Constants.TaskType.GENERAL;
        } else if (selected_task.equals(context.getString(R.string.shopping))) {
            taskType = Constants.TaskType.SHOPPING;
        } else if (selected_task.equals(context.getString(R.string.private_string))) {
            taskType = Constants.TaskType.PRIVATE;
        } else if (selected_task.equals(context.getString(R.string.work))) {
            taskType = Constants.TaskType.WORK;
        }
        return taskType.ordinal();
    }

    public static void changeTextColor(Context context, View view, View checkboxView) {
        TextView text = (TextView) view;
        CheckBox checkBox = (CheckBox) checkboxView;
        if (checkBox.isChecked()) {
            // OR-ing the flag in, and AND-ing its complement out below, toggles only
            // strike-through and keeps every other paint flag the view already has.
            text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            text.setTextColor(Utils.getColor(context, R.color.light_strike_black));
        } else {
            text.setPaintFlags(text.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            text.setTextColor(Utils.getColor(context, R.color.light_black));
        }
    }


    /**
     * Drives the checkbox from a stored value instead of reading it: any non-blank value, even
     * "0", counts as checked, while empty or whitespace-only means unchecked. A null value throws
     * on trim().
     */
    public static void changeTextColorOnValue(Context context, View view, View checkBoxView, String value) {
        TextView text = (TextView) view;
        CheckBox checkBox = (CheckBox) checkBoxView;
        boolean checked;
        if (value.trim().length() == 0) {
            checked = false;
            text.setPaintFlags(text.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            text.setTextColor(Utils.getColor(context, R.color.light_black));
        } else {
            checked = true;
            text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            text.setTextColor(Utils.getColor(context, R.color.light_strike_black));
        }
        checkBox.setChecked(checked);
    }

    /**
     * Same value rule as changeTextColorOnValue, but for editable shopping rows: a checked item is
     * also disabled so its crossed-out text cannot be edited until it is unchecked.
     */
    public static void checkShoppingItem(Context context, View view, View checkboxView, String value) {
        EditText text = (EditText) view;
        CheckBox checkBox = (CheckBox) checkboxView;
        if (value.trim().length() == 0) {
            text.setPaintFlags(text.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            text.setTextColor(Utils.getColor(context, R.color.light_black));
            checkBox.setChecked(false);
            text.setEnabled(true);
        } else {
            text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            text.setTextColor(Utils.getColor(context, R.color.light_strike_black));
            checkBox.setChecked(true);
            text.setEnabled(false);
        }
    }

    /**
     * Reads the checkbox's current state rather than a value, so it is the handler to call after
     * the user taps the box. It applies the same strike, colour and enabled rules as
     * checkShoppingItem.
     */
    public static void changeShoppingItemTextColor(Context context, View view, View checkboxView) {
        TextView text = (TextView) view;
        CheckBox checkBox = (CheckBox) checkboxView;
        boolean enabled;
        if (checkBox.isChecked()) {

            enabled = false;
            text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            text.setTextColor(Utils.getColor(context, R.color.light_strike_black));
        } else {
            enabled = true;
            text.setPaintFlags(text.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            text.setTextColor(Utils.getColor(context, R.color.light_black));
        }
        text.setEnabled(enabled);
    }

    /**
     * Flattens a 2D array of any element type row by row. For example {{a,b},{c}} gives [a,b,c].
     */
    public static <T> ObservableArrayList<T> twoDArrayToList(T[][] input) {
        // ObservableArrayList is returned so a data-bound view can observe later changes; an empty
        // row adds nothing and an empty outer array gives an empty list.
        ObservableArrayList<T> result = new ObservableArrayList<>();
        for (T[] anInput : input) {
            result.addAll(Arrays.asList(anInput));
        }
        return result;
    }

    /**
     * Marks the user unregistered, drops the stored API key, and strips access token, user id and
     * API key from the shared Volley headers. Requests sent after this carry none of them.
     */
    public static void logOutUser(Context context) {
        OrganisemeePreference.setUserDetails(context, "is_registered", "false");
        OrganisemeePreference.setValueInDefaultPreference(context, "X-API-KEY", null);
        VolleyGlobal instance = VolleyGlobal.getInstance(context);
        instance.removeAccessTokenFromHeader();
        instance.removeUserIdFromHeader();
        instance.removeApiKeyFromHeader();

    }

    public static List<ListPojo> readFromCSVFile(Context context, int resourceId) {


        // The raw resource id must exist or openRawResource throws Resources.NotFoundException;
        // parsing into ListPojo rows is left to CSVFile.
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        return new CSVFile(inputStream).read();
    }

    /**
     * Writes the settings first, then stores user id and token both in preferences and on the
     * VolleyGlobal singleton. Requests made after this call therefore send them without rereading
     * preferences.
     */
    public static void setUserDetails(Context context, LoginData userSettings) {
        storeSettingsData(context, userSettings.settings);
        OrganisemeePreference.setUserDetails(context, "user_id", userSettings.userId);
        OrganisemeePreference.setUserDetails(context, "accesstoken", userSettings.accesstoken);
        VolleyGlobal instance = VolleyGlobal.getInstance(context);
        instance.setAccessToken(userSettings.accesstoken);
        instance.setUserId(userSettings.userId);
        OrganisemeePreference.setUserDetails(context, "lastUpdateTimeSync", userSettings.lastUpdateTime);

    }

    /**
     * Copies each server setting into its own preference key; the key strings here are the ones
     * other code must read back, for example settingsDateFormat used by the date helpers below.
     */
    public static void storeSettingsData(Context context, Settings settings) {
        OrganisemeePreference.setUserDetails(context, "first_name", settings.firstName);
        OrganisemeePreference.setUserDetails(context, "last_name", settings.lastName);
        OrganisemeePreference.setUserDetails(context, "settingsMaxContactsList",
                settings.settingsMaxContactsList);
        OrganisemeePreference.setUserDetails(context, "settingsMaxTaskList",
                settings.settingsMaxTaskList);
        OrganisemeePreference.setUserDetails(context, "settingsLanguage",
                settings.settingsLanguage);
        OrganisemeePreference.setUserDetails(context, "settingsTimeZone",
                settings.settingsTimeZone);
        OrganisemeePreference.setUserDetails(context, "settingsTimeFormat",
                settings.settingsTimeFormat);
        OrganisemeePreference.setUserDetails(context, "settingsDisplayPriority",
                settings.settingsDisplayPriority);
        OrganisemeePreference.setUserDetails(context, "settingsDateFormat", settings.settingsDateFormat);
        OrganisemeePreference.setUserDetails(context, "userProfileAvatarURL", settings.userProfileAvatarURL);
        OrganisemeePreference.setUserDetails(context, "donowTabs", settings.donowTabs);
        OrganisemeePreference.setUserDetails(context, "donowTabsAll", settings.donowTabsAll);
        OrganisemeePreference.setUserDetails(context, "settingsDisplayDueDate",
                settings.settingsDisplayDueDate);
        OrganisemeePreference.setUserDetails(context, "isStartPage",
                settings.settingsStartPage);
        OrganisemeePreference.setUserDetails(context, "settingsFontSize",
                settings.settingsFontSize);
        OrganisemeePreference.setUserDetails(context, "settingsAccountVersion",
                settings.settingsAccountVersion);
        OrganisemeePreference.setUserDetails(context, "settingsCountry", settings.settingsCountry);
        OrganisemeePreference.setUserDetails(context, "due_dates", settings.dueDates);
        OrganisemeePreference.setUserDetails(context, "user_email", settings.email);
        OrganisemeePreference.setUserDetails(context, "shoppingHideOptions", settings.userSettingsShopping);
        OrganisemeePreference.setUserDetails(context, "settingsCollaborateOthers",
                settings.settingsCollaborateOthers);
        OrganisemeePreference.setUserDetails(context, "settingsAccessShopping",
                settings.settingsAccessShopping);


    }

    static public void storeDetails(Context context, LoginPojo loginPojo) {
        OrganisemeePreference.setUserDetails(context, "is_registered", "true");
        // This isStartPage value is written again from settings.settingsStartPage by
        // storeSettingsData inside setUserDetails on the next line.
        OrganisemeePreference.setUserDetails(context, "isStartPage", loginPojo.restOut.istartpage);
        setUserDetails(context, loginPojo.restOut);
        List<Items> inbox = loginPojo.restOut.inbox;
        List<Tabs> tabs;
        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        // The local database is wiped before inserting, so after login it holds only what this
        // response contains, with no merge with earlier rows.
        sqlManager.clearAllTables();
        sqlManager.insertTasks(inbox, "tb_inbox");
        sqlManager.insertTabs(loginPojo.restOut.all_tabs, "tb_tabs");

        tabs = loginPojo.restOut.tabs;
        sqlManager.insertCategoryTabsAndTasks(tabs);
        for (Tabs tab : tabs) {
            // Shared-user entries are stamped with their enclosing tab's id before insert so each
            // row in the shared table points back to its tab.
            if (tab.sharedUser != null && tab.sharedUser.size() > 0) {
                for (SharedTabPojo sharedUser : tab.sharedUser) {
                    sharedUser.tabId = tab.id;
                    sqlManager.insertSharedTab(sharedUser);
                }
            }
        }
        // Store the reminder channel id of the first task that has exactly one reminder
        for (Tabs tab : tabs) {
            // The flag lets the outer loop stop as soon as the inner loop has stored a channel id;
            // tasks with zero or several reminders are skipped.
            boolean isReminderIdStored = false;
            for (Items item : tab.items) {
                if (item.reminder != null && item.reminder.size() == 1) {
                    isReminderIdStored = true;
                    OrganisemeePreference.setUserDetails(context, "reminderChannelId", item.reminder.get(0).reminderChannelId);
                    break;
                }
            }
            if (isReminderIdStored) {
                break;
            }
        }
        sqlManager.insertRequests(loginPojo.restOut.requests);

        /*****
         * Shopping puller data
         ******/

        sqlManager.insertShoppingTabsAndArticles(loginPojo.restOut.shopping);
        // Shopping lists get the same treatment as task tabs: each shared user is tagged with its
        // list's shoppingListId before being inserted.
        for (Shopping_tabs shoppingTab : loginPojo.restOut.shopping.shopping_tabs) {
            if (shoppingTab.sharedUser != null && shoppingTab.sharedUser.size() > 0) {
                for (SharedShoppingTabPojo sharedShoppingTab : shoppingTab.sharedUser) {
                    sharedShoppingTab.shopListId = shoppingTab.shoppingListId;
                    sqlManager.insertSharedShoppingTab(sharedShoppingTab);
                }
            }
        }
        // The database is closed before navigating away. NEW_TASK lets a non-activity context
        // start the activity, and CLEAR_TASK drops the existing back stack so the user cannot
        // return to the login screens.
        sqlManager.closeDatabase();
        Intent intent = new Intent(context, TaskShareConfirmationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the format value matching the stored dot or slash setting, or null when the setting
     * is neither; a missing setting makes equals throw if getUserDetails returns null.
     */
    public static String selectedDateFormat(Context context) {
        String dateFormat = null;
        String settingsDateFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        if (settingsDateFormat.equals(Constants.DATE_DOT_FORMAT)) {
            dateFormat = Constants.DATE_DOT_FORMAT_VALUE;
        } else if (settingsDateFormat.equals(Constants.DATE_SLASH_FORMAT)) {
            dateFormat = Constants.DATE_SLASH_FORMAT_VALUE;
        }
        return dateFormat;
    }

    public static String[] splitDateBasedOnFormat(Context context, String date) {
        String dateFormat = null;
        String settingsDateFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        if (settingsDateFormat.equals(Constants.DATE_DOT_FORMAT)) {
            // split takes a regular expression, so the dot must be escaped; an unescaped "." would
            // match every character and leave an empty array.
            dateFormat = "\\.";
        } else if (settingsDateFormat.equals(Constants.DATE_SLASH_FORMAT)) {
            dateFormat = "/";
        } else {
            // Callers get null rather than an unsplit date when the stored format is neither dot
            // nor slash.
            return null;
        }
        return date.split(dateFormat);
    }

    public static String selectedTimeFormat(Context context) {
        return OrganisemeePreference.getUserDetails(context, "settingsTimeFormat");
    }

    /**
     * Defaults to the slash placeholder; only a dot setting, matched here without regard to case,
     * switches to the dot placeholder.
     */
    public static String getZeroDate(Context context) {
        String zeroDate = Constants.SLASH_DOT_DATE;
        String settingsDateFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        if (settingsDateFormat.equalsIgnoreCase(Constants.DATE_DOT_FORMAT)) {
            zeroDate = Constants.ZERO_DOT_DATE;
        }
        return zeroDate;
    }

    /**
     * SQL that rebuilds the stored dueDate as year-month-day, the layout of SQLite date(), so due
     * dates compare in date order.
     */
    public static String dueDateKey(Context context) {
        // For the dot setting, characters 1-2 are taken as the month and 4-5 as the day. For any
        // other setting it is the reverse, so "DD?MM?YYYY" becomes "YYYY-MM-DD" and text
        // comparison in SQL matches date order. Both forms expect a fixed-width, 10-character
        // stored date.
        if (OrganisemeePreference.getUserDetails(context, "settingsDateFormat").equals(Constants.DATE_DOT_FORMAT))
            return "(substr(dueDate,7,4) || '-' || substr(dueDate,1,2) || '-' || substr(dueDate,4,2))";
        return "(substr(dueDate,7,4) || '-' || substr(dueDate,4,2) || '-' || substr(dueDate,1,2))";
    }

    public static String getFormattedDate(Context context) {
        // A strftime-style pattern for the slash layout, replaced by the dot pattern only when the
        // dot setting is stored.
        String dateFormat = "%d/%m/%Y";

        String settingsDateFormat = OrganisemeePreference.getUserDetails(context, "settingsDateFormat");
        if (settingsDateFormat.equals(Constants.DATE_DOT_FORMAT)) {
            dateFormat = Constants.FORMAT_DOT_DATE;
        }
        return dateFormat;
    }

    /**
     * Reorders itemsList in place. Description and priority sorts use their comparator directly or
     * reversed for any order other than ASCENDING. Due-date sorting is handled separately so
     * undated items stay last in both directions. An unknown sortBy leaves the list untouched.
     */
    public static void sortList(int sortBy, int order, List<ItemsAndContact> itemsList, Context context) {
        Comparator comparator = null;
        if (sortBy == Constants.SortBy.TASK_DESCRIPTION.ordinal()) {
            if (order == Constants.OrderBy.ASCENDING.ordinal()) {
                comparator = new DescriptionComparator();
            } else {
                comparator = Collections.reverseOrder(new DescriptionComparator());
            }
        } else if (sortBy == Constants.SortBy.DUE_DATE.ordinal()) {
            try {
                List<ItemsAndContact> listDueNullDate = new ArrayList<>();
                List<ItemsAndContact> listDueDate = new ArrayList<>();

                for (ItemsAndContact itemsAndContact : itemsList) {
                    // A null dueDate throws here; the catch below then returns before itemsList is
                    // cleared, so the list keeps its old order.
                    if (!itemsAndContact.dueDate.isEmpty()) {
                        listDueDate.add(itemsAndContact);
                    } else {
                        listDueNullDate.add(itemsAndContact);
                    }

                }
                if (order == Constants.OrderBy.ASCENDING.ordinal()) {
                    comparator = new DueDateComparator(context);
                } else {
                    comparator = Collections.reverseOrder(new DueDateComparator(context));
                }
                // Only dated items are sorted; reverseOrder flips the comparator for descending,
                // so the newest dates come first while undated items still follow.
                Collections.sort(listDueDate, comparator);

                // Items without a due date always go after the dated ones
                itemsList.clear();
                itemsList.addAll(listDueDate);
                itemsList.addAll(listDueNullDate);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (sortBy == Constants.SortBy.PRIORITY.ordinal()) {
            if (order == Constants.OrderBy.ASCENDING.ordinal()) {
                comparator = new PriorityComparator();
            } else {
                comparator = Collections.reverseOrder(new PriorityComparator());
            }

        }
        if (comparator == null) {
            return;
        }
        // Sorted apart and put back, so an observed list tells its views (ArrayList.sort does not).
        List<ItemsAndContact> sorted = new ArrayList<>(itemsList);
        Collections.sort(sorted, comparator);
        itemsList.clear();
        itemsList.addAll(sorted);


    }


    /**
     * The context must be an AppCompatActivity or the cast below throws ClassCastException. All
     * listeners and the current due date are passed straight to the fragment, which builds and
     * handles the dialog.
     */
    public static void showInitialDatePicker(Context context, int year, int month, int day,
                                             DialogInterface.OnClickListener positiveClick,
                                             DialogInterface.OnClickListener negativeClick,
                                             DialogInterface.OnClickListener neutralClick,
                                             DatePickerDialog.OnDateSetListener pickedListener,
                                             String taskDueDate) {

        DatePickerFragment datePickerFrag = new DatePickerFragment();
        datePickerFrag.initializeValues(year, month, day,
                positiveClick,
                negativeClick,
                neutralClick,
                pickedListener,
                taskDueDate,
                context);

        datePickerFrag.show(((AppCompatActivity) context).getSupportFragmentManager(), "datePicker");
    }

    public static void updateTasks(ContentValues values, String whereArg, Context context, String tableName) {
        // Every update also stamps lastUpdateTime with the current GMT timestamp, and this put
        // changes the caller's ContentValues.
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        SQLManager sqlManager = SQLManager.getInstance(context);
        sqlManager.openDatabase();
        // whereArg is matched only against taskId, so a single call updates the row or rows with
        // that task id in tableName.
        sqlManager.updateTableTasks(values, "taskId=?", whereArg, tableName);
        sqlManager.closeDatabase();


    }


    public static void showTimePicker(Context context, String time,
                                      TimePickerDialog.OnTimeSetListener timeSet,
                                      DialogInterface.OnClickListener negativeClick,
                                      DialogInterface.OnClickListener neutralClick) {
        // With a null time the picker opens at 00:00.
        int hour = 0;
        int minutes = 0;
        if (time != null) {
            // Takes the hour before ":" and the minutes before the first space. For example,
            // "09:30 PM" gives hour 9 and minutes 30, and the text after the space is dropped. A
            // string without ":" throws ArrayIndexOutOfBoundsException, and non-numeric parts
            // throw NumberFormatException.
            String[] timeSplitter = time.split(":");
            hour = Integer.parseInt(timeSplitter[0]);
            String[] minutesSplitter = timeSplitter[1].split(" ");
            minutes = Integer.parseInt(minutesSplitter[0]);
        }

        TimePickerFragment timePickerFragment = new TimePickerFragment(timeSet, hour,
                minutes, negativeClick, neutralClick);
        timePickerFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "timePicker");

    }

    public static void sendProposalListBroadCast(Context context) {
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // for the "ChangeProposalData" action are notified.
        Intent accessRequestIntent = new Intent("ChangeProposalData");
        LocalBroadcastManager.getInstance(context).sendBroadcast(accessRequestIntent);
    }

    /**
     * Any ordinal other than DEFAULT's maps to "custom"; getListTypeToInt below is the inverse, so
     * DEFAULT's ordinal gives "default", which maps back to DEFAULT's ordinal.
     */
    public static String getListTypeToString(int listType) {
        String shopListType;
        if (listType == Constants.ShopListType.DEFAULT.ordinal()) {
            shopListType = "default";
        } else {
            shopListType = "custom";
        }
        return shopListType;
    }

    public static int getListTypeToInt(String tabListType) {
        Constants.ShopListType shopListType = Constants.ShopListType.CUSTOM;
        // Matching is exact and case-sensitive: only "default" gives DEFAULT, and anything else,
        // including "Default", gives CUSTOM. A null string throws.
        if (tabListType.equals("default")) {
            shopListType = Constants.ShopListType.DEFAULT;
        }
        return shopListType.ordinal();
    }

    /**
     * True when the stored user id appears in the list with isOwner "1"; an empty list gives
     * false. The stored user_id must be present, since equals is called on it.
     */
    public static boolean getListOwner(Context context, ObservableArrayList<SharedTabPojo> tabPojos) {
        String user_id = OrganisemeePreference.getUserDetails(context, "user_id");
        for (SharedTabPojo sharedUser : tabPojos) {
            if (user_id.equals(sharedUser.contactUserId) && sharedUser.isOwner.equals("1")) {
                return true;
            }
        }
        return false;

    }

    /**
     * Same ownership test as getListOwner, applied to a shopping list's shared users.
     */
    public static boolean getShoppingListOwner(Context context, ObservableArrayList<SharedShoppingTabPojo> tabPojos) {
        String user_id = OrganisemeePreference.getUserDetails(context, "user_id");
        for (SharedShoppingTabPojo sharedUser : tabPojos) {
            if (user_id.equals(sharedUser.contactUserId) && sharedUser.isOwner.equals("1")) {
                return true;
            }
        }
        return false;

    }

    /**
     * Returns the first entry matching the owner test of getListOwner, or null when none matches,
     * so callers must handle null.
     */
    public static SharedTabPojo getListOwnerObj(Context context, ObservableArrayList<SharedTabPojo> tabPojos) {
        String user_id = OrganisemeePreference.getUserDetails(context, "user_id");
        for (SharedTabPojo sharedUser : tabPojos) {
            if (user_id.equals(sharedUser.contactUserId) && sharedUser.isOwner.equals("1")) {
                return sharedUser;
            }
        }
        return null;

    }
}
