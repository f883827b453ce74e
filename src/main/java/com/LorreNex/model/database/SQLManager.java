package com.lorrenex.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.databinding.ObservableArrayList;
import android.util.Log;

import com.LorreNex.R;
import com.lorrenex.pojo.home.Article;
import com.lorrenex.pojo.home.AttachmentPojo;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.MessagePojo;
import com.lorrenex.pojo.home.ReminderPojo;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedShoppingTabPojo;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.Shopping;
import com.lorrenex.pojo.home.ShoppingFavouriteItem;
import com.lorrenex.pojo.home.ShoppingItemPojo;
import com.lorrenex.pojo.home.ShoppingListPojo;
import com.lorrenex.pojo.home.Shopping_favorite_items;
import com.lorrenex.pojo.home.Shopping_tabs;
import com.lorrenex.pojo.home.Tabs;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Thin data-access layer: it has no cache of its own, so every read goes to the database and
 * returns fresh POJOs the caller may modify.
 */
public class SQLManager {

    /**
     * Created on the first getInstance call and never replaced, so the context given on that first
     * call stays in mContext for the life of the process.
     */
    private static SQLManager instance;
    /**
     * Static and built from the application context, so the helper it wraps is shared by all
     * callers and does not keep a reference to whichever component first called getInstance.
     */
    private static SQLHelper mDatabaseHelper;
    /**
     * Null until openDatabase runs; nearly every method dereferences it without a check, so
     * calling them first ends in a NullPointerException.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Read by getShoppingListTabsDetail to load a localized string and by the shopping inserts to
     * fetch the current user's id from preferences.
     */
    private Context mContext;

    private SQLManager(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two instances; the
     * context argument of later calls is only used if the helper has not been created yet.
     */
    public static synchronized SQLManager getInstance(Context context) {
        if (instance == null) {
            instance = new SQLManager(context);
        }

        if (mDatabaseHelper == null) {
            mDatabaseHelper = SQLHelper.getInstance(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Hands back the existing handle while it is open and asks the helper for a new writable one
     * after closeDatabase, so open and close can be paired repeatedly.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * The field keeps pointing at the closed handle; openDatabase detects that through isOpen and
     * replaces it, so callers must reopen before issuing further queries.
     */
    public synchronized void closeDatabase() {
        if (mDatabase != null && mDatabase.isOpen()) {
            mDatabase.close();
        }
    }

    /**
     * Bulk-stores tasks from a server download into TableName, then stores their attachments and
     * single reminders in separate batches once the tasks are committed.
     */
    public void insertTasks(List<Items> itemPojos, String TableName) {

        // The table name is pasted into the SQL text, so it must be a real table with these
        // seventeen task columns, such as tb_tasks; the column order here fixes the bind indexes 1
        // to 17 used below.
        String INSERT_STATEMENT = "INSERT INTO " + TableName + " (taskId,listId,description,priority,dueDate,reminderId,senderId,receiverId,fadeDate,assignedId,status,userId,referenceId,note,createDate,taskStatus,lastUpdateTime) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
        // Compiled once and reused for every row; clearBindings before each row stops a value from
        // the previous row from leaking into an unset slot.
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        List<AttachmentPojo> finalAttachmentPojos = new ArrayList<>();
        List<ReminderPojo> finalReminderPojos = new ArrayList<>();

        try {
            mDatabase.beginTransaction();
            int sizeLimit = itemPojos.size();
            for (int i = 0; i < sizeLimit; i++) {
                Items item = itemPojos.get(i);
                statement.clearBindings();
                // The id fields are parsed as decimal ints: a value such as "12a", null, or one
                // above Integer.MAX_VALUE throws NumberFormatException, which lands in the catch
                // and rolls back every task row written so far in this batch.
                statement.bindLong(1, Integer.parseInt(item.taskId));
                statement.bindLong(2, Integer.parseInt(item.listId));
                // bindString throws IllegalArgumentException on null, so description, priority,
                // dueDate, fadeDate, assignedId, status, createDate and lastUpdateTime must be
                // non-null for the batch to commit.
                statement.bindString(3, item.description);
                statement.bindString(4, item.priority);
                statement.bindString(5, item.dueDate);
                statement.bindLong(6, Integer.parseInt(item.reminderId));
                statement.bindLong(7, Integer.parseInt(item.senderId));
                statement.bindLong(8, Integer.parseInt(item.receiverId));
                statement.bindString(9, item.fadeDate);
                statement.bindString(10, item.assignedId);
                statement.bindString(11, item.status);
                statement.bindLong(12, Integer.parseInt(item.userId));
                statement.bindLong(13, Integer.parseInt(item.referenceId));
                // note is the one text field given a default, so a task without a note is stored
                // with an empty note; the caller's Items object is changed as well.
                if (item.note == null) {
                    item.note = "";
                }
                statement.bindString(14, item.note);
                statement.bindString(15, item.createDate);
                // The server word becomes the stored status, for example "Update" gives the
                // UPDATED ordinal, while null or an unknown word gives DEFAULT; the value is also
                // written back onto the item.
                item.taskStatus = getOrStatusToInt(item.orStatus);
                statement.bindLong(16, item.taskStatus);
                statement.bindString(17, item.lastUpdateTime);
                statement.execute();

                // Only a reminder list of exactly one element is taken; an empty list or one with
                // two or more reminders stores no reminder for that task.
                if (item.reminder != null && item.reminder.size() == 1) {
                    ReminderPojo reminderPojo = item.reminder.get(0);
                    if (reminderPojo != null) {
                        // Stamps the reminder with its task's ids, because the nested server
                        // reminder carries no taskId or userId of its own in this flow and the
                        // tb_reminder row links to its task through these columns.
                        reminderPojo.taskId = item.taskId;
                        reminderPojo.userId = item.userId;
                        finalReminderPojos.add(reminderPojo);
                    }
                }

                List<AttachmentPojo> attachmentPojos = item.attachment;
                if (attachmentPojos != null) {
                    for (AttachmentPojo attachmentPojo : attachmentPojos) {
                        // Each attachment is stamped with its parent task's ids before being
                        // queued, for the same reason as the reminders above.
                        attachmentPojo.taskId = item.taskId;
                        attachmentPojo.userId = item.userId;
                    }
                    finalAttachmentPojos.addAll(attachmentPojos);
                }
            }
            // The task batch commits here, before the attachment and reminder inserts, so those
            // run in their own transactions and a failure in them cannot undo the stored tasks.
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
            if (finalAttachmentPojos.size() > 0) {
                insertAttachment(finalAttachmentPojos);
            }
            if (finalReminderPojos.size() > 0) {
                insertReminder(finalReminderPojos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached without setTransactionSuccessful having run for this batch, so ending the
            // transaction rolls back the task rows.
            mDatabase.endTransaction();
        } finally {
            // Releases the compiled statement on every path, whether the batch committed or
            // failed.
            statement.close();
        }
    }

    /**
     * Stores attachment rows in one transaction; attachmentId is not written here, while
     * getAttachmentList reads it back from the table.
     */
    public void insertAttachment(List<AttachmentPojo> list) {

        String INSERT_STATEMENT = "INSERT INTO tb_attachment (fileId,fileName,fileLink,taskId,userId,attachmentStatus,lastUpdateTime) VALUES (?,?,?,?,?,?,?);";
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        try {
            mDatabase.beginTransaction();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AttachmentPojo item = list.get(i);
                statement.clearBindings();
                // fileId, fileName, fileLink, taskId and userId must be non-null, since bindString
                // rejects null; only lastUpdateTime is defaulted to an empty string.
                statement.bindString(1, item.fileId);
                statement.bindString(2, item.fileName);
                statement.bindString(3, item.fileLink);
                statement.bindString(4, item.taskId);
                statement.bindString(5, item.userId);
                statement.bindLong(6, item.attachmentStatus);
                if (item.lastUpdateTime == null) {
                    item.lastUpdateTime = "";
                }
                statement.bindString(7, item.lastUpdateTime);
                statement.execute();

            }
            // Marks the batch for commit only after every row executed; any exception skips this
            // line, so the endTransaction in finally rolls back the whole list.
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
            statement.close();
        }
    }

    /**
     * Stores reminder rows in one transaction; every text field, lastUpdateTime included, must be
     * non-null or the whole list rolls back.
     */
    public void insertReminder(List<ReminderPojo> list) {

        String INSERT_STATEMENT = "INSERT INTO tb_reminder (reminderId,reminderTime1,reminderTime2,reminderTime3,reminderChannelId,reminderDate,taskId,userId,reminderCreateDate,reminderStatus,lastUpdateTime) VALUES (?,?,?,?,?,?,?,?,?,?,?);";
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        try {
            mDatabase.beginTransaction();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ReminderPojo item = list.get(i);
                statement.clearBindings();
                statement.bindString(1, item.reminderId);
                statement.bindString(2, item.reminderTime1);
                statement.bindString(3, item.reminderTime2);
                statement.bindString(4, item.reminderTime3);
                statement.bindString(5, item.reminderChannelId);
                statement.bindString(6, item.reminderdate);
                statement.bindString(7, item.taskId);
                statement.bindString(8, item.userId);
                statement.bindString(9, item.reminderCreateDate);
                statement.bindLong(10, item.reminderStatus);
                statement.bindString(11, item.lastUpdateTime);
                statement.execute();

            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
            statement.close();
        }
    }

    /**
     * Stores tab rows into the named table using seven columns only; isOwner and isShared are left
     * to the table's defaults, unlike the overload below.
     */
    public void insertTabs(List<TabsDetail> list, String TableName) {
        String INSERT_STATEMENT = "INSERT INTO " + TableName + " (id,tabName,tabActiveColor,tabType,eShowTab,tabStatus,lastUpdateTime) VALUES (?,?,?,?,?,?,?);";
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        try {
            mDatabase.beginTransaction();
            for (TabsDetail item : list) {
                statement.clearBindings();
                statement.bindString(1, item.id);
                statement.bindString(2, item.tabName);
                statement.bindString(3, item.tabActiveColor);
                statement.bindString(4, item.tabType);
                statement.bindString(5, item.eShowTab);
                // Status comes from the item's orStatus word and is written back onto the item; a
                // missing word stores DEFAULT.
                item.tabStatus = getOrStatusToInt(item.orStatus);
                statement.bindLong(6, item.tabStatus);
                statement.bindString(7, item.lastUpdateTime);
                statement.execute();
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
            statement.close();
        }
    }

    /**
     * Stores list rows into tb_lists including isOwner and isShared, which must be non-null
     * strings like every other bound text field here.
     */
    public void insertTabs(List<TabsDetail> list) {
        String INSERT_STATEMENT = "INSERT INTO tb_lists (id,tabName,tabActiveColor,tabType,eShowTab,tabStatus,lastUpdateTime,isOwner,isShared) VALUES (?,?,?,?,?,?,?,?,?);";
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        try {
            mDatabase.beginTransaction();
            for (TabsDetail item : list) {
                statement.clearBindings();
                statement.bindString(1, item.id);
                statement.bindString(2, item.tabName);
                statement.bindString(3, item.tabActiveColor);
                statement.bindString(4, item.tabType);
                statement.bindString(5, item.eShowTab);
                item.tabStatus = getOrStatusToInt(item.orStatus);
                statement.bindLong(6, item.tabStatus);
                statement.bindString(7, item.lastUpdateTime);
                statement.bindString(8, item.isOwner);
                statement.bindString(9, item.isShared);
                statement.execute();
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
            statement.close();
        }
    }

    /**
     * Splits server category tabs into list rows and their tasks and stores both, lists first and
     * then all tasks of all tabs in a single task batch.
     */
    public void insertCategoryTabsAndTasks(List<Tabs> list) {

        List<TabsDetail> tabsDetails = new ArrayList<>();
        List<Items> tasks = new ArrayList<>();
        Iterator<Tabs> tabsIterator = list.iterator();
        while (tabsIterator.hasNext()) {
            Tabs tab = tabsIterator.next();

            TabsDetail tabsDetail = new TabsDetail();
            tabsDetail.id = tab.id;
            tabsDetail.tabName = tab.tabName;
            tabsDetail.tabActiveColor = tab.tabActiveColor;
            tabsDetail.tabType = tab.tabType;
            tabsDetail.eShowTab = tab.eShowTab;
            tabsDetail.tabStatus = getOrStatusToInt(tab.orStatus);
            tabsDetail.lastUpdateTime = tab.lastUpdateTime;
            tabsDetail.isOwner = tab.isOwner;
            tabsDetail.isShared = tab.isShared;
            tabsDetails.add(tabsDetail);
            // tab.items must not be null: addAll throws on a null collection, and nothing in this
            // method catches it.
            tasks.addAll(tab.items);
        }

        // Empty checks skip compiling and running statements when the download held no tabs or no
        // tasks.
        if (tabsDetails.size() > 0) {
            insertTabs(tabsDetails);
        }
        if (tasks.size() > 0) {
            insertTasks(tasks, "tb_tasks");
        }
    }

    /**
     * Empties tb_requests completely, as a step before storing a fresh set of contacts from the
     * server.
     */
    public void deleteContacts() {
        mDatabase.execSQL("delete from " + "tb_requests");
    }

    /**
     * Stores contact requests in one transaction; requestStatus is derived from the orStatus word
     * as for tasks, and every bound text field must be non-null.
     */
    public void insertRequests(List<Requests> list) {

        String INSERT_STATEMENT = "INSERT INTO tb_requests (contactRequestId,firstName,lastName,senderId,receiverId,contactStatus,userId,refContactId,requestStatus,contactUserId,lastUpdateTime,profilePicture,email) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?);";
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        try {
            mDatabase.beginTransaction();
            for (Requests item : list) {
                statement.clearBindings();
                statement.bindString(1, item.contactRequestId);
                statement.bindString(2, item.firstName);
                statement.bindString(3, item.lastName);
                statement.bindString(4, item.senderId);
                statement.bindString(5, item.receiverId);
                statement.bindString(6, item.contactStatus);
                statement.bindString(7, item.userId);
                statement.bindString(8, item.refContactId);
                item.requestStatus = getOrStatusToInt(item.orStatus);
                statement.bindLong(9, item.requestStatus);
                statement.bindString(10, item.contactUserId);
                statement.bindString(11, item.lastUpdateTime);
                statement.bindString(12, item.profilePicture);
                statement.bindString(13, item.email);
                statement.execute();
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
            statement.close();
        }
    }

    /**
     * Each delete runs as its own statement outside any transaction, so an exception partway
     * leaves the earlier tables already emptied.
     */
    public void clearAllTables() {
        mDatabase.execSQL("delete from " + "tb_requests");
        mDatabase.execSQL("delete from " + "tb_reminder");
        mDatabase.execSQL("delete from " + "tb_attachment");
        mDatabase.execSQL("delete from " + "tb_inbox");
        mDatabase.execSQL("delete from " + "tb_lists");
        mDatabase.execSQL("delete from " + "tb_tabs");
        mDatabase.execSQL("delete from " + "tb_tasks");
        mDatabase.execSQL("delete from " + "tb_shop_list");
        mDatabase.execSQL("delete from " + "tb_shop_item");
        mDatabase.execSQL("delete from " + "tb_shop_favourite");
        mDatabase.execSQL("delete from " + "tb_shop_history");
        mDatabase.execSQL("delete from " + "tb_shared_tab");
        mDatabase.execSQL("delete from " + "tb_shared_shopping_tab");
    }

    /**
     * query is a complete SQL query. Columns are read by position, so it must return tb_tasks
     * columns in table order, with taskStatus sixteenth. A null or non-numeric taskStatus ends the
     * loop; rows read before it are still returned.
     */
    public ObservableArrayList<Items> getDoNowTasks(String query) {

        // Positional reads mean the query decides meaning: a column list in another order would
        // silently fill the wrong fields.
        ObservableArrayList<Items> list = new ObservableArrayList<Items>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Items pojo = new Items();
                    pojo.taskId = cursor.getString(0);
                    pojo.listId = cursor.getString(1);
                    pojo.description = cursor.getString(2);
                    pojo.priority = cursor.getString(3);
                    pojo.dueDate = cursor.getString(4);
                    pojo.reminderId = cursor.getString(5);
                    pojo.senderId = cursor.getString(6);
                    pojo.receiverId = cursor.getString(7);
                    pojo.fadeDate = cursor.getString(8);
                    pojo.assignedId = cursor.getString(9);
                    pojo.status = cursor.getString(10);
                    pojo.userId = cursor.getString(11);
                    pojo.referenceId = cursor.getString(12);
                    pojo.note = cursor.getString(13);
                    pojo.createDate = cursor.getString(14);
                    pojo.taskStatus = Integer.parseInt(cursor.getString(15));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads tab rows by position, so the query must return id, tabName, tabActiveColor, tabType,
     * eShowTab, tabStatus, lastUpdateTime, isOwner and isShared in that order; orStatus is not
     * filled here.
     */
    public ObservableArrayList<TabsDetail> getListTabsDetail(String query) {

        ObservableArrayList<TabsDetail> list = new ObservableArrayList<TabsDetail>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    TabsDetail pojo = new TabsDetail();
                    pojo.id = cursor.getString(0);
                    pojo.tabName = cursor.getString(1);
                    pojo.tabActiveColor = cursor.getString(2);
                    pojo.tabType = cursor.getString(3);
                    pojo.eShowTab = cursor.getString(4);
                    // A null or non-numeric tabStatus throws here, which ends reading; rows read
                    // before it are still returned.
                    pojo.tabStatus = Integer.parseInt(cursor.getString(5));
                    pojo.lastUpdateTime = cursor.getString(6);
                    pojo.isOwner = cursor.getString(7);
                    pojo.isShared = cursor.getString(8);
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads task rows by position in table order and closes the cursor in finally even when
     * parsing fails; unlike getDoNowTasks it also fills orStatus and lastUpdateTime.
     */
    public ObservableArrayList<Items> getTasks(String query) {

        ObservableArrayList<Items> list = new ObservableArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Items pojo = new Items();
                    pojo.taskId = cursor.getString(0);
                    pojo.listId = cursor.getString(1);
                    pojo.description = cursor.getString(2);
                    pojo.priority = cursor.getString(3);
                    pojo.dueDate = cursor.getString(4);
                    pojo.reminderId = cursor.getString(5);
                    pojo.senderId = cursor.getString(6);
                    pojo.receiverId = cursor.getString(7);
                    pojo.fadeDate = cursor.getString(8);
                    pojo.assignedId = cursor.getString(9);
                    pojo.status = cursor.getString(10);
                    pojo.userId = cursor.getString(11);
                    pojo.referenceId = cursor.getString(12);
                    pojo.note = cursor.getString(13);
                    pojo.createDate = cursor.getString(14);
                    // A null or non-numeric status throws and ends the loop, returning only the
                    // rows read so far.
                    pojo.taskStatus = Integer.parseInt(cursor.getString(15));
                    // Turns the stored number back into the server word, for example the UPDATED
                    // ordinal gives "Update" and DEFAULT gives "Default".
                    pojo.orStatus = getStatusToString(pojo.taskStatus);
                    pojo.lastUpdateTime = cursor.getString(16);
                    // tb_inbox has no task_email column.
                    pojo.taskEmail = cursor.getColumnCount() > 17 ? cursor.getString(17) : null;
                    list.add(pojo);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Reads share rows by column name, so the query may return the columns in any order but must
     * include each name read here.
     */
    public ObservableArrayList<SharedTabPojo> getSharedTabs(String query) {

        ObservableArrayList<SharedTabPojo> list = new ObservableArrayList<>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SharedTabPojo pojo = new SharedTabPojo();
                    pojo.tabId = cursor.getString(cursor.getColumnIndex("tabId"));
                    pojo.contactUserId = cursor.getString(cursor.getColumnIndex("contactUserId"));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.isOwner = cursor.getString(cursor.getColumnIndex("isOwner"));
                    pojo.firstName = cursor.getString(cursor.getColumnIndex("firstName"));
                    pojo.lastName = cursor.getString(cursor.getColumnIndex("lastName"));
                    pojo.email = cursor.getString(cursor.getColumnIndex("email"));
                    pojo.profilePicture = cursor.getString(cursor.getColumnIndex("profilePicture"));
                    // The stored status number is turned into its word, so callers see "Create",
                    // "Update", "Delete" or "Default" rather than a number.
                    pojo.orStatus = getStatusToString(cursor.getInt(cursor.getColumnIndex("status")));
                    // Rows with a null isOwner are left out of the result, so only share rows that
                    // carry an owner flag are reported.
                    if (pojo.isOwner != null) {
                        list.add(pojo);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Toggles a task between done and open: a blank fadeDate marks it done with today's date, and
     * a non-blank one clears the date; the new value is returned.
     */
    public String updateTaskCompleted(String taskId, String TABLE_NAME, Context context, String fadeDate, int status) {
        String updateDate = "";
        ContentValues values = new ContentValues();
        // fadeDate must be non-null because of trim. Example: "" leads to today's date in the
        // user's chosen format being stored and returned, while any non-blank text such as " x "
        // leads to "" being stored.
        if (fadeDate.trim().length() > 0)
            updateDate = "";
        else
            updateDate = Utils.getTodaysDate(OrganisemeeUtils.selectedDateFormat(context));

        values.put("fadeDate", updateDate);
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        // Passing the CREATED ordinal leaves taskStatus as it is, so only the fade date and the
        // timestamp change for that call.
        if (status != Constants.Status.CREATED.ordinal())
            values.put("taskStatus", status);
        // Matches by taskId; when no row matches, nothing is written and no error is raised.
        mDatabase.updateWithOnConflict(TABLE_NAME, values, "taskId=?", new String[]{taskId}, SQLiteDatabase.CONFLICT_IGNORE);

        return updateDate;
    }

    /**
     * Writes the new priority, the given status and a fresh timestamp; returns true only when at
     * least one row was updated.
     */
    public boolean updateTaskPriority(String taskId, String priority, String TABLE_NAME, int status) {
        ContentValues values = new ContentValues();

        values.put("priority", priority);
        values.put("taskStatus", status);
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());

        int val = mDatabase.updateWithOnConflict(TABLE_NAME, values, "taskId=?", new String[]{taskId}, SQLiteDatabase.CONFLICT_IGNORE);

        return val > 0;
    }

    /**
     * byRefContactId chooses the lookup column: false matches contactRequestId, true matches
     * refContactId. Only
     * the first matching row is read. The returned contactRequestId is always the argument, even
     * when it was matched as a refContactId. Returns null when nothing matches.
     */
    public Requests getAssignedUserDetail(String contactRequestId, boolean byRefContactId) {

        Requests pojo = null;
        Cursor cursor = null;
        try {
            // The flag only chooses the WHERE column; both queries bind the same argument.
            if (!byRefContactId)
                cursor = mDatabase.rawQuery("select * from tb_requests where contactRequestId =?", new String[]{contactRequestId});
            else
                cursor = mDatabase.rawQuery("select * from tb_requests where refContactId =?", new String[]{contactRequestId});

            // No catch block here, so a query failure reaches the caller, while finally still
            // closes the cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                pojo = new Requests();
                pojo.firstName = cursor.getString(cursor.getColumnIndex("firstName"));
                pojo.lastName = cursor.getString(cursor.getColumnIndex("lastName"));
                pojo.contactRequestId = contactRequestId;
                pojo.senderId = cursor.getString(cursor.getColumnIndex("senderId"));
                pojo.receiverId = cursor.getString(cursor.getColumnIndex("receiverId"));
                pojo.contactStatus = cursor.getString(cursor.getColumnIndex("contactStatus"));
                pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                pojo.refContactId = cursor.getString(cursor.getColumnIndex("refContactId"));
                pojo.requestStatus = cursor.getInt(cursor.getColumnIndex("requestStatus"));
                pojo.orStatus = getStatusToString(pojo.requestStatus);
                pojo.email = cursor.getString(cursor.getColumnIndex("email"));
                pojo.contactUserId = cursor.getString(cursor.getColumnIndex("contactUserId"));
                pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                pojo.profilePicture = cursor.getString(cursor.getColumnIndex("profilePicture"));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return pojo;
    }

    /**
     * Returns every list except those marked DELETED, each with its status word; isOwner and
     * isShared are not read.
     */
    public ObservableArrayList<TabsDetail> getLists() {

        ObservableArrayList<TabsDetail> list = new ObservableArrayList<>();
        try {

            // The ordinal is pasted in as a number, so the filter follows the Constants.Status
            // order.
            String query = "select * from tb_lists where tabStatus != " + Constants.Status.DELETED.ordinal();
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    TabsDetail pojo = new TabsDetail();
                    pojo.id = cursor.getString(cursor.getColumnIndex("id"));
                    pojo.tabName = cursor.getString(cursor.getColumnIndex("tabName"));
                    pojo.tabActiveColor = cursor.getString(cursor.getColumnIndex("tabActiveColor"));
                    pojo.tabType = cursor.getString(cursor.getColumnIndex("tabType"));
                    pojo.eShowTab = cursor.getString(cursor.getColumnIndex("eShowTab"));
                    pojo.tabStatus = cursor.getInt(cursor.getColumnIndex("tabStatus"));
                    pojo.orStatus = getStatusToString(pojo.tabStatus);
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * query is a WHERE clause with exactly one placeholder, which is bound to taskId; returns true
     * when at least one row changed.
     */
    public boolean updateTableTasks(ContentValues values, String query, String taskId, String tableName) {
        int val = mDatabase.updateWithOnConflict(tableName, values, query, new String[]{taskId}, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Looks up a reminder by id and returns the last matching row read, or null when none matches
     * or the query fails.
     */
    public ReminderPojo getReminder(String reminderId) {

        ReminderPojo pojo = null;
        try {
            String query = "select * from tb_reminder where reminderId = ?";
            // String.valueOf on a null id yields the text "null", which is then bound as an
            // ordinary value.
            Cursor cursor = mDatabase.rawQuery(query, new String[]{String.valueOf(reminderId)});
            if (cursor.moveToFirst()) {
                do {
                    // Each pass replaces pojo, so when several rows share the id only the last one
                    // survives.
                    pojo = new ReminderPojo();
                    pojo.reminderId = cursor.getString(cursor.getColumnIndex("reminderId"));
                    pojo.reminderTime1 = cursor.getString(cursor.getColumnIndex("reminderTime1"));
                    pojo.reminderTime2 = cursor.getString(cursor.getColumnIndex("reminderTime2"));
                    pojo.reminderTime3 = cursor.getString(cursor.getColumnIndex("reminderTime3"));
                    pojo.reminderChannelId = cursor.getString(cursor.getColumnIndex("reminderChannelId"));
                    pojo.reminderdate = cursor.getString(cursor.getColumnIndex("reminderDate"));
                    pojo.taskId = cursor.getString(cursor.getColumnIndex("taskId"));
                    pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.reminderCreateDate = cursor.getString(cursor.getColumnIndex("reminderCreateDate"));
                    pojo.reminderStatus = cursor.getInt(cursor.getColumnIndex("reminderStatus"));
                    pojo.orStatus = getStatusToString(pojo.reminderStatus);
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                } while (cursor.moveToNext());
                cursor.close();
                return pojo;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pojo;
    }

    /**
     * query is a WHERE clause with one placeholder for reminderId; returns true when at least one
     * row changed.
     */
    public boolean updateTableReminder(ContentValues values, String query, String reminderId) {
        int val = mDatabase.updateWithOnConflict("tb_reminder", values, query, new String[]{reminderId}, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Inserts one reminder for the given task and user, stamping lastUpdateTime on the caller's
     * pojo as well as in the row.
     */
    public boolean insertNewReminder(ReminderPojo pojo, String taskId, String userId) {
        ContentValues value = new ContentValues();
        value.put("reminderId", pojo.reminderId);
        value.put("reminderTime1", pojo.reminderTime1);
        value.put("reminderTime2", pojo.reminderTime2);
        value.put("reminderTime3", pojo.reminderTime3);
        value.put("reminderChannelId", pojo.reminderChannelId);
        value.put("reminderDate", pojo.reminderdate);
        value.put("taskId", taskId);
        value.put("userId", userId);
        value.put("reminderCreateDate", pojo.reminderCreateDate);
        value.put("reminderStatus", pojo.reminderStatus);
        pojo.lastUpdateTime = Utils.getGMTTimeStamp();
        value.put("lastUpdateTime", pojo.lastUpdateTime);
        // With CONFLICT_IGNORE a clash with an existing row gives -1, so the method returns false
        // instead of throwing.
        long val = mDatabase.insertWithOnConflict("tb_reminder", null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * whereClause must contain one placeholder, bound to taskId; returns the number of reminder
     * rows removed.
     */
    public int removeReminder(String whereClause, String taskId) {
        return mDatabase.delete("tb_reminder", whereClause, new String[]{taskId});

    }

    /**
     * Returns all attachments of a task, including attachmentId; an empty list means none were
     * found or the query failed.
     */
    public List<AttachmentPojo> getAttachmentList(String taskId) {

        List<AttachmentPojo> list = new ArrayList<>();
        try {
            String query = "select * from tb_attachment where taskId = ?";
            Cursor cursor = mDatabase.rawQuery(query, new String[]{String.valueOf(taskId)});
            if (cursor.moveToFirst()) {
                do {
                    AttachmentPojo pojo = new AttachmentPojo();
                    pojo.fileId = cursor.getString(cursor.getColumnIndex("fileId"));
                    pojo.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                    pojo.fileLink = cursor.getString(cursor.getColumnIndex("fileLink"));
                    pojo.taskId = cursor.getString(cursor.getColumnIndex("taskId"));
                    pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.attachmentId = cursor.getString(cursor.getColumnIndex("attachmentId"));
                    pojo.attachmentStatus = cursor.getInt(cursor.getColumnIndex("attachmentStatus"));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Inserts one task row, including the task_email column, and stamps the current GMT time on
     * both the row and the caller's pojo.
     */
    public boolean insertNewTask(Items pojo) {
        ContentValues value = new ContentValues();
        value.put("taskId", pojo.taskId);
        value.put("listId", pojo.listId);
        value.put("description", pojo.description);
        value.put("priority", pojo.priority);
        value.put("dueDate", pojo.dueDate);
        value.put("reminderId", pojo.reminderId);
        value.put("senderId", pojo.senderId);
        value.put("receiverId", pojo.receiverId);
        value.put("fadeDate", pojo.fadeDate);
        value.put("assignedId", pojo.assignedId);
        value.put("status", pojo.status);
        value.put("userId", pojo.userId);
        value.put("referenceId", pojo.referenceId);
        value.put("note", pojo.note);
        value.put("createDate", pojo.createDate);
        value.put("taskStatus", pojo.taskStatus);
        value.put("task_email", pojo.taskEmail);
        pojo.lastUpdateTime = Utils.getGMTTimeStamp();
        value.put("lastUpdateTime", pojo.lastUpdateTime);
        // Returns false when the insert was ignored because of a conflict, leaving the existing
        // row unchanged.
        long val = mDatabase.insertWithOnConflict("tb_tasks", null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Rewrites stored date strings in place by swapping the first two fields and joining them with
     * the new separator; only tb_tasks, tb_inbox and tb_reminder get a rewrite.
     */
    public void updateDateFormat(String tableName, String format) {
        String taskUpdateQueryDueDate = "";
        String taskUpdateQueryfadeDate = "";
        String taskUpdateQueryCreateDate = "";
        String reminderUpdateQuery = "";

        if (format.equals(Constants.DATE_DOT_FORMAT)) {
            if (tableName.equals("tb_tasks") || tableName.equals("tb_inbox")) {
                // substr takes characters 4-5, then 1-2, then 7-10, so a ten-character value
                // "AB/CD/EFGH" becomes "CD.AB.EFGH"; empty values are skipped by the WHERE clause.
                taskUpdateQueryDueDate = "update " + tableName +
                        " set dueDate = (substr(dueDate,4,2) || '.' || substr(dueDate,1,2) || '.' || substr(dueDate,7,4)) where dueDate != ''";
                taskUpdateQueryfadeDate = "update " + tableName +
                        " set fadeDate = (substr(fadeDate,4,2) || '.' || substr(fadeDate,1,2) || '.' || substr(fadeDate,7,4)) where fadeDate != ''";
                taskUpdateQueryCreateDate = "update " + tableName +
                        " set createDate = (substr(createDate,4,2) || '.' || substr(createDate,1,2) || '.' || substr(createDate,7,4)) where createDate != ''";
            } else if (tableName.equals("tb_reminder")) {
                reminderUpdateQuery = "update " + tableName + " set reminderDate = (substr(reminderDate,4,2) || '.' || substr(reminderDate,1,2) || '.' || substr(reminderDate,7,4)) where reminderDate != ''";
            }
        } else if (format.equals(Constants.DATE_SLASH_FORMAT)) {
            if (tableName.equals("tb_tasks") || tableName.equals("tb_inbox")) {
                // Same swap with a slash, so "AB.CD.EFGH" becomes "CD/AB/EFGH"; running either
                // form twice swaps the fields back.
                taskUpdateQueryDueDate = "update " + tableName +
                        " set dueDate = (substr(dueDate,4,2) || '/' || substr(dueDate,1,2) || '/' || substr(dueDate,7,4)) where dueDate != ''";
                taskUpdateQueryfadeDate = "update " + tableName +
                        " set fadeDate = (substr(fadeDate,4,2) || '/' || substr(fadeDate,1,2) || '/' || substr(fadeDate,7,4)) where fadeDate != ''";
                taskUpdateQueryCreateDate = "update " + tableName +
                        " set createDate = (substr(createDate,4,2) || '/' || substr(createDate,1,2) || '/' || substr(createDate,7,4)) where createDate != ''";
            } else if (tableName.equals("tb_reminder")) {
                reminderUpdateQuery = "update " + tableName + " set reminderDate = (substr(reminderDate,4,2) || '/' || substr(reminderDate,1,2) || '/' || substr(reminderDate,7,4)) where reminderDate != ''";
            }
        }
        // The reminder table has a single date column, while the task tables rewrite due, fade and
        // create dates as three separate statements.
        if (tableName.equals("tb_reminder")) {
            mDatabase.execSQL(reminderUpdateQuery);
        } else {
            mDatabase.execSQL(taskUpdateQueryDueDate);
            mDatabase.execSQL(taskUpdateQueryfadeDate);
            mDatabase.execSQL(taskUpdateQueryCreateDate);
        }
    }

    /**
     * Inserts one list row, stamping the current GMT time on the row and the caller's object;
     * returns false if the insert was ignored.
     */
    public boolean insertListData(TabsDetail tabsDetail, String tableName) {
        ContentValues value = new ContentValues();
        value.put("id", tabsDetail.id);
        value.put("tabName", tabsDetail.tabName);
        value.put("tabActiveColor", tabsDetail.tabActiveColor);
        value.put("tabType", tabsDetail.tabType);
        value.put("eShowTab", tabsDetail.eShowTab);
        value.put("tabStatus", tabsDetail.tabStatus);
        value.put("isOwner", tabsDetail.isOwner);
        value.put("isShared", tabsDetail.isShared);

        tabsDetail.lastUpdateTime = Utils.getGMTTimeStamp();
        value.put("lastUpdateTime", tabsDetail.lastUpdateTime);
        long val = mDatabase.insertWithOnConflict(tableName, null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Removes the list row and its tasks in tb_tasks.
     */
    public int removeListData(String listId) {
        // Tasks go first so that no task row outlives its list if the second delete fails; the
        // return value counts only the list rows removed.
        mDatabase.delete("tb_tasks", "listId=?", new String[]{listId});
        return mDatabase.delete("tb_lists", "id=?", new String[]{listId});
    }

    /**
     * query is a WHERE clause with one placeholder bound to listId; the caller's ContentValues
     * decide which columns change.
     */
    public boolean updateListData(String query, String listId, ContentValues value, String tableName) {

        int val = mDatabase.updateWithOnConflict(tableName, value, query, new String[]{listId}, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * query is a WHERE clause with one placeholder bound to taskId; returns the number of rows
     * deleted from tableName.
     */
    public int removeTasksData(String tableName, String query, String taskId) {
        return mDatabase.delete(tableName, query, new String[]{taskId});
    }

    /**
     * Returns contact requests whose contactStatus equals type exactly; orStatus is not filled,
     * and errors reach the caller after the cursor is closed.
     */
    public List<Requests> getRequests(String type) {
        List<Requests> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = mDatabase.rawQuery("select * from tb_requests where contactStatus =?",
                    new String[]{type});
            if (c.moveToFirst()) {
                do {
                    Requests pojo = new Requests();
                    pojo.firstName = c.getString(c.getColumnIndex("firstName"));
                    pojo.lastName = c.getString(c.getColumnIndex("lastName"));
                    pojo.contactRequestId = c.getString(c.getColumnIndex("contactRequestId"));
                    pojo.senderId = c.getString(c.getColumnIndex("senderId"));
                    pojo.receiverId = c.getString(c.getColumnIndex("receiverId"));
                    pojo.contactStatus = c.getString(c.getColumnIndex("contactStatus"));
                    pojo.userId = c.getString(c.getColumnIndex("userId"));
                    pojo.refContactId = c.getString(c.getColumnIndex("refContactId"));
                    pojo.requestStatus = c.getInt(c.getColumnIndex("requestStatus"));
                    pojo.email = c.getString(c.getColumnIndex("email"));
                    pojo.contactUserId = c.getString(c.getColumnIndex("contactUserId"));
                    pojo.lastUpdateTime = c.getString(c.getColumnIndex("lastUpdateTime"));
                    pojo.profilePicture = c.getString(c.getColumnIndex("profilePicture"));
                    list.add(pojo);
                } while (c.moveToNext());
            }

        } finally {
            if (c != null)
                c.close();
        }
        return list;
    }

    /**
     * Same rows and fields as getRequests, returned as an ObservableArrayList so a bound list view
     * can observe it.
     */
    public ObservableArrayList<Requests> getUserList(String type) {
        ObservableArrayList<Requests> list = new ObservableArrayList<Requests>();
        Cursor c = null;
        try {
            c = mDatabase.rawQuery("select * from tb_requests where contactStatus =?",
                    new String[]{type});
            if (c.moveToFirst()) {
                do {
                    Requests pojo = new Requests();
                    pojo.firstName = c.getString(c.getColumnIndex("firstName"));
                    pojo.lastName = c.getString(c.getColumnIndex("lastName"));
                    pojo.contactRequestId = c.getString(c.getColumnIndex("contactRequestId"));
                    pojo.senderId = c.getString(c.getColumnIndex("senderId"));
                    pojo.receiverId = c.getString(c.getColumnIndex("receiverId"));
                    pojo.contactStatus = c.getString(c.getColumnIndex("contactStatus"));
                    pojo.userId = c.getString(c.getColumnIndex("userId"));
                    pojo.refContactId = c.getString(c.getColumnIndex("refContactId"));
                    pojo.requestStatus = c.getInt(c.getColumnIndex("requestStatus"));
                    pojo.email = c.getString(c.getColumnIndex("email"));
                    pojo.contactUserId = c.getString(c.getColumnIndex("contactUserId"));
                    pojo.lastUpdateTime = c.getString(c.getColumnIndex("lastUpdateTime"));
                    pojo.profilePicture = c.getString(c.getColumnIndex("profilePicture"));
                    list.add(pojo);
                } while (c.moveToNext());
            }

        } finally {
            if (c != null)
                c.close();
        }
        return list;
    }

    /**
     * The recipient is stored in the userId column, and lastUpdateTime is the current GMT stamp,
     * not messageTime.
     */
    public boolean insertMessage(String messageId, String recipientId, String messageText, String senderId, String messageTime, String taskId) {
        // CONFLICT_IGNORE means a message whose key already exists is skipped and false is
        // returned.
        ContentValues value = new ContentValues();
        value.put("messageId", messageId);
        value.put("userId", recipientId);
        value.put("messageText", messageText);
        value.put("senderId", senderId);
        value.put("messageTime", messageTime);
        value.put("taskId", taskId);
        value.put("lastUpdateTime", Utils.getGMTTimeStamp());

        long val = mDatabase.insertWithOnConflict("tb_message", null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Reads joined task and contact rows; args are bound in order to the placeholders in query.
     */
    public ObservableArrayList<ItemsAndContact> getTasksAndContacts(String query, String... args) {

        ObservableArrayList<ItemsAndContact> list = new ObservableArrayList<>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                do {
                    ItemsAndContact contact = new ItemsAndContact();
                    contact.taskId = cursor.getString(cursor.getColumnIndex("taskId"));
                    contact.listId = cursor.getString(cursor.getColumnIndex("listId"));
                    contact.description = cursor.getString(cursor.getColumnIndex("description"));
                    contact.priority = cursor.getString(cursor.getColumnIndex("priority"));
                    contact.dueDate = cursor.getString(cursor.getColumnIndex("dueDate"));
                    contact.reminderId = cursor.getString(cursor.getColumnIndex("reminderId"));
                    // These four are read by position because tb_requests also has senderId,
                    // receiverId and userId columns, and a name lookup in a join may resolve to
                    // the contact's column; the positions assume the task columns come first in
                    // table order.
                    contact.senderId = cursor.getString(6);
                    contact.receiverId = cursor.getString(7);
                    contact.fadeDate = cursor.getString(cursor.getColumnIndex("fadeDate"));
                    contact.assignedId = cursor.getString(9);
                    contact.status = cursor.getString(cursor.getColumnIndex("status"));
                    contact.userId = cursor.getString(11);
                    contact.referenceId = cursor.getString(cursor.getColumnIndex("referenceId"));
                    contact.note = cursor.getString(cursor.getColumnIndex("note"));
                    contact.createDate = cursor.getString(cursor.getColumnIndex("createDate"));
                    // A null or non-numeric taskStatus throws here, which ends the loop and
                    // returns the rows read so far.
                    contact.taskStatus = Integer.parseInt(cursor.getString(cursor.getColumnIndex("taskStatus")));

                    contact.firstName = cursor.getString(cursor.getColumnIndex("firstName"));
                    contact.lastName = cursor.getString(cursor.getColumnIndex("lastName"));
                    contact.contactRequestId = cursor.getString(cursor.getColumnIndex("contactRequestId"));
                    contact.contactStatus = cursor.getString(cursor.getColumnIndex("contactStatus"));
                    contact.refContactId = cursor.getString(cursor.getColumnIndex("refContactId"));
                    contact.requestStatus = cursor.getInt(cursor.getColumnIndex("requestStatus"));
                    contact.email = cursor.getString(cursor.getColumnIndex("email"));
                    contact.contactUserId = cursor.getString(cursor.getColumnIndex("contactUserId"));
                    // task_email is optional in the query: when the column is absent,
                    // getColumnIndex gives -1 and the field is set to null.
                    contact.task_email = cursor.getColumnIndex("task_email") < 0 ? null : cursor.getString(cursor.getColumnIndex("task_email"));
                    list.add(contact);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Applies the server's task reply one task at a time: deletes, updates by current id, moves
     * local rows onto server ids, or inserts; each task is in its own try, so one failure skips
     * only that task.
     */
    public void updateTasks(List<Items> list, String TableName, boolean isUpdateMode) {
        int s = list.size();
        for (int i = 0; i < s; i++) {
            Items pojo = list.get(i);
            String taskId = pojo.taskId;
            try {
                // A null orStatus throws here and that task is skipped by the catch below.
                if (pojo.orStatus.equals("Delete")) {
                    mDatabase.delete(TableName, "taskId=?", new String[]{taskId});
                } else {
                    // The stored status becomes DEFAULT, marking the row as matching the server so
                    // the sync readers stop picking it up.
                    pojo.taskStatus = Constants.Status.DEFAULT.ordinal();
                    ContentValues value = new ContentValues();
                    value.put("taskId", pojo.taskId);
                    value.put("listId", pojo.listId);
                    value.put("description", pojo.description);
                    value.put("priority", pojo.priority);
                    value.put("dueDate", pojo.dueDate);
                    value.put("reminderId", pojo.reminderId);
                    value.put("senderId", pojo.senderId);
                    value.put("receiverId", pojo.receiverId);
                    value.put("fadeDate", pojo.fadeDate);
                    value.put("assignedId", pojo.assignedId);
                    value.put("status", pojo.status);
                    value.put("userId", pojo.userId);
                    value.put("referenceId", pojo.referenceId);
                    value.put("note", pojo.note);
                    value.put("createDate", pojo.createDate);
                    value.put("taskStatus", pojo.taskStatus);
                    value.put("lastUpdateTime", pojo.lastUpdateTime);

                    List<AttachmentPojo> finalAttachmentPojos = new ArrayList<>();
                    List<ReminderPojo> finalReminderPojos = new ArrayList<>();

                    // As in insertTasks, only a single reminder is applied; it is marked DEFAULT
                    // before syncReminder rewrites it.
                    if (pojo.reminder != null && pojo.reminder.size() == 1) {
                        ReminderPojo reminderPojo = pojo.reminder.get(0);
                        if (reminderPojo != null) {
                            reminderPojo.taskId = pojo.taskId;
                            reminderPojo.userId = pojo.userId;
                            reminderPojo.reminderStatus = Constants.Status.DEFAULT.ordinal();
                            finalReminderPojos.add(reminderPojo);
                        }
                    }

                    List<AttachmentPojo> attachmentPojos = pojo.attachment;
                    if (attachmentPojos != null) {
                        for (AttachmentPojo attachmentPojo : attachmentPojos) {
                            attachmentPojo.taskId = pojo.taskId;
                            attachmentPojo.userId = pojo.userId;
                            attachmentPojo.attachmentStatus = Constants.Status.DEFAULT.ordinal();
                        }
                        finalAttachmentPojos.addAll(attachmentPojos);
                    }

                    // Attachments and reminder are applied before the task row itself, using the
                    // task's new ids.
                    if (finalAttachmentPojos.size() > 0) {
                        syncAttachment(finalAttachmentPojos);
                    }
                    if (finalReminderPojos.size() > 0) {
                        syncReminder(finalReminderPojos, isUpdateMode);
                    }

                    if (pojo.orStatus.equals("Update")) {
                        mDatabase.updateWithOnConflict(TableName, value, "taskId=?", new String[]{taskId}, SQLiteDatabase.CONFLICT_IGNORE);
                    } else {
                        if (isUpdateMode) {
                            // In update mode the row is found by the local id and rewritten with
                            // the server values, taskId included, which moves it onto the server
                            // id.
                            String oldTaskId = pojo.oldtaskId;
                            mDatabase.updateWithOnConflict(TableName, value, "taskId=?", new String[]{oldTaskId}, SQLiteDatabase.CONFLICT_IGNORE);
                        } else
                            mDatabase.insertWithOnConflict(TableName, null, value, SQLiteDatabase.CONFLICT_IGNORE);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies reminder replies: Delete removes by reminderId, and other words update or insert
     * with the status set to DEFAULT.
     */
    private void syncReminder(List<ReminderPojo> list, boolean isUpdateMode) {
        int s = list.size();
        for (int i = 0; i < s; i++) {
            ReminderPojo pojo = list.get(i);
            String remId = pojo.reminderId;
            try {
                if (pojo.orStatus.equals("Delete")) {
                    mDatabase.delete("tb_reminder", "reminderId=?", new String[]{remId});
                } else {
                    pojo.reminderStatus = Constants.Status.DEFAULT.ordinal();
                    ContentValues value = new ContentValues();
                    value.put("reminderId", pojo.reminderId);
                    value.put("reminderTime1", pojo.reminderTime1);
                    value.put("reminderTime2", pojo.reminderTime2);
                    value.put("reminderTime3", pojo.reminderTime3);
                    value.put("reminderChannelId", pojo.reminderChannelId);
                    value.put("reminderDate", pojo.reminderdate);
                    value.put("taskId", pojo.taskId);
                    value.put("userId", pojo.userId);
                    value.put("reminderCreateDate", pojo.reminderCreateDate);
                    pojo.reminderStatus = Constants.Status.DEFAULT.ordinal();
                    value.put("reminderStatus", pojo.reminderStatus);
                    value.put("lastUpdateTime", pojo.lastUpdateTime);

                    // Outside update mode an Update matches the current reminderId; in update mode
                    // every reminder, whatever its word, is found by oldreminderId, and any other
                    // word outside update mode is inserted.
                    if (pojo.orStatus.equals("Update") && !isUpdateMode) {
                        mDatabase.updateWithOnConflict("tb_reminder", value, "reminderId=?", new String[]{remId}, SQLiteDatabase.CONFLICT_IGNORE);
                    } else {
                        if (isUpdateMode) {
                            String oldRemId = pojo.oldreminderId;

                            mDatabase.updateWithOnConflict("tb_reminder", value, "reminderId=?", new String[]{oldRemId}, SQLiteDatabase.CONFLICT_IGNORE);
                        } else
                            mDatabase.insertWithOnConflict("tb_reminder", null, value, SQLiteDatabase.CONFLICT_IGNORE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the stored attachments of each task: all rows for every taskId in the list are
     * deleted, and then the whole list is inserted in one batch.
     */
    private void syncAttachment(List<AttachmentPojo> list) {
        int s = list.size();
        for (int i = 0; i < s; i++) {
            AttachmentPojo pojo = list.get(i);
            String taskId = pojo.taskId;
            try {
                // Repeated deletes for the same taskId find nothing after the first, because the
                // inserts only run after the loop.
                mDatabase.delete("tb_attachment", "taskId=?", new String[]{taskId});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        insertAttachment(list);
    }

    /**
     * Applies the server's list reply row by row, in the same way as updateTasks: delete, update
     * by current id, move onto a server id in update mode, or insert.
     */
    public void updateTabs(List<TabsDetail> list, String TableName, boolean isUpdateMode) {

        int s = list.size();
        for (int i = 0; i < s; i++) {
            TabsDetail pojo = list.get(i);
            String listId = pojo.id;
            try {
                if (pojo.orStatus != null && pojo.orStatus.equals("Delete")) {
                    mDatabase.delete(TableName, "id=?", new String[]{listId});
                } else {
                    // The row is written back as DEFAULT so it no longer counts as a pending local
                    // change.
                    pojo.tabStatus = Constants.Status.DEFAULT.ordinal();
                    ContentValues value = new ContentValues();
                    value.put("id", pojo.id);
                    value.put("tabName", pojo.tabName);
                    value.put("tabActiveColor", pojo.tabActiveColor);
                    value.put("tabType", pojo.tabType);
                    value.put("eShowTab", pojo.eShowTab);
                    value.put("tabStatus", pojo.tabStatus);
                    value.put("lastUpdateTime", pojo.lastUpdateTime);
                    value.put("isOwner", pojo.isOwner);
                    value.put("isShared", pojo.isShared);
                    if (pojo.orStatus.equals("Update")) {
                        mDatabase.updateWithOnConflict(TableName, value, "id=?", new String[]{listId}, SQLiteDatabase.CONFLICT_IGNORE);
                    } else {
                        if (isUpdateMode) {
                            String oldListId = pojo.oldid;
                            mDatabase.updateWithOnConflict(TableName, value, "id=?", new String[]{oldListId}, SQLiteDatabase.CONFLICT_IGNORE);
                            // The reply's share rows of the list come under its new id.
                            mDatabase.delete("tb_shared_tab", "tabId=?", new String[]{oldListId});
                        } else
                            mDatabase.insertWithOnConflict(TableName, null, value, SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits server tabs into list rows and tasks, then applies the lists to tb_lists before the
     * tasks to tb_tasks.
     */
    public void updateCategoryTabsAndTasks(List<Tabs> list, boolean isUpdateMode) {
        List<TabsDetail> tabsDetails = new ArrayList<>();
        List<Items> tasks = new ArrayList<>();
        Iterator<Tabs> it = list.iterator();
        while (it.hasNext()) {
            Tabs wholeObject = it.next();
            TabsDetail in = new TabsDetail();
            in.id = wholeObject.id;
            in.tabName = wholeObject.tabName;
            in.tabActiveColor = wholeObject.tabActiveColor;
            in.tabType = wholeObject.tabType;
            in.eShowTab = wholeObject.eShowTab;
            // The status derived from the word is also stored on the server object, which the
            // caller can read back afterwards.
            wholeObject.tabStatus = getOrStatusToInt(wholeObject.orStatus);
            in.orStatus = wholeObject.orStatus;
            in.tabStatus = wholeObject.tabStatus;
            in.lastUpdateTime = wholeObject.lastUpdateTime;
            in.oldid = wholeObject.oldid;
            // Null owner and shared flags are not copied, so the TabsDetail keeps its own default
            // for them.
            if (wholeObject.isOwner != null)
                in.isOwner = wholeObject.isOwner;
            if (wholeObject.isShared != null)
                in.isShared = wholeObject.isShared;
            tabsDetails.add(in);
            tasks.addAll(wholeObject.items);
        }

        if (tabsDetails.size() > 0) {
            updateTabs(tabsDetails, "tb_lists", isUpdateMode);
        }
        if (tasks.size() > 0) {
            updateTasks(tasks, "tb_tasks", isUpdateMode);
        }
    }

    /**
     * Returns rows with pending local changes, that is a status other than DEFAULT; tableName is
     * pasted into the SQL and must be a table with these tab columns.
     */
    public List<TabsDetail> getListsOrTabsAtSync(String tableName) {

        List<TabsDetail> list = new ArrayList<>();
        try {
            String query = "select * from " + tableName + " where tabStatus != " + Constants.Status.DEFAULT.ordinal();
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    TabsDetail pojo = new TabsDetail();
                    pojo.id = cursor.getString(cursor.getColumnIndex("id"));
                    pojo.tabName = cursor.getString(cursor.getColumnIndex("tabName"));
                    pojo.tabActiveColor = cursor.getString(cursor.getColumnIndex("tabActiveColor"));
                    pojo.tabType = cursor.getString(cursor.getColumnIndex("tabType"));
                    pojo.eShowTab = cursor.getString(cursor.getColumnIndex("eShowTab"));
                    pojo.tabStatus = cursor.getInt(cursor.getColumnIndex("tabStatus"));
                    pojo.orStatus = getStatusToString(pojo.tabStatus);
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.isOwner = cursor.getString(cursor.getColumnIndex("isOwner"));
                    pojo.isOwner = cursor.getString(cursor.getColumnIndex("isOwner"));
                    pojo.isShared = cursor.getString(cursor.getColumnIndex("isShared"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds the list upload: every list with its pending tasks, each task's reminder and
     * messages, and its pending shares, keeping only lists with something to send.
     */
    public List<Tabs> getTabsAndListAtSync() {

        List<Tabs> list = new ArrayList<>();
        ObservableArrayList<TabsDetail> dbTabs = getListTabsDetail("Select * from tb_lists");
        try {
            int sizeLimit = dbTabs.size();
            for (int i = 0; i < sizeLimit; i++) {
                TabsDetail tabsDetail = dbTabs.get(i);
                // sqlEscapeString wraps the id in single quotes and doubles inner quotes, so an id
                // 42 becomes '42' and O'x becomes 'O''x'.
                String query = "select * from tb_tasks where listId = " + DatabaseUtils.sqlEscapeString(String.valueOf(tabsDetail.id)) + " and taskStatus != " + Constants.Status.DEFAULT.ordinal();

                String query1 = "select * from tb_shared_tab where tabId = " + DatabaseUtils.sqlEscapeString(String.valueOf(tabsDetail.id)) + " and status != " + Constants.Status.DEFAULT.ordinal();

                ArrayList<Items> taskItems = getTasks(query);
                ArrayList<SharedTabPojo> sharedTabItems = getSharedTabs(query1);
                // A list is sent when it has a pending task or share or is itself changed; an
                // unchanged list with no pending children is left out.
                if (taskItems.size() > 0 || sharedTabItems.size() > 0 || tabsDetail.tabStatus != Constants.Status.DEFAULT.ordinal()) {
                    Tabs tabs = new Tabs();
                    tabs.id = tabsDetail.id;
                    tabs.tabName = tabsDetail.tabName;
                    tabs.eShowTab = tabsDetail.eShowTab;
                    tabs.tabActiveColor = tabsDetail.tabActiveColor;
                    tabs.tabType = tabsDetail.tabType;
                    tabs.isOwner = tabsDetail.isOwner;
                    // An unchanged list that is sent only for its children is reported as UPDATED,
                    // so the server receives an "Update" rather than "Default".
                    tabs.tabStatus = tabsDetail.tabStatus != Constants.Status.DEFAULT.ordinal() ? tabsDetail.tabStatus : Constants.Status.UPDATED.ordinal();
                    tabs.orStatus = getStatusToString(tabs.tabStatus);
                    tabs.lastUpdateTime = tabsDetail.lastUpdateTime;
                    tabs.items = taskItems;
                    for (Items item : tabs.items) {
                        item.reminder = new ArrayList<>();
                        // getReminderForSync returns null when the task has no reminder row, so
                        // the reminder list can hold a single null element.
                        item.reminder.add(getReminderForSync(item.reminderId));
                        item.messagePojoList = new ArrayList<>();
                        item.messagePojoList.addAll(getMsgsForSync(item.taskId));
                    }
                    // isShared is set to "1" only when pending share rows exist; otherwise it
                    // keeps the object's default.
                    if (sharedTabItems != null && sharedTabItems.size() > 0) {
                        tabs.isShared = "1";
                        tabs.sharedUser = sharedTabItems;
                    }
                    list.add(tabs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds the shopping upload: every shopping list with its pending articles and shares, with
     * recommendation lists sent without their contents.
     */
    public List<Shopping_tabs> getShoppingTabsWithArticle() {
        ObservableArrayList<ShoppingListPojo> shoppingTabs = getShoppingListTabsDetailWithStatus("Select * from tb_shop_list");
        List<Shopping_tabs> localShoppingList = new ArrayList<>();

        for (ShoppingListPojo shoppingPojo : shoppingTabs) {
            ObservableArrayList<ShoppingItemPojo> shoppingListItem;
            Shopping_tabs shopping_tabs = new Shopping_tabs();
            shopping_tabs.lastUpdateTime = shoppingPojo.lastUpdateTime;
            shopping_tabs.shoppingListColor = shoppingPojo.shopListColor;
            shopping_tabs.shoppingListName = shoppingPojo.shopListName;
            shopping_tabs.shoppingListId = shoppingPojo.shopListId;
            shopping_tabs.shoppingListType = OrganisemeeUtils.getListTypeToString(shoppingPojo.shopListType);
            shopping_tabs.shoppingListEdit = shoppingPojo.shopListEdit;
            shopping_tabs.createdByUserId = shoppingPojo.userId;
            shopping_tabs.isRecommendationList = String.valueOf(shoppingPojo.isRecommendationList);
            int statusCode;
            // An id longer than five characters, for example a thirteen-digit one, is always
            // reported as Create; for an id such as "123", a non-DEFAULT status is sent as is and
            // DEFAULT becomes Update.
            if (shoppingPojo.shopListId.length() > 5) {
                statusCode = Constants.Status.CREATED.ordinal();
            } else if (shoppingPojo.shopListStatus != Constants.Status.DEFAULT.ordinal())
                statusCode = shoppingPojo.shopListStatus;
            else
                statusCode = Constants.Status.UPDATED.ordinal();

            shopping_tabs.orStatus = getStatusToString(statusCode);

            String query1 = "select * from tb_shared_shopping_tab where shoplistId = " + DatabaseUtils.sqlEscapeString(String.valueOf(shopping_tabs.shoppingListId)) + " and status != " + Constants.Status.DEFAULT.ordinal();
            Log.e("User Query", query1);
            // Recommendation lists are added at once with no articles read and no shares attached.
            if (shoppingPojo.isRecommendationList == Constants.IS_RECOMMENDATION_LIST) {
                localShoppingList.add(shopping_tabs);
                continue;
            } else
                shoppingListItem = getShoppingListItemDetail("SELECT * from tb_shop_item where shoplistId = " + DatabaseUtils.sqlEscapeString(String.valueOf(shoppingPojo.shopListId)) + " and shopItemStatus != " + Constants.Status.DEFAULT.ordinal());

            ArrayList<SharedShoppingTabPojo> sharedShoppingTabItems = getSharedShoppingTabs(query1);

            shopping_tabs.article = new ArrayList<>();
            // getShoppingListTabsDetailWithStatus already maps DEFAULT to UPDATED, so this status
            // test holds for every list read there and each non-recommendation list is added.
            if (shoppingListItem.size() > 0 || sharedShoppingTabItems.size() > 0 || shoppingPojo.shopListStatus != Constants.Status.DEFAULT.ordinal()) {
                for (ShoppingItemPojo pojo : shoppingListItem) {
                    Article article = new Article();
                    article.shoppingArticleId = pojo.shopItemId;
                    article.favoriteId = pojo.shopFavId;
                    article.lastUpdateTime = pojo.lastUpdateTime;
                    article.orStatus = getStatusToString(pojo.shopItemStatus);
                    article.shoppingArticleCreateDate = pojo.shoppingArticleCreateDate;
                    article.shoppingArticleDescription = pojo.description;
                    article.shoppingArticleFadeDate = pojo.fadeDate;
                    article.shoppingListId = pojo.shopListId;
                    article.createdByUserId = pojo.userId;
                    shopping_tabs.article.add(article);
                }

                if (sharedShoppingTabItems != null && sharedShoppingTabItems.size() > 0) {
                    shopping_tabs.isShared = "1";
                    shopping_tabs.sharedUser = sharedShoppingTabItems;
                }

                localShoppingList.add(shopping_tabs);
            }
        }
        return localShoppingList;
    }

    /**
     * Same as getTabsAndListAtSync but without share rows, so a list is sent only for pending
     * tasks or its own change, and isOwner is not copied.
     */
    public List<Tabs> getTabsAndListAtSyncWithoutShares() {

        List<Tabs> finalTabsPojoList = new ArrayList<>();
        ObservableArrayList<TabsDetail> dbTabs = getListTabsDetail("Select * from tb_lists");
        try {
            int sizeLimit = dbTabs.size();
            for (int i = 0; i < sizeLimit; i++) {
                TabsDetail tabsDetail = dbTabs.get(i);
                String query = "select * from tb_tasks where listId = " + DatabaseUtils.sqlEscapeString(String.valueOf(tabsDetail.id)) + " and taskStatus != " + Constants.Status.DEFAULT.ordinal();
                ArrayList<Items> taskItems = getTasks(query);
                if (taskItems.size() > 0 || tabsDetail.tabStatus != Constants.Status.DEFAULT.ordinal()) {
                    Tabs tabs = new Tabs();
                    tabs.id = tabsDetail.id;
                    tabs.tabName = tabsDetail.tabName;
                    tabs.eShowTab = tabsDetail.eShowTab;
                    tabs.tabActiveColor = tabsDetail.tabActiveColor;
                    tabs.tabType = tabsDetail.tabType;
                    tabs.tabStatus = tabsDetail.tabStatus != Constants.Status.DEFAULT.ordinal() ? tabsDetail.tabStatus : Constants.Status.UPDATED.ordinal();
                    tabs.lastUpdateTime = tabsDetail.lastUpdateTime;
                    tabs.items = taskItems;
                    for (Items items : tabs.items) {
                        items.reminder = new ArrayList<>();
                        items.reminder.add(getReminderForSync(items.reminderId));
                        items.messagePojoList = new ArrayList<>();
                        items.messagePojoList.addAll(getMsgsForSync(items.taskId));
                    }
                    tabs.orStatus = getStatusToString(tabs.tabStatus);
                    finalTabsPojoList.add(tabs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalTabsPojoList;
    }

    /**
     * Returns pending inbox rows through getTasks; since tb_inbox has no task_email column,
     * taskEmail is null on each.
     */
    public List<Items> getInboxItems() {

        String query = "select * from tb_inbox where taskStatus != " + Constants.Status.DEFAULT.ordinal();
        return getTasks(query);
    }

    /**
     * Maps a stored status back to its server word; any number other than CREATED, UPDATED or
     * DELETED, DEFAULT included, gives "Default".
     */
    private String getStatusToString(int taskStatus) {
        if (taskStatus == Constants.Status.CREATED.ordinal()) {
            return "Create";
        } else if (taskStatus == Constants.Status.UPDATED.ordinal()) {
            return "Update";
        } else if (taskStatus == Constants.Status.DELETED.ordinal()) {
            return "Delete";
        } else {
            return "Default";
        }
    }

    /**
     * Inverse of getStatusToString and case-sensitive: "Create", "Update" and "Delete" map to
     * their ordinals, while null, "update" or any other text gives DEFAULT.
     */
    public static int getOrStatusToInt(String orStatus) {
        Constants.Status taskStatus = Constants.Status.DEFAULT;
        if (orStatus == null) {
            taskStatus = Constants.Status.DEFAULT;
        } else {
            switch (orStatus) {
                case "Create":
                    taskStatus = Constants.Status.CREATED;
                    break;
                case "Update":
                    taskStatus = Constants.Status.UPDATED;
                    break;
                case "Delete":
                    taskStatus = Constants.Status.DELETED;
                    break;
            }
        }
        return taskStatus.ordinal();
    }

    /**
     * Returns the last tb_reminder row with this id, or null when none exists or the query fails;
     * the cursor is closed in finally on both paths.
     */
    public ReminderPojo getReminderForSync(String reminderId) {

        ReminderPojo pojo = null;
        Cursor cursor = null;
        try {
            String query = "select * from tb_reminder where reminderId = ?";
            cursor = mDatabase.rawQuery(query, new String[]{String.valueOf(reminderId)});
            if (cursor.moveToFirst()) {
                do {
                    pojo = new ReminderPojo();
                    pojo.reminderId = cursor.getString(cursor.getColumnIndex("reminderId"));
                    pojo.reminderTime1 = cursor.getString(cursor.getColumnIndex("reminderTime1"));
                    pojo.reminderTime2 = cursor.getString(cursor.getColumnIndex("reminderTime2"));
                    pojo.reminderTime3 = cursor.getString(cursor.getColumnIndex("reminderTime3"));
                    pojo.reminderChannelId = cursor.getString(cursor.getColumnIndex("reminderChannelId"));
                    pojo.reminderdate = cursor.getString(cursor.getColumnIndex("reminderDate"));
                    pojo.taskId = cursor.getString(cursor.getColumnIndex("taskId"));
                    pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.reminderCreateDate = cursor.getString(cursor.getColumnIndex("reminderCreateDate"));
                    pojo.reminderStatus = cursor.getInt(cursor.getColumnIndex("reminderStatus"));
                    pojo.orStatus = getStatusToString(pojo.reminderStatus);
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                } while (cursor.moveToNext());
                return pojo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return pojo;
    }

    /**
     * Returns all messages of a task with only the recipient (stored in userId) and the text
     * filled, which is all the upload reads.
     */
    public List<MessagePojo> getMsgsForSync(String taskId) {
        List<MessagePojo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "select * from tb_message where taskId = ?";
            cursor = mDatabase.rawQuery(query, new String[]{String.valueOf(taskId)});
            if (cursor.moveToFirst()) {
                do {
                    MessagePojo pojo = new MessagePojo();
                    pojo.contactUserId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.message = cursor.getString(cursor.getColumnIndex("messageText"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Works on the database passed in rather than the field; insertShoppingTabsAndArticles passes
     * the field, so both point at the same handle there.
     */
    public void insertShoppingList(List<ShoppingListPojo> list, SQLiteDatabase mDatabase) {

        String INSERT_STATEMENT = "INSERT INTO tb_shop_list (shoplistId,shoplistName,shoplistColor,isRecommendationList,userId,shopListType,shopListStatus,lastUpdateTime,shopListEdit,isOwner,isShared) VALUES (?,?,?,?,?,?,?,?,?,?,?);";
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        try {
            mDatabase.beginTransaction();
            int sizeLimit = list.size();
            for (int i = 0; i < sizeLimit; i++) {
                ShoppingListPojo item = list.get(i);
                statement.clearBindings();
                statement.bindString(1, item.shopListId);
                statement.bindString(2, item.shopListName);
                statement.bindString(3, item.shopListColor);
                // Flag, type and status are bound as numbers; the text fields, isOwner and
                // isShared included, must be non-null or the whole batch rolls back.
                statement.bindLong(4, item.isRecommendationList);
                statement.bindString(5, item.userId);
                statement.bindLong(6, item.shopListType);
                statement.bindLong(7, item.shopListStatus);
                statement.bindString(8, item.lastUpdateTime);
                statement.bindString(9, item.shopListEdit);
                statement.bindString(10, item.isOwner);
                statement.bindString(11, item.isShared);
                statement.execute();
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
            statement.close();
        }
    }

    /**
     * Reads shopping lists for display by column name; the numeric columns are parsed from text,
     * so a null or non-numeric value ends the loop early.
     */
    public ObservableArrayList<ShoppingListPojo> getShoppingListTabsDetail(String query) {

        ObservableArrayList<ShoppingListPojo> list = new ObservableArrayList<ShoppingListPojo>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    ShoppingListPojo pojo = new ShoppingListPojo();
                    pojo.shopListId = cursor.getString(cursor.getColumnIndex("shoplistId"));
                    // A list named "Favorites" in any letter case is shown under the localized
                    // proposals string, while other names pass through unchanged.
                    pojo.shopListName = cursor.getString(cursor.getColumnIndex("shoplistName")).equalsIgnoreCase("Favorites") ? mContext.getString(R.string.proposals) : cursor.getString(cursor.getColumnIndex("shoplistName"));
                    pojo.shopListColor = cursor.getString(cursor.getColumnIndex("shoplistColor"));
                    pojo.isRecommendationList = Integer.parseInt(cursor.getString(cursor.getColumnIndex("isRecommendationList")));
                    pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.shopListStatus = Integer.parseInt(cursor.getString(cursor.getColumnIndex("shopListStatus")));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.shopListType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("shopListType")));
                    pojo.shopListEdit = cursor.getString(cursor.getColumnIndex("shopListEdit"));

                    pojo.isOwner = cursor.getString(cursor.getColumnIndex("isOwner"));
                    pojo.isShared = cursor.getString(cursor.getColumnIndex("isShared"));

                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads shopping lists for upload; a DEFAULT status is turned into UPDATED, and isOwner and
     * isShared are not read.
     */
    public ObservableArrayList<ShoppingListPojo> getShoppingListTabsDetailWithStatus(String query) {

        ObservableArrayList<ShoppingListPojo> list = new ObservableArrayList<>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    ShoppingListPojo pojo = new ShoppingListPojo();
                    pojo.shopListId = cursor.getString(cursor.getColumnIndex("shoplistId"));
                    pojo.shopListName = cursor.getString(cursor.getColumnIndex("shoplistName"));
                    pojo.shopListColor = cursor.getString(cursor.getColumnIndex("shoplistColor"));
                    pojo.isRecommendationList = Integer.parseInt(cursor.getString(cursor.getColumnIndex("isRecommendationList")));
                    pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.shopListStatus = Integer.parseInt(cursor.getString(cursor.getColumnIndex("shopListStatus")));
                    if (pojo.shopListStatus == Constants.Status.DEFAULT.ordinal())
                        pojo.shopListStatus = Constants.Status.UPDATED.ordinal();
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.shopListType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("shopListType")));
                    pojo.shopListEdit = cursor.getString(cursor.getColumnIndex("shopListEdit"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads articles by column name; each is flagged as already stored, and a missing fade date
     * becomes an empty string.
     */
    public ObservableArrayList<ShoppingItemPojo> getShoppingListItemDetail(String query) {

        ObservableArrayList<ShoppingItemPojo> list = new ObservableArrayList<>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    ShoppingItemPojo pojo = new ShoppingItemPojo();
                    pojo.shopItemId = cursor.getString(cursor.getColumnIndex("shopItemId"));
                    pojo.description = cursor.getString(cursor.getColumnIndex("shopItemDescription"));
                    pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.shopItemStatus = cursor.getInt(cursor.getColumnIndex("shopItemStatus"));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.fadeDate = cursor.getString(cursor.getColumnIndex("fadeDate"));
                    pojo.shopFavId = cursor.getString(cursor.getColumnIndex("shopFavId"));
                    pojo.shopListId = cursor.getString(cursor.getColumnIndex("shoplistId"));
                    pojo.shoppingArticleCreateDate = cursor.getString(cursor.getColumnIndex("shopArticleCreateDate"));

                    if (pojo.fadeDate == null)
                        pojo.fadeDate = "";

                    pojo.isInsertedInDb = true;
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Inserts a user-created shopping list as a non-recommendation list owned by the user id
     * stored in preferences; returns false when the insert is ignored.
     */
    public boolean insertShopListData(TabsDetail tabsDetail, String tableName) {
        ContentValues value = new ContentValues();
        value.put("shoplistId", tabsDetail.id);
        value.put("shoplistName", tabsDetail.tabName);
        value.put("shoplistColor", tabsDetail.tabActiveColor);
        value.put("isRecommendationList", 0);
        value.put("userId", OrganisemeePreference.getUserDetails(mContext, "user_id"));
        value.put("shopListStatus", tabsDetail.tabStatus);
        tabsDetail.lastUpdateTime = Utils.getGMTTimeStamp();
        value.put("lastUpdateTime", tabsDetail.lastUpdateTime);
        value.put("shopListEdit", tabsDetail.shopListEdit);
        value.put("shopListType", tabsDetail.shopListType);
        value.put("isShared", tabsDetail.isShared);
        value.put("isOwner", tabsDetail.isOwner);
        long val = mDatabase.insertWithOnConflict(tableName, null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * The caller's content decides which columns change, and query needs one placeholder for
     * shopListId.
     */
    public boolean updateShopListData(String query, String shopListId, ContentValues content, String tableName) {

        int val = mDatabase.updateWithOnConflict(tableName, content, query, new String[]{shopListId}, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Adds an article and links it to a favourite with the same description: an existing
     * favourite's id is reused and its shopShowInFav reset to 0, otherwise a new favourite is
     * created with the article's shopFavId.
     */
    public boolean insertShopItem(ShoppingItemPojo pojo, String shopListId) {
        String favId;
        ShoppingFavouriteItem pojoFavItem = checkFavouriteItemExists(pojo.description);
        String userId = OrganisemeePreference.getUserDetails(mContext, "user_id");
        if (pojoFavItem == null) {
            favId = pojo.shopFavId;
            insertFavouriteItem(pojo.shopFavId, pojo.description, userId);
        } else {
            // Overwrites the caller's shopFavId, so after the call the pojo points at the
            // favourite that was found.
            favId = pojo.shopFavId = pojoFavItem.shopFavId;
            updateFavoriteItem(pojoFavItem.shopFavId, 0);
        }

        ContentValues value = new ContentValues();
        value.put("shopItemId", pojo.shopItemId);
        value.put("shopItemDescription", pojo.description);
        value.put("shopFavId", favId);
        value.put("userId", userId);
        value.put("shopItemStatus", pojo.shopItemStatus);
        value.put("shoplistId", shopListId);
        pojo.lastUpdateTime = Utils.getGMTTimeStamp();
        value.put("lastUpdateTime", pojo.lastUpdateTime);
        // Taken in a second call from lastUpdateTime, so the two stamps can differ slightly.
        value.put("shopArticleCreateDate", Utils.getGMTTimeStamp());

        long val = mDatabase.insertWithOnConflict("tb_shop_item", null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * New favourites start hidden (shopShowInFav "0"), marked CREATED for the next upload and with
     * a frequency of 0.
     */
    public boolean insertFavouriteItem(String shopFavId, String description, String createdByUserId) {
        ContentValues value = new ContentValues();
        value.put("shopFavId", shopFavId);
        value.put("shopArticleDescription", description);
        value.put("shopShowInFav", "0");
        value.put("userId", createdByUserId);
        value.put("shopItemStatus", Constants.Status.CREATED.ordinal());
        value.put("lastUpdateTime", Utils.getGMTTimeStamp());
        value.put("shopArticleCreateDate", Utils.getGMTTimeStamp());
        value.put("shopFrequency", 0);

        long val = mDatabase.insertWithOnConflict("tb_shop_favourite", null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Returns the favourite whose description equals text, the last one read when several match,
     * or null; there is no catch, so query errors reach the caller.
     */
    public ShoppingFavouriteItem checkFavouriteItemExists(String text) {

        ShoppingFavouriteItem pojo = null;
        // The description is free user text, so it is bound instead of concatenated
        String query = "SELECT * FROM tb_shop_favourite WHERE shopArticleDescription = ?";
        Cursor cursor = mDatabase.rawQuery(query, new String[]{String.valueOf(text)});
        if (cursor.moveToFirst()) {
            do {
                pojo = new ShoppingFavouriteItem();
                pojo.shopFavId = cursor.getString(cursor.getColumnIndex("shopFavId"));
                pojo.shopArticleDescription = cursor.getString(cursor.getColumnIndex("shopArticleDescription"));
                pojo.shopShowInFav = cursor.getString(cursor.getColumnIndex("shopShowInFav"));
                pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                pojo.shopItemStatus = cursor.getInt(cursor.getColumnIndex("shopItemStatus"));
                pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                pojo.shoppingArticleCreateDate = cursor.getString(cursor.getColumnIndex("shopArticleCreateDate"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pojo;
    }

    /**
     * Changes an article's text and status and stamps the time; returns true when at least one row
     * changed.
     */
    public boolean updateShopItemDescription(String shopItemId, String description, int status) {
        ContentValues value = new ContentValues();

        value.put("shopItemDescription", description);
        value.put("shopItemStatus", status);
        value.put("lastUpdateTime", Utils.getGMTTimeStamp());

        int val = mDatabase.updateWithOnConflict("tb_shop_item", value, "shopItemId=?", new String[]{shopItemId}, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Sets only the status and timestamp of an article; returns true when at least one row
     * changed.
     */
    public boolean updateShopItem(String shopItemId, int status) {
        ContentValues value = new ContentValues();
        value.put("shopItemStatus", status);
        value.put("lastUpdateTime", Utils.getGMTTimeStamp());

        int val = mDatabase.updateWithOnConflict("tb_shop_item", value, "shopItemId=?", new String[]{shopItemId}, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Reads favourites by column name for any query the caller builds; status stays numeric here,
     * unlike the sync reader.
     */
    public ObservableArrayList<ShoppingFavouriteItem> getFavouriteItems(String query) {

        ObservableArrayList<ShoppingFavouriteItem> list = new ObservableArrayList<ShoppingFavouriteItem>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    ShoppingFavouriteItem pojo = new ShoppingFavouriteItem();

                    pojo.shopFavId = cursor.getString(cursor.getColumnIndex("shopFavId"));
                    pojo.shopArticleDescription = cursor.getString(cursor.getColumnIndex("shopArticleDescription"));
                    pojo.shopShowInFav = cursor.getString(cursor.getColumnIndex("shopShowInFav"));
                    pojo.userId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.shopItemStatus = cursor.getInt(cursor.getColumnIndex("shopItemStatus"));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.shoppingArticleCreateDate = cursor.getString(cursor.getColumnIndex("shopArticleCreateDate"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Toggles an article's fade date like updateTaskCompleted, but the date is always written in a
     * fixed year-first format with time; fadeDate must be non-null.
     */
    public String updateShopItemCompleted(String shopItemId, Context context, String fadeDate, int status) {
        String updateDate = "";
        ContentValues values = new ContentValues();
        if (fadeDate.trim().length() > 0)
            updateDate = "";
        else
            updateDate = Utils.getTodaysDate("yyyy-MM-dd HH:mm:ss");

        values.put("fadeDate", updateDate);
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        // Passing the CREATED ordinal leaves shopItemStatus unchanged.
        if (status != Constants.Status.CREATED.ordinal())
            values.put("shopItemStatus", status);
        mDatabase.updateWithOnConflict("tb_shop_item", values, "shopItemId=?", new String[]{shopItemId}, SQLiteDatabase.CONFLICT_IGNORE);

        return updateDate;
    }


    /**
     * Deletes the list's articles before the list row; the return value counts only list rows
     * removed.
     */
    public int removeShoppingListData(String selectedShopListId) {
        mDatabase.delete("tb_shop_item", "shoplistId=?", new String[]{selectedShopListId});
        return mDatabase.delete("tb_shop_list", "shoplistId=?", new String[]{selectedShopListId});
    }

    /**
     * Adds frequencyCount to the stored count, so 3 with a count of 2 gives 5 and a negative count
     * lowers it; the int is pasted into the SQL while the id is bound.
     */
    public void updateFrequency(int frequencyCount, String favId) {

        String query = "update tb_shop_favourite set shopFrequency = shopFrequency + " + frequencyCount + " where shopFavId = ?";
        mDatabase.execSQL(query, new Object[]{String.valueOf(favId)});
    }

    /**
     * Shows a favourite (shopShowInFav "1") and stamps the time; the id is matched against
     * shopFavId, and the CREATED ordinal leaves the status unchanged.
     */
    public void updateShopFavouriteItemCompleted(String shopItemId, Context context, int status) {
        ContentValues values = new ContentValues();
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        values.put("shopShowInFav", "1");
        if (status != Constants.Status.CREATED.ordinal())
            values.put("shopItemStatus", status);
        mDatabase.updateWithOnConflict("tb_shop_favourite", values, "shopFavId=?", new String[]{shopItemId}, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Returns favourites with a pending local change for upload.
     */
    public List<Shopping_favorite_items> getFavouriteArticles() {
        return getShoppingFavouriteListForSync("Select * from tb_shop_favourite where shopItemStatus != " + Constants.Status.DEFAULT.ordinal());
    }

    /**
     * Maps favourite rows to the server's object shape, turning the stored status into its word.
     */
    public ObservableArrayList<Shopping_favorite_items> getShoppingFavouriteListForSync(String query) {

        ObservableArrayList<Shopping_favorite_items> list = new ObservableArrayList<Shopping_favorite_items>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Shopping_favorite_items pojo = new Shopping_favorite_items();
                    pojo.favoriteId = cursor.getString(cursor.getColumnIndex("shopFavId"));
                    pojo.shoppingArticleDescription = cursor.getString(cursor.getColumnIndex("shopArticleDescription"));
                    pojo.showInFavorite = cursor.getString(cursor.getColumnIndex("shopShowInFav"));
                    pojo.createdByUserId = cursor.getString(cursor.getColumnIndex("userId"));
                    pojo.orStatus = getStatusToString(cursor.getInt(cursor.getColumnIndex("shopItemStatus")));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.shoppingArticleCreateDate = cursor.getString(cursor.getColumnIndex("shopArticleCreateDate"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Converts a full shopping download into rows and stores lists, then articles, then
     * favourites, each in its own transaction.
     */
    public void insertShoppingTabsAndArticles(Shopping shoppingApiCalls) {

        List<Shopping_tabs> shoppingTabs = shoppingApiCalls.shopping_tabs;
        List<ShoppingItemPojo> shoppingItemPojoList = new ArrayList<>();
        List<ShoppingListPojo> shoppingPojoList = new ArrayList<>();

        for (Shopping_tabs tabs : shoppingTabs) {
            ShoppingListPojo pojo = new ShoppingListPojo();
            pojo.lastUpdateTime = tabs.lastUpdateTime;
            pojo.shopListColor = tabs.shoppingListColor;
            pojo.shopListName = tabs.shoppingListName;
            pojo.shopListStatus = getOrStatusToInt(tabs.orStatus);
            pojo.shopListId = tabs.shoppingListId;
            pojo.shopListType = OrganisemeeUtils.getListTypeToInt(tabs.shoppingListType);
            pojo.shopListEdit = tabs.shoppingListEdit;
            pojo.userId = tabs.createdByUserId;
            // An empty flag means 0 and "1" means 1; a null flag or non-numeric text throws, and
            // nothing here catches it.
            pojo.isRecommendationList = tabs.isRecommendationList.equals("") ? 0 : Integer.parseInt(tabs.isRecommendationList);
            pojo.isOwner = tabs.isOwner;
            pojo.isShared = tabs.isShared;
            shoppingPojoList.add(pojo);

            for (Article article : tabs.article) {
                ShoppingItemPojo itemPojo = new ShoppingItemPojo();
                itemPojo.shopItemId = article.shoppingArticleId;
                itemPojo.shopFavId = article.favoriteId;
                itemPojo.lastUpdateTime = article.lastUpdateTime;
                itemPojo.shopItemStatus = getOrStatusToInt(article.orStatus);
                itemPojo.shoppingArticleCreateDate = article.shoppingArticleCreateDate;
                itemPojo.description = article.shoppingArticleDescription;
                itemPojo.fadeDate = article.shoppingArticleFadeDate;
                itemPojo.shopListId = article.shoppingListId;
                itemPojo.userId = article.createdByUserId;
                shoppingItemPojoList.add(itemPojo);
            }
        }
        List<ShoppingFavouriteItem> favouriteItems = new ArrayList<>();
        List<Shopping_favorite_items> shoppingFavItems = shoppingApiCalls.shopping_favorite_items;
        for (Shopping_favorite_items favItem : shoppingFavItems) {
            ShoppingFavouriteItem pojo = new ShoppingFavouriteItem();
            pojo.shopFavId = favItem.favoriteId;
            pojo.shopArticleDescription = favItem.shoppingArticleDescription;
            pojo.shopShowInFav = favItem.showInFavorite;
            pojo.userId = favItem.createdByUserId;
            pojo.shopItemStatus = getOrStatusToInt(favItem.orStatus);
            pojo.lastUpdateTime = favItem.lastUpdateTime;
            pojo.shoppingArticleCreateDate = favItem.shoppingArticleCreateDate;
            favouriteItems.add(pojo);
        }

        // Lists are written before articles and favourites, but each batch commits or rolls back
        // on its own.
        insertShoppingList(shoppingPojoList, mDatabase);
        insertShoppingItemList(shoppingItemPojoList);
        insertShoppingFavouriteList(favouriteItems);

    }

    /**
     * Bulk-stores articles in one transaction; shopListId is parsed as a long, so a non-numeric
     * value rolls back the entire batch.
     */
    public void insertShoppingItemList(List<ShoppingItemPojo> list) {
        String INSERT_STATEMENT = "INSERT INTO tb_shop_item (shopItemId,shopFavId,shopItemDescription,userId,shopArticleCreateDate,shopItemStatus,shoplistId,lastUpdateTime,fadeDate) VALUES (?,?,?,?,?,?,?,?,?);";
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        try {
            mDatabase.beginTransaction();
            int sizeLimit = list.size();
            for (int i = 0; i < sizeLimit; i++) {
                ShoppingItemPojo item = list.get(i);
                statement.clearBindings();
                statement.bindString(1, item.shopItemId);
                statement.bindString(2, item.shopFavId);
                statement.bindString(3, item.description);
                statement.bindString(4, item.userId);
                statement.bindString(5, item.shoppingArticleCreateDate);
                statement.bindLong(6, item.shopItemStatus);
                statement.bindLong(7, Long.parseLong(item.shopListId));
                statement.bindString(8, item.lastUpdateTime);
                statement.bindString(9, item.fadeDate);
                statement.execute();
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
            statement.close();
        }
    }

    /**
     * Bulk-stores favourites in one transaction; a null create date is stored as an empty string,
     * while the other text fields must be non-null.
     */
    public void insertShoppingFavouriteList(List<ShoppingFavouriteItem> list) {

        String INSERT_STATEMENT = "INSERT INTO tb_shop_favourite (shopFavId,shopArticleDescription,shopShowInFav,userId,shopArticleCreateDate,shopItemStatus,lastUpdateTime) VALUES (?,?,?,?,?,?,?);";
        SQLiteStatement statement = mDatabase.compileStatement(INSERT_STATEMENT);
        try {
            mDatabase.beginTransaction();
            int sizeLimit = list.size();
            for (int i = 0; i < sizeLimit; i++) {
                ShoppingFavouriteItem item = list.get(i);
                statement.clearBindings();
                statement.bindString(1, item.shopFavId);
                statement.bindString(2, item.shopArticleDescription);
                statement.bindString(3, item.shopShowInFav);
                statement.bindString(4, item.userId);
                statement.bindString(5, item.shoppingArticleCreateDate == null ? "" : item.shoppingArticleCreateDate);
                statement.bindLong(6, item.shopItemStatus);
                statement.bindString(7, item.lastUpdateTime);
                statement.execute();
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
            statement.close();
        }
    }

    /**
     * Applies the server's shopping reply: lists with their articles first, then favourites.
     */
    public void updateShopping(Shopping shoppingApiCalls, boolean isFromSync) {
        updateShoppingTabs(shoppingApiCalls.shopping_tabs, isFromSync);
        updateShoppingFavourite(shoppingApiCalls.shopping_favorite_items, isFromSync);
    }

    /**
     * Deleted lists are removed here at once, and their articles are not applied. For the rest,
     * articles are written before the list rows.
     */
    public void updateShoppingTabs(List<Shopping_tabs> tabsList, boolean isFromSync) {
        List<ShoppingListPojo> list = new ArrayList<>();
        List<Article> articleList = new ArrayList<>();

        for (Shopping_tabs tabs : tabsList) {
            ShoppingListPojo pojo = new ShoppingListPojo();
            pojo.shopListId = tabs.shoppingListId;
            pojo.shopListStatus = getOrStatusToInt(tabs.orStatus);

            String shoppingListId = pojo.shopListId;

            if (pojo.shopListStatus == Constants.Status.DELETED.ordinal()) {
                mDatabase.delete("tb_shop_list", "shoplistId=?", new String[]{shoppingListId});
            } else {
                pojo.lastUpdateTime = tabs.lastUpdateTime;
                pojo.shopListColor = tabs.shoppingListColor;
                pojo.shopListName = tabs.shoppingListName;
                pojo.shopListType = OrganisemeeUtils.getListTypeToInt(tabs.shoppingListType);
                pojo.shopListEdit = tabs.shoppingListEdit;
                pojo.userId = tabs.createdByUserId;
                pojo.oldshoppingListId = tabs.oldshoppingListId;
                pojo.isRecommendationList = tabs.isRecommendationList.equals("") ? 0 : Integer.parseInt(tabs.isRecommendationList);
                pojo.isOwner = tabs.isOwner;
                pojo.isShared = tabs.isShared;
                list.add(pojo);

                List<Article> articles = tabs.article;
                if (articles != null) {
                    articleList.addAll(articles);
                }
            }
        }
        // Articles are applied before their lists, as the existing comment above says.
        updateShoppingArticle(articleList, isFromSync);
        updateShoppingList(list, isFromSync);
    }

    /**
     * Every surviving list is stored as DEFAULT, as the service holds it. A server Update outside
     * sync matches the current id. During sync every list is found by oldshoppingListId and takes
     * the server id. Otherwise the list is inserted, and the insert is ignored if the id is
     * present.
     */
    public void updateShoppingList(List<ShoppingListPojo> tabsList, boolean isFromSync) {
        for (ShoppingListPojo pojo : tabsList) {
            String shopListId = pojo.shopListId;
            try {
                if (pojo.shopListStatus == Constants.Status.DELETED.ordinal()) {
                    mDatabase.delete("tb_shop_list", "shoplistId=?", new String[]{shopListId});
                } else {
                    ContentValues value = new ContentValues();
                    value.put("shoplistId", pojo.shopListId);
                    value.put("shoplistName", pojo.shopListName);
                    value.put("shoplistColor", pojo.shopListColor);
                    value.put("isRecommendationList", pojo.isRecommendationList);
                    value.put("userId", pojo.userId);
                    value.put("shopListType", pojo.shopListType);
                    value.put("lastUpdateTime", pojo.lastUpdateTime);
                    value.put("shopListEdit", pojo.shopListEdit);
                    value.put("isOwner", pojo.isOwner);
                    value.put("isShared", pojo.isShared);
                    Log.e("updateShopping", getStatusToString(pojo.shopListStatus));
                    if (pojo.shopListStatus == Constants.Status.UPDATED.ordinal() && !isFromSync) {
                        pojo.shopListStatus = Constants.Status.DEFAULT.ordinal();
                        value.put("shopListStatus", pojo.shopListStatus);
                        mDatabase.updateWithOnConflict("tb_shop_list", value, "shoplistId=?", new String[]{shopListId}, SQLiteDatabase.CONFLICT_IGNORE);
                    } else {
                        if (isFromSync) {
                            String oldShoppingListId = pojo.oldshoppingListId;
                            pojo.shopListStatus = Constants.Status.DEFAULT.ordinal();
                            value.put("shopListStatus", pojo.shopListStatus);
                            mDatabase.updateWithOnConflict("tb_shop_list", value, "shoplistId=?", new String[]{oldShoppingListId}, SQLiteDatabase.CONFLICT_IGNORE);
                            // The reply's share rows of a new list came under its new id.
                            if (!oldShoppingListId.equals(shopListId))
                                mDatabase.delete("tb_shared_shopping_tab", "shoplistId=?", new String[]{oldShoppingListId});
                        } else {
                            pojo.shopListStatus = Constants.Status.DEFAULT.ordinal();
                            value.put("shopListStatus", pojo.shopListStatus);
                            mDatabase.insertWithOnConflict("tb_shop_list", null, value, SQLiteDatabase.CONFLICT_IGNORE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies article replies one by one: Delete removes by id, and every other word writes the
     * row as DEFAULT.
     */
    public void updateShoppingArticle(List<Article> articleList, boolean isFromSync) {
        for (Article article : articleList) {
            String shopItemId = article.shoppingArticleId;
            try {
                if (article.orStatus.equals("Delete")) {
                    mDatabase.delete("tb_shop_item", "shopItemId=?", new String[]{shopItemId});
                } else {
                    ContentValues value = new ContentValues();
                    value.put("shopItemId", article.shoppingArticleId);
                    value.put("shopFavId", article.favoriteId);
                    value.put("shopItemDescription", article.shoppingArticleDescription);
                    value.put("userId", article.createdByUserId);
                    value.put("shopArticleCreateDate", article.shoppingArticleCreateDate);
                    value.put("shopItemStatus", Constants.Status.DEFAULT.ordinal());
                    value.put("shoplistId", article.shoppingListId);
                    value.put("lastUpdateTime", article.lastUpdateTime);
                    value.put("fadeDate", article.shoppingArticleFadeDate);

                    // Outside sync an Update matches the current id; during sync every article is
                    // found by its old id, and when none matches nothing is written. Any other
                    // word outside sync is inserted, and ignored if the id exists.
                    if (article.orStatus.equals("Update") && !isFromSync) {
                        mDatabase.updateWithOnConflict("tb_shop_item", value, "shopItemId=?", new String[]{shopItemId}, SQLiteDatabase.CONFLICT_IGNORE);
                    } else {
                        if (isFromSync) {
                            String oldShoppingItemId = article.oldshoppingArticleId;
                            mDatabase.updateWithOnConflict("tb_shop_item", value, "shopItemId=?", new String[]{oldShoppingItemId}, SQLiteDatabase.CONFLICT_IGNORE);
                        } else
                            mDatabase.insertWithOnConflict("tb_shop_item", null, value, SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies favourite replies in the same pattern as articles: delete, update by current id,
     * update by old id during sync, or insert.
     */
    public void updateShoppingFavourite(List<Shopping_favorite_items> itemsList, boolean isFromSync) {
        for (Shopping_favorite_items favItem : itemsList) {
            String favId = favItem.favoriteId;
            try {
                if (favItem.orStatus.equals("Delete")) {
                    mDatabase.delete("tb_shop_favourite", "shopFavId=?", new String[]{favId});
                } else {
                    ContentValues value = new ContentValues();
                    value.put("shopFavId", favItem.favoriteId);
                    value.put("shopArticleDescription", favItem.shoppingArticleDescription);
                    value.put("shopShowInFav", favItem.showInFavorite);
                    value.put("userId", favItem.createdByUserId);
                    value.put("shopItemStatus", Constants.Status.DEFAULT.ordinal());
                    value.put("lastUpdateTime", favItem.lastUpdateTime);
                    value.put("shopArticleCreateDate", favItem.shoppingArticleCreateDate);

                    if (favItem.orStatus.equals("Update") && !isFromSync) {
                        mDatabase.updateWithOnConflict("tb_shop_favourite", value, "shopFavId=?", new String[]{favId}, SQLiteDatabase.CONFLICT_IGNORE);
                    } else {
                        if (isFromSync) {
                            String oldFavId = favItem.oldfavoriteId;
                            mDatabase.updateWithOnConflict("tb_shop_favourite", value, "shopFavId=?", new String[]{oldFavId}, SQLiteDatabase.CONFLICT_IGNORE);
                        } else
                            mDatabase.insertWithOnConflict("tb_shop_favourite", null, value, SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns favourites into new CREATED articles with empty timestamp and fade date, then stores
     * them through insertShoppingItemList in one batch.
     */
    public void favouriteToList(List<Shopping_favorite_items> list) {
        List<ShoppingItemPojo> shoppingItemPojos = new ArrayList<>();
        for (Shopping_favorite_items fav : list) {
            ShoppingItemPojo shoppingItemPojo = new ShoppingItemPojo();
            shoppingItemPojo.shopItemId = String.valueOf(System.currentTimeMillis());
            shoppingItemPojo.userId = fav.createdByUserId;
            shoppingItemPojo.shopFavId = fav.favoriteId;
            shoppingItemPojo.description = fav.shoppingArticleDescription;
            shoppingItemPojo.shoppingArticleCreateDate = fav.shoppingArticleCreateDate;
            shoppingItemPojo.shopItemStatus = Constants.Status.CREATED.ordinal();
            shoppingItemPojo.lastUpdateTime = "";
            shoppingItemPojo.fadeDate = "";
            shoppingItemPojos.add(shoppingItemPojo);
        }
        insertShoppingItemList(shoppingItemPojos);
    }

    /**
     * The int status is stored into shopShowInFav, so 0 hides a favourite and 1 shows it; returns
     * true when a row changed.
     */
    public boolean updateFavoriteItem(String favArticleId, int status) {

        ContentValues value = new ContentValues();
        value.put("shopShowInFav", status);
        value.put("lastUpdateTime", Utils.getGMTTimeStamp());

        int val = mDatabase.updateWithOnConflict("tb_shop_favourite", value, "shopFavId=?", new String[]{favArticleId}, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * Inserts a share row only when no row exists yet for the same tab and contact user.
     */
    public void insertSharedTabItems(SharedTabPojo pojo) {
        SharedTabPojo pojo1 = checkSharedTabExists(pojo);
        if (pojo1 == null) {
            insertSharedTab(pojo);
        }
    }


    /**
     * Stores a list share with the status word turned into its number; returns false when the
     * insert is ignored.
     */
    public boolean insertSharedTab(SharedTabPojo pojo) {

        ContentValues value = new ContentValues();
        value.put("tabId", pojo.tabId);
        value.put("contactUserId", pojo.contactUserId);
        value.put("lastUpdateTime", Utils.getGMTTimeStamp());
        value.put("isOwner", pojo.isOwner);
        value.put("firstName", pojo.firstName);
        value.put("lastName", pojo.lastName);
        value.put("email", pojo.email);
        value.put("profilePicture", pojo.profilePicture);
        value.put("status", getOrStatusToInt(pojo.orStatus));

        long val = mDatabase.insertWithOnConflict("tb_shared_tab", null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }

    /**
     * The contact's user id is stored in the createdByUserId column of the shopping share table.
     */
    public boolean insertSharedShoppingTab(SharedShoppingTabPojo pojo) {

        ContentValues value = new ContentValues();
        value.put("shoplistId", pojo.shopListId);
        value.put("createdByUserId", pojo.contactUserId);
        value.put("lastUpdateTime", Utils.getGMTTimeStamp());
        value.put("isOwner", pojo.isOwner);
        value.put("firstName", pojo.firstName);
        value.put("lastName", pojo.lastName);
        value.put("email", pojo.email);
        value.put("profilePicture", pojo.profilePicture);
        value.put("status", getOrStatusToInt(pojo.orStatus));

        long val = mDatabase.insertWithOnConflict("tb_shared_shopping_tab", null, value, SQLiteDatabase.CONFLICT_IGNORE);
        return val > 0;
    }


    /**
     * Applies one list share from the server: a Delete removes the row and stops, while other
     * words update or insert the row for that tab and contact user.
     */
    public void insertOrUpdateSharedTabs(SharedTabPojo pojo) {

        // The unary plus leaves the tabId value unchanged and only keeps SQLite from using an
        // index for that term; the count tells whether the pair already has a row.
        long recordExists = DatabaseUtils.longForQuery(mDatabase, "SELECT COUNT(*) FROM tb_shared_tab WHERE +tabId=? AND contactUserId = ? ", new String[]{pojo.getTabId(), pojo.contactUserId});
        ContentValues values = new ContentValues();

        values.put("tabId", pojo.tabId);
        values.put("contactUserId", pojo.contactUserId);
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        values.put("isOwner", pojo.isOwner);
        values.put("firstName", pojo.firstName);
        values.put("lastName", pojo.lastName);
        values.put("email", pojo.email);
        values.put("profilePicture", pojo.profilePicture);
        if (pojo.orStatus.equals("Delete")) {
            // When the delete removes nothing, the method falls through and stores the row with
            // status DELETED.
            int val = deleteSharedUserFromList(pojo);
            if (val > 0) {
                return;
            }
        } else if (pojo.orStatus.equals("Create")) {
            // A server Create is stored as DEFAULT, since the server already holds that share.
            pojo.orStatus = "Default";
        }

        values.put("status", getOrStatusToInt(pojo.orStatus));
        if (recordExists > 0) {
            // update
            mDatabase.update("tb_shared_tab", values, "tabId=? AND contactUserId = ? ", new String[]{pojo.tabId, pojo.contactUserId});
            Log.e("Record Updated", "Success");

        } else {
            mDatabase.insert("tb_shared_tab", null, values);
            Log.e("Record Inserted", "Success");
        }

    }


    /**
     * Same as insertOrUpdateSharedTabs except that a Create stays CREATED, so the share remains
     * pending for the next upload.
     */
    public void insertOrUpdateSharedTabsCreate(SharedTabPojo pojo) {

        long recordExists = DatabaseUtils.longForQuery(mDatabase, "SELECT COUNT(*) FROM tb_shared_tab WHERE +tabId=? AND contactUserId = ? ", new String[]{pojo.getTabId(), pojo.contactUserId});
        ContentValues values = new ContentValues();

        values.put("tabId", pojo.tabId);
        values.put("contactUserId", pojo.contactUserId);
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        values.put("isOwner", pojo.isOwner);
        values.put("firstName", pojo.firstName);
        values.put("lastName", pojo.lastName);
        values.put("email", pojo.email);
        values.put("profilePicture", pojo.profilePicture);
        if (pojo.orStatus.equals("Delete")) {
            int val = deleteSharedUserFromList(pojo);
            if (val > 0) {
                return;
            }
        }

        values.put("status", getOrStatusToInt(pojo.orStatus));
        if (recordExists > 0) {
            // update
            mDatabase.update("tb_shared_tab", values, "tabId=? AND contactUserId = ? ", new String[]{pojo.tabId, pojo.contactUserId});
            Log.e("Record Updated", "Success");

        } else {
            mDatabase.insert("tb_shared_tab", null, values);
            Log.e("Record Inserted", "Success");
        }

    }

    /**
     * Shopping version of the Create variant: a Delete removes the row and stops, while any other
     * word, Create included, is stored as its own status.
     */
    public void insertOrUpdateSharedShoppingTabsCreate(SharedShoppingTabPojo pojo) {

        long recordExists = DatabaseUtils.longForQuery(mDatabase, "SELECT COUNT(*) FROM tb_shared_shopping_tab WHERE +shoplistId=? AND createdByUserId = ? ", new String[]{pojo.getTabId(), pojo.contactUserId});
        ContentValues values = new ContentValues();

        values.put("shoplistId", pojo.shopListId);
        values.put("createdByUserId", pojo.contactUserId);
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        values.put("isOwner", pojo.isOwner);
        values.put("firstName", pojo.firstName);
        values.put("lastName", pojo.lastName);
        values.put("email", pojo.email);
        values.put("profilePicture", pojo.profilePicture);
        if (pojo.orStatus.equals("Delete")) {
            int val = deleteSharedUserFromShoppingList(pojo);
            if (val > 0) {
                return;
            }
        }

        values.put("status", getOrStatusToInt(pojo.orStatus));
        if (recordExists > 0) {
            // update
            mDatabase.update("tb_shared_shopping_tab", values, "shoplistId=? AND createdByUserId = ? ", new String[]{pojo.shopListId, pojo.contactUserId});
            Log.e("Record Updated", "Success");

        } else {
            mDatabase.insert("tb_shared_shopping_tab", null, values);
            Log.e("Record Inserted", "Success");
        }

    }

    /**
     * Returns the share row for the pojo's tab and contact user, the last one read when several
     * exist, or null; SQLite treats == like = here.
     */
    public SharedTabPojo checkSharedTabExists(SharedTabPojo pojo) {

        SharedTabPojo pojo1 = null;
        String query = "Select * from tb_shared_tab where tabId == ? and contactUserId == ?";
        Cursor cursor = mDatabase.rawQuery(query, new String[]{String.valueOf(pojo.tabId), String.valueOf(pojo.contactUserId)});
        if (cursor.moveToFirst()) {
            do {
                pojo1 = new SharedTabPojo();
                pojo1.tabId = cursor.getString(cursor.getColumnIndex("tabId"));
                pojo1.contactUserId = cursor.getString(cursor.getColumnIndex("contactUserId"));
                pojo1.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                pojo1.isOwner = cursor.getString(cursor.getColumnIndex("isOwner"));
                pojo1.firstName = cursor.getString(cursor.getColumnIndex("firstName"));
                pojo1.lastName = cursor.getString(cursor.getColumnIndex("lastName"));
                pojo1.email = cursor.getString(cursor.getColumnIndex("email"));
                pojo1.profilePicture = cursor.getString(cursor.getColumnIndex("profilePicture"));
            } while (cursor.moveToNext());
            cursor.close();
            return pojo1;
        }
        cursor.close();
        return pojo1;
    }

    /**
     * Reads share rows for any query; orStatus receives the stored status number as text, not a
     * word like "Update".
     */
    public ObservableArrayList<SharedTabPojo> getSharedTask(String query) {

        ObservableArrayList<SharedTabPojo> list = new ObservableArrayList<>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SharedTabPojo pojo = new SharedTabPojo();
                    pojo.tabId = cursor.getString(cursor.getColumnIndex("tabId"));
                    pojo.contactUserId = cursor.getString(cursor.getColumnIndex("contactUserId"));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.isOwner = cursor.getString(cursor.getColumnIndex("isOwner"));
                    pojo.firstName = cursor.getString(cursor.getColumnIndex("firstName"));
                    pojo.lastName = cursor.getString(cursor.getColumnIndex("lastName"));
                    pojo.email = cursor.getString(cursor.getColumnIndex("email"));
                    pojo.profilePicture = cursor.getString(cursor.getColumnIndex("profilePicture"));
                    pojo.orStatus = cursor.getString(cursor.getColumnIndex("status"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Reads shopping share rows; the createdByUserId column fills contactUserId, and orStatus
     * holds the stored number as text.
     */
    public ObservableArrayList<SharedShoppingTabPojo> getSharedShoppingList(String query) {

        ObservableArrayList<SharedShoppingTabPojo> list = new ObservableArrayList<>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SharedShoppingTabPojo pojo = new SharedShoppingTabPojo();
                    pojo.shopListId = cursor.getString(cursor.getColumnIndex("shoplistId"));
                    pojo.contactUserId = cursor.getString(cursor.getColumnIndex("createdByUserId"));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.isOwner = cursor.getString(cursor.getColumnIndex("isOwner"));
                    pojo.firstName = cursor.getString(cursor.getColumnIndex("firstName"));
                    pojo.lastName = cursor.getString(cursor.getColumnIndex("lastName"));
                    pojo.email = cursor.getString(cursor.getColumnIndex("email"));
                    pojo.profilePicture = cursor.getString(cursor.getColumnIndex("profilePicture"));
                    pojo.orStatus = cursor.getString(cursor.getColumnIndex("status"));
                    list.add(pojo);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Despite its name, type is a complete SQL query whose rows must have the tb_requests columns
     * read below.
     */
    public ObservableArrayList<Requests> getNotSharedUserList(String type) {
        ObservableArrayList<Requests> list = new ObservableArrayList<Requests>();
        Cursor c = null;
        try {
            c = mDatabase.rawQuery(type, null);
            if (c.moveToFirst()) {
                do {
                    Requests pojo = new Requests();
                    pojo.firstName = c.getString(c.getColumnIndex("firstName"));
                    pojo.lastName = c.getString(c.getColumnIndex("lastName"));
                    pojo.contactRequestId = c.getString(c.getColumnIndex("contactRequestId"));
                    pojo.senderId = c.getString(c.getColumnIndex("senderId"));
                    pojo.receiverId = c.getString(c.getColumnIndex("receiverId"));
                    pojo.contactStatus = c.getString(c.getColumnIndex("contactStatus"));
                    pojo.userId = c.getString(c.getColumnIndex("userId"));
                    pojo.refContactId = c.getString(c.getColumnIndex("refContactId"));
                    pojo.requestStatus = c.getInt(c.getColumnIndex("requestStatus"));
                    pojo.email = c.getString(c.getColumnIndex("email"));
                    pojo.contactUserId = c.getString(c.getColumnIndex("contactUserId"));
                    pojo.lastUpdateTime = c.getString(c.getColumnIndex("lastUpdateTime"));
                    pojo.profilePicture = c.getString(c.getColumnIndex("profilePicture"));
                    list.add(pojo);
                } while (c.moveToNext());
            }

        } finally {
            if (c != null)
                c.close();
        }
        return list;
    }

    /**
     * Sets a list share's status from a word, for example "Delete" stores DELETED, and stamps the
     * time.
     */
    public void updatedSharedTable(String tabId, String status, String userId) {
        ContentValues values = new ContentValues();
        values.put("status", getOrStatusToInt(status));
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());

        mDatabase.updateWithOnConflict("tb_shared_tab", values, "tabId=? AND contactUserId = ? ", new String[]{tabId, userId}, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Shopping version of updatedSharedTable, matching the list id and the createdByUserId column.
     */
    public void updatedSharedShoppingTable(String tabId, String status, String userId) {
        ContentValues values = new ContentValues();
        values.put("status", getOrStatusToInt(status));
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());

        mDatabase.updateWithOnConflict("tb_shared_shopping_tab", values, "shoplistId=? AND createdByUserId = ? ", new String[]{tabId, userId}, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Removes the share row for one tab and contact user and returns how many rows went.
     */
    private int deleteSharedUserFromList(SharedTabPojo pojo) {
        return mDatabase.delete("tb_shared_tab", "tabId=? AND contactUserId = ? ", new String[]{pojo.getTabId(), pojo.getContactUserId()});
    }

    private int deleteSharedShoppingUserFromList(SharedShoppingTabPojo pojo) {
        return mDatabase.delete("tb_shared_shopping_tab", "shoplistId=? AND createdByUserId = ? ", new String[]{pojo.getTabId(), pojo.getContactUserId()});
    }

    private int deleteSharedUserFromShoppingList(SharedShoppingTabPojo pojo) {
        return mDatabase.delete("tb_shared_shopping_tab", "shoplistId=? AND createdByUserId = ? ", new String[]{pojo.getTabId(), pojo.getContactUserId()});
    }

    /**
     * Reads shopping shares for upload, turning the status into its word and leaving out rows with
     * a null isOwner.
     */
    public ObservableArrayList<SharedShoppingTabPojo> getSharedShoppingTabs(String query) {

        ObservableArrayList<SharedShoppingTabPojo> list = new ObservableArrayList<>();
        try {
            Cursor cursor = mDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SharedShoppingTabPojo pojo = new SharedShoppingTabPojo();
                    pojo.shopListId = cursor.getString(cursor.getColumnIndex("shoplistId"));
                    pojo.contactUserId = cursor.getString(cursor.getColumnIndex("createdByUserId"));
                    pojo.lastUpdateTime = cursor.getString(cursor.getColumnIndex("lastUpdateTime"));
                    pojo.isOwner = cursor.getString(cursor.getColumnIndex("isOwner"));
                    pojo.firstName = cursor.getString(cursor.getColumnIndex("firstName"));
                    pojo.lastName = cursor.getString(cursor.getColumnIndex("lastName"));
                    pojo.email = cursor.getString(cursor.getColumnIndex("email"));
                    pojo.profilePicture = cursor.getString(cursor.getColumnIndex("profilePicture"));
                    pojo.orStatus = getStatusToString(cursor.getInt(cursor.getColumnIndex("status")));
                    if (pojo.isOwner != null) {
                        list.add(pojo);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Overload for shopping shares. A Delete removes the row and returns, or stores DELETED when
     * nothing was removed. A Create is stored as DEFAULT, as in the list version.
     */
    public void insertOrUpdateSharedTabs(SharedShoppingTabPojo pojo) {

        long recordExists = DatabaseUtils.longForQuery(mDatabase, "SELECT COUNT(*) FROM tb_shared_shopping_tab WHERE +shoplistId=? AND createdByUserId = ? ", new String[]{pojo.getTabId(), pojo.contactUserId});
        ContentValues values = new ContentValues();

        values.put("shoplistId", pojo.shopListId);
        values.put("createdByUserId", pojo.contactUserId);
        values.put("lastUpdateTime", Utils.getGMTTimeStamp());
        values.put("isOwner", pojo.isOwner);
        values.put("firstName", pojo.firstName);
        values.put("lastName", pojo.lastName);
        values.put("email", pojo.email);
        values.put("profilePicture", pojo.profilePicture);
        if (pojo.orStatus.equals("Delete")) {
            int val = deleteSharedShoppingUserFromList(pojo);
            if (val > 0) {
                return;
            }
        } else if (pojo.orStatus.equals("Create")) {
            pojo.orStatus = "Default";
        }
        Log.e("orStatus Shared Tabs", pojo.orStatus);
        values.put("status", getOrStatusToInt(pojo.orStatus));

        if (recordExists > 0) {
            // update
            mDatabase.update("tb_shared_shopping_tab", values, "shoplistId=? AND createdByUserId = ? ", new String[]{pojo.shopListId, pojo.contactUserId});
            Log.e("Record Updated", "TABLE_SHARED_SHOPPING_TAB Success--->" + pojo.shopListId);

        } else {
            mDatabase.insert("tb_shared_shopping_tab", null, values);
            Log.e("Record Inserted", "TABLE_SHARED_SHOPPING_TAB Success--->" + pojo.shopListId);
        }

    }

    public void deletePermanentlyListShopItems(String listId) {
    }
}
