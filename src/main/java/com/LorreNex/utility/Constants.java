/*
 * Collects shared compile-time constants: string keys and labels, preference labels such as the
 * device country and time zone used by LocaleHelper, date and time patterns with their flag
 * values, two SQL join queries, and enums for tasks, navigation, sorting, status and priority.
 * None of it holds state. Changing a value changes what is stored or matched under it.
 */
package com.lorrenex.utility;

/**
 * Constants is used to take constant variable.
 */
public final class Constants {

    public static final String CUSTOM_LIST = "custom";
    public static final String DEFAULT_LIST = "default";
    public static final String DO_NOW = "donow";
    public static final String DUE_DATES = "duedates";
    public static final String LISTS = "lists";
    public static final String PRIORITY = "priorities";
    public static final String PRIORITY_HIGH = "priority_high";
    public static final String PRIORITY_MEDIUM = "priority_medium";
    public static final String PROJECT = "project";
    public static final String ALL = "all";
    public static final String TASK_OBJ = "task_obj";
    public static final String INTRO_TITLE = "title_of_intro";
    public static final String INTRO_CONTENT = "intro_content";
    /**
     * CREATE, UPDATE and DELETE are capitalized, unlike most keys here, so case-sensitive
     * comparisons must use them exactly as written.
     */
    public static final String CREATE = "Create";
    public static final String UPDATE = "Update";
    public static final String DELETE = "Delete";
    public static final String MESSAGE_USER_NAME = "msg_user_name";
    public static final String INBOX = "inbox";
    public static final String IS_GOOGLE_SIGN_IN = "is_google_sign_in";
    public static final String GOOGLE_DETAILS = "google_details";
    public static final String SHOPPING_TABS = "shopping_tabs";
    public static final String LIST_ID = "list_id";
    public static final String OLD = "old";
    public static final String NEW = "new";
    public static final String URL = "url";
    public static final String PROFILE_PICTURES = "profile_pictures";
    /**
     * TRUE and FALSE are strings, so they compare with equals against text, not against boolean
     * values.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String TAB_ID = "tab_id";
    public static final String DEFAULT = "Default";
    public static final String SELF_TASK = "self_task";
    public static final String ASSIGNED_TASK = "assigned_task";
    /**
     * LocaleHelper.onCreate uses these two labels to store the device's display country and UTC
     * offset in the user preference file.
     */
    public static final String DEVICE_DEFAULT_COUNTRY = "device_default_country";
    public static final String DEVICE_DEFAULT_TIME_ZONE = "device_default_time_zone";
    /**
     * Sender and receiver must use the same broadcast name string exactly, including case.
     */
    public static final String HIDE_KEYBOARD_BROADCAST = "HideKeyboardBroadcast";
    public static final String REFRESH_DATA_BROADCAST = "RefreshDataBroadCast";
    public static final String CHANGE_LIST_DATA = "ChangeListData";
    public static final String CHANGE_PROPOSAL_DATA = "ChangeProposalData";
    public static final String CHANGE_NAME_BROADCAST = "ChangeNameBroadCast";
    /**
     * Code that checks results must compare against this same integer.
     */
    public static final int MY_PERMISSION_CODE = 111;

    public static final String THISMONTH = "thismonth";
    public static final String THISWEEK = "thisweek";
    public static final String NEXTWEEK = "nextweek";
    public static final String NEXT14DAYS = "next14days";
    public static final String NEXT10DAYS = "next10days";
    public static final String NEXT7DAYS = "next7days";
    public static final String NEXT3DAYS = "next3days";
    public static final String NEXT2DAYS = "next2days";
    public static final String DUEDATE_3DAYS = "duedate_3days";
    public static final String DUEDATE_2DAYS = "duedate_2days";
    public static final String DUEDATE_TODAYS = "duedate_todays";
    public static final String OVERDUE = "overdue";
    public static final String TODAY = "today";
    public static final String ACCESS_TOKEN = "accesstoken";
    /**
     * The left join keeps every tb_tasks row. When no tb_requests row has a contactRequestId equal
     * to assignedId, the request columns come back null.
     */
    public static final String JOIN_TASK_FILTER = "select * from tb_tasks left join tb_requests on assignedId = contactRequestId";
    /**
     * Works like the task query, but matches tb_inbox.assignedId against refContactId, so inbox
     * rows without a matching request are still returned.
     */
    public static final String JOIN_INBOX_FILTER = "select * from tb_inbox left join tb_requests on assignedId = refContactId";
    public static final String DATA = "data";
    public static final String REQUEST_TYPE = "requestType";
    public static final String TASK_TYPE = "task_type";
    public static final String PRIORITY_ID = "priority_id";
    public static final String TABLE_NAME = "tableName";
    public static final String USER_ID = "userId";

    /**
     * These placeholder dates follow the two-two-four digit layout of the dot and slash patterns.
     */
    public static final String ZERO_DOT_DATE = "00.00.0000";
    public static final String SLASH_DOT_DATE = "00/00/0000";
    /**
     * These use %-style specifiers, while the *_FORMAT_VALUE patterns use letter-style fields, so
     * the two groups can't be swapped.
     */
    public static final String FORMAT_DOT_DATE = "%m.%d.%Y";
    public static final String FORMAT_SLASH_DATE = "%m/%d/%Y";
    public static final String LBL_X_API_KEY = "X-API-KEY";
    /**
     * Flag values are strings, not ints. DATE_DOT_FORMAT and TIME_24_FORMAT share "1", and their
     * counterparts share "0", so a flag on its own can't tell a date setting from a time setting.
     */
    public static final String DATE_DOT_FORMAT = "1";
    public static final String DATE_SLASH_FORMAT = "0";
    public static final String TIME_24_FORMAT = "1";
    public static final String TIME_AM_PM_FORMAT = "0";
    /**
     * The dot pattern puts the month first and the slash pattern puts the day first. For example,
     * month 3, day 4 prints as 03.04 with dots but 04/03 with slashes.
     */
    public static final String DATE_DOT_FORMAT_VALUE = "MM.dd.yyyy";
    public static final String DATE_SLASH_FORMAT_VALUE = "dd/MM/yyyy";
    public static final String TIME_24_FORMAT_VALUE = "HH:mm";
    public static final String TIME_AM_PM_FORMAT_VALUE = "hh:mm a";
    /**
     * Fields run from largest to smallest at fixed widths, so strings in this format sort as text
     * in time order.
     */
    public static final String REMINDER_CREATE_FORMAT_VALUE = "yyyy-MM-dd HH:mm:ss";
    /**
     * EEE and MMM produce weekday and month names as text, so the output depends on the locale
     * used to format it.
     */
    public static final String REMINDER_DOT_FORMAT_VALUE = "EEE.dd.MMM HH:mm";
    public static final String REMINDER_AM_PM_DOT_FORMAT_VALUE = "EEE.dd.MMM hh:mm";
    public static final String REMINDER_SLASH_FORMAT_VALUE = "EEE/dd/MMM HH:mm";
    public static final String REMINDER_AM_PM_SLASH_FORMAT_VALUE = "EEE/dd/MMM hh:mm";
    /**
     * This flag is an int, unlike the string flags around it.
     */
    public static final int IS_RECOMMENDATION_LIST = 1;

    /**
     * These status codes are strings. "1" also appears in several unrelated constants below, so
     * compare each code only within its own field.
     */
    public static final String ACCEPTED = "2";
    public static final String REJECTED = "3";
    public static final String SHOW_IN_RECOMMENDATION = "0";
    public static final String NOT_SHOW_IN_RECOMMENDATION = "1";
    public static final String SHOP_LIST_EDIT = "0";
    public static final String SHOP_LIST_CANNOT_EDIT = "1";
    public static final String NOT_YET_ACCEPTED = "1";

    /**
     * An enum's ordinal() follows declaration order. If an ordinal or name is stored or sent
     * anywhere, reordering or renaming constants changes what is read back.
     */
    public enum CONTACT_REQUEST_TYPE {
        REQUEST_REJECT,
        REQUEST_ACCEPT,
        DELETE_CONTACT
    }

    public enum TaskType {
        GENERAL,
        SHOPPING,
        PRIVATE,
        WORK
    }

    /**
     * The eleven entries have ordinals 0 to 10 in declaration order. Inserting an entry shifts the
     * ordinal of every later one.
     */
    public enum NavigationItem {
        DO_NOW,
        LISTS_PROJECTS,
        PRIORITY,
        DUE_DATE,
        INBOX,
        SHARED_BY_ME,
        CONTACTS,
        SHOPPING_LISTS,
        PROFILE,
        SETTINGS,
        LOGOUT
    }

    public enum ListType {
        STAR,
        MENU
    }

    public enum ErrorCode {
        ZERO,
        ONE
    }

    public enum SortBy {
        TASK_DESCRIPTION,
        DUE_DATE,
        PRIORITY
    }

    public enum OrderBy {
        ASCENDING,
        DESCENDING
    }

    /**
     * Status.DEFAULT and ShopListType.DEFAULT are separate constants, so each must be qualified by
     * its enum name.
     */
    public enum Status {
        DEFAULT,
        CREATED,
        UPDATED,
        DELETED
    }

    public enum ContactStatus {
        OWN_CONTACT,
        ORGANISEMEE_CONTACT
    }

    public enum ShopListType {
        DEFAULT,
        CUSTOM
    }

    /**
     * Constants are declared from low to high, so ordinal and compareTo rise with priority: LOW is
     * 0, MEDIUM is 1 and HIGH is 2.
     */
    public enum Priority {
        LOW_PRIORITY,
        MEDIUM_PRIORITY,
        HIGH_PRIORITY
    }

    /**
     * Constants are declared in order of increasing delay, so a later ordinal means a later time.
     */
    public enum ShopListOptions {
        IMMEDIATELY,
        AFTER_3_HOURS,
        AFTER_6_HOURS,
        TOMORROW
    }

}
