package com.lorrenex.pojo.home;

import com.lorrenex.utility.Constants;

import java.io.Serializable;

/**
 * A task reminder with up to three times; reminderStatus defaults to the Constants.Status.DEFAULT
 * ordinal. Serializable, so a task that holds its reminders can be parcelled.
 */
public class ReminderPojo implements Serializable {

    public String reminderId;
    public String taskId;
    public String userId;
    public String reminderdate;
    public String reminderTime1;
    public String reminderTime2;
    public String reminderTime3;
    public String reminderChannelId;
    public String reminderCreateDate;
    public String lastUpdateTime;
    public String orStatus;
    public String oldreminderId;
    public int reminderStatus = Constants.Status.DEFAULT.ordinal();
}
