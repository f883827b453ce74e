/*
 * Builds a new task from user input and saves it, with an optional reminder, to the local database
 * through SQLManager. onCreate loads the task lists and shows the first one. The layout's bound
 * handlers then fill the activity's fields: priority, selected list index, and due date and
 * reminder date/time parts. Choosing a reminder date leads straight into a time picker, and each
 * cancel listener resets its fields to zero and greys its icon. addTask reads all these fields at
 * once: zero date parts mean no due date, and a zero hour means no reminder.
 */
package com.lorrenex.task;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.LorreNex.R;
import com.LorreNex.databinding.CreateNewTaskBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.custom.dialogs.SingleSelectionListDialog;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.Items;
import com.lorrenex.pojo.home.ReminderPojo;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;

import java.util.List;

/**
 * This is the Activity class where user can create new task.
 */
public class CreateNewTaskActivity extends BaseAppCompactActivity {
    /**
     * Starts at the LOW_PRIORITY ordinal; changeColor replaces it and addTask stores it as a
     * string.
     */
    private int priorityCount = Constants.Priority.LOW_PRIORITY.ordinal();
    /**
     * Loaded once in onCreate; openDialog and addTask both look entries up by selectedTab.
     */
    private List<TabsDetail> tabsDetailList;
    /**
     * Due date parts as delivered by the date picker callback; when year, month and day are all
     * zero, addTask saves an empty due date.
     */
    private int year = 0;
    private int month = 0;
    private int dayOfMonth = 0;
    /**
     * Reminder date parts, set only by onReminderDateSet and read by addTask only when a reminder
     * hour is set.
     */
    private int reminderYear = 0;
    private int reminderMonth = 0;
    private int reminderDayOfMonth = 0;
    /**
     * Reminder time; addTask creates a reminder only when hour is non-zero.
     */
    private int hour = 0;
    private int minute = 0;
    /**
     * Index into tabsDetailList; the default of 0 matches the first list shown in onCreate.
     */
    private int selectedTab = 0;
    private CreateNewTaskBinding createNewTaskBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createNewTaskBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_task);
        // Hands this activity to the binding so the layout can reach watcher and the public click
        // methods.
        createNewTaskBinding.setCreateNewTaskObj(CreateNewTaskActivity.this);
        createNewTaskBinding.toolbarTitle.setText(R.string.create_task);
        createNewTaskBinding.toolbarLayout.setNavigationIcon(R.drawable.ic_back);
        createNewTaskBinding.toolbarLayout.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The database is opened only around the read and closed straight after.
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        tabsDetailList = sqlManager.getLists();
        sqlManager.closeDatabase();
        // With no lists, the option text keeps its layout value.
        if (tabsDetailList.size() > 0) {
            createNewTaskBinding.txtTaskOption.setText(tabsDetailList.get(0).tabName);
        }
    }

    /**
     * Textwatcher to disable the Add button when the task text is shorter than 3 characters.
     */
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Three characters is the threshold: "ab" leaves Add grey and disabled, "abc" tints
            // and enables it.
            if (editable.toString().length() >= 3) {
                createNewTaskBinding.txtAdd.setTextColor(Utils.getColor(CreateNewTaskActivity.this, R.color.colorPrimaryNew));
                createNewTaskBinding.txtAdd.setEnabled(true);
            } else {
                createNewTaskBinding.txtAdd.setTextColor(Utils.getColor(CreateNewTaskActivity.this, R.color.img_pre_grey));
                createNewTaskBinding.txtAdd.setEnabled(false);
            }
        }
    };

    /**
     * To change color of flag, on click.
     *
     * @param view imageview.
     */
    public void changeColor(View view) {
        // The helper returns the next priority value, which is kept for addTask.
        priorityCount = OrganisemeeUtils.changeColor(CreateNewTaskActivity.this, view, priorityCount);
    }

    /**
     * To open dialog to select options.
     *
     * @param view textview.
     */
    public void openDialog(View view) {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row; saving it in selectedTab makes the dialog reopen with
                // that row checked and decides the list addTask writes to.
                createNewTaskBinding.txtTaskOption.setText(OrganisemeeUtils.getTaskListDetail(which, tabsDetailList).tabName);
                selectedTab = which;
                dialog.dismiss();
            }
        };

        SingleSelectionListDialog singleSelectionListDialog = new SingleSelectionListDialog(
                getString(R.string.select_task_list), onClickListener, selectedTab, tabsDetailList);
        singleSelectionListDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * OnClickListener for positive button click.
     */
    DialogInterface.OnClickListener onPositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

        }
    };

    /**
     * OnClickListener for negative button click.
     */
    DialogInterface.OnClickListener onNegativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Clearing all three parts makes addTask store an empty due date; the calendar icon
            // goes back to grey.
            year = 0;
            month = 0;
            dayOfMonth = 0;
            createNewTaskBinding.imgCalendar.setColorFilter(Utils.getColor(CreateNewTaskActivity.this,
                    R.color.img_pre_grey));
        }
    };

    /**
     * OnClickListener for negative button click.
     */
    DialogInterface.OnClickListener onNegativeReminderListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Zeroing hour is what makes addTask skip creating a reminder.
            reminderYear = 0;
            reminderMonth = 0;
            reminderDayOfMonth = 0;
            hour = 0;
            minute = 0;
            createNewTaskBinding.imgClock.setColorFilter(Utils.getColor(CreateNewTaskActivity.this,
                    R.color.img_pre_grey));
        }
    };

    /**
     * OnClickListener for neutral button click.
     */
    DialogInterface.OnClickListener onNeutralListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

        }
    };

    /**
     * OnDateSetListener for positive button click.
     */
    DatePickerDialog.OnDateSetListener onDueDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            // i is the year, i1 the month and i2 the day; the tinted icon shows a due date is set.
            year = i;
            month = i1;
            dayOfMonth = i2;
            createNewTaskBinding.imgCalendar.setColorFilter(Utils.getColor(CreateNewTaskActivity.this,
                    R.color.colorPrimaryNew));
        }
    };

    /**
     * OnDateSetListener for positive button click.
     */
    DatePickerDialog.OnDateSetListener onReminderDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            // The date alone is not a reminder: the current time is passed as "hour:minute" (9 and
            // 5 give "9:5") and the time picker is opened next.
            reminderYear = i;
            reminderMonth = i1;
            reminderDayOfMonth = i2;
            String time = hour + ":" + minute;
            OrganisemeeUtils.showTimePicker(CreateNewTaskActivity.this, time, onTimeSetListener, onNegativeTimeListener,
                    onNeutralTimeListener);
        }
    };

    /**
     * OnTimeSetListener for positive button click.
     */
    TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int i, int i1) {
            // A non-zero hour set here turns on the reminder branch in addTask.
            hour = i;
            minute = i1;
            createNewTaskBinding.imgClock.setColorFilter(Utils.getColor(CreateNewTaskActivity.this,
                    R.color.colorPrimaryNew));
        }
    };

    /**
     * OnClickListener for negative button click.
     */
    DialogInterface.OnClickListener onNegativeTimeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Cancelling the time also discards the reminder date picked just before it, so no
            // half-set reminder remains.
            hour = 0;
            minute = 0;
            reminderYear = 0;
            reminderMonth = 0;
            reminderDayOfMonth = 0;
            createNewTaskBinding.imgClock.setColorFilter(Utils.getColor(CreateNewTaskActivity.this,
                    R.color.img_pre_grey));
        }
    };

    /**
     * OnClickListener for neutral button click of the time dialog.
     */
    DialogInterface.OnClickListener onNeutralTimeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

        }
    };

    /**
     * To open date dialog.
     *
     * @param view clicked view.
     */
    public void showDateDialog(View view) {
        // The stored due date parts are passed in so the picker reopens at the previous choice.
        OrganisemeeUtils.showInitialDatePicker(this, year, month, dayOfMonth, onPositiveListener, onNegativeListener,
                onNeutralListener, onDueDateSet, null);
    }

    /**
     * To open reminder dialog.
     *
     * @param view clicked view.
     */
    public void showTimeDialog(View view) {
        // Same date picker, fed the reminder parts; its date callback chains on to the time
        // picker.
        OrganisemeeUtils.showInitialDatePicker(this, reminderYear, reminderMonth, reminderDayOfMonth, onPositiveListener
                , onNegativeReminderListener, onNeutralListener, onReminderDateSet, null);
    }

    /**
     * To add new task to the database.
     *
     * @param view textview.
     */
    public void addTask(View view) {
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        Items items = new Items();
        // The task id is the current time in milliseconds, as text.
        items.taskId = String.valueOf(System.currentTimeMillis());
        items.listId = OrganisemeeUtils.getTaskListDetail(selectedTab, tabsDetailList).id;
        items.description = createNewTaskBinding.editTask.getText().toString();
        items.priority = String.valueOf(priorityCount);
        items.userId = OrganisemeePreference.getUserDetails(view.getContext(), "user_id");
        // Empty string when no due date was chosen, otherwise the date formatted by Utils.
        items.dueDate = ((year == 0) && (month == 0) && (dayOfMonth == 0)) ? "" : Utils.getFormattedUserDate(this,
                year, month, dayOfMonth);

        // Reminder row shares the task's taskId and userId and takes its own reminderId, which is
        // also written into the task.
        if (hour != 0) {
            items.reminderId = String.valueOf(System.currentTimeMillis());
            ReminderPojo reminderPojo = new ReminderPojo();
            reminderPojo.taskId = items.taskId;
            reminderPojo.reminderId = items.reminderId;
            reminderPojo.reminderdate = Utils.getFormattedUserDate(this, reminderYear, reminderMonth, reminderDayOfMonth);
            reminderPojo.reminderTime1 = hour + ":" + minute;
            reminderPojo.userId = items.userId;
            reminderPojo.reminderStatus = Constants.Status.CREATED.ordinal();
            reminderPojo.reminderCreateDate = Utils.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            reminderPojo.reminderChannelId = OrganisemeePreference.getUserDetails(this, "reminderChannelId");
            // The reminder is inserted before the task row, on the same open database.
            sqlManager.insertNewReminder(reminderPojo, items.taskId, items.userId);
        } else {
            // "0" marks a task without a reminder.
            items.reminderId = "0";
        }
        // Fields this screen does not set get fixed defaults of "0" or an empty string.
        items.senderId = "0";
        items.receiverId = "0";
        items.fadeDate = "";
        items.assignedId = "0";
        items.status = "0";
        items.referenceId = "0";
        items.note = "";
        // Creation date uses the user's selected date format, while the reminder creation stamp
        // above uses a fixed pattern.
        items.createDate = Utils.getTodaysDate(OrganisemeeUtils.selectedDateFormat(view.getContext()));
        items.taskStatus = Constants.Status.CREATED.ordinal();
        sqlManager.insertNewTask(items);
        // Closes the database after both inserts, then finish returns to the previous screen.
        sqlManager.closeDatabase();
        finish();
    }
}
