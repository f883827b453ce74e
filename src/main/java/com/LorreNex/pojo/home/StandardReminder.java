/*
 * A standard reminder setup: up to three times before the due date and three on it, each group
 * with its own channel id, plus repeat, start-day and default flags, all stored as strings.
 */
package com.lorrenex.pojo.home;

public class StandardReminder {

    public String reminderId;
    public String userId;
    public String beforeDuedateTime1;
    public String beforeDuedateTime2;
    public String beforeDuedateTime3;
    public String onDuedateTime1;
    public String onDuedateTime2;
    public String onDuedateTime3;
    public String isEveryDay;
    public String startDay;
    public String reminderdate;
    public String isDefault;
    public String beforeDuedateChannelId;
    public String onDuedateChannelId;
}
