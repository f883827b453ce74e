/*
 * Defines and maintains the app's local SQLite database: one shared open helper holds the table
 * and column names, the CREATE TABLE statements and the version-to-version upgrade steps. On a
 * fresh install onCreate runs every CREATE statement. On an existing install onUpgrade starts at
 * the stored version and falls through each later step: version 2 adds the shopping tables and
 * seeds two default shopping lists, and version 3 adds the two sharing tables and extra columns.
 * The seeding step writes through SQLManager on the same database handle that is being upgraded,
 * using the Context held in a static field.
 */
package com.lorrenex.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.LorreNex.R;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class SQLHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version, so each
     * new value needs a matching case appended after the last one in onUpgrade; otherwise existing
     * installs get no schema change.
     */
    public static final int DATABASE_VERSION = 3;
    public static final String DATABASE_NAME = "organisemeedata.db";
    public static final String COMMA_SEP = ",";
    /**
     * Lazily created by getInstance and then reused for the life of the process.
     */
    private static SQLHelper instance;
    /**
     * Written by every constructor call and read later by addDefaultData to load user details,
     * string resources and SQLManager; the last Context passed in is the one in use.
     */
    private static Context context;
    // Table Names
    public static final String TABLE_TABS = "tb_tabs";
    public static final String TABLE_LISTS = "tb_lists";
    public static final String TABLE_TASKS = "tb_tasks";
    public static final String TABLE_INBOX = "tb_inbox";
    public static final String TABLE_REQUESTS = "tb_requests";
    public static final String TABLE_ATTACHMENT = "tb_attachment";
    public static final String TABLE_REMINDER = "tb_reminder";
    public static final String TABLE_MESSAGE = "tb_message";
    public static final String TABLE_SHOP_LIST = "tb_shop_list";
    public static final String TABLE_SHOP_ITEM = "tb_shop_item";
    public static final String TABLE_SHOP_HISTORY = "tb_shop_history";
    public static final String TABLE_SHOP_FAVOURITE = "tb_shop_favourite";
    public static final String TABLE_USER_SETTINGS = "tb_user_settings";
    public static final String TABLE_SHARED_TABS = "tb_shared_tab";
    public static final String TABLE_SHARED_SHOPPING_TAB = "tb_shared_shopping_tab";

    // Columns
    public static final String ID = "id";
    public static final String TAB_NAME = "tabName";
    public static final String TAB_ACTIVE_COLOR = "tabActiveColor";
    public static final String TAB_TYPE = "tabType";
    public static final String E_SHOW_TAB = "eShowTab";
    public static final String TAB_ID = "tabId";
    public static final String TASK_ID = "taskId";
    public static final String LIST_ID = "listId";
    public static final String USER_ID = "userId";
    public static final String TAB_STATUS = "tabStatus";
    public static final String LAST_UPDATE_TIME = "lastUpdateTime";
    public static final String DESCRIPTION = "description";
    public static final String PRIORITY = "priority";
    public static final String DUE_DATE = "dueDate";
    public static final String REMINDER_ID = "reminderId";
    public static final String SENDER_ID = "senderId";
    public static final String RECEIVER_ID = "receiverId";
    public static final String FADE_DATE = "fadeDate";
    public static final String ASSIGNED_ID = "assignedId";
    public static final String STATUS = "status";
    public static final String REFERENCE_ID = "referenceId";
    public static final String NOTE = "note";
    public static final String CREATE_DATE = "createDate";
    public static final String TASK_STATUS = "taskStatus";
    public static final String TASK_EMAIL = "task_email";
    public static final String CONTACT_REQUEST_ID = "contactRequestId";
    public static final String FIRST_NAME = "firstName";
    public static final String LAST_NAME = "lastName";
    public static final String REQUEST_STATUS = "requestStatus";
    public static final String CONTACT_STATUS = "contactStatus";
    public static final String REF_CONTACT_ID = "refContactId";
    public static final String EMAIL = "email";
    public static final String CONTACT_USER_ID = "contactUserId";
    public static final String ATTACHMENT_STATUS = "attachmentStatus";
    public static final String ATTACHMENT_ID = "attachmentId";
    public static final String FILE_ID = "fileId";
    public static final String FILE_NAME = "fileName";
    public static final String FILE_LINK = "fileLink";
    public static final String REMINDER_STATUS = "reminderStatus";
    public static final String REMINDER_TIME1 = "reminderTime1";
    public static final String REMINDER_TIME2 = "reminderTime2";
    public static final String REMINDER_TIME3 = "reminderTime3";
    public static final String REMINDER_CHANNEL_ID = "reminderChannelId";
    public static final String REMINDER_DATE = "reminderDate";
    public static final String REMINDER_CREATE_DATE = "reminderCreateDate";
    public static final String MESSAGE_ID = "messageId";
    public static final String MESSAGE_TEXT = "messageText";
    public static final String MESSAGE_TIME = "messageTime";
    public static final String DUE_DATES = "dueDates";
    public static final String CREATED_BY_USER_ID = "createdByUserId";
    public static final String SETTINGS_ID = "settingsID";
    public static final String PROFILE_ID = "profileId";
    public static final String PROFILE_PICTURE = "profilePicture";
    public static final String GENDER = "gender";
    public static final String LANGUAGE = "language";
    public static final String ACCOUNT = "account";
    public static final String COUNTRY = "country";
    public static final String TIME_ZONE = "timeZone";
    public static final String DATE_FORMAT = "dateFormat";
    public static final String TIME_FORMAT = "timeFormat";
    public static final String MOBILE_START_PAGE = "mobileStartPage";
    public static final String WEB_START_PAGE = "webStartPage";
    public static final String MOBILE_DISPLAY_DUE_DATE = "mobileDisplayDueDate";
    public static final String MOBILE_DISPLAY_PRIORITY = "mobileDisplayPriority";
    public static final String MOBILE_FONT_SIZE = "mobileFontSize";
    public static final String FADE_ON = "fadeOn";
    public static final String SHOW_IN_RECOMMENDATION_LIST = "showInRecommendationList";
    public static final String MAX_CONTACTS = "maxContacts";
    public static final String MAX_TASK_LIST = "maxTaskList";
    public static final String DATE_TIME = "dateTime";
    public static final String IS_SHARED = "isShared";
    public static final String IS_OWNER = "isOwner";

    // Shopping table columns
    public static final String SHOP_LIST_ID = "shoplistId";
    public static final String SHOP_LIST_NAME = "shoplistName";
    public static final String SHOP_LIST_COLOR = "shoplistColor";
    public static final String IS_RECOMMENDATION_LIST = "isRecommendationList";
    public static final String SHOP_LIST_TYPE = "shopListType";
    public static final String SHOP_LIST_STATUS = "shopListStatus";
    public static final String SHOP_LIST_EDIT = "shopListEdit";
    public static final String SHOP_ITEM_STATUS = "shopItemStatus";
    public static final String SHOP_ITEM_ID = "shopItemId";
    public static final String SHOP_ITEM_DESCRIPTION = "shopItemDescription";
    public static final String SHOP_ARTICLE_DESCRIPTION = "shopArticleDescription";
    public static final String SHOP_ARTICLE_CREATE_DATE = "shopArticleCreateDate";
    public static final String SHOP_SHOW_IN_FAVOURITE = "shopShowInFav";
    public static final String SHOP_FREQUENCY = "shopFrequency";
    public static final String SHOP_FAVOURITE_ID = "shopFavId";
    public static final String SHOP_HISTORY_ID = "shophistoryId";
    public static final String SHOP_LIST_ITEM_ID = "shopListItemId";


    /**
     * Task rows are keyed by taskId as an INTEGER PRIMARY KEY, so inserting an existing id
     * conflicts instead of adding a second row.
     */
    private String SQL_CREATE_TABLE_TASKS = "CREATE TABLE IF NOT EXISTS " + TABLE_TASKS + " ("
            + TASK_ID + " INTEGER" +
            " PRIMARY KEY " + COMMA_SEP
            + LIST_ID + " INTEGER" + COMMA_SEP
            + DESCRIPTION + " TEXT" + COMMA_SEP
            + PRIORITY + " TEXT" + COMMA_SEP
            + DUE_DATE + " TEXT" + COMMA_SEP
            + REMINDER_ID + " INTEGER" + COMMA_SEP
            + SENDER_ID + " INTEGER" + COMMA_SEP
            + RECEIVER_ID + " INTEGER" + COMMA_SEP
            + FADE_DATE + " TEXT" + COMMA_SEP
            + ASSIGNED_ID + " INTEGER" + COMMA_SEP
            + STATUS + " TEXT" + COMMA_SEP
            + USER_ID + " INTEGER" + COMMA_SEP
            + REFERENCE_ID + " INTEGER" + COMMA_SEP
            + NOTE + " TEXT" + COMMA_SEP
            + CREATE_DATE + " TEXT" + COMMA_SEP
            + TASK_STATUS + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + TASK_EMAIL + " TEXT"
            + ");";

    /**
     * Has the same columns as the lists table below; id has no key constraint, so rows with the
     * same id can coexist unless the writing code prevents it.
     */
    private String SQL_CREATE_TABLE_TAB = "CREATE TABLE IF NOT EXISTS " + TABLE_TABS + " ("
            + ID + " INTEGER" + COMMA_SEP
            + TAB_NAME + " TEXT" + COMMA_SEP
            + TAB_ACTIVE_COLOR + " TEXT" + COMMA_SEP
            + TAB_TYPE + " TEXT" + COMMA_SEP
            + E_SHOW_TAB + " TEXT" + COMMA_SEP
            + TAB_STATUS + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + IS_OWNER + " TEXT" + COMMA_SEP
            + IS_SHARED + " TEXT"
            + ");";

    private String SQL_CREATE_TABLE_LISTS = "CREATE TABLE IF NOT EXISTS " + TABLE_LISTS + " ("
            + ID + " INTEGER" + COMMA_SEP
            + TAB_NAME + " TEXT" + COMMA_SEP
            + TAB_ACTIVE_COLOR + " TEXT" + COMMA_SEP
            + TAB_TYPE + " TEXT" + COMMA_SEP
            + E_SHOW_TAB + " TEXT" + COMMA_SEP
            + TAB_STATUS + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + IS_OWNER + " TEXT" + COMMA_SEP
            + IS_SHARED + " TEXT"
            + ");";

    /**
     * userId is declared TEXT here but INTEGER in the tasks table, so SQLite type affinity stores
     * the same id differently across the two tables.
     */
    private String SQL_CREATE_TABLE_REQUESTS = "CREATE TABLE IF NOT EXISTS " + TABLE_REQUESTS + " ("
            + CONTACT_REQUEST_ID + " INTEGER" + COMMA_SEP
            + FIRST_NAME + " TEXT" + COMMA_SEP
            + LAST_NAME + " TEXT" + COMMA_SEP
            + SENDER_ID + " INTEGER" + COMMA_SEP
            + RECEIVER_ID + " INTEGER" + COMMA_SEP
            + CONTACT_STATUS + " TEXT" + COMMA_SEP
            + USER_ID + " TEXT" + COMMA_SEP
            + REF_CONTACT_ID + " TEXT" + COMMA_SEP
            + REQUEST_STATUS + " INTEGER" + COMMA_SEP
            + EMAIL + " TEXT" + COMMA_SEP
            + CONTACT_USER_ID + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + PROFILE_PICTURE + " TEXT"
            + ");";

    /**
     * Same columns as the tasks table except taskEmail, which only the tasks table gets, both here
     * and in the version 3 upgrade.
     */
    private String SQL_CREATE_TABLE_INBOX = "CREATE TABLE IF NOT EXISTS " + TABLE_INBOX + " ("
            + TASK_ID + " INTEGER" +
            " PRIMARY KEY " + COMMA_SEP
            + LIST_ID + " INTEGER" + COMMA_SEP
            + DESCRIPTION + " TEXT" + COMMA_SEP
            + PRIORITY + " TEXT" + COMMA_SEP
            + DUE_DATE + " TEXT" + COMMA_SEP
            + REMINDER_ID + " INTEGER" + COMMA_SEP
            + SENDER_ID + " INTEGER" + COMMA_SEP
            + RECEIVER_ID + " INTEGER" + COMMA_SEP
            + FADE_DATE + " TEXT" + COMMA_SEP
            + ASSIGNED_ID + " INTEGER" + COMMA_SEP
            + STATUS + " TEXT" + COMMA_SEP
            + USER_ID + " INTEGER" + COMMA_SEP
            + REFERENCE_ID + " INTEGER" + COMMA_SEP
            + NOTE + " TEXT" + COMMA_SEP
            + CREATE_DATE + " TEXT" + COMMA_SEP
            + TASK_STATUS + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT"
            + ");";

    /**
     * The only table whose key is AUTOINCREMENT, so attachmentId is assigned by SQLite when an
     * insert leaves it out.
     */
    private String SQL_CREATE_TABLE_ATTACHMENT = "CREATE TABLE IF NOT EXISTS " + TABLE_ATTACHMENT + " ("
            + ATTACHMENT_ID + " INTEGER" + " PRIMARY KEY AUTOINCREMENT " + COMMA_SEP
            + FILE_ID + " INTEGER" + COMMA_SEP
            + FILE_NAME + " TEXT" + COMMA_SEP
            + FILE_LINK + " TEXT" + COMMA_SEP
            + TASK_ID + " TEXT" + COMMA_SEP
            + USER_ID + " TEXT" + COMMA_SEP
            + ATTACHMENT_STATUS + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT"
            + ");";

    /**
     * Holds up to three reminder time values per row next to the task and user it belongs to.
     */
    private String SQL_CREATE_TABLE_REMINDER = "CREATE TABLE IF NOT EXISTS " + TABLE_REMINDER + " ("
            + REMINDER_ID + " INTEGER" + COMMA_SEP
            + REMINDER_TIME1 + " TEXT" + COMMA_SEP
            + REMINDER_TIME2 + " TEXT" + COMMA_SEP
            + REMINDER_TIME3 + " TEXT" + COMMA_SEP
            + REMINDER_CHANNEL_ID + " TEXT" + COMMA_SEP
            + REMINDER_DATE + " TEXT" + COMMA_SEP
            + TASK_ID + " TEXT" + COMMA_SEP
            + USER_ID + " TEXT" + COMMA_SEP
            + REMINDER_CREATE_DATE + " TEXT" + COMMA_SEP
            + REMINDER_STATUS + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT"
            + ");";

    private String SQL_CREATE_TABLE_MESSAGE = "CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGE + " ("
            + MESSAGE_ID + " INTEGER" + COMMA_SEP
            + USER_ID + " INTEGER" + COMMA_SEP
            + MESSAGE_TEXT + " TEXT" + COMMA_SEP
            + SENDER_ID + " INTEGER" + COMMA_SEP
            + MESSAGE_TIME + " TEXT" + COMMA_SEP
            + TASK_ID + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT"
            + ");";

    /**
     * Already includes isOwner and isShared, so a table created from this string passes the
     * hasColumn checks in updgadeVersion3 and gets no ALTER.
     */
    private String SQL_CREATE_TABLE_SHOP_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_SHOP_LIST + " ("
            + SHOP_LIST_ID + " INTEGER" + COMMA_SEP
            + SHOP_LIST_NAME + " TEXT" + COMMA_SEP
            + SHOP_LIST_COLOR + " TEXT" + COMMA_SEP
            + IS_RECOMMENDATION_LIST + " INTEGER" + COMMA_SEP
            + USER_ID + " TEXT" + COMMA_SEP
            + SHOP_LIST_TYPE + " TEXT" + COMMA_SEP
            + SHOP_LIST_STATUS + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + SHOP_LIST_EDIT + " TEXT" + COMMA_SEP
            + IS_OWNER + " TEXT" + COMMA_SEP
            + IS_SHARED + " TEXT"
            + ");";


    /**
     * Items point at their list through shoplistId and at a favourite entry through shopFavId;
     * neither is declared as a foreign key.
     */
    private String SQL_CREATE_TABLE_SHOP_ITEM = "CREATE TABLE IF NOT EXISTS " + TABLE_SHOP_ITEM + " ("
            + SHOP_ITEM_ID + " INTEGER" + COMMA_SEP
            + SHOP_FAVOURITE_ID + " INTEGER" + COMMA_SEP
            + SHOP_ITEM_DESCRIPTION + " TEXT" + COMMA_SEP
            + USER_ID + " TEXT" + COMMA_SEP
            + SHOP_ARTICLE_CREATE_DATE + " TEXT" + COMMA_SEP
            + SHOP_ITEM_STATUS + " INTEGER" + COMMA_SEP
            + SHOP_LIST_ID + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + FADE_DATE + " TEXT"
            + ");";

    /**
     * Minimal table with only the history id, the favourite id it refers to and an update time.
     */
    private String SQL_CREATE_TABLE_SHOP_HISTORY = "CREATE TABLE IF NOT EXISTS " + TABLE_SHOP_HISTORY + " ("
            + SHOP_HISTORY_ID + " INTEGER" + COMMA_SEP
            + SHOP_FAVOURITE_ID + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT"
            + ");";

    /**
     * Keeps a frequency count and a show-in-favourites flag per article description.
     */
    private String SQL_CREATE_TABLE_SHOP_FAVOURITE = "CREATE TABLE IF NOT EXISTS " + TABLE_SHOP_FAVOURITE + " ("
            + SHOP_FAVOURITE_ID + " INTEGER" + COMMA_SEP
            + SHOP_ARTICLE_DESCRIPTION + " TEXT" + COMMA_SEP
            + SHOP_SHOW_IN_FAVOURITE + " INTEGER" + COMMA_SEP
            + USER_ID + " TEXT" + COMMA_SEP
            + SHOP_ARTICLE_CREATE_DATE + " TEXT" + COMMA_SEP
            + SHOP_ITEM_STATUS + " INTEGER" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + SHOP_FREQUENCY + " INTEGER"
            + ");";

    /**
     * Sharing rows for task tabs: each pairs a tab id with a contact's user id and that contact's
     * display details.
     */
    private String SQL_CREATE_TABLE_SHARED_TABS = "CREATE TABLE IF NOT EXISTS " + TABLE_SHARED_TABS + " ("
            + TAB_ID + " TEXT" + COMMA_SEP
            + CONTACT_USER_ID + " TEXT" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + IS_OWNER + " TEXT" + COMMA_SEP
            + FIRST_NAME + " TEXT" + COMMA_SEP
            + LAST_NAME + " TEXT" + COMMA_SEP
            + EMAIL + " TEXT" + COMMA_SEP
            + PROFILE_PICTURE + " TEXT" + COMMA_SEP
            + STATUS + " TEXT"
            + ");";

    /**
     * Includes isOwner but not isShared; updgadeVersion3 relies on this when it adds isShared
     * without checking first.
     */
    private String SQL_CREATE_TABLE_SHARED_SHOPPING_TABS = "CREATE TABLE IF NOT EXISTS " + TABLE_SHARED_SHOPPING_TAB + " ("
            + SHOP_LIST_ID + " TEXT" + COMMA_SEP
            + CREATED_BY_USER_ID + " TEXT" + COMMA_SEP
            + LAST_UPDATE_TIME + " TEXT" + COMMA_SEP
            + IS_OWNER + " TEXT" + COMMA_SEP
            + FIRST_NAME + " TEXT" + COMMA_SEP
            + LAST_NAME + " TEXT" + COMMA_SEP
            + EMAIL + " TEXT" + COMMA_SEP
            + PROFILE_PICTURE + " TEXT" + COMMA_SEP
            + STATUS + " TEXT"
            + ");";

    /**
     * Passing null as the cursor factory uses the default cursor; the database file is opened
     * lazily by the base class, so onCreate or onUpgrade runs at the first readable or writable
     * access.
     */
    public SQLHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLHelper.context = context;
    }

    /**
     * Synchronized so two threads cannot build two helpers; only the Context from the first call
     * is used, and later arguments are ignored.
     */
    public static synchronized SQLHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SQLHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The order here does not matter because no table declares a reference to another.
        db.execSQL(SQL_CREATE_TABLE_TASKS);
        db.execSQL(SQL_CREATE_TABLE_TAB);
        db.execSQL(SQL_CREATE_TABLE_LISTS);
        db.execSQL(SQL_CREATE_TABLE_REQUESTS);
        db.execSQL(SQL_CREATE_TABLE_INBOX);
        db.execSQL(SQL_CREATE_TABLE_ATTACHMENT);
        db.execSQL(SQL_CREATE_TABLE_REMINDER);
        db.execSQL(SQL_CREATE_TABLE_MESSAGE);
        db.execSQL(SQL_CREATE_TABLE_SHARED_TABS);
        db.execSQL(SQL_CREATE_TABLE_SHARED_SHOPPING_TABS);
        // Passes false so a fresh install gets the shopping tables but no seeded lists; seeding
        // only happens when upgrading from version 1.
        addShoppingTables(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases fall through so that every later upgrade step runs as well
        switch (oldVersion) {
            // Example: oldVersion 1 runs upgradeVersion2 and then updgadeVersion3, while
            // oldVersion 2 runs only updgadeVersion3; any other value matches no case and changes
            // nothing.
            case 1:
                upgradeVersion2(db);
            case 2:
                updgadeVersion3(db);/*adds shared list functionality*/
        }
    }

    /**
     * Adds the sharing tables and the columns they depend on; the CREATE statements use IF NOT
     * EXISTS, so they do nothing when the table is already there.
     */
    private void updgadeVersion3(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE_SHARED_TABS);
        db.execSQL(SQL_CREATE_TABLE_SHARED_SHOPPING_TABS);

        // Unguarded ALTER statements like this one fail if the column already exists, and SQLite's
        // ALTER TABLE ADD COLUMN cannot be made conditional, so these lines expect tables that do
        // not have the column yet.
        db.execSQL("ALTER TABLE " + TABLE_TASKS + " ADD COLUMN " + TASK_EMAIL + " TEXT");

        db.execSQL("ALTER TABLE " + TABLE_TABS + " ADD COLUMN " + IS_OWNER + " TEXT");
        db.execSQL("ALTER TABLE " + TABLE_TABS + " ADD COLUMN " + IS_SHARED + " TEXT");

        db.execSQL("ALTER TABLE " + TABLE_LISTS + " ADD COLUMN " + IS_OWNER + " TEXT");
        db.execSQL("ALTER TABLE " + TABLE_LISTS + " ADD COLUMN " + IS_SHARED + " TEXT");

        db.execSQL("ALTER TABLE " + TABLE_REQUESTS + " ADD COLUMN " + PROFILE_PICTURE + " TEXT");

        // Just created from SQL_CREATE_TABLE_SHARED_SHOPPING_TABS, which already declares isOwner,
        // so this check normally finds the column and skips the ALTER.
        if (!hasColumn(db, TABLE_SHARED_SHOPPING_TAB, IS_OWNER)) {
            db.execSQL("ALTER TABLE " + TABLE_SHARED_SHOPPING_TAB + " ADD COLUMN " + IS_OWNER + " TEXT");
        }
        // That same CREATE string has no isShared column, so this ALTER is the step that adds it.
        db.execSQL("ALTER TABLE " + TABLE_SHARED_SHOPPING_TAB + " ADD COLUMN " + IS_SHARED + " TEXT");

        // On the path from version 1, the shop list table was just created with isOwner and
        // isShared, so both checks skip; on the path from version 2, they add whichever column the
        // existing table lacks.
        if (!hasColumn(db, TABLE_SHOP_LIST, IS_OWNER)) {
            db.execSQL("ALTER TABLE " + TABLE_SHOP_LIST + " ADD COLUMN " + IS_OWNER + " TEXT");
        }
        if (!hasColumn(db, TABLE_SHOP_LIST, IS_SHARED)) {
            db.execSQL("ALTER TABLE " + TABLE_SHOP_LIST + " ADD COLUMN " + IS_SHARED + " TEXT");
        }
    }

    /**
     * Reports whether a table currently has a column by reading the column names of an empty
     * result set instead of querying the schema.
     */
    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // LIMIT 0 returns no rows, but the cursor still carries the table's full column list.
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            // Cursor.getColumnIndex returns -1 when the name is not among the result columns.
            return cursor.getColumnIndex(column) != -1;
        } finally {
            // Closing in finally frees the cursor even when getColumnIndex throws.
            cursor.close();
        }
    }

    private void upgradeVersion2(SQLiteDatabase db) {
        // Passes true so installs that already have data also receive the two default shopping
        // lists.
        addShoppingTables(db, true);
    }

    /**
     * Creates the four shopping tables; the isUpgrade flag decides whether the default lists are
     * inserted as well.
     */
    private void addShoppingTables(SQLiteDatabase db, boolean isUpgrade) {
        db.execSQL(SQL_CREATE_TABLE_SHOP_LIST);
        db.execSQL(SQL_CREATE_TABLE_SHOP_ITEM);
        db.execSQL(SQL_CREATE_TABLE_SHOP_HISTORY);
        db.execSQL(SQL_CREATE_TABLE_SHOP_FAVOURITE);
        // Seeding writes through the db handle received here, which is the database being created
        // or upgraded.
        if (isUpgrade) {
            addDefaultData(db);
        }
    }

    private void addDefaultData(SQLiteDatabase db) {
        // Builds two default shopping lists and hands them to SQLManager to insert within this
        // upgrade.
        List<ShoppingListPojo> shoppingListPojoList = new ArrayList<>(2);
        // The user id is read from stored user details through the static context, so the seeded
        // lists belong to whichever user those details hold at upgrade time.
        String userId =OrganisemeePreference.getUserDetails(context, "user_id");
        // The list id is the current time in milliseconds turned into a string, for example
        // "1700000000000".
        shoppingListPojoList.add(new ShoppingListPojo(String.valueOf(System.currentTimeMillis()), context.getString(R.string.shopping), "#03A9F4", 0,userId, Constants.Status.DEFAULT.ordinal(), Utils.getGMTTimeStamp(), OrganisemeeUtils.getListTypeToInt("default"), "0", "1,","0"));
        // Adds 1 to the timestamp so the second list's id cannot equal the first one's even when
        // both calls read the same millisecond, for example "1700000000001".
        shoppingListPojoList.add(new ShoppingListPojo(String.valueOf(System.currentTimeMillis()+1), context.getString(R.string.proposals), "#03A9F4", 1,userId, Constants.Status.DEFAULT.ordinal(), Utils.getGMTTimeStamp(), OrganisemeeUtils.getListTypeToInt("default"), "1", "1","0"));
        SQLManager sqlManager = SQLManager.getInstance(context);
        // The db argument gives SQLManager the handle already open for the upgrade, so the insert
        // does not need to open the database again while onUpgrade is still running.
        sqlManager.insertShoppingList(shoppingListPojoList, db);
        sqlManager.closeDatabase();
    }
}
