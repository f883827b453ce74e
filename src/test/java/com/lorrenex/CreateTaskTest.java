/*
 * Creates tasks in CreateNewTaskActivity and checks the rows they leave in tb_tasks and
 * tb_reminder. A user is signed in through App, and a list can be written straight into tb_lists
 * so the option picker offers it. The helpers find each picker by its fragment tag and idle the
 * main looper before and after each click, so the activity's callbacks run before the next step.
 * The first test also restarts HomeActivity and looks for the task on the page of its list.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.LorreNex.R;
import com.lorrenex.fragments.home.GeneralFragment;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.task.CreateNewTaskActivity;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    /**
     * Idling commits a pending DialogFragment show; without it the tag lookup returns null and the
     * cast chain throws.
     */
    static Dialog dialog(AppCompatActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static void pickItem(AppCompatActivity activity, int index) {
        ListView list = ((AlertDialog) dialog(activity, "dialog")).getListView();
        // performItemClick needs a row view, so one is built from the adapter for that index; the
        // index also serves as position and id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickDate(AppCompatActivity activity, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, "datePicker");
        // The month is zero-based as in DatePicker, so 2 is March.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void remove(AppCompatActivity activity) {
        ((DatePickerDialog) dialog(activity, "datePicker")).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickTime(AppCompatActivity activity, int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) dialog(activity, "timePicker");
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inserts a list the user owns and shows, with tab type "1", so the create screen can offer it
     * as a task option.
     */
    static void addList(Context context, String id, String name) {
        TabsDetail list = new TabsDetail();
        list.id = id;
        list.tabName = name;
        list.tabActiveColor = "#03A9F4";
        list.tabType = "1";
        list.eShowTab = "1";
        list.isOwner = "1";
        SQLManager sql = SQLManager.getInstance(context);
        sql.openDatabase();
        sql.insertListData(list, "tb_lists");
        sql.closeDatabase();
    }

    static Cursor row(Context context, String sqlText, String arg) {
        Cursor c = SQLManager.getInstance(context).openDatabase().rawQuery(sqlText, new String[]{arg});
        // Fails the test when the query finds no row; otherwise the cursor is returned on its
        // first row.
        assertTrue("no row for " + arg, c.moveToFirst());
        return c;
    }

    @Test
    public void addStoresTaskWithReminderAndItShowsInItsList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        App.signIn(context, "Cora", "cora@create.test");
        addList(context, "7001", "Errands");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.fab).performClick();
        CreateNewTaskActivity create = App.next(home.get(), CreateNewTaskActivity.class);
        android.widget.EditText edit = create.findViewById(R.id.editTask);
        android.view.View add = create.findViewById(R.id.txtAdd);
        edit.setText("ab");
        // Two characters keep Add disabled, while "Buy milk" enables it.
        assertFalse(add.isEnabled());
        edit.setText("Buy milk");
        assertTrue(add.isEnabled());

        // One tap on the flag is expected to store priority "1", as checked below.
        create.findViewById(R.id.imgFlag).performClick();
        create.findViewById(R.id.txtTaskOption).performClick();
        // Index 1 is expected to be the "Errands" list inserted above.
        pickItem(create, 1);
        assertEquals("Errands", ((android.widget.TextView) create.findViewById(R.id.txtTaskOption)).getText().toString());
        // Next year keeps the picked dates in the future.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        create.findViewById(R.id.imgCalendar).performClick();
        pickDate(create, year, 2, 15);
        create.findViewById(R.id.imgClock).performClick();
        // The clock opens a date picker and then a time picker, setting the reminder for the day
        // before the due date, at 9:30.
        pickDate(create, year, 2, 14);
        pickTime(create, 9, 30);
        add.performClick();
        assertTrue(create.isFinishing());

        Cursor task = row(context, "select listId, priority, dueDate, reminderId, taskStatus from tb_tasks where description = ?", "Buy milk");
        assertEquals("7001", task.getString(0));
        assertEquals("1", task.getString(1));
        // The expected date is formatted by the same Utils call, so the check does not depend on
        // the user's date format.
        assertEquals(Utils.getFormattedUserDate(context, year, 2, 15), task.getString(2));
        Cursor reminder = row(context, "select reminderDate, reminderTime1, taskId from tb_reminder where reminderId = ?", task.getString(3));
        assertEquals(Utils.getFormattedUserDate(context, year, 2, 14), reminder.getString(0));
        // The hour is stored without a leading zero, as "9:30".
        assertEquals("9:30", reminder.getString(1));

        // A stop and restart of HomeActivity makes it reload its lists and tasks, including the
        // new one.
        home.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment section : home.get().getSupportFragmentManager().getFragments()) {
            for (Fragment page : section.getChildFragmentManager().getFragments()) {
                for (ItemsAndContact item : ((GeneralFragment) page).taskList) {
                    // Each child page must be a GeneralFragment; the task counts only on the page
                    // whose tab_id argument is 7001.
                    shown |= item.description.equals("Buy milk") && page.getArguments().getString("tab_id").equals("7001");
                }
            }
        }
        assertTrue(shown);
    }

    @Test
    public void removedDueDateAndReminderAreNotStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        App.signIn(context, "Cole", "cole@create.test");
        // Built directly, with no list chosen and no flag tapped.
        CreateNewTaskActivity create = Robolectric.buildActivity(CreateNewTaskActivity.class).setup().get();
        ((android.widget.EditText) create.findViewById(R.id.editTask)).setText("Call the plumber");
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        create.findViewById(R.id.imgCalendar).performClick();
        pickDate(create, year, 1, 3);
        create.findViewById(R.id.imgCalendar).performClick();
        remove(create);
        create.findViewById(R.id.imgClock).performClick();
        pickDate(create, year, 1, 2);
        pickTime(create, 8, 0);
        create.findViewById(R.id.imgClock).performClick();
        remove(create);
        create.findViewById(R.id.txtAdd).performClick();

        Cursor task = row(context, "select dueDate, reminderId, priority from tb_tasks where description = ?", "Call the plumber");
        // With both dates removed, the due date is empty, reminderId is "0", and priority keeps
        // the LOW_PRIORITY ordinal.
        assertEquals("", task.getString(0));
        assertEquals("0", task.getString(1));
        assertEquals(String.valueOf(Constants.Priority.LOW_PRIORITY.ordinal()), task.getString(2));
        // No reminder row may exist for the task.
        assertFalse(SQLManager.getInstance(context).openDatabase().rawQuery("select * from tb_reminder where taskId = (select taskId from tb_tasks where description = ?)",
                new String[]{"Call the plumber"}).moveToFirst());
    }
}
