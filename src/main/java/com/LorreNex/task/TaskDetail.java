/*
 * Shows one task passed in the launching Intent and writes each edit straight back to the local
 * database. onCreate loads the assigned user, task lists, reminder and attachments within one
 * database open and close, then wires click handlers; the listener fields below perform the edits
 * and keep items, reminderPojo and the screen in step. Field edits write taskStatus as UPDATED
 * unless the task is still CREATED (or, on pause, DELETED). A reminder is one date with up to
 * three times: a date picker followed by a time picker sets the first, time pickers alone set the
 * others. Title and note are saved in onPause.
 */
package com.lorrenex.task;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.LorreNex.R;
import com.LorreNex.databinding.LayoutAssignTaskDialogBinding;
import com.LorreNex.databinding.TaskDetailBinding;
import com.lorrenex.WebViewActivity;
import com.lorrenex.adapter.AssignContactListAdapter;
import com.lorrenex.custom.activities.BaseAppCompactActivity;
import com.lorrenex.custom.dialogs.CustomDialogDataBind;
import com.lorrenex.custom.dialogs.CustomDialogFragment;
import com.lorrenex.custom.dialogs.SingleSelectionListDialog;
import com.lorrenex.custom.dialogs.SingleSelectionStringDialog;
import com.lorrenex.model.database.SQLManager;
import com.lorrenex.pojo.home.AttachmentPojo;
import com.lorrenex.pojo.home.ContactList;
import com.lorrenex.pojo.home.ItemsAndContact;
import com.lorrenex.pojo.home.ReminderPojo;
import com.lorrenex.pojo.home.Requests;
import com.lorrenex.pojo.home.TabsDetail;
import com.lorrenex.utility.Constants;
import com.lorrenex.utility.OrganisemeePreference;
import com.lorrenex.utility.OrganisemeeUtils;
import com.lorrenex.utility.Utils;
import com.lorrenex.utility.bottomsheet.BottomSheetContactPicker;
import com.lorrenex.utility.bottomsheet.ListResponseListener;
import com.lorrenex.utility.logs.Logcat;
import com.lorrenex.utility.recycleview.ItemOffsetDecoration;
import com.lorrenex.viewmodel.AssignTaskViewModel;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the contacts-permission outcome, forwarded from
 * onRequestPermissionsResult, reaches onPermissionsGranted or onPermissionsDenied.
 */
public class TaskDetail extends BaseAppCompactActivity implements EasyPermissions.PermissionCallbacks {

    private int priorityCount = 0;
    private TaskDetailBinding taskDetailBinding;
    /**
     * The task shown on screen. Handlers change its taskStatus, reminderId, dueDate, priority and
     * assignment fields as they write, so later writes build on the current values.
     */
    private ItemsAndContact items;
    /**
     * Null unless loaded for an assigned task in onCreate or picked in the assign dialog. In the
     * callback menu action, null on an assigned task selects giving the task back instead of
     * calling it back.
     */
    private Requests assignedUser;
    /**
     * Compared with "self_task" and "assigned_task" to pick the options menu and what the add-user
     * action does; it flips when a task is called back or assigned.
     */
    private String type;
    private List<AttachmentPojo> attachmentPojoList;
    private List<Requests> requestsList;
    private BottomSheetContactPicker bottomSheetContactPicker;
    /**
     * Table that every task write goes to, taken from the Intent. description and notes are
     * refilled from the edit fields in onPause and compared there with the stored values.
     */
    private String tableName, description, notes;
    /**
     * Task lists loaded in onCreate; selectedPos indexes this list both for the shown name and for
     * the listId that gets written.
     */
    private List<TabsDetail> tabsDetailList;
    /**
     * -1 means the task's listId matched no loaded list; openDialog then shows no picker.
     */
    private int selectedPos = -1;
    /**
     * Date and time of the first reminder, carried from the date picker to the time picker. month
     * is 0-based; all five are reset to 0 when the reminder is removed or the time picker's
     * neutral button is used.
     */
    private int year, month, dayOfMonth, hour, minute;
    /**
     * True once the first reminder has a date and time; showDatePicker uses it to choose between
     * adding a further time and starting a new reminder.
     */
    private boolean isDateSet= false;
    /**
     * In-memory copy of the task's reminder row, null when there is none. The second and third
     * time handlers and updateReminderTime read it without a null check, so it must be set before
     * they run.
     */
    private ReminderPojo reminderPojo;
    /**
     * Gates for picker callbacks: showInitialDatePicker clears isDialogClosed and showTimePicker
     * clears isTimeDialogClosed; the set and button listeners act and then mark them true, so a
     * callback arriving after that is ignored.
     */
    private boolean isDialogClosed = true, isTimeDialogClosed = true;
    private static final int REQUEST_PERMISSION = 101;
    /**
     * Users shown in the assign dialog, taken from its view model; the contact picker callback
     * searches it by email and appends to it.
     */
    public ObservableArrayList<Requests> user_list;
    /**
     * Binding of the most recently built assign dialog, used by the contact picker callback to
     * rebind and scroll its list.
     */
    LayoutAssignTaskDialogBinding assignTaskDialogBinding;
    private ContactList selectedContacts;
    /**
     * Adapter of the assign dialog list; the contact picker callback sets its lastSelectedPosition
     * to mark the matched or added user.
     */
    AssignContactListAdapter assignContactListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        taskDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        taskDetailBinding.setTaskDetailObj(this);
        setSupportActionBar(taskDetailBinding.toolbarTask.toolbar);
        // Title edits pan the window instead of resizing it; returning false lets the touch carry
        // on to the EditText for focus and cursor placement.
        taskDetailBinding.txtListTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                return false;
            }
        });
        // The note field switches the window to resize mode, so the layout shrinks above the
        // keyboard rather than panning.
        taskDetailBinding.txtNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                return false;
            }
        });

        // The extras must carry task_type and task_obj; both are dereferenced below, so a missing
        // one throws.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                type = bundle.getString("task_type");
                items = bundle.getParcelable("task_obj");
                tableName = bundle.getString("tableName");
                description = items.description;
                notes = items.note;
                String reminderText = null;
                // One open covers every read below; the matching close follows the attachment
                // query.
                SQLManager sqlManager = SQLManager.getInstance(this);
                sqlManager.openDatabase();
                // For assigned tasks the responsible user is loaded by assignedId and bound to the
                // layout.
                if (type.equals("assigned_task")) {
                    assignedUser = sqlManager.getAssignedUserDetail(items.assignedId, false);
                    taskDetailBinding.setRequestObj(assignedUser);
                }
                tabsDetailList = sqlManager.getLists();
                boolean isListNameSet = false;
                // Finds the list whose id equals the task's listId, stopping at the first match;
                // selectedPos keeps its index for openDialog.
                for (int index = 0; index < tabsDetailList.size(); index++) {
                    if (items.listId.equals(tabsDetailList.get(index).id)) {
                        selectedPos = index;
                        taskDetailBinding.txtSelectedOption.setText(tabsDetailList.get(index).tabName);
                        isListNameSet = true;
                        break;
                    }
                }
                if (!isListNameSet)
                    taskDetailBinding.txtSelectedOption.setText(getString(R.string.none));
                // reminderId is a numeric string and "0" means no reminder; a non-numeric value
                // throws NumberFormatException here.
                if (Long.parseLong(items.reminderId) != 0) {
                    reminderPojo = sqlManager.getReminder(items.reminderId);
                    // If the reminder row or its date is missing, nothing is shown, isDateSet
                    // stays false and the reminder text gets no click handler.
                    if (reminderPojo != null) {
                        String reminderDate = reminderPojo.reminderdate;
                        if (reminderDate != null) {
                            String reminderTime = reminderPojo.reminderTime1;
                            String[] reminderDateArray = OrganisemeeUtils.splitDateBasedOnFormat(this, reminderDate);
                            String dateFormat = OrganisemeePreference.getUserDetails(this, "settingsDateFormat");
                            // reminderTime1 is split on the colon, and the minute part again on a
                            // space to drop any suffix: "14:05" gives hour 14 and minute 5, and
                            // "9:5" as written by the time handler gives 9 and 5.
                            String[] timeList = reminderTime.split(":");
                            String reminderHour = timeList[0];
                            String[] minuteList = timeList[1].split(" ");
                            String reminderMinute = minuteList[0];
                            hour = Integer.parseInt(reminderHour);
                            minute = Integer.parseInt(reminderMinute);
                            // Format "1" splits the date as month, day, year, and "0" splits it as
                            // day, month, year. Any other value leaves reminderText null, so the
                            // reminder text stays empty and isDateSet stays false.
                            if(dateFormat.equals(Constants.DATE_DOT_FORMAT)){
                                year = Integer.parseInt(reminderDateArray[2]);
                                month = Integer.parseInt(reminderDateArray[0]) - 1;
                                dayOfMonth = Integer.parseInt(reminderDateArray[1]);
                                // Parsed months are 1-based; month is kept 0-based like the
                                // picker's, so month 3 is stored as 2.
                                reminderText = Utils.getFormattedReminder(this, year, month,dayOfMonth, hour, minute);
                            } else if(dateFormat.equals(Constants.DATE_SLASH_FORMAT)) {
                                year = Integer.parseInt(reminderDateArray[2]);
                                month = Integer.parseInt(reminderDateArray[1]) - 1;
                                dayOfMonth = Integer.parseInt(reminderDateArray[0]);
                                reminderText = Utils.getFormattedReminder(this, year, month,dayOfMonth, hour, minute);
                            }
                            // The second and third times are plain strings shown after " and ";
                            // they are only displayed when the first reminder produced text.
                            String reminderTime2 = reminderPojo.reminderTime2;
                            String reminderTime3 = reminderPojo.reminderTime3;
                            if (reminderText != null && reminderText.length() > 0) {
                                isDateSet = true;
                                taskDetailBinding.txtReminderDate.setText(reminderText);
                                // Tapping the first reminder reopens the date picker at the stored
                                // date, and its onDateSet then chains to the time picker.
                                taskDetailBinding.txtReminderDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showInitialDatePicker(year, month, dayOfMonth, onPositiveListener, onNegativeListener, onNeutralListener,
                                                onDateSet, items.dueDate);
                                    }
                                });
                                // Each extra time gets its own click handler that reopens a time
                                // picker on the stored string with the matching set and clear
                                // listeners.
                                if(reminderTime2 != null && reminderTime2.length() > 0) {
                                    taskDetailBinding.txtReminderDate2.setVisibility(View.VISIBLE);
                                    taskDetailBinding.txtReminderDate2.setText(" and "+reminderTime2);
                                    taskDetailBinding.txtReminderDate2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showTimePicker(reminderPojo.reminderTime2, onTimeSetListener2, onNegativeListener2);
                                        }
                                    });
                                }
                                if(reminderTime3 != null && reminderTime3.length() > 0) {
                                    taskDetailBinding.txtReminderDate3.setVisibility(View.VISIBLE);
                                    taskDetailBinding.txtReminderDate3.setText(" and "+reminderTime3);
                                    taskDetailBinding.txtReminderDate3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showTimePicker(reminderPojo.reminderTime3, onTimeSetListener3, onNegativeListener3);
                                        }
                                    });
                                    // With the third slot filled there is no free slot left, so
                                    // the add button is hidden.
                                    taskDetailBinding.imgAddReminder.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    // No reminder: the click starts the date picker from year, month and day,
                    // which are still 0 here, and the add button stays hidden until a first time
                    // is chosen.
                    isDateSet = false;
                    taskDetailBinding.txtReminderDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showInitialDatePicker(year, month, dayOfMonth, onPositiveListener, onNegativeListener, onNeutralListener,
                                    onDateSet, items.dueDate);
                        }
                    });
                    taskDetailBinding.imgAddReminder.setVisibility(View.GONE);
                }
                taskDetailBinding.setTaskObj(items);
                // The star colour follows the task's priority, which is a numeric string.
                OrganisemeeUtils.setColor(this, taskDetailBinding.imgStar, Integer.parseInt(items.priority));
                taskDetailBinding.txtListTitle.setText(items.description);
                // Places the cursor after the last character so typing appends to the title.
                taskDetailBinding.txtListTitle.setSelection(taskDetailBinding.txtListTitle.getText().length());
                taskDetailBinding.txtDueDateValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The three parts stay 0 when the shown due date does not split into three
                        // or the format setting matches neither constant, in which case the month
                        // passed on is -1.
                        int dueYear = 0, dueMonth =0, dueDay = 0;
                        String dateFormat = OrganisemeePreference.getUserDetails(TaskDetail.this, "settingsDateFormat");
                        String[] dueDateArray = OrganisemeeUtils.splitDateBasedOnFormat(TaskDetail.this, taskDetailBinding.txtDueDateValue.getText().toString());
                        if(dueDateArray.length == 3) {
                            // The dot format puts the month first and the slash format the day
                            // first; both keep the year last.
                            if(dateFormat.equals(Constants.DATE_DOT_FORMAT)){
                                dueYear = Integer.parseInt(dueDateArray[2]);
                                dueMonth = Integer.parseInt(dueDateArray[0]);
                                dueDay = Integer.parseInt(dueDateArray[1]);
                            } else if(dateFormat.equals(Constants.DATE_SLASH_FORMAT)) {
                                dueYear = Integer.parseInt(dueDateArray[2]);
                                dueMonth = Integer.parseInt(dueDateArray[1]);
                                dueDay = Integer.parseInt(dueDateArray[0]);
                            }
                        }
                        // The parsed month is 1-based and the picker expects 0-based, hence the
                        // minus one; the due-date picker uses its own clear and set listeners and
                        // passes no due date.
                        showInitialDatePicker(dueYear, dueMonth-1, dueDay, onPositiveListener, onNegativeDueDateListener, onNeutralListener,
                                onDueDateSet, null);
                    }
                });

                // The note is stored as HTML and shown rendered; onPause compares against the
                // rendered text for that reason.
                if (items.note.length() > 0) {
                    taskDetailBinding.txtNote.setText(Html.fromHtml(items.note));
                }
                // Attachments are read before the close; each becomes a tappable TextView appended
                // to the attachment container.
                attachmentPojoList = sqlManager.getAttachmentList(items.taskId);
                sqlManager.closeDatabase();
                if (!attachmentPojoList.isEmpty()) {
                    for (int index = 0, len = attachmentPojoList.size(); index < len; index++) {
                        TextView tv = new TextView(this);
                        Utils.setTxtApperance(this.getApplicationContext(), R.style.TaskDetailBlackTextView, tv);
                        tv.setText(attachmentPojoList.get(index).fileName);
                        // Captured per iteration, so each row opens its own link in
                        // WebViewActivity under the "url" extra.
                        String url = attachmentPojoList.get(index).fileLink;
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(TaskDetail.this, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        taskDetailBinding.linAttachment.addView(tv);
                    }
                } else {
                    // With no attachments a single hint-only TextView is shown.
                    TextView tv = new TextView(this);
                    tv.setHint(R.string.no_attachment);
                    taskDetailBinding.linAttachment.addView(tv);
                }
            }
        }

        // The toolbar shows only a back arrow; its home id is handled in onOptionsItemSelected by
        // finishing.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        Logcat.showLog("TimeStamp ", Utils.getGMTTimeStamp());
    }

    /**
     * Gets the next priority from the shared helper given the tapped view and the current
     * priority, then stores it together with the status in one write.
     */
    public void changeColor(View view) {
        items.priority = String.valueOf(OrganisemeeUtils.changeColor(this, view, Integer.parseInt(items.priority)));
        ContentValues values = new ContentValues();
        values.put("priority", items.priority);

        // A CREATED task keeps that status; any other becomes UPDATED, a rule repeated across the
        // edit handlers below.
        if (items.taskStatus != Constants.Status.CREATED.ordinal())
            items.taskStatus = Constants.Status.UPDATED.ordinal();
        values.put("taskStatus", items.taskStatus);

        OrganisemeeUtils.updateTasks(values, items.taskId, this, tableName);
    }

    /**
     * The menu depends on type; an unknown or missing type inflates nothing but still returns
     * true. invalidateOptionsMenu after a type change re-runs this.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (type != null) {
            if (type.equals("self_task")) {
                getMenuInflater().inflate(R.menu.taskdetail_self_menu, menu);
            } else if (type.equals("assigned_task")) {
                getMenuInflater().inflate(R.menu.taskdetail_menu, menu);
            }
        }
        return true;
    }

    /**
     * Each handled action still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_add_user) {
            openOrganisemeeContacts(null);
        } else if (id == R.id.action_delete) {
            // The task is deleted before finishing, so the change is written before the screen
            // goes away.
            deleteTask(items.taskId, items.taskStatus);
            finish();
        } else if (id == R.id.action_msg) {
            openMsgActivity();
        } else if (id == R.id.action_user_callback) {
            // An assigned task with no loaded assignee is offered give-back; any other case is
            // offered callback.
            if (type.equals("assigned_task") && assignedUser == null) {
                giveTaskBack();
            } else {
                callBackTask();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Extras, including the task, are only attached when there is an assignee; otherwise the
     * message screen starts with none.
     */
    public void openMsgActivity() {
        Intent intent = new Intent(this, MessageActivity.class);
        if (assignedUser != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg_user_name", assignedUser.getFullName());
            bundle.putParcelable("task_obj", items);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * A CREATED task's row is removed outright; for any other status the row stays and taskStatus
     * is set to DELETED in memory and in the table.
     */
    public void deleteTask(String taskId, int taskStatus) {
        if(taskStatus== Constants.Status.CREATED.ordinal()){
            SQLManager sqlManager = SQLManager.getInstance(this);
            sqlManager.openDatabase();
            sqlManager.removeTasksData(tableName, "taskId=?", taskId);
            sqlManager.closeDatabase();
        } else {
            items.taskStatus = Constants.Status.DELETED.ordinal();
            ContentValues values = new ContentValues();
            values.put("taskStatus", Constants.Status.DELETED.ordinal());
            OrganisemeeUtils.updateTasks(values, taskId, this, tableName);
        }
    }

    /**
     * Assigned tasks get a two-option menu handled by onResponsiblilityClickListener; other tasks
     * open the assign dialog.
     */
    public void openOrganisemeeContacts(View view) {
        if (type.equals("assigned_task")) {
            List<String> options = new ArrayList<String>(2);
            options.add(getString(R.string.send_message));
            options.add(getString(R.string.callback));

            SingleSelectionStringDialog singleSelectionListDialog = new SingleSelectionStringDialog();
            singleSelectionListDialog.initializeVariables(getString(R.string.select_option), onResponsiblilityClickListener,
                    -1, options);
            singleSelectionListDialog.show(getSupportFragmentManager() , "dialog");
        } else {
            generateAssignDialogNew();
        }

    }

    /**
     * Position 0 opens the message screen and 1 asks to call the task back; the dialog is
     * dismissed in every case.
     */
    DialogInterface.OnClickListener onResponsiblilityClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int position) {
            if(position==0){
                openMsgActivity();
            } else if(position==1){
                callBackTask();
            }
            dialogInterface.dismiss();
        }
    };

    /**
     * Calling back makes the task the current user's again: status 0, assignedId "0", receiverId
     * "0" and the user's own id as sender. type becomes "self_task" and the menu is rebuilt to
     * match.
     */
    DialogInterface.OnClickListener onCallBackClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            String userId = OrganisemeePreference.getUserDetails(TaskDetail.this, "user_id");
            if (items.taskStatus != Constants.Status.CREATED.ordinal())
                items.taskStatus = Constants.Status.UPDATED.ordinal();
            updateTask(items.taskId, 0, "0", userId,
                    "0", items.taskStatus, "");
            taskDetailBinding.txtResponsibleValue.setText(getString(R.string.you));
            type = "self_task";
            invalidateOptionsMenu();
            dialogInterface.dismiss();
        }
    };

    /**
     * Gives the task back by keeping its receiverId and clearing the assignment, then deletes it
     * locally and closes the screen. The delete decision compares items.status, parsed as an int,
     * with the CREATED ordinal.
     */
    DialogInterface.OnClickListener onGiveTaskBackClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            String userId = OrganisemeePreference.getUserDetails(TaskDetail.this, "user_id");
            updateTask(items.taskId, 0, "0", userId,
                    items.receiverId, items.taskStatus, "");
            deleteTask(items.taskId, Integer.parseInt(items.status));
            dialogInterface.dismiss();
            finish();
        }
    };

    /**
     * Clears only the first reminder text and the date-dialog flag; nothing is written to the
     * database.
     */
    DialogInterface.OnClickListener onNegativeTimeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            taskDetailBinding.txtReminderDate.setText(null);
            isDialogClosed = true;
        }
    };

    /**
     * Zeroes the stored date and time and releases the date flag, without touching the database or
     * the shown reminder text.
     */
    DialogInterface.OnClickListener onNeutralTimeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            year = 0;
            month = 0;
            dayOfMonth = 0;
            hour = 0;
            minute = 0;
            isDialogClosed = true;
        }
    };

    /**
     * Completes the first reminder after onDateSet has stored the date: shows the text, then
     * either updates the existing reminder row or inserts a new one, and finally points the task
     * at it.
     */
    TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
            if(!isTimeDialogClosed) {
                // month comes from the date picker here and is already 0-based.
                String reminderText = Utils.getFormattedReminder(TaskDetail.this, year, month, dayOfMonth, hourOfDay, minuteOfHour);
                taskDetailBinding.txtReminderDate.setText(reminderText);
                taskDetailBinding.imgAddReminder.setVisibility(View.VISIBLE);
                isDateSet = true;
                // Written without zero padding, so 9 and 5 give "9:5"; the parser in onCreate
                // reads that back as hour 9, minute 5.
                String reminderTime = hourOfDay+":"+minuteOfHour;
                // Decided before the null check below creates an object, so a freshly created
                // reminder is inserted rather than updated.
                boolean updateReminder = reminderPojo != null;
                if (reminderPojo == null) {
                    reminderPojo = new ReminderPojo();
                }
                if (updateReminder) {
                    // Both calls write reminderTime1; the second also writes the date, and the
                    // first also refreshes reminderCreateDate and reminderStatus.
                    updateReminderTime(reminderTime, items.reminderId, "reminderTime1");
                    updateReminderDateAndTime1(Utils.getFormattedUserDate(TaskDetail.this, year, month, dayOfMonth), items.reminderId, reminderTime);
                } else {
                    // The new reminder's id is the current time in milliseconds, and it starts as
                    // CREATED.
                    reminderPojo.reminderId = String.valueOf(System.currentTimeMillis());
                    reminderPojo.reminderdate = Utils.getFormattedUserDate(TaskDetail.this, year, month, dayOfMonth);
                    reminderPojo.reminderTime1 = reminderTime;
                    reminderPojo.reminderCreateDate = Utils.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    reminderPojo.reminderChannelId = OrganisemeePreference.getUserDetails(TaskDetail.this, "reminderChannelId");
                    reminderPojo.reminderStatus = Constants.Status.CREATED.ordinal();
                    insertReminderDateAndTime1(reminderPojo, items.taskId, items.userId);
                    // Stored on the task so the update below and later time handlers refer to the
                    // new row.
                    items.reminderId = reminderPojo.reminderId;
                }
                ContentValues values = new ContentValues();
                if (items.taskStatus != Constants.Status.CREATED.ordinal())
                    items.taskStatus = Constants.Status.UPDATED.ordinal();
                values.put("reminderId", reminderPojo.reminderId);
                values.put("taskStatus", items.taskStatus);
                OrganisemeeUtils.updateTasks(values, items.taskId, TaskDetail.this, tableName);
                // Kept so the next date pick opens the time picker at this time.
                hour = hourOfDay;
                minute = minuteOfHour;
                isTimeDialogClosed = true;
            }
        }
    };

    /**
     * Sets the second time of an existing reminder. It shows the add button again only when the
     * third slot is still empty, since that button then opens the third-time picker.
     */
    TimePickerDialog.OnTimeSetListener onTimeSetListener2 = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
            if(!isTimeDialogClosed) {
                String reminderTime = hourOfDay+":"+minuteOfHour;
                if(reminderPojo.reminderTime3 == null || reminderPojo.reminderTime3.length() == 0)
                    taskDetailBinding.imgAddReminder.setVisibility(View.VISIBLE);
                taskDetailBinding.txtReminderDate2.setVisibility(View.VISIBLE);
                taskDetailBinding.txtReminderDate2.setText(" and "+reminderTime);
                isDateSet = true;
                reminderPojo.reminderTime2 = reminderTime;
                // Only the reminderTime2 column changes; the date and first time stay as they are.
                updateReminderTime(reminderTime, items.reminderId, "reminderTime2");
                // Re-registers the click so later taps edit this time with the same listeners.
                taskDetailBinding.txtReminderDate2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTimePicker(reminderPojo.reminderTime2 , onTimeSetListener2, onNegativeListener2);
                    }
                });
                isTimeDialogClosed = true;

                ContentValues values = new ContentValues();
                if (items.taskStatus != Constants.Status.CREATED.ordinal())
                    items.taskStatus = Constants.Status.UPDATED.ordinal();
                // reminderId is rewritten unchanged alongside the status update.
                values.put("reminderId", reminderPojo.reminderId);
                values.put("taskStatus", items.taskStatus);
                OrganisemeeUtils.updateTasks(values, items.taskId, TaskDetail.this, tableName);
            }
        }
    };

    /**
     * Sets the third and last time; with all three filled the add button is hidden.
     */
    TimePickerDialog.OnTimeSetListener onTimeSetListener3 = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
            if(!isTimeDialogClosed) {
                String reminderTime = hourOfDay+":"+minuteOfHour;
                taskDetailBinding.txtReminderDate3.setVisibility(View.VISIBLE);
                taskDetailBinding.txtReminderDate3.setText(" and "+reminderTime);
                taskDetailBinding.imgAddReminder.setVisibility(View.GONE);
                isDateSet = true;
                reminderPojo.reminderTime3 = reminderTime;
                updateReminderTime(reminderTime, items.reminderId, "reminderTime3");
                taskDetailBinding.txtReminderDate3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTimePicker(reminderPojo.reminderTime3 , onTimeSetListener3, onNegativeListener3);
                    }
                });
                isTimeDialogClosed = true;

                ContentValues values = new ContentValues();
                if (items.taskStatus != Constants.Status.CREATED.ordinal())
                    items.taskStatus = Constants.Status.UPDATED.ordinal();
                values.put("reminderId", reminderPojo.reminderId);
                values.put("taskStatus", items.taskStatus);
                OrganisemeeUtils.updateTasks(values, items.taskId, TaskDetail.this, tableName);
            }
        }
    };

    /**
     * Only releases the date-dialog flag; the chosen date is handled by the set listener.
     */
    DialogInterface.OnClickListener onPositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            isDialogClosed = true;
        }
    };

    /**
     * Removes the whole reminder: clears all three texts, marks the row DELETED, points the task
     * at reminder "0" and resets the cached date, time and object.
     */
    DialogInterface.OnClickListener onNegativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            taskDetailBinding.txtReminderDate.setText(null);
            taskDetailBinding.txtReminderDate2.setText(null);
            taskDetailBinding.txtReminderDate3.setText(null);
            // The status must be set before removeReminder, which writes
            // reminderPojo.reminderStatus, and reminderPojo is only nulled afterwards.
            if (reminderPojo != null) {
                reminderPojo.reminderStatus = Constants.Status.DELETED.ordinal();
                removeReminder(reminderPojo.reminderId);
            }
            ContentValues values = new ContentValues();
            // 0 is the value onCreate reads as no reminder.
            values.put("reminderId", 0);
            if (items.taskStatus != Constants.Status.CREATED.ordinal())
                values.put("taskStatus", Constants.Status.UPDATED.ordinal());
            OrganisemeeUtils.updateTasks(values, items.taskId, TaskDetail.this, tableName);
            year = 0;
            month = 0;
            dayOfMonth = 0;
            hour = 0;
            minute = 0;
            reminderPojo = null;
            taskDetailBinding.imgAddReminder.setVisibility(View.GONE);
            isDialogClosed = true;
            isTimeDialogClosed = true;
        }
    };

    /**
     * Clears the second time: empties its column, hides its text and shows the add button so the
     * slot can be refilled.
     */
    DialogInterface.OnClickListener onNegativeListener2 = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            taskDetailBinding.txtReminderDate2.setText(null);
            reminderPojo.reminderTime2 = null;
            taskDetailBinding.txtReminderDate2.setVisibility(View.GONE);
            taskDetailBinding.imgAddReminder.setVisibility(View.VISIBLE);
            isDialogClosed = true;
            isTimeDialogClosed = true;
            ContentValues values = new ContentValues();
            if (items.taskStatus != Constants.Status.CREATED.ordinal())
                values.put("taskStatus", Constants.Status.UPDATED.ordinal());
            OrganisemeeUtils.updateTasks(values, items.taskId, TaskDetail.this, tableName);
            // An empty string is written to the column; onCreate treats both null and empty as no
            // time.
            updateReminderTime("", items.reminderId, "reminderTime2");
        }
    };

    /**
     * Same as the second-time clear, for the third slot.
     */
    DialogInterface.OnClickListener onNegativeListener3 = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            taskDetailBinding.txtReminderDate3.setText(null);
            reminderPojo.reminderTime3 = null;
            taskDetailBinding.txtReminderDate3.setVisibility(View.GONE);
            taskDetailBinding.imgAddReminder.setVisibility(View.VISIBLE);
            isDialogClosed = true;
            isTimeDialogClosed = true;
            ContentValues values = new ContentValues();
            if (items.taskStatus != Constants.Status.CREATED.ordinal())
                values.put("taskStatus", Constants.Status.UPDATED.ordinal());
            OrganisemeeUtils.updateTasks(values, items.taskId, TaskDetail.this, tableName);
            updateReminderTime("", items.reminderId, "reminderTime3");
        }
    };

    /**
     * Clears the due date in memory, on screen and in the table.
     */
    DialogInterface.OnClickListener onNegativeDueDateListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            items.dueDate = null;
            taskDetailBinding.txtDueDateValue.setText(null);
            if (items.taskStatus != Constants.Status.CREATED.ordinal())
                items.taskStatus = Constants.Status.UPDATED.ordinal();
            updateDueDate(null,items.taskId, items.taskStatus);
            isDialogClosed = true;
            isTimeDialogClosed = true;
        }
    };

    /**
     * Shared neutral action for the date pickers: releases both flags and changes nothing else.
     */
    DialogInterface.OnClickListener onNeutralListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            isDialogClosed = true;
            isTimeDialogClosed = true;
        }
    };

    /**
     * Stores the picked date (month 0-based) and opens the time picker; the reminder is only
     * written once a time is set.
     */
    DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            if(!isDialogClosed) {
                year = i;
                month = i1;
                dayOfMonth = i2;
                String reminderTime = null;
                // An hour of 0 counts as no earlier time, so the picker gets null; otherwise it
                // opens at the last time, for example "9:5".
                if(hour != 0)
                    reminderTime = hour+":"+minute;
                showTimePicker(reminderTime, onTimeSetListener, onNegativeListener);
                isDialogClosed = true;
            }
        }
    };

    /**
     * Formats the picked date, whose month is 0-based, stores it on items and writes it with the
     * status; updateDueDate also shows it.
     */
    DatePickerDialog.OnDateSetListener onDueDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            if(!isDialogClosed) {
                String formattedDueDate = Utils.getFormattedUserDate(TaskDetail.this, i, i1, i2);
                items.dueDate = formattedDueDate;
                if (items.taskStatus != Constants.Status.CREATED.ordinal())
                    items.taskStatus = Constants.Status.UPDATED.ordinal();
                updateDueDate(formattedDueDate,items.taskId, items.taskStatus);
                isDialogClosed = true;
            }
        }
    };

    /**
     * Saves title and note when the screen pauses, writing only when one differs from the stored
     * value after trimming.
     */
    @Override
    protected void onPause() {
        super.onPause();

        ContentValues values = new ContentValues();
        // Values are trimmed, so whitespace added or removed at either end does not count as a
        // change.
        description = taskDetailBinding.txtListTitle.getText().toString().trim();
        notes = taskDetailBinding.txtNote.getText().toString().trim();
        boolean isValueChanged = false;
        if (!items.description.trim().equals(description)) {
            values.put("description", description);
            isValueChanged  = true;
        }
        // The stored note is HTML, so it is rendered to text before comparing with the field; the
        // saved note is the plain text.
        if (!Html.fromHtml(items.note).toString().trim().equals(notes)) {
            values.put("note", notes);
            isValueChanged  = true;
        }
        if(isValueChanged ) {
            // Besides CREATED, a DELETED task keeps its status here, so saving text does not undo
            // a deletion made before pausing.
            if (items.taskStatus != Constants.Status.CREATED.ordinal()
                    && items.taskStatus != Constants.Status.DELETED.ordinal())
                items.taskStatus = Constants.Status.UPDATED.ordinal();
            values.put("taskStatus", items.taskStatus);
            OrganisemeeUtils.updateTasks(values, items.taskId, this, tableName);
        }
    }

    /**
     * Shows the list picker at the current selection; choosing a list updates the label,
     * selectedPos and the task's listId.
     */
    public void openDialog(View view) {
        DialogInterface.OnClickListener singleSelectionListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                taskDetailBinding.txtSelectedOption.setText(OrganisemeeUtils.getTaskListDetail(i, tabsDetailList).tabName);
                selectedPos = i;
                dialogInterface.dismiss();
                if (items.taskStatus != Constants.Status.CREATED.ordinal())
                    items.taskStatus = Constants.Status.UPDATED.ordinal();
                ContentValues values = new ContentValues();
                // selectedPos has just been set to i, so the written id is that of the chosen
                // list.
                values.put("listId", tabsDetailList.get(selectedPos).id);
                values.put("taskStatus", items.taskStatus);
                OrganisemeeUtils.updateTasks(values, items.taskId, TaskDetail.this, tableName);
            }
        };
        // Without a matched list the picker is not shown at all.
        if (selectedPos != -1) {
            SingleSelectionListDialog singleSelectionListDialog = new SingleSelectionListDialog(getString(R.string.select_task_list), singleSelectionListener,
                    selectedPos, tabsDetailList);
            singleSelectionListDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Shows the date (null clears the field) and writes it with the status the caller computed.
     */
    public void updateDueDate(final String date, final String taskId, int taskStatus) {
        taskDetailBinding.txtDueDateValue.setText(date);

        ContentValues values = new ContentValues();
        values.put("dueDate", date);
        values.put("taskStatus", taskStatus);
        OrganisemeeUtils.updateTasks(values, taskId, this, tableName);
    }

    /**
     * The add-reminder action: with a reminder in place it fills the second time if free, else the
     * third, and does nothing when both are filled; otherwise it starts a new reminder from the
     * date picker.
     */
    public void showDatePicker(View view){
        if(isDateSet) {
            if(reminderPojo.reminderTime2 == null || reminderPojo.reminderTime2.isEmpty()) {
                showTimePicker(null, onTimeSetListener2, onNegativeListener2);
                return;
            }
            if(reminderPojo.reminderTime3 == null || reminderPojo.reminderTime3.isEmpty()) {
                showTimePicker(null, onTimeSetListener3, onNegativeListener3);
            }
        } else {
            showInitialDatePicker(0,0,0, onPositiveListener, onNegativeListener, onNeutralListener,
                    onDateSet, items.dueDate);
        }
    }

    /**
     * Thin wrapper over the shared date helper that also arms the date callbacks.
     */
    public void showInitialDatePicker(int initialYear, int initMonth, int initDay, DialogInterface.OnClickListener onPositiveListener,
                               DialogInterface.OnClickListener onNegativeListener, DialogInterface.OnClickListener onNeutralListener,
                               DatePickerDialog.OnDateSetListener dateSetListener, String dueDate) {
        OrganisemeeUtils.showInitialDatePicker(this, initialYear, initMonth, initDay, onPositiveListener, onNegativeListener, onNeutralListener,
                dateSetListener, dueDate);
        // Set after the helper is called; the set and button listeners mark it true again.
        isDialogClosed = false;
    }

    /**
     * Arms the time callbacks before the helper shows the picker, using onNeutralTimeListener as
     * the neutral action for every slot.
     */
    public void showTimePicker(String time, TimePickerDialog.OnTimeSetListener onTimeSetListener,
                               DialogInterface.OnClickListener onNegativeListener){
        isTimeDialogClosed = false;
        OrganisemeeUtils.showTimePicker(this, time, onTimeSetListener, onNegativeListener, onNeutralTimeListener);
    }

    /**
     * Writes one time column of the reminder given by reminderId; any reminderType other than
     * "reminderTime1" or "reminderTime2" goes to reminderTime3. reminderPojo must be set, as its
     * create date and status are updated in step.
     */
    public void updateReminderTime(String time, String reminderId, String reminderType) {
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        ContentValues values = new ContentValues();
        String timeStamp;
        if(reminderType.equals("reminderTime1")) {
            values.put("reminderTime1", time);
        } else if(reminderType.equals("reminderTime2")) {
            values.put("reminderTime2", time);
        } else {
            values.put("reminderTime3", time);
        }
        timeStamp = Utils.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        reminderPojo.reminderCreateDate = timeStamp;
        // A CREATED reminder keeps that status; others become UPDATED.
        if (reminderPojo.reminderStatus != Constants.Status.CREATED.ordinal())
            reminderPojo.reminderStatus = Constants.Status.UPDATED.ordinal();
        values.put("reminderCreateDate", timeStamp);
        values.put("reminderStatus", reminderPojo.reminderStatus);
        // lastUpdateTime is a GMT stamp, while reminderCreateDate uses the yyyy-MM-dd HH:mm:ss
        // pattern.
        String gmtTime = Utils.getGMTTimeStamp();
        values.put("lastUpdateTime", gmtTime);
        sqlManager.updateTableReminder(values, "reminderId=?", reminderId);
        sqlManager.closeDatabase();
    }

    /**
     * Inserts the reminder row linked to the task and user, in its own open and close.
     */
    public void insertReminderDateAndTime1(ReminderPojo reminderPojo, String taskId, String userId) {
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        sqlManager.insertNewReminder(reminderPojo, taskId, userId);
        sqlManager.closeDatabase();
    }

    /**
     * Updates the reminder's date and first time together, stamping lastUpdateTime; the status is
     * left alone.
     */
    public void updateReminderDateAndTime1(String reminderDate, String reminderId, String time) {
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        ContentValues values = new ContentValues();
        values.put("reminderDate", reminderDate);
        values.put("reminderTime1", time);
        String gmtTime = Utils.getGMTTimeStamp();
        values.put("lastUpdateTime", gmtTime);
        sqlManager.updateTableReminder(values, "reminderId=?", reminderId);
        sqlManager.closeDatabase();
    }

    /**
     * Writes reminderPojo's current status, which the caller sets to DELETED, so the row is marked
     * rather than removed.
     */
    public void removeReminder(String reminderId) {
        SQLManager sqlManager = SQLManager.getInstance(this);
        sqlManager.openDatabase();
        ContentValues values = new ContentValues();
        values.put("reminderStatus", reminderPojo.reminderStatus);
        String gmtTime = Utils.getGMTTimeStamp();
        values.put("lastUpdateTime", gmtTime);
        sqlManager.updateTableReminder(values, "reminderId=?", reminderId);
        sqlManager.closeDatabase();
    }

    /**
     * Builds and shows the assign dialog each time it is called, replacing the binding, list and
     * adapter fields that the contact picker callback uses.
     */
    public void generateAssignDialogNew(){
        assignTaskDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_assign_task_dialog, null, false);
        AssignTaskViewModel assignTaskViewModel = new AssignTaskViewModel(this);
        assignTaskDialogBinding.setAssignTaskViewModel(assignTaskViewModel);

        user_list = assignTaskViewModel.getUser_list();
        assignContactListAdapter = new AssignContactListAdapter(assignTaskDialogBinding.recyclerUserList,user_list);
        assignTaskDialogBinding.setAdapter(assignContactListAdapter);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this,
                R.dimen.item_offset);
        assignTaskDialogBinding.recyclerUserList.addItemDecoration(itemOffsetDecoration);

        // Passed to the dialog as a no-op; the dialog's own Assign and Cancel buttons do the work.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        };

        CustomDialogDataBind customDialogDataBind = new CustomDialogDataBind();
        customDialogDataBind.initializeVariable(null, null,
                null, null, onClickListener, null, assignTaskDialogBinding);

        customDialogDataBind.show(getSupportFragmentManager(), "Dialog");

        assignTaskDialogBinding.btnAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the adapter's chosen user back from the RecyclerView.
                AssignContactListAdapter assignContactListAdapterTemp = (AssignContactListAdapter) assignTaskDialogBinding.recyclerUserList.getAdapter();
                Requests sharedRequest = assignContactListAdapterTemp.getSharedRequest();
                // Nothing is assigned when no user is chosen or the chosen entry is named "You";
                // the dialog is still dismissed.
                if (sharedRequest != null && !sharedRequest.getFullName().trim().equals("You")){
                    assignedUser = sharedRequest;
                    String userId = OrganisemeePreference.getUserDetails(TaskDetail.this, "user_id");
                    items.assignedId = assignedUser.contactRequestId;
                    items.receiverId = assignedUser.receiverId;
                    // Entries added from device contacts carry "0" ids and an email, so for them
                    // the email and first name are stored on the task; other users clear
                    // task_email.
                    if(assignedUser.contactRequestId.equalsIgnoreCase("0") && assignedUser.receiverId.equalsIgnoreCase("0") && assignedUser.email != null){
                        items.task_email = assignedUser.email;
                        items.firstName = assignedUser.firstName;
                    }else {
                        items.task_email = "";
                    }

                    // status 1 marks the task as assigned; type and the menu then switch to the
                    // assigned state.
                    updateTask(items.taskId, 1, assignedUser.contactRequestId, userId,
                            items.receiverId, items.taskStatus,items.task_email);
                    taskDetailBinding.txtResponsibleValue.setText(assignedUser.getFullName());
                    type = "assigned_task";
                    invalidateOptionsMenu();
                }
                customDialogDataBind.dismiss();
            }
        });

        // The pick-contacts link and the address book button act the same: they open the contact
        // sheet once contacts permission is held.
        assignTaskDialogBinding.txtPickContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(requestContactPermission()){
                    showEmailPickerBottomSheet();
                }
            }
        });

        assignTaskDialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialogDataBind.dismiss();
            }
        });

        assignTaskDialogBinding.buttonAddressBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(requestContactPermission()) {
                    showEmailPickerBottomSheet();
                }
            }
        });

    }

    /**
     * Request code 1 with RESULT_OK reads the email data column of the first row of the returned
     * contact and shows it in a toast.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (reqCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                Cursor c = managedQuery(contactData, null, null, null, null);
                c.moveToFirst();
                String emails = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
                Toast.makeText(getApplicationContext(), emails, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Opens the device-contact sheet. Its response adds the picked contact to user_list or selects
     * the existing entry with the same email.
     */
    public void showEmailPickerBottomSheet(){
        // The sheet and its listener are created once and reused on later calls.
        if (bottomSheetContactPicker == null) {
            bottomSheetContactPicker = new BottomSheetContactPicker();
            bottomSheetContactPicker.setListResponseListener(new ListResponseListener() {
                @Override
                public void response(ContactList contactList) {
                    boolean isExists = false;
                    if (contactList != null) {
                        // When user_list is null or empty, the response changes nothing.
                        if (user_list != null && user_list.size() > 0) {
                            int index = 0;
                            for (Requests requests : user_list) {
                                if (requests.email != null) {
                                    // Emails match case-insensitively and the loop does not stop,
                                    // so with several matches the last one is selected.
                                    if (requests.email.equalsIgnoreCase(contactList.getEmail())) {
                                        isExists = true;
                                        Toast.makeText(getApplicationContext(), "This user already have in your contact list", Toast.LENGTH_LONG).show();
                                        assignContactListAdapter.lastSelectedPosition = index;
                                    }

                                }
                                index++;
                            }
                            if(isExists){
                                assignTaskDialogBinding.setAdapter(assignContactListAdapter);
                                assignTaskDialogBinding.executePendingBindings();
                            }else {
                                // Add the picked contact as a new, not yet connected user
                                Requests requests = new Requests();
                                requests.firstName = contactList.getContact_name();
                                requests.lastName = "";
                                requests.contactRequestId = "0";
                                requests.senderId = "0";
                                requests.receiverId = "0";
                                requests.email = contactList.getEmail();
                                requests.profilePicture = contactList.getProfile();
                                user_list.add(requests);
                                // Selects the new last entry; the rebind and pending-binding run
                                // make the list reflect it.
                                assignContactListAdapter.lastSelectedPosition = user_list.size()-1;

                                assignTaskDialogBinding.setAdapter(assignContactListAdapter);
                                assignTaskDialogBinding.executePendingBindings();

                                // Scrolls to the added entry after a 1000 ms delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        assignTaskDialogBinding.recyclerUserList.scrollToPosition(user_list.size()-1);
                                        assignTaskDialogBinding.executePendingBindings();
                                    }
                                }, 1000);
                            }
                        }
                    }
                }
            });
        }


        bottomSheetContactPicker.show(getSupportFragmentManager(), "pick a contact");
    }

    @AfterPermissionGranted(REQUEST_PERMISSION)
    private boolean requestContactPermission() {
        String[] perms = {android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contact_rationale),
                    REQUEST_PERMISSION, perms);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens the contact sheet when permission comes back, so the user does not need to tap again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showEmailPickerBottomSheet();
    }

    /**
     * A denial is only logged; the sheet stays closed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        Log.d("EasyPermission", "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    /**
     * Send action for the message dialog; it holds the inflated view to read the text from.
     */
    private class onMessageSendClick implements DialogInterface.OnClickListener{

        private View view;

        public onMessageSendClick(View view){
            this.view = view;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The message goes to the task's receiverId and is sent by the signed-in user. Its id
            // is the current time in milliseconds.
            EditText editMsg = view.findViewById(R.id.editMsg);
            // The message text is stored as typed, including an empty string.
            String msg = editMsg.getText().toString();
            String timeStamp = Utils.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            String msgId = String.valueOf(System.currentTimeMillis());
            String taskId = items.taskId;
            String recipientId = items.receiverId;
            String senderId = OrganisemeePreference.getUserDetails(TaskDetail.this, "user_id");
            SQLManager sqlManager = SQLManager.getInstance(TaskDetail.this);
            sqlManager.openDatabase();
            sqlManager.insertMessage(msgId, recipientId, msg, senderId, timeStamp, taskId);
            sqlManager.closeDatabase();
            dialogInterface.dismiss();
        }
    }

    /**
     * The same inflated view goes to the dialog as content and to the listener, so the listener
     * reads the EditText the user typed in.
     */
    public void openMessageDialog(){
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        View view = getLayoutInflater().inflate(R.layout.layout_message_box, null);
        onMessageSendClick onMessageSendClick = new onMessageSendClick(view);
        customDialogFragment.initializeVariables(null, null, getString(R.string.send),
                getString(R.string.cancel), onMessageSendClick, null, view);
        customDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Asks for confirmation; onCallBackClickListener makes the change.
     */
    public void callBackTask() {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        View view = getLayoutInflater().inflate(R.layout.layout_call_back, null);
        TextView textView = view.findViewById(R.id.txtCallBack);
        textView.setText(R.string.do_you_really_want_call_task);
        customDialogFragment.initializeVariables(null, null, getString(R.string.callback),
                getString(R.string.cancel), onCallBackClickListener, null, view);
        customDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Same confirmation layout as callback, with its own text; onGiveTaskBackClickListener makes
     * the change.
     */
    public void giveTaskBack() {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        View view = getLayoutInflater().inflate(R.layout.layout_call_back, null);
        TextView textView = view.findViewById(R.id.txtCallBack);
        textView.setText(R.string.do_you_really_want_give_task);
        customDialogFragment.initializeVariables(null, null, getString(R.string.give_task_back),
                getString(R.string.cancel), onGiveTaskBackClickListener, null, view);
        customDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Writes the assignment fields in one update; taskStatus is only written, as UPDATED, when the
     * passed status is not CREATED, and items itself is not changed here.
     */
    public void updateTask(String taskId, int status, String assignedId, String senderId,
                           String receiverId, int taskStatus, String task_email) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("assignedId", assignedId);
        values.put("senderId", senderId);
        values.put("receiverId", receiverId);
        values.put("task_email", task_email);
        if (taskStatus != Constants.Status.CREATED.ordinal())
            values.put("taskStatus", Constants.Status.UPDATED.ordinal());
        OrganisemeeUtils.updateTasks(values, taskId, this, tableName);
    }
}
