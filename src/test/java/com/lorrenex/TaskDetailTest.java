/*
 * Drives the task detail screen under Robolectric the way a user does. Each task is opened by
 * clicking its row on the home screen's list, then changed through views, pickers, dialogs and the
 * toolbar menu. The tests check the tb_tasks and tb_reminder rows, and sometimes those rows after
 * a sync or login. Each test signs in a new user first, which sets `me` and `listId` for the task
 * builder. Dialog and picker helpers come from CreateTaskTest, and the Contacts provider supplies
 * one address-book entry. `screen` holds the controller of the last opened screen, which tests
 * pause after leaving so its saving step runs before the rows are read.
 */
package com.lorrenex;

import static com.lorrenex.CreateTaskTest.addList;
import static com.lorrenex.CreateTaskTest.dialog;
import static com.lorrenex.CreateTaskTest.pickDate;
import static com.lorrenex.CreateTaskTest.pickItem;
import static com.lorrenex.CreateTaskTest.pickTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.fragments.home.GeneralFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.AttachmentPojo;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.pojo.home.ReminderPojo;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.task.MessageActivity;
import com.lorrenex.task.TaskDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Next year, so every picked date falls after today.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
    /**
     * Set by signIn(); task() reads both, so signIn() must run before any task is built.
     */
    private String me, listId;
    /**
     * Replaced by every open(); tests pause it after leaving the screen so the row is read after
     * the pause step runs.
     */
    private ActivityController<TaskDetail> screen;

    /** Device address book with one contact that has an email. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri, selection and sort and returns one row for whatever projection was
            // asked for; MatrixCursor.addRow throws if the projection does not have exactly four
            // columns. The id 5 is the one later passed to performItemClick.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{5L, "Dana Book", "dana@book.test", null});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Read-only: no type, and inserts, deletes and updates change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private void signIn(String email) throws Exception {
        // PicassoProvider is registered before any screen is built, so Picasso can get a context
        // when images load.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        App.signIn(context, "Tess", email);
        // The user id that sign-in stored becomes the owner of every task built here.
        me = OrganisemeePreference.getUserDetails(context, "user_id");
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        // Every task goes into the first list that getLists() returns.
        listId = sql.getLists().get(0).id;
        sql.closeDatabase();
    }

    /**
     * Builds an unassigned task with no due date or reminder; the status passed in decides whether
     * it counts as new (CREATED) or synced (DEFAULT).
     */
    private Items task(String id, int taskStatus) {
        Items t = new Items();
        t.taskId = id;
        t.listId = listId;
        t.description = "Task " + id;
        t.priority = "0";
        t.dueDate = "";
        t.reminderId = "0";
        t.senderId = "0";
        t.receiverId = "0";
        t.assignedId = "0";
        t.status = "0";
        t.referenceId = "0";
        t.fadeDate = "";
        t.note = "";
        t.userId = me;
        t.createDate = "";
        t.taskStatus = taskStatus;
        return t;
    }

    private void store(Items t) {
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        sql.insertNewTask(t);
        sql.closeDatabase();
    }

    /** Opens the task from its row on the home screen's list, as the user does. */
    private TaskDetail open(String taskId) {
        // A fresh home screen is built on each call, and posted work is run so its lists are
        // filled.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Searches pages two fragment levels down; each row on screen is mapped through its layout
        // position to the page's taskList. Only rows that are laid out are checked, so the task
        // must be visible.
        for (Fragment section : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : section.getChildFragmentManager().getFragments()) {
                RecyclerView rows = page.getView().findViewById(R.id.recyclerProjects);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    View row = rows.getChildAt(i);
                    if (((GeneralFragment) page).taskList.get(rows.getChildLayoutPosition(row)).taskId.equals(taskId)) {
                        // Clicking the row must start TaskDetail, and that intent is used to build
                        // the screen so it gets the same extras.
                        row.performClick();
                        android.content.Intent intent = shadowOf(home).getNextStartedActivity();
                        assertEquals(TaskDetail.class.getName(), intent.getComponent().getClassName());
                        screen = Robolectric.buildActivity(TaskDetail.class, intent).setup();
                        // Lets the screen's posted work finish before tests read its views.
                        shadowOf(Looper.getMainLooper()).idle();
                        return screen.get();
                    }
                }
            }
        }
        // Reached only when no visible row on any page holds the task.
        throw new AssertionError("no row for task " + taskId);
    }

    /**
     * Depth-first search that returns the root itself if it matches, otherwise the first match in
     * child order, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // contentEquals compares the text as a CharSequence, so only an exact match counts.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Cursor row(String sqlText, String arg) {
        return CreateTaskTest.row(context, sqlText, arg);
    }

    private String task(String column, String taskId) {
        // The column name is put into the SQL while the id is bound, so callers must pass a real
        // column name.
        return row("select " + column + " from tb_tasks where taskId = ?", taskId).getString(0);
    }

    private static String text(TaskDetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static boolean hasMenu(TaskDetail detail, int id) {
        // Runs posted menu updates first so the toolbar menu reflects the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) detail.findViewById(R.id.toolbar_task)).getMenu().findItem(id) != null;
    }

    /**
     * Clicks a view and then runs what the click posted.
     */
    private static void click(TaskDetail detail, int id) {
        detail.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the support AlertDialog shown under the tag and presses its positive button.
     */
    private static void positive(TaskDetail detail, String tag) {
        ((AlertDialog) dialog(detail, tag)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the framework AlertDialog that the date and time pickers extend; in these tests its
     * neutral button removes the date or time.
     */
    private static void neutral(android.app.Dialog picker) {
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void contact(String requestId, String userId, String first, String last) {
        Requests r = new Requests();
        r.contactRequestId = requestId;
        r.firstName = first;
        r.lastName = last;
        r.senderId = me;
        r.receiverId = userId;
        r.contactStatus = String.valueOf(Constants.ContactStatus.ORGANISEMEE_CONTACT.ordinal());
        r.userId = me;
        r.refContactId = "0";
        r.orStatus = "Default";
        r.contactUserId = userId;
        r.lastUpdateTime = "";
        r.profilePicture = "";
        r.email = first.toLowerCase() + "@contact.test";
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        sql.insertRequests(Collections.singletonList(r));
        sql.closeDatabase();
    }

    @Test
    public void ownTaskEditsAreStored() throws Exception {
        signIn("tess@edit.test");
        addList(context, "7201", "Garden");
        store(task("501", Constants.Status.DEFAULT.ordinal()));
        TaskDetail detail = open("501");
        // An owned, unassigned task offers adding a user, not the callback action.
        assertTrue(hasMenu(detail, R.id.action_add_user));
        assertFalse(hasMenu(detail, R.id.action_user_callback));

        ((TextView) detail.findViewById(R.id.txtListTitle)).setText("Water the roses");
        ((TextView) detail.findViewById(R.id.txtNote)).setText("before noon");
        // The star sets priority to "1", and choosing item 1 in the list picker moves the task to
        // the Garden list.
        click(detail, R.id.imgStar);
        click(detail, R.id.txtSelectedOption);
        pickItem(detail, 1);
        assertEquals("Garden", text(detail, R.id.txtSelectedOption));
        click(detail, R.id.txtDueDateValue);
        pickDate(detail, year, 3, 9);
        assertEquals(Utils.getFormattedUserDate(context, year, 3, 9), text(detail, R.id.txtDueDateValue));
        // The row is read only after back and pause, once the screen has written its changes.
        detail.onBackPressed();
        screen.pause();

        Cursor t = row("select description, note, priority, listId, dueDate, taskStatus from tb_tasks where taskId = ?", "501");
        assertEquals("Water the roses", t.getString(0));
        assertEquals("before noon", t.getString(1));
        assertEquals("1", t.getString(2));
        assertEquals("7201", t.getString(3));
        assertEquals(Utils.getFormattedUserDate(context, year, 3, 9), t.getString(4));
        // A synced (DEFAULT) task becomes UPDATED, so the edit is sent on the next sync.
        assertEquals(Constants.Status.UPDATED.ordinal(), t.getInt(5));
    }

    @Test
    public void removedDueDateIsGoneAfterSync() throws Exception {
        signIn("tess@nodue.test");
        Items t = task("510", Constants.Status.CREATED.ordinal());
        t.dueDate = Utils.getFormattedUserDate(context, year, 3, 9);
        store(t);
        // Sync replaces the local id, so the task is found again by its description.
        App.sync();
        String id = row("select taskId from tb_tasks where description = ?", "Task 510").getString(0);
        TaskDetail detail = open(id);
        // The picker opens on the due date and offers to remove it.
        click(detail, R.id.txtDueDateValue);
        DatePickerDialog picker = (DatePickerDialog) dialog(detail, "datePicker");
        // The picker opens on the stored due date's month.
        assertEquals(3, picker.getDatePicker().getMonth());
        neutral(picker);
        // Removal stores null locally; after sync and after login the column holds an empty
        // string.
        assertNull(task("dueDate", id));
        App.sync();
        assertEquals("", task("dueDate", id));
        App.login("tess@nodue.test");
        assertEquals("", task("dueDate", id));
    }

    @Test
    public void newReminderTakesUpToThreeTimesAndOneCanBeRemoved() throws Exception {
        signIn("tess@times.test");
        store(task("502", Constants.Status.CREATED.ordinal()));
        TaskDetail detail = open("502");
        // The add-time button stays hidden until the reminder has a date.
        assertEquals(View.GONE, detail.findViewById(R.id.imgAddReminder).getVisibility());
        // A date whose time picker was dismissed can be removed again.
        click(detail, R.id.txtReminderDate);
        // A date whose time picker is cancelled is not a complete reminder; removing it in the
        // date picker leaves the task's reminderId as "0".
        pickDate(detail, year, 5, 2);
        dialog(detail, "timePicker").cancel();
        click(detail, R.id.txtReminderDate);
        neutral(dialog(detail, "datePicker"));
        assertEquals("0", task("reminderId", "502"));
        click(detail, R.id.txtReminderDate);
        // A date plus a time creates the reminder row, with the time stored without zero padding
        // ("9:30") and linked back to task 502.
        pickDate(detail, year, 5, 2);
        pickTime(detail, 9, 30);
        assertEquals(Utils.getFormattedReminder(context, year, 5, 2, 9, 30), text(detail, R.id.txtReminderDate));
        String reminderId = task("reminderId", "502");
        Cursor r = row("select reminderDate, reminderTime1, reminderStatus, taskId from tb_reminder where reminderId = ?", reminderId);
        assertEquals(Utils.getFormattedUserDate(context, year, 5, 2), r.getString(0));
        assertEquals("9:30", r.getString(1));
        assertEquals("502", r.getString(3));

        // Each added time fills the next empty slot; once times 2 and 3 are set the add button
        // hides.
        click(detail, R.id.imgAddReminder);
        pickTime(detail, 12, 15);
        click(detail, R.id.imgAddReminder);
        pickTime(detail, 18, 45);
        assertEquals(View.GONE, detail.findViewById(R.id.imgAddReminder).getVisibility());
        r = row("select reminderTime2, reminderTime3 from tb_reminder where reminderId = ?", reminderId);
        assertEquals("12:15", r.getString(0));
        assertEquals("18:45", r.getString(1));

        // Removing time 2 through the neutral button hides its view, shows the add button again
        // and empties that column.
        click(detail, R.id.txtReminderDate2);
        neutral(dialog(detail, "timePicker"));
        assertEquals(View.GONE, detail.findViewById(R.id.txtReminderDate2).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgAddReminder).getVisibility());
        assertEquals("", row("select reminderTime2 from tb_reminder where reminderId = ?", reminderId).getString(0));
    }

    @Test
    public void storedReminderOpensOnItsDateAndTakesANewDateOrIsRemoved() throws Exception {
        signIn("tess@reminder.test");
        Items t = task("503", Constants.Status.DEFAULT.ordinal());
        // The stored reminder uses slots 1 and 3 with minutes unpadded ("20:0"); a filled third
        // slot hides the add button even though slot 2 is empty.
        t.reminderId = "9503";
        store(t);
        ReminderPojo reminder = new ReminderPojo();
        reminder.reminderId = "9503";
        reminder.reminderdate = Utils.getFormattedUserDate(context, year, 4, 20);
        reminder.reminderTime1 = "9:30";
        reminder.reminderTime3 = "20:0";
        reminder.reminderStatus = Constants.Status.DEFAULT.ordinal();
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        sql.insertNewReminder(reminder, "503", me);
        sql.closeDatabase();

        TaskDetail detail = open("503");
        assertEquals(Utils.getFormattedReminder(context, year, 4, 20, 9, 30), text(detail, R.id.txtReminderDate));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtReminderDate3).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imgAddReminder).getVisibility());

        click(detail, R.id.txtReminderDate);
        DatePickerDialog picker = (DatePickerDialog) dialog(detail, "datePicker");
        // The picker opens on the reminder's stored month.
        assertEquals(4, picker.getDatePicker().getMonth());
        pickDate(detail, year, 6, 1);
        pickTime(detail, 10, 5);
        Cursor r = row("select reminderDate, reminderTime1, reminderStatus from tb_reminder where reminderId = ?", "9503");
        assertEquals(Utils.getFormattedUserDate(context, year, 6, 1), r.getString(0));
        assertEquals("10:5", r.getString(1));
        // A synced reminder that gets a new date and time becomes UPDATED.
        assertEquals(Constants.Status.UPDATED.ordinal(), r.getInt(2));

        click(detail, R.id.txtReminderDate);
        picker = (DatePickerDialog) dialog(detail, "datePicker");
        assertEquals(6, picker.getDatePicker().getMonth());
        neutral(picker);
        // Removing a synced reminder keeps its row with status DELETED and sets the task's
        // reminderId to "0".
        assertEquals(Constants.Status.DELETED.ordinal(), row("select reminderStatus from tb_reminder where reminderId = ?", "9503").getInt(0));
        assertEquals("0", task("reminderId", "503"));
    }

    @Test
    public void attachmentOpensInWebView() throws Exception {
        signIn("tess@attach.test");
        store(task("504", Constants.Status.DEFAULT.ordinal()));
        AttachmentPojo a = new AttachmentPojo();
        a.fileId = "1";
        a.fileName = "plan.pdf";
        // The link points at the service's base address, so opening it stays within the test
        // service.
        a.fileLink = App.service().baseUrl() + "files/plan.pdf";
        a.taskId = "504";
        a.userId = me;
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        sql.insertAttachment(Collections.singletonList(a));
        sql.closeDatabase();

        TaskDetail detail = open("504");
        // The first child of the attachment area is the file's text, and clicking it must open the
        // web view on exactly that link.
        TextView file = (TextView) ((android.view.ViewGroup) detail.findViewById(R.id.linAttachment)).getChildAt(0);
        assertEquals("plan.pdf", file.getText().toString());
        file.performClick();
        WebViewActivity web = App.next(detail, WebViewActivity.class);
        assertEquals(a.fileLink, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void deleteRemovesANewTaskAndMarksASyncedOne() throws Exception {
        signIn("tess@delete.test");
        // Two tasks that differ only in status: 505 was never synced, while 506 was.
        store(task("505", Constants.Status.CREATED.ordinal()));
        store(task("506", Constants.Status.DEFAULT.ordinal()));
        TaskDetail detail = open("505");
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        assertTrue(detail.isFinishing());
        // Deleting a task that was never synced removes the row itself.
        assertFalse(SQLManager.getInstance(context).openDatabase()
                .rawQuery("select * from tb_tasks where taskId = ?", new String[]{"505"}).moveToFirst());
        detail = open("506");
        // A title edited just before deleting doesn't bring the task back when the screen goes.
        ((TextView) detail.findViewById(R.id.txtListTitle)).setText("Renamed");
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        screen.pause();
        // A synced task is kept with status DELETED so the deletion can be sent, even though its
        // title was edited just before.
        assertEquals(Constants.Status.DELETED.ordinal(), Integer.parseInt(task("taskStatus", "506")));
    }

    @Test
    public void openedAndLeftTaskKeepsItsNote() throws Exception {
        signIn("tess@unchanged.test");
        Items t = task("511", Constants.Status.DEFAULT.ordinal());
        t.note = "Buy:\n- milk";
        store(t);
        TaskDetail detail = open("511");
        detail.onBackPressed();
        screen.pause();
        // Leaving without changes keeps the note's newlines and the DEFAULT status.
        assertEquals("Buy:\n- milk", task("note", "511"));
        assertEquals(String.valueOf(Constants.Status.DEFAULT.ordinal()), task("taskStatus", "511"));
    }

    @Test
    public void assignToContactThenMessageAndCallBack() throws Exception {
        signIn("tess@assign.test");
        contact("c7", "u7", "Ann", "Lee");
        store(task("507", Constants.Status.DEFAULT.ordinal()));
        TaskDetail detail = open("507");
        click(detail, R.id.relResponsible);
        android.app.Dialog assign = dialog(detail, "Dialog");
        RecyclerView users = find(assign.findViewById(R.id.btn_assign).getRootView(), RecyclerView.class);
        // Adapter position 1 in the assign dialog is expected to be Ann Lee, as the responsible
        // text checked below confirms.
        users.findViewHolderForAdapterPosition(1).itemView.performClick();
        assign.findViewById(R.id.btn_assign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann Lee", text(detail, R.id.txtResponsibleValue));
        // Assigning stores status "1", the contact request id, the contact's user as receiver and
        // the current user as sender.
        Cursor t = row("select status, assignedId, receiverId, senderId from tb_tasks where taskId = ?", "507");
        assertEquals("1", t.getString(0));
        assertEquals("c7", t.getString(1));
        assertEquals("u7", t.getString(2));
        assertEquals(me, t.getString(3));
        assertTrue(hasMenu(detail, R.id.action_msg));

        // Once the task is assigned, the message action opens MessageActivity addressed to the
        // assignee.
        shadowOf(detail).clickMenuItem(R.id.action_msg);
        MessageActivity message = App.next(detail, MessageActivity.class);
        assertEquals("Ann Lee", ((TextView) message.findViewById(R.id.txtToName)).getText().toString());

        // On an assigned task the responsible field opens a different dialog; item 1 with the
        // positive button hands the task back, clearing status, assignedId and receiverId to "0".
        click(detail, R.id.relResponsible);
        pickItem(detail, 1);
        positive(detail, "dialog");
        assertEquals(detail.getString(R.string.you), text(detail, R.id.txtResponsibleValue));
        t = row("select status, assignedId, receiverId from tb_tasks where taskId = ?", "507");
        assertEquals("0", t.getString(0));
        assertEquals("0", t.getString(1));
        assertEquals("0", t.getString(2));
        assertTrue(hasMenu(detail, R.id.action_add_user));
    }

    @Test
    public void addressBookContactIsPickedAfterPermissionAndAssignedByEmail() throws Exception {
        // The provider is registered before sign-in so contact queries are served from the start.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        signIn("tess@book.test");
        store(task("508", Constants.Status.DEFAULT.ordinal()));
        TaskDetail detail = open("508");
        click(detail, R.id.relResponsible);
        android.app.Dialog assign = dialog(detail, "Dialog");
        withText(assign.findViewById(R.id.btn_assign).getRootView(), "Address book").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the contact permission no sheet opens; instead a request is made with code 101.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("pick a contact"));
        String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        assertEquals(101, shadowOf(detail).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // After the grant, the result callback is called directly with the same code and
        // permissions, which opens the contact sheet.
        detail.onRequestPermissionsResult(101, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        android.app.Dialog sheet = dialog(detail, "pick a contact");
        ListView people = find(sheet.getWindow().getDecorView(), ListView.class);
        assertEquals("Dana Book", ((TextView) people.getAdapter().getView(0, null, people).findViewById(R.id.txtName)).getText().toString());
        // The click passes id 5, the contact's id in the provider row.
        people.performItemClick(people.getAdapter().getView(0, null, people), 0, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assign.findViewById(R.id.btn_assign).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The name is trimmed before comparing. An address-book contact is assigned by email:
        // status "1", assignedId stays "0" and task_email holds the address.
        assertEquals("Dana Book", text(detail, R.id.txtResponsibleValue).trim());
        Cursor t = row("select status, assignedId, task_email from tb_tasks where taskId = ?", "508");
        assertEquals("1", t.getString(0));
        assertEquals("0", t.getString(1));
        assertEquals("dana@book.test", t.getString(2));
    }
}
