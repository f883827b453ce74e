/*
 * Robolectric tests drive the home screen's sections (do-now, lists, priority, due dates, inbox,
 * shared by me) and the task detail screen against the local database reached through SQLManager.
 * Each test signs in, seeds rows with the task, inbox, sender, member and update helpers, then
 * builds HomeActivity with home(), which picks the opening section through a stored preference.
 * Rows are read through rows, shown and row, which lay out the current page's RecyclerView first
 * so its children exist. Clicks on rows, menus and dialogs are followed by idle, which runs the
 * main looper's posted work, and stored or value then reads the database back. The list and today
 * fields are filled by signIn and read by task and inbox, so every test signs in before seeding
 * anything.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.LorreNex.R;
import com.lorrenex.adapter.HomePagerAdapter;
import com.lorrenex.custom.dialogs.NoticeDialogFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.LoginPojo;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.SharedTabPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.task.MessageActivity;
import com.lorrenex.task.TaskDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;
import com.lorrenex.viewmodel.SharedByMeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The runner supplies the Android framework. Each test signs in with its own email, so rows seeded
 * in one test are tied to that test's user.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskViewsTest {

    /**
     * Priority values as written to the priority column. The tests expect the star to cycle LOW to
     * MEDIUM to HIGH, and HIGH back to LOW.
     */
    private static final String LOW = "0", MEDIUM = "1", HIGH = "2";
    /**
     * Preferences, database access and the date format are all read through this application
     * context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Id of the first list getLists returns after sign-in. Every task() row goes here, and an
     * accepted inbox task is expected to land here too.
     */
    private String list;
    /**
     * Today's date in the user's selected format, set again on each signIn. It is the create date
     * of seeded rows, the due date meaning today, and the fadeDate expected when a task is
     * completed.
     */
    private String today;

    @Test
    public void doNowShowsTheTasksItsTabsSelect() throws Exception {
        signIn("donow@views.test");
        // Task 1 is low priority, so the default tabs can show it only because it is due today.
        task("1", "due today", LOW, today);
        task("2", "high undated", HIGH, "");
        task("3", "medium undated", MEDIUM, "");
        // Task 4 is high priority, but the DELETED status must keep it out of every tab.
        task("4", "high deleted", HIGH, "");
        update("4", "taskStatus", Constants.Status.DELETED.ordinal());
        // The service's default: high priority and due today, in the default sort (highest priority first).
        assertEquals("priority_high,duedate_todays", OrganisemeePreference.getUserDetails(context, "donowTabs"));
        // The high task comes before the low one due today, which matches the
        // highest-priority-first sort.
        assertEquals(Arrays.asList("high undated", "due today"), shown(home(Constants.DO_NOW)));
        // The preference is read when the screen is built, so home() builds a new one to apply the
        // change.
        OrganisemeePreference.setUserDetails(context, "donowTabs", "priority_medium");
        assertEquals(Arrays.asList("medium undated"), shown(home(Constants.DO_NOW)));
    }

    @Test
    public void listsShowOneTabPerListWithItsTasksColourAndShareIcon() throws Exception {
        signIn("lists@views.test");
        // A list owned and shared by the user, with its own tab colour. Its id 9001 is reused by
        // member() and by the update of task 2.
        TabsDetail work = new TabsDetail();
        work.id = "9001";
        work.tabName = "Work";
        work.tabActiveColor = "#E91E63";
        work.tabType = "1";
        work.eShowTab = "1";
        work.isOwner = "1";
        work.isShared = "1";
        SQLManager sql = open();
        sql.insertListData(work, "tb_lists");
        // Two members of the shared list: the user as owner, and contact 500 as a non-owner.
        sql.insertSharedTab(member("1"));
        sql.insertSharedTab(member("0"));
        sql.closeDatabase();
        task("1", "in general", LOW, "");
        task("2", "at work", LOW, "");
        // Moving task 2 into list 9001 leaves exactly one task on each tab.
        update("2", "listId", 9001);
        HomeActivity home = home(Constants.LISTS);
        TabLayout tabs = home.findViewById(R.id.tabsList);
        assertEquals(2, tabs.getTabCount());
        View general = tabs.getTabAt(0).getCustomView(), shared = tabs.getTabAt(1).getCustomView();
        assertEquals("General", ((TextView) general.findViewById(R.id.txt_tab_name)).getText().toString());
        assertEquals("Work", ((TextView) shared.findViewById(R.id.txt_tab_name)).getText().toString());
        // The share icon appears only on the shared list's tab, not on General.
        assertEquals(View.GONE, general.findViewById(R.id.layout_icon).getVisibility());
        assertEquals(View.VISIBLE, shared.findViewById(R.id.layout_icon).getVisibility());
        assertEquals(Arrays.asList("in general"), shown(home));
        // The row's priority star lies on the screen.
        View star = row(home, "in general").findViewById(R.id.imgStar);
        int[] at = new int[2];
        star.getLocationOnScreen(at);
        // The star must be shown, and its right edge must fall within the window's decor width.
        assertTrue(star.isShown() && at[0] + star.getWidth() <= home.getWindow().getDecorView().getWidth());
        // General's indicator has a fixed colour. Work's indicator is its tabActiveColor #E91E63
        // with full alpha, which gives 0xFFE91E63.
        assertEquals(0xFF03A9F4, indicatorColor(tabs));
        select(home, 1);
        assertEquals(Arrays.asList("at work"), shown(home));
        assertEquals(0xFFE91E63, indicatorColor(tabs));
    }

    @Test
    public void priorityTabsListTheirTasksAndTheStarMovesATaskToItsNewTab() throws Exception {
        signIn("priority@views.test");
        task("1", "urgent", HIGH, "");
        task("2", "normal", MEDIUM, "");
        task("3", "later", LOW, "");
        HomeActivity home = home(Constants.PRIORITY);
        // Tabs run high, medium, low, whatever the order in which the tasks were seeded.
        assertEquals(Arrays.asList(home.getString(R.string.high_priority), home.getString(R.string.medium_priority),
                home.getString(R.string.low_priority)), tabTitles(home));
        assertEquals(Arrays.asList("urgent"), shown(home));
        select(home, 1);
        assertEquals(Arrays.asList("normal"), shown(home));
        select(home, 0);
        // High cycles to low; the row leaves its tab shortly after.
        row(home, "urgent").findViewById(R.id.imgStar).performClick();
        // A HIGH task goes to LOW in one tap.
        assertEquals(LOW, stored("tb_tasks", "1", "priority"));
        // A task seeded as DEFAULT is marked UPDATED once its priority changes.
        assertEquals(String.valueOf(Constants.Status.UPDATED.ordinal()), stored("tb_tasks", "1", "taskStatus"));
        // 2100 ms of looper time lets the delayed removal from the high tab happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(Collections.emptyList(), shown(home));
        select(home, 2);
        // Sorted, because only membership of the low tab is checked here, not its order.
        assertEquals(Arrays.asList("later", "urgent"), sorted(shown(home)));
    }

    @Test
    public void dueDateShowsTheEnabledTabsEachWithItsTasks() throws Exception {
        signIn("duedate@views.test");
        // A due date long past counts as overdue.
        task("1", "late", LOW, "01/01/2000");
        task("2", "now", HIGH, today);
        task("3", "undated", HIGH, "");
        // The preference names the tabs as all, today, overdue, but the next assertion expects
        // overdue, today, all. The tab order therefore comes from the screen, not from the
        // preference.
        OrganisemeePreference.setUserDetails(context, "due_dates", "all,today,overdue");
        HomeActivity home = home(Constants.DUE_DATES);
        assertEquals(Arrays.asList(home.getString(R.string.overdue), home.getString(R.string.today), home.getString(R.string.all)),
                tabTitles(home));
        assertEquals(Arrays.asList("late"), shown(home));
        select(home, 1);
        assertEquals(Arrays.asList("now"), shown(home));
        select(home, 2);
        // The All tab holds only dated tasks; the undated one is left out.
        assertEquals(Arrays.asList("now", "late"), shown(home));
        // Ranges and overdue compare as dates, whatever the year.
        String format = OrganisemeeUtils.selectedDateFormat(context);
        // Five days after today falls inside the next-7-days range.
        task("4", "soon", LOW, Utils.getLaterDate(format, 5));
        // The literal year turns this into a date one day ahead of today's day and month in a
        // long-past year. It must count as overdue, not as upcoming.
        task("5", "past", LOW, Utils.getLaterDate(format.replace("yyyy", "'2000'"), 1));
        // The same day and month in a far-off year is neither overdue nor within seven days.
        task("6", "far", LOW, Utils.getLaterDate(format.replace("yyyy", "'2999'"), 1));
        OrganisemeePreference.setUserDetails(context, "due_dates", "overdue,next7days");
        home = home(Constants.DUE_DATES);
        assertEquals(Arrays.asList("past", "late"), shown(home));
        // The tab is looked up by its title, because its index depends on which tabs are enabled.
        select(home, tabTitles(home).indexOf(home.getString(R.string.next7days)));
        assertEquals(Arrays.asList("now", "soon"), shown(home));
    }

    @Test
    public void inboxAcceptsANewTaskIntoThePickedListAndShowsItAsAccepted() throws Exception {
        signIn("inbox1@views.test");
        // The sender contact must exist before the inbox rows that name it, since the message
        // intent later takes its name from there.
        sender();
        inbox("801", "from sam");
        inbox("802", "also from sam");
        HomeActivity home = inboxSection();
        // Sorted, because the New tab's order is not what this test checks.
        assertEquals(Arrays.asList("also from sam", "from sam"), sorted(shown(home)));
        menu(home, "from sam", R.id.relAccept);
        Dialog lists = ShadowDialog.getLatestDialog();
        RecyclerView choices = find(lists.getWindow().getDecorView(), RecyclerView.class);
        // The dialog's list is laid out by hand so that it has child rows to click.
        layout(choices);
        // The first choice is expected to be the list held in the list field, which the next
        // assertions compare against.
        choices.getChildAt(0).performClick();
        idle();
        // After acceptance, both the inbox row and the copied task are expected to carry status 2.
        assertEquals("2", stored("tb_inbox", "801", "status"));
        assertEquals(list, stored("tb_tasks", "801", "listId"));
        assertEquals("2", stored("tb_tasks", "801", "status"));
        // The accepted task leaves the New tab at once, without the screen being rebuilt.
        assertEquals(Arrays.asList("also from sam"), shown(home));
        // The inbox is rebuilt so the second tab loads from the database again.
        home = inboxSection();
        select(home, 1);
        assertEquals(Arrays.asList("from sam"), shown(home));
        // Accepted rows are tasks: ticking one completes it there.
        row(home, "from sam").findViewById(R.id.checkboxProject).performClick();
        // Completing an accepted row writes fadeDate to tb_tasks only; the inbox copy stays empty.
        assertEquals(today, stored("tb_tasks", "801", "fadeDate"));
        assertEquals("", stored("tb_inbox", "801", "fadeDate"));
    }

    @Test
    public void inboxRejectsANewTaskOrMessagesItsSender() throws Exception {
        signIn("inbox2@views.test");
        sender();
        inbox("811", "unwanted");
        inbox("812", "unclear");
        HomeActivity home = inboxSection();
        // Rejecting sets status 3 and marks the inbox row DELETED, which removes it from the list.
        menu(home, "unwanted", R.id.relReject);
        assertEquals("3", stored("tb_inbox", "811", "status"));
        assertEquals(String.valueOf(Constants.Status.DELETED.ordinal()), stored("tb_inbox", "811", "taskStatus"));
        assertEquals(Arrays.asList("unclear"), shown(home));
        menu(home, "unclear", R.id.relMessage);
        // The message screen is started with the sender contact's first and last name.
        Intent message = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("Sam Sender", message.getStringExtra("msg_user_name"));
        // A New row opens as an inbox task and stays as shown.
        row(home, "unclear").performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("tb_inbox", detail.getStringExtra("tableName"));
        // Ticking a New row completes it in tb_inbox itself.
        row(home, "unclear").findViewById(R.id.checkboxProject).performClick();
        assertEquals(today, stored("tb_inbox", "812", "fadeDate"));
    }

    @Test
    public void sharedByMeSplitsTheTasksIGaveByTheirAnswer() throws Exception {
        signIn("shared@views.test");
        String me = OrganisemeePreference.getUserDetails(context, "user_id");
        // Each entry is an id, a description and a status. The status-0 task is given senderId 0,
        // so it counts as the user's own task.
        String[][] tasks = {{"1", "waiting", "1"}, {"2", "taken", "2"}, {"3", "refused", "3"}, {"4", "mine", "0"}};
        for (String[] t : tasks) {
            task(t[0], t[1], LOW, "");
            update(t[0], "status", Integer.parseInt(t[2]));
            // A task with a status is marked as sent by the signed-in user.
            update(t[0], "senderId", t[2].equals("0") ? 0 : Integer.parseInt(me));
        }
        // Accepted from someone else: not shared by me.
        task("5", "given to me", LOW, "");
        update("5", "status", 2);
        update("5", "senderId", 500);
        // The test turns on settingsCollaborateOthers before opening the shared-by-me section.
        OrganisemeePreference.setUserDetails(context, "settingsCollaborateOthers", "1");
        HomeActivity home = home(Constants.LISTS);
        navigate(home, Constants.NavigationItem.SHARED_BY_ME);
        // Tabs run status 1, 2, 3 in order. Neither the status-0 task nor the task from contact
        // 500 appears on any of them.
        assertEquals(Arrays.asList("waiting"), shown(home));
        select(home, 1);
        assertEquals(Arrays.asList("taken"), shown(home));
        select(home, 2);
        assertEquals(Arrays.asList("refused"), shown(home));
    }

    @Test
    public void rowActionsCompleteCyclePriorityDeleteAndOpenTheTask() throws Exception {
        signIn("rows@views.test");
        task("1", "synced", LOW, "");
        task("2", "local", LOW, "");
        // CREATED marks a task that was never synced, in contrast to the DEFAULT that task()
        // stores.
        update("2", "taskStatus", Constants.Status.CREATED.ordinal());
        task("3", "open me", LOW, "");
        HomeActivity home = home(Constants.LISTS);
        View synced = row(home, "synced");
        synced.findViewById(R.id.checkboxProject).performClick();
        // Completing a task stamps today's date as fadeDate and marks a synced task UPDATED.
        assertEquals(today, stored("tb_tasks", "1", "fadeDate"));
        assertEquals(String.valueOf(Constants.Status.UPDATED.ordinal()), stored("tb_tasks", "1", "taskStatus"));
        TextView title = synced.findViewById(R.id.txtProjectTitle);
        assertTrue((title.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // A completed row has its title struck through and its star disabled.
        assertFalse(synced.findViewById(R.id.imgStar).isEnabled());
        // The star cycles low, medium, high; a task not yet synced stays CREATED.
        View star = row(home, "local").findViewById(R.id.imgStar);
        star.performClick();
        assertEquals(MEDIUM, stored("tb_tasks", "2", "priority"));
        star.performClick();
        assertEquals(HIGH, stored("tb_tasks", "2", "priority"));
        // Priority changes keep a task that was never synced at CREATED rather than UPDATED.
        assertEquals(String.valueOf(Constants.Status.CREATED.ordinal()), stored("tb_tasks", "2", "taskStatus"));
        // A long press asks first and opens nothing; a synced task is marked deleted, a local one goes.
        shadowOf(home).clearNextStartedActivities();
        // A real touch held past the timeout must not also fire the row click that opens the
        // detail screen.
        longPress(row(home, "synced"));
        assertNull(shadowOf(home).getNextStartedActivity());
        // Nothing changes until the notice dialog is confirmed.
        confirm(home);
        assertEquals(String.valueOf(Constants.Status.DELETED.ordinal()), stored("tb_tasks", "1", "taskStatus"));
        row(home, "local").performLongClick();
        confirm(home);
        // A null taskId means the row is gone from tb_tasks, not just marked.
        assertNull(stored("tb_tasks", "2", "taskId"));
        assertEquals(Arrays.asList("open me"), shown(home));
        row(home, "open me").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskDetail.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the task type, the row as a parcelable and the table it came
        // from.
        assertEquals("self_task", intent.getStringExtra("task_type"));
        assertEquals("open me", ((ItemsAndContact) intent.getParcelableExtra("task_obj")).description);
        assertEquals("tb_tasks", intent.getStringExtra("tableName"));
    }

    @Test
    public void sortOrdersByDueDateOrPriorityInBothOrders() throws Exception {
        signIn("sort@views.test");
        // Day-first dates either side of a month's end.
        task("1", "b", LOW, "31/01/2025");
        task("2", "a", HIGH, "01/02/2025");
        task("3", "c", MEDIUM, "");
        HomeActivity home = home(Constants.LISTS);
        // The first tap sorts ascending by date, so the end-of-month date comes first and the
        // undated task last. Plain string order would have put the other date first.
        sortBy(home, R.id.relDueDate);
        assertEquals(Arrays.asList("b", "a", "c"), shown(home));
        // A second tap on the same option reverses the dated tasks, and the undated one stays
        // last.
        sortBy(home, R.id.relDueDate);
        assertEquals(Arrays.asList("a", "b", "c"), shown(home));
        // By priority, high comes first; the second tap reverses this to low first.
        sortBy(home, R.id.relPriority);
        assertEquals(Arrays.asList("a", "c", "b"), shown(home));
        sortBy(home, R.id.relPriority);
        assertEquals(Arrays.asList("b", "c", "a"), shown(home));
        // The section opens again in the stored sort.
        navigate(home, Constants.NavigationItem.PRIORITY);
        navigate(home, Constants.NavigationItem.LISTS_PROJECTS);
        assertEquals(Arrays.asList("b", "c", "a"), shown(home));
    }

    @Test
    public void acceptedTaskGivenBackIsItsSendersOwnAgain() throws Exception {
        // The second sign-in leaves that user signed in, so list, today and the task seeded below
        // belong to that user.
        LoginPojo ben = signIn("ben@giveback.test"), zoe = signIn("zoe@giveback.test");
        App.befriend(zoe, ben);
        App.sync();
        SQLManager sql = open();
        // The first row getUserList("1") returns is taken as the contact to receive the task.
        Requests contact = sql.getUserList("1").get(0);
        sql.closeDatabase();
        task("900", "Return me", LOW, "");
        // These values turn task 900 into one sent by the second user to the contact, at status 1,
        // and mark it CREATED.
        android.content.ContentValues assign = new android.content.ContentValues();
        assign.put("status", "1");
        assign.put("assignedId", contact.contactRequestId);
        assign.put("senderId", zoe.restOut.userId);
        assign.put("receiverId", contact.receiverId);
        assign.put("taskStatus", Constants.Status.CREATED.ordinal());
        OrganisemeeUtils.updateTasks(assign, "900", context, "tb_tasks");
        App.sync();

        // The receiving user now accepts the task from the inbox into the first list offered.
        App.login("ben@giveback.test");
        HomeActivity home = inboxSection();
        menu(home, "Return me", R.id.relAccept);
        RecyclerView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        layout(choices);
        choices.getChildAt(0).performClick();
        idle();
        home = home(Constants.LISTS);
        row(home, "Return me").performClick();
        // The detail screen is built from the very intent the row click started.
        org.robolectric.android.controller.ActivityController<TaskDetail> screen =
                Robolectric.buildActivity(TaskDetail.class, shadowOf(home).getNextStartedActivity()).setup();
        // Turned while the options and then the give-back question are open: each closes, as its
        // listeners are gone with the old screen.
        screen.get().findViewById(R.id.relResponsible).performClick();
        turn(screen);
        shadowOf(screen.get()).clickMenuItem(R.id.action_user_callback);
        turn(screen);
        TaskDetail detail = screen.get();
        // On the recreated screen, give-back is picked and the positive button of the dialog
        // tagged "dialog" is pressed.
        shadowOf(detail).clickMenuItem(R.id.action_user_callback);
        ((AlertDialog) CreateTaskTest.dialog(detail, "dialog")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        App.sync();
        // After the sync, the receiver has no copy of the task left.
        assertEquals("0", value("select count(*) from tb_tasks where description = 'Return me'"));

        App.login("zoe@giveback.test");
        // On the sender's side the task is no longer shared: nothing appears at status 2, and no
        // row with this description has a non-zero status or receiver.
        assertEquals(0, new SharedByMeViewModel(context).fetchSharedByMeData("2").size());
        assertEquals("0", value("select count(*) from tb_tasks where description = 'Return me' and (status != '0' or receiverId != '0')"));
        assertTrue(shown(home(Constants.LISTS)).contains("Return me"));
    }

    // ---- helpers ----

    /** Recreates the screen, as a rotation does, with a dialog of the old one open; none is left. */
    private static void turn(org.robolectric.android.controller.ActivityController<TaskDetail> screen) {
        idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        screen.recreate();
        idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /**
     * The date format and the first list belong to the signed-in user, so today and list are read
     * again after every sign-in.
     */
    private LoginPojo signIn(String email) throws Exception {
        LoginPojo login = App.signIn(context, "Vera", email);
        today = Utils.getTodaysDate(OrganisemeeUtils.selectedDateFormat(context));
        SQLManager sql = open();
        list = sql.getLists().get(0).id;
        sql.closeDatabase();
        return login;
    }

    /**
     * Each call opens the database, and every caller closes it again after its own work.
     */
    private SQLManager open() {
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        return sql;
    }

    /** A synced task of the user in the first list, stored as a new task is. */
    private Items task(String id, String description, String priority, String dueDate) {
        Items items = new Items();
        items.taskId = id;
        items.listId = list;
        items.description = description;
        items.priority = priority;
        items.dueDate = dueDate;
        items.reminderId = "0";
        items.senderId = "0";
        items.receiverId = "0";
        items.fadeDate = "";
        items.assignedId = "0";
        items.status = "0";
        items.referenceId = "0";
        items.note = "";
        items.userId = OrganisemeePreference.getUserDetails(context, "user_id");
        items.createDate = today;
        items.taskStatus = Constants.Status.DEFAULT.ordinal();
        SQLManager sql = open();
        sql.insertNewTask(items);
        sql.closeDatabase();
        return items;
    }

    /**
     * Writes one column of one tb_tasks row, matched by taskId. The value is always stored as its
     * string form, so 9001 becomes "9001".
     */
    private void update(String taskId, String column, Object value) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(column, String.valueOf(value));
        SQLManager sql = open();
        sql.updateTableTasks(values, "taskId=?", taskId, "tb_tasks");
        sql.closeDatabase();
    }

    /**
     * Returns the first column of the first row as a string, or null when the query finds nothing.
     * The cursor is closed before the database is.
     */
    private String value(String sqlText, String... args) {
        SQLManager sql = open();
        Cursor cursor = sql.openDatabase().rawQuery(sqlText, args);
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        sql.closeDatabase();
        return value;
    }

    /**
     * Only taskId is bound as a parameter; table and column are placed in the SQL text. A missing
     * row gives null, as the check on the deleted local task relies on.
     */
    private String stored(String table, String taskId, String column) {
        return value("select " + column + " from " + table + " where taskId=?", taskId);
    }

    /** Sam, an accepted contact; his side of the contact has id 71. */
    private void sender() {
        Requests sam = new Requests();
        sam.contactRequestId = "70";
        sam.refContactId = "71";
        sam.firstName = "Sam";
        sam.lastName = "Sender";
        sam.senderId = "500";
        sam.receiverId = OrganisemeePreference.getUserDetails(context, "user_id");
        sam.contactStatus = "1";
        sam.userId = sam.receiverId;
        sam.contactUserId = "500";
        sam.lastUpdateTime = "";
        sam.profilePicture = "";
        sam.email = "sam@views.test";
        SQLManager sql = open();
        sql.insertRequests(Collections.singletonList(sam));
        sql.closeDatabase();
    }

    /** A task that Sam gave the user, as the service's inbox brings it. */
    private void inbox(String id, String description) {
        Items items = new Items();
        items.taskId = id;
        items.referenceId = id;
        items.listId = "600";
        items.description = description;
        items.priority = LOW;
        items.dueDate = "";
        items.reminderId = "0";
        items.senderId = "500";
        items.receiverId = OrganisemeePreference.getUserDetails(context, "user_id");
        items.assignedId = "71";
        items.fadeDate = "";
        items.status = "1";
        items.userId = "500";
        items.note = "";
        items.createDate = today;
        items.lastUpdateTime = "";
        SQLManager sql = open();
        sql.insertTasks(Collections.singletonList(items), "tb_inbox");
        sql.closeDatabase();
    }

    /**
     * A member of list 9001. "1" gives the signed-in user as owner; any other value gives contact
     * 500 as a plain member. The flag is also reused as last name and email prefix.
     */
    private SharedTabPojo member(String isOwner) {
        SharedTabPojo pojo = new SharedTabPojo();
        pojo.tabId = "9001";
        pojo.contactUserId = isOwner.equals("1") ? OrganisemeePreference.getUserDetails(context, "user_id") : "500";
        pojo.isOwner = isOwner;
        pojo.firstName = "Member";
        pojo.lastName = isOwner;
        pojo.email = isOwner + "@views.test";
        pojo.orStatus = Constants.CREATE;
        return pojo;
    }

    /**
     * The start page is written before the activity is built, because setup() reads it while
     * running the lifecycle up to resumed. The idle afterwards lets posted loading finish.
     */
    private HomeActivity home(String startPage) {
        OrganisemeePreference.setUserDetails(context, "isStartPage", startPage);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private HomeActivity inboxSection() {
        HomeActivity home = home(Constants.LISTS);
        navigate(home, Constants.NavigationItem.INBOX);
        return home;
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /**
     * 100 ms of main-looper time runs work posted with short delays. The 2100 ms removal in the
     * priority test needs a longer idle.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The drawer's menu item ids are the NavigationItem ordinals, so an item is picked by its
     * ordinal.
     */
    private static void navigate(HomeActivity home, Constants.NavigationItem item) {
        home.getHomeActivityBinding().navView.getMenu().performIdentifierAction(item.ordinal(), 0);
        idle();
    }

    private static ViewPager pager(HomeActivity home) {
        return section(home).getView().findViewById(R.id.viewPagerList);
    }

    /**
     * The section is whichever fragment currently fills the home content container.
     */
    private static Fragment section(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.relHomeContent);
    }

    /**
     * Selecting the tab and idling lets the page switch and its list load.
     */
    private static void select(HomeActivity home, int tab) {
        ((TabLayout) section(home).getView().findViewById(R.id.tabsList)).getTabAt(tab).select();
        idle();
    }

    /**
     * Titles come from the pager adapter, so they include every page, not just the tabs on screen.
     */
    private static List<String> tabTitles(HomeActivity home) {
        List<String> titles = new ArrayList<>();
        ViewPager pager = pager(home);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /**
     * Reads the private selectedIndicatorPaint field of the tab strip, which is the TabLayout's
     * first child, through reflection. A renamed field would make this throw.
     */
    private static int indicatorColor(TabLayout tabs) throws Exception {
        View indicator = tabs.getChildAt(0);
        Field paint = indicator.getClass().getDeclaredField("selectedIndicatorPaint");
        paint.setAccessible(true);
        return ((Paint) paint.get(indicator)).getColor();
    }

    /** The list of the shown page of the shown section, laid out. */
    private static RecyclerView rows(HomeActivity home) {
        View view = section(home).getView();
        ViewPager pager = view.findViewById(R.id.viewPagerList);
        if (pager != null) {
            view = ((HomePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        }
        RecyclerView recycler = view.findViewById(R.id.recyclerProjects);
        layout(recycler);
        return recycler;
    }

    /**
     * The view is measured to exactly the root view's width and at most 2000 px high, so the
     * RecyclerView creates child views only for rows that fit within that height.
     */
    private static void layout(View view) {
        // As wide as its window, as the window lays it out.
        int width = view.getRootView().getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    /**
     * An invisible list counts as empty. Only laid-out children are read, in their on-screen
     * order.
     */
    private static List<String> shown(HomeActivity home) {
        RecyclerView recycler = rows(home);
        List<String> texts = new ArrayList<>();
        for (int i = 0; recycler.getVisibility() == View.VISIBLE && i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(R.id.txtProjectTitle)).getText().toString());
        }
        return texts;
    }

    /**
     * Finds the first laid-out row whose title matches exactly. Throws AssertionError rather than
     * returning null, so a missing row fails the test at once.
     */
    private static View row(HomeActivity home, String description) {
        RecyclerView recycler = rows(home);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtProjectTitle)).getText().toString().equals(description)) {
                return row;
            }
        }
        throw new AssertionError("no row " + description);
    }

    /**
     * Sorts the given list in place and returns that same list.
     */
    private static List<String> sorted(List<String> texts) {
        Collections.sort(texts);
        return texts;
    }

    /** Opens the inbox row's menu and picks an action. */
    private static void menu(HomeActivity home, String description, int action) {
        row(home, description).findViewById(R.id.imgMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
    }

    /**
     * Idles first so the notice fragment is attached. It then presses the positive button of the
     * dialog tagged "notice"; a missing fragment throws NullPointerException.
     */
    private static void confirm(HomeActivity home) {
        idle();
        NoticeDialogFragment notice = (NoticeDialogFragment) home.getSupportFragmentManager().findFragmentByTag("notice");
        ((AlertDialog) notice.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Toolbar menu item 1 opens the sort dialog, and row is the id of the option to press. The
     * tests expect a second press of the same option to reverse the order.
     */
    private static void sortBy(HomeActivity home, int row) {
        home.getHomeActivityBinding().appBarHome.toolbar.toolbar.getMenu().performIdentifierAction(1, 0);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        idle();
    }

    /**
     * Depth-first search that returns the view itself or the first matching descendant, with
     * earlier children searched first. Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
